/*
 * Fills the trailer info header from either a Movie or a Person. For a Movie, tapping the poster
 * or the title opens MovieDetailActivity with the movie id under the "id" extra. For a Person, it
 * only shows the text and the picture and sets no tap handlers.
 */
package com.briridex.sinemalar.pages.trailer.viewHolders

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutTrailerInfoBinding
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImage

class TrailerInfoViewHolder(private val binding: ItemLayoutTrailerInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        movie: Movie,
        activity: Activity
    ) {
        // Shows an empty title when the movie has no trailer.
        binding.movieTitle.text = movie.trailer?.title ?: ""
        binding.movieInfoTitle.text = movie.name
        // The rating is shown out of ten, so a rating of 7.5 becomes "7.5/10".
        binding.rating.text = "${movie.rating}/10"
        binding.moviePoster.loadImage(movie.image)
        binding.moviePoster.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    MovieDetailActivity::class.java
                ).putExtra("id", movie.id)
            )
        }
        binding.movieInfoTitle.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    MovieDetailActivity::class.java
                ).putExtra("id", movie.id)
            )
        }
    }

    fun bind(
        artist: Person,
        activity: Activity
    ) {
        // Expects at least one trailer and shows the first one's title; an empty list throws
        // IndexOutOfBoundsException.
        binding.movieTitle.text = artist.trailers[0].title
        binding.movieInfoTitle.text = artist.nameSurname
        binding.rating.text = "${artist.rating}/10"
        binding.moviePoster.loadImage(artist.picture)
    }
}
