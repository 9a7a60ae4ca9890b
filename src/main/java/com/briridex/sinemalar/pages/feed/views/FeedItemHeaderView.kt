/*
 * Header row of a feed item, showing the acting user's rounded avatar and an action text whose
 * links can be tapped. The init block sets the action text's font and link handling once;
 * setFeedItem then binds one FeedItem and can be called again, replacing the avatar's click
 * listener each time.
 */
package com.briridex.sinemalar.pages.feed.views

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.briridex.sinemalar.databinding.LayoutFeedItemHeaderBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.pages.feed.FeedItem
import com.briridex.sinemalar.pages.otherUsersProfile.OtherUserProfileActivity
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class FeedItemHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : RelativeLayout(context, attrs) {

    val binding: LayoutFeedItemHeaderBinding =
        LayoutFeedItemHeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    fun setFeedItem(item: FeedItem) {
        binding.imageViewAvatar.setOnClickListener {
            // Tapping the avatar opens that user's profile with the id under "userId"; NEW_TASK
            // lets the start succeed when context is not an Activity.
            Intent(context, OtherUserProfileActivity::class.java)
                .putExtra("userId", item.user.id)
                .also { intent ->
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
        }

        binding.imageViewAvatar.loadImageRounded(
            item.user.avatar,
            4f,
        )
        // The SPANNABLE buffer keeps the spans from getActionText, so the LinkMovementMethod set
        // in init can make their links tappable.
        binding.textViewAction.setText(item.getActionText(context), TextView.BufferType.SPANNABLE)
    }

    init {
        binding.textViewAction.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewAction.movementMethod = LinkMovementMethod.getInstance()
    }
}
