/*
 * Thin wrapper that forwards named events to FirebaseAnalytics. Both overloads do nothing when the
 * instance passed to the constructor is null.
 */
package nokta.lib.analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Firebase {
  private FirebaseAnalytics firebaseAnalytics;

  public Firebase(FirebaseAnalytics firebaseAnalytics) {
    this.firebaseAnalytics = firebaseAnalytics;
  }

  public void logEvent(String eventName, ImmutableMap<String, String> dataMap) {
    if(firebaseAnalytics != null) {
      Bundle bundle = new Bundle();

      // Each map entry is copied into the bundle as a string parameter and logged.
      for(String key : dataMap.keySet()) {
        bundle.putString(key, dataMap.get(key));
        Log.i("Analytics", "Firebase: " + eventName + ": " + key + " = " + dataMap.get(key));
      }

      firebaseAnalytics.logEvent(eventName, bundle);
    }
  }

  public void logEvent(String eventName) {
    if(firebaseAnalytics != null) {
      Bundle bundle = new Bundle();

      // The event is sent with an empty bundle, which means it carries no parameters.
      firebaseAnalytics.logEvent(eventName, bundle);
    }
  }
}
