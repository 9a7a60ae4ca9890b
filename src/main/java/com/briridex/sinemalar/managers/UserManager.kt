/*
 * Keeps the signed-in user's session as properties backed by shared preferences through
 * DataManager, so every read and write goes to storage rather than to a field. setUserData copies
 * the fields of a Login and marks the user as logged in. logoutUser removes the token, id, avatar
 * and username keys and stores false for the logged-in flag. The level, device token and
 * first-open values are not cleared. Only isSessionActive and activity are held in memory.
 */
package com.briridex.sinemalar.managers

import android.app.Activity
import com.briridex.sinemalar.models.Login

class UserManager private constructor() {
    companion object {
        /**
         * Created lazily on first access; the private constructor makes this the only instance.
         */
        val instance: UserManager by lazy {
            UserManager()
        }
        /**
         * Renamed on the JVM so it does not clash with the getter generated for instance.
         */
        @JvmName("obtainInstance") fun getInstance() = instance
    }

    /**
     * Held in memory only, so it starts as false in each new process, unlike the stored
     * isLoggedIn.
     */
    var isSessionActive = false
    lateinit var activity: Activity
    var isLoggedIn: Boolean
        get() = DataManager.instance.sharedPreferencesStorage.getBoolean("sinemalar.user.logged.in", false)
        set (value) {
            DataManager.instance.sharedPreferencesStorage.save("sinemalar.user.logged.in", value)
        }

    /**
     * Read with a default of -1 when no id has been stored.
     */
    var userId: Int
        get() = DataManager.instance.sharedPreferencesStorage.getInt("sinemalar.user.id", -1)
        set(value) {
            DataManager.instance.sharedPreferencesStorage.save("sinemalar.user.id", value)
        }

    /**
     * Read with an empty-string default, as are the avatar, username and level below.
     */
    var accessToken: String
        get() = DataManager.instance.sharedPreferencesStorage.getString("sinemalar.login.access.token", "")!!
        set(value) {
            DataManager.instance.sharedPreferencesStorage.save("sinemalar.login.access.token", value)
        }

    var userAvatar: String
        get() = DataManager.instance.sharedPreferencesStorage.getString("sinemalar.user.avatar", "")!!
        set(value) {
            DataManager.instance.sharedPreferencesStorage.save("sinemalar.user.avatar", value)
        }

    var username: String
        get() = DataManager.instance.sharedPreferencesStorage.getString("sinemalar.user.username", "")!!
        set(value) {
            DataManager.instance.sharedPreferencesStorage.save("sinemalar.user.username", value)
        }

    var userLevel: String
        get() = DataManager.instance.sharedPreferencesStorage.getString("sinemalar.user.level", "")!!
        set(value) {
            DataManager.instance.sharedPreferencesStorage.save("sinemalar.user.level", value)
        }

    /**
     * Stored under the unprefixed key token, unlike the other values here.
     */
    var deviceToken: String
        get() {
            if (DataManager.instance.sharedPreferencesStorage.getString("token", "") != "") {
                return DataManager.instance.sharedPreferencesStorage.getString("token", "")!!
            } else {
                return DataManager.instance.sharedPreferencesStorage.getString("token", "")!!
            }
        }
        set(value) {
            DataManager.instance.sharedPreferencesStorage.save("token", value)
        }

    /**
     * Defaults to true, so it reads as a first open until false is stored.
     */
    var firstOpen: Boolean
        get() = DataManager.instance.sharedPreferencesStorage.getBoolean("sinemalar.user.first.open", true)
        set(value) {
            DataManager.instance.sharedPreferencesStorage.save("sinemalar.user.first.open", value)
        }

    // Java-style accessors for the Kotlin callers written against them
    @JvmName("loggedIn") fun isLoggedIn() = isLoggedIn
    /**
     * Each wrapper gets its own JvmName so it does not clash with the JVM getter or setter
     * generated for the matching property.
     */
    @JvmName("userIdValue") fun getUserId() = userId
    @JvmName("accessTokenValue") fun getAccessToken() = accessToken
    @JvmName("deviceTokenValue") fun getDeviceToken() = deviceToken
    @JvmName("saveDeviceToken") fun setDeviceToken(value: String) { deviceToken = value }

    private fun logUser() {
        if (userId != -1 && accessToken != null) {
            isLoggedIn = true
        }
    }

    /**
     * If data.id is null, the !! throws after accessToken is already saved but before isLoggedIn
     * is set.
     */
    fun setUserData(data: Login) {
        accessToken = data.accessToken
        userId = data.id!!
        userAvatar = data.avatar
        username = data.username
        userLevel = data.level
        isLoggedIn = true
    }

    /**
     * The final assignment stores false under the key just removed, so the flag reads false
     * afterwards.
     */
    fun logoutUser() {
        DataManager.instance.sharedPreferencesStorage.remove("sinemalar.login.access.token")
        DataManager.instance.sharedPreferencesStorage.remove("sinemalar.user.logged.in")
        DataManager.instance.sharedPreferencesStorage.remove("sinemalar.user.id")
        DataManager.instance.sharedPreferencesStorage.remove("sinemalar.user.avatar")
        DataManager.instance.sharedPreferencesStorage.remove("sinemalar.user.username")
        isLoggedIn = false
    }
}
