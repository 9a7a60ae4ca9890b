/*
 * Binds one comment row of a RecyclerView. It fills the author, date, text and vote counts from a
 * Comment, clears view state left by a previously bound item, and wires taps for spoiler reveal,
 * read-more, like, dislike and opening the author's profile. Like and dislike taps change the
 * on-screen count and icon at once, then call vote, which posts the action from a background
 * AsyncTask and closes the response without reading it. The isLiked and isDisliked fields carry
 * toggle state between taps and are reseeded from the Comment on every bind. bindTitle fills the
 * separate header binding.
 */
package com.briridex.sinemalar.pages.comments

import com.briridex.sinemalar.Constant
import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.text.TextUtils
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.Application
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.databinding.ItemCommentBinding
import com.briridex.sinemalar.databinding.ItemCommentHeaderBinding
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.Comment
import com.briridex.sinemalar.pages.otherUsersProfile.OtherUserProfileActivity
import com.briridex.sinemalar.utils.extensions.loadImageCircle
import okhttp3.FormBody
import okhttp3.Request
import java.io.IOException

/**
 * itemView is the comment row's root; headerBinding is touched only by bindTitle.
 */
class CommentViewHolder(val binding: ItemCommentBinding,
                        val headerBinding: ItemCommentHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Per-holder vote state, flipped by the tap handlers. Holders are recycled, so bind overwrites
     * both flags before any tap can read them.
     */
    var isLiked: Boolean = false
    var isDisliked: Boolean = false

    /**
     * Captured once from the inflated layout. The spoiler path sets the read-more height to 0,
     * which pins both min and max height, so bind restores this value and an unbounded max height.
     */
    private val readMoreMinHeight = binding.commentReadMore.minHeight
    /**
     * Original params of the vote row. Both spoiler paths replace them with new params anchored
     * below another view, so bind puts these back.
     */
    private val likeActionsLayoutParams = binding.likeActionsView.layoutParams


    fun bind(comment: Comment, contentType: String, activity: Activity) {
        // Every view that the spoiler, read-more or vote paths change is reset first, because a
        // recycled holder may still show the previous comment's state.
        binding.likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context, R.drawable.like_deactive), null, null, null)
        binding.dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context, R.drawable.unlike_deactive), null, null, null)
        binding.imageViewDeleteComment.visibility = View.GONE

        binding.comment.visibility = View.VISIBLE
        binding.commentReadMore.visibility = View.GONE
        binding.commentReadMore.minHeight = readMoreMinHeight
        binding.commentReadMore.maxHeight = Int.MAX_VALUE
        binding.spoilerComment.visibility = View.GONE
        binding.likeActionsView.layoutParams = likeActionsLayoutParams

        binding.comment.maxLines = 3

        // The delete icon appears only on comments whose author id matches the signed-in user.
        if (comment.user?.id == UserManager.getInstance().userId) {
            binding.imageViewDeleteComment.visibility = View.VISIBLE
        } else {
            binding.imageViewDeleteComment.visibility = View.GONE
        }
        binding.commentUserName.text = comment.user!!.username
        binding.commentUserLevel.text = comment.user!!.level
        binding.commentDate.text = " - " + comment.date
        binding.comment.ellipsize = TextUtils.TruncateAt.END
        binding.comment.maxLines = 3
        binding.comment.text = comment.comment
        binding.likeCount.text = comment.voteUp.toString()
        binding.dislikeCount.text = comment.voteDown.toString()


        // Expand and collapse animate over 1000 ms with overshoot easing in both directions.
        binding.comment.setAnimationDuration(1000)
        binding.comment.setExpandInterpolator(OvershootInterpolator())
        binding.comment.setCollapseInterpolator(OvershootInterpolator())

        // A spoiler hides the text behind spoilerComment and re-anchors the vote row below it.
        // maxLines is lifted here so a revealed spoiler shows in full with no read-more link.
        if (comment.spoiler!!) {
            binding.commentReadMore.visibility = View.GONE
            binding.commentReadMore.height = 0

            binding.comment.visibility = View.GONE
            binding.spoilerComment.visibility = View.VISIBLE
            binding.comment.maxLines = Int.MAX_VALUE
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.BELOW, R.id.spoilerComment)
            binding.likeActionsView.layoutParams = params
        } else {
            // Line count is only known after layout
            binding.comment.post {
                // With maxLines at 3, a comment that reaches three lines gets the link; a comment
                // of one or two lines hides it.
                if (binding.comment.lineCount >= 3) {
                    binding.commentReadMore.visibility = View.VISIBLE
                } else {
                    binding.commentReadMore.visibility = View.GONE
                }
            }
        }


        // Reveal shows the text with no line limit and anchors the vote row below commentReadMore,
        // which the spoiler branch left GONE.
        binding.spoilerComment.setOnClickListener {
            binding.comment.visibility = View.VISIBLE
            binding.spoilerComment.visibility = View.GONE
            binding.comment.maxLines = Int.MAX_VALUE
            binding.comment.text = comment.comment
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.BELOW, R.id.commentReadMore)
            binding.likeActionsView.layoutParams = params
        }

        // Expanding hides the link; the collapse branch shows it again.
        binding.commentReadMore.setOnClickListener(View.OnClickListener {
            if (binding.comment.isExpanded) {
                binding.comment.collapse()
                binding.commentReadMore.visibility = View.VISIBLE
            } else {
                binding.comment.expand()
                binding.commentReadMore.visibility = View.GONE
            }
        })

        // Runs before the flags are copied, so the flags and icons reflect whatever it leaves on
        // the Comment. Icons stay on the deactive drawables set at the top of bind unless a flag
        // is true.
        comment.getVoteInfo()
        isLiked = comment.isLiked
        isDisliked = comment.isDisliked
        if (comment.isLiked) {
            binding.likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context, R.drawable.like), null, null, null)
        }
        if (comment.isDisliked) {
            binding.dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context, R.drawable.unlike), null, null, null)
        }
        binding.userAvatar.visibility = View.VISIBLE
        binding.userAvatar.loadImageCircle(comment.user!!.avatar)


        binding.likeCount.setOnClickListener {

            // A signed-out tap opens InitialActivity with isLoginRequired and leaves counts and
            // flags unchanged.
            if (!UserManager.getInstance().isLoggedIn) {
                val intent = Intent(itemView.context.applicationContext, InitialActivity::class.java)
                intent.putExtra("isLoginRequired", true)
                itemView.context.startActivity(intent)
                return@setOnClickListener
            }

            // A new like needs both no current like and no stored preference for this comment (-1
            // means absent). Example: 5 up and 2 down while disliked becomes 6 up and 1 down,
            // sending "reset" and then "up" as two background tasks that the default serial
            // AsyncTask executor runs in order.
            if (!isLiked && DataManager.getInstance().sharedPreferencesStorage.getInt("sinemalar.user.like.comment." + comment.id, -1) == -1) {
                if (isDisliked) {
                    isDisliked = false
                    // Counts are parsed back from the TextView text, so they rely on the plain
                    // integers written in bind.
                    binding.dislikeCount.text = (binding.dislikeCount.text.toString().toInt() - 1).toString()
                    binding.dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context, R.drawable.unlike_deactive), null, null, null)

                    // Any content type other than movies or artists changes the UI but sends
                    // nothing.
                    if (contentType == "movies") {
                        vote(contentType, comment.movieId!!.toInt(), comment.id, "reset", activity)
                    } else if (contentType == "artists") {
                        vote(contentType, comment.artistId!!.toInt(), comment.id, "reset", activity)
                    }
                }
                isLiked = true
                binding.likeCount.text = (binding.likeCount.text.toString().toInt() + 1).toString()
                binding.likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context, R.drawable.like), null, null, null)

                if (contentType == "movies") {
                    vote(contentType, comment.movieId!!.toInt(), comment.id, "up", activity)
                } else if (contentType == "artists") {
                    vote(contentType, comment.artistId!!.toInt(), comment.id, "up", activity)
                }
            } else {
                // Reached when already liked or when a stored like preference exists. The like is
                // removed, the count drops by one and "reset" is sent.
                isLiked = false
                binding.likeCount.text = (binding.likeCount.text.toString().toInt() - 1).toString()
                binding.likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context, R.drawable.like_deactive), null, null, null)

                if (contentType == "movies") {
                    vote(contentType, comment.movieId!!.toInt(), comment.id, "reset", activity)
                } else if (contentType == "artists") {
                    vote(contentType, comment.artistId!!.toInt(), comment.id, "reset", activity)
                }
            }

        }
        binding.dislikeCount.setOnClickListener {

            if (!UserManager.getInstance().isLoggedIn) {
                val intent = Intent(itemView.context.applicationContext, InitialActivity::class.java)
                intent.putExtra("isLoginRequired", true)
                itemView.context.startActivity(intent)
                return@setOnClickListener
            }


            // Mirror of the like handler: it clears an active like first, then adds the dislike or
            // undoes it.
            if (!isDisliked && DataManager.getInstance().sharedPreferencesStorage.getInt("sinemalar.user.dislike.comment." + comment.id, -1) == -1) {
                if (isLiked) {
                    isLiked = false
                    binding.likeCount.text = (binding.likeCount.text.toString().toInt() - 1).toString()
                    binding.likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context, R.drawable.like_deactive), null, null, null)

                    if (contentType == "movies") {
                        vote(contentType, comment.movieId!!.toInt(), comment.id, "reset", activity)
                    } else if (contentType == "artists") {
                        vote(contentType, comment.artistId!!.toInt(), comment.id, "reset", activity)
                    }
                }
                isDisliked = true
                binding.dislikeCount.text = (binding.dislikeCount.text.toString().toInt() + 1).toString()
                binding.dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context, R.drawable.unlike), null, null, null)

                if (contentType == "movies") {
                    vote(contentType, comment.movieId!!.toInt(), comment.id, "down", activity)
                } else if (contentType == "artists") {
                    vote(contentType, comment.artistId!!.toInt(), comment.id, "down", activity)
                }
            } else {
                isDisliked = false
                binding.dislikeCount.text = (binding.dislikeCount.text.toString().toInt() - 1).toString()
                binding.dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context, R.drawable.unlike_deactive), null, null, null)

                if (contentType == "movies") {
                    vote(contentType, comment.movieId!!.toInt(), comment.id, "reset", activity)
                } else if (contentType == "artists") {
                    vote(contentType, comment.artistId!!.toInt(), comment.id, "reset", activity)
                }
            }

        }

        // Avatar and user name both open the author's profile, passing the author's id as userId.
        binding.userAvatar.setOnClickListener { itemView.context.startActivity(Intent(itemView.context.applicationContext, OtherUserProfileActivity::class.java).putExtra("userId", comment.user!!.id)) }

        binding.commentUserName.setOnClickListener { itemView.context.startActivity(Intent(itemView.context.applicationContext, OtherUserProfileActivity::class.java).putExtra("userId", comment.user!!.id)) }
    }

    /**
     * Posts userId, accessToken and action ("up", "down" or "reset" from bind) to the base URL
     * plus contentType/id/comments/commentId/vote. For example, "movies", 42 and 7 give
     * movies/42/comments/7/vote.
     */
    fun vote(contentType: String, id: Int, commentId: Int, action: String, activity: Activity) {
        // Sends the vote action to the server in the background
        object : AsyncTask<String, String, String>() {
            override fun doInBackground(vararg strings: String): String? {


                try {
                    val formBody = FormBody.Builder()
                            .add("userId", UserManager.getInstance().userId.toString())
                            .add("accessToken", UserManager.getInstance().accessToken)
                            .add("action", action)
                            .build()


                    // Requires the app's Application subclass, which provides the shared HTTP
                    // client; any other Application type throws here.
                    val mApplication = activity.applicationContext as Application


                    // The call is synchronous on the worker thread. close releases the connection,
                    // and the status is never checked, so a rejected vote leaves the optimistic UI
                    // in place.
                    mApplication.client
                            .newCall(Request.Builder()
                                    .url(Constant.serverUrl("https://www.moviesite.example/api/v7/")
                                            + contentType
                                            + "/" + id
                                            + "/comments/" + commentId + "/vote")
                                    .post(formBody)
                                    .build())
                            .execute()
                            .close()

                } catch (e1: IOException) {
                    // Only IOException is caught. A network failure is logged, and the count and
                    // icon already shown stay changed.
                    e1.printStackTrace()
                }

                // No onPostExecute exists, so the null result is never used.
                return null
            }
        }.execute()

    }

    /**
     * Sets only the header's title and make-comment texts; the row binding is untouched.
     */
    fun bindTitle(title: String, makeComment: String) {
        headerBinding.commentTitle.text = title
        headerBinding.textViewMakeComment.text = makeComment
    }
}
