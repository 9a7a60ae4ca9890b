/*
 * Binds one comment to a list row: it resets what a reused row may still show, fills in author,
 * date, text and vote counts, and then applies the vote highlight and the spoiler or read-more
 * state. Each tappable child sends its click back through this holder to the listener stored on
 * the bound item. The item is saved in a field during bind, because onClick reads it later to know
 * which comment was tapped and whether a listener exists to receive it.
 */
package com.briridex.sinemalar.holders.ViewHolders

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemCommentBinding
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.ViewModels.CommentViewHolderItem
import com.briridex.sinemalar.utils.extensions.loadImage

class CommentItemViewHolder(
    private val binding: ItemCommentBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Set during bind before any click can arrive, since the click listeners are attached in the
     * same bind call on the UI thread.
     */
    private lateinit var comment: CommentViewHolderItem

    fun bind(comment: CommentViewHolderItem, activity: Activity) {
        with(binding) {
            // Rows are recycled, so every visibility the branches below may change is first put
            // back to its default here.
            spoilerComment.visibility = View.INVISIBLE
            imageViewDeleteComment.visibility = View.INVISIBLE
            this.comment.visibility = View.VISIBLE
            commentReadMore.visibility = View.VISIBLE

            // Both vote icons start inactive so a reused row does not keep the highlight from the
            // comment it showed before; the isVoted checks below re-highlight at most one of them.
            this.likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.like_deactive
                ), null, null, null
            )
            this.dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.unlike_deactive
                ), null, null, null
            )

            // The delete icon appears only when the signed-in user wrote this comment.
            if (UserManager.getInstance().userId == comment.userId) {
                imageViewDeleteComment.visibility = View.VISIBLE
            }

            // Called before the new text is set, so the collapsed state is applied to the new
            // comment and not left over from an expanded one.
            this.comment.collapse()

            this.userAvatar.loadImage(comment.userAvatar)
            this.commentUserName.text = comment.userName
            this.commentUserLevel.text = comment.level
            this.commentDate.text = " - " + comment.commentDate
            this.comment.text = comment.commentText
            this.likeCount.text = comment.commentVoteUpCount.toString()
            this.dislikeCount.text = comment.commentVoteDownCount.toString()

            root.setOnClickListener(this@CommentItemViewHolder)
            likeCount.setOnClickListener(this@CommentItemViewHolder)
            dislikeCount.setOnClickListener(this@CommentItemViewHolder)
            spoilerComment.setOnClickListener(this@CommentItemViewHolder)
            userAvatar.setOnClickListener(this@CommentItemViewHolder)
            commentUserName.setOnClickListener(this@CommentItemViewHolder)
            commentReadMore.setOnClickListener(this@CommentItemViewHolder)
            imageViewDeleteComment.setOnClickListener(this@CommentItemViewHolder)

            // The vote state is a string: "up" highlights like, "down" highlights dislike, and any
            // other value leaves both icons inactive.
            if (comment.isVoted == "up") {
                this.likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.like
                    ), null, null, null
                )
            }
            if (comment.isVoted == "down") {
                this.dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.unlike
                    ), null, null, null
                )
            }

            this@CommentItemViewHolder.comment = comment

            // A spoiler hides the text and read-more behind the spoiler view, and tapping it is
            // passed to the listener.
            if (comment.isSpoiler) {
                spoilerComment.visibility = View.VISIBLE
                this.comment.visibility = View.INVISIBLE
                commentReadMore.visibility = View.INVISIBLE
            } else {
                if (binding.spoilerComment.visibility == View.VISIBLE) {
                    binding.spoilerComment.visibility = View.INVISIBLE
                }
                commentReadMore.visibility = View.VISIBLE

                //Spoiler tekrar kullanıldığında, spoiler halini tekrar yükleme
                binding.comment.text = comment.commentText

                // Read-more is shown only for text of 150 characters or more: a 120-character
                // comment hides it, and one of exactly 150 characters keeps it.
                if (comment.commentText.length < 150) {
                    commentReadMore.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Vote clicks pass the count currently shown, so the listener gets the number the user
            // saw.
            R.id.likeCount -> this.comment.listener!!.commentClicked(
                itemView, comment,
                binding.likeCount.text.toString(), R.id.likeCount
            )
            R.id.dislikeCount -> this.comment.listener!!.commentClicked(
                itemView, comment,
                binding.dislikeCount.text.toString(), R.id.dislikeCount
            )
            R.id.spoilerComment -> this.comment.listener!!.commentClicked(
                itemView, comment,
                "", R.id.spoilerComment
            )
            R.id.commentReadMore -> this.comment.listener!!.commentClicked(
                itemView, comment,
                "", R.id.commentReadMore
            )
            R.id.userAvatar -> this.comment.listener!!.commentClicked(
                itemView, comment,
                "", R.id.userAvatar
            )
            R.id.commentUserName -> this.comment.listener!!.commentClicked(
                itemView, comment,
                "", R.id.commentUserName
            )
            // Only delete also passes the adapter position, so the listener knows which row to
            // remove.
            R.id.imageViewDeleteComment -> this.comment.listener!!.commentClicked(
                itemView, comment,
                "", R.id.imageViewDeleteComment, this.adapterPosition
            )
        }
    }

}
