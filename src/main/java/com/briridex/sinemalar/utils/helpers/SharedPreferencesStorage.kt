/*
 * Wraps one SharedPreferences file and one shared editor behind typed save, get and remove calls,
 * and each save or remove is committed with apply(). The companion's with overloads build the
 * object only on the first call, through the private Builder, and return that same instance
 * afterwards. The Builder switches to the application context and falls back to the default
 * preferences file when mode is -1 or name is null.
 */
package com.briridex.sinemalar.utils.helpers

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class SharedPreferencesStorage {
    /**
     * Each instance keeps its own file and editor.
     */
    lateinit var preferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    companion object {
        /**
         * Stays null until the first with call; every later call returns this same object.
         */
        var singleton: SharedPreferencesStorage? = null

        /**
         * A first call with a null context throws IllegalArgumentException from the Builder's
         * require check.
         */
        fun with(context: Context?): SharedPreferencesStorage? {
            if (singleton == null) {
                singleton = Builder(context, null, -1).build()
            }
            return singleton
        }

        /**
         * Name and mode only matter on the first call: with(ctx, "a", 0) after with(ctx) still
         * returns the instance backed by the default file.
         */
        fun with(context: Context?, name: String?, mode: Int): SharedPreferencesStorage? {
            if (singleton == null) {
                singleton = Builder(context, name, mode).build()
            }
            return singleton
        }
    }

    constructor(context: Context?) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        editor = preferences.edit()
    }

    constructor(context: Context, name: String?, mode: Int) {
        preferences = context.getSharedPreferences(name, mode)
        editor = preferences.edit()
    }


    /**
     * Every save overload goes through the one editor, and apply() updates the in-memory values at
     * once while the disk write happens in the background.
     */
    fun save(key: String?, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    fun save(key: String?, value: String?) {
        editor.putString(key, value).apply()
    }

    fun save(key: String?, value: Int) {
        editor.putInt(key, value).apply()
    }

    fun save(key: String?, value: Float) {
        editor.putFloat(key, value).apply()
    }

    fun save(key: String?, value: Long) {
        editor.putLong(key, value).apply()
    }

    fun save(key: String, value: Set<String>) {
        editor.putStringSet(key, value).apply()
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    fun getString(key: String, defValue: String): String? {
        return preferences.getString(key, defValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return preferences.getInt(key, defValue)
    }

    fun getFloat(key: String?, defValue: Float): Float {
        return preferences.getFloat(key, defValue)
    }

    fun getLong(key: String?, defValue: Long): Long {
        return preferences.getLong(key, defValue)
    }

    /**
     * Reads go straight to preferences, so this map already reflects edits that were applied but
     * not yet written to disk.
     */
    val all: Map<String, *>
        get() = preferences.all

    fun remove(key: String?) {
        editor.remove(key).apply()
    }

    private class Builder(
        context: Context?,
        private val name: String?,
        private val mode: Int
    ) {

        private val context: Context

        init {
            require(context != null) { "Context must not be null." }
            this.context = context.applicationContext
        }


        /** Creates a [SharedPreferencesStorage] with the arguments supplied to this builder.  */
        fun build(): SharedPreferencesStorage? {
            // Either missing value selects the default file, so Builder(ctx, "x", -1) and
            // Builder(ctx, null, 0) both open the default preferences.
            if (mode == -1 || name == null) {
                return SharedPreferencesStorage(context)
            }
            return SharedPreferencesStorage(context, name, mode)
        }

    }
}
