/*
 * Wraps one shared FirebaseAnalytics client for logging screens, item selections and custom
 * events. setActivity must run first, because each logging method uses the lateinit firebase
 * field. That call also sets a session timeout of 1800000 ms, which is 30 minutes. logScreen and
 * logSelectContent replace the shared bundle field each time, and logScreen sends the same bundle
 * twice, as screen_view and then view_item.
 */
package com.briridex.sinemalar.managers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsManager {
    companion object {
        val instance: FirebaseAnalyticsManager by lazy { Holder.instance }
        @JvmName("obtainInstance") fun getInstance() = instance
    }
    private object Holder { val instance = FirebaseAnalyticsManager() }

    lateinit var firebase : FirebaseAnalytics
    var bundle = Bundle()

    fun setActivity(context: Context) {
        firebase = FirebaseAnalytics.getInstance(context)
        firebase.setSessionTimeoutDuration(1800000);
        firebase.setAnalyticsCollectionEnabled(true);
    }

    fun logScreen(activity: Activity, screenName : String) {
        bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.localClassName)
        firebase.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        logViewItem(bundle)
    }

    fun logSelectContent(contentType : String, itemId : String) {
        bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        firebase.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }

    fun logViewItem(bundle : Bundle) {
        firebase.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    fun logEvent(eventName : String, bundle : Bundle) {
        firebase.logEvent(eventName, bundle)
    }
}
