/*
 * Shows one movie's detail page as a single vertical RecyclerView fed from a flat list of row
 * items. Each resume requests the movie; the "getMovie" branch of handleAPIRequest rebuilds
 * movieDetailObjects section by section and then requests the first comment page. That comment
 * response adds the banner, comment headers and comments, and pushes the list into the adapter.
 * Every network call goes through APIManager with a string flag, and handleAPIRequest or
 * apiRequestFailed dispatches on that flag, so a flag given to sendRequest only has an effect if a
 * branch there matches it. Row widgets call back through the implemented holder interfaces, and
 * those callbacks start other screens or send requests.
 */
package com.briridex.sinemalar.pages.movieDetail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import at.blogc.android.views.ExpandableTextView
import com.google.android.material.snackbar.Snackbar
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.AddListActivity
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.databinding.ActivityMovieDetailBinding
import com.briridex.sinemalar.databinding.ItemFutureMovieSubscribeBinding
import com.briridex.sinemalar.databinding.LayoutItemMovieDetailActionsBinding
import com.briridex.sinemalar.holders.ViewHolderInterfaces.CommentClickActionsInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.ImageViewHolderInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.MovieDetailActionsInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.PhotoGalleryViewHolderInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.TitleViewInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.ViewHolderInterface
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.Comment
import com.briridex.sinemalar.models.Comments
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.ViewModels.CommentViewHolderItem
import com.briridex.sinemalar.models.ViewModels.ImageViewHolderItem
import com.briridex.sinemalar.models.ViewModels.PhotoGalleryViewHolderItem
import com.briridex.sinemalar.models.ViewModels.ThumbnailViewHolderItem
import com.briridex.sinemalar.models.ViewModels.TitleNoActionViewModel
import com.briridex.sinemalar.models.ViewModels.TitleViewModel
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.pages.movieDetail.adapters.MovieDetailAdapter
import com.briridex.sinemalar.pages.movieDetail.viewModels.InlineBannerItem
import com.briridex.sinemalar.pages.movieDetail.viewModels.MovieDetailActionsItem
import com.briridex.sinemalar.pages.movieDetail.viewModels.MovieDetailInfoViewHolderItem
import com.briridex.sinemalar.pages.movieDetail.viewModels.MovieInfomationViewHolderItem
import com.briridex.sinemalar.pages.otherUsersProfile.OtherUserProfileActivity
import com.briridex.sinemalar.pages.seances.SeancesActivity
import com.briridex.sinemalar.pages.seeAll.VerticalListsActivity
import com.briridex.sinemalar.pages.trailer.TrailerActivity
import com.briridex.sinemalar.utils.HelperUtil
import com.briridex.sinemalar.utils.ServiceType
import com.briridex.sinemalar.utils.helpers.RecyclerViewAdapterEndListener
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import timber.log.Timber

/**
 * Acts as the listener for every row type and for APIManager responses: the adapter is built with
 * this activity, and each row item is created with this as its callback target.
 */
