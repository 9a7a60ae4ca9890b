/*
 * Picks the city the app shows, either from a stored or preferred city or from a device location
 * fix, and reports it through one listener. updateLocation is the entry point. When no city is
 * stored, it runs the permission check, which may show one of two dialogs whose shown-state is
 * kept in shared preferences. On success it starts a provider request. The activity must be set
 * through initialize or updateLocation before the check runs. The listener must be set before any
 * result is reported. handlePermissionResult re-runs the check after the system prompt and falls
 * back to the default city on refusal.
 */
package com.briridex.sinemalar.managers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.briridex.sinemalar.Constant
import com.briridex.sinemalar.R
import com.briridex.sinemalar.models.City
import locationprovider.davidserrano.com.LocationProvider

class UserLocationManager private constructor() {
    companion object {
        /**
         * Used for both requestPermissions and the location-settings startActivityForResult, so
         * the activity receives the same request code for either result.
         */
        val LOCATION_PERMISSIONS_REQUEST_CODE = 200

        /**
         * Created lazily on first access; with the private constructor this is the only instance,
         * shared by every caller.
         */
        val instance: UserLocationManager by lazy {
            UserLocationManager()
        }
        /**
         * The JvmName keeps this function from clashing with the JVM getter generated for the
         * instance property.
         */
        @JvmName("obtainInstance") fun getInstance() = instance
    }

    /**
     * Assigned by initialize or updateLocation; reading it before either call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    lateinit var listener: UserLocationManagerListener
    /**
     * Renamed on the JVM so it does not clash with the setter generated for the lateinit listener
     * property.
     */
    @JvmName("assignListener") fun setListener(listener: UserLocationManagerListener) { this.listener = listener }
    var locationPermissionGranted = false
    /**
     * Set on the first location fix; once non-null, isLocationPermissionGranted returns true
     * without checking permission or showing any dialog.
     */
    var location: Location? = null

    fun initialize(activity: Activity) {
        this.activity = activity
    }

    fun updateLocation(activity: Activity) {
        this.activity = activity

        val currentCity = DataManager.getStoredCity()

        // A location lookup happens only when there is no preferred city and the stored city's
        // name is empty; otherwise the stored city goes straight to the listener.
        if (!DataManager.isPreferredCityExists() && currentCity.name == "") {
            // On false a dialog may be pending; the city then comes from a dialog button or from
            // handlePermissionResult, not from here.
            if (isLocationPermissionGranted()) {
                locationPermissionGranted = true
                startLocationUpdates()
            }
        } else {
            listener.changeCity(currentCity)
        }
    }

    /**
     * Ignores any stored city. A refusal sends the default city to the listener without passing it
     * to DataManager.updateCity, unlike the dialog decline buttons.
     */
    fun handlePermissionResult() {
        if (isLocationPermissionGranted()) {
            locationPermissionGranted = true
            startLocationUpdates()
        } else {
            locationPermissionGranted = false
            listener.changeCity(Constant.getDefaultCity())
        }
    }

    /**
     * Returns true when a fix exists or fine location permission is held, and false otherwise. As
     * side effects it may show the GPS-settings dialog or the permission dialog, each gated by its
     * own stored flag.
     */
    private fun isLocationPermissionGranted(): Boolean {
        if (location != null) {
            locationPermissionGranted = true
            return true
        }

        // This flag is saved only when the GPS-off dialog is shown. Once set, later calls skip the
        // settings prompt below but still check the permission.
        val isLocationPermissionAsked = DataManager.instance.sharedPreferencesStorage.getBoolean("sinemalar.location.permission.dialog.shown", false)

            val result = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)

