/*
 * Static helpers: a getter for the stored consent flag, a shake animation, date formatting, and
 * turning HTML into a TextView whose links open in-app detail screens or a browser.
 * setTextViewHTML calls makeLinkClickable, which replaces each URLSpan with a ClickableSpan that
 * parses the link path when tapped.
 */
package com.briridex.sinemalar.utils

import com.briridex.sinemalar.managers.DataManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.google.android.gms.common.GoogleApiAvailability
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HelperUtil {

    companion object {
        /** The stored privacy consent: "0" given (also when nothing is stored), "1" refused. */
        val consentValue: String
            get() = DataManager.instance.sharedPreferencesStorage.getString("sinemalar.consent.value", "0") ?: "0"

        fun shakeAnimation(): TranslateAnimation {
            // CycleInterpolator(7f) makes the offset follow a sine wave, giving seven left-right
            // swings of up to 10 px to either side within the 500 ms.
            val shake = TranslateAnimation(0f, 10f, 0f, 0f)
            shake.interpolator = CycleInterpolator(7f)
            shake.duration = 500
            return shake
        }

        fun getDateFormatted(pattern: String, locale: Locale, date: Date): String {
            // Builds a new formatter on each call, so no SimpleDateFormat instance is shared
            // between threads.
            val simpleDateFormat = SimpleDateFormat(
                pattern, locale
            )
            return simpleDateFormat.format(date)
        }

        fun makeLinkClickable(
            strBuilder: SpannableStringBuilder,
            span: URLSpan,
            activity: Activity,
            type: String
        ) {
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            var url = ""
            var id = 0
            var link_type = ""
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Do something with span.getURL() to handle the link click...
                    url = span.url
                    // Takes the second-to-last path segment as the numeric id and the one before
                    // it as the link type; "/film/123/" splits to ["", "film", "123", ""], giving
                    // id 123 and type film.
                    val links = url.split("/")
                    try {
                        id = links[links.size - 2].toInt()
                        link_type = links[links.size - 3]
                    } catch (e: Exception) {
                        val p = Patterns.WEB_URL
                        val m = p.matcher(url)
                        if (m.matches()) {
                            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            activity.startActivity(i)
                        }
                    }
                    // "film" and "dizi" both open MovieDetailActivity, and "sanatci" opens
                    // ArtistDetailActivity, each with the id under the "id" extra; any other type
                    // opens no in-app screen.
                    if (link_type == "film" || link_type == "dizi") {
                        activity.startActivity(
                            Intent(
                                activity,
                                MovieDetailActivity::class.java
                            ).putExtra("id", id)
                        )
                    } else if (link_type == "sanatci") {
                        activity.startActivity(
                            Intent(
                                activity,
                                ArtistDetailActivity::class.java
                            ).putExtra("id", id)
                        )
                    }
                }
            }
            strBuilder.setSpan(clickable, start, end, flags)
            // Removes the URLSpan so only the ClickableSpan, placed over the same range with the
            // same flags, reacts to taps.
            strBuilder.removeSpan(span)
        }

        fun setTextViewHTML(text: TextView, html: String, activity: Activity, type: String) {
            // The flagged overload exists from API 24, and FROM_HTML_MODE_LEGACY keeps the block
            // spacing of the older call used below that level.
            val sequence: CharSequence =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(html)
                }
            val strBuilder = SpannableStringBuilder(sequence)
            // getSpans returns a copied array, so removing spans inside the loop does not disturb
            // the iteration.
            val urls = strBuilder.getSpans(
                0, sequence.length, URLSpan::class.java
            )
            for (span in urls) {
                makeLinkClickable(strBuilder, span, activity, type)
            }
            text.text = strBuilder
            // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
            text.movementMethod = LinkMovementMethod.getInstance()
        }

        fun getServiceType(context: Context): ServiceType {
            return if (isGMSAvailable(context)) {
                ServiceType.GOOGLE_SERVICES
            } else {
                ServiceType.GOOGLE_SERVICES
            }
        }

        private fun isGMSAvailable(context: Context?): Boolean {
            // Returns false for a null context; otherwise Play services must report
            // ConnectionResult.SUCCESS.
            return context != null && GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == com.google.android.gms.common.ConnectionResult.SUCCESS
        }
    }
}
