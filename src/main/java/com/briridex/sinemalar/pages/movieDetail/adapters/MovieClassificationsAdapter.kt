/*
 * Shows a list of content-rating images, one for each ContentRatings entry in the list it is
 * given. onCreateViewHolder inflates a fresh item binding, and onBindViewHolder passes the entry
 * at that position to the holder, which loads the entry's image into its view.
 */
package com.briridex.sinemalar.pages.movieDetail.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemMovieClassificationBinding
import com.briridex.sinemalar.models.ContentRatings
import com.briridex.sinemalar.utils.extensions.loadImage

/**
 * The list is read by position and size on each bind, so any later change to it must be reported
 * to the adapter.
 */
class MovieClassificationsAdapter(
    private val classificationsObjects: ArrayList<ContentRatings>,
    private val context: Context) :
    RecyclerView.Adapter<MovieClassificationsAdapter.MovieClassificationsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieClassificationsAdapter.MovieClassificationsViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val view = ItemMovieClassificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MovieClassificationsViewHolder(view)
    }

    override fun onBindViewHolder(holder: MovieClassificationsAdapter.MovieClassificationsViewHolder, position: Int) {
        val item = classificationsObjects[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        // An empty list shows no items.
        return classificationsObjects.size
    }

    inner class MovieClassificationsViewHolder(private val binding: ItemMovieClassificationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContentRatings) {
            binding.apply {
                imageViewMovieClassification.loadImage(item.image)
            }
        }
    }
}