            /**
             * Permission is granted. If GPS is off and no city is stored, offer the location settings
             */
            if (result == PackageManager.PERMISSION_GRANTED) {
                val systemLocationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                // With permission held, the method returns true whether or not this dialog
                // appears, so the caller starts location updates even while GPS is off.
                if (!isLocationPermissionAsked && !systemLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    val currentCity = DataManager.getStoredCity()

                    // The flag stays unset here, so the settings dialog can still appear on a
                    // later check if no city is stored then.
                    if (currentCity.name != "") {
                        return true
                    }

                    // Saved before showing, so the dialog is offered only once even if it is
                    // dismissed without a choice.
                    DataManager.instance.sharedPreferencesStorage.save("sinemalar.location.permission.dialog.shown", true)

                    // The positive button opens the system location settings; that result comes
                    // back to the activity under LOCATION_PERMISSIONS_REQUEST_CODE.
                    val builder = AlertDialog.Builder(activity)
                            .setTitle(R.string.txt_title_location_permission)
                            .setMessage(R.string.txt_text_location_permission)
                            .setPositiveButton(R.string.txt_positive_permission_settings) { dialog, which ->
                                activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_PERMISSIONS_REQUEST_CODE)
                            }

                    // Cancel saves and selects the default city, while the caller still starts
                    // updates because this path returns true.
                    builder.setNegativeButton(activity.resources.getString(R.string.txt_title_cancel)) { dialog, which ->
                        setDefaultCityAsSelected()
                    }.create().show()
                }

                return true
            }

        // Reached only when fine location permission is not granted.
        val permissionDialogShown = DataManager.instance.sharedPreferencesStorage.getBoolean("sinemalar.user.location.settings.permission.dialog.shown", false)

        // The dialog is not cancelable, so a button must be chosen. The flag is saved only by the
        // positive button, so choosing the negative one lets the dialog appear again on the next
        // check.
        if (!permissionDialogShown) {
            AlertDialog.Builder(activity)
                    .setTitle(R.string.txt_title_location_permission)
                    .setMessage(R.string.txt_text_location_permission)
                    .setCancelable(false)
                    .setPositiveButton(R.string.txt_positive_permission) { dialog, which ->
                        ActivityCompat.requestPermissions(activity,
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                LOCATION_PERMISSIONS_REQUEST_CODE)
                        DataManager.instance.sharedPreferencesStorage.save("sinemalar.user.location.settings.permission.dialog.shown", true)
                    }.setNegativeButton(R.string.txt_title_disable_location_permission) { dialog, which ->
                        setDefaultCityAsSelected()
                    }.create().show()
        }

        // False even right after showing the dialog; the outcome arrives later through
        // handlePermissionResult or the negative button.
        return false
    }

    /**
     * Builds a new provider on each call and requests a location; only onNewLocationAvailable
     * acts, and the other callbacks are empty.
     */
    private fun startLocationUpdates() {
        val callback = object : LocationProvider.LocationCallback {
            override fun updateLocationInBackground(latitude: Float, longitude: Float) {

            }

            override fun locationRequestStopped() {
            }

            override fun onNewLocationAvailable(lat: Float, lon: Float) {
                // Only the first fix is stored, converted from Float to Double; later fixes are
                // not stored, so the listener receives the first coordinates again.
                if (location == null) {
                    location = Location()
                    location!!.latitude = lat.toDouble()
                    location!!.longitude = lon.toDouble()

                    listener.changeCityByLocation(location!!)
                } else {
                    if (location != null) {
                        listener.changeCityByLocation(location!!)
                    }
                }
            }

            override fun networkListenerInitialised() {
            }

            override fun locationServicesNotEnabled() {
            }
        }

        val builder = LocationProvider.Builder()
        val locationProvider = builder.setContext(activity)
                .setListener(callback)
                .create()

        locationProvider.requestLocation()
    }

    /**
     * Called from both dialogs' decline buttons; unlike the refusal path in
     * handlePermissionResult, it also passes the city to DataManager.updateCity.
     */
    private fun setDefaultCityAsSelected() {
        val city = Constant.getDefaultCity()
        DataManager.updateCity(city)
        listener.changeCity(city)
    }

    /**
     * Mutable coordinate holder; both fields start at 0.0 until filled from a provider fix.
     */
    class Location {
        var latitude: Double = 0.0
        var longitude: Double = 0.0
    }

    /**
     * changeCityByLocation receives coordinates from a fix; changeCity receives a concrete city,
     * either stored, the default, or chosen by a decline button.
     */
    interface UserLocationManagerListener {
        fun changeCityByLocation(location: Location)
        fun changeCity(city: City)
    }
}
