/*
 * Turns each Platform into a MoviePlatformBottomSheetViewHolder built on the bottom-sheet item
 * binding and bound with the activity. It follows the same one-layout pattern as
 * MoviePlatformsAdapter.
 */
package com.briridex.sinemalar.pages.movieDetail.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.databinding.LayoutItemPlatformBottomSheetBinding
import com.briridex.sinemalar.models.Platform
import com.briridex.sinemalar.pages.movieDetail.viewHolders.MoviePlatformBottomSheetViewHolder

/**
 * The adapter never changes the list it is given, so the row count is platforms.size at each call.
 * If the caller mutates a backing list, it must notify the adapter itself.
 */
class MoviePlatformsBottomSheetAdapter(
    private val platforms: List<Platform>,
    private val activity: Activity
) : RecyclerView.Adapter<MoviePlatformBottomSheetViewHolder>() {

    /**
     * viewType is ignored because every row inflates the same layout, unattached, with the
     * parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviePlatformBottomSheetViewHolder {
        val binding = LayoutItemPlatformBottomSheetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MoviePlatformBottomSheetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MoviePlatformBottomSheetViewHolder, position: Int) {
        val platform = platforms[position]
        holder.bind(platform, activity)
    }

    override fun getItemCount(): Int = platforms.size
}
