/*
 * Shows one pending friend request as avatar, username and approve and delete actions, and reports
 * the tapped action to a UserFriendRequestListener together with the bound user.
 */
package com.briridex.sinemalar.pages.profile.viewHolders

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutFriendRequestBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.User
import com.briridex.sinemalar.pages.friends.FriendRequestStatus
import com.briridex.sinemalar.pages.friends.listeners.UserFriendRequestListener
import com.briridex.sinemalar.utils.extensions.loadImage

class ProfileFriendRequestsViewHolder(private val binding: LayoutFriendRequestBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * Fonts are applied once when the holder is created, since they don't depend on which user is
     * bound.
     */
    init {
        binding.textViewUserName.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewApproveFriendRequest.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
    }

    fun bind(user: User, activity: Activity, userFriendRequestListener: UserFriendRequestListener){
        binding.imageViewUserAvatar.loadImage(user.avatar)
        binding.textViewUserName.text = user.username
        // Click listeners are replaced on every bind, so a recycled holder always reports the user
        // it currently shows rather than an earlier one.
        binding.textViewApproveFriendRequest.setOnClickListener {
            userFriendRequestListener.friendRequestStatusChanged(FriendRequestStatus.APPROVED, user)
        }
        binding.textViewDeleteFriendRequest.setOnClickListener {
            userFriendRequestListener.friendRequestStatusChanged(FriendRequestStatus.DELETED, user)
        }

    }
}
