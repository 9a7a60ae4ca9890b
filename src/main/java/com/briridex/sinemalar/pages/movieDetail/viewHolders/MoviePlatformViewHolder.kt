/*
 * Shows one Platform's app image through the loadImage extension and sets the platform name as the
 * image's content description, which screen readers announce.
 */
package com.briridex.sinemalar.pages.movieDetail.viewHolders

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutItemPlatformBinding
import com.briridex.sinemalar.models.Platform
import com.briridex.sinemalar.utils.extensions.loadImage

class MoviePlatformViewHolder(private val binding: LayoutItemPlatformBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(platform: Platform, activity: Activity) {
        binding.imageViewPlatform.loadImage(platform.appImage)
        binding.imageViewPlatform.contentDescription = platform.name
    }

}
