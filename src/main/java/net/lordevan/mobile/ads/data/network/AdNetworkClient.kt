/*
 * Sends the SDK's GET requests over the shared OkHttp client, moving each blocking call onto the
 * IO dispatcher. fetchAppView parses the reply into JSON wrapped in a Result, while fireAdEvent
 * throws the reply away and only logs failures.
 */
package net.lordevan.mobile.ads.data.network

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import net.lordevan.mobile.ads.api.LogLevel
import net.lordevan.mobile.ads.core.DebugManager

object AdNetworkClient {

    /**
     * Read once, when this object is first used. A client rebuilt later by
     * NetworkClient.addInterceptor never reaches this reference, so interceptors must be added
     * before that first use.
     */
    private val okHttpClient: OkHttpClient = NetworkClient.getClient()

    suspend fun fetchAppView(url: String): Result<JSONObject> = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).build()
        try {
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("AdNetworkClient: Unexpected code ${response.code}")
                }

                val body = response.body?.string() ?: ""
                if (body.isEmpty()) {
                    throw IOException("AdNetworkClient: Empty response body")
                }

                Result.success(JSONObject(body))
            }
        } catch (e: Exception) {
            // Non-2xx codes, an empty body and a body that is not valid JSON all end up here,
            // returned as a failure instead of being thrown.
            Result.failure(e)
        }
    }

    suspend fun fireAdEvent(eventUrl: String, eventName: String) = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(eventUrl).build()
            // The empty use block only closes the response. The status code is never checked, so
            // only thrown exceptions are logged.
            okHttpClient.newCall(request).execute().use {}
        } catch (e: IOException) {
            DebugManager.printLog("AdNetworkClient: $eventName ad event failed: ${e.message}", LogLevel.ERROR)
        } catch (e: Exception) {
            DebugManager.printLog("AdNetworkClient: $eventName ad event failed unexpectedly: ${e.message}", LogLevel.ERROR)
        }
    }
}
