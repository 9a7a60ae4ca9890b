/*
 * Shows a two-option consent screen and keeps the stored consent choice, the "npa" flag and the ad
 * library's non-personalized setting in step. On creation it reads "sinemalar.consent.value" to
 * decide which of the two text views gets the filled icon. A click on either view runs the same
 * toggle, which branches on HelperUtil.consentValue and then writes both preference keys, updates
 * EMASettings and swaps the icons. A stored "0" stands for approval and "1" for disapproval.
 */
package com.briridex.sinemalar.pages.privacy

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.utils.HelperUtil
import net.lordevan.mobile.ads.api.EMASettings

class PrivacySettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_settings)

        // A missing key defaults to "0", so a user who has never chosen is shown as approved.
        if (DataManager.instance.sharedPreferencesStorage.getString("sinemalar.consent.value", "0") == "0") {
            (findViewById<AppCompatTextView>(R.id.textViewApproveConsent)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approve_consent, 0, 0, 0)
            (findViewById<AppCompatTextView>(R.id.textViewDisapprovalConsent)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approve_consent_empty, 0, 0, 0)
        } else {
            (findViewById<AppCompatTextView>(R.id.textViewDisapprovalConsent)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approve_consent, 0, 0, 0)
            (findViewById<AppCompatTextView>(R.id.textViewApproveConsent)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approve_consent_empty, 0, 0, 0)
        }

        // Both views share one handler, so the outcome depends only on HelperUtil.consentValue,
        // not on which view was tapped.
        findViewById<AppCompatTextView>(R.id.textViewApproveConsent).setOnClickListener { consentApproveChanged() }
        findViewById<AppCompatTextView>(R.id.textViewDisapprovalConsent).setOnClickListener { consentApproveChanged() }
    }

    private fun consentApproveChanged() {
        if (HelperUtil.consentValue == "0") {
            setConsentDisapprove()
        } else {
            setConsentApprove()
        }
    }

    /**
     * Moves the consent key, the "npa" key and the ad setting to the personalized state together,
     * then the icons follow, so the three stores and the screen stay in agreement.
     */
    private fun setConsentApprove() {
        DataManager.instance.sharedPreferencesStorage.save("sinemalar.consent.value", "0")
        DataManager.instance.sharedPreferencesStorage.save("npa", "0")
        EMASettings.instance.isAdsNonPersonalized = false
        findViewById<AppCompatTextView>(R.id.textViewApproveConsent).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approve_consent, 0, 0, 0)
        findViewById<AppCompatTextView>(R.id.textViewDisapprovalConsent).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approve_consent_empty, 0, 0, 0)
    }

    /**
     * Mirror of setConsentApprove: it writes "1" to both keys, turns non-personalized ads on and
     * gives the filled icon to the disapproval view.
     */
    private fun setConsentDisapprove() {
        DataManager.instance.sharedPreferencesStorage.save("sinemalar.consent.value", "1")
        DataManager.instance.sharedPreferencesStorage.save("npa", "1")
        EMASettings.instance.isAdsNonPersonalized = true
        findViewById<AppCompatTextView>(R.id.textViewDisapprovalConsent).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approve_consent, 0, 0, 0)
        findViewById<AppCompatTextView>(R.id.textViewApproveConsent).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approve_consent_empty, 0, 0, 0)
    }
}
