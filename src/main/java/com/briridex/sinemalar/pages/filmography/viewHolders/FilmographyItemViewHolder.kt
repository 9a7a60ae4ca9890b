/*
 * Fills one movie row with its name, actors and a rounded poster. Tapping the row opens the movie
 * detail screen for that movie, passing its id under the "id" extra.
 */
package com.briridex.sinemalar.pages.filmography.viewHolders

import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.databinding.ItemFilmographyBinding
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class FilmographyItemViewHolder(private val binding: ItemFilmographyBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(movie: Movie) {
        binding.movieName.text = movie.name
        // actorsList is preferred, and actorList is used only when actorsList is null.
        binding.textViewActors.text = movie.actorsList ?: movie.actorList
        with(binding){
            imageViewPoster.loadImageRounded(movie.image,4f)
            // Each bind replaces the listener, so a recycled row opens the movie it currently
            // shows.
            binding.root.setOnClickListener {
                binding.root.context.startActivity(
                    Intent(binding.root.context,MovieDetailActivity::class.java)
                        .putExtra("id",movie.id)
                )
            }
        }

    }
}
