/*
 * Loads one content list by id and shows it as a vertical RecyclerView of view models. onCreate
 * sets up the adapter, optionally reports a notification click, then requests the list. The
 * response comes back through handleAPIRequest, which stores it in list and calls updateUI to turn
 * the loosely typed items into rows. Every row that can play video gets its own PlayerManager,
 * kept in playerManagers so the activity's pause, stop and destroy callbacks reach each player.
 * The share button does nothing until the list has arrived.
 */
package com.briridex.sinemalar.pages.lists

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.AddListActivity
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.databinding.ActivityContentListDetailBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.PlayerManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.interfaces.VideoListsPlayerReleaseListener
import com.briridex.sinemalar.pages.lists.viewModels.ContentListDescriptionViewModel
import com.briridex.sinemalar.pages.lists.viewModels.ContentListTrailerViewModel
import com.briridex.sinemalar.pages.lists.viewModels.ContentSpecialListItemViewModel
import com.briridex.sinemalar.pages.lists.viewModels.ContentSpecialListMovieViewModel
import com.briridex.sinemalar.pages.lists.viewModels.ContentSpecialListTrailerItemViewModel
import com.briridex.sinemalar.pages.lists.viewModels.ContentSpecialListVideoItemViewModel
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import timber.log.Timber

/**
 * The activity is its own API callback, player-release listener and row-action listener, so it is
 * handed to the adapter in all three roles.
 */
