/*
 * Binds a trailer row that shows a thumbnail and play button until tapped, then swaps in a video
 * player driven by the PlayerManager passed to bind. Because holders are recycled, bind first
 * resets the row to its thumbnail state. Tapping play notifies the VideoListsPlayerReleaseListener
 * with this row's player view, releases the manager, reinitializes it on this row's views and
 * loads the video source. The holder keeps the last bound manager and listens for its own root
 * being detached, which pauses and stops that manager.
 */
package com.briridex.sinemalar.pages.lists.viewHolders

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutContentSpecialListTrailerItemBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.managers.PlayerManager
import com.briridex.sinemalar.models.interfaces.VideoListsPlayerReleaseListener
import com.briridex.sinemalar.pages.lists.SpecialListActionClickListener
import com.briridex.sinemalar.utils.HelperUtil
import com.briridex.sinemalar.utils.extensions.loadImage

class ContentSpecialListTrailerItemViewHolder (private val binding : LayoutContentSpecialListTrailerItemBinding)
    : RecyclerView.ViewHolder(binding.root), View.OnAttachStateChangeListener {
    /**
     * Stays null until the first bind, so a detach before any bind does nothing to a player.
     */
    private var playerManager: PlayerManager?=null
    init {
        binding.textViewSpecialListTrailerItemTitle.setTypeface(FontManager.getInterFont(
            FontManager.TypeFaceType.BOLD))
        binding.textViewSpecialListTrailerItemDescription.setTypeface(FontManager.getInterFont(
            FontManager.TypeFaceType.REGULAR))
        binding.textViewSpecialListTrailerItemTitle.setTypeface(FontManager.getInterFont(
            FontManager.TypeFaceType.BOLD))
        binding.textViewItemProduceYear.setTypeface(FontManager.getInterFont(FontManager.TypeFaceType.REGULAR))
        // The holder registers itself once, so detach events for every item it later binds reach
        // onViewDetachedFromWindow.
        binding.root.addOnAttachStateChangeListener(this)
    }

    fun bind( id: Int,
              title:String,
              poster: String,
              produceYear: Int,
              thumbnail: String,
              videoSource:String,
              description:String,
              activity: Activity,
              playerManager: PlayerManager,
              playerListener:VideoListsPlayerReleaseListener,
              actionsClickListener: SpecialListActionClickListener){
        // Kept so the detach callback can reach the manager of the most recently bound item.
        this.playerManager=playerManager
        // A recycled holder may still show the player from an earlier item, so the thumbnail state
        // is restored here.
        binding.relativeLayoutPlayerWrapper.visibility = View.GONE
        binding.imageViewMovieDetailPlay.visibility = View.VISIBLE
        binding.trailerThumbnail.visibility = View.VISIBLE
        binding.textViewSpecialListTrailerItemTitle.text = title
        binding.trailerThumbnail.loadImage(thumbnail)
        binding.imageViewMoviePoster.loadImage(poster)
        binding.textViewItemProduceYear.text=produceYear.toString()

        // The listener is told first, then the views switch to the player, and release runs before
        // initialize so the manager drops any earlier video before being attached to this row.
        binding.imageViewMovieDetailPlay.setOnClickListener {
            playerListener.playerClicked(binding.playerTrailer)

            binding.relativeLayoutPlayerWrapper.visibility = View.VISIBLE
            binding.imageViewMovieDetailPlay.visibility = View.INVISIBLE
            binding.trailerThumbnail.visibility = View.INVISIBLE
            playerManager.releasePlayer()
            playerManager.initialize(
                playerRootRelative = binding.relativeLayoutPlayerWrapper,
                playerView = binding.playerTrailer
            )
            playerManager.setVideo(videoSource)
        }
        // Taps on the information area report that area's view id with the item id.
        binding.relativeLayoutMovieInformation.setOnClickListener{listener->
            actionsClickListener.listActionClicked(binding.relativeLayoutMovieInformation.id, id)
        }
        HelperUtil.setTextViewHTML(binding.textViewSpecialListTrailerItemDescription,description,activity,"list")

    }

    /**
     * Nothing happens on attach; playback starts again only through the play button.
     */
    override fun onViewAttachedToWindow(p0: View) {}

    override fun onViewDetachedFromWindow(p0: View) {
        // The player is paused and then stopped whenever the row leaves the window, for example
        // when scrolled away.
        playerManager?.onPause()
        playerManager?.onStop()
    }
}
