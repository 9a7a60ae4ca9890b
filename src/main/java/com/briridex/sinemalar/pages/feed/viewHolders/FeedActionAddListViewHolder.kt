/*
 * Binds an add-to-list feed entry, whose content may be a Movie, a Person or a Theatre, into a
 * card layout that the comment entry also uses. Each bind first resets the visibilities a previous
 * bind may have changed. It then fills the image, the titles, the rating bar or release date, and
 * a click target for each content type. The header and the elapsed-time text come from the second
 * binding, while the holder's item view is the content card's root. The activity passed to bind is
 * the one used to start detail screens.
 */
package com.briridex.sinemalar.pages.feed.viewHolders

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutFeedAddToListBinding
import com.briridex.sinemalar.databinding.LayoutFeedContentViewBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.Theatre
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.pages.feed.FeedItem
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.pages.theaters.TheaterDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class FeedActionAddListViewHolder(
        private val feedContentViewBinding: LayoutFeedContentViewBinding,
        private val feedAddToListBinding: LayoutFeedAddToListBinding
) : RecyclerView.ViewHolder(feedContentViewBinding.root) {

    init {
        feedAddToListBinding.textViewAgo.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
    }

    fun bind(feedItem: FeedItem, activity: Activity) {
        // Holders are recycled, so these two defaults undo an earlier bind that showed a release
        // date or hid the rating; the branches below then change only what differs.
        feedContentViewBinding.relativeLayoutFutureMovieReleaseDate.visibility = View.INVISIBLE
        feedContentViewBinding.relativeLayoutProgressBar.visibility = View.VISIBLE

        feedAddToListBinding.feedItemHeaderView.setFeedItem(feedItem)
        feedItem.content.let { data ->
            when (data) {
                is Movie -> {
                    feedContentViewBinding.imageViewItemContent.loadImageRounded(data.image, 4.0f)
                    feedContentViewBinding.textViewAddedItemTitle.text = data.name
                    feedContentViewBinding.textViewAddedItemSecondTitle.text = data.originalName

                    // Any ontheaters value besides these four matches no branch, so neither the
                    // rating nor the release date is filled.
                    when (data.ontheaters) {
                        "now",
                        "past",
                        "not-specified" -> {
                            // A rating of zero or less hides the rating block instead of showing
                            // an empty bar.
                            if (data.rating > 0) {
                                // The animated setProgress overload exists only from API 24; older
                                // devices set progress directly.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    feedContentViewBinding.progressBarMovieDetail.setProgress(data.rating.toInt(), true)
                                } else {
                                    feedContentViewBinding.progressBarMovieDetail.progress = data.rating.toInt()
                                }
                                // Example: a rating of 7.46 gives progress 7, since toInt
                                // truncates, and the label "7.5"; format uses the default locale,
                                // so its decimal separator may differ.
                                feedContentViewBinding.textViewMovieDetailProgressBar.text = String.format("%.1f", data.rating)
                            } else {
                                feedContentViewBinding.relativeLayoutProgressBar.visibility = View.INVISIBLE
                            }
                        }
                        "future" -> {
                            // Upcoming movies show their publication date in place of a rating.
                            feedContentViewBinding.relativeLayoutFutureMovieReleaseDate.visibility = View.VISIBLE
                            feedContentViewBinding.relativeLayoutProgressBar.visibility = View.INVISIBLE

                            feedContentViewBinding.textViewFutureMovieReleaseDate.text = data.pubDate
                        }
                    }

                    // Movies are clickable whatever their rating, opening the detail screen with
                    // the movie id.
                    feedContentViewBinding.relativeLayoutAddedItem.setOnClickListener {
                        activity.startActivity(Intent(activity, MovieDetailActivity::class.java).apply {
                            putExtra("id", data.id)
                        })
                    }
                }
                is Person -> {
                    feedContentViewBinding.imageViewItemContent.loadImageRounded(data.picture, 4.0f)
                    feedContentViewBinding.textViewAddedItemTitle.text = data.nameSurname
                    // Cleared so a reused view does not keep an earlier item's second title.
                    feedContentViewBinding.textViewAddedItemSecondTitle.text = ""

                    if (data.rating > 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            feedContentViewBinding.progressBarMovieDetail.setProgress(data.rating.toInt(), true)
                        } else {
                            feedContentViewBinding.progressBarMovieDetail.progress = data.rating.toInt()
                        }
                        feedContentViewBinding.textViewMovieDetailProgressBar.text = String.format("%.1f", data.rating)

                        // A person only opens the artist screen when rated above zero.
                        feedContentViewBinding.relativeLayoutAddedItem.setOnClickListener {
                            activity.startActivity(Intent(activity, ArtistDetailActivity::class.java).apply {
                                putExtra("id", data.id)
                            })
                        }
                    } else {
                        feedContentViewBinding.relativeLayoutProgressBar.visibility = View.INVISIBLE
                        // Removing the listener stops a recycled view from opening an earlier
                        // item's screen.
                        feedContentViewBinding.relativeLayoutAddedItem.setOnClickListener(null)
                    }
                }
                is Theatre -> {
                    feedContentViewBinding.imageViewItemContent.loadImageRounded(data.logo, 4.0f)
                    feedContentViewBinding.textViewAddedItemTitle.text = data.name
                    feedContentViewBinding.textViewAddedItemSecondTitle.text = data.city
                    // Theatres carry no rating here, so the block is hidden.
                    feedContentViewBinding.relativeLayoutProgressBar.visibility = View.INVISIBLE

                    feedContentViewBinding.relativeLayoutAddedItem.setOnClickListener {
                        activity.startActivity(Intent(activity, TheaterDetailActivity::class.java).apply {
                            putExtra("id", data.id)
                        })
                    }
                }
            }
        }

        feedAddToListBinding.textViewAgo.text = feedItem.ago
    }
}
