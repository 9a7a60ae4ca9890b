/*
 * Fills one artist card and makes the whole card open the artist detail screen.
 */
package com.briridex.sinemalar.pages.search.viewHolders

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemSearchVerticalCardBinding
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class SearchArtistItemViewHolder(private val binding: ItemSearchVerticalCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(artist: Person, activity: Activity) {
        binding.imageViewVerticalCard.loadImageRounded(artist.picture, 4f)
        // The name is split on single spaces. With two or more parts only the first two show, one
        // per line, so "A B C" becomes "A" over "B". A null or single-word name falls to the else
        // branch and is shown unchanged.
        val artistName = artist.nameSurname?.split(" ")
        if ((artistName?.count() ?: 0) > 1)
            binding.textViewVerticalCardTitle.text = artistName?.get(0) + "\n" + artistName?.get(1)
        else binding.textViewVerticalCardTitle.text = artist.nameSurname

        // The listener is replaced on every bind, so a recycled card opens the artist it shows
        // now.
        binding.root.setOnClickListener {
            activity.startActivity(
                Intent(activity, ArtistDetailActivity::class.java)
                    .putExtra("id", artist.id)
            )
        }
    }
}
