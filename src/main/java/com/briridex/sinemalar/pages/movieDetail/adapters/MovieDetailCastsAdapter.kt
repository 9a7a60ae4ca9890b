/*
 * Shows a list of Cast entries, one MovieDetailCastItemViewHolder per entry, with each holder
 * binding its item against the given activity.
 */
package com.briridex.sinemalar.pages.movieDetail.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.databinding.ItemLayoutMovieDetailCastBinding
import com.briridex.sinemalar.pages.movieDetail.Cast
import com.briridex.sinemalar.pages.movieDetail.viewHolders.MovieDetailCastItemViewHolder

/**
 * The list is held by reference and never changed here. The row count follows its current size, so
 * edits made elsewhere need a notify call before they appear.
 */
class MovieDetailCastsAdapter(
    private var castObjects: ArrayList<Cast>,
    private var activity: Activity
) : RecyclerView.Adapter<MovieDetailCastItemViewHolder>() {


    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieDetailCastItemViewHolder {
        val view = ItemLayoutMovieDetailCastBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MovieDetailCastItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: MovieDetailCastItemViewHolder, position: Int) {
        val item = castObjects[position]
        holder.bind(item, activity)

    }

    override fun getItemCount(): Int {
        return castObjects.size
    }

}
