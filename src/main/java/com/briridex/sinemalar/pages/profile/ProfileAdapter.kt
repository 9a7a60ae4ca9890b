/*
 * Drives the profile screen's RecyclerView from one mixed list, profileItems, whose entries can be
 * users, a tabs view model, lists, favorites and feed items. getItemViewType maps each entry's
 * runtime type to an int code, onCreateViewHolder turns that code into an inflated holder, and
 * onBindViewHolder casts the entry back according to the holder's class. The three methods must
 * stay in agreement, because an entry whose code selects a holder that expects a different model
 * fails at its cast during binding. Feed pagination is reported outward through
 * feedLoadMoreListener as the user nears the end.
 */
package com.briridex.sinemalar.pages.profile

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutFeedAcceptFriendRequestBinding
import com.briridex.sinemalar.databinding.LayoutFeedAddToListBinding
import com.briridex.sinemalar.databinding.LayoutFeedCommentBinding
import com.briridex.sinemalar.databinding.LayoutFeedContentViewBinding
import com.briridex.sinemalar.databinding.LayoutFeedNotificationBinding
import com.briridex.sinemalar.databinding.LayoutOtherUserProfileBinding
import com.briridex.sinemalar.databinding.LayoutProfileHeaderBinding
import com.briridex.sinemalar.databinding.LayoutProfileListBinding
import com.briridex.sinemalar.databinding.LayoutProfileTabsBinding
import com.briridex.sinemalar.holders.ViewHolders.ProfileListViewHolder
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.Favorites
import com.briridex.sinemalar.models.ListModel
import com.briridex.sinemalar.models.User
import com.briridex.sinemalar.pages.feed.FeedItem
import com.briridex.sinemalar.pages.feed.FeedItemType
import com.briridex.sinemalar.pages.feed.FeedLoadMoreListener
import com.briridex.sinemalar.pages.feed.viewHolders.FeedAcceptFriendRequestViewHolder
import com.briridex.sinemalar.pages.feed.viewHolders.FeedActionAddListViewHolder
import com.briridex.sinemalar.pages.feed.viewHolders.FeedActionCommentViewHolder
import com.briridex.sinemalar.pages.feed.viewHolders.FeedNotificationViewHolder
import com.briridex.sinemalar.pages.otherUsersProfile.OtherUserProfileActivity
import com.briridex.sinemalar.pages.otherUsersProfile.OtherUserProfileHeaderViewHolder
import com.briridex.sinemalar.pages.profile.viewHolders.ProfileHeaderViewHolder
import com.briridex.sinemalar.pages.profile.viewHolders.ProfileTabsViewHolder
import com.briridex.sinemalar.pages.profile.viewModels.ProfileTabsViewModel

