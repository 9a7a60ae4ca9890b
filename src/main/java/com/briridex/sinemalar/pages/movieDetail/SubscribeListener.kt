/*
 * Callback that reports a subscription change for an item given by id and type, along with two
 * flags.
 */
package com.briridex.sinemalar.pages.movieDetail

interface SubscribeListener {
    fun subscribe(id: Int, type: String, isSubscribed: Boolean, subscribedForOnTheaters: Boolean)
}
