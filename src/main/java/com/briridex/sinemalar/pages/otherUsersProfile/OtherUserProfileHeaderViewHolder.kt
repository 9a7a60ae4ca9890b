/*
 * Binds one user's profile header row: avatar, username, level, and a friend-action text button
 * whose label, icon and clickability depend on the relation code that RelationType decodes. A
 * recycled holder can be bound again for another user, so every branch rewrites the button's text
 * and drawable. A click sends this user's id to the listener passed into bind, if there is one.
 */
package com.briridex.sinemalar.pages.otherUsersProfile

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.LayoutOtherUserProfileBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.User
import com.briridex.sinemalar.utils.extensions.loadImage

class OtherUserProfileHeaderViewHolder internal constructor(private val binding: LayoutOtherUserProfileBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Typefaces are set once per holder rather than on each bind, because they do not depend on
     * the bound user.
     */
    init {
        binding.textViewNameSurname.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        binding.textViewLevel.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewFriendAction.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
    }

    fun bind(user: User, otherProfileFriendActionButtonClickedListener :OtherProfileFriendActionButtonClickedListener?) {
        binding.imageViewAvatar.loadImage(user.avatar)
        binding.textViewNameSurname.text = user.username
        binding.textViewLevel.text = user.level
        val context = binding.root.context

        // Unknown relation codes come back as UNDEFINED, so they fall into the else branch, which
        // clears the button's text and icon, like FRIENDS and the blocked states.
        when (RelationType.from(user.relation)) {
            // Only this state shows the add-friend label and its icon. The relative drawable puts
            // the icon at the start edge, so it moves to the right in right-to-left layouts.
            RelationType.NOTFRIENDS -> {
                binding.textViewFriendAction.text = context.getString(R.string.txt_title_add_friend)
                binding.textViewFriendAction.isClickable = true
                binding.textViewFriendAction.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_feed_add_friend_others_profile),
                    null,
                    null,
                    null)
            }
            // This state shows the sent label with no icon. The flag set here is overwritten by
            // setOnClickListener below, which is why it is set again after that call.
            RelationType.SENTFRIENDREQUEST -> {
                binding.textViewFriendAction.setText(context.getString(R.string.txt_title_friend_request_sent))
                binding.textViewFriendAction.isClickable = false
                binding.textViewFriendAction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
            else -> {
                // This branch leaves isClickable as it is, so the listener assigned below makes
                // the empty button clickable.
                binding.textViewFriendAction.text = ""
                binding.textViewFriendAction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
        }

        // The listener is replaced on every bind and captures this user, so a recycled holder
        // reports the id of the user it currently shows.
        binding.textViewFriendAction.setOnClickListener{
            if(otherProfileFriendActionButtonClickedListener!=null) {
                otherProfileFriendActionButtonClickedListener!!.friendActionButtonClicked(user.id)
            }
        }
        // setOnClickListener makes the view clickable, so the sent-request state is applied after it.
        if (RelationType.from(user.relation) == RelationType.SENTFRIENDREQUEST) {
            binding.textViewFriendAction.isClickable = false
        }
    }
}
