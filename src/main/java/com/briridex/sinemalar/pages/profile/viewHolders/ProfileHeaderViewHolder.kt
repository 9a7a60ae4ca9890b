/*
 * Renders the profile header: avatar, username and level, with a premium ring behind the avatar
 * for premium users. The settings icon opens a popup menu only when the user carries a
 * settingsButtonClickListener; its items either start KvkkApprovalActivity or ask for logout
 * confirmation in a dialog. Confirming logs out through UserManager and the Facebook LoginManager,
 * then asks the hosting InitialActivity to show its home fragment. The friends icon starts
 * FriendsActivity with a title extra.
 */
package com.briridex.sinemalar.pages.profile.viewHolders

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.facebook.login.LoginManager
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.databinding.LayoutProfileHeaderBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.User
import com.briridex.sinemalar.pages.friends.FriendsActivity
import com.briridex.sinemalar.pages.kvkk.KvkkApprovalActivity
import com.briridex.sinemalar.utils.extensions.loadImage

class ProfileHeaderViewHolder(private val binding: LayoutProfileHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.textViewNameSurname.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        binding.textViewLevel.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
    }

    fun bind(user: User, activity: Activity) {

        // Premium users get the premium ring drawable behind their avatar; for other users this
        // branch leaves the background unchanged.
        if (user.premium) {
            binding.imageViewAvatar.setBackgroundResource(R.drawable.rounded_circle_premium_user)
        }

        binding.imageViewAvatar.loadImage(user.avatar)
        binding.textViewNameSurname.text = user.username
        binding.textViewLevel.text = user.level

        binding.imageViewSettings.setOnClickListener {

            // The listener is only checked for presence, never called here: when it is null, taps
            // on the settings icon do nothing.
            if (user.settingsButtonClickListener != null) {

                val menu = PopupMenu(itemView.context, binding.imageViewSettings)
                menu.menuInflater.inflate(R.menu.menu_profile, menu.menu)
                menu.show()

                // Returning true for every item marks the click as handled even for ids that match
                // neither branch.
                menu.setOnMenuItemClickListener { item ->
                    when(item.itemId){
                        R.id.kvkk -> {
                            val intent = Intent(itemView.context, KvkkApprovalActivity::class.java)
                            itemView.context.startActivity(intent)
                        }
                        R.id.logout -> {
                            AlertDialog
                                    .Builder(itemView.context)
                                    .setTitle(itemView.context.resources.getString(R.string.exit))
                                    .setMessage(itemView.context.resources.getString(R.string.txt_message_logout_profile))
                                    .setPositiveButton(itemView.context.resources.getString(R.string.txt_positive_button_title)) { dialog, which ->
                                        UserManager.getInstance().logoutUser()
                                        // Both logouts run before the fragment switch, so the home
                                        // fragment is shown with no signed-in user in either
                                        // manager.
                                        LoginManager.getInstance().logOut()
                                        // This cast requires the Activity passed to bind to be an
                                        // InitialActivity.
                                        val initialActivity = activity as InitialActivity
                                        initialActivity.switchToHomeFragment()
                                    }
                                    .setNeutralButton(R.string.txt_neural_button_title) { dialog, which -> }
                                    .show()
                        }
                    }

                    return@setOnMenuItemClickListener true
                }

            }
        }

        binding.imageViewFriends.setOnClickListener {
            // Passes the localized my-friends string under the "headerTitle" key, so
            // FriendsActivity receives its title from this caller.
            activity.startActivity(
                    Intent(activity, FriendsActivity::class.java)
                            .putExtra("headerTitle", activity.resources.getString(R.string.txt_title_my_friends)))
        }

    }

}
