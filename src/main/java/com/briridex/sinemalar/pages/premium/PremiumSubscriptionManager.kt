/*
 * Manages Google Play subscriptions for the app's premium tier. startConnection must run first: it
 * builds the billing client, stores the context, and loads prices and SKU details used by
 * subscribe, upgrade and downgrade. Purchases from the purchase flow or from checkPurchases are
 * acknowledged and then sent to the server through verifySubscription. The server's reply comes
 * back through handleAPIRequest, which checks an HMAC and marks the user premium. Premium state is
 * written to shared preferences and the ad settings, and it is cleared again when the query or the
 * request fails.
 */
package com.briridex.sinemalar.pages.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.briridex.sinemalar.R
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.PremiumManager

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.util.Formatter

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import net.lordevan.mobile.ads.api.EMASettings
import net.lordevan.mobile.ads.miscellaneous.EMAAdBroadcastType

class PremiumSubscriptionManager : PurchasesUpdatedListener, APIInterface, PurchaseHistoryResponseListener {
    private val HASH_ALGORITHM: String = "HmacSHA256"

    /**
     * Holder's INSTANCE is created on first access, so the single instance is built only when the
     * companion's lazy instance is first read.
     */
    private object Holder {
        val INSTANCE = PremiumSubscriptionManager()
    }

    companion object {
        val instance: PremiumSubscriptionManager by lazy { Holder.INSTANCE }
        /**
         * The property getter for instance already has the JVM name getInstance, so this function
         * needs a different JVM name to avoid a signature clash.
         */
        @JvmName("obtainInstance") fun getInstance() = instance
    }


    /**
     * Written by setPremiumUser, saveUserPremiumInfo and clearUserPremiumInfo, but isPremiumUser
     * does not read it; it reads the stored preference.
     */
    private var premiumUserFlag: Boolean = false
    /**
     * Becomes true only when the server reply's HMAC matches in handleAPIRequest, and becomes
     * false on any failed API request.
     */
    var isUserVerified: Boolean = false

    /**
     * Optional callback: it is called only if it was assigned before the billing setup finishes.
     */
    lateinit var billingClientStateListener: SubscriptionBillingClientConnectionListener

    lateinit var billingClient: BillingClient
    lateinit var context: Context

    /**
     * Filled once the SKU query succeeds. Until then it is empty, and subscribe, upgrade and
     * downgrade do nothing.
     */
    var skuDetailList: List<SkuDetails> = arrayListOf()

    /**
     * Set only by onPurchasesUpdated. verifySubscription and handleAPIRequest save premium info
     * from this list, not from the queried purchases.
     */
    var purchases: List<Purchase> = arrayListOf()


