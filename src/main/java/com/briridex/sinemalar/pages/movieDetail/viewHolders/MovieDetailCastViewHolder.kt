/*
 * Binds a row that holds a horizontally scrolling list of cast cards, and hands the cast list and
 * the activity to a cast adapter.
 */
package com.briridex.sinemalar.pages.movieDetail.viewHolders

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutMovieDetailCastsBinding
import com.briridex.sinemalar.pages.movieDetail.Cast
import com.briridex.sinemalar.pages.movieDetail.adapters.MovieDetailCastsAdapter

class MovieDetailCastViewHolder(
    private val binding: ItemLayoutMovieDetailCastsBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(castObjects: ArrayList<Cast>, activity: Activity) {
        // Every bind creates a new adapter and a new layout manager, so rebinding a recycled row
        // replaces its previous list completely.
        val adapter = MovieDetailCastsAdapter(castObjects, activity)
        binding.recyclerViewMovieCasts.apply {
            layoutManager = LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL, false
            )
            this.adapter = adapter
        }
    }
}
