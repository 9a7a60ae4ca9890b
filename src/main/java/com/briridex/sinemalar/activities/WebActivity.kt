/*
 * Opens the URL passed in the "ticketUrl" extra in a WebView with JavaScript enabled, and shows a
 * loading view over it until a page starts. The loading layout is added to the root and removed in
 * onPageStarted. The back image closes the activity.
 */
package com.briridex.sinemalar.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ActivityWebBinding

class WebActivity : BaseActivity() {

    private lateinit var  binding : ActivityWebBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no "ticketUrl" extra nothing is loaded, and the loading view stays in place because
        // it is only removed when a page starts.
        var url = intent.getStringExtra("ticketUrl")
        val view = LayoutInflater.from(this).inflate(R.layout.item_loading,binding.rootWebActivity,false)
        loadingView = view
        binding.rootWebActivity.addView(loadingView)
        binding.webView.settings.javaScriptEnabled = true
        if (url != null)
        {
            binding.webView.loadUrl( url)
        }
        binding.webView.webViewClient = object: WebViewClient()
        {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.rootWebActivity.removeView(loadingView)
            }
        }
        binding.imageViewBack.setOnClickListener { this.finish() }
    }
}