class ProfileAdapter(activity: Activity): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used for inflation, passed on to several holders, and checked in getItemViewType to choose
     * between the own-profile and other-user header.
     */
    private val activity:Activity = activity
    /**
     * The adapter never calls any notify method itself, so whoever replaces or edits this list
     * must notify the adapter.
     */
    var profileItems:ArrayList<Any> = ArrayList()

    /**
     * Optional; when it is null, reaching the end of the feed triggers nothing.
     */
    var feedLoadMoreListener: FeedLoadMoreListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflator:LayoutInflater = LayoutInflater.from(activity)

        // Codes 0, 10, 11 and 9 are tested before the FeedItemType values, so a feed type whose
        // value equalled one of them would receive a profile holder instead.
        return if(viewType == 0){
            val binding = LayoutProfileHeaderBinding.inflate(layoutInflator,parent,false)
            ProfileHeaderViewHolder(binding)
        } else if(viewType == 10) {
            val binding = LayoutProfileTabsBinding.inflate(layoutInflator,parent,false)
            ProfileTabsViewHolder(binding)
        } else if(viewType == 11){
            val binding = LayoutProfileListBinding.inflate(layoutInflator,parent,false)
            ProfileListViewHolder(binding)
        } else if(viewType == 9){
            val binding = LayoutOtherUserProfileBinding.inflate(layoutInflator,parent,false)
            OtherUserProfileHeaderViewHolder(binding)
        } else if(viewType == FeedItemType.ADDTOCUSTOMLIST.value  || viewType == FeedItemType.ADDTOWATCHLIST.value || viewType == FeedItemType.ADDTOFAVORITES.value || viewType == FeedItemType.FOLLOW.value){
            val bindingContent = LayoutFeedContentViewBinding.inflate(layoutInflator,parent,false)
            val bindingAction = LayoutFeedAddToListBinding.inflate(layoutInflator,parent,false)
            FeedActionAddListViewHolder(bindingContent,bindingAction)
        }  else if(viewType == FeedItemType.NOTIFICATION.value){
            val binding = LayoutFeedNotificationBinding.inflate(layoutInflator,parent,false)
            FeedNotificationViewHolder(binding)
        }  else if(viewType == FeedItemType.ACCEPTFRIENDREQUEST.value){
            val binding = LayoutFeedAcceptFriendRequestBinding.inflate(layoutInflator,parent,false)
            FeedAcceptFriendRequestViewHolder(binding)
        } else if(viewType == FeedItemType.COMMENT.value){
            val binding = LayoutFeedCommentBinding.inflate(layoutInflator,parent,false)
            val bindingContent = LayoutFeedContentViewBinding.inflate(layoutInflator,parent,false)
            FeedActionCommentViewHolder(binding,bindingContent)
        }
        else {
            super.createViewHolder(parent,viewType)
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The item is cast according to the holder's class, so each branch depends on
        // getItemViewType having picked that holder for this exact model type.
        var item = profileItems[position]
        if(holder is ProfileHeaderViewHolder){
            holder.bind(item as User, activity = activity)
        } else if(holder is OtherUserProfileHeaderViewHolder){
            // The other-user header takes its action listener from the User object itself rather
            // than from the adapter.
            var user = item as User
            holder.bind(user, user.otherProfileFriendActionListener)
        }
        else if (holder is ProfileTabsViewHolder){
            holder.bind(item as ProfileTabsViewModel)
        }
        else if (holder is ProfileListViewHolder){
            holder.bind(item as ListModel,activity)
        } else if (holder is FeedNotificationViewHolder){
            holder.bind(item as FeedItem,activity)
        }  else if (holder is FeedActionAddListViewHolder){
            holder.bind(item as FeedItem,activity)
        }  else if (holder is FeedAcceptFriendRequestViewHolder){
            holder.bind(item as FeedItem)
        }  else if (holder is FeedActionCommentViewHolder){
            holder.bind(item as FeedItem)
        }

        // Fires when the second-to-last row is bound and that row is a feed entry. With 20 items,
        // binding position 18 calls onLoadMore. Rebinding that row, for example after scrolling
        // back, calls it again.
        if ((position == profileItems.count() - 2) && (item is FeedItem) ) {
            feedLoadMoreListener?.onLoadMore()
        }
    }

    override fun getItemCount(): Int {
        return profileItems.size
    }

    override fun getItemViewType(position: Int): Int {
        var item = profileItems[position]
        if(item is User){
            // A User gets the own-profile header (0) only when it is the signed-in user and the
            // screen is not OtherUserProfileActivity. Viewing yourself from that activity still
            // yields 9.
            return if(item.id == UserManager.instance.userId && activity !is OtherUserProfileActivity){
                0
            } else {
                9
            }
        }else if(item is ProfileTabsViewModel){
            return 10
        } else if(item is ListModel || item == Int || item is Favorites){
            return 11
        }
        else if(item is FeedItem){
            // Feed entries use their FeedItemType value directly as the view type.
            return item.type.value
        } else {
            return super.getItemViewType(position)
        }
    }

}
