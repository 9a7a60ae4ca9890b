/*
 * Binds the banner view held by a DFPBannerManager into this row's bannerHolderView container,
 * detaching it from any earlier parent first.
 */
package net.lordevan.mobile.ads.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import net.lordevan.mobile.ads.R
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager

class DFPBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  METHODS   //////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun setManager(manager: DFPBannerManager) {
        // An Android View can have only one parent, and addView throws if the banner is still
        // attached elsewhere, such as in another recycled row, so it is detached first.
        if (manager.getBanner()!!.parent != null) (manager.getBanner()!!.parent as ViewGroup).removeView(manager.getBanner())
        manager.adIsVisible()
        // Clears any banner this recycled row showed before, so the holder ends up with exactly
        // one banner.
        itemView.findViewById<RelativeLayout>(R.id.bannerHolderView).removeAllViews()
        itemView.findViewById<RelativeLayout>(R.id.bannerHolderView).addView(manager.getBanner())
    }
}
