/*
 * Binds a text-only artist header row showing the name and up to three job titles, localized and
 * joined with commas. It follows the same job-formatting rules as the image header but sets no
 * click listeners.
 */
package com.briridex.sinemalar.pages.artistDetail

import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemLayoutArtistDetailNoImageBinding

class ArtistDetailNoImageViewHolder(private val binding: ItemLayoutArtistDetailNoImageBinding) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(imageViewHolderItem: NoImageViewHolderItem) {

        binding.textViewArtistName.text = imageViewHolderItem.name
        // A list of five job keys shows only its first three; lists of two or fewer pass through
        // whole.
        if (imageViewHolderItem.artistJobs.size > 2) {
            binding.textViewTitleArtist.text = getArtistJobs(imageViewHolderItem.artistJobs.take(3).toCollection(ArrayList()))
        } else {
            binding.textViewTitleArtist.text = getArtistJobs(imageViewHolderItem.artistJobs)
        }
    }

    /**
     * Unrecognised keys become empty strings yet still get separators, so actor followed by an
     * unknown key gives the actor title followed by a comma and a space.
     */
    private fun getArtistJobs(artistJobs: ArrayList<String>): String {
        return artistJobs
            .filterNotNull()
            .joinToString(", ") { getLocalizedJobName(it) }
    }

    /**
     * Matching is exact and case-sensitive, and the text comes from the item view's resources.
     */
    fun getLocalizedJobName(job: String): String {
        return when (job) {
            "actor" -> itemView.context.resources.getString(R.string.txt_title_actor_filmography)
            "bookWriter" -> itemView.context.resources.getString(R.string.txt_title_book_writer_filmography)
            "director" -> itemView.context.resources.getString(R.string.txt_title_director_filmography)
            "cinematographer" -> itemView.context.resources.getString(R.string.txt_title_cinematographer_filmography)
            "composer" -> itemView.context.resources.getString(R.string.txt_title_composer_filmography)
            "producer" -> itemView.context.resources.getString(R.string.txt_title_producer_filmography)
            "voiceActor" -> itemView.context.resources.getString(R.string.txt_title_voice_actor_filmography)
            "writer" -> itemView.context.resources.getString(R.string.txt_title_writer_filmography)
            else -> ""
        }
    }
}
