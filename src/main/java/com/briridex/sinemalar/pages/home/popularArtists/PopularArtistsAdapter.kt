/*
 * Feeds PopularArtistsViewModel items to PopularArtistViewHolder rows, passing the activity along
 * so each row can start the detail screen.
 */
package com.briridex.sinemalar.pages.home.popularArtists

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutItemPopularArtistsBinding

/**
 * Keeps the caller's list itself, not a copy, so changes to it appear only after a notify call.
 */
class PopularArtistsAdapter(
    private var popularArtists: ArrayList<PopularArtistsViewModel>,
    private var activity: Activity
) :
    RecyclerView.Adapter<PopularArtistViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularArtistViewHolder {
        val binding = LayoutItemPopularArtistsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PopularArtistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PopularArtistViewHolder, position: Int) {
        holder.bind(popularArtists[position], activity)
    }


    override fun getItemCount(): Int {
        return popularArtists.size
    }

}
