/* Stands in for the old Google Analytics for Android SDK (GoogleAnalyticsTracker, not served): the
 * analytics service cannot be had here; calls are only logged. */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	public void startNewSession(String accountId, int dispatchPeriod, Context context) {
		Log.d("GATracker", "session " + accountId);
	}

	public void trackPageView(String page) {
		Log.d("GATracker", "page " + page);
	}

	public void trackEvent(String category, String action, String label, int value) {
		Log.d("GATracker", category + "/" + action + "/" + label + "/" + value);
	}

	public void stopSession() {
	}
}
