/*
 * Fills one row of a born-today artist list from a Person and makes a tap open that artist's
 * detail screen. bind gets the hosting Activity, which supplies the localized age word and starts
 * the detail screen.
 */
package com.briridex.sinemalar.pages.seeAll.bornToday

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemLayoutBornTodayBinding
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class BornTodayItemViewHolder(
    private val binding: ItemLayoutBornTodayBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(artist: Person, activity: Activity) {
        binding.imageViewArtist.loadImageRounded(artist.picture, 4f)
        binding.textViewArtistName.text = artist.nameSurname
        // A non-blank death date shows the life span as the birthday and the death date. Otherwise
        // the row shows the birthday, then the age, then the localized age word.
        if (artist.deathDate.isNotBlank()) {
            binding.textViewArtistAge.text = "${artist.birthday} - ${artist.deathDate}"
        } else {
            binding.textViewArtistAge.text = "${artist.birthday} - ${artist.age} ${activity.resources.getString(R.string.txt_age)}"
        }

        // The artist's id goes under the "id" extra, which is how the detail screen finds the
        // artist.
        binding.root.setOnClickListener {
            activity.startActivity(
                Intent(activity, ArtistDetailActivity::class.java)
                    .putExtra("id", artist.id)
            )
        }
    }
}
