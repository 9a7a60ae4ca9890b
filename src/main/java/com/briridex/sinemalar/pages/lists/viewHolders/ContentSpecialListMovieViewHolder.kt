/*
 * Binds one movie entry of a special list into a RecyclerView row. Fonts are set once at
 * construction. bind then fills the title, year, HTML description and two images, and wires four
 * views to report clicks. Every click sends the clicked view's id together with the movie id to
 * the same SpecialListActionClickListener, so the listener tells the actions apart only by view
 * id.
 */
package com.briridex.sinemalar.pages.lists.viewHolders

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutContentSpecialListMovieItemBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.pages.lists.SpecialListActionClickListener
import com.briridex.sinemalar.utils.HelperUtil
import com.briridex.sinemalar.utils.extensions.loadImage

class ContentSpecialListMovieViewHolder (private val binding : LayoutContentSpecialListMovieItemBinding)
    : RecyclerView.ViewHolder(binding.root) {
    /**
     * Typefaces do not depend on the item, so they are applied once per holder rather than on
     * every bind.
     */
    init {
        binding.textViewSpecialListTrailerItemTitle.setTypeface(FontManager.getInterFont(FontManager.TypeFaceType.BOLD))
        binding.textViewItemProduceYear.setTypeface(FontManager.getInterFont(FontManager.TypeFaceType.REGULAR))
    }


    fun bind( movieName: String,
              movieId: Int,
              produceYear: Int,
              description: String,
              poster: String,
              itemImage: String,
              activity: Activity,
              actionsClickListener: SpecialListActionClickListener){
        binding.textViewSpecialListTrailerItemTitle.text = movieName
        binding.textViewItemProduceYear.text=produceYear.toString()
        // The description goes through HelperUtil.setTextViewHTML with the activity and the "list"
        // argument, not straight into text.
        HelperUtil.setTextViewHTML(binding.textViewSpecialListItemDescription,description,activity,"list")
        binding.imageViewSpecialListItem.loadImage(itemImage)
        binding.imageViewMoviePoster.loadImage(poster)

        // Listeners are reassigned on every bind, so a recycled holder reports the newly bound
        // movieId instead of the one it showed before.
        binding.textViewSpecialListTrailerItemTitle.setOnClickListener { listener ->
            actionsClickListener.listActionClicked(binding.textViewSpecialListTrailerItemTitle.id, movieId)
        }
        binding.imageViewMoviePoster.setOnClickListener {listener->
            actionsClickListener.listActionClicked(binding.imageViewMoviePoster.id, movieId)
        }
        binding.imageViewAddToList.setOnClickListener {listener->
            actionsClickListener.listActionClicked(binding.imageViewAddToList.id, movieId)
        }
        binding.imageViewAnalyzeMovie.setOnClickListener {listener->
            actionsClickListener.listActionClicked(binding.imageViewAnalyzeMovie.id, movieId)
        }

    }
}
