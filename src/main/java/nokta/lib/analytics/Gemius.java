/*
 * Sends Gemius audience events under one of two script identifiers. The constructor stores the
 * context and both identifiers, and it also sets the app info globally on the SDK's Config. Both
 * send methods change the shared AudienceConfig singleton before they build and send one event.
 * That singleton keeps the identifier from the last call until another send changes it.
 */
package nokta.lib.analytics;

import android.content.Context;
import android.util.Log;

import com.gemius.sdk.Config;
import com.gemius.sdk.audience.AudienceConfig;
import com.gemius.sdk.audience.AudienceEvent;

public class Gemius {
  private Context context;

  private String mainIdentifier;
  private String otherIdentifier;

  public Gemius(Context context, String mainIdentifier, String otherIdentifier, String tag, String version) {
    this.context = context;
    this.mainIdentifier = mainIdentifier;
    this.otherIdentifier = otherIdentifier;

    Config.setAppInfo(tag, version);
  }

  /**
   * Switches SDK logging for the whole process, not just for this instance.
   */
  public void setDebug(boolean debug) {
    Config.setLoggingEnabled(debug);
  }

  public void sendMain() {
    try {
      // The host and identifier are set on the singleton before the event is created, so the event
      // is sent with this identifier.
      AudienceConfig.getSingleton().setHitCollectorHost("http://gatr.hit.gemius.pl");
      AudienceConfig.getSingleton().setScriptIdentifier(mainIdentifier);
      final AudienceEvent audienceEvent = new AudienceEvent(context);

      audienceEvent.sendEvent();

      Log.i("Analytics", "Gemius: Sent event to main identifier");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void sendOther() {
    try {
      AudienceConfig.getSingleton().setHitCollectorHost("http://gatr.hit.gemius.pl");
      AudienceConfig.getSingleton().setScriptIdentifier(otherIdentifier);
      final AudienceEvent audienceEvent = new AudienceEvent(context);

      audienceEvent.sendEvent();

      Log.i("Analytics", "Gemius: Sent event to other identifier");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
