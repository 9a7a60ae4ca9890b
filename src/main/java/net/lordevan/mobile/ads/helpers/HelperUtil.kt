/*
 * Static helpers that read device state for the ad request string: screen metrics, battery,
 * network type, carrier and storage sizes. Every getter is recomputed on each read. All but
 * deviceInfo and the storage sizes go through EMASettings.instance.activity, so they depend on
 * that activity having been set. Results are flattened to short strings or numbers that
 * EMASettings joins into its request parameters.
 */
package net.lordevan.mobile.ads.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import java.util.Locale

class HelperUtil {

    companion object {

        val deviceDisplayMetrics: DisplayMetrics
            get() {
                // Fills a fresh DisplayMetrics from the activity's default display and hands that
                // object to the caller.
                val windowManager = EMASettings.instance.activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val displayMetrics = DisplayMetrics()

                windowManager.defaultDisplay.getMetrics(displayMetrics)

                val height = displayMetrics.heightPixels
                val width = displayMetrics.widthPixels

                return displayMetrics
            }

        val currentActivity: Activity
            get() = EMASettings.instance.activity

        val deviceInfo: String
            get() {
                val model = Build.MODEL
                val manufacturer = Build.MANUFACTURER

                // Spaces are removed, e.g. manufacturer "Acme" and model "X 10" give "Acme_X10".
                return "${manufacturer}_$model".replace(" ", "")
            }

        val deviceCharging: Boolean
            get() {
                val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                // Registering a null receiver for the sticky battery broadcast returns its last
                // value without subscribing; null means no such value is available.
                val batteryStatus: Intent? = EMASettings.instance.activity.registerReceiver(null, intentFilter)

                if (batteryStatus != null) {
                    val chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                    // Only USB and AC count; any other plug value, including the -1 default, reads
                    // as not charging.
                    val isCharging = chargePlug == BatteryManager.BATTERY_PLUGGED_USB || chargePlug == BatteryManager.BATTERY_PLUGGED_AC

                    return isCharging

                } else {
                    return false
                }
            }

        //Get Battery Level
        val batteryLevel: Float
            get() {
                val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                val batteryStatus: Intent? = EMASettings.instance.activity.registerReceiver(null, intentFilter)

                if (batteryStatus != null) {
                    val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    if (level != -1 && scale != -1) {
                        // Percent of scale, e.g. level 42 with scale 50 gives 84.0.
                        val batteryLevel = level.toFloat() / scale * 100.0f

                        return batteryLevel
                    }
                }

                // Fallback when the broadcast or either extra is missing.
                return 50.0f
            }

        val networkClass: String
            get() {
                val connectivityManager = EMASettings.instance.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info = connectivityManager.activeNetworkInfo
                // Result codes are "W" for Wi-Fi, "2", "3" or "4" for recognised mobile
                // generations, "?" for any other connected network and "-" when not connected.
                if (info != null && info.isConnected) {
                    if (info.type == ConnectivityManager.TYPE_WIFI) {
                        return "W"
                    } else if (info.type == ConnectivityManager.TYPE_MOBILE) {

                        // The arrays are filled element by element from fixed lists, and the
                        // network subtype is then looked up in them with contains.
                        val _2g = arrayOfNulls<Int>(5)
                        for (i in 0..4)
                            _2g[i] = listOf(TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN)[i]

                        val _3g = arrayOfNulls<Int>(9)
                        for (i in 0..8)
                            _3g[i] = listOf(TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP)[i]

                        if (_2g.contains(info.subtype)) {
                            return "2"
                        } else if (_3g.contains(info.subtype)) {
                            return "3"
                        } else if (info.subtype == TelephonyManager.NETWORK_TYPE_LTE) {
                            return "4"
                        }
                    }
                    return "?"
                }

                return "-"
            }

        //Get Carrier Name
        val carrierName: String
            get() {
                val manager = EMASettings.instance.activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // The operator name goes through slugifyTurkish, so the result has no spaces and
                // is lowercase.
                val carrierName = slugifyTurkish(manager.networkOperatorName)

                return carrierName
            }

        //Get Disk Available Space
        val availableInternalStorage: String
            get() {
                val path = Environment.getDataDirectory()
                val stat = StatFs(path.path)
                // Below API 18 both factors are 0, so the result is "0".
                val blockSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    stat.blockSizeLong
                } else {
                    0L
                }
                val freeBlocks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    stat.freeBlocksLong
                } else {
                    0L
                }

                // Bytes to MiB with integer division, e.g. 4096-byte blocks times 262144 free
                // blocks is 1073741824 bytes, giving "1024".
                val a = freeBlocks * blockSize / 1048576//1024 * 1024

                return a.toString()
            }

        //Get Disk Total Space
        val totalInternalStorage: String
            get() {
                val path = Environment.getDataDirectory()
                val stat = StatFs(path.path)
                val blockSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    stat.blockSizeLong
                } else {
                    0L
                }
                val totalBlocks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    stat.blockCountLong
                } else {
                    0L
                }

                // Same MiB conversion over all blocks rather than free ones.
                val t = totalBlocks * blockSize / 1048576//1024 * 1024

                return t.toString()
            }

        val availableExternalStorage: String
            get() {
                // Same computation as availableInternalStorage, against the external storage
                // directory.
                val path = Environment.getExternalStorageDirectory()
                val stat = StatFs(path.path)
                val blockSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    stat.blockSizeLong
                } else {
                    0L
                }
                val freeBlocks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    stat.freeBlocksLong
                } else {
                    0L
                }

                val a = freeBlocks * blockSize / 1048576//1024 * 1024

                return a.toString()
            }

        val totalExternalStorage: String
            get() {
                // Same computation as totalInternalStorage, against the external storage
                // directory.
                val path = Environment.getExternalStorageDirectory()
                val stat = StatFs(path.path)
                val blockSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    stat.blockSizeLong
                } else {
                    0L
                }
                val totalBlocks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    stat.blockCountLong
                } else {
                    0L
                }

                val t = totalBlocks * blockSize / 1048576//1024 * 1024

                return t.toString()
            }

        /**
         * Drops spaces, maps Turkish letters to ASCII, then lowercases with Locale.ROOT so "I"
         * becomes "i" whatever the device locale; e.g. "Çağrı Ağı" becomes "cagriagi".
         */
        private fun slugifyTurkish(text: String): String {
            var text = text
            text = text.replace(" ", "")
            text = text.replace("ö", "o").replace("ü", "u").replace("Ö", "O").replace("Ü", "U")
            text = text.replace("ğ", "g").replace("Ğ", "G").replace("ş", "s").replace("Ş", "S")
            text = text.replace("İ", "I").replace("ı", "i").replace("Ç", "C").replace("ç", "c")
            text = text.toLowerCase(Locale.ROOT)
            return text
        }
    }
}
