/*
 * Shows one movie of the weekly list in a row: name, formatted publish year, original name, actors
 * and a rounded image. The actors text comes from one of two fields on Movie. A tap opens the
 * movie detail screen.
 */
package com.briridex.sinemalar.pages.seeAll.weeklyMovies

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutWeeklyMovieBinding
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class WeeklyMoviesItemViewHolder(
    private val binding: ItemLayoutWeeklyMovieBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A tap opens the movie detail screen with the movie under the "id" extra.
     */
    fun bind(movie: Movie, activity: Activity) {
        binding.textViewMovieName.text = movie.name
        binding.textViewMoviePublishYear.text = movie.pubDateFormatted
        binding.textViewOriginalName.text = movie.originalName
        binding.textViewMovieActors.text = movie.actorsList
        // actorsList is used when present. When it is null, actorList overwrites the text set just
        // above, so in that case the view is written twice.
        if (movie.actorsList == null) {
            binding.textViewMovieActors.text = movie.actorList
        }

        binding.imageViewMovie.loadImageRounded(movie.image, 4f)

        binding.root.setOnClickListener {
            activity.startActivity(Intent(activity, MovieDetailActivity::class.java).putExtra("id", movie.id))
        }
    }
}
