/*
 * Builds one items list that mixes content rows with DFPBannerManager rows. Banner rows are
 * created and bound here, and every other row's type, holder and binding go to
 * adRecyclerViewAdapterListener. Binding any row asks the first matching manager in
 * availableManagers to load an ad. When a manager reports READY it is placed into items and the
 * list redraws. adRecyclerViewAdapterListener must be set before the first layout pass.
 */
package com.briridex.ad.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.lordevan.mobile.ads.R
import net.lordevan.mobile.ads.managers.ad.AdStatusListener
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.viewHolders.DFPBannerViewHolder

class AdRecyclerViewAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdStatusListener {
    lateinit var adRecyclerViewAdapterListener: AdRecyclerViewAdapterListener
    var firstVisibleItemPosition: Int = 0
    var lastVisibleItemPosition: Int = 0

    var context: Context = context
    var items: ArrayList<Any> = ArrayList()
    /**
     * Reserved view type for banner rows; the listener's own view types must differ from it, or
     * onCreateViewHolder builds a banner holder for them.
     */
    var bannerAdItemTypeValue = -1

    var availableManagers = ArrayList<DFPBannerManager>()

    private fun loadAdForPosition(position: Int) {
        // Turns an adapter position into a content offset: with items [A, ad, B, C], position 3
        // gives 3 - 1 = 2.
        var itemInset = position - getAdCountBeforePosition(position)
        val adFor = getAdFor(itemInset)

        if (adFor != null) {
            val adPositionFor = getAdPositionFor(itemInset)

            // Loads only when the target slot does not already hold a banner, so rebinding a row
            // does not reload an ad that is already placed.
            if (items.size > adPositionFor && items[adPositionFor] !is DFPBannerManager) {
                adFor.listener = this
                adFor.loadBannerAd()
            }
        } else if (itemInset + 1 == items.size - getAdCountBeforePosition(items.size)) {
            // An ad placed right after the last content item
            itemInset += 1
            val nextAd = getAdFor(itemInset)

            if (nextAd != null && items.last() !is DFPBannerManager) {
                nextAd.listener = this
                nextAd.loadBannerAd()
            }
        }
    }

    /**
     * Bounds both at zero or below count as an unset range, so every position is reported visible.
     */
    internal fun isItemInVisibleRange(position: Int): Boolean {
        if (firstVisibleItemPosition <= 0 && lastVisibleItemPosition <= 0) {
            return true
        }

        return (firstVisibleItemPosition <= position) && (lastVisibleItemPosition >= position)
    }

    private fun getAdFor(position: Int): DFPBannerManager? {
        for (manager in availableManagers) {
            if (manager.isAvailableFor(position)) {
                return manager
            }
        }

        return null
    }

    /**
     * Adds the ads before the offset to get a list index; an index past the end becomes 0 for an
     * empty list, the last slot if that is an ad, or else the append position.
     */
    private fun getAdPositionFor(position: Int): Int {
        var pos = position + getAdCountBeforePosition(position)

        if (pos >= items.size) {
            if (items.size == 0) {
                pos = 0
            } else if (items.last() is DFPBannerManager) {
                pos = items.size - 1
            } else {
                pos = items.size
            }
        }

        return pos
    }

    private fun getAdCountBeforePosition(position: Int): Int {
        val size = items.size
        var count = 0

        for (i in 0 until size) {
            if (i < position && items[i] is DFPBannerManager) {
                count++
            }
        }

        return count
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        if (itemViewType == bannerAdItemTypeValue) {
            val view = LayoutInflater.from(context).inflate(R.layout.rcv_item_dfp_banner, parent, false)
            return DFPBannerViewHolder(view)
        }

        return adRecyclerViewAdapterListener.onCreateViewHolder(parent, itemViewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        loadAdForPosition(position)

        if (viewHolder is DFPBannerViewHolder) {
            viewHolder.setManager(items[position] as DFPBannerManager)
        } else {
            // The listener gets the raw adapter position, which counts ad rows, and must map it
            // back to its own data.
            adRecyclerViewAdapterListener.onBindViewHolder(viewHolder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (items[position] is DFPBannerManager) {
            return bannerAdItemTypeValue
        }

        return adRecyclerViewAdapterListener.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun DFPBannerStatusChanged(manager: DFPBannerManager) {
        if (manager.status === AdStatus.READY) {
            val position = getAdPositionFor(manager.bannerModel.adConstraints.position)

            if (items.size > position && items[position] is DFPBannerManager) {
                // An ad already at this index is replaced; otherwise the manager is inserted,
                // which shifts later rows, so the whole list is refreshed below.
                items[position] = manager
            } else {
                items.add(position, manager)
            }

            notifyDataSetChanged()
        }
    }
}
