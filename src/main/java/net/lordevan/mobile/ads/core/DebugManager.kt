package net.lordevan.mobile.ads.core

import android.util.Log
import net.lordevan.mobile.ads.api.EMASettings
import net.lordevan.mobile.ads.api.LogLevel

/**
 * Logging of the SDK. Messages are filtered by [EMASettings.logLevel]: NONE prints nothing, ALL and
 * DEFAULT print every message, WARNING prints warnings and errors, ERROR prints only errors.
 */
object DebugManager {

    private const val TAG = "EMA"

    /**
     * Prints [message] when [level] passes the configured [EMASettings.logLevel].
     *
     * @param message The text to log.
     * @param level The level of this message; DEFAULT for plain progress messages.
     * @param source Appended to the tag, e.g. "OkHttp" gives the tag "EMA-OkHttp".
     */
    @JvmStatic
    @JvmOverloads
    fun printLog(message: String, level: LogLevel = LogLevel.DEFAULT, source: String? = null) {
        if (!isLoggable(level)) return
        val tag = if (source.isNullOrEmpty()) TAG else "$TAG-$source"
        try {
            when (level) {
                LogLevel.ERROR -> Log.e(tag, message)
                LogLevel.WARNING -> Log.w(tag, message)
                else -> Log.d(tag, message)
            }
        } catch (e: RuntimeException) {
            // android.util.Log is not available on a plain JVM
            println("$tag: $message")
        }
    }

    /**
     * The rank of a message level: DEFAULT (and ALL) 0, WARNING 1, ERROR 2.
     */
    private fun rank(level: LogLevel): Int = when (level) {
        LogLevel.ERROR -> 2
        LogLevel.WARNING -> 1
        else -> 0
    }

    private fun isLoggable(level: LogLevel): Boolean {
        if (level == LogLevel.NONE) return false
        return when (val configured = EMASettings.logLevel) {
            LogLevel.NONE -> false
            LogLevel.ALL, LogLevel.DEFAULT -> true
            else -> rank(level) >= rank(configured)
        }
    }
}
