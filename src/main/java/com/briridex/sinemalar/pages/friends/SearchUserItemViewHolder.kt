/*
 * Renders one user row in search results. init sets the regular Inter font once on the name and
 * level labels. bind fills the avatar, name and level, then sets the friend-action icon from the
 * user's relation.
 */
package com.briridex.sinemalar.pages.friends

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.LayoutSearchUserBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.User
import com.briridex.sinemalar.pages.otherUsersProfile.RelationType
import com.briridex.sinemalar.utils.extensions.loadImage

class SearchUserItemViewHolder(val binding: LayoutSearchUserBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.textViewUserName.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewUserLevel.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
    }

    fun bind(user: User, activity: Activity) {
        val userRelation = RelationType.from(user.relation)

        // Start from the add-friend default, because a recycled holder may still be dimmed,
        // unclickable or showing the delete icon from its previous user.
        binding.imageViewFriendAction.alpha = 1f
        binding.imageViewFriendAction.isClickable = true
        binding.imageViewFriendAction.setImageResource(R.drawable.ic_feed_add_friend_others_profile)

        binding.imageViewUserAvatar.loadImage(user.avatar)
        binding.textViewUserName.text = user.username
        binding.textViewUserLevel.text = user.level

        // FRIENDS swaps in the delete icon. A request in either direction dims the icon to half
        // alpha and makes it unclickable. Any other relation keeps the reset state.
        when (userRelation) {
            RelationType.FRIENDS -> {
                binding.imageViewFriendAction.setImageResource(R.drawable.ic_delete_friend)
            }
            RelationType.SENTFRIENDREQUEST,
            RelationType.GETFRIENDREQUEST -> {
                binding.imageViewFriendAction.alpha = 0.5f
                binding.imageViewFriendAction.isClickable = false
            }
            else -> {}
        }

    }
}
