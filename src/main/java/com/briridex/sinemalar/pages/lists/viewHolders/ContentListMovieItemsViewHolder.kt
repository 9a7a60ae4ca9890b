/*
 * Binds one movie row of a list: the poster, the name, the production year and the summary. Fonts
 * are set once when the holder is created. Taps on four views (title, poster, add-to-list and
 * analyze) all go to one listener. Each call passes the tapped view's id and the movie id, and the
 * listener picks the action from them.
 */
package com.briridex.sinemalar.pages.lists.viewHolders

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutContentMovieListItemBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.pages.lists.SpecialListActionClickListener
import com.briridex.sinemalar.utils.extensions.loadImage

class ContentListMovieItemsViewHolder(private val binding: LayoutContentMovieListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Typefaces do not depend on the item, so they are set once per holder rather than on every
     * bind.
     */
    init {
        binding.textViewSpecialListTrailerItemTitle.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        binding.textViewItemProduceYear.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewMovieSummary.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
    }

    fun bind(movie: Movie, activity: Activity, actionsClickListener: SpecialListActionClickListener){
        binding.imageViewMoviePoster.loadImage(movie.image)
        binding.textViewSpecialListTrailerItemTitle.text = movie.name
        binding.textViewItemProduceYear.text = movie.produceYear.toString()
        binding.textViewMovieSummary.text = movie.summary

        // The movie id is captured at bind time and each rebind replaces these handlers, so a
        // recycled row always reports its current movie; the view id is what tells the listener
        // which action was tapped.
        binding.textViewSpecialListTrailerItemTitle.setOnClickListener {
            actionsClickListener.listActionClicked(binding.textViewSpecialListTrailerItemTitle.id,movie.id)
        }

        binding.imageViewMoviePoster.setOnClickListener {
            actionsClickListener.listActionClicked(binding.imageViewMoviePoster.id,movie.id)
        }

        binding.imageViewAddToList.setOnClickListener {
            actionsClickListener.listActionClicked(binding.imageViewAddToList.id,movie.id)
        }

        binding.imageViewAnalyzeMovie.setOnClickListener {
            actionsClickListener.listActionClicked(binding.imageViewAnalyzeMovie.id,movie.id)
        }
    }
}