class MovieDetailActivity : BaseActivity(), ImageViewHolderInterface,
    MovieDetailActionsInterface, ViewHolderInterface, PhotoGalleryViewHolderInterface,
    TitleViewInterface, CommentClickActionsInterface, APIInterface, SubscribeListener {

    private lateinit var binding: ActivityMovieDetailBinding
    private lateinit var movieDetailAdapter: MovieDetailAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * The paging trigger is shared between the adapter and the "getComments" response. It detaches
     * itself when it fires and is reattached only after a full page arrives, so reaching the end
     * once requests one page.
     */
    private lateinit var recyclerViewAdapterEndListener: RecyclerViewAdapterEndListener
    /**
     * Read only in apiRequestFailed, where the ?. calls skip the label change while this is null.
     */
    private var movieDetailActionsBinding: LayoutItemMovieDetailActionsBinding? = null
    /**
     * Ids of directors, writers and producers are filled while handling "getMovie".
     * handlePersonTitle reads them to caption each person, and the cast loops read them to decide
     * which rows to add.
     */
    private val directorIds = ArrayList<Int>()
    private val writersIds = ArrayList<Int>()
    private val producersIds = ArrayList<Int>()
    /**
     * Stays -1 when the launching Intent has no "id" extra, and is sent as is in every movie,
     * comment, vote and subscribe request.
     */
    private var movieId = -1
    /**
     * True only while a later comment page loads. It makes the "getComments" branch append rows to
     * the adapter instead of copying the whole list, and getMovieDetail resets it.
     */
    private var isLoadingMore = false
    /**
     * Comment pages start at 1, and only the response to page 1 adds the banner and the comment
     * headers.
     */
    private var page = 1
    /**
     * Page size sent with getComments; the response branch compares against the literal 20, so the
     * two values move together.
     */
    private var limit = 20
    /**
     * Captured from the comment box when Send is pressed; the "sendComment" response reads spoiler
     * again to build the local comment.
     */
    private var spoiler = false
    private var comment = ""
    /**
     * Ordered, mixed list of row items and nested lists that the adapter renders.
     * displayMovieObjects copies from it, and the delete branch uses comment indexes from the
     * adapter as positions in it.
     */
    val movieDetailObjects = ArrayList<Any>()
    var movieData = Movie()
    /**
     * Message shown by the overlay in animateLottieForSubscribe; it is set before the in-theatres
     * request whose response triggers that overlay.
     */
    private var subscribeText: String = ""
    private var subscribeLayout: View? = null
    private var adCategoryGroup = arrayListOf("sinemalar_android_film_detay")

    /**
     * Sets up views and listeners without loading data: the loading overlay is added here and
     * removed by the "getMovie" response, while the request itself starts in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMovieDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        FirebaseAnalyticsManager.getInstance().logScreen(this, "movie")

        // Inflated against the root only for layout params and then attached by hand, so the
        // "getMovie" branch can take it off with removeView.
        val loading = LayoutInflater.from(this).inflate(R.layout.item_loading, binding!!.movieDetailRoot as ViewGroup?, false)
        loadingView = loading
        binding!!.movieDetailRoot.addView(loadingView)
        movieId = intent.getIntExtra("id", -1)

        // A launch from a notification reports a click event with the notification id inside the
        // label; a missing id is interpolated as the text null.
        if (intent.getBooleanExtra("isNotification", false)) {
            val notificationId = intent.getStringExtra("notificationId")
            APIManager.getInstance().sendRequest(
                this,
                APIManager.getInstance().nstatEndpoint.sendNotificationClickEvent(
                    "notification",
                    "m",
                    "sinemalar_android:movie:$notificationId:click"
                ),
                "sendNotificationClickEvent"
            )
        }

        // Runs when the list is scrolled to its end. It moves to the next page, requests it, marks
        // the load as paging and unhooks itself, so further scrolling cannot request another page
        // before the response reattaches it.
        recyclerViewAdapterEndListener = object : RecyclerViewAdapterEndListener() {
            override fun onAtTheEndOfView() {
                super.onAtTheEndOfView()
                this@MovieDetailActivity.page++
                this@MovieDetailActivity.getComments()
                this@MovieDetailActivity.isLoadingMore = true
                this@MovieDetailActivity.movieDetailAdapter!!.recyclerViewAdapterEndListener = null
            }
        }
        // The adapter gets the end listener before it is attached to the RecyclerView, so the
        // first scroll to the bottom can request page 2.
        movieDetailAdapter = MovieDetailAdapter(this)
        movieDetailAdapter!!.recyclerViewAdapterEndListener = recyclerViewAdapterEndListener
        binding!!.movieDetailRecyclerView.adapter = movieDetailAdapter
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding!!.movieDetailRecyclerView.layoutManager = linearLayoutManager

        // Closing the keyboard hides the comment box; the typed text stays in the field, and
        // sendComment shows the box again.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            if (!isOpen) {
                binding!!.commentLayout.root.visibility = View.GONE
            }
        }
    }

    /**
     * Reloads the movie on every resume, so returning from another screen rebuilds every row with
     * fresh subscribe and vote state.
     */
    override fun onResume() {
        super.onResume()
        getMovieDetail()
    }

    override fun imageViewClicked(imageViewHolderItem: ImageViewHolderItem) {
        FirebaseAnalyticsManager.getInstance().logSelectContent("movie", "trailer")
        val intent = Intent(this, TrailerActivity::class.java)
        intent.putExtra("id", imageViewHolderItem.id)
        intent.putExtra("type", "movie")
        startActivity(intent)
    }

    /**
     * Dispatches on the clicked view id. For a movie whose ontheater is "future", the seances text
     * toggles a notify-when-in-theatres subscription, and the arrow and the row do nothing. For
     * any other movie, all three open seances. The follow button passes itemType "movie", so the
     * "future" branch in subscribe is not entered from here.
     */
    override fun movieDetailActionsClicked(
        type: Int,
        movie: MovieDetailActionsItem,
        binding: LayoutItemMovieDetailActionsBinding?
    ) {
        if (type == R.id.textViewTitleAddToList) {
            addList(movie.id)
        } else if (type == R.id.textViewTitleFollow) {
            // isPremiumSubscribed is asserted non-null here, and subscribe reads movieData again
            // rather than this argument to choose the direction.
            subscribe(movie.id, "movie", movieData.isPremiumSubscribed!!, false)
        } else if (type == R.id.textViewSeeSeances) {
            if (movie.ontheater == "future") {
                // The subscribed state comes from the action item. Subscribing dims the button to
                // 0.5 and cancelling restores 1.0. Both responses end in
                // animateLottieForSubscribe, which shows subscribeText and reloads, so the message
                // is set before the request.
                if (!movie.subscribed!!) {
                    subscribeText = resources.getString(R.string.txt_message_subscribe_film)
                    binding?.textViewSeeSeances?.alpha = 0.5f
                    animateLottieForWhenOnTheaters(movieId)
                } else {
                    subscribeText = resources.getString(R.string.txt_message_premium_subscribe_cancel)
                    binding?.textViewSeeSeances?.alpha = 1.0f
                    APIManager.getInstance().sendRequest(
                        this,
                        APIManager.getInstance().mainEndpoint.unsubscribeFromMovie(movieId,
                            UserManager.getInstance().deviceToken),
                        "unsubscribedFromMovie"
                    )
                }
            } else {
                showSeances(movie.id)
            }
        } else if (type == R.id.imageViewArrowSeeSeances) {
            if (movie.ontheater == "future") {
                return
            } else {
                showSeances(movie.id)
            }
        } else if (type == R.id.linearLayoutSeeSeances) {
            if (movie.ontheater == "future") {
                return
            } else {
                showSeances(movie.id)
            }
        }
    }

    /**
     * Opens seances only when HelperUtil reports Google services; otherwise the tap is logged and
     * nothing opens.
     */
    fun showSeances(movieId: Int) {
        FirebaseAnalyticsManager.getInstance().logSelectContent("movie", "show_seances")
        if (HelperUtil.getServiceType(applicationContext) === ServiceType.GOOGLE_SERVICES) {
            val intent = Intent(applicationContext, SeancesActivity::class.java)
                .putExtra("movieId", movieId)
                .putExtra("movieName", movieData.name)
            startActivity(intent)
        }
    }

    /**
     * Guests are sent to InitialActivity with isLoginRequired instead, and the analytics event is
     * logged in both cases.
     */
    fun addList(movieId: Int) {
        if (UserManager.getInstance().isLoggedIn) {
            val intent = Intent(this, AddListActivity::class.java)
            intent.putExtra("id", movieId)
            intent.putExtra("type", "movie")
            intent.putExtra("movie", movieData as Serializable)
            startActivity(intent)
        } else {
            val intent = Intent(this, InitialActivity::class.java)
            intent.putExtra("isLoginRequired", true)
            startActivity(intent)
        }
        FirebaseAnalyticsManager.getInstance().logSelectContent("movie_detail", "add_to_list")
    }

    /**
     * Acts only when the comment box is hidden: it shows the box, focuses the field, opens the
     * keyboard and installs a fresh send listener. Guests go to login.
     */
    fun sendComment(movieId: Int) {
        if (UserManager.getInstance().isLoggedIn) {
            if (binding!!.commentLayout.root.visibility == View.GONE) {
                binding!!.commentLayout.root.visibility = View.VISIBLE
                binding!!.commentLayout.editTextComment.requestFocus()
                showSoftKeyboard(binding!!.commentLayout.editTextComment)
                binding!!.commentLayout.btnSendComment.setOnClickListener {
                    // Blank or empty text sends nothing. Otherwise the text and spoiler flag are
                    // kept in fields so the "sendComment" response can rebuild the comment
                    // locally.
                    if (binding!!.commentLayout.editTextComment.text!!.isNotEmpty() && !binding!!.commentLayout.editTextComment.text.isBlank()) {
                        spoiler = binding!!.commentLayout.checkboxSpoiler.isChecked
                        comment = binding!!.commentLayout.editTextComment.text.toString()
                        APIManager.getInstance().sendRequest(
                            this,
                            APIManager.getInstance().mainEndpoint
                                .sendComment(
                                    "movies",
                                    movieId,
                                    comment,
                                    spoiler,
                                    UserManager.getInstance().accessToken,
                                    UserManager.getInstance().userId
                                ),
                            "sendComment"
                        )
                    }
                }
            }
        } else {
            val intent = Intent(this, InitialActivity::class.java)
            intent.putExtra("isLoginRequired", true)
            startActivity(intent)
        }
    }

    /**
     * Sends one vote for a comment after commentClicked has already changed the counts on screen;
     * handleAPIRequest has no branch for the "voteComment" flag.
     */
    fun vote(voteType: String, comment: CommentViewHolderItem) {
        APIManager.getInstance().sendRequest(
            this,
            APIManager.getInstance().mainEndpoint.vote(
                "movies", movieId, comment.id, voteType,
                UserManager.getInstance().accessToken, UserManager.getInstance().userId
            ),
            "voteComment"
        )
    }

    /**
     * Movie thumbnails start MovieDetailActivity again with the new id, and artist thumbnails open
     * artist detail. Any other type does nothing.
     */
    override fun thumbnailClicked(thumbnailViewHolderItem: ThumbnailViewHolderItem, type: Int) {
        val itemType = thumbnailViewHolderItem.type
        if (itemType == "movie") {
            val intent = Intent(this, MovieDetailActivity::class.java)
            intent.putExtra("id", thumbnailViewHolderItem.id)
            startActivity(intent)
        } else if (itemType == "artist") {
            val intent = Intent(this, ArtistDetailActivity::class.java)
            intent.putExtra("id", thumbnailViewHolderItem.id)
            startActivity(intent)
        }
    }

    override fun photoGalleryClicked(image: String) {
        val intent = Intent(this, FullScreenPosterActivity::class.java)
        intent.putExtra("poster", image)
        startActivity(intent)
    }

    /**
     * Title rows are told apart by comparing their text with string resources, so a title whose
     * text matches none of them opens nothing. The comments header opens the comment box through
     * sendComment.
     */
    override fun titleViewButtonClicked(titleViewModel: TitleViewModel) {
        if (titleViewModel.title == resources.getString(R.string.txt_title_similars)) {
            FirebaseAnalyticsManager.getInstance().logSelectContent("movie", "similar_movies_select_all")
            val intent = Intent(this, VerticalListsActivity::class.java)
            intent.putExtra("type", "similars")
            intent.putExtra("movieSimilars", movieData.similars as Serializable)
            intent.putExtra("movieId", movieData.id)
            startActivity(intent)
        } else if (titleViewModel.title == resources.getString(R.string.txt_title_photo_gallery)) {
            FirebaseAnalyticsManager.getInstance().logScreen(this, "movie_gallery")
            FirebaseAnalyticsManager.getInstance().logSelectContent("movie", "gallery_select_all")
            val photos = ArrayList<String>()
            photos.addAll(movieData.images)
            val intent = Intent(this, PhotoGalleryActivity::class.java)
            intent.putExtra("movieName", movieData.name)
            intent.putExtra("photos", photos as Serializable?)
            startActivity(intent)
        } else if (titleViewModel.title == resources.getString(R.string.txt_title_comments)) {
            FirebaseAnalyticsManager.getInstance().logSelectContent("movie", "comment")
            sendComment(movieData.id)
        }
    }

    /**
     * Handles every tap inside a comment row. Like and dislike form a cycle over comment.isVoted
     * values "up", "down" and "false". The icons and counters change at once from the numbers
     * shown, then vote sends "up", "down" or "reset". Example: isVoted "down" with 10 likes and 4
     * dislikes, tapping like shows 11 and 3 and sends "up".
     */
    override fun commentClicked(
        view: View,
        comment: CommentViewHolderItem,
        textCount: String,
        id: Int,
        index: Int
    ) {
        // The counters are parsed from their text with toInt, so these views must hold plain
        // integers, and a view that is not found is skipped by the null checks.
        val dislikeCount = view.findViewById<AppCompatTextView>(R.id.dislikeCount)
        val likeCount = view.findViewById<AppCompatTextView>(R.id.likeCount)
        val expandableTextView = view.findViewById<ExpandableTextView>(R.id.comment)
        val spoilerExpandableTextView = view.findViewById<ExpandableTextView>(R.id.spoilerComment)
        if (id == R.id.likeCount) {
            if (UserManager.getInstance().isLoggedIn) {
                if (comment.isVoted == "down") {
                    comment.isVoted = "up"
                    if (dislikeCount != null) {
                        dislikeCount.text = (dislikeCount.text.toString().toInt() - 1).toString()
                    }
                    dislikeCount?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.unlike_deactive
                        ), null, null, null
                    )
                    if (likeCount != null) {
                        likeCount.text = (likeCount.text.toString().toInt() + 1).toString()
                    }
                    likeCount?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(applicationContext, R.drawable.like), null, null,
                        null
                    )
                    vote("up", comment)
                    FirebaseAnalyticsManager.getInstance()
                        .logSelectContent("movie", "like_comment")
                } else if (comment.isVoted == "up") {
                    // Tapping like again on a liked comment withdraws the vote: likes drop by one,
                    // the icon greys out and "reset" is sent.
                    comment.isVoted = "false"
                    if (likeCount != null) {
                        likeCount.text = (likeCount.text.toString().toInt() - 1).toString()
                    }
                    likeCount?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.like_deactive
                        ), null, null, null
                    )
                    vote("reset", comment)
                    FirebaseAnalyticsManager.getInstance()
                        .logSelectContent("movie", "reset_comment")
                } else {
                    // Any other state, including "false", counts as no vote, so likes rise by one
                    // and dislikes stay as they are.
                    comment.isVoted = "up"
                    if (likeCount != null) {
                        likeCount.text = (likeCount.text.toString().toInt() + 1).toString()
                    }
                    likeCount?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(applicationContext, R.drawable.like), null, null,
                        null
                    )
                    vote("up", comment)
                    FirebaseAnalyticsManager.getInstance()
                        .logSelectContent("movie", "like_comment")
                }
            } else {
                val intent = Intent(this, InitialActivity::class.java)
                intent.putExtra("isLoginRequired", true)
                startActivity(intent)
            }
        } else if (id == R.id.dislikeCount) {
            // Mirrors the like branch with the two counters' roles swapped; for example, a liked
            // comment with 5 likes and 2 dislikes becomes 4 and 3 and sends "down".
            if (UserManager.getInstance().isLoggedIn) {
                if (comment.isVoted == "up") {
                    comment.isVoted = "down"
                    if (likeCount != null) {
                        likeCount.text = (likeCount.text.toString().toInt() - 1).toString()
                    }
                    likeCount?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.like_deactive
                        ), null, null, null
                    )
                    if (dislikeCount != null) {
                        dislikeCount.text = (dislikeCount.text.toString().toInt() + 1).toString()
                    }
                    dislikeCount?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.unlike
                        ), null, null, null
                    )
                    vote("down", comment)
                    FirebaseAnalyticsManager.getInstance()
                        .logSelectContent("movie", "dislike_comment")
                } else if (comment.isVoted == "down") {
                    comment.isVoted = "false"
                    if (dislikeCount != null) {
                        dislikeCount.text = (dislikeCount.text.toString().toInt() - 1).toString()
                    }
                    dislikeCount?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.unlike_deactive
                        ), null, null, null
                    )
                    vote("reset", comment)
                    FirebaseAnalyticsManager.getInstance()
                        .logSelectContent("movie", "reset_comment")
                } else {
                    comment.isVoted = "down"
                    if (dislikeCount != null) {
                        dislikeCount.text = (dislikeCount.text.toString().toInt() + 1).toString()
                    }
                    dislikeCount?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.unlike
                        ), null, null, null
                    )
                    vote("down", comment)
                    FirebaseAnalyticsManager.getInstance()
                        .logSelectContent("movie", "dislike_comment")
                }
            } else {
                val intent = Intent(this, InitialActivity::class.java)
                intent.putExtra("isLoginRequired", true)
                startActivity(intent)
            }
        } else if (id == R.id.spoilerComment) {
            // Reveals a spoiler by showing the real text without a line limit and hiding the cover
            // view; both views are asserted to exist in the row.
            expandableTextView!!.maxLines = Int.MAX_VALUE
            expandableTextView.visibility = View.VISIBLE
            spoilerExpandableTextView!!.visibility = View.GONE
            FirebaseAnalyticsManager.getInstance().logSelectContent("movie", "comment_show_spoiler")
        } else if (id == R.id.commentReadMore) {
            // Expands the text only once and hides the read-more link, which this code does not
            // show again.
            val readMoreTextView: AppCompatTextView =
                view.findViewById<View>(R.id.commentReadMore) as AppCompatTextView
            if (!expandableTextView!!.isExpanded) {
                expandableTextView.expand()
                readMoreTextView.visibility = View.GONE
            }
        } else if (id == R.id.userAvatar) {
            // Both the avatar and the user name open the commenter's profile with comment.userId.
            val intent = Intent(
                view.context.applicationContext,
                OtherUserProfileActivity::class.java
            )
            intent.putExtra("userId", comment.userId)
            startActivity(intent)
        } else if (id == R.id.userName) {
            val intent = Intent(
                view.context.applicationContext,
                OtherUserProfileActivity::class.java
            )
            intent.putExtra("userId", comment.userId)
            startActivity(intent)
        } else if (id == R.id.imageViewDeleteComment) {
            // After confirmation, the row is removed locally at index before the request is sent,
            // so index must be the row's position in movieDetailObjects. The "deleteComment"
            // response does nothing, and apiRequestFailed has no branch for it.
            AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.app_name))
                .setMessage(resources.getString(R.string.txt_message_delete_comment))
                .setPositiveButton(
                    resources.getString(R.string.txt_title_delete_comment)
                ) { _, _ ->
                    movieDetailObjects.removeAt(index)
                    displayMovieObjects()
                    APIManager.getInstance().sendRequest(
                        this,
                        APIManager.getInstance().mainEndpoint.deleteComment(
                            "movies",
                            movieId,
                            comment.id,
                            UserManager.getInstance().userId,
                            UserManager.getInstance().accessToken
                        ),
                        "deleteComment"
                    )
                }
                .show()
        }
    }

    /**
     * Toggles the follow subscription and changes the label before the request is sent. The
     * direction comes from movieData.isPremiumSubscribed, which the "subscribeForMovie" and
     * "unsubscribeFromMovie" responses flip. On failure, apiRequestFailed shows a snackbar. Guests
     * go to login instead.
     */
    override fun subscribe(
        movieId: Int,
        itemType: String,
        subscribed: Boolean,
        subscribedOnTheaters: Boolean
    ) {
        val textViewTitleFollow = findViewById<View>(R.id.textViewTitleFollow) as AppCompatTextView?
        Timber.e(movieData.isPremiumSubscribed.toString())
        if (UserManager.getInstance().isLoggedIn) {
            if (movieData.isPremiumSubscribed!!) {
                if (textViewTitleFollow != null) {
                    textViewTitleFollow.text = resources.getString(R.string.txt_follow)
                }
                textViewTitleFollow?.setBackgroundResource(R.drawable.background_rounded_movie_detail_actions)
                textViewTitleFollow?.setTextColor(Color.WHITE)
                APIManager.getInstance().sendRequest(
                    this,
                    APIManager.getInstance().mainEndpoint.unsubscribeFromMovie(movieId,
                        UserManager.getInstance().deviceToken),
                    "unsubscribeFromMovie"
                )
            } else {
                FirebaseAnalyticsManager.getInstance().logSelectContent("movie", "follow")
                textViewTitleFollow?.text = resources.getString(R.string.txt_cancel_subscription)
                textViewTitleFollow?.setBackgroundResource(R.drawable.background_rounded_subscribed_movie)
                textViewTitleFollow?.setTextColor(Color.BLACK)
                APIManager.getInstance().sendRequest(
                    this,
                    APIManager.getInstance().mainEndpoint.subscribeFilm(
                        movieId,
                        UserManager.getInstance().deviceToken
                    ),
                    "subscribeForMovie"
                )
            }
            // A "future" item either subscribes to the in-theatres notice or, when
            // subscribedOnTheaters is true, cancels it for this.movieId. Both responses show the
            // overlay and reload.
            if (itemType == "future") {
                if (!subscribedOnTheaters) {
                    animateLottieForWhenOnTheaters(movieId)
                } else {
                    APIManager.getInstance().sendRequest(
                        this,
                        APIManager.getInstance().mainEndpoint.unsubscribeFromMovie(this.movieId,
                            UserManager.getInstance().deviceToken),
                        "unsubscribedFromMovie"
                    )
                }
            }
        } else {
            val intent = Intent(this, InitialActivity::class.java)
            intent.putExtra("isLoginRequired", true)
            startActivity(intent)
        }
    }

    private fun getMovieDetail() {
        // Every resume rebuilds the whole list, so comment paging starts again at page 1.
        page = 1
        // Clearing the flag makes the first comment response copy the full rebuilt list into the
        // adapter instead of appending.
        isLoadingMore = false
        APIManager.getInstance().sendRequest(this,
            APIManager.getInstance().mainEndpoint.getMovie(movieId,
                UserManager.getInstance().userId, UserManager.getInstance().deviceToken), "getMovie")
    }

    /**
     * The result arrives in the "getComments" branch. page and limit are read at call time, so the
     * end listener increments page before calling.
     */
    private fun getComments() {
        APIManager.getInstance().sendRequest(this,
            APIManager.getInstance().mainEndpoint
                .getComments(movieId, page, limit, UserManager.getInstance().userId), "getComments")
    }

    /**
     * Copies the current rows into the adapter's own list and redraws everything, so changes to
     * movieDetailObjects appear only after this call.
     */
    fun displayMovieObjects() {
        val objects = ArrayList<Any>()
        objects.addAll(movieDetailObjects)
        movieDetailAdapter.objects.clear()
        movieDetailAdapter.objects.addAll(objects)
        movieDetailAdapter.notifyDataSetChanged()
    }

    /**
     * Puts a new comment directly under the comments header so it leads the regular comments.
     * Example: a header at position 14 puts the comment at 15 and shifts older comments down.
     */
    fun appendNewComment(comment: CommentViewHolderItem) {
        var index = -1
        for ((i, `object`) in movieDetailObjects.withIndex()) {
            if (`object` is TitleViewModel && `object`.title == resources.getString(R.string.txt_title_comments)) {
                index = i
                break
            }
        }
        // A header that is missing, or found at position 0, means nothing is inserted; the list is
        // still redrawn.
        if (index > 0) {
            movieDetailObjects.add(index + 1, comment)
        }
        displayMovieObjects()
    }

    /**
     * Only sends the subscribe request and logs the tap. The overlay comes afterwards from the
     * "subscribeMovie" response.
     */
    fun animateLottieForWhenOnTheaters(movieId: Int) {
        APIManager.getInstance().sendRequest(this,
            APIManager.getInstance().mainEndpoint.subscribeFilm(movieId,
                UserManager.getInstance().deviceToken), "subscribeMovie")
        FirebaseAnalyticsManager.getInstance().logSelectContent("movie", "notify_when_in_theatres")
    }

    /**
     * Lays an overlay with subscribeText over the page for one second, then removes it and calls
     * getMovieDetail so the buttons show the new subscription.
     */
    private fun animateLottieForSubscribe() {
        val itemFutureMovieSubscribeBinding =
            ItemFutureMovieSubscribeBinding.inflate(LayoutInflater.from(this), binding.movieDetailRoot as ViewGroup?, false)
        itemFutureMovieSubscribeBinding.lottieTextSubscribe.text = subscribeText
        binding.movieDetailRoot.addView(itemFutureMovieSubscribeBinding.root as View?)
        Handler().postDelayed({
            binding.movieDetailRoot.removeView(itemFutureMovieSubscribeBinding.root as View?)
            getMovieDetail()
        }, 1000)
    }

    /**
     * The comment box is brought to the front first so it draws above the list while the keyboard
     * is up.
     */
    fun showSoftKeyboard(view: View) {
        binding!!.commentLayout.root.bringToFront()
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Does nothing when no view has focus, because the window token is taken from the focused
     * view.
     */
    fun hideSoftKeyboard() {
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager!!.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Single entry point for successful responses, chosen by flag; flags without a branch, such as
     * "voteComment", are ignored. The follow flags only flip isPremiumSubscribed. The in-theatres
     * flags "subscribeMovie" and "unsubscribedFromMovie" (note the extra d) both run the overlay
     * and reload.
     */
    override fun handleAPIRequest(data: Any, flag: String) {
        when (flag) {
            "getMovie" -> {
                // Rows are rebuilt from scratch in display order: trailer, actions, platforms,
                // info, actors, cast, details, voice actors, gallery and similars. Comments follow
                // later from getComments.
                movieData = data as Movie
                if (movieDetailObjects.size > 0) {
                    movieDetailObjects.clear()
                }

                // The trailer row exists only when a trailer does, and name and originalName are
                // asserted non-null for it.
                if (movieData.trailer != null) {
                    movieDetailObjects.add(
                        ImageViewHolderItem(
                            movieData.trailer!!.thumbnail,
                            movieData.id,
                            "movie",
                            this,
                            movieData.name!!,
                            movieData.originalName!!,
                            ArrayList(),
                            ArrayList(),
                            movieData.genreText,
                            movieData.ontheaters,
                            this,
                            movieData.isPremiumSubscribed,
                            movieData.subscribed,
                            movieData.votingEnabled,
                            movieData.isRatedByUser,
                            movieData.rating,
                            movieData.ratingCount,
                            movieData.image,
                            movieData.url
                        )
                    )
                }

                // Movie Actions
                movieDetailObjects.add(MovieDetailActionsItem(movieData, this))

                // Movie Platforms
                if (movieData.platforms != null) {
                    movieDetailObjects.add(movieData.platforms!!)
                }

                // Movie Detail
                movieDetailObjects.add(MovieDetailInfoViewHolderItem(movieData))

                // Movie Actors
                if (movieData.actors.size > 0) {
                    val actors = ArrayList<Any?>()
                    movieDetailObjects.add(
                        TitleNoActionViewModel(
                            resources.getString(
                                R.string.txt_title_artists
                            )
                        )
                    )
                    for (person in movieData.actors) {
                        actors.add(ThumbnailViewHolderItem(person, this))
                    }
                    movieDetailObjects.add(actors)
                }

                // Movie Cast
                movieDetailObjects.add(TitleNoActionViewModel(resources.getString(R.string.txt_title_cast)))
                // The cast header above is added even when no director, writer or producer row
                // follows.
                val casts = ArrayList<Any?>()

                // Helper lists
                for (person in movieData.directors) {
                    // All three id lists are filled before any cast row is built, because
                    // handlePersonTitle and the skip checks below need every role known.
                    directorIds.add(person.id)
                }
                for (person in movieData.writers) {
                    writersIds.add(person.id)
                }
                for (person in movieData.producers) {
                    producersIds.add(person.id)
                }

                // Every director gets a row whose caption lists all of that person's roles.
                // Example: id 7 directs and writes, so its director row shows both labels and the
                // writers loop skips 7.
                if (movieData.directors != null && !movieData.directors.isEmpty()) {
                    for (person in movieData.directors) {
                        casts.add(Cast(person.id, person.picture!!, person.nameSurname!!, handlePersonTitle(person.id)))
                    }
                }

                // Writers are added only when they are neither directors nor producers, and
                // producers below only when they are neither directors nor writers.
                for (person in movieData.writers) {
                    if (!directorIds.contains(person.id) && !producersIds.contains(person.id)) {
                        casts.add(Cast(person.id, person.picture!!, person.nameSurname!!, handlePersonTitle(person.id)))
                    }
                }

                if (movieData.producers != null && !movieData.producers.isEmpty()) {
                    for (person in movieData.producers) {
                        if (!directorIds.contains(person.id) && !writersIds.contains(person.id)) {
                            casts.add(Cast(person.id, person.picture!!, person.nameSurname!!, handlePersonTitle(person.id)))
                        }
                    }
                }

                if (casts.size > 0) {
                    movieDetailObjects.add(casts)
                }

                // Movie Infos
                movieDetailObjects.add(MovieInfomationViewHolderItem(movieData))

                // Movie VoiceActors
                if (movieData.voiceActors.size > 0) {
                    val voiceActors = ArrayList<Any?>()
                    movieDetailObjects.add(TitleNoActionViewModel(resources.getString(R.string.txt_title_voice_actors)))
                    for (person in movieData.voiceActors) {
                        voiceActors.add(ThumbnailViewHolderItem(person, this))
                    }
                    movieDetailObjects.add(voiceActors)
                }

                // Movie Images
                if (movieData.images.size > 0) {
                    val photos = ArrayList<Any?>()
                    movieDetailObjects.add(
                        TitleViewModel(
                            resources.getString(
                                R.string.txt_title_photo_gallery
                            ), resources.getString(R.string.txt_see_all), this
                        )
                    )
                    for (url in movieData.images) {
                        photos.add(PhotoGalleryViewHolderItem(url, this))
                    }
                    movieDetailObjects.add(photos)
                }

                // Movie Similars
                if (movieData.similars.size > 0) {
                    val similars = ArrayList<Any?>()
                    movieDetailObjects.add(
                        TitleViewModel(
                            resources.getString(
                                R.string.txt_title_similars
                            ), resources.getString(R.string.txt_see_all), this
                        )
                    )
                    for (movie in movieData.similars) {
                        similars.add(ThumbnailViewHolderItem(movie, this))
                    }
                    movieDetailObjects.add(similars)
                }

                // Movie Comments
                getComments()

                // The loader is removed once the rows are built, but nothing is drawn until the
                // comments response calls displayMovieObjects.
                binding.movieDetailRoot.removeView(loadingView)
            }
            "getComments" -> {
                val comments = data as Comments
                // Page 1 adds the banner, popular comments and comments header once, after the
                // movie rows; later pages add only comments.
                if (page == 1) {
                    movieDetailObjects.add(InlineBannerItem("161336"))
                    // This branch asserts that both popularComments and comments are non-null.
                    if (comments.popularComments!!.size > 0) {
                        movieDetailObjects.add(TitleNoActionViewModel(resources.getString(R.string.txt_title_popular_comments)))
                        for (comment in comments.popularComments!!) {
                            comment.movieId = movieId.toString()
                            movieDetailObjects.add(CommentViewHolderItem(comment, this))
                        }
                    }
                    // appendNewComment inserts new comments under this header, and its button text
                    // is the make-comment action that opens the comment box.
                    movieDetailObjects.add(TitleViewModel(resources.getString(R.string.txt_title_comments),
                        resources.getString(R.string.txt_title_make_comment), this))
                }
                if (comments.comments!!.size > 0) {
                    for (comment in comments.comments!!) {
                        comment.movieId = movieId.toString()
                        movieDetailObjects.add(CommentViewHolderItem(comment, this))
                    }
                }
                // While paging, new comments go into both movieDetailObjects and the adapter's
                // list, which keeps the two aligned without a full copy; otherwise the whole list
                // is copied in.
                if (binding!!.movieDetailRecyclerView.adapter != null && isLoadingMore) {
                    for (comment in comments.comments!!) {
                        comment.movieId = movieId.toString()
                        movieDetailAdapter.objects.add(CommentViewHolderItem(comment, this))
                    }
                    movieDetailAdapter.notifyDataSetChanged()
                } else {
                    displayMovieObjects()
                }
                // A page of at least 20 reattaches the end listener for the next page. A shorter
                // page leaves it off, so scrolling requests nothing more until a later full page.
                if (comments.comments!!.size >= 20) {
                    movieDetailAdapter.recyclerViewAdapterEndListener =
                        recyclerViewAdapterEndListener
                }
            }
            "sendComment" -> {
                // An unapproved comment only shows a notice and is not added; in both cases the
                // comment box closes at the end.
                val newComment = data as Comment
                if (!newComment.approved) {
                    AlertDialog.Builder(this)
                        .setMessage(resources.getString(R.string.txt_message_approve_comment))
                        .setPositiveButton(R.string.txt_ok) { _, _ -> }.show()
                } else {
                    hideSoftKeyboard()
                    binding!!.animationView.visibility = View.VISIBLE
                    Handler().postDelayed({
                        binding!!.animationView.visibility = View.GONE
                    }, 1000)
                    // Before display, the comment gets today's date with Turkish month names, zero
                    // votes, no vote by the user, the spoiler flag captured at send and this
                    // movie's id.
                    newComment.date =
                        SimpleDateFormat("dd MMMM yyyy", Locale("tr")).format(Date())
                    newComment.voteUp = 0
                    newComment.voteDown = 0
                    newComment.spoiler = spoiler
                    newComment.userVoted = "false"
                    newComment.movieId = movieId.toString()
                    appendNewComment(CommentViewHolderItem(newComment, this))
                }
                // Hides the box after either outcome; the keyboard listener in onCreate does the
                // same when the keyboard closes.
                binding!!.commentLayout.root.visibility = View.GONE
            }
            "deleteComment" -> {
            }
            "subscribeForMovie" -> movieData.isPremiumSubscribed = true
            "unsubscribeFromMovie" -> movieData.isPremiumSubscribed = false
            "subscribeMovie", "unsubscribedFromMovie" -> animateLottieForSubscribe()
        }
    }

    /**
     * Builds a cast person's caption from the id lists. Each matching role adds its label and a
     * newline, in director, writer, producer order. Example: an id only in writersIds gives the
     * writer label plus a newline, and an id in none gives an empty builder.
     */
    private fun handlePersonTitle(personId: Int): StringBuilder {
        val titleBuilder = StringBuilder()
        if (directorIds.contains(personId)) {
            titleBuilder.append(resources.getString(R.string.txt_title_director_filmography) + "\n")
        }
        if (writersIds.contains(personId)) {
            titleBuilder.append(resources.getString(R.string.txt_title_writer_filmography) + "\n")
        }
        if (producersIds.contains(personId)) {
            titleBuilder.append(resources.getString(R.string.txt_title_producer_filmography) + "\n")
        }
        return titleBuilder
    }

    /**
     * The three subscribe flags show an error snackbar. The follow flags also set the label back
     * to the text it had before the tap, through movieDetailActionsBinding. Other flags fail with
     * no message.
     */
    override fun apiRequestFailed(error: Throwable, flag: String, type: Int) {
        when (flag) {
            "subscribeForMovie" -> {
                Snackbar.make(
                    binding!!.movieDetailRoot,
                    resources.getString(R.string.txt_error_message),
                    Snackbar.LENGTH_LONG
                ).show()
                movieDetailActionsBinding?.textViewTitleFollow?.text =
                    resources.getString(R.string.txt_follow)
            }
            "unsubscribeFromMovie" -> {
                Snackbar.make(
                    binding!!.movieDetailRoot,
                    resources.getString(R.string.txt_error_message),
                    Snackbar.LENGTH_LONG
                ).show()
                movieDetailActionsBinding?.textViewTitleFollow?.text =
                    resources.getString(R.string.txt_cancel_subscription)
            }
            "subscribeMovie" -> {
                Snackbar.make(
                    binding!!.movieDetailRoot,
                    resources.getString(R.string.txt_error_message),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }
}
