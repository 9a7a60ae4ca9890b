/*
 * Stand-in for the third-party library class locationprovider.davidserrano.com.LocationProvider
 * (not served by any reachable registry). Only the members that
 * com.briridex.sinemalar.managers.UserLocationManager calls are here: Builder().setContext()
 * .setListener().create(), requestLocation() and the LocationCallback interface. The position
 * comes from Android's own LocationManager (GPS and network providers), which Robolectric can set
 * through ShadowLocationManager.
 */
package locationprovider.davidserrano.com;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationProvider {

    /** Receives the provider's results, on the main thread. */
    public interface LocationCallback {
        void onNewLocationAvailable(float lat, float lon);

        void updateLocationInBackground(float latitude, float longitude);

        void locationRequestStopped();

        void networkListenerInitialised();

        void locationServicesNotEnabled();
    }

    public static class Builder {
        private Context context;
        private LocationCallback listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setListener(LocationCallback listener) {
            this.listener = listener;
            return this;
        }

        public LocationProvider create() {
            return new LocationProvider(context, listener);
        }
    }

    private final Context context;
    private final LocationCallback callback;
    private final List<LocationListener> listeners = new ArrayList<>();
    private boolean located = false;

    private LocationProvider(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Reports the last known position at once if there is one, and listens on each enabled
     * provider for the first new fix; then the listeners are removed and locationRequestStopped is
     * called. With no provider enabled, locationServicesNotEnabled is called instead.
     */
    public void requestLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        if (providers.isEmpty()) {
            if (callback != null) {
                callback.locationServicesNotEnabled();
            }
            return;
        }
        try {
            Location best = null;
            for (String provider : providers) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                deliver(locationManager, best);
                return;
            }
            for (final String provider : providers) {
                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        deliver(locationManager, location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                listeners.add(listener);
                locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
                if (LocationManager.NETWORK_PROVIDER.equals(provider) && callback != null) {
                    callback.networkListenerInitialised();
                }
            }
        } catch (SecurityException e) {
            // No location permission: nothing can be read.
            stop(locationManager);
        }
    }

    private void deliver(LocationManager locationManager, Location location) {
        if (located) {
            return;
        }
        located = true;
        if (callback != null) {
            callback.onNewLocationAvailable((float) location.getLatitude(), (float) location.getLongitude());
        }
        stop(locationManager);
    }

    private void stop(LocationManager locationManager) {
        for (LocationListener listener : listeners) {
            locationManager.removeUpdates(listener);
        }
        listeners.clear();
        if (callback != null) {
            callback.locationRequestStopped();
        }
    }
}
