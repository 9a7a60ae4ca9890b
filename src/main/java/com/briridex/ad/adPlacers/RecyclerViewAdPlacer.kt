package com.briridex.ad.adPlacers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager
import net.lordevan.mobile.ads.miscellaneous.EMAAdBroadcastType

/**
 * Wraps a RecyclerView's adapter so banner ads can sit between its rows. Callers keep original
 * positions and send change notifications through this class.
 */
internal open class RecyclerViewAdPlacer(private val context: Context) : LifecycleObserver {

    private var adPlacerAdapter: RecyclerViewAdPlacerAdapter = RecyclerViewAdPlacerAdapter(context)

    private var firstVisibleItemPosition = 0
    private var lastVisibleItemPosition = 0

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        //App in background
        EMASettings.getInstance().setAppInBackground(true)

        // Only banner entries react; placeholder rows are skipped.
        for (i in 0 until adPlacerAdapter.items.size) {
            if (adPlacerAdapter.items[i] is DFPBannerManager) {
                (adPlacerAdapter.items[i] as DFPBannerManager).adIsInvisible()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        //App in foreground
        EMASettings.getInstance().setAppInBackground(false)
    }

    fun setAdCategories(adCategories: ArrayList<String>) {
        adPlacerAdapter.adCategories = adCategories
    }

    /**
     * Initialise the RecyclerViewAdPlacer
     */
    fun setRecyclerView(recyclerView: RecyclerView) {
        // The RecyclerView must already have an adapter; a null adapter throws here. It is kept so
        // its rows can still be delegated to after the swap below.
        adPlacerAdapter.originalAdapter = recyclerView.adapter!! as RecyclerView.Adapter<RecyclerView.ViewHolder>

        //set items
        adPlacerAdapter.items = Array<Any>(adPlacerAdapter.originalAdapter.itemCount) { 1 }
                .toCollection(ArrayList())

        // items holds one placeholder 1 per original row and must be filled before the swap, so
        // the first layout sees the right count.
        recyclerView.adapter = adPlacerAdapter
        setOnScrollListener(recyclerView)
    }

    /**
     * Used to track the RecyclerView's first and last visible items
     */
    private fun setOnScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager: RecyclerView.LayoutManager = recyclerView.layoutManager ?: return
                // Only LinearLayoutManager and its subclasses update the range. With any other
                // layout manager both bounds stay 0, and every row then counts as visible.
                if (layoutManager is LinearLayoutManager) {
                    firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                }
            }
        })
    }

    /**
     * Call this method when the RecycerView is visible so adPlacerAdapter refreshes the visible ads
     */
    fun recyclerViewIsVisible() {

        val broadcastManager = LocalBroadcastManager.getInstance(context)
        // One receiver serves both actions, so the single unregisterReceiver call in
        // recyclerViewIsInvisible removes both registrations.
        broadcastManager.registerReceiver(broadcastReceiver, IntentFilter(EMAAdBroadcastType.ADS_READY_FOR_DISPLAY.name))
        broadcastManager.registerReceiver(broadcastReceiver, IntentFilter(EMAAdBroadcastType.HIDE_ADS.name))

        //track application forground background
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Only banners inside the last tracked scroll range are told they are visible.
        for (i in 0 until adPlacerAdapter.items.size) {
            if (adPlacerAdapter.items[i] is DFPBannerManager && isItemInVisibleRange(i)) {
                (adPlacerAdapter.items[i] as DFPBannerManager).adIsVisible()
            }
        }
    }

    /**
     * Call this method when the RecycerView is NOT visible so adPlacerAdapter knows that visible ads
     * should not be refreshed
     */
    fun recyclerViewIsInvisible() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)

        // Every banner is refreshed and then marked invisible, whether or not it was on screen.
        for (i in 0 until adPlacerAdapter.items.size) {
            if (adPlacerAdapter.items[i] is DFPBannerManager) {
                (adPlacerAdapter.items[i] as? DFPBannerManager)?.refreshBanner()
            }
            (adPlacerAdapter.items[i] as? DFPBannerManager)?.adIsInvisible()
        }
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == EMAAdBroadcastType.ADS_READY_FOR_DISPLAY.name) {
                adPlacerAdapter.resetAds()
            } else if (intent.action == EMAAdBroadcastType.HIDE_ADS.name) {
                adPlacerAdapter.hideBanners()
            }
        }
    }

    private fun isItemInVisibleRange(position: Int): Boolean {
        // Both bounds at or below 0 means no range has been recorded yet, or the list was empty
        // and -1 was reported. Every position then counts as visible.
        return if (firstVisibleItemPosition <= 0 && lastVisibleItemPosition <= 0) {
            true
        } else position in firstVisibleItemPosition..lastVisibleItemPosition
    }

    /**
     * Call this method instead of your RecyclerView's "getItemAtPosition" or "getItem" method to get the original item
     */
    fun getOriginalPosition(position: Int): Int {
        // With items [row, ad, row, row], position 3 has one ad before it, so original position 2.
        return position - adPlacerAdapter.getAdCountBefore(position)
    }

    /*
     * *****************************************************************************************************************
     * RecyclerView item mutation methods
     * *****************************************************************************************************************
     */

    /**
     * Call this method instead of your RecyclerView's adapter notifyDataSetChanged method
     */
    fun notifyDataSetChanged() {
        // Rebuilt as placeholders only; ads that are still ready are reinserted by the adapter at
        // their former indices.
        val updatedItems = Array<Any>(adPlacerAdapter.originalAdapter.itemCount) { 1 }
                .toCollection(ArrayList())

        adPlacerAdapter.notifyDataSetChangedWithAds(updatedItems)
    }

    /**
     * Call this method instead of your RecyclerView's adapter notifyItemRemoved method
     * @param position Index of the item that will be removed.
     */
    fun notifyItemRemoved(position: Int) {
        // Maps to the index of that original row among items. With items [row, ad, row, row],
        // position 2 maps to 3.
        val itemPosition = getItemPosition(position)
        // items and the notification must change together, or the item count and RecyclerView
        // disagree.
        adPlacerAdapter.items.removeAt(itemPosition)
        adPlacerAdapter.notifyItemRemoved(itemPosition)
    }

    /**
     * Call this method instead of your RecyclerView's adapter notifyItemChanged method
     * @param position Index of the item that will be changed.
     */
    fun notifyItemChanged(position: Int) {
        val itemPosition = getItemPosition(position)
        adPlacerAdapter.notifyItemChanged(itemPosition)
    }

    private fun getItemPosition(position: Int): Int {
        var rowsSeen = 0
        for (i in 0 until adPlacerAdapter.items.size) {
            if (adPlacerAdapter.items[i] == 1) {
                if (rowsSeen == position) return i
                rowsSeen++
            }
        }
        return position + adPlacerAdapter.getAdCountBefore(position)
    }

}
