/*
 * Reports whether a subscription purchase succeeded or failed to its listener.
 */
package com.briridex.sinemalar.pages.premium

interface PremiumSubscriptionListener {

    fun onSuccessSubscription()
    fun onFailedSubscription()
}
