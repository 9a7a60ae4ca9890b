package net.lordevan.mobile.ads.api

import android.app.Application

/**
 * Configuration for the Empower SDK, built using the [Builder].
 */
class EMAConfiguration private constructor(
    val application: Application,
    val appAdIdentifier: String,
    val debugMode: Boolean,
    val logLevel: LogLevel,
    val nonPersonalizedAds: Boolean
) {
    /**
     * Builder for [EMAConfiguration].
     */
    class Builder(private val application: Application, private val appAdIdentifier: String) {
        /**
         * These defaults apply when the matching setter is never called. Setters return the
         * builder, so calls can chain in any order.
         */
        private var debugMode = false
        private var logLevel = LogLevel.NONE
        private var nonPersonalizedAds = false

        /**
         * Enables or disables debug mode. Defaults to false.
         */
        fun debugMode(enabled: Boolean) = apply { this.debugMode = enabled }

        /**
         * Sets the desired logging level. Defaults to [LogLevel.NONE].
         */
        fun logLevel(level: LogLevel) = apply { this.logLevel = level }

        /**
         * Sets whether ads should be non-personalized.
         */
        fun nonPersonalizedAds(nonPersonalized: Boolean) =
            apply { this.nonPersonalizedAds = nonPersonalized }

        /**
         * Builds the [EMAConfiguration] object.
         */
        fun build(): EMAConfiguration {
            // A blank or whitespace-only identifier throws IllegalArgumentException here, so no
            // configuration object is ever created with it.
            require(appAdIdentifier.isNotBlank()) { "appAdIdentifier cannot be blank" }

            // In debug mode, automatically raise the log level to ALL while it is still NONE
            val finalLogLevel = if (debugMode && logLevel == LogLevel.NONE) {
                // Only NONE is raised. An explicitly chosen level such as ERROR is kept even in
                // debug mode. For example, debugMode(true) with no logLevel call gives ALL.
                LogLevel.ALL
            } else {
                logLevel
            }

            return EMAConfiguration(
                application = application,
                appAdIdentifier = appAdIdentifier,
                debugMode = debugMode,
                logLevel = finalLogLevel,
                nonPersonalizedAds = nonPersonalizedAds
            )
        }
    }
}
