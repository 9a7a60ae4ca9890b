/*
 * Shows a row of eight platform title labels that act as a single-choice filter. The init block
 * gives every label the regular Inter typeface once per holder, and bind installs the click
 * handlers. Each click first moves the rounded highlight background to the clicked label, then
 * reports that label's text to the listener. The selection lives only in the labels' backgrounds,
 * since the holder keeps no selected index.
 */
package com.briridex.sinemalar.holders

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemLayoutPlatformContentsTitleBinding
import com.briridex.sinemalar.holders.ViewHolderInterfaces.PlatformTitleSelectListener
import com.briridex.sinemalar.managers.FontManager

class StreamPlatformsContentsTitleViewHolder(private val binding: ItemLayoutPlatformContentsTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Every loop below walks this list, so a label left out of it gets no font, no click handler
     * and no highlight clearing.
     */
    private val platformTitleViews: List<AppCompatTextView> = listOf(
        binding.textViewPlatformTitleNetflix,
        binding.textViewPlatformTitleAmazonPrime,
        binding.textViewPlatformTitleBein,
        binding.textViewPlatformTitleBlu,
        binding.textViewPlatformTitleMubi,
        binding.textViewPlatformTitleDisney,
        binding.textViewPlatformTitleAppleTVPlus,
        binding.textViewPlatformTitleTvPlus
    )

    init {
        for (view in platformTitleViews) {
            view.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        }
    }

    fun bind(platformTitleSelectListener: PlatformTitleSelectListener) {
        for (view in platformTitleViews) {
            view.setOnClickListener {
                clearAllBackgroundsExcept(view)
                platformTitleSelectListener.platformClicked(view.text.toString())
            }
        }
    }

    private fun clearAllBackgroundsExcept(selectedView: TextView) {
        for (view in platformTitleViews) {
            // Resource id 0 removes the background, so after any click only the clicked label
            // carries the highlight drawable.
            if (view != selectedView) {
                view.setBackgroundResource(0)
            } else {
                view.setBackgroundResource(R.drawable.background_rounded_corners_platform_filter)
            }
        }
    }
}
