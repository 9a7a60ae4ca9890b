package net.lordevan.mobile.ads.data.network

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import net.lordevan.mobile.ads.api.EMASettings
import net.lordevan.mobile.ads.api.LogLevel
import net.lordevan.mobile.ads.core.DebugManager

/**
 * A centralized network client that manages a single shared instance of [OkHttpClient]
 * for the entire library.
 *
 */
object NetworkClient {

    private var clientInstance: OkHttpClient? = null

    // timeouts
    private const val CONNECT_TIMEOUT_SECONDS = 15L
    private const val READ_TIMEOUT_SECONDS = 30L
    private const val WRITE_TIMEOUT_SECONDS = 30L

    // Interceptors list that can be added before client creation
    private val customInterceptors = mutableListOf<Interceptor>()

    /**
     * Get the shared OkHttpClient instance.
     * The client is created lazily on first use.
     */
    fun getClient(): OkHttpClient {
        // Returns the cached client until addInterceptor clears it. The next call then builds a
        // new client with every interceptor added so far.
        return clientInstance ?: createClient().also { client ->
            clientInstance = client
        }
    }

    /**
     * Add a custom interceptor. This must be called before the first network request
     * is made, as the client is created lazily.
     */
    fun addInterceptor(interceptor: Interceptor) {
        // This only warns. The interceptor is still added and the client rebuilt, but clients
        // already handed out keep their old configuration.
        if (clientInstance != null) {
            DebugManager.printLog(
                "NetworkClient: Warning - Adding interceptor after client creation. " +
                        "Call addInterceptor() before making any network requests.",
                LogLevel.WARNING
            )
        }
        // The list only grows, so adding the same interceptor twice makes it run twice.
        customInterceptors.add(interceptor)
        // Force recreation of client with new interceptor
        clientInstance = null
    }

    /**
     * Creates a new OkHttpClient instance with the library's default configuration.
     */
    private fun createClient(): OkHttpClient {
        // Connect, read and write each have their own timeout, so a slow response is not cut off
        // by the 15-second connect limit.
        val builder = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)

        // Add custom interceptors in order they were added
        customInterceptors.forEach { interceptor ->
            builder.addInterceptor(interceptor)
        }

        if (shouldEnableLogging()) {
            builder.addInterceptor(createLoggingInterceptor())
        }

        return builder.build()
    }

    /**
     * Determine whether logging should be enabled based on debug mode or log level
     */
    private fun shouldEnableLogging(): Boolean {
        // True when debug mode is on or any log level other than NONE is set.
        return EMASettings.debugMode || EMASettings.logLevel != LogLevel.NONE
    }

    /**
     * Creates an HTTP logging interceptor for debugging purposes
     */
    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor { message ->
            DebugManager.printLog(message, source = "OkHttp")
        }.apply {
            // Debug mode wins, giving BODY even when the log level is NONE. The level is fixed
            // when the interceptor is created.
            level = when {
                EMASettings.debugMode -> HttpLoggingInterceptor.Level.BODY
                EMASettings.logLevel != LogLevel.NONE -> HttpLoggingInterceptor.Level.BASIC
                else -> HttpLoggingInterceptor.Level.NONE
            }
        }
    }
}
