/*
 * Runs the premium subscription screen. onCreate connects the subscription billing manager and
 * shows prices taken from PremiumManager. It relabels the button of the plan the user already
 * holds to the edit text and registers a listener that returns RESULT_OK and closes the screen
 * once a subscription succeeds. onClick then treats that label as state: tapping the other plan
 * calls downgrade or upgrade instead of subscribe. Purchase actions run only when the device's
 * service type is Google services. The recover button reads the user's existing purchases and
 * sends recent ones for verification.
 */
package com.briridex.sinemalar.pages.premium

import android.app.Activity
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.android.billingclient.api.Purchase
import com.briridex.sinemalar.R
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.PremiumManager
import com.briridex.sinemalar.utils.HelperUtil
import com.briridex.sinemalar.utils.ServiceType

import java.util.ArrayList

class PremiumSubscriptionActivity: AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Status and navigation bar colours can only be set from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this@PremiumSubscriptionActivity, R.color.colorSubscriptionWhite)
            window.navigationBarColor = ContextCompat.getColor(this@PremiumSubscriptionActivity, R.color.colorSubscriptionWhite)
        }

        setContentView(R.layout.activity_premium_subscription)
        // Connects the billing client the buttons below use and asks the store for the prices
        PremiumSubscriptionManager.getInstance().startConnection(applicationContext)

        FirebaseAnalyticsManager.getInstance()
                .logScreen(this, "premium")

        val textViewPremiumMonthlyPrice = findViewById<AppCompatTextView>(R.id.textViewPremiumMonthlyPrice)
        // Both prices are read once here, and nothing in this activity refreshes them afterwards.
        textViewPremiumMonthlyPrice.text = PremiumManager.monthlyPrice

        val textViewPremiumYearlyPrice = findViewById<AppCompatTextView>(R.id.textViewPremiumYearlyPrice)
        textViewPremiumYearlyPrice.text = PremiumManager.yearlyPrice

        // OR keeps the view's existing paint flags and adds strike-through to the yearly actual
        // price.
        findViewById<AppCompatTextView>(R.id.textViewPremiumYearlyActualPrice).paintFlags = findViewById<AppCompatTextView>(R.id.textViewPremiumYearlyActualPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        val textViewPrivacyExplanation = findViewById<AppCompatTextView>(R.id.textViewPrivacyExplanation)
        // Without this movement method, links inside the privacy text would not respond to taps.
        textViewPrivacyExplanation.movementMethod = LinkMovementMethod.getInstance()

       // Only a held type matching one of these two SKU ids marks a button. Any other type leaves
       // both buttons in their buy state.
       if(PremiumManager.isPremiumUser()) {
           if (PremiumManager.getPremiumType() == "sinemalar.premium") {
               val buttonBuyMonthly = findViewById<AppCompatButton>(R.id.buttonBuyMonthly)
               customizeButtonForSubscribedUser(buttonBuyMonthly)
           } else if (PremiumManager.getPremiumType() == "sinemalar.premium.yearly") {
               val buttonBuyYearly = findViewById<AppCompatButton>(R.id.buttonBuyYearly)
               customizeButtonForSubscribedUser(buttonBuyYearly)
           }
       }

       findViewById<AppCompatButton>(R.id.buttonBuyMonthly).setOnClickListener(this@PremiumSubscriptionActivity)
       findViewById<AppCompatButton>(R.id.buttonBuyYearly).setOnClickListener(this@PremiumSubscriptionActivity)
       findViewById<AppCompatImageView>(R.id.imageViewClosePremium).setOnClickListener(this@PremiumSubscriptionActivity)
       findViewById<AppCompatButton>(R.id.buttonRecoverPremium).setOnClickListener(this@PremiumSubscriptionActivity)

        // On failure the listener does nothing, so the screen stays open for another attempt.
        PremiumManager.subscriptionListener = (object : PremiumSubscriptionListener {
            override fun onSuccessSubscription() {
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailedSubscription() {}
        })
    }

    /**
     * The edit label set here is what onClick compares against to choose between upgrade,
     * downgrade and a new subscription.
     */
    private fun customizeButtonForSubscribedUser(button: Button){
        button.setBackgroundResource(R.drawable.background_rounded_premium_button)
        button.text = resources.getString(R.string.txt_edit)
        button.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_edit))
    }

    /**
     * subscriptionType is 0 for monthly and 1 for yearly, as passed from onClick.
     */
    private fun subscribeToPremium(subscriptionType: Int){
        val purchaseBuilder = PremiumSubscriptionManager.getInstance()
        purchaseBuilder.subscribe(this@PremiumSubscriptionActivity, subscriptionType)
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.buttonBuyMonthly -> {
                FirebaseAnalyticsManager.getInstance()
                        .logSelectContent("premium", "select_monthly_premium")
                // Monthly tapped while the yearly button shows edit (yearly is held) calls
                // downgrade. Otherwise it starts a new monthly subscription. Other service types
                // only log the analytics event.
                if(HelperUtil.getServiceType(applicationContext) == ServiceType.GOOGLE_SERVICES){
                    val buttonBuyYearly = findViewById<AppCompatButton>(R.id.buttonBuyYearly)
                    if(buttonBuyYearly.text == resources.getString(R.string.txt_edit)) {
                        PremiumSubscriptionManager.getInstance()
                                .downgrade(this@PremiumSubscriptionActivity, 0)
                    } else{
                        subscribeToPremium(0)
                    }
                }

            }
            R.id.buttonBuyYearly -> {
                FirebaseAnalyticsManager.getInstance()
                        .logSelectContent("premium", "select_yearly_premium")
                // The mirror case: if monthly is held, tapping yearly calls upgrade with 1.
                if(HelperUtil.getServiceType(applicationContext) == ServiceType.GOOGLE_SERVICES){
                    val buttonBuyMonthly = findViewById<AppCompatButton>(R.id.buttonBuyMonthly)
                    if(buttonBuyMonthly.text == resources.getString(R.string.txt_edit)) {
                        PremiumSubscriptionManager.getInstance()
                                .upgrade(this@PremiumSubscriptionActivity, 1)
                    } else{
                        subscribeToPremium(1)
                    }
                }
            }
            R.id.buttonRecoverPremium -> {
                // A "serviceError" status returns without showing any dialog. Otherwise the "list"
                // entry is cast to a list of Purchase.
                val userPurcahses = PremiumSubscriptionManager.getInstance().getUserPurcahses()
                if(userPurcahses["status"] == "serviceError"){
                    return
                }
                val purchases = userPurcahses["list"] as ArrayList<Purchase>
                // The stored purchase timestamp defaults to 0, so with nothing stored every
                // purchase qualifies for verification.
                val lastPurhaseTime = DataManager.getInstance().sharedPreferencesStorage.getLong("sinemalar.premium.user.purchase.ts", 0)
                if(!purchases.isEmpty()) {
                    AlertDialog.Builder(this@PremiumSubscriptionActivity).setMessage(resources.getString(R.string.txt_message_existing_premium_account)).setPositiveButton(R.string.txt_ok){ dialog, _ ->

                    }.show()

                    if(HelperUtil.getServiceType(applicationContext) == ServiceType.GOOGLE_SERVICES) {
                        // Every purchase overwrites the premium type with its first SKU, so the
                        // last purchase in the list decides it. Only purchases at or after the
                        // stored time are verified. For example, with a stored value of 1000, a
                        // purchase at 900 is skipped and one at 1000 is verified.
                        for (purchase in purchases) {
                            PremiumManager.setPremiumType(purchase.skus[0])
                            if(purchase.purchaseTime >= lastPurhaseTime){
                                PremiumSubscriptionManager.getInstance()
                                        .verifySubscription(purchase.skus[0], purchase.purchaseToken)
                            }
                        }
                    }
                } else{
                    AlertDialog.Builder(this@PremiumSubscriptionActivity).setMessage(resources.getString(R.string.txt_message_not_existing_premium_account)).setPositiveButton(R.string.txt_ok){ dialog, _ ->

                    }.show()
                }
            }
            R.id.imageViewClosePremium -> {
                // Closing without setResult leaves the caller with the default RESULT_CANCELED.
                finish()
            }
        }
    }
}
