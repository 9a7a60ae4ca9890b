/*
 * Signals that the subscription billing client has finished connecting.
 */
package com.briridex.sinemalar.pages.premium

interface SubscriptionBillingClientConnectionListener {

    fun billingClientConnected()
}
