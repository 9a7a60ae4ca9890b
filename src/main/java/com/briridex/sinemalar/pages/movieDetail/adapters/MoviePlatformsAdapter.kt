/*
 * Binds a list of Platform entries to rows of the platform item layout, one
 * MoviePlatformViewHolder per entry, each bound with the activity.
 */
package com.briridex.sinemalar.pages.movieDetail.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.databinding.LayoutItemPlatformBinding
import com.briridex.sinemalar.models.Platform
import com.briridex.sinemalar.pages.movieDetail.viewHolders.MoviePlatformViewHolder

class MoviePlatformsAdapter(
    private val platforms: List<Platform>,
    private val activity: Activity
) : RecyclerView.Adapter<MoviePlatformViewHolder>() {

    /**
     * One layout serves all rows, so viewType is unused. The binding is inflated with the parent's
     * context but not attached, which leaves RecyclerView to add it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviePlatformViewHolder {
        val binding = LayoutItemPlatformBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MoviePlatformViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MoviePlatformViewHolder, position: Int) {
        val platform = platforms[position]
        holder.bind(platform, activity)
    }

    override fun getItemCount(): Int = platforms.size
}
