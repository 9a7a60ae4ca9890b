package com.briridex.sinemalar

import com.briridex.sinemalar.models.City

object Constant {

    private const val API_VERSION = "5"

    val API_URL = "https://www.sinemalar.com/api/v$API_VERSION/"
    const val IMAGE_CORNER_RADIUS_RATIO = 4f

    /**
     * Builds a new City on every read, so a caller changing it does not affect others.
     */
    val defaultCity: City
        get() {
            val city = City()
            city.setName("İstanbul Avrupa")
            city.setId(164)
            return city
        }
    @JvmName("obtainDefaultCity") fun getDefaultCity() = defaultCity


    /**
     * The one setting for every fixed host: the system property `sinemalar.server` (e.g. a
     * stand-in server on this machine) takes the place of the given URL's scheme and host.
     */
    fun serverUrl(url: String): String {
        val server = System.getProperty("sinemalar.server") ?: return url
        return server.trimEnd('/') + url.replaceFirst(Regex("^[a-z]+://[^/]+"), "")
    }

    val ACTIVITY_RESULT_CITY = 0
    val ACTIVITY_RESULT_DATE = 3
}
