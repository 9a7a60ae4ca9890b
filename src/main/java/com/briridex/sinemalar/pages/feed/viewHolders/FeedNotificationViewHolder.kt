/*
 * Binds a system notification feed entry: the shared header view's avatar is replaced by a fixed
 * notification icon and its action text by the notification's text. Tapping that text routes on
 * the notification type. It opens an artist, movie, news or content-list screen by id, or a
 * vertical list by kind, or it switches the initial screen's bottom tab. Types not matched do
 * nothing on tap.
 */
package com.briridex.sinemalar.pages.feed.viewHolders

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.databinding.LayoutFeedNotificationBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.Notification
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.pages.feed.FeedItem
import com.briridex.sinemalar.pages.lists.ContentListDetailActivity
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.pages.news.NewsDetailActivity
import com.briridex.sinemalar.pages.seeAll.VerticalListsActivity

class FeedNotificationViewHolder(private val binding: LayoutFeedNotificationBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on every bind before the listener is attached, so a tap reads the notification of the
     * item currently bound.
     */
    private lateinit var notification: Notification

    init {
        binding.textViewNotificationAgo.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
    }

    fun bind(feedItem: FeedItem, activity: Activity) {
        // feedItem.content must be a Notification here, otherwise this cast throws.
        notification = feedItem.content as Notification
        // The header's inner binding is changed directly, instead of going through setFeedItem as
        // the other feed entries do.
        binding.feedItemHeaderView.binding.imageViewAvatar.setImageResource(R.drawable.ic_notification_feed)
        binding.feedItemHeaderView.binding.textViewAction.text = (feedItem.content as Notification).text
        binding.textViewNotificationAgo.text = feedItem.ago

        binding.feedItemHeaderView.binding.textViewAction.setOnClickListener {
            // The mainPage case only has an effect when the host activity is an InitialActivity
            // with a bound bottom navigation; it selects the search tab.
            when (notification.type) {
                "artist" -> {
                    activity.startActivity(Intent(activity, ArtistDetailActivity::class.java).apply {
                        putExtra("id", notification.contentId)
                    })
                }
                "movie" -> {
                    activity.startActivity(Intent(activity, MovieDetailActivity::class.java).apply {
                        putExtra("id", notification.contentId)
                    })
                }
                "news" -> {
                    activity.startActivity(Intent(activity, NewsDetailActivity::class.java).apply {
                        putExtra("id", notification.contentId)
                    })
                }
                "onTheaters" -> {
                    // Both list kinds open the same screen and differ only in the type extra.
                    activity.startActivity(Intent(activity, VerticalListsActivity::class.java).apply {
                        putExtra("type", "onTheaters")
                    })
                }
                "upcoming" -> {
                    activity.startActivity(Intent(activity, VerticalListsActivity::class.java).apply {
                        putExtra("type", "upcoming")
                    })
                }
                "mainPage" -> {
                    (activity as? InitialActivity)?.binding?.bottomNavigationView?.selectedItemId = R.id.action_search
                }
                "list" -> {
                    // A content id of zero opens nothing.
                    if (notification.contentId != 0) {
                        activity.startActivity(Intent(activity, ContentListDetailActivity::class.java).apply {
                            putExtra("contentListId", notification.contentId)
                        })
                    }
                }
            }
        }
    }
}
