/*
 * Shows a mixed feed list in a RecyclerView. String entries become header rows, and FeedItem
 * entries become rows chosen by their type value. getItemViewType turns each entry into an
 * integer, onCreateViewHolder inflates the matching binding or bindings for that integer, and
 * onBindViewHolder casts the entry back and passes it to the holder. The caller fills and changes
 * items and must call a notify method afterwards. Binding the second-to-last row calls
 * loadMoreListener so the owner can fetch the next page.
 */
package com.briridex.sinemalar.pages.feed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutFeedAcceptFriendRequestBinding
import com.briridex.sinemalar.databinding.LayoutFeedAddToListBinding
import com.briridex.sinemalar.databinding.LayoutFeedCommentBinding
import com.briridex.sinemalar.databinding.LayoutFeedContentViewBinding
import com.briridex.sinemalar.databinding.LayoutFeedHeaderBinding
import com.briridex.sinemalar.databinding.LayoutFeedNotificationBinding
import com.briridex.sinemalar.pages.feed.viewHolders.FeedAcceptFriendRequestViewHolder
import com.briridex.sinemalar.pages.feed.viewHolders.FeedActionAddListViewHolder
import com.briridex.sinemalar.pages.feed.viewHolders.FeedActionCommentViewHolder
import com.briridex.sinemalar.pages.feed.viewHolders.FeedHeaderViewHolder
import com.briridex.sinemalar.pages.feed.viewHolders.FeedNotificationViewHolder
import timber.log.Timber

/**
 * Some holders get activity in their bind call; others bind from the item alone.
 */
class FeedAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Entries of any type are accepted, but only String and FeedItem get their own view type. Each
     * entry's real type must match the holder picked for its view type, or the cast in
     * onBindViewHolder throws.
     */
    var items = arrayListOf<Any>()

    /**
     * While this is null, no paging happens. The owner clears it and sets it again so that
     * rebinding the trigger row does not fire repeated requests.
     */
    var loadMoreListener: FeedLoadMoreListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        when (viewType) {
            // View type 0 is the header row
            0 -> {
                val binding: LayoutFeedHeaderBinding =
                    LayoutFeedHeaderBinding.inflate(inflater, parent, false)
                return FeedHeaderViewHolder(binding)
            }
            // The three add-to-list types and FOLLOW all build the same holder from a content
            // binding plus an add-to-list binding. They differ only in the FeedItem data bound
            // later.
            FeedItemType.ADDTOWATCHLIST.value -> {
                val bindingContent: LayoutFeedContentViewBinding = LayoutFeedContentViewBinding.inflate(inflater, parent, false)
                val bindingAddList: LayoutFeedAddToListBinding = LayoutFeedAddToListBinding.inflate(inflater, parent, false)
                return FeedActionAddListViewHolder(bindingContent, bindingAddList)
            }
            FeedItemType.ADDTOCUSTOMLIST.value -> {
                val bindingContent: LayoutFeedContentViewBinding = LayoutFeedContentViewBinding.inflate(inflater, parent, false)
                val bindingAddList: LayoutFeedAddToListBinding = LayoutFeedAddToListBinding.inflate(inflater, parent, false)
                return FeedActionAddListViewHolder(bindingContent, bindingAddList)
            }
            FeedItemType.ADDTOFAVORITES.value -> {
                val bindingContent: LayoutFeedContentViewBinding = LayoutFeedContentViewBinding.inflate(inflater, parent, false)
                val bindingAddList: LayoutFeedAddToListBinding = LayoutFeedAddToListBinding.inflate(inflater, parent, false)
                return FeedActionAddListViewHolder(bindingContent, bindingAddList)
            }
            FeedItemType.FOLLOW.value -> {
                val bindingContent: LayoutFeedContentViewBinding =
                    LayoutFeedContentViewBinding.inflate(inflater, parent, false)
                val bindingAddList: LayoutFeedAddToListBinding =
                    LayoutFeedAddToListBinding.inflate(inflater, parent, false)
                return FeedActionAddListViewHolder(bindingContent, bindingAddList)
            }
            FeedItemType.NOTIFICATION.value -> {
                val binding: LayoutFeedNotificationBinding =
                    LayoutFeedNotificationBinding.inflate(inflater, parent, false)
                return FeedNotificationViewHolder(binding)
            }
            FeedItemType.ACCEPTFRIENDREQUEST.value -> {
                val binding: LayoutFeedAcceptFriendRequestBinding =
                    LayoutFeedAcceptFriendRequestBinding.inflate(inflater, parent, false)
                return FeedAcceptFriendRequestViewHolder(binding)
            }
            FeedItemType.COMMENT.value -> {
                val bindingComment: LayoutFeedCommentBinding = LayoutFeedCommentBinding.inflate(inflater, parent, false)
                val bindingContent: LayoutFeedContentViewBinding = LayoutFeedContentViewBinding.inflate(inflater, parent, false)
                // The argument order is the reverse of the add-list holder: the comment binding
                // comes first, then the content binding.
                return FeedActionCommentViewHolder(bindingComment,bindingContent)
            }
            else -> {
                return super.createViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        Timber.e(holder.toString())
        if (holder is FeedHeaderViewHolder) {
            // The String entry itself is passed in as the header text.
            holder.bind((item as String), activity)
        } else if (holder is FeedNotificationViewHolder) {
            holder.bind((item as FeedItem),activity)
        } else if (holder is FeedActionAddListViewHolder){
            holder.bind((item as FeedItem),activity)
        } else if (holder is FeedAcceptFriendRequestViewHolder){
            holder.bind((item as FeedItem))
        } else if (holder is FeedActionCommentViewHolder){
            holder.bind((item as FeedItem))
        }

        // This fires on the second-to-last row, not the last. With a header plus 40 items (41
        // entries), binding position 39 calls onLoadMore. With a single entry the target is -1, so
        // it never fires. It fires again whenever that row is rebound, unless the listener has
        // been cleared.
        if (position == items.size - 2) {
            loadMoreListener?.onLoadMore()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The value returned here is the viewType that onCreateViewHolder receives. Headers use 0, so
     * a FeedItem is told apart from a header only while its type value is not 0.
     */
    override fun getItemViewType(position: Int): Int {
        val obj = items[position]
        when (obj) {
            // String items are headers
            is String -> {
                return 0
            }
            is FeedItem -> {
                return obj.type.value
            }
            else -> {
                return super.getItemViewType(position)
            }
        }
    }

}
