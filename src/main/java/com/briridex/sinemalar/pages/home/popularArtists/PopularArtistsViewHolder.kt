/*
 * Hosts the horizontal popular-artists strip inside an outer list. bind builds a
 * PopularArtistsAdapter over the given list and attaches it with a horizontal, non-reversed
 * LinearLayoutManager.
 */
package com.briridex.sinemalar.pages.home.popularArtists

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutPopularArtistsBinding

class PopularArtistsViewHolder(private val binding: LayoutPopularArtistsBinding) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(popularArtists: ArrayList<PopularArtistsViewModel>, activity: Activity) {
        // The adapter and the layout manager are created anew on each bind, replacing whatever an
        // earlier bind attached.
        val adapter =
            PopularArtistsAdapter(popularArtists, activity)
        binding.recyclerViewPopularArtists.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        binding.recyclerViewPopularArtists.adapter = adapter
    }

}
