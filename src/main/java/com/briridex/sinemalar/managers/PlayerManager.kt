/*
 * Wraps a Media3 ExoPlayer bound to a PlayerView supplied by the host screen, and wires the
 * rewind, fast-forward, play, pause and fullscreen buttons found inside that view. The host calls
 * initialize first, which builds and prepares the player and creates the fullscreen dialog, then
 * setVideo to load a URI. The lifecycle methods forward start, resume, pause and stop to the view
 * depending on API level. Fullscreen moves the same PlayerView between its original root and a
 * full-screen Dialog, with isPlayerFullscreen recording where it currently sits.
 */
package com.briridex.sinemalar.managers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.ui.PlayerView

import com.google.android.exoplayer2.util.Util
import com.briridex.sinemalar.R

import timber.log.Timber

class PlayerManager(private val context: Context) {
    private var player: ExoPlayer? = null
    /**
     * Step in milliseconds for the rewind and fast-forward buttons: at a position of 25000 ms,
     * rewind seeks to 15000 and fast-forward to 35000.
     */
    private var seekDurationMs = 10000
    private var contentUrl = ""
    private var playerView: PlayerView? = null
    private var playerListener: Player.Listener? = null
    private var isAutoPlay = false

    /**
     * True only while playerView is a child of playerDialog; the fullscreen button and the
     * dialog's back handler read it to choose a direction.
     */
    private var isPlayerFullscreen = false
    /**
     * Assigned only by initializeFullscreenDialog at the end of a successful initialize, the same
     * call that attaches the fullscreen click listener that uses it.
     */
    private lateinit var playerDialog: Dialog
    /**
     * Roots that closeFullscreenDialog returns the view to: the constraint root if one was given,
     * otherwise the relative root.
     */
    private var playerRootRelative: RelativeLayout? = null
    private var playerRootConstraint: ConstraintLayout? = null

    fun initialize(
        playerRootRelative: RelativeLayout? = null,
        playerRootConstraint: ConstraintLayout? = null,
        playerView: PlayerView? = null,
        playerListener: Player.Listener? = null,
        autoPlay: Boolean = false
    ) {
        // A null view returns before any state is stored, so player stays null and later calls on
        // it do nothing.
        if (playerView == null) {
            Timber.e("Player not initialized. PlayerView should not null")
            return
        }
        this.playerRootConstraint = playerRootConstraint
        this.playerRootRelative = playerRootRelative
        this.playerView = playerView
        this.isAutoPlay = autoPlay
        this.playerListener = playerListener

        initializePlayer()
        initializeFullscreenDialog()
    }

    fun setVideo(contentUrl: String?) {
        if (contentUrl == null) {
            Timber.e("Player not initialized. ContentUrl should not null")
            return
        }
        this.contentUrl = contentUrl
        // The new item replaces any previous one, and seekTo(0) starts it from the beginning;
        // prepare was already called in initializePlayer.
        val mediaItem = MediaItem.Builder().setUri(Uri.parse(contentUrl)).build()
        player?.setMediaItem(mediaItem)
        player?.seekTo(0)
    }

    private fun initializePlayer() {
        player = ExoPlayer.Builder(context).build()
        playerView?.player = player
        // With autoPlay false, the media loads but waits for the play button or play().
        player?.playWhenReady = isAutoPlay
        player?.addAnalyticsListener(EventLogger())
        // Runs after the player is built because it also registers a listener on that player.
        handlePlayerClickEvents()

        // The host listener is registered after the internal button-sync listener.
        if (playerListener != null) {
            player?.addListener(playerListener!!)
        }

        playerView?.player = player
        player?.prepare()
    }

