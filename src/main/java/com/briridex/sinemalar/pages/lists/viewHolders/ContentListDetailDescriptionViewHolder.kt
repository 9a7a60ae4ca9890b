/*
 * Binds the header of a content list: the title, an HTML description and an optional trailer. The
 * player is owned by the view model and only borrowed here. While no video is chosen, the
 * thumbnail and play button stand in for it. Tapping play tells the listener, swaps the thumbnail
 * for the player view and starts playback. When the row leaves the window the player is paused and
 * then stopped.
 */
package com.briridex.sinemalar.pages.lists.viewHolders

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutContentListBinding
import com.briridex.sinemalar.managers.PlayerManager
import com.briridex.sinemalar.models.interfaces.VideoListsPlayerReleaseListener
import com.briridex.sinemalar.pages.lists.viewModels.ContentListDescriptionViewModel
import com.briridex.sinemalar.utils.HelperUtil
import com.briridex.sinemalar.utils.extensions.loadImage

class ContentListDetailDescriptionViewHolder(private val binding: LayoutContentListBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnAttachStateChangeListener {
    /**
     * Taken from the view model on each bind, so it is the same player across rebinding; while it
     * is null, every player call is skipped.
     */
    private var playerManager: PlayerManager? = null

    override fun onViewAttachedToWindow(v: View) {

    }

    /**
     * Pausing before stopping halts a trailer that scrolls off screen; this runs only once the
     * holder is registered as an attach-state listener on a view.
     */
    override fun onViewDetachedFromWindow(v: View) {
        playerManager?.run {
            onPause()
            onStop()
        }
    }

    fun bind(
        contentListDescriptionViewModel: ContentListDescriptionViewModel,
        activity: Activity,
        playerListener: VideoListsPlayerReleaseListener
    ) {
        binding.textViewListTitle.text = contentListDescriptionViewModel.title
        playerManager = contentListDescriptionViewModel.playerManager

        // With autoPlay false the player is set up inside the wrapper but stays idle until the
        // play tap.
        playerManager?.initialize(binding.relativeLayoutPlayerWrapper,
            playerView = binding.playerTrailer, autoPlay = false
        )

        // With no video, no thumbnail is loaded and no play handler is attached.
        contentListDescriptionViewModel.video?.let {
            binding.trailerThumbnail.loadImage(it.thumbnail)

            binding.relativeLayoutThumbnail.visibility = View.VISIBLE

            binding.imageViewMovieDetailPlay.setOnClickListener {
                // The listener gets this player view before the views swap and playback starts.
                playerListener.playerClicked(binding.playerTrailer)
                binding.relativeLayoutPlayerWrapper.visibility = View.VISIBLE
                binding.imageViewMovieDetailPlay.visibility = View.INVISIBLE
                binding.trailerThumbnail.visibility = View.INVISIBLE
                // The source is read from the view model at tap time at p1080; if the source or
                // p1080 is null, null is passed to setVideo.
                playerManager?.setVideo(contentListDescriptionViewModel.video?.source?.p1080)
                playerManager?.play()
            }
        }

        HelperUtil.setTextViewHTML(
            binding.textViewListDescription,
            contentListDescriptionViewModel.description,
            activity,
            "list"
        )
    }
}
