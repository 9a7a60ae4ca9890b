/*
 * Plays a movie's or an artist's trailers and lists them under a header row. onCreate reads the
 * id, trailerId and type extras, sets up the player and the detail adapter, then requests either
 * the movie or the artist. handleAPIRequest fills videos and the adapter's list, with the header
 * first and then each trailer, and starts one trailer. currentIndex tracks which entry of videos
 * is playing: the player listener advances it when a video ends, and a tap on a row resets it.
 * Lifecycle callbacks are forwarded to the PlayerManager.
 */
package com.briridex.sinemalar.pages.trailer

import android.os.Bundle
import androidx.media3.common.Player
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.databinding.ActivityTrailerBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.PlayerManager
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.Trailer

class TrailerActivity : BaseActivity(), APIInterface {

    private lateinit var binding: ActivityTrailerBinding
    private var onClickVideo: TrailerDetailAdapter.onClickVideo? = null
    private var adapter: TrailerDetailAdapter? = null
    private val playerManager by lazy { PlayerManager(this) }

    /**
     * A value of 0 means no specific trailer was asked for; otherwise the trailer with this id
     * plays first.
     */
    private var trailerId = 0
    private var id: Int? = -1
    private var type = ""
    private var movieUrl: String? = null
    private var videos = arrayListOf<Trailer>()

    /**
     * This is an index into videos, not into the adapter list, which has the header row in front.
     */
    private var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrailerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseAnalyticsManager.getInstance().logScreen(this, "video")

        id = intent.getIntExtra("id", -1)
        trailerId = intent.getIntExtra("trailerId", 0)
        // A missing extra becomes the text "null" here, so any type other than "movie", including
        // none, requests an artist.
        type = intent.getStringExtra("type").toString()

        val playerRoot = binding.playerRoot
        val playerView = binding.playerView
        // The first initialize parameter keeps its default value
        playerManager.initialize(playerRootConstraint = playerRoot, playerView = playerView, playerListener = object: Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_ENDED) {
                    // Auto-advance stops after the last video: with 3 videos and currentIndex 2,
                    // the check 3 < 3 fails.
                    if (currentIndex + 1 < videos.size) {
                        currentIndex++
                        setVideo(videos[currentIndex])
                    }
                }
            }
        }, autoPlay = true)

        onClickVideo = object: TrailerDetailAdapter.onClickVideo {
            override fun onClickVideo(trailer: Trailer, position: Int) {
                setVideo(trailer)
                currentIndex = position

                // The row at the tapped position is put back in its slot. A Movie stays, with its
                // trailer title set to the tapped one; anything else is replaced by the tapped
                // trailer. Only that row is redrawn.
                val movie = adapter?.objects?.get(currentIndex) as? Movie
                movie?.trailer?.title = trailer.title
                adapter?.objects?.removeAt(currentIndex)
                adapter?.objects?.add(currentIndex, movie ?: trailer)
                adapter?.notifyItemChanged(currentIndex)
                // If position counts adapter rows, the header at row 0 shifts the trailers by one.
                // Row 3 then maps to videos[2], which is where the ended-playback listener
                // advances from.
                currentIndex = position - 1
            }
        }

        adapter = TrailerDetailAdapter(this, onClickVideo!!)

        binding.trailerInfoRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.trailerInfoRecyclerView.adapter = adapter

        // id is the extra, or -1 when it is absent. The requestId string chosen here is what
        // handleAPIRequest switches on.
        val api = APIManager.getInstance().mainEndpoint
        when (type) {
            "movie" -> APIManager.getInstance().sendRequest(this, api.getMovie(id!!), "getMovie")
            else -> APIManager.getInstance().sendRequest(this, api.getArtist(id!!), "getArtist")
        }
    }

    override fun onStart() {
        super.onStart()
        playerManager.onStart()
    }

    override fun onResume() {
        super.onResume()
        playerManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        playerManager.onPause()
    }

    override fun onStop() {
        super.onStop()
        playerManager.onStop()
    }

    override fun onDestroy() {
        playerManager.onDestroy()
        super.onDestroy()
    }

    fun setVideo(trailer: Trailer) {
        // Prefers the 1080 source, then 720, then def; if all are null, null is passed on.
        val url = trailer.source?.p1080 ?: trailer.source?.p720 ?: trailer.source?.def
        playerManager.setVideo(url)
    }

    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
    }

    override fun handleAPIRequest(data: Any, requestId: String) {
        if (requestId == "getMovie") {
            val movie = data as Movie
            movieUrl = movie.url
            movie.trailers?.let {
                videos.addAll(it)
                // If no trailer matches trailerId, currentIndex stays 0 and nothing starts
                // playing.
                if (trailerId != 0){
                    // Play the requested trailer if it is in the list
                    for ((index, trailer) in it.withIndex()) {
                        if (trailer.id == trailerId) {
                            currentIndex = index
                            setVideo(trailer)
                            break
                        }
                    }
                }else
                    videos.firstOrNull()?.let { first -> setVideo(first) }
            }
            // The header goes in before the trailers, so adapter row n+1 shows videos[n]. With no
            // trailers, only the header row appears.
            adapter!!.objects.add(movie)
            adapter!!.objects.addAll(videos)
            adapter?.notifyDataSetChanged()
        } else if (requestId == "getArtist") {
            val artist = data as Person
            movieUrl = artist.url
            videos.addAll(artist.trailers)
            // currentIndex is 0 at this point, so the artist's first trailer plays; nothing plays
            // when there are no trailers.
            videos.getOrNull(currentIndex)?.let { setVideo(it) }
            adapter!!.objects.add(artist)
            adapter!!.objects.addAll(videos)
            adapter?.notifyDataSetChanged()
        }
    }
}