class ContentListDetailActivity : BaseActivity(), APIInterface, VideoListsPlayerReleaseListener,
    SpecialListActionClickListener {
    private lateinit var binding: ActivityContentListDetailBinding
    private lateinit var contentListDetailAdapter: ContentListDetailAdapter
    /**
     * Filled by playerClicked with each tapped PlayerView; a player tapped twice is added twice.
     */
    private var clickedPlayers: ArrayList<PlayerView> = arrayListOf()
    /**
     * Assigned only in handleAPIRequest, so any code that runs before the response must check
     * isInitialized first.
     */
    private lateinit var list: ContentList
    /**
     * Holds the header's PlayerManager plus one for each trailer row that updateUI builds.
     */
    private val playerManagers: ArrayList<PlayerManager> = arrayListOf()
    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContentListDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseAnalyticsManager.getInstance().logScreen(this, "list")

        // A missing extra falls back to 0, and the request below is still sent with that id.
        val contentListId = intent.getIntExtra("contentListId", 0)

        // The activity is passed as all three constructor arguments.
        contentListDetailAdapter = ContentListDetailAdapter(this, this, this)
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.recyclerViewListDetail.layoutManager = layoutManager
        binding.recyclerViewListDetail.setHasFixedSize(true)
        binding.recyclerViewListDetail.adapter = contentListDetailAdapter

        // Only launches from a notification report the click; the notificationId extra is embedded
        // in the event label.
        if (intent.getBooleanExtra("isNotification", false)) {
            val notificationId = intent.getStringExtra("notificationId")
            APIManager.getInstance().sendRequest(this,
                APIManager.getInstance().nstatEndpoint.sendNotificationClickEvent("notification", "m", "sinemalar_android:list:$notificationId:click"), "sendNotificationClickEvent")

            FirebaseAnalyticsManager.getInstance().logSelectContent("select_list", "select_list_$contentListId")
        }

        Timber.e("sendRequest")
        // The response is matched in handleAPIRequest by this exact request id string.
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getContentList(contentListId), "getContentList")

        binding.contentHeaderActions.setContentType("list")
        binding.contentHeaderActions.findViewById<AppCompatImageView>(R.id.imageViewBack).setOnClickListener {
            finish()
        }

        binding.contentHeaderActions.findViewById<AppCompatImageView>(R.id.imageViewHeaderAction2).setOnClickListener {
            // Tapping share before the list arrives would otherwise throw
            // UninitializedPropertyAccessException on the lateinit property.
            if (this::list.isInitialized) {
                Timber.e("clicked")
                Timber.e("${list.title}\n${list.url}")
                val shareIntent = Intent()
                shareIntent.putExtra(Intent.EXTRA_TEXT, "${list.title}\n${list.url}")
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "text/plain"
                startActivity(shareIntent)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to every registered player, header and trailers alike.
        for (playerManager in playerManagers) {
            playerManager.onPause()
        }
    }

    override fun onStop() {
        // Players are stopped before the superclass stops the activity.
        for (playerManager in playerManagers) {
            playerManager.onStop()
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Each player is released before the activity itself is destroyed.
        for (playerManager in playerManagers) {
            playerManager.onDestroy()
        }
        super.onDestroy()
    }

    private fun updateUI() {
        // Only the player registry is reset here; the adapter's existing rows are kept.
        playerManagers.clear()

        val playerManager = PlayerManager(this)
        playerManagers.add(playerManager)
        // The description header always goes first, with its own player for the list's video.
        contentListDetailAdapter.objects.add(ContentListDescriptionViewModel(list.title, list.description, list.video, this, playerManager))
        // Type 0 builds special-list rows, 1 builds movies and 2 builds people; any other type
        // shows only the header.
        when (list.type) {
            // Special list: each item is an image, an mp4 video or a trailer
            0 -> {
                // Gson maps each JSON object to a LinkedTreeMap and every JSON number to a Double,
                // which is why numeric fields are read as Double and then converted.
                for (o in list.items as ArrayList<LinkedTreeMap<String, Any>>) {
                    val title: String = o["title"] as? String ?: ""
                    val description: String = o["description"] as? String ?: ""
                    val image: String? = o["image"] as? String

                    // Field precedence decides the row kind: image first, then mp4, then a video
                    // object; an item with none of these is skipped by the continue below.
                    if (image != null) {
                        // Having a movieId key makes the image row a movie row; otherwise it is a
                        // plain image item.
                        if (o["movieId"] != null) {
                            // A JSON movieId of 1234 arrives as 1234.0 and becomes 1234; a
                            // non-number becomes 0.
                            val movieId = (o["movieId"] as? Double)?.toInt() ?: 0
                            val produceYear = (o["produce_year"] as? Double)?.toInt() ?: 0
                            val poster = o["poster"] as? String ?: ""
                            contentListDetailAdapter.objects.add(ContentSpecialListMovieViewModel(title, movieId, produceYear, description, poster, image, this))
                        } else {
                            contentListDetailAdapter.objects.add(ContentSpecialListItemViewModel(title, image, description))
                        }
                    } else {
                        val mp4: String? = o["mp4"] as? String

                        if (mp4 != null) {
                            contentListDetailAdapter.objects.add(ContentSpecialListVideoItemViewModel(title, mp4, description))
                        } else {
                            // Skips the item when it has no video map.
                            val video: LinkedTreeMap<String, Any> = o["video"] as? LinkedTreeMap<String, Any> ?: continue
                            val thumbnail: String = video["thumbnail"] as? String ?: ""
                            val source: LinkedTreeMap<String, Any>? = video["source"] as? LinkedTreeMap<String, Any>
                            val poster: String
                            val produceYear: Int
                            // Poster and year are read only when a poster key exists; otherwise
                            // they default to "" and 0.
                            if (o["poster"] != null) {
                                poster = o["poster"] as? String ?: ""
                                produceYear = (o["produce_year"] as? Double)?.toInt() ?: 0
                            } else {
                                poster = ""
                                produceYear = 0
                            }

                            // The playable URL comes from video.source.default, falling back to ""
                            // when either level is missing.
                            val videoUrl: String = source?.get("default") as? String ?: ""

                            // This manager shadows the header's and is registered so the lifecycle
                            // callbacks also reach this trailer's player.
                            val playerManager = PlayerManager(this)
                            playerManagers.add(playerManager)

                            // With a movieId the trailer row links to a movie; without one it is a
                            // plain trailer.
                            if (o["movieId"] != null) {
                                val movieId: Int = (o["movieId"] as? Double)?.toInt() ?: 0
                                contentListDetailAdapter.objects.add(ContentSpecialListTrailerItemViewModel(movieId, title, poster, produceYear, thumbnail, videoUrl, description, playerManager, this))
                            } else {
                                contentListDetailAdapter.objects.add(ContentListTrailerViewModel(title, thumbnail, videoUrl, description, this, playerManager))
                            }
                        }
                    }
                }
            }
            1 -> {
                // Each item becomes a Movie with name, image, year, summary, id and its actors'
                // names.
                for (o in list.items!! as ArrayList<LinkedTreeMap<String, Any>>) {
                    val movie = Movie()
                    movie.name = o["name"] as? String ?: ""
                    movie.image = o["image"] as? String ?: ""
                    movie.produceYear = (o["produce_year"] as? Double)?.toInt() ?: 0
                    movie.summary = o["summary"] as? String ?: ""
                    movie.id = (o["id"] as? Double)?.toInt() ?: 0
                    // The actors array is optional; when it is absent the movie keeps its default
                    // actors list.
                    val actors = o["actors"] as? ArrayList<LinkedTreeMap<String, Any>>
                    if (actors != null) {
                        for (actor in actors) {
                            val person = Person()
                            person.nameSurname = actor["name_surname"] as? String ?: ""
                            movie.actors.add(person)
                        }
                    }

                    contentListDetailAdapter.objects.add(movie)
                }
            }
            2 -> {
                // Each item becomes a Person holding only a name and an id.
                for (o in list.items!! as ArrayList<LinkedTreeMap<String, Any>>) {
                    val personObject = Person()
                    personObject.nameSurname = o["name_surname"] as? String ?: ""
                    personObject.id = (o["id"] as? Double)?.toInt() ?: 0
                    contentListDetailAdapter.objects.add(personObject)
                }
            }
        }

        Timber.e(contentListDetailAdapter.objects.toString())

        // Rebinds the whole list, because rows were appended directly to the adapter's objects.
        contentListDetailAdapter.notifyDataSetChanged()
    }

    /**
     * Tapping the movie information area, or a movie row's title or poster, opens its detail page.
     * Add-to-list requires login, and otherwise routes to InitialActivity with isLoginRequired.
     */
    override fun listActionClicked(viewId: Int, itemId: Int) {
        // These three view ids open the movie detail page, with itemId passed as "id".
        if (viewId == R.id.relativeLayoutMovieInformation || viewId == R.id.textViewSpecialListTrailerItemTitle || viewId == R.id.imageViewMoviePoster) {
            startActivity(Intent(this, MovieDetailActivity::class.java).putExtra("id", itemId))
        } else if (viewId == R.id.imageViewAddToList) {
            if (UserManager.getInstance().isLoggedIn) {
                val intent = Intent(this, AddListActivity::class.java)
                intent.putExtra("id", itemId)
                intent.putExtra("type", "movie")
                // The Movie extra carries only the id.
                val movie = Movie()
                movie.id = itemId
                intent.putExtra("movie", movie)
                startActivity(intent)
            } else {
                val intent = Intent(this, InitialActivity::class.java)
                intent.putExtra("isLoginRequired", true)
                startActivity(intent)
            }
        }
    }

    /**
     * Requests with any other id, such as the notification click event, are ignored.
     */
    override fun handleAPIRequest(data: Any, requestId: String) {
        if (requestId == "getContentList") {
            // For this request id the response is assumed to be a ContentList; any other type
            // throws ClassCastException.
            list = data as ContentList
            Timber.e("list: $list")
            updateUI()
        }
    }

    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        // Failures are only logged, so the screen keeps its empty list and sharing stays inactive.
        Timber.e("apiRequestFailed")
    }

    /**
     * Records each player the user taps.
     */
    override fun playerClicked(player: PlayerView) {
        clickedPlayers.add(player)
    }
}
