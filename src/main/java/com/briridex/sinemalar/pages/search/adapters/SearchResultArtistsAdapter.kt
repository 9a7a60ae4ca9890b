/*
 * Feeds a list of Person entries into a RecyclerView, one vertical card per entry. Each created
 * holder is filled by SearchArtistItemViewHolder.bind with the entry at its position and with the
 * activity used to open detail screens.
 */
package com.briridex.sinemalar.pages.search.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemSearchVerticalCardBinding
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.pages.search.viewHolders.SearchArtistItemViewHolder

class SearchResultArtistsAdapter(
    private val artists: ArrayList<Person>,
    private val activity: Activity
) : RecyclerView.Adapter<SearchArtistItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchArtistItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return SearchArtistItemViewHolder(ItemSearchVerticalCardBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: SearchArtistItemViewHolder, position: Int) {
        holder.bind(artists[position], activity)
    }

    override fun getItemCount(): Int = artists.size
}
