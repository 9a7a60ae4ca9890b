/*
 * Base for every screen: it colours the system bars and shows interstitial, app-open and sticky
 * banner ads. It also offers helpers to go to InitialActivity and to show a loading overlay.
 * onCreate counts new screens, onStart uses the background flag from Application, and onPostCreate
 * runs after the subclass has set its layout, so the banner container can be found.
 */
package com.briridex.sinemalar.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.briridex.sinemalar.Application
import com.briridex.sinemalar.R
import net.lordevan.mobile.ads.api.EMAManager

open class BaseActivity : AppCompatActivity() {

    /**
     * Holds only the latest overlay; if showLoadingView is called twice, hideLoadingView removes
     * only the second one.
     */
    lateinit var loadingView: View

    /**
     * Reading this or adCategory before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsCategory: String
    lateinit var adCategory: String
    @JvmName("assignAdCategory") fun setAdCategory(category: String) { adCategory = category }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimary)

        // Skipped when the activity is recreated, so a rotation is not counted, and
        // InitialActivity never counts. For example, the third new screen makes the count 3, and 3
        // % 3 == 0 shows an interstitial.
        if (savedInstanceState == null && this !is InitialActivity) {
            val app = application as? Application
            if (app != null) {
                app.navigationCount++
                if (app.navigationCount % 3 == 0) {
                    // The callback loads a new ad so the next show has one ready.
                    EMAManager.showInterstitial(Application.INTERSTITIAL_ZONE_ID, this) {
                        EMAManager.loadInterstitialAd(Application.INTERSTITIAL_ZONE_ID)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        val app = application as? Application
        if (app != null && app.wasInBackground) {
            // Cleared at once, so only the first activity started after coming back to the
            // foreground shows the ad.
            app.wasInBackground = false
            EMAManager.showAppOpen(Application.APP_OPEN_ZONE_ID, this) {
                EMAManager.loadAppOpenAd(Application.APP_OPEN_ZONE_ID)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val sticky = findViewById<android.widget.FrameLayout>(R.id.empowerStickyContainer)
        // Layouts without this container get no banner.
        if (sticky != null) {
            EMAManager.loadBannerAd(this, "161339", sticky)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A screen opened with isNotification set to true returns to InitialActivity after the
        // default back handling.
        if (intent.getBooleanExtra("isNotification", false) == true)
            startInitialActivity()
    }

    fun startInitialActivity() {
        val intent = Intent(this, InitialActivity::class.java)
        startActivity(intent)
    }

    fun startLoginFragment() {
        val intent = Intent(this, InitialActivity::class.java)
        // Same as startInitialActivity, but adds the isLoginRequired extra set to true.
        intent.putExtra("isLoginRequired", true)
        this.startActivity(intent)
    }

    fun backPressed() {
        finish()
    }

    fun showLoadingView(root: ViewGroup) {
        // attachToRoot is false so that the root's layout params are applied; the view is added to
        // root on the next line.
        loadingView = LayoutInflater.from(this).inflate(R.layout.item_loading, root, false)
        root.addView(loadingView)
    }


    fun hideLoadingView(root: ViewGroup) {
        // Calling this before showLoadingView throws, because loadingView is lateinit.
        root.removeView(loadingView)
    }
}
