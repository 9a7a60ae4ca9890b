/*
 * Wraps one SharedPreferences file behind typed save and get calls: either the default preferences
 * of a given context or a named file opened with a mode. Each save opens its own editor and
 * applies it, so the value is readable at once while the disk write happens in the background. As
 * with SharedPreferences, reading a key with a getter of another type than it was saved with
 * throws ClassCastException. A lazily built, process-wide instance on the SdkContext application
 * serves callers that hold no context.
 */
package net.lordevan.mobile.ads.data.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import net.lordevan.mobile.ads.core.SdkContext

/**
 *  How to use:
 *
 * - Using SharedPreferencesStorage(Context)
 * - Using SharedPreferencesStorage(Context, name, mode)
 * - Using the SDK-wide instance SharedPreferencesStorage.getInstance(), built on the application of
 *   [SdkContext] (so only after EMAManager.init)
 *
 * */
class SharedPreferencesStorage {

    private val preferences: SharedPreferences

    constructor(context: Context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    constructor(context: Context, name: String?, mode: Int) {
        preferences = context.getSharedPreferences(name, mode)
    }

    /**
     * Saves in a row each apply a separate editor, so a group of them is not one atomic change.
     */
    fun save(key: String?, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * A null value removes the key, as SharedPreferences treats putString with null like remove.
     */
    fun save(key: String?, value: String?) = preferences.edit().putString(key, value).apply()

    fun save(key: String?, value: Int) = preferences.edit().putInt(key, value).apply()

    fun save(key: String?, value: Float) = preferences.edit().putFloat(key, value).apply()

    fun save(key: String?, value: Long) = preferences.edit().putLong(key, value).apply()

    fun save(key: String?, value: Set<String>?) = preferences.edit().putStringSet(key, value).apply()

    fun getBoolean(key: String?, defValue: Boolean) = preferences.getBoolean(key, defValue)

    fun getString(key: String?, defValue: String?): String? = preferences.getString(key, defValue)

    fun getInt(key: String?, defValue: Int) = preferences.getInt(key, defValue)

    fun getFloat(key: String?, defValue: Float) = preferences.getFloat(key, defValue)

    fun getLong(key: String?, defValue: Long) = preferences.getLong(key, defValue)

    /**
     * The returned set belongs to SharedPreferences and must not be modified; the same holds for
     * the map of getAll.
     */
    fun getStringSet(key: String?, defValue: Set<String>?): Set<String>? = preferences.getStringSet(key, defValue)

    fun getAll(): MutableMap<String, *> = preferences.all

    fun remove(key: String?) = preferences.edit().remove(key).apply()

    companion object {
        @Volatile
        private var singleton: SharedPreferencesStorage? = null

        /**
         * The SDK-wide storage (the default preferences of the application given to
         * EMAManager.init). Throws IllegalStateException before the SDK is initialized.
         */
        @JvmStatic
        fun getInstance(): SharedPreferencesStorage {
            // Fast path without the lock; @Volatile makes an instance built by another thread
            // visible here.
            singleton?.let { return it }
            return synchronized(this) {
                // Checked again under the lock, so two threads racing past the fast path still
                // build only one instance.
                singleton ?: SharedPreferencesStorage(SdkContext.application.applicationContext).also {
                    singleton = it
                }
            }
        }
    }
}
