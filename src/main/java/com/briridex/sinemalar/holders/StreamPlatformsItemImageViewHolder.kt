/*
 * Draws one platform logo and marks whether it is selected. Selected items show the indicator over
 * a fully opaque image, and unselected items hide the indicator and draw the logo at half opacity.
 */
package com.briridex.sinemalar.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutItemPlatformsBinding
import com.briridex.sinemalar.models.ViewModels.PlatformsViewHolderItem
import com.briridex.sinemalar.utils.extensions.loadImage

class StreamPlatformsItemImageViewHolder(val binding: LayoutItemPlatformsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(platform: PlatformsViewHolderItem) {
        if (platform.isSelected) {
            binding.platformsIndicatorView.visibility = View.VISIBLE
            binding.imageViewPlatform.alpha = 1.0f
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected
            // items stay the same size.
            binding.platformsIndicatorView.visibility = View.INVISIBLE
            binding.imageViewPlatform.alpha = 0.5f
        }
        binding.imageViewPlatform.loadImage(platform.platformImage)
    }
}
