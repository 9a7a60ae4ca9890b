/*
 * Shows one movie card with poster, name, year text, original name and actor list, and opens the
 * movie detail screen for the movie's id when tapped.
 */
package com.briridex.sinemalar.pages.search.viewHolders

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemSearchMovieVerticalCardBinding
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class SearchMovieItemViewHolder(private val binding: ItemSearchMovieVerticalCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(movie: Movie, activity: Activity) {

        // Every field is overwritten on each bind, so nothing from a previously bound movie stays
        // on a recycled card.
        binding.imageViewPoster.loadImageRounded(movie.image, 4f)
        binding.movieName.text = movie.name
        binding.moviePublishYear.text = movie.pubDateStr
        binding.originalName.text = movie.originalName

        binding.textViewActors.text = movie.actorList

        // The listener captures this movie, replacing the one set by any earlier bind.
        binding.root.setOnClickListener {
            activity.startActivity(
                Intent(activity, MovieDetailActivity::class.java)
                    .putExtra("id", movie.id)
            )
        }
    }
}
