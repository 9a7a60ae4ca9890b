/*
 * Open base class: an AdStatusListener holding an optional status listener and an internal ad
 * manager.
 */
package net.lordevan.mobile.ads.managers.display

import net.lordevan.mobile.ads.managers.ad.AdManager
import net.lordevan.mobile.ads.managers.ad.AdStatusListener

open class AdDisplayManager : AdStatusListener {

    var listener: AdStatusListener? = null

    internal var adManager: AdManager? = null
}
