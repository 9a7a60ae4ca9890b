/*
 * Renders a news article's title, date and HTML body. When the body ends in an embedded tweet
 * block, that tail is loaded into a JavaScript-enabled web view and cut from the text. The rest is
 * parsed as HTML into the text view.
 */
package com.briridex.sinemalar.pages.news.viewHolders

import android.os.Build
import android.text.Html
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutNewsDetailContentBinding
import java.util.regex.Pattern

class NewsDetailContentViewHolder(private val binding: ItemLayoutNewsDetailContentBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(newsTitle: String, newsAddDate: String, newsContent: String) {
        var newsContent = newsContent

        binding.newsTitle.text = newsTitle
        binding.newsDate.text = newsAddDate

        binding.tweetWebView.webChromeClient = WebChromeClient()
        binding.tweetWebView.webViewClient = WebViewClient()
        binding.tweetWebView.settings.javaScriptEnabled = true

        // An embedded tweet is shown in the web view and removed from the text content
        val pattern = Pattern.compile("<blockquote(.*)</script>*$", Pattern.DOTALL)
        // DOTALL lets .* span newlines, and the greedy match runs from the first <blockquote to
        // the end. It only succeeds when the content ends with </script plus optional >
        // characters, e.g. "Hi<blockquote>x</blockquote><script></script>" matches from
        // <blockquote onward, leaving "Hi".
        val m = pattern.matcher(newsContent)

        if (m.find()) {
            binding.relativeLayoutWebView.visibility = View.VISIBLE
            val tweet = m.group(0)
            binding.tweetWebView.loadDataWithBaseURL("https://twitter.com", "<style>body{background-color:#191919;}</style>" + tweet, "text/html", "utf-8", "")
            newsContent = newsContent.replace(tweet, "")
        } else binding.relativeLayoutWebView.visibility = View.GONE

        // The Html.fromHtml overload with flags exists only from API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            binding.newsContent.text = Html.fromHtml(newsContent)
        } else {
            binding.newsContent.text = Html.fromHtml(newsContent, Html.FROM_HTML_MODE_LEGACY)
        }
    }
}
