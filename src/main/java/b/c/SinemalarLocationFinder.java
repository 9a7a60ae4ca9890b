package b.c;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The device's last known position (GPS, else network); location stays null when there is none. */
public class SinemalarLocationFinder {
	public Location location;

	public SinemalarLocationFinder(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		for (String p : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			try {
				if (location == null && lm.isProviderEnabled(p)) location = lm.getLastKnownLocation(p);
			} catch (SecurityException e) {
				// no permission: no position
			}
		}
	}
}
