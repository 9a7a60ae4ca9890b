/*
 * Wraps another RecyclerView adapter and mixes banner ads in among its rows. The items list holds
 * the merged order: an ordinary row is the Int 1 that RecyclerViewAdPlacer fills in, and an ad is
 * its DFPBannerManager, so a row index is turned back into a wrapped-adapter index by subtracting
 * the ads before it. Binding a row may start an ad load. When that manager reports back through
 * DFPBannerStatusChanged, it is inserted into items or replaces an ad already there.
 * originalAdapter must be set before the RecyclerView queries this adapter.
 */
package com.briridex.ad.adPlacers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.doubleclick.PublisherAdView

import net.lordevan.mobile.ads.R
import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.managers.ad.AdStatusListener
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.viewHolders.DFPBannerViewHolder

internal class RecyclerViewAdPlacerAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdStatusListener {

    //region ******** Variables  ********

    private var availableManagers: ArrayList<DFPBannerManager> = arrayListOf()

    lateinit var originalAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    /**
     * Categories passed to every display check and to the manager lookup; the default is "*".
     */
    var adCategories: ArrayList<String> = arrayListOf("*")
    var items: ArrayList<Any> = arrayListOf()
    /**
     * View type returned for ad rows, and matched in onCreateViewHolder to inflate the banner
     * holder.
     */
    var bannerAdItemTypeValue = -999
    //endregion

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == bannerAdItemTypeValue) {
            return DFPBannerViewHolder(LayoutInflater.from(context).inflate(R.layout.rcv_item_dfp_banner, parent, false))
        } else {
            originalAdapter.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // Runs before binding, so scrolling near an ad slot can start that ad's load.
        loadAvailableAdFor(position)

        if (viewHolder is DFPBannerViewHolder && items[position] is DFPBannerManager) {
            viewHolder.setManager(items[position] as DFPBannerManager)
        } else {
            // The wrapped adapter gets its own index, e.g. items [1, ad, 1] at position 2 becomes
            // 1.
            originalAdapter.onBindViewHolder(viewHolder, getOriginalPositionOf(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is DFPBannerManager) {
            bannerAdItemTypeValue
        } else {
            originalAdapter.getItemViewType(getOriginalPositionOf(position))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(newItems: ArrayList<Any>) {
        if (!EMASettings.getInstance().isAdsDisabled() && newItems.size != 0) {
            // Each ready ad is put into newItems at the index it held before; going in ascending
            // order keeps later ads aligned. E.g. old [1, ad, 1, 1] with newItems [1, 1, 1] gives
            // [1, ad, 1, 1].
            for (i in 0..(items.size - 1)) {
                val adManager = items[i] as? DFPBannerManager
                val visibleAd: PublisherAdView? = adManager?.getBanner()
                if (adManager != null && visibleAd != null) {

                    if (adManager.isDisplayAvailable(adCategories, AdStatus.READY)) {
                        if (newItems.size > i) {
                            newItems.add(i, adManager)
                        } else if (newItems.size == i) {
                            newItems.add(adManager)
                        }
                    } else {
                        //Ad is not available for the current situation
                        adManager.adIsInvisible()

                        // Detaches the banner view from its old row.
                        if (visibleAd.parent != null) {
                            (visibleAd.parent as ViewGroup).removeView(visibleAd as View)
                            this.notifyDataSetChanged()
                        }
                    }
                }
            }

            // Refreshes the candidates before the new items take over.
            getAvailableAds()
            items = newItems
        } else {
            // Ads are disabled or there are no items
            items = newItems
            this.notifyDataSetChanged()
        }
    }

    fun notifyDataSetChangedWithAds(newItems: ArrayList<Any>) {
        updateItems(newItems)
        this.notifyDataSetChanged()
    }

    fun getAvailableAds() {
        if (EMASettings.getInstance().isAdsDisabled()) {
            availableManagers = arrayListOf()
        } else {
            availableManagers = EMAManager.getInstance().getBannerManagersForAdPlacer(adCategories, AdType.DFP_BANNER, availableManagers)
        }
    }

    private fun loadAvailableAdFor(position: Int) {
        if (EMASettings.getInstance().isAdsDisabled()) {
            return
        }

        // The break lets at most one load start per bind. Checking position + 1 starts a load one
        // row before its slot. A FAILED manager is retried whatever is at this position; an
        // UNDEFINED one only when this row is not already an ad.
        for (adManager in availableManagers) {
            //Validate ad position availability
            if (adManager.isAvailableFor(position) || adManager.isAvailableFor(position + 1)) {
                //Validate ad banner object
                if ((items[position] !is DFPBannerManager && adManager.getStatus() == AdStatus.UNDEFINED) || adManager.getStatus() == AdStatus.FAILED) {
                    // Makes DFPBannerStatusChanged on this adapter the listener for the load.
                    adManager.setListener(this)
                    adManager.loadBannerAd()
                    break
                }
            }
        }
    }

    //AdStatusListener
    override fun DFPBannerStatusChanged(manager: DFPBannerManager) {
        super.DFPBannerStatusChanged(manager)

        // Managers that cannot be shown for adCategories are ignored.
        if (!manager.isDisplayAvailable(adCategories)) {
            return
        }

        // The constraint position counts wrapped-adapter rows; getAdPositionFor turns it into an
        // index in items.
        val position = getAdPositionFor(manager.getBannerModel().adConstraints.position)
        if (manager.getStatus() == AdStatus.FAILED) {
            manager.adIsVisible()
        } else {
            // An ad already in that slot is replaced in place; otherwise the manager is inserted
            // and later rows shift down.
            if (items.size > position) {
                if (items[position] is DFPBannerManager) {
                    items[position] = manager as Any
                    notifyItemChanged(position)
                } else {
                    items.add(position, manager as Any)
                    notifyItemInserted(position)
                }
            } else {
                // getAdPositionFor returns at most items.size, so this add appends.
                items.add(position, manager as Any)
                notifyItemInserted(position)
            }
        }
    }

    //Recyclerview observer to update ad states
    fun resetAds() {
        getAvailableAds()
        // The full rebind runs loadAvailableAdFor again for each bound row.
        this.notifyDataSetChanged()
    }

    fun hideBanners() {
        // While ads stay enabled, only the candidate list is refreshed and placed banners remain.
        if (!EMASettings.getInstance().isAdsDisabled()) {
            getAvailableAds()
        } else {
            val positions = ArrayList<Int>()

            for (i in 0..(items.size - 1)) {
                if (items[i] is DFPBannerManager) {
                    positions.add(i)
                }
            }

            // Removing from the highest index first keeps the other indexes valid, e.g. ads at 1
            // and 3 go as 3, then 1.
            positions.reverse()

            for (i in positions) {
                items.removeAt(i)
            }

            availableManagers = arrayListOf()
            this.notifyDataSetChanged()
        }
    }

    //Get original adapter item position
    private fun getOriginalPositionOf(position: Int): Int {
        return position - getAdCountBefore(position)
    }

    //Get ad count added to the original Adapter
    fun getAdCountBefore(position: Int): Int {
        // Counts ads at indexes below position; a position at or past the end counts every ad.
        // E.g. [1, ad, 1, ad, 1] at position 3 gives 1.
        return (0..(items.size - 1)).takeWhile { it != position }.filter { items[it] is DFPBannerManager }.count()
    }

    //Get position of ad from the given position in the original Adapter
    private fun getAdPositionFor(position: Int): Int {
        // E.g. items [1, ad, 1, 1] at position 2 gives 2 + 1 = 3.
        var adPosition = position + getAdCountBefore(position)
        // Slots past the end are clamped: an empty list gives 0, a trailing ad gives its index so
        // it gets replaced, and otherwise the ad goes at the end.
        if (adPosition >= items.size) {
            if (items.size == 0) {
                adPosition = 0
            } else if (items.last() is DFPBannerManager) {
                adPosition = items.size - 1
            } else {
                adPosition = items.size
            }
        }

        return adPosition
    }

}
