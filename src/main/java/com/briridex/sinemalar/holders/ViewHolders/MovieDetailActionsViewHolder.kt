/*
 * Shows the action row on a movie's detail page: follow, add-to-list and a see-seances area, which
 * becomes a subscribe prompt for films not yet released. Click listeners are attached once when
 * the holder is built. Each bind stores the item and redraws the buttons from its flags, and every
 * click is sent to the item's listener together with the binding so that code can change these
 * views directly.
 */
package com.briridex.sinemalar.holders.ViewHolders

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.LayoutItemMovieDetailActionsBinding
import com.briridex.sinemalar.pages.movieDetail.viewModels.MovieDetailActionsItem

class MovieDetailActionsViewHolder(
    private val binding: LayoutItemMovieDetailActionsBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private lateinit var movie: MovieDetailActionsItem
    /**
     * Taken from the inflated layout at construction, before any bind. The add-to-list button can
     * go back to these defaults after a row showed the "added" state.
     */
    private val defaultAddToListText: CharSequence = binding.textViewTitleAddToList.text
    /**
     * Holds the relative compound drawables in start, top, end, bottom order, which is the order
     * they are passed back in below.
     */
    private val defaultAddToListDrawables = binding.textViewTitleAddToList.compoundDrawablesRelative

    /**
     * Listeners exist before the first bind, which is why onClick checks that the item is
     * initialized.
     */
    init {
        with(binding) {
            textViewTitleFollow.setOnClickListener(this@MovieDetailActionsViewHolder)
            textViewTitleAddToList.setOnClickListener(this@MovieDetailActionsViewHolder)
            imageViewArrowSeeSeances.setOnClickListener(this@MovieDetailActionsViewHolder)
            textViewSeeSeances.setOnClickListener(this@MovieDetailActionsViewHolder)
            linearLayoutSeeSeances.setOnClickListener(this@MovieDetailActionsViewHolder)
        }
    }

    fun bind(movie: MovieDetailActionsItem, activity: Activity) {

        // "past" and "not-specified" hide the whole see-seances area. "future" turns it into a
        // subscribe prompt. Any other value leaves the area as inflated.
        if (movie.ontheater != "past" && movie.ontheater != "not-specified") {
            if (movie.ontheater == "future") {
                // gösterime girmemiş filmse takibe al butonları visible olsun
                if (movie.subscribed!!) {
                    binding.textViewSeeSeances.alpha = 0.5f
                } else {
                    binding.textViewSeeSeances.alpha = 1.0f
                }

                binding.imageViewArrowSeeSeances.visibility = View.GONE
                binding.textViewSeeSeances.text = itemView.resources.getString(R.string.txt_title_subscribe_feature_film)
                binding.textViewSeeSeances.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_when_on_theaters
                    ), null, null, null
                )
                binding.textViewMovieReleaseDate.visibility = View.VISIBLE
                // A future film with no release date hides the date view that was just shown.
                if (movie.releaseDate != null) {
                    binding.textViewMovieReleaseDate.text =  movie.releaseDate
                } else {
                    binding.textViewMovieReleaseDate.visibility = View.GONE
                }
            }
        } else {
            binding.linearLayoutSeeSeances.visibility = View.GONE
        }

        // A premium subscription turns the follow button into a black-text cancel button.
        // Otherwise it is the white-text follow button.
        if (movie.isPremiumSubscribed) {
            binding.textViewTitleFollow.setBackgroundResource(R.drawable.background_rounded_subscribed_movie)
            binding.textViewTitleFollow.setTextColor(Color.BLACK)
            binding.textViewTitleFollow.text =
                itemView.resources.getString(R.string.txt_cancel_subscription)
        } else {
            binding.textViewTitleFollow.setBackgroundResource(R.drawable.background_rounded_movie_detail_actions)
            binding.textViewTitleFollow.setTextColor(Color.WHITE)
            binding.textViewTitleFollow.text = itemView.resources.getString(R.string.txt_follow)
        }

        this.movie = movie
        // When the watch-list flag is null, the add-to-list button is left unchanged. When it is
        // set, the favorites and user-list flags must be non-null too. Any one being true shows
        // the added state: watch list false with favorites true still shows it.
        if (movie.isAddedToWatchList != null) {
            if (movie.isAddedToWatchList!! || movie.isAddedToFavorites!! || movie.isAddedToUsersList!!) {
                binding.textViewTitleAddToList.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(itemView.context,
                        R.drawable.ic_added_to_list), null, null, null)
                binding.textViewTitleAddToList.text = itemView.resources.getString(R.string.txt_info_added_to_list)
            } else {
                binding.textViewTitleAddToList.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    defaultAddToListDrawables[0], defaultAddToListDrawables[1],
                    defaultAddToListDrawables[2], defaultAddToListDrawables[3])
                binding.textViewTitleAddToList.text = defaultAddToListText
            }
        }
    }

    override fun onClick(view: View) {
        // A click that arrives before any bind does nothing. A null listener also makes every
        // branch a no-op.
        if (this::movie.isInitialized) {
            when (view.id) {
                R.id.textViewTitleAddToList -> this.movie.listener?.movieDetailActionsClicked(
                    R.id.textViewTitleAddToList, movie, binding
                )
                R.id.textViewTitleFollow -> this.movie.listener?.movieDetailActionsClicked(
                    R.id.textViewTitleFollow, movie, binding
                )
                R.id.textViewSeeSeances -> this.movie.listener?.movieDetailActionsClicked(
                    R.id.textViewSeeSeances, movie, binding
                )
                R.id.imageViewArrowSeeSeances -> this.movie.listener?.movieDetailActionsClicked(
                    R.id.imageViewArrowSeeSeances, movie, binding
                )
                R.id.linearLayoutSeeSeances -> this.movie.listener?.movieDetailActionsClicked(
                    R.id.linearLayoutSeeSeances, movie, binding
                )
            }
        }
    }

}
