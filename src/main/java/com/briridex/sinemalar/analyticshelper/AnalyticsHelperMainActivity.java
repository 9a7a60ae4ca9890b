/*
 * Shows the call order AnalyticsHelper needs: start the session in onCreate before any tracking
 * call, track a page view and an event, and stop the trackers in onDestroy.
 */
package com.briridex.sinemalar.analyticshelper;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class AnalyticsHelperMainActivity extends Activity {

	GoogleAnalyticsTracker tracker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// initialization - call before tracking any page
		AnalyticsHelper.onStartSession(this, "YOUR_GA_TRACKING_ID", "YOUR_FLURRY_API_KEY", false);
				
		//Track on any page
		AnalyticsHelper.trackPageView("third page");
		
		//Track event 
		AnalyticsHelper.trackEvent("sample event", "click", "label", -1);
		
	}

	@Override
	protected void onDestroy() {
		AnalyticsHelper.stopTracker();
		super.onDestroy();
	}
}
