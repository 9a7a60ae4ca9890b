/*
 * Fills one cast card with a round photo, the person's name split over two lines, and their job
 * title. Tapping the card logs the selection to analytics and then opens the artist detail screen
 * for that person.
 */
package com.briridex.sinemalar.pages.movieDetail.viewHolders

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutMovieDetailCastBinding
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.pages.movieDetail.Cast
import com.briridex.sinemalar.utils.extensions.loadImageCircle

class MovieDetailCastItemViewHolder(
    private val binding: ItemLayoutMovieDetailCastBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(person: Cast, activity: Activity) {
        binding.imageViewPerson.loadImageCircle(person.image)

        // Shows the first two name parts on separate lines
        person.nameSurname.split(" ").also { surnames ->
            if (surnames.size > 1)
                // For example, "Ali Veli Can" shows as "Ali" over "Veli", so any parts after the
                // second are dropped. A name with no space is shown unchanged.
                binding.textViewPersonName.text = surnames[0] + " \n" + surnames[1]
            else
                binding.textViewPersonName.text = person.nameSurname
        }

        binding.textViewPersonJob.text = person.title

        binding.root.setOnClickListener {
            FirebaseAnalyticsManager.instance.logSelectContent(
                "movie",
                "cast_item"
            )
            // The person's id is passed to the artist screen as the "id" extra.
            activity.startActivity(
                Intent(activity, ArtistDetailActivity::class.java).putExtra(
                    "id", person.id
                )
            )
        }
    }
}
