package net.lordevan.mobile.ads.api.listeners

/**
 * Listener for SDK initialization completion.
 */
interface EMASdkReadyListener {
    /**
     * Called when the SDK is ready to use.
     */
    fun onReady()

    /**
     * Called when SDK initialization fails.
     *
     * @param error The error that caused initialization failure, if available.
     */
    fun onFailed(error: Throwable? = null)
}
