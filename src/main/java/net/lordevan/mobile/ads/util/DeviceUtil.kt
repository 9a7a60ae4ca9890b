/*
 * Gathers device facts for ad requests: screen size, an id, Play services, carrier, battery,
 * storage and connection type. It also has a helper that reads string lists out of JSON. Failures
 * of the system calls are caught and turned into a fallback such as null, "", false, 0, 50 or "-",
 * so callers get a value rather than an exception. A null context ends in the same fallback. The
 * object keeps no state.
 */
package net.lordevan.mobile.ads.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import net.lordevan.mobile.ads.core.SdkContext
import org.json.JSONObject

/**
 * Device information for the ad requests (bodies from the old helpers.HelperUtil, taking a context
 * instead of the old settings activity).
 */
object DeviceUtil {

    /**
     * The strings of the JSON array [key]; a missing key or a non-array gives an empty list, and
     * empty entries are dropped.
     */
    fun optStringList(json: JSONObject, key: String): List<String> {
        val array = json.optJSONArray(key) ?: return emptyList()
        // The array length is only a capacity hint; dropped entries leave the list shorter.
        val list = ArrayList<String>(array.length())
        for (i in 0 until array.length()) {
            // A non-string entry comes back as its text, so [1, "a", ""] gives ["1", "a"].
            val value = array.optString(i)
            if (value.isNotEmpty()) list.add(value)
        }
        return list
    }

    fun getDisplayMetrics(context: Context?): DisplayMetrics? {
        return try {
            context?.resources?.displayMetrics
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Screen width and height in dp, rounded to the nearest dp; null when the metrics are missing.
     */
    fun getDisplaySizeInDp(context: Context?): Pair<Int, Int>? {
        val metrics = getDisplayMetrics(context) ?: return null
        // Without this guard a zero density would divide into infinity or NaN.
        if (metrics.density <= 0f) return null
        // Adding 0.5 before truncating rounds to the nearest dp: 1080 px at density 2.625 is
        // 411.43, plus 0.5 is 411.93, which gives 411.
        val width = (metrics.widthPixels / metrics.density + 0.5f).toInt()
        val height = (metrics.heightPixels / metrics.density + 0.5f).toInt()
        return Pair(width, height)
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context?): String {
        return try {
            // ANDROID_ID can come back null, which becomes "" like a failure.
            Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * True when Google Play services are usable on this device.
     */
    fun isGMSAvailable(): Boolean {
        return try {
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(SdkContext.application) == ConnectionResult.SUCCESS
        } catch (e: Throwable) {
            false
        }
    }

    //Get Carrier Name
    fun getCarrierName(context: Context?): String {
        return try {
            val manager = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // A missing name becomes "", and a name like "Türk Telekom" becomes "turktelekom".
            slugifyTurkish(manager?.networkOperatorName ?: "")
        } catch (e: Exception) {
            ""
        }
    }

    //Get Battery Level
    fun getBatteryLevel(context: Context?): Float {
        val batteryStatus: Intent? = try {
            // A null receiver only returns the sticky battery intent and registers nothing, so
            // nothing has to be unregistered.
            context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } catch (e: Exception) {
            null
        }
        if (batteryStatus != null) {
            val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // scale > 0 prevents division by zero; level 45 with scale 100 gives 45.0, and level 3
            // with scale 5 gives 60.0.
            if (level != -1 && scale > 0) {
                return level.toFloat() / scale * 100.0f
            }
        }
        // Returned when the intent or either extra is missing.
        return 50.0f
    }

    fun getDeviceCharging(context: Context?): Boolean {
        val batteryStatus: Intent? = try {
            context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } catch (e: Exception) {
            null
        }
        // A missing intent or extra becomes -1, which matches neither plug type, so it gives
        // false; wireless charging also gives false.
        val chargePlug = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1
        // Only USB and AC plugs count as charging.
        return chargePlug == BatteryManager.BATTERY_PLUGGED_USB || chargePlug == BatteryManager.BATTERY_PLUGGED_AC
    }

    /**
     * Total internal storage in whole MiB.
     */
    fun getTotalInternalStorage(): Long {
        return try {
            val stat = StatFs(Environment.getDataDirectory().path)
            // The Long product is taken in bytes before dividing by 2^20, and the result is
            // truncated: 1,000,000 blocks of 4096 bytes give 3906 MiB, not 3906.25.
            stat.blockCountLong * stat.blockSizeLong / 1048576
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Free internal storage in whole MiB.
     */
    fun getAvailableInternalStorage(): Long {
        return try {
            val stat = StatFs(Environment.getDataDirectory().path)
            stat.freeBlocksLong * stat.blockSizeLong / 1048576
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * "W" for Wi-Fi, "2"/"3"/"4" for mobile generations, "?" for any other connection and "-" when
     * there is no active connection.
     */
    @Suppress("DEPRECATION")
    fun getNetworkStatus(context: Context?): String {
        return try {
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val info = connectivityManager?.activeNetworkInfo
            if (info != null && info.isConnected) {
                if (info.type == ConnectivityManager.TYPE_WIFI) {
                    return "W"
                } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                    // Subtypes not listed here, for example unknown or newer ones, fall out of the
                    // when and end in "?".
                    when (info.subtype) {
                        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_IDEN -> return "2"
                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                        TelephonyManager.NETWORK_TYPE_HSPAP -> return "3"
                        // These returns leave the function directly. Only when no branch matched
                        // does the if expression's value "?" become the result of the try.
                        TelephonyManager.NETWORK_TYPE_LTE -> return "4"
                    }
                }
                "?"
            } else {
                "-"
            }
        } catch (e: Exception) {
            "-"
        }
    }

    private fun slugifyTurkish(text: String): String {
        var text = text
        // Spaces are removed first, so multi-word names stay one token.
        text = text.replace(" ", "")
        text = text.replace("ö", "o").replace("ü", "u").replace("Ö", "O").replace("Ü", "U")
        text = text.replace("ğ", "g").replace("Ğ", "G").replace("ş", "s").replace("Ş", "S")
        text = text.replace("İ", "I").replace("ı", "i").replace("Ç", "C").replace("ç", "c")
        text = text.lowercase()
        return text
    }
}
