/*
 * Sends page views, events, errors and user demographics to both Flurry and Google Analytics
 * through static methods that act on one shared instance. onStartSession must run first. It builds
 * that instance and, when debug mode is off, starts both sessions and launches MobStat's device
 * report on a background thread. Every tracking method checks instance.isDebugMode and does
 * nothing in debug mode, so tracker and _context are only set while tracking is live. stopTracker
 * ends both sessions.
 */
package com.briridex.sinemalar.analyticshelper;

import android.content.Context;
import android.location.Location;

import com.flurry.android.FlurryAgent;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {

	// to implement singleton pattern
	private static AnalyticsHelper instance;

	// dispatch period in seconds
	private static final int kGANDispatchPeriodSec = 10;

	/**
	 * Static so that stopTracker can end the Flurry session; it is set only when debug mode is
	 * off.
	 */
	private static Context _context;

	/**
	 * Replaces the shared instance on every call; until the first call instance is null and the
	 * static tracking methods throw NullPointerException.
	 */
	public static void onStartSession(Context context, String ganID,
			String flurryID, boolean isDebugMode) {
		instance = new AnalyticsHelper(context, ganID, flurryID, isDebugMode);
	}

	public static AnalyticsHelper getInstance() {
		return instance;
	}

	GoogleAnalyticsTracker tracker;

	private boolean isDebugMode;

	// constructor
	public AnalyticsHelper(Context context, String pGANID, String pFLURRYID,
			boolean pIsDebugMode) {
		this.isDebugMode = pIsDebugMode;

		// don't track while debugging
		if (!pIsDebugMode) {
			_context = context;
			setFlurryID(pFLURRYID);
			setGANID(pGANID);

			// Mobstat
			MobStat.instantiate(_context);
			// postTrack sends the device report over the network, so it runs on its own thread.
			new Thread() {
				// MobStat.instantiate runs synchronously before this thread starts, so getInstance
				// here already returns the new MobStat.
				public void run() {
					MobStat.getInstance().postTrack();
				}
			}.start();
		}
	}

	/**
	 * Starts a Google Analytics session for the given property ID, with queued hits dispatched
	 * every kGANDispatchPeriodSec (10) seconds.
	 */
	private void setGANID(String pGANID) {
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession(pGANID, kGANDispatchPeriodSec, _context);
	}

	private void setFlurryID(String pFLURRYID) {
		new FlurryAgent.Builder().build(_context, pFLURRYID);
	}

	/**
	 * Flurry receives a timed "PageView" event (third argument true) with the page name under
	 * "pageView"; Google Analytics receives an ordinary page view.
	 */
	public static void trackPageView(String pageName) {
		if (!instance.isDebugMode) {
			// flurry
			Map<String, String> mp = new HashMap<String, String>();
			mp.put("pageView", pageName);
			FlurryAgent.logEvent("PageView", mp, true);
			// GAN
			instance.tracker.trackPageView(pageName);
		}

	}

	/**
	 * Flurry gets event name "event-action" and one parameter keyed "action-label" holding the
	 * value as text, e.g. ("sample event", "click", "label", -1) logs "sample event-click" with
	 * {"click-label": "-1"}; a null label becomes "", giving the key "click-".
	 */
	public static void trackEvent(String pEvent, String pAction, String pLabel,
			int pValue) {
		if (!instance.isDebugMode) {
			if (pLabel == null) {
				pLabel = "";
			}
			// flurry
			Map<String, String> mp = new HashMap<String, String>();
			mp.put(pAction + "-" + pLabel, String.valueOf(pValue));
			FlurryAgent.logEvent(pEvent + "-" + pAction, mp);

			// GAN
			instance.tracker.trackEvent(pEvent, pAction, pLabel, pValue);
		}
	}

	/**
	 * Only Flurry receives widget events, and the caller's map is passed as the event parameters
	 * as given.
	 */
	public static void trackEventForWidget(String pEvent, String pAction,
			String pLabel, Map<String, String> pValue) {
		if (!instance.isDebugMode) {
			// flurry event tracking
			FlurryAgent.logEvent(pEvent + "-" + pAction, pValue);
			// GAN is not used for widgets
		}
	}

	/**
	 * Flurry gets the same shape as the int overload; for Google Analytics the action becomes
	 * "action-label" and the numeric value is -1. A null label or value becomes "" first.
	 */
	public static void trackEvent(String pEvent, String pAction, String pLabel,
			String pValue) {
		if (!instance.isDebugMode) {
			if (pLabel == null) {
				pLabel = "";
			}
			if (pValue == null) {
				pValue = "";
			}

			Map<String, String> mp = new HashMap<String, String>();
			mp.put(pAction + "-" + pLabel, pValue);
			FlurryAgent.logEvent(pEvent + "-" + pAction, mp);
			// GAN -- string value is sent as the label
			instance.tracker.trackEvent(pEvent, pAction + "-" + pLabel, pValue,
					-1);
		}
	}

	public static void trackUserLocation(Location pLocation) {
	}
	
	// tracks the custom exceptions
	public static void trackError(String pErrorId, String pMessage,
			Exception pError) {
		// Any exception raised while reporting, for example from a null pError, is swallowed here
		// and never reaches the caller.
		try {			
			if (!instance.isDebugMode) {
				FlurryAgent.onError(pErrorId, pMessage, "exc.message:"
						+ pError.getMessage() + " exc.cause: " + pError.getCause()
						+ " exc.stacktrace:" + pError.getStackTrace());
				instance.tracker.trackEvent("Error", pMessage, pError.getMessage() + " " + pError.getCause(),
						-1);
			}
		} catch (Exception ex) {
			// errors while tracking are ignored
		}

	}

	/**
	 * Sends the same reports as the Exception overload but has no try, so a failure while
	 * reporting propagates to the caller.
	 */
	public static void trackError(String pErrorId, String pMessage, Error pError) {
		if (!instance.isDebugMode) {
			FlurryAgent.onError(pErrorId, pMessage, "err.message:"
					+ pError.getMessage() + " err.cause: " + pError.getCause()
					+ " err.stacktrace:" + pError.getStackTrace());
			instance.tracker.trackEvent("Error", pMessage, pError.getMessage() + " " + pError.getCause(),
					-1);
		}
	}

	/**
	 * Age must parse as an int or Integer.parseInt throws NumberFormatException. Gender is passed
	 * to Flurry as the first byte of its default-charset encoding, e.g. "m" gives 109, and an
	 * empty gender throws ArrayIndexOutOfBoundsException. Google Analytics gets age and gender as
	 * the labels of two events.
	 */
	public static void setDemographics(String pUserid, String pAge, String pGender) {
		if (!instance.isDebugMode) {
			// flurry
			FlurryAgent.setUserId(pUserid);
			FlurryAgent.setAge(Integer.parseInt(pAge));
			FlurryAgent.setGender(pGender.getBytes()[0]);

			// GAN
			instance.tracker.trackEvent("user demographics", "demographics", pAge,
					-1);
			instance.tracker
					.trackEvent("user demographics", "gender", pGender, -1);
		}
	}

	/**
	 * Ends both sessions, using the static _context for Flurry.
	 */
	public static void stopTracker() {
		if (!instance.isDebugMode) {
			instance.tracker.stopSession();
			FlurryAgent.onEndSession(_context);
		}
	}
}
