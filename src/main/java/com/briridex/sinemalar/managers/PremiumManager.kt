/*
 * Singleton that reads and writes premium status and purchase id through the shared preferences of
 * DataManager.instance, with display prices kept as text.
 */
package com.briridex.sinemalar.managers

import com.briridex.sinemalar.pages.premium.PremiumSubscriptionListener

object PremiumManager {
    lateinit var subscriptionListener: PremiumSubscriptionListener
    private var isPremiumUser: Boolean = false

    var monthlyPrice: String = "TRY 2,99"
    var yearlyPrice: String = "TRY 29,90"

    fun isPremiumUser(): Boolean {
        return DataManager.instance.sharedPreferencesStorage.getBoolean("sinemalar.premium.user", false)
    }

    fun getPremiumType(): String {
        // Returns an empty string when no purchase id has been saved yet.
        return DataManager.instance.sharedPreferencesStorage.getString("sinemalar.premium.user.purchase.id", "")!!
    }

    fun setPremiumUser(isPremiumUser: Boolean) {
        PremiumManager.isPremiumUser = isPremiumUser
    }

    /**
     * Property form of getPremiumType/setPremiumType, for the callers that use it.
     */
    var premiumType: String
        /**
         * The custom JVM names avoid a clash with the explicit getPremiumType and setPremiumType
         * methods, whose signatures the property accessors would otherwise duplicate.
         */
        @JvmName("premiumTypeValue") get() = getPremiumType()
        @JvmName("savePremiumType") set(value) = setPremiumType(value)

    fun setPremiumType(value: String) {
        DataManager.instance.sharedPreferencesStorage.save("sinemalar.premium.user.purchase.id", value)
    }
}