    /**
     * Each call replaces billingClient and context. On a disconnect the code only logs; it does
     * not reconnect.
     */
    fun startConnection(context: Context) {

        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases().setListener(this).build()

        this.context = context

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (::billingClientStateListener.isInitialized)
                        billingClientStateListener.billingClientConnected()

                    // Two subscription ids are queried. Their prices go into PremiumManager.
                    var skuList: MutableList<String> = arrayListOf()

                    skuList.add("sinemalar.premium")
                    skuList.add("sinemalar.premium.yearly")

                    val params = SkuDetailsParams.newBuilder()
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                    billingClient.querySkuDetailsAsync(
                        params.build(), object : SkuDetailsResponseListener {

                            override fun onSkuDetailsResponse(
                                p0: BillingResult,
                                skuDetails: MutableList<SkuDetails>?
                            ) {

                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetails != null) {
                                    for (skuDetail in skuDetails) {
                                        when (skuDetail.sku) {
                                            "sinemalar.premium" -> {
                                                PremiumManager.monthlyPrice = skuDetail.price
                                            }
                                            "sinemalar.premium.yearly" -> {
                                                PremiumManager.yearlyPrice = skuDetail.price
                                            }
                                        }
                                    }
                                    // The list is kept in the order the library returns it. The
                                    // type argument of subscribe, upgrade and downgrade indexes
                                    // this order.
                                    skuDetailList = skuDetails
                                }
                            }
                        }
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d("BillingClient()","try restart the connection on the next request to Google Play by calling the startConnection() method.")
            }
        },

        )}

    fun setPremiumUser(isPremiumUser: Boolean) {
        premiumUserFlag = isPremiumUser
    }

    /**
     * Returns false when the key has never been written.
     */
    fun isPremiumUser(): Boolean {
        return DataManager.instance.sharedPreferencesStorage.getBoolean(
            "sinemalar.premium.user",
            false
        )
    }

    /**
     * Synchronous query against the cached subscriptions, so billingClient must already be built.
     * Status is "saveInfo" for a non-empty list, "clearInfo" for an empty one, "serviceError" on
     * timeout or disconnect, and "error" otherwise. ITEM_ALREADY_OWNED counts as success.
     */
    fun getUserPurcahses(): HashMap<String, Any> {

        var result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        // Billing 4 may give a null list
        val purchasesList = result.purchasesList ?: arrayListOf<Purchase>()

        if (result.responseCode == BillingClient.BillingResponseCode.OK || result.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (purchasesList.isNotEmpty()) {

                for (purchase in purchasesList) {
                    // Each purchase overwrites the same preference keys, so after the loop the
                    // stored sku and timestamp belong to the last purchase in the list.
                    saveUserPremiumInfo(purchase)
                }

                return hashMapOf("status" to "saveInfo", "list" to purchasesList)

            } else {
                FirebaseAnalyticsManager.instance.logSelectContent(
                    "premium_subscription",
                    "subcription purchase list empty with response code " + result.responseCode + "  purchase result : " + result.billingResult.responseCode
                )
                // An empty successful result means no active subscription, so local premium state
                // and ad suppression are reset.
                clearUserPremiumInfo()
                return hashMapOf("status" to "clearInfo", "list" to purchasesList)
            }
        } else if (result.responseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT || result.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            // Stored premium state is left untouched here, unlike the empty-list and error cases.
            return hashMapOf("status" to "serviceError", "list" to arrayListOf<Purchase>())
        } else {
            return hashMapOf("status" to "error", "list" to arrayListOf<Purchase>())
        }
    }


    /**
     * Receives results of launchBillingFlow. Failed or cancelled results leave purchases
     * unchanged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            this.purchases = purchases
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    override fun onPurchaseHistoryResponse(
        p0: BillingResult,
        p1: MutableList<PurchaseHistoryRecord>?
    ) {

    }


    /**
     * The timestamp is read after getUserPurcahses has saved every purchase, so it holds the last
     * saved purchase's time. Example: purchases with times 100 then 200 store 200, so only the
     * second one reaches verifySubscription. After clearUserPremiumInfo the timestamp is 0, so any
     * purchase qualifies.
     */
    fun checkPurchases() {

        val userPurchaseResult = getUserPurcahses()
        val latestPurchaseTimestamp =
            DataManager.instance.sharedPreferencesStorage.getLong("sinemalar.premium.user.purchase.ts", 0L)

        FirebaseAnalyticsManager.instance.logSelectContent("premium_subscription", "purchase info status: " + userPurchaseResult["status"])

        if (userPurchaseResult["status"] == "error") {
            // A failed query clears premium state in the same way an empty list does.
            clearUserPremiumInfo()
        } else if (userPurchaseResult["status"] == "serverError") {

        } else {
            // Reached for "saveInfo", "clearInfo" and any other status. The "error" status is the
            // only one handled in the first branch.
            var purchases = userPurchaseResult["list"] as List<Purchase>

            if (purchases.isNotEmpty()) {
                for (purchase in purchases) {
                    if (purchase.isAutoRenewing) {
                        // Only an auto-renewing purchase sets the type that upgrade and downgrade
                        // later replace.
                        PremiumManager.premiumType = purchase.skus[0]
                    }

                    handlePurchase(purchase)
                    // if user has latest purchase, verify Google subscription and save details to user profile
                    if (purchase.purchaseTime >= latestPurchaseTimestamp) {
                        verifySubscription(purchase.skus[0], purchase.purchaseToken)
                    }
                }
            }
        }
    }

    /**
     * Only purchased, unacknowledged purchases do anything. Pending or already acknowledged ones
     * are skipped here.
     */
    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged){
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams.build(),
                    object : AcknowledgePurchaseResponseListener {
                        // Ads are turned off and server verification starts only after Play
                        // confirms the acknowledgement.
                        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                EMASettings.instance.setAdsDisabled(true)
                                verifySubscription(purchase.skus[0], purchase.purchaseToken)
                            }
                        }
                    }
                )
            }

        }
    }

    /**
     * Needs context from startConnection for the device id. The reply is routed back to
     * handleAPIRequest through the "verifyPurchase" request id.
     */
    fun verifySubscription(subscriptionId: String, token: String) {

        for (purchase in purchases) {
            saveUserPremiumInfo(purchase)
        }

        APIManager.instance.sendRequest(
            this,
            APIManager.instance.mainEndpoint.verifySubscriptionForGMS(
                Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                ), subscriptionId, token
            ), "verifyPurchase"
        )
    }

    /**
     * type must be a valid index into skuDetailList, which has as many entries as the SKU query
     * returned.
     */
    fun subscribe(activity: Activity, type: Int) {
        // Billing 4 has no empty BillingFlowParams, so no flow starts before the sku details arrive
        if (!skuDetailList.isEmpty()) {
            val billingFlowParams =
                BillingFlowParams.newBuilder().setSkuDetails(instance.skuDetailList[type]).build()
            instance.billingClient!!.launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * Replaces the subscription held in PremiumManager.premiumType with the chosen SKU, through
     * the replacing extension below.
     */
    fun upgrade(activity: Activity, type: Int) {
        if (!skuDetailList.isEmpty()) {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .replacing(PremiumManager.premiumType)
                .setSkuDetails(instance.skuDetailList[type])
                .build()
            instance.billingClient!!.launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * Builds the same parameters as upgrade. Whether it moves up or down depends only on which
     * type is passed.
     */
    fun downgrade(activity: Activity, type: Int) {
        if (!skuDetailList.isEmpty()) {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .replacing(PremiumManager.premiumType)
                .setSkuDetails(instance.skuDetailList[type])
                .build()
            instance.billingClient!!.launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * Billing 4 names the replaced subscription by its purchase token, where 3.x took its sku.
     * Without an owned purchase of oldSku the flow is a plain purchase.
     */
    private fun BillingFlowParams.Builder.replacing(oldSku: String): BillingFlowParams.Builder {
        // The first cached subscription whose skus contain oldSku supplies the token.
        val token = billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList
            ?.firstOrNull { it.skus.contains(oldSku) }?.purchaseToken ?: return this
        return setSubscriptionUpdateParams(
            BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(token).build()
        )
    }

    @Throws(SignatureException::class)
    override fun handleAPIRequest(data: Any, requestId: String) {

        // Replies with any other request id are ignored.
        if (requestId == "verifyPurchase") {
            var response = data as SubscriptionResponse
            var tsString = context.resources.getString(R.string.txt_subscription_secret_key_gms)
            // isUserVerified is true only when the hex HMAC of response.hash equals the text of
            // response.ts. The HMAC is keyed with a string resource.
            isUserVerified = calculateHashMac(tsString, response.hash) == response.ts.toString()

            // The steps from here on run whatever value isUserVerified took. They save premium
            // info, disable ads, broadcast HIDE_ADS to listeners and notify the subscription
            // listener.
            for (purchase in purchases) {
                saveUserPremiumInfo(purchase)
            }

            EMASettings.instance.setAdsDisabled(true)

            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(EMAAdBroadcastType.HIDE_ADS.name))
            PremiumManager.subscriptionListener.onSuccessSubscription()
        }
    }

    /**
     * Any failure clears local premium state, whatever the failCount.
     */
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        clearUserPremiumInfo()
        isUserVerified = false
    }

    /**
     * The key and text are converted with Kotlin's default UTF-8 charset. Missing-algorithm and
     * bad-key errors are rethrown as SignatureException, so callers handle a single exception
     * type.
     */
    @Throws(SignatureException::class)
    fun calculateHashMac(secretKey: String, text: String): String {
        try {
            val signingKey = SecretKeySpec(
                secretKey.toByteArray(), HASH_ALGORITHM
            )
            val mac = Mac.getInstance(signingKey.algorithm)
            mac.init(signingKey)

            val rawHmac = mac.doFinal(text.toByteArray())

            return toHexString(rawHmac)
        } catch (e: NoSuchAlgorithmException) {
            throw SignatureException(
                "error building signature, no such algorithm in device " + HASH_ALGORITHM
            )
        } catch (e: InvalidKeyException) {
            throw SignatureException(
                "error building signature, invalid key " + HASH_ALGORITHM
            )
        }

    }

    /**
     * Each byte becomes two lowercase hex digits, with negative bytes taken as unsigned, so -1
     * gives "ff". A 32-byte HmacSHA256 result gives 64 characters.
     */
    private fun toHexString(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        val formatter = Formatter(sb)

        for (b in bytes) {
            formatter.format("%02x", b)
        }

        return sb.toString()
    }

    private fun saveUserPremiumInfo(purchase: Purchase) {

        // Only the first sku of the purchase is recorded, both here and under the purchase id key.
        PremiumManager.premiumType = purchase.skus[0]

        premiumUserFlag = true
        DataManager.instance.sharedPreferencesStorage.save(
            "sinemalar.premium.user",
            true
        )
        DataManager.instance.sharedPreferencesStorage.save(
            "sinemalar.premium.user.purchase.id",
            purchase.skus[0]
        )
        DataManager.instance.sharedPreferencesStorage.save(
            "sinemalar.premium.user.purchase.ts",
            purchase.purchaseTime
        )

        EMASettings.instance.setAdsDisabled(true)
    }

    /**
     * Resets the three preference keys that saveUserPremiumInfo writes and turns ads back on. The
     * timestamp goes back to 0, so the next checkPurchases verifies any purchase.
     */
    fun clearUserPremiumInfo() {
        premiumUserFlag = false

        DataManager.instance.sharedPreferencesStorage.save(
            "sinemalar.premium.user",
            false
        )
        DataManager.instance.sharedPreferencesStorage.save(
            "sinemalar.premium.user.purchase.id",
            ""
        )
        DataManager.instance.sharedPreferencesStorage.save(
            "sinemalar.premium.user.purchase.ts",
            0L
        )

        EMASettings.instance.setAdsDisabled(false)
    }

}
