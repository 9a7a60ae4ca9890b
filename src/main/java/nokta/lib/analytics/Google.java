/*
 * Fans each Google Analytics hit out to every tracker in the map whose key is not in the exclude
 * list. A null exclude list means every tracker gets the hit. A null map means nothing is sent.
 * Each method wraps its whole loop in one try block, so an exception from one tracker skips the
 * trackers left in the loop and is only printed.
 */
package nokta.lib.analytics;

import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.List;

public class Google {
  private HashMap<String, Tracker> trackerHashMap;

  public Google(HashMap<String, Tracker> trackerHashMap) {
    this.trackerHashMap = trackerHashMap;
  }

  public void sendEvent(String category, String action, String label, List<String> exclude) {
    try {
      if(trackerHashMap != null) {
        for (String trackerKey : trackerHashMap.keySet()) {
          // This is the same as "exclude is null, or exclude lacks the key". With trackers "a" and
          // "b" and exclude ["b"], only "a" gets the hit.
          if((exclude != null && !exclude.contains(trackerKey)) || exclude == null) {
            // A fresh hit is built for each tracker rather than shared between them.
            trackerHashMap.get(trackerKey).send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());

            // These logs print the tracker object itself, not its map key.
            Log.i("Analytics", "Google Event (" + trackerHashMap.get(trackerKey) + "): Category: " + category);
            Log.i("Analytics", "Google Event (" + trackerHashMap.get(trackerKey) + "): Action: " + action);
            Log.i("Analytics", "Google Event (" + trackerHashMap.get(trackerKey) + "): Label: " + label);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void sendTiming(String category, long value, String variable, List<String> exclude) {
    try {
      if(trackerHashMap != null) {
        for (String trackerKey : trackerHashMap.keySet()) {
          if((exclude != null && !exclude.contains(trackerKey)) || exclude == null) {
            // The timing value is passed through unchanged, with no unit conversion.
            trackerHashMap.get(trackerKey).send(new HitBuilders.TimingBuilder().setCategory(category).setValue(value).setVariable(variable).build());

            Log.i("Analytics", "Google Timing (" + trackerHashMap.get(trackerKey) + "): Category: " + category);
            Log.i("Analytics", "Google Timing (" + trackerHashMap.get(trackerKey) + "): Value: " + value);
            Log.i("Analytics", "Google Timing (" + trackerHashMap.get(trackerKey) + "): Variable: " + variable);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void sendScreen(String trackingRaw, List<String> exclude) {
    try {
      if(trackerHashMap != null) {
        for (String trackerKey : trackerHashMap.keySet()) {
          if((exclude != null && !exclude.contains(trackerKey)) || exclude == null) {
            // The screen-view builder takes no screen name, so the name is set on the tracker
            // before the hit is sent for the hit to carry it.
            trackerHashMap.get(trackerKey).setScreenName(trackingRaw);
            trackerHashMap.get(trackerKey).send(new HitBuilders.ScreenViewBuilder().build());

            Log.i("Analytics", "Google Screen (" + trackerHashMap.get(trackerKey) + "): Screen: " + trackingRaw);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
