/*
 * Renders the activity's mixed list, with each element's runtime type choosing a row layout.
 * getItemViewType maps a String to a title (0), a User with GETFRIENDREQUEST relation to a request
 * row (1), any other User to a search row (2), and anything else to a divider (3).
 * onCreateViewHolder inflates the layout for that number, and onBindViewHolder dispatches on the
 * holder's class. The list is held by reference, so the activity's edits appear after it notifies
 * the adapter.
 */
package com.briridex.sinemalar.pages.friends

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutFriendRequestBinding
import com.briridex.sinemalar.databinding.LayoutFriendsTitleBinding
import com.briridex.sinemalar.databinding.LayoutLineReagentBinding
import com.briridex.sinemalar.databinding.LayoutSearchUserBinding
import com.briridex.sinemalar.models.User
import com.briridex.sinemalar.pages.friends.listeners.SearchUserActionButtonClickListener
import com.briridex.sinemalar.pages.friends.listeners.UserFriendRequestListener
import com.briridex.sinemalar.pages.otherUsersProfile.RelationType
import com.briridex.sinemalar.pages.profile.viewHolders.ProfileFriendRequestsViewHolder
import com.briridex.sinemalar.pages.profile.viewHolders.ProfileFriendsTitleViewHolder
import com.briridex.sinemalar.pages.profile.viewHolders.ReagentViewHolder

class FriendsAdapter(private val objects: ArrayList<Any>, private val activity: Activity): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both listeners are lateinit and must be assigned before a request or search row is bound.
     */
    lateinit var searchUserActionButtonClickListener: SearchUserActionButtonClickListener
    lateinit var userFriendRequestListener: UserFriendRequestListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return when(viewType) {
            // These numbers must stay in step with getItemViewType.
            0 -> ProfileFriendsTitleViewHolder(LayoutFriendsTitleBinding.inflate(inflater, parent, false))
            1 -> ProfileFriendRequestsViewHolder(LayoutFriendRequestBinding.inflate(inflater, parent, false))
            2 -> SearchUserItemViewHolder(LayoutSearchUserBinding.inflate(inflater, parent, false))
            else -> ReagentViewHolder((LayoutLineReagentBinding.inflate(inflater, parent, false)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = objects[position]
        when (holder) {
            is ProfileFriendRequestsViewHolder -> {
                holder.bind(item as User, activity, userFriendRequestListener)
            }
            is ProfileFriendsTitleViewHolder -> {
                holder.bind(item as String)
            }
            is SearchUserItemViewHolder -> {
                // The handler is replaced on every bind and captures this bind's position. The
                // relation is read from the item at tap time, so a change made by the activity
                // takes effect on the next tap.
                holder.binding.imageViewFriendAction.setOnClickListener{
                    searchUserActionButtonClickListener.friendActionButtonClicked(RelationType.from((item as User).relation),
                        item.id, position)
                }
                holder.bind(item as User, activity)
            }
            is ReagentViewHolder -> holder.bind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = objects[position]
        when (item) {
            is String -> return 0
            is User ->  return if (RelationType.from(item.relation) == RelationType.GETFRIENDREQUEST) 1 else 2
            else -> return 3
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

}
