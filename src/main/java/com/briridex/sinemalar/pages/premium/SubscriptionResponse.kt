/*
 * Mutable holder for a subscription status, hash and timestamp.
 */
package com.briridex.sinemalar.pages.premium

class SubscriptionResponse {
    var status = ""
    var hash = ""
    var ts = 0L
}