    private fun handlePlayerClickEvents() {
        playerView?.findViewById<ImageButton>(R.id.exo_rew)?.setOnClickListener {
            player?.apply {
                seekTo(currentPosition - seekDurationMs)
            }
        }
        playerView?.findViewById<ImageButton>(R.id.exo_ffwd)?.setOnClickListener {
            player?.apply {
                seekTo(currentPosition + seekDurationMs)
            }
        }

        playerView?.findViewById<ImageButton>(R.id.btnFullscreen)?.setOnClickListener {
            if (!isPlayerFullscreen) {
                openFullscreenDialog()
            } else {
                closeFullscreenDialog()
            }
        }

        // These two buttons come from the library's ids, and the handlers keep exactly one of them
        // visible.
        val playButton = playerView?.findViewById<ImageButton>(com.google.android.exoplayer2.ui.R.id.exo_play)
        val pauseButton = playerView?.findViewById<ImageButton>(com.google.android.exoplayer2.ui.R.id.exo_pause)

        playButton?.setOnClickListener {
            player?.play()
            playButton.visibility = View.INVISIBLE
            pauseButton?.visibility = View.VISIBLE

        }
        pauseButton?.setOnClickListener {
            player?.pause()
            playButton?.visibility = View.VISIBLE
            pauseButton.visibility = View.INVISIBLE
        }

        // Keeps the buttons in sync when playback starts or stops without a click, such as through
        // autoplay, play() or onPause.
        player?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playButton?.visibility = if (isPlaying) View.INVISIBLE else View.VISIBLE
                pauseButton?.visibility = if (isPlaying) View.VISIBLE else View.INVISIBLE
            }
        })
    }

    private fun initializeFullscreenDialog() {
        playerDialog = object : Dialog(
            context,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        ) {
            // In fullscreen this first puts the view back in its root, then lets the default
            // handling close the dialog.
            override fun onBackPressed() {
                if (isPlayerFullscreen) closeFullscreenDialog()
                super.onBackPressed()
            }
        }

        // A window feature must be requested before setContentView.
        playerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The PlayerView is later layered over this layout with addContentView.
        playerDialog.setContentView(R.layout.layout_player_fullscreen)
        playerDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun openFullscreenDialog() {
        // Orientation is only changed when the context is an Activity.
        requestLandscape()
        playerView?.hideController()
        playerView?.findViewById<ImageButton>(R.id.btnFullscreen)?.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_fullscreen_exit
            )
        )
        (playerView?.parent as ViewGroup).removeView(playerView)
        // The view was detached from its old parent just above, since a View can have only one
        // parent.
        playerDialog.addContentView(
            playerView!!,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        isPlayerFullscreen = true
        // Shown before hiding system bars so the dialog window's decor view is in use.
        playerDialog.show()

        playerDialog.window?.let { window ->
            window.decorView?.let { decorView ->
                ViewCompat.getWindowInsetsController(decorView)?.let {
                    // Bars stay hidden and reappear briefly when the user swipes from an edge.
                    it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    it.hide(WindowInsetsCompat.Type.systemBars())
                }
            }
        }
    }

    private fun closeFullscreenDialog() {
        requestPortrait()
        playerView?.findViewById<ImageButton>(R.id.btnFullscreen)?.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_fullscreen
            )
        )
        (playerView?.parent as ViewGroup).removeView(playerView)
        // The view keeps the MATCH_PARENT params it had in the dialog, so the height is reset to a
        // fixed 230 dp; at density 2.0 that is 460 px.
        playerView?.layoutParams?.apply {
            val dp = getDp(230)
            this.height = dp
        }

        // addView appends the view as the last child of the root.
        if (playerRootConstraint == null) {
            playerRootRelative?.addView(playerView)
        } else {
            playerRootConstraint?.addView(playerView)
        }

        isPlayerFullscreen = false
        playerDialog.dismiss()
    }

    private fun requestLandscape() {
        (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun requestPortrait() {
        (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    // Converts dp to pixels using the system display density, rounded to nearest.
    private fun getDp(dp: Int): Int {
        val r = Resources.getSystem()
        // With 230 dp at density 2.75, the result is 632.5 + 0.5 = 633.0, which gives 633 px.
        val px = (dp * r.displayMetrics.density + 0.5f).toInt()
        return px
    }


    /**
     * The view is detached before release so it holds no released player; afterwards play() finds
     * no player and does nothing.
     */
    fun releasePlayer() {
        playerView?.player = null
        player?.release()
        player = null
    }

    fun play() {
        playerView?.player?.play()
    }

    fun onStart() {
        // Above API 23 the view is resumed in onStart and paused in onStop; at 23 and below this
        // happens in onResume and onPause.
        if (Util.SDK_INT > 23) {
            playerView?.onResume()
        }
    }

    fun onResume() {
        // Also resumes the view on newer APIs when the player is null, for example after
        // releasePlayer.
        if (Util.SDK_INT <= 23 || player == null) {
            playerView?.onResume()
        }
    }

    fun onPause() {
        // Playback is paused on every API level, whatever the view does.
        player?.pause()
        if (Util.SDK_INT <= 23) {
            playerView?.onPause()
        }
    }

    fun onStop() {
        if (Util.SDK_INT > 23) {
            playerView?.onPause()
        }
    }

    fun onDestroy() {
        releasePlayer()
    }
}
