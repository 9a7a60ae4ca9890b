/*
 * A RecyclerView that mixes the caller's items with DFP banner managers through its
 * AdRecyclerViewAdapter. On each scroll it reports the first and last visible positions to the
 * adapter. setItems puts back the banners already in the list at their old indexes. If none match,
 * it asks EMAManager for available managers and builds new ones from the parsed banner ads,
 * repeating a banner every postOrder items when the model allows it.
 */
package net.lordevan.mobile.ads.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briridex.ad.adapters.AdRecyclerViewAdapter

import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.models.programmatic.DFPBannerViewModel

class AdRecyclerView(context: Context, attrs: AttributeSet): RecyclerView(context, attrs) {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  VARIABLES   ////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    val adRecyclerViewAdapter: AdRecyclerViewAdapter
    /**
     * The category list passed to every availability check; setItems and getAvailableAds read it,
     * so changes take effect on the next setItems call.
     */
    var adCategories: ArrayList<String> = arrayListOf("*")

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  INITIALIZER   //////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    init {
        adRecyclerViewAdapter = AdRecyclerViewAdapter(context)
        adapter = adRecyclerViewAdapter
        clipToPadding = false
        // Adds 60 px below the content; with clipToPadding off, rows scroll through that padding
        // instead of being cut at it, leaving space after the last item.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + 60)
        setOnScrollListener()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  METHODS   //////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    //region ()setOnScrollListener -> Void
    private fun setOnScrollListener() {
        addOnScrollListener(object: RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                //>> Track visible item range
                if (layoutManager == null || layoutManager !is LinearLayoutManager) return
                val layoutManager = layoutManager as LinearLayoutManager
                adRecyclerViewAdapter.setFirstVisibleItemPosition(layoutManager.findFirstVisibleItemPosition())
                adRecyclerViewAdapter.setLastVisibleItemPosition(layoutManager.findLastVisibleItemPosition())
            }
        })
    }
    //endregion

    //region ()setItems(items: ArrayList<Any>) -> Void
    fun setItems(items: ArrayList<Any>) {
        var bannerPositions = hashMapOf<Int, DFPBannerManager>()

        for (i in 0 until adRecyclerViewAdapter.getItems().size) {
            val item = adRecyclerViewAdapter.getItems()[i]
            // Remembers each current banner by its index, for example a banner at index 3 is
            // stored under key 3, but only if it still matches adCategories.
            if (item is DFPBannerManager && item.getBannerModel().getAdConstraints().isAvailableForCategoryGroup(adCategories)) bannerPositions[i] = item
        }

        //>> Re-insert existing banners at their previous positions
        for ((key, value) in bannerPositions) {
            // An index equal to the new size appends the banner; a larger one drops it, so with 3
            // new items a banner remembered at 5 is lost.
            if (items.size > key) items.add(key, value)
            else if (items.size == key) items.add(value)
        }

        //>> Set items
        adRecyclerViewAdapter.setItems(arrayListOf())
        adRecyclerViewAdapter.setItems(items)

        //>> Get available ads
        if (bannerPositions.isEmpty()) getAvailableAds()

        adRecyclerViewAdapter.notifyDataSetChanged()
    }
    //endregion

    //region ()getAvailableAds -> Void
    private fun getAvailableAds() {
        // Starts the adapter's available list from EMAManager; addBanner below appends to this
        // same list.
        adRecyclerViewAdapter.setAvailableManagers(EMAManager.getInstance().getBannerManagersForAdPlacer(adCategories, AdType.DFP_BANNER, arrayListOf()))

        //>> Banner
        for (adModel in EMAManager.getInstance().getParsedAds()) {
            if (adModel !is DFPBannerViewModel) continue
            // Sticky banners are left out of the list.
            if (adModel.getAdConstraints().getType() == AdType.DFP_STICKY) continue

            //>> Add banners
            if (adModel.getAdConstraints().isAvailableForCategoryGroup(adCategories)) addBanner(adModel)
        }
    }
    //endregion

    //region ()addBanner(banner: DFPBannerViewModel, offset: Int = 0) -> Void
    private fun addBanner(banner: DFPBannerViewModel, offset: Int = 0) {
        val manager = DFPBannerManager(banner)
        // An offset of 0, the default on the first call, keeps the model's own position; repeats
        // pass the computed position.
        if (offset > 0) manager.getBannerModel().getAdConstraints().setPosition(offset)
        adRecyclerViewAdapter.getAvailableManagers().add(manager)

        //>> Repeat
        if (banner.getAdConstraints().getPositionRepeat()) {
            // The next slot is position plus postOrder, for example 4 + 5 = 9, then 14, and so on.
            // It recurses while the slot does not pass the item count that setItems has just given
            // the adapter.
            val position = manager.getBannerModel().getAdConstraints().getPosition() + manager.getBannerModel().getAdConstraints().getPostOrder()
            if (position <= adRecyclerViewAdapter.getItems().size) addBanner(banner, position)
        }
    }
    //endregion
}
