/*
 * Shows one platform's name as a row in the platforms bottom sheet.
 */
package com.briridex.sinemalar.pages.movieDetail.viewHolders

import android.app.Activity
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutItemPlatformBottomSheetBinding
import com.briridex.sinemalar.models.Platform

class MoviePlatformBottomSheetViewHolder(private val binding: LayoutItemPlatformBottomSheetBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(platform: Platform, activity: Activity) {
        binding.textViewTitlePlatform.text = platform.name
        // Every bind forces the text colour to white, which overrides any colour set in the
        // layout.
        binding.textViewTitlePlatform.setTextColor(Color.parseColor("#FFFFFF"))

    }

}
