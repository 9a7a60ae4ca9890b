/*
 * Renders a friend-request feed entry: the elapsed-time label gets a regular Inter typeface once
 * at creation, and each bind passes the item to the header view and shows its ago text.
 */
package com.briridex.sinemalar.pages.feed.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutFeedAcceptFriendRequestBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.pages.feed.FeedItem

class FeedAcceptFriendRequestViewHolder(private val binding: LayoutFeedAcceptFriendRequestBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.textViewAgo.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
    }

    fun bind(feedItem: FeedItem) {
        binding.feedItemHeaderView.setFeedItem(feedItem)
        binding.textViewAgo.text = feedItem.ago
    }
}
