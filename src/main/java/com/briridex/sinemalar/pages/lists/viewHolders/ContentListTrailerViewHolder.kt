/*
 * Binds a trailer row in a content list: a bold title, a thumbnail with a play button, an embedded
 * player and an HTML description. The view model supplies the player, the video source and the
 * listener, and each bind resets the row to its thumbnail state. Tapping play reports the player
 * view, reveals the player and starts the already loaded video. Detaching from the window pauses
 * and then stops playback.
 */
package com.briridex.sinemalar.pages.lists.viewHolders

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutContentListTrailerNoDirectionBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.managers.PlayerManager
import com.briridex.sinemalar.pages.lists.viewModels.ContentListTrailerViewModel
import com.briridex.sinemalar.utils.HelperUtil
import com.briridex.sinemalar.utils.extensions.loadImage

class ContentListTrailerViewHolder(private val binding: LayoutContentListTrailerNoDirectionBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnAttachStateChangeListener {

    /**
     * Borrowed from the view model on each bind; while it is null, player calls are skipped.
     */
    private var playerManager: PlayerManager? = null

    init {
        binding.textViewItemTitle.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
    }

    override fun onViewAttachedToWindow(v: View) {

    }

    /**
     * Takes effect only if the holder is registered as an attach-state listener; it stops a row
     * that scrolls away from playing on.
     */
    override fun onViewDetachedFromWindow(v: View) {
        playerManager?.run {
            onPause()
            onStop()
        }
    }

    fun bind(trailerItem: ContentListTrailerViewModel, activity: Activity) {
        playerManager = trailerItem.playerManager

        // Resetting on every bind returns a recycled holder that was playing to the
        // thumbnail-and-play state.
        binding.relativeLayoutPlayerWrapper.visibility = View.GONE
        binding.imageViewMovieDetailPlay.visibility = View.VISIBLE
        binding.trailerThumbnail.visibility = View.VISIBLE

        binding.textViewItemTitle.text = trailerItem.title
        binding.trailerThumbnail.loadImage(trailerItem.thumbnail)
        playerManager?.initialize(
            binding.relativeLayoutPlayerWrapper,
            playerView = binding.playerTrailer, autoPlay = false
        )

        // The video is loaded at bind time, so the tap below only has to call play.
        playerManager?.setVideo(trailerItem.videoSource)

        binding.imageViewMovieDetailPlay.setOnClickListener {
            // The listener is told about this player view first, before the views swap and
            // playback begins.
            trailerItem.playerReleaseListener.playerClicked(binding.playerTrailer)
            binding.relativeLayoutPlayerWrapper.visibility = View.VISIBLE
            binding.imageViewMovieDetailPlay.visibility = View.INVISIBLE
            binding.trailerThumbnail.visibility = View.INVISIBLE
            playerManager?.play()
        }

        HelperUtil.setTextViewHTML(
            binding.textViewSpecialListTrailerItemDescription,
            trailerItem.description,
            activity,
            "list"
        )
    }
}
