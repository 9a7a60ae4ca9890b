/*
 * Binds the feed's title row, whose add-friend icon opens the friends screen for a logged-in user
 * and otherwise sends the user to the initial screen flagged to require login.
 */
package com.briridex.sinemalar.pages.feed.viewHolders

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.databinding.LayoutFeedHeaderBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.pages.friends.FriendsActivity

class FeedHeaderViewHolder(private val binding: LayoutFeedHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.textViewTitleHeader.typeface = FontManager.getInterFont(FontManager.TypeFaceType.MEDIUM)
    }

    fun bind(title: String, activity: Activity) {
        binding.textViewTitleHeader.text = title
        binding.imageViewAddFriend.setOnClickListener {
            // Login state is read at tap time, not at bind time, so a user who logs in after the
            // row is bound gets the friends screen; that screen is titled with the add-friend
            // string.
            if (UserManager.getInstance().isLoggedIn) {
                activity.startActivity(Intent(activity, FriendsActivity::class.java).apply {
                    putExtra("headerTitle", activity.resources.getString(R.string.txt_friends_title_add_friend))
                })
            } else {
                activity.startActivity(Intent(activity, InitialActivity::class.java).apply {
                    putExtra("isLoginRequired", true)
                })
            }
        }
    }
}
