/*
 * Shows one popular artist. init sets the semibold font once, since it does not vary per item.
 * bind loads the image, sets the name and makes the whole row open ArtistDetailActivity.
 */
package com.briridex.sinemalar.pages.home.popularArtists

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutItemPopularArtistsBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImage

class PopularArtistViewHolder(private val binding: LayoutItemPopularArtistsBinding) :
    RecyclerView.ViewHolder(binding.root) {


    init {
        binding.textViewArtistNameSurname.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.SEMIBOLD)

    }

    fun bind(artist: PopularArtistsViewModel, activity: Activity) {
        binding.imageViewAvatar.loadImage(artist.image)
        binding.textViewArtistNameSurname.text = artist.nameSurname
        // The listener is replaced on every bind and captures this artist, so a recycled row opens
        // the artist it now shows, sent as the "id" extra.
        binding.root.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    ArtistDetailActivity::class.java
                ).putExtra("id", artist.id)
            )
        }
    }

}
