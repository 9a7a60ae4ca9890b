/*
 * Binds a comment feed entry. The shared content card shows the commented News, Movie, Person or
 * Theatre, and below it sits the comment text. A read-more button appears only when that text runs
 * past three lines after layout. Each bind hides the button and shows the rating block before the
 * per-type branch adjusts them, since the holder may carry state from a prior item.
 */
package com.briridex.sinemalar.pages.feed.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutFeedCommentBinding
import com.briridex.sinemalar.databinding.LayoutFeedContentViewBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.Theatre
import com.briridex.sinemalar.pages.feed.FeedItem
import com.briridex.sinemalar.pages.news.models.News
import com.briridex.sinemalar.utils.extensions.loadImage

class FeedActionCommentViewHolder(
    private val binding: LayoutFeedCommentBinding,
    private val feedContentBinding: LayoutFeedContentViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Typefaces are set once per holder, not per bind, since they do not depend on the item.
     */
    init {
        binding.textViewComment.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewReadMore.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewAgo.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
    }

    fun bind(feedItem: FeedItem) {
        binding.textViewReadMore.visibility = View.GONE
        feedContentBinding.relativeLayoutProgressBar.visibility = View.VISIBLE

        binding.feedItemHeaderView.setFeedItem(feedItem)
        // News hides the rating block; Theatre leaves it as set above, visible.
        feedItem.content.let { data ->
            when (data) {
                is News -> {
                    feedContentBinding.relativeLayoutProgressBar.visibility = View.INVISIBLE

                    feedContentBinding.imageViewItemContent.loadImage(data.image)
                    feedContentBinding.textViewAddedItemTitle.text = data.title
                }
                is Movie -> {
                    feedContentBinding.relativeLayoutProgressBar.visibility = View.VISIBLE

                    feedContentBinding.imageViewItemContent.loadImage(data.image)
                    feedContentBinding.textViewAddedItemTitle.text = data.name
                    feedContentBinding.textViewAddedItemSecondTitle.text = data.originalName
                }
                is Person -> {
                    feedContentBinding.relativeLayoutProgressBar.visibility = View.VISIBLE

                    feedContentBinding.imageViewItemContent.loadImage(data.picture)
                    feedContentBinding.textViewAddedItemTitle.text = data.nameSurname
                }
                is Theatre -> {
                    feedContentBinding.imageViewItemContent.loadImage(data.logo)
                    feedContentBinding.textViewAddedItemTitle.text = data.name
                    feedContentBinding.textViewAddedItemSecondTitle.text = data.city
                }
            }
        }

        // secondaryContent must be a non-null String for comment items, otherwise this cast
        // throws.
        binding.textViewComment.text = feedItem.secondaryContent as String
        // Line count is only known after layout, so check it in a posted runnable
        binding.textViewComment.post {
            // Example: a comment wrapped to four lines shows the button; three or fewer keep it
            // hidden.
            if(binding.textViewComment.lineCount > 3) {
                binding.textViewReadMore.visibility = View.VISIBLE
            }
        }

        binding.textViewReadMore.setOnClickListener {
            // The button hides itself after toggling the comment view once, so it offers no way
            // back from here.
            binding.textViewComment.toggle()
            binding.textViewReadMore.visibility = View.GONE
        }

        binding.textViewAgo.text = feedItem.ago
    }
}
