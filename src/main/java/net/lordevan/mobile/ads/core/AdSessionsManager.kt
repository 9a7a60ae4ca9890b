package net.lordevan.mobile.ads.core

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import net.lordevan.mobile.ads.api.LogLevel
import net.lordevan.mobile.ads.data.models.Session
import net.lordevan.mobile.ads.data.storage.SharedPreferencesStorage

/**
 * Keeps the frequency-capping sessions of the app view response.
 *
 * A session has a duration in seconds ([Session.session]). When an ad of one of the session's zones
 * loads, the session starts; until its duration has passed, no other ad of those zones is loaded.
 * Start times are kept in the preferences, so a session survives a restart of the app.
 */
object AdSessionsManager {

    private val sessions = CopyOnWriteArrayList<Session>()

    /** session id -> start time in ms */
    private val startTimes = ConcurrentHashMap<String, Long>()

    /**
     * Replaces the known sessions with the given ones and restores their stored start times.
     */
    fun setSessions(newSessions: List<Session>) {
        sessions.clear()
        sessions.addAll(newSessions)
        restoreStoredSessions()
        DebugManager.printLog("AdSessionsManager: ${sessions.size} sessions set")
    }

    /**
     * Ids of the sessions that contain the zone; a zone id that is not a number is in no session.
     */
    fun getSessionIdsFor(zoneId: String): List<String> {
        val zone = zoneId.trim().toIntOrNull() ?: return emptyList()
        return sessions.filter { it.zones.contains(zone) }.map { it.id }
    }

    /**
     * True when no session of the given ids is still running; an empty list is always satisfied.
     */
    fun areSessionsSatisfiedFor(sessionIds: List<String>): Boolean {
        val now = System.currentTimeMillis()
        return sessionIds.all { id ->
            val session = sessions.firstOrNull { it.id == id } ?: return@all true
            val start = startTimes[id] ?: return@all true
            val running = now - start < session.session * SdkConstants.MS_TO_SECONDS
            session.isActive = running
            !running
        }
    }

    /**
     * Starts the given sessions now.
     */
    fun startSessionsFor(sessionIds: List<String>) {
        if (sessionIds.isEmpty()) return
        val now = System.currentTimeMillis()
        sessionIds.forEach { id ->
            startTimes[id] = now
            sessions.firstOrNull { it.id == id }?.isActive = true
        }
        storeSessions()
        DebugManager.printLog("AdSessionsManager: sessions started $sessionIds")
    }

    /**
     * Reads the stored start times of the known sessions.
     */
    fun restoreStoredSessions() {
        try {
            val storage = SharedPreferencesStorage.getInstance()
            val ids = storage.getString(SdkConstants.PREF_SESSION_IDS, "")
                ?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
            val times = storage.getString(SdkConstants.PREF_SESSION_TIMESTAMPS, "")
                ?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
            ids.zip(times).forEach { (id, time) ->
                time.toLongOrNull()?.let { startTimes[id] = it }
            }
        } catch (e: Exception) {
            DebugManager.printLog("AdSessionsManager: stored sessions not restored: ${e.message}", LogLevel.WARNING)
        }
    }

    private fun storeSessions() {
        try {
            val entries = startTimes.entries.toList()
            val storage = SharedPreferencesStorage.getInstance()
            storage.save(SdkConstants.PREF_SESSION_IDS, entries.joinToString(",") { it.key })
            storage.save(SdkConstants.PREF_SESSION_TIMESTAMPS, entries.joinToString(",") { it.value.toString() })
        } catch (e: Exception) {
            DebugManager.printLog("AdSessionsManager: sessions not stored: ${e.message}", LogLevel.WARNING)
        }
    }

    /**
     * Forgets every session and start time (not the stored ones).
     */
    fun clear() {
        sessions.clear()
        startTimes.clear()
    }
}
