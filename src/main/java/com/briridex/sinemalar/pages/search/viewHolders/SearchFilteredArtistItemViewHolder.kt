/*
 * Binds one artist row in a filtered search list: picture, name, the text from getMoviesList, and
 * a tap that opens the artist detail screen with the artist's id.
 */
package com.briridex.sinemalar.pages.search.viewHolders

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutSearchArtistItemBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class SearchFilteredArtistItemViewHolder(private val binding: LayoutSearchArtistItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Typefaces are set once per holder here because they do not vary by item, so bind only
     * changes content.
     */
    init {
        binding.textViewArtistName.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        binding.textViewArtistMovies.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
    }

    fun bind(artist: Person, activity: Activity) {
        binding.imageViewArtist.loadImageRounded(artist.picture, 4f)

        binding.textViewArtistName.text = artist.nameSurname
        binding.textViewArtistMovies.text = artist.getMoviesList()

        // Set on each bind so a recycled row opens the artist it currently shows.
        binding.root.setOnClickListener {
            activity.startActivity(
                Intent(activity, ArtistDetailActivity::class.java)
                    .putExtra("id", artist.id)
            )
        }

    }
}
