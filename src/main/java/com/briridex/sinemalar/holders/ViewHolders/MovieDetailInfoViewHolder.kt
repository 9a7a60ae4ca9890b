/*
 * Fills the movie info row with a rounded poster and an expandable summary. Tapping the poster
 * opens a full-screen poster screen. The expand arrow and shadow are hidden when there is nothing
 * to expand, and the arrow is hidden after the summary is opened.
 */
package com.briridex.sinemalar.holders.ViewHolders

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemMovieDetailInfoBinding
import com.briridex.sinemalar.pages.movieDetail.FullScreenPosterActivity
import com.briridex.sinemalar.pages.movieDetail.viewModels.MovieDetailInfoViewHolderItem
import com.briridex.sinemalar.utils.extensions.loadImageRounded
import com.briridex.sinemalar.R

class MovieDetailInfoViewHolder(
    private val binding: ItemMovieDetailInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These views are found by id inside the binding's root instead of through binding fields.
     */
    private val imageViewMovieDetailPoster: ImageView =
        itemView.findViewById<ImageView>(R.id.imageViewMovieDetailPoster)
    private val expandableTextViewShadowMovie: View = itemView.findViewById<View>(R.id.expandableTextViewShadow)
    private val imageViewExpand: ImageView = itemView.findViewById<ImageView>(R.id.imageViewExpandMovieSummary)

    fun bind(movieDetailInfoViewHolderItem: MovieDetailInfoViewHolderItem, activity: Activity) {
        imageViewMovieDetailPoster.loadImageRounded(movieDetailInfoViewHolderItem.poster, 4f)

        // The poster URL goes in the "poster" extra of an explicit intent to the full-screen
        // poster activity.
        imageViewMovieDetailPoster.setOnClickListener { view ->
            val intent = Intent(itemView.context, FullScreenPosterActivity::class.java)
            intent.putExtra("poster",movieDetailInfoViewHolderItem.poster)
            itemView.context.startActivity(intent)
        }

        binding.textViewMovieSummary.text = movieDetailInfoViewHolderItem.info
        // The line count is known only after layout, so the check runs in a posted runnable. A
        // summary shorter than three lines hides both the arrow and the shadow.
        binding.textViewMovieSummary.post {
            if (binding.textViewMovieSummary.lineCount < 3) {
                imageViewExpand.visibility = View.GONE
                expandableTextViewShadowMovie.visibility = View.GONE
            }
        }

        // This runs at once, before the posted check, so a non-empty summary first shows the
        // arrow, and the check may hide it again afterwards.
        if (movieDetailInfoViewHolderItem.info.isEmpty()) {
            imageViewExpand.visibility = View.GONE
        } else {
            imageViewExpand.visibility = View.VISIBLE
        }

        // After toggling, the summary is expanded outright if it is still not expanded. The arrow
        // and shadow are then hidden, so expanding happens only once.
        imageViewExpand.setOnClickListener { view ->
            binding.textViewMovieSummary.toggle()
            expandableTextViewShadowMovie.visibility = View.GONE
            if (!binding.textViewMovieSummary.isExpanded) {
                binding.textViewMovieSummary.expand()
                imageViewExpand.visibility = View.GONE
            }
        }
    }

}
