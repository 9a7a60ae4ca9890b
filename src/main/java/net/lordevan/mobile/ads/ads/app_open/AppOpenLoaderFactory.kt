package net.lordevan.mobile.ads.ads.app_open

import android.content.Context
import net.lordevan.mobile.ads.ads.app_open.loaders.GoogleAppOpenLoader
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit

/**
 * Picks the [AppOpenLoader] for an ad unit: every non-blank id is served by Google; a blank id is
 * unsupported (null).
 */
internal object AppOpenLoaderFactory {

    fun create(context: Context, adUnit: EmpowerAdUnit): AppOpenLoader? {
        if (adUnit.id.isBlank()) return null
        return GoogleAppOpenLoader(context)
    }
}
