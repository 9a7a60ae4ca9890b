/*
 * Renders the banner model's ad URL inside a WebView that this loader creates and owns, and
 * reports progress to the caller's LoadCallback. Each load() first tears down any earlier WebView
 * through cleanup(), then rejects URLs that are not https with a host, then builds a restricted
 * WebView whose client drives every later step. When the first page finishes, the client resizes
 * the view to its content and reports a load and an impression. Main-frame errors report a
 * failure, and navigations after the first page finishes go to the system browser as clicks.
 * adView is null before load(), after an invalid URL and after destroy().
 */
package net.lordevan.mobile.ads.ads.banner.loaders

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import net.lordevan.mobile.ads.ads.banner.BannerLoader
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit
import net.lordevan.mobile.ads.data.models.EmpowerBannerAdModel

/**
 * Banner loader that renders an HTML ad url in a WebView.
 *
 * Behavior:
 * - Validates the input URL (https with a host) before loading.
 * - Loads URLs in WebView with JavaScript enabled.
 * - Opens external URLs in system browser (not in WebView).
 * - Reports impression via onPageFinished and click via URL interception.
 */
internal class VirgulBannerLoader(
    context: Context,
    private val adModel: EmpowerBannerAdModel
) : BannerLoader {

    override val providerName: String = "Virgul"
    /**
     * Application context builds the WebView and also starts the browser activity, which is why
     * the browser intent needs FLAG_ACTIVITY_NEW_TASK.
     */
    private val appContext = context.applicationContext
    /**
     * The one WebView this loader owns; each load() replaces it and cleanup() sets it back to
     * null.
     */
    private var webView: WebView? = null

    override fun load(
        container: ViewGroup,
        adUnit: EmpowerAdUnit,
        customParameters: String?,
        callback: BannerLoader.LoadCallback
    ) {
        log("load() adUnit=${adUnit.id}")
        // Destroys any WebView from an earlier load, so a repeated load() never leaves an old view
        // or an old client still reporting to a callback.
        cleanup()

        val adUrl = adModel.url

        // Validate URL
        if (!isValidAdUrl(adUrl)) {
            log("Invalid URL: $adUrl")
            // The failure is reported before any WebView exists, so adView stays null.
            callback.onFailed("Invalid ad URL")
            return
        }

        log("load() creating WebView for URL: $adUrl")

        // Create new WebView
        webView = WebView(appContext).apply {
            // Fills the parent at first; onPageFinished later replaces the height with the
            // measured content height.
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            // JavaScript stays on for the creative, while DOM storage, caching, mixed content, and
            // file and content access are off, so each load is fetched fresh over https.
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = false
                cacheMode = WebSettings.LOAD_NO_CACHE
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                allowFileAccess = false
                allowContentAccess = false
            }
            // A new client is built for each load and captures this load's callback; its
            // pageFinished and failed flags start false for every new WebView.
            webViewClient = createWebViewClient(callback)
        }

        log("load() loadUrl()")
        webView?.loadUrl(adUrl)
    }

    private fun log(message: String) {
        DebugManager.printLog("VirgulBannerLoader: $message")
    }

    private fun isValidAdUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        return try {
            val uri = Uri.parse(url)
            val scheme = uri.scheme?.lowercase()
            scheme == "https" && !uri.host.isNullOrBlank()
        } catch (e: Exception) {
            // Any exception while parsing counts as invalid and does not reach load().
            false
        }
    }

    private fun createWebViewClient(callback: BannerLoader.LoadCallback): WebViewClient {
        return object : WebViewClient() {
            /**
             * Turns true on the first onPageFinished and never resets, which separates the initial
             * page and its redirects from later navigations treated as clicks.
             */
            private var pageFinished = false
            /**
             * Set by a main-frame error so that the later onPageFinished does not also report a
             * successful load.
             */
            private var failed = false

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Every navigation the page starts after the initial page has finished counts as a
                // click. It opens in the system browser and the WebView stays on the ad. A null
                // request returns false and leaves the navigation to the WebView.
                if (!pageFinished) return false
                val uri = request?.url ?: return false
                log("shouldOverrideUrlLoading: $uri")
                openExternalBrowser(uri)
                callback.onClicked()
                return true
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Older platform path with the same rule: before the first finish, returning false
                // lets the WebView follow the URL itself.
                if (!pageFinished) return false
                val uri = url?.let { Uri.parse(it) } ?: return false
                log("shouldOverrideUrlLoading (deprecated): $uri")
                openExternalBrowser(uri)
                callback.onClicked()
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                log("onPageFinished: $url")
                // Set before the failure check, so navigations after a failed page are still
                // routed out as clicks.
                pageFinished = true
                if (failed) return
                // Calculate and set the height based on actual content height
                view?.let { webView ->
                    webView.post {
                        val density = appContext.resources.displayMetrics.density
                        val contentHeightDp = webView.contentHeight
                        // contentHeight is in CSS pixels, so it is scaled by density: a content
                        // height of 50 at density 2.75 gives 137.5, truncated to 137 px.
                        val heightPx = (contentHeightDp * density).toInt()
                        // Assigning layoutParams again makes the view request a new layout with
                        // the new height.
                        webView.layoutParams = webView.layoutParams.apply {
                            height = heightPx
                        }
                        log("onPageFinished: contentHeight=$heightPx")
                    }
                }
                // Successfully loaded - mark as impression
                callback.onLoaded()
                callback.onImpression()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Failures of subresources such as images or scripts are ignored; only the
                // document itself can fail the load.
                if (request?.isForMainFrame == true) {
                    log("onReceivedError: ${error?.description}")
                    failed = true
                    callback.onFailed("WebView error: ${error?.description}")
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // Only delegates; failures are reported through the newer overload above.
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // The same main-frame rule applies to HTTP status errors, so a 404 on the ad
                // document fails the load.
                if (request?.isForMainFrame == true) {
                    log("onReceivedHttpError: ${errorResponse?.statusCode}")
                    failed = true
                    callback.onFailed("HTTP error: ${errorResponse?.statusCode}")
                }
            }
        }
    }

    private fun openExternalBrowser(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // BROWSABLE limits the targets to activities that accept links opened from a browser.
            addCategory(Intent.CATEGORY_BROWSABLE)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
            appContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A missing browser is only logged; the caller still reports the click afterwards.
            DebugManager.printLog("VirgulBannerLoader: No browser available")
        }
    }

    override val adView: View?
        get() = webView

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun destroy() {
        // A second call does nothing, because webView is already null after the first one.
        cleanup()
    }

    private fun cleanup() {
        webView?.apply {
            stopLoading()
            // The page is blanked and JavaScript turned off so that nothing from the ad keeps
            // running before destroy().
            loadUrl("about:blank")
            clearHistory()
            clearCache(true)
            clearFormData()
            settings.javaScriptEnabled = false
            // A bare client replaces the one holding this load's callback, so late WebView events
            // no longer reach that callback.
            webViewClient = object : WebViewClient() {}
            (parent as? ViewGroup)?.removeView(this)
            removeAllViews()
            destroy()
        }
        webView = null
    }
}
