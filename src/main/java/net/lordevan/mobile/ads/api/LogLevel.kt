package net.lordevan.mobile.ads.api

/**
 * Defines the logging verbosity for the Empower SDK.
 */
enum class LogLevel {
    /**
     * To see logs from all levels (default, warning, and error).
     */
    ALL,

    /**
     * To see default logs from SDK processes.
     */
    DEFAULT,

    /**
     * To see only error logs.
     */
    ERROR,

    /**
     * To see only warning and error logs.
     */
    WARNING,

    /**
     * To disable all SDK logs.
     * This is the default.
     */
    NONE
}
