/*
 * Fills one person row in a list with a rounded picture, the name and a date line, and opens the
 * artist detail screen when the row is tapped.
 */
package com.briridex.sinemalar.pages.lists.viewHolders

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.LayoutContentArtistListItemBinding
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class ContentListArtistItemsViewHolder(private val binding: LayoutContentArtistListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(artist: Person, activity: Activity){
        binding.imageViewArtist.loadImageRounded(artist.picture, radius = 4f)
        binding.textViewArtistName.text = artist.nameSurname
        // A non-blank death date gives "birthday - deathDate" with no age; otherwise the line ends
        // with the age and the txt_age string, so a living person reads as birthday, dash, age,
        // label.
        if (artist.deathDate.isNotBlank()) {
            binding.textViewArtistAge.text =
                "${artist.birthday} - ${artist.deathDate}"
        } else {
            binding.textViewArtistAge.text =
                "${artist.birthday} - ${artist.age} ${activity.resources.getString(R.string.txt_age)}"
        }

        binding.root.setOnClickListener {
            val intent = Intent(activity, ArtistDetailActivity::class.java)
            // The artist id travels under the key "id", so the detail screen must read that same
            // key.
            intent.putExtra("id",artist.id)
            activity.startActivity(intent)
        }
    }
}
