/*
 * Shows a list of movies in a RecyclerView, one inflated row per movie, and calls the optional
 * load-more listener when the list is scrolled near its end. The list is held by reference and not
 * copied, so entries the owner adds to it appear once the adapter is notified.
 */
package com.briridex.sinemalar.pages.filmography.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.databinding.ItemFilmographyBinding
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.ViewModels.FilmographyLoadMoreListener
import com.briridex.sinemalar.pages.filmography.viewHolders.FilmographyItemViewHolder

class FilmographyAdapter(
    private val filmographyObjects: ArrayList<Movie>,
    var loadMoreListener: FilmographyLoadMoreListener? = null
) :
    RecyclerView.Adapter<FilmographyItemViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmographyItemViewHolder {
        return FilmographyItemViewHolder(
            ItemFilmographyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FilmographyItemViewHolder, position: Int) {
        holder.bind(filmographyObjects[position])
        // Ask for the next page when the second-to-last item is bound
        if (position == filmographyObjects.size - 2){
            // This fires again each time that position is rebound, such as after scrolling back.
            // With 10 items it is position 8, and a one-item list (target -1) never triggers it.
            loadMoreListener?.onLoadMore()
        }
    }

    override fun getItemCount(): Int {
        return filmographyObjects.size
    }
}
