/*
 * OkHttp interceptor that answers requests with a JSON asset instead of going to the network. If
 * urlPattern is null, every request is mocked; otherwise only URLs that contain it are. The asset
 * is read again on each intercepted call and returned in a built 200 response. If reading fails,
 * the real request goes ahead.
 */
package com.briridex.sinemalar

import android.content.Context
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MockResponseInterceptor(
    private val context: Context,
    private val mockFileName: String = DEFAULT_MOCK_FILE,
    private val urlPattern: String? = null
) : Interceptor {

    companion object {
        private const val TAG = "MockInterceptor"
        private const val DEFAULT_MOCK_FILE = "mock_appview_response.json"
        private val JSON_MEDIA_TYPE = "application/json".toMediaType()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()

        // Check if this request should be mocked
        if (urlPattern != null && !url.contains(urlPattern)) {
            Log.d(TAG, "URL doesn't match pattern, proceeding with real request: $url")
            return chain.proceed(request)
        }

        Log.d(TAG, "Intercepting request: $url")
        Log.d(TAG, "Returning mock response from: $mockFileName")

        return try {
            // use closes both the reader and the stream, even if readText throws.
            val jsonContent = context.assets.open(mockFileName).use { inputStream ->
                BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                    reader.readText()
                }
            }

            Response.Builder()
                .code(200)
                .message("OK (Mock)")
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .body(jsonContent.toResponseBody(JSON_MEDIA_TYPE))
                .build()
        } catch (e: Exception) {
            // Any exception lands here, so a missing asset quietly turns into a real network call.
            Log.e(TAG, "Failed to read mock file: ${e.message}")
            // Fall back to real request if mock fails
            chain.proceed(request)
        }
    }
}
