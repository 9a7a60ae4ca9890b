/*
 * Hosts a horizontal row of artist cards inside one search result row, built from the list passed
 * to bind.
 */
package com.briridex.sinemalar.pages.search.viewHolders

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutSearchArtistResultsBinding
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.pages.search.adapters.SearchResultArtistsAdapter

class SearchArtistResultsViewHolder(private val binding: LayoutSearchArtistResultsBinding) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var artistResultsAdapter: SearchResultArtistsAdapter

    fun bind(artists: ArrayList<Person>, activity: Activity) {

        // Each bind builds a new adapter and layout manager, so a recycled holder shows the new
        // list. The lateinit field is set here before anything reads it.
        artistResultsAdapter = SearchResultArtistsAdapter(artists, activity)
        binding.searchArtistsResultRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = artistResultsAdapter
        }
    }
}
