/*
 * Wraps one SharedPreferences file, either the app's default preferences or a named file with a
 * mode, behind typed save, read and remove calls. Each instance opens its file once in a
 * constructor and keeps a single editor from it. Every save and remove puts one value on that
 * editor and calls apply(), so reads see the change at once while the disk write happens in the
 * background. The companion builds one shared instance on the first with call through the private
 * Builder, which swaps in the application context and picks the constructor. Later with calls
 * return that same instance whatever arguments they pass.
 */
package net.lordevan.mobile.ads.helpers

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 *  How to use:
 *
 * - Using SharedPreferencesStorage(Context)
 * - Using SharedPreferencesStorage(Context, name, mode)
 * - Using singleton object SharedPreferencesStorage.with(Context)
 *
 * */
class SharedPreferencesStorage {
    // Each instance keeps its own file and one reused editor.
    lateinit var preferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    constructor(context: Context?) {
        // requireNotNull throws IllegalArgumentException with this message on a null context,
        // before any preferences are opened.
        preferences = PreferenceManager.getDefaultSharedPreferences(requireNotNull(context) { "Context must not be null." })
        editor = preferences.edit()
    }

    constructor(context: Context, name: String?, mode: Int) {
        preferences = context.getSharedPreferences(name, mode)
        editor = preferences.edit()
    }

    fun save(key: String?, value: Boolean) = editor.putBoolean(key, value).apply()

    fun save(key: String?, value: String?) = editor.putString(key, value).apply()

    fun save(key: String?, value: Int) = editor.putInt(key, value).apply()

    fun save(key: String?, value: Float) = editor.putFloat(key, value).apply()

    fun save(key: String?, value: Long) = editor.putLong(key, value).apply()

    fun save(key: String?, value: Set<String>?) = editor.putStringSet(key, value).apply()

    fun getBoolean(key: String?, defValue: Boolean) = preferences.getBoolean(key, defValue)

    fun getString(key: String?, defValue: String?): String? = preferences.getString(key, defValue)

    fun getInt(key: String?, defValue: Int) = preferences.getInt(key, defValue)

    fun getFloat(key: String?, defValue: Float) = preferences.getFloat(key, defValue)

    fun getLong(key: String?, defValue: Long) = preferences.getLong(key, defValue)

    fun getStringSet(key: String?, defValue: Set<String>?) = preferences.getStringSet(key, defValue)

    fun getAll(): MutableMap<String, *> = preferences.all

    fun remove(key: String?) = editor.remove(key).apply()

    companion object {
        var singleton: SharedPreferencesStorage? = null

        fun with(context: Context?): SharedPreferencesStorage? {
            if (singleton == null)
                // A null name with mode -1 makes Builder choose the default preferences file.
                singleton = Builder(context, null, -1).build()
            return singleton
        }

        fun with(context: Context?, name: String?, mode: Int): SharedPreferencesStorage? {
            if (singleton == null)
                singleton = Builder(context, name, mode).build()
            return singleton
        }
    }

    private class Builder {
        private val context: Context
        private val name: String?
        private val mode: Int

        constructor(context: Context?, name: String?, mode: Int) {
            requireNotNull(context) { "Context must not be null." }
            this.context = context.applicationContext
            this.name = name
            this.mode = mode
        }

        /**
         * Either condition alone selects the default file. For example, with(ctx, "ads", -1) still
         * yields the default preferences rather than a file named "ads".
         */
        fun build() = when (mode == -1 || name == null) {
            true -> SharedPreferencesStorage(context)
            else -> SharedPreferencesStorage(context, name, mode)
        }
    }
}
