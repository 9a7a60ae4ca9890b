/*
 * Shows an artist's profile as one vertical RecyclerView list, built from API responses and
 * extended with paged comments. onResume requests the artist. When that response arrives,
 * handleAPIRequest rebuilds the adapter's objects list from the header, actions, info,
 * filmography, gallery and news sections, then asks for the first comment page, whose response
 * appends comment items. Further pages are fetched when the adapter's end listener fires; that
 * listener is detached while a page loads and re-attached only after a full page. Actions from
 * list items come in through the implemented interfaces and either open other screens or send
 * comment, vote, delete and subscribe requests, whose responses return by request id to
 * handleAPIRequest.
 */
package com.briridex.sinemalar.pages.artistDetail

import android.content.DialogInterface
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
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.AddListActivity
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.commons.ContentViewHolderItem
import com.briridex.sinemalar.databinding.ActivityArtistDetailBinding
import com.briridex.sinemalar.holders.ViewHolderInterfaces.ArtistDetailActionsInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.CommentClickActionsInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.ContentViewHolderClickListener
import com.briridex.sinemalar.holders.ViewHolderInterfaces.ImageViewHolderInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.PhotoGalleryViewHolderInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.TitleViewInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.ViewHolderInterface
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.Comment
import com.briridex.sinemalar.models.Comments
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.ViewModels.CommentViewHolderItem
import com.briridex.sinemalar.models.ViewModels.ImageViewHolderItem
import com.briridex.sinemalar.models.ViewModels.PhotoGalleryViewHolderItem
import com.briridex.sinemalar.models.ViewModels.ThumbnailViewHolderItem
import com.briridex.sinemalar.models.ViewModels.TitleNoActionViewModel
import com.briridex.sinemalar.models.ViewModels.TitleViewModel
import com.briridex.sinemalar.pages.filmography.FilmographyActivity
import com.briridex.sinemalar.pages.movieDetail.FullScreenPosterActivity
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.pages.movieDetail.PhotoGalleryActivity
import com.briridex.sinemalar.pages.movieDetail.SubscribeListener
import com.briridex.sinemalar.pages.news.NewsDetailActivity
import com.briridex.sinemalar.pages.otherUsersProfile.OtherUserProfileActivity
import com.briridex.sinemalar.pages.trailer.TrailerActivity
import com.briridex.sinemalar.utils.helpers.LinearLayoutManagerWrapper
import com.briridex.sinemalar.utils.helpers.RecyclerViewAdapterEndListener
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import timber.log.Timber

/**
 * Implements every click interface its list items use, so the adapter and its view holders call
 * back into this one activity.
 */
class ArtistDetailActivity : BaseActivity(), APIInterface, ImageViewHolderInterface,
    ArtistDetailActionsInterface, TitleViewInterface, ViewHolderInterface,
    ContentViewHolderClickListener, PhotoGalleryViewHolderInterface,
    CommentClickActionsInterface, SubscribeListener {

    /**
     * Read from the "id" intent extra in onCreate, defaulting to 0, and used as the artist key in
     * every request this screen sends.
     */
    private var artistId: Int = 0
    private lateinit var artistDetailAdapter: ArtistDetailAdapter
    /**
     * Holds an empty Person until the "getArtist" response replaces it; the click handlers that
     * read its jobs, images or subscription flag assert those values non-null with !!.
     */
    private var artistData: Person = Person()
    private lateinit var binding: ActivityArtistDetailBinding
    /**
     * Built once in onCreate and handed to the adapter only after a comments page of at least 20
     * items, so the next page is requested only when more may exist.
     */
    private lateinit var recyclerViewAdapterEndListener: RecyclerViewAdapterEndListener
    /**
     * Comment page number; reset to 1 by every artist reload and incremented by the end listener
     * before each further page request.
     */
    private var page = 1
    /**
     * Page size sent with each comments request.
     */
    private var limit = 20
    /**
     * Set to true by the end listener once a further page has been asked for; the "getComments"
     * handler uses it to choose between building the list and appending to it. This class never
     * sets it back to false.
     */
    private var isLoadingMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArtistDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseAnalyticsManager.getInstance().logScreen(this, "artist")
        artistId = intent.getIntExtra("id", 0)
        // The adapter is given this activity, which serves as the listener for all its item
        // interfaces.
        artistDetailAdapter = ArtistDetailAdapter(this)
        binding.artistDetailRecyclerView.layoutManager =
            LinearLayoutManagerWrapper(applicationContext, LinearLayoutManager.VERTICAL, false)
        binding.artistDetailRecyclerView.adapter = artistDetailAdapter
        // On reaching the list end, the page number is advanced and the adapter's end listener is
        // removed, so scrolling cannot fire again while this page is in flight. Then the next page
        // is requested. Example: with page 1 shown, page becomes 2 and getArtistComments(artistId,
        // 2, 20) is sent.
        recyclerViewAdapterEndListener = object : RecyclerViewAdapterEndListener() {
            override fun onAtTheEndOfView() {
                super.onAtTheEndOfView()
                page++
                artistDetailAdapter.recyclerViewAdapterEndListener = null
                getComments()
                isLoadingMore = true
            }
        }
        // The loading overlay covers the root layout from creation until the "getArtist" response
        // removes it.
        loadingView =
            LayoutInflater.from(this).inflate(R.layout.item_loading, binding.relativeLayoutArtistDetailRoot, false)
        binding.relativeLayoutArtistDetailRoot.addView(loadingView)
        // Closing the keyboard also hides the comment input bar, so dismissing the keyboard ends
        // composing without a separate button.
        KeyboardVisibilityEvent.setEventListener(
            this
        ) { isOpen: Boolean ->
            if (!isOpen) binding.commentLayout.root.visibility = View.GONE
        }
    }

    /**
     * Data is reloaded on every resume, not only on creation, so returning from another screen
     * rebuilds the whole list and restarts comment paging.
     */
    override fun onResume() {
        super.onResume()
        getArtistDetail()
    }

    override fun onPause() {
        // A View can have only one parent and addView throws if it already has one, so the overlay
        // is detached before being re-added. Re-adding it here makes it cover the screen until the
        // reload started in onResume completes.
        if (null != loadingView.parent) (loadingView.parent as ViewGroup).removeView(loadingView)
        binding.relativeLayoutArtistDetailRoot.addView(loadingView)
        super.onPause()
    }

    fun showSoftKeyboard(view: View) {
        // Brings the comment bar in front of the list before the keyboard is requested, so the
        // input bar is drawn above the list items.
        binding.commentLayout.root.bringToFront()
        val imm = getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftKeyboard() {
        // Only a focused view supplies the window token that hideSoftInputFromWindow needs, so
        // nothing happens when no view has focus.
        if (null != currentFocus) {
            val imm =
                getSystemService(
                    INPUT_METHOD_SERVICE
                ) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    private fun getArtistDetail() {
        // Paging is reset because the response rebuilds the list from scratch and then loads
        // comments starting at page 1.
        page = 1
        APIManager.getInstance().sendRequest(
            this,
            APIManager.getInstance().mainEndpoint.getArtist(
                artistId,
                UserManager.getInstance().userId
            ),
            "getArtist"
        )
    }

    private fun getComments() {
        // Uses the current page and limit; the response is handled under the "getComments" id.
        APIManager.getInstance().sendRequest(
            this,
            APIManager.getInstance().mainEndpoint.getArtistComments(
                artistId,
                page,
                limit
            ),
            "getComments"
        )
    }

    /**
     * Opens the comment bar only when it is hidden, so a tap while it is open does nothing. A
     * logged-out user is sent to InitialActivity with isLoginRequired instead.
     */
    private fun sendComment(artistId: Int) {
        if (UserManager.getInstance().isLoggedIn) {
            if (binding.commentLayout.root.visibility == View.GONE) {
                // The spoiler area is hidden, and the request below always passes false for the
                // spoiler flag.
                binding.commentLayout.spoilerArea.visibility = View.GONE
                binding.commentLayout.root.visibility = View.VISIBLE
                binding.commentLayout.editTextComment.requestFocus()
                showSoftKeyboard(binding.commentLayout.editTextComment)
                // The send handler is reattached on each opening and captures artistId. Blank or
                // whitespace-only text is ignored, so nothing is sent and the bar stays open.
                binding.commentLayout.btnSendComment.setOnClickListener { view: View? ->
                    if (!binding.commentLayout.editTextComment.text.isBlank()) {
                        val comment = binding.commentLayout.editTextComment.text.toString()
                        APIManager.getInstance().sendRequest(
                            this,
                            APIManager.getInstance().mainEndpoint.sendComment(
                                "artists",
                                artistId, comment, false,
                                UserManager.getInstance().accessToken,
                                UserManager.getInstance().userId
                            ),
                            "sendComment"
                        )
                    }
                }
            }
        } else {
            val loginActivity = Intent(this, InitialActivity::class.java)
            loginActivity.putExtra("isLoginRequired", true)
            startActivity(loginActivity)
        }
    }

    /**
     * type is "up", "down" or "reset". No request id is passed and handleAPIRequest has no vote
     * branch, so the counts already changed in commentClicked are what the user sees.
     */
    fun vote(type: String, comment: CommentViewHolderItem) {
        APIManager.getInstance().sendRequest(
            this,
            APIManager.getInstance().mainEndpoint.vote(
                "artists",
                artistId,
                comment.id, type,
                UserManager.getInstance().accessToken,
                UserManager.getInstance().userId
            )
        )
    }

    /**
     * Inserts the comment directly below the Comments title, found by comparing each
     * TitleViewModel's title with the localized string. Example: with header, actions and info
     * first and the Comments title at index 3, the comment goes to index 4, above older comments.
     * If no such title exists the index stays -1 and nothing is inserted, but the list is still
     * refreshed.
     */
    fun appendNewComment(comment: CommentViewHolderItem) {
        var index = -1
        for (i in 0 until artistDetailAdapter.objects.size) {
            val `object` = artistDetailAdapter.objects[i]
            if (`object` is TitleViewModel) {
                if (`object`.title == resources.getString(R.string.txt_title_comments)) {
                    index = i
                    break
                }
            }
        }
        if (index > 0) {
            artistDetailAdapter.objects.add(index + 1, comment)
        }
        displayArtistObjects()
    }


    /**
     * type is not consulted: the only content items this screen builds are news items, so every
     * click opens NewsDetailActivity with the item id.
     */
    override fun contentViewClicked(id: Int, type: String) {
        val newsDetailActivity = Intent(this, NewsDetailActivity::class.java)
        newsDetailActivity.putExtra("id", id)
        startActivity(newsDetailActivity)
    }

    /**
     * The header image opens the trailer player with the item's id, which was built from artistId,
     * and the "artist" type.
     */
    override fun imageViewClicked(viewHolderItem: ImageViewHolderItem) {
        val trailerPlayerActivity =
            Intent(
                this,
                TrailerActivity::class.java
            )
        trailerPlayerActivity.putExtra("id", viewHolderItem.id)
        trailerPlayerActivity.putExtra("type", "artist")
        startActivity(trailerPlayerActivity)
    }


    /**
     * ArtistDetailActionsInterface implementations
     */
    override fun artistDetailActionItemClicked(id: Int, item: ArtistDetailActionsItem) {
        // Adding to a list requires login; the whole artistData goes along as a Serializable extra
        // together with the item id.
        if (id == R.id.textViewTitleAddToList) {
            if (UserManager.getInstance().isLoggedIn) {
                var addListIntent =
                    Intent(
                        this,
                        AddListActivity::class.java
                    )
                addListIntent.putExtra("type", "artist")
                addListIntent.putExtra("artist", artistData as Serializable)
                addListIntent.putExtra("id", item.id)
                startActivity(addListIntent)
            } else {
                val loginActivity = Intent(this, InitialActivity::class.java)
                loginActivity.putExtra("isLoginRequired", true)
                startActivity(loginActivity)
            }
            // Logged in both branches, including when the user was redirected to log in.
            FirebaseAnalyticsManager.getInstance().logSelectContent("artist", "add_to_list")
        } else if (id == R.id.textViewTitleFollow) {
            FirebaseAnalyticsManager.getInstance().logSelectContent("artist", "follow")
            // Follow toggles the subscription through subscribe with this artist's id; the "movie"
            // type and the two flags passed here do not change what subscribe does.
            subscribe(artistId, "movie", item.isPremiumSubscribed, false)
        }
    }


    /**
     * TitleViewInterface implementations
     */
    override fun titleViewButtonClicked(titleViewModel: TitleViewModel) {
        // Sections are told apart by comparing both the title and the button label with localized
        // strings, so editing either string resource changes which branch a title button reaches.
        if (titleViewModel.buttonTitle == resources.getString(R.string.txt_see_all) && titleViewModel.title == resources.getString(
                R.string.txt_title_filmography
            )
        ) {
            // The jobs are copied into an ArrayList because putStringArrayListExtra accepts only
            // that type.
            val jobList = ArrayList<String>()
            for (i in 0 until artistData.jobs!!.size) {
                jobList.add(artistData.jobs!![i])
            }
            val i = Intent(this, FilmographyActivity::class.java)
                .putExtra("artistId", artistData.id)
                .putStringArrayListExtra("jobs", jobList)
            startActivity(i)
        } else if (titleViewModel.buttonTitle == resources.getString(R.string.txt_see_all) && titleViewModel.title == resources.getString(
                R.string.txt_title_photo_gallery
            )
        ) {
            FirebaseAnalyticsManager.getInstance().logScreen(this, "artist_gallery")
            // All gallery images are passed, not only those shown in the row; the artist's name is
            // sent under the "movieName" key.
            val photoGalleryList = ArrayList<String?>()
            photoGalleryList.addAll(artistData.images!!)

            val intent = Intent(
                this,
                PhotoGalleryActivity::class.java
            )
            intent.putExtra("movieName", artistData.name)
            intent.putExtra("photos", photoGalleryList as Serializable)
            startActivity(intent)
        } else if (titleViewModel.buttonTitle == resources.getString(R.string.txt_title_make_comment) && titleViewModel.title == resources.getString(
                R.string.txt_title_comments
            )
        ) {
            // Matched only when the title is Comments and the label is the make-comment string, as
            // built in the "getComments" handler.
            FirebaseAnalyticsManager.getInstance().logSelectContent("artist", "comment")
            sendComment(artistId)
        }
    }


    /**
     * ViewHolderInterface implementations
     */
    override fun thumbnailClicked(viewHolderItem: ThumbnailViewHolderItem, listPosition: Int) {
        // Each filmography thumbnail opens the movie's detail screen by its id; listPosition is
        // not used.
        val movieDetailActivity = Intent(
            this,
            MovieDetailActivity::class.java
        )
        movieDetailActivity.putExtra("id", viewHolderItem.id)
        startActivity(movieDetailActivity)
    }


    /**
     * PhotoGalleryViewHolderInterface implementations
     */
    override fun photoGalleryClicked(posterUrl: String) {
        // A gallery image opens full screen by its URL.
        val fullScreenPosterActivity =
            Intent(
                this,
                FullScreenPosterActivity::class.java
            )
        fullScreenPosterActivity.putExtra("poster", posterUrl)
        startActivity(fullScreenPosterActivity)
    }


    /**
     * CommentClickActionsInterface implementations
     */
    override fun commentClicked(
        view: View,
        item: CommentViewHolderItem,
        type: String,
        id: Int,
        listPosition: Int
    ) {
        // The like, dislike and comment views are looked up inside the clicked item view. The
        // counts are read back from their displayed text, so the TextViews are the source of the
        // current numbers.
        val dislikeCount = view.findViewById<AppCompatTextView>(R.id.dislikeCount)
        val likeCount = view.findViewById<AppCompatTextView>(R.id.likeCount)
        val comment = view.findViewById<ExpandableTextView>(R.id.comment)
        val spoilerComment = view.findViewById<ExpandableTextView>(R.id.spoilerComment)
        // id is the resource id of the tapped child view and selects the action.
        when (id) {
            R.id.likeCount -> {
                if (UserManager.getInstance().isLoggedIn) {
                    // item.isVoted holds "up", "down" or anything else, written as "false" here,
                    // for no vote. Tapping like moves down to up, up to no vote, and no vote to
                    // up. Example: 5 likes, 2 dislikes and a down vote become 6 likes and 1
                    // dislike, and "up" is sent.
                    if (item.isVoted == "down") {
                        item.isVoted = "up"
                        val dislikes = dislikeCount.text.toString()
                            .toInt() - 1
                        dislikeCount.text = dislikes.toString()
                        dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                applicationContext, R.drawable.unlike_deactive
                            ), null, null, null
                        )
                        val likes = likeCount.text.toString()
                            .toInt() + 1
                        likeCount.text = likes.toString()
                        likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.like
                            ), null, null, null
                        )
                        vote("up", item)
                        FirebaseAnalyticsManager.getInstance().logSelectContent("artist", "like_comment")
                    } else if (item.isVoted == "up") {
                        item.isVoted = "false"
                        val likes = likeCount.text.toString()
                            .toInt() - 1
                        likeCount.text = likes.toString()
                        likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.like_deactive
                            ), null, null, null
                        )
                        vote("reset", item)
                        FirebaseAnalyticsManager.getInstance().logSelectContent("artist", "reset_comment")
                    } else {
                        item.isVoted = "up"
                        val likes = likeCount.text.toString()
                            .toInt() + 1
                        likeCount.text = likes.toString()
                        likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.like
                            ), null, null, null
                        )
                        vote("up", item)
                        FirebaseAnalyticsManager.getInstance().logSelectContent("artist", "like_comment")
                    }
                } else {
                    val loginActivity = Intent(this, InitialActivity::class.java)
                    loginActivity.putExtra("isLoginRequired", true)
                    startActivity(loginActivity)
                }
            }
            R.id.dislikeCount -> {
                if (UserManager.getInstance().isLoggedIn) {
                    // Mirror of the like case: up becomes down, down becomes no vote, and no vote
                    // becomes down. Example: 5 likes with an up vote become 4 likes and one more
                    // dislike, and "down" is sent.
                    if (item.isVoted == "up") {
                        item.isVoted = "down"
                        val likes = likeCount.text.toString()
                            .toInt() - 1
                        likeCount.text = likes.toString()
                        likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                applicationContext, R.drawable.like_deactive
                            ), null, null, null
                        )
                        val dislikes = dislikeCount.text.toString()
                            .toInt() + 1
                        dislikeCount.text = dislikes.toString()
                        dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                applicationContext, R.drawable.unlike
                            ), null, null, null
                        )
                        vote("down", item)
                        FirebaseAnalyticsManager.getInstance().logSelectContent("artist", "dislike_comment")
                    } else if (item.isVoted == "down") {
                        item.isVoted = "false"
                        val dislikes = dislikeCount.text.toString()
                            .toInt() - 1
                        dislikeCount.text = dislikes.toString()
                        dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                applicationContext, R.drawable.unlike_deactive
                            ), null, null, null
                        )
                        vote("reset", item)
                        FirebaseAnalyticsManager.getInstance().logSelectContent("artist", "reset_comment")
                    } else {
                        item.isVoted = "down"
                        val dislikes = dislikeCount.text.toString()
                            .toInt() + 1
                        dislikeCount.text = dislikes.toString()
                        dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                applicationContext, R.drawable.unlike
                            ), null, null, null
                        )
                        vote("down", item)
                        FirebaseAnalyticsManager.getInstance().logSelectContent("artist", "dislike_comment")
                    }
                } else {
                    val loginActivity = Intent(this, InitialActivity::class.java)
                    loginActivity.putExtra("isLoginRequired", true)
                    startActivity(loginActivity)
                }
            }
            R.id.commentReadMore -> {
                // Expands a collapsed comment and hides the read-more link; an already expanded
                // comment is left as it is.
                val commentReadMore =
                    view.findViewById<AppCompatTextView>(R.id.commentReadMore)
                if (!comment.isExpanded) {
                    comment.expand()
                    commentReadMore.visibility = View.GONE
                }
            }
            // Avatar and name both open the author's profile.
            R.id.userAvatar -> {
                startOtherUserProfileActivity(item.userId)
            }
            R.id.userName -> {
                startOtherUserProfileActivity(item.userId)
            }
            R.id.spoilerComment -> {
                // Tapping the spoiler cover reveals the full comment text with no line limit and
                // hides the cover.
                comment.maxLines = Int.MAX_VALUE
                comment.visibility = View.VISIBLE
                spoilerComment.visibility = View.GONE
            }
            R.id.imageViewDeleteComment -> {
                // Deletion runs only after the confirm button. The item is removed from the list
                // and the adapter notified before the delete request is sent, so the row
                // disappears without waiting for the response. listPosition must still be the
                // item's index in objects at that moment.
                AlertDialog.Builder(this)
                    .setTitle(resources.getString(R.string.app_name))
                    .setMessage(resources.getString(R.string.txt_message_delete_comment))
                    .setPositiveButton(resources.getString(R.string.txt_title_delete_comment)) { _: DialogInterface?, _: Int ->
                        artistDetailAdapter.objects.removeAt(listPosition)
                        artistDetailAdapter.notifyItemRemoved(listPosition)
                        APIManager.getInstance().sendRequest(
                            this,
                            APIManager.getInstance().mainEndpoint.deleteComment(
                                "artists",
                                artistId,
                                item.id,
                                UserManager.getInstance().userId,
                                UserManager.getInstance().accessToken
                            ),
                            "deleteComment"
                        )
                    }
                    .show()
            }
        }
    }

    /**
     * Opens another user's profile by user id.
     */
    private fun startOtherUserProfileActivity(userId: Int) {
        val intent = Intent(
            this,
            OtherUserProfileActivity::class.java
        )
        intent.putExtra("userId", userId)
        startActivity(intent)
    }

    /**
     * Copies the current items, clears the list, assigns a fresh ArrayList holding the same items
     * to the adapter, then redraws every row.
     */
    private fun displayArtistObjects() {
        val tempArtistObjects = ArrayList<Any>()
        tempArtistObjects.addAll(artistDetailAdapter.objects)
        artistDetailAdapter.objects.clear()
        artistDetailAdapter.objects = ArrayList()
        artistDetailAdapter.objects.addAll(tempArtistObjects)
        artistDetailAdapter.notifyDataSetChanged()
    }


    /**
     * SubscribeListener implementations
     */
    override fun subscribe(
        movieId: Int,
        fragmentType: String,
        isPremiumSubscribed: Boolean,
        isSubscribedOnTheaters: Boolean
    ) {
        // The follow button is found through the activity's view hierarchy, which includes the
        // list rows that are attached.
        val subscribeButton = findViewById<AppCompatTextView>(R.id.textViewTitleFollow)
        if (UserManager.getInstance().isLoggedIn) {
            Timber.e(artistData.isPremiumSubscribed.toString())
            // The direction comes from artistData.isPremiumSubscribed, which only the subscribe
            // and unsubscribe responses change. The button is restyled at once, before the request
            // completes. A subscribed artist is unsubscribed here and the button returns to the
            // follow style.
            if (artistData.isPremiumSubscribed!!) {
                subscribeButton.text = resources.getString(R.string.txt_follow)
                subscribeButton.setBackgroundResource(R.drawable.background_rounded_movie_detail_actions)
                subscribeButton.setTextColor(Color.WHITE)
                APIManager.getInstance().sendRequest(
                    this,
                    APIManager.getInstance().mainEndpoint.subscribeToObject(
                        UserManager.getInstance().userId,
                        UserManager.getInstance().accessToken,
                        "artist", movieId, "unsubscribe"
                    ),
                    "unsubscribeFromArtist"
                )
            } else {
                // Not subscribed, so the button switches to the cancel-subscription style and a
                // subscribe request is sent.
                subscribeButton.text = resources.getString(R.string.txt_cancel_subscription)
                subscribeButton.setBackgroundResource(R.drawable.background_rounded_subscribed_movie)
                subscribeButton.setTextColor(Color.BLACK)
                APIManager.getInstance().sendRequest(
                    this,
                    APIManager.getInstance().mainEndpoint.subscribeToObject(
                        UserManager.getInstance().userId,
                        UserManager.getInstance().accessToken,
                        "artist", movieId, "subscribe"
                    ),
                    "subscribeForArtist"
                )
            }
        } else {
            val loginActivity =
                Intent(this, InitialActivity::class.java)
            loginActivity.putExtra("isLoginRequired", true)
            startActivity(loginActivity)
        }
    }


    /**
     * APIInterface implementations
     */
    override fun handleAPIRequest(data: Any, requestId: String) {
        // Each response is cast to the type of the request that was sent with this id.
        when (requestId) {
            "getArtist" -> {
                // The list is rebuilt from empty in a fixed order: header, actions, info, then the
                // filmography, gallery and news sections when they have content. Comments are
                // appended later by the "getComments" response.
                artistData = data as Person
                artistDetailAdapter.objects.clear()
                artistDetailAdapter.objects = ArrayList()
                // With trailers, the header uses the first trailer's thumbnail and carries the
                // full trailer list; otherwise a header without an image is used. Both paths
                // assert nameSurname and jobs non-null.
                if (!artistData.trailers.isNullOrEmpty()) {
                    artistDetailAdapter.objects.add(
                        ImageViewHolderItem(
                            artistData.trailers!![0].thumbnail,
                            artistId,
                            "artist",
                            this,
                            artistData.nameSurname!!,
                            "",
                            artistData.jobs!!,
                            artistData.trailers!!,
                            "",
                            "",
                            this,
                            artistData.isPremiumSubscribed,
                            false,
                            false,
                            artistData.isRatedByUser,
                            artistData.rating,
                            artistData.ratingCount,
                            artistData.picture!!,
                            artistData.url
                        )
                    )
                } else {
                    artistDetailAdapter.objects.add(
                        NoImageViewHolderItem(
                            artistId,
                            "artist",
                            artistData.nameSurname!!,
                            artistData.jobs!!
                        )
                    )
                }
                artistDetailAdapter.objects.add(ArtistDetailActionsItem(artistData, this))
                artistDetailAdapter.objects.add(ArtistDetailInfoViewHolderItem(artistData))
                // The title and the thumbnails are separate entries. The whole thumbnail list is
                // added as one object, so the adapter sees a single item for the set.
                if (artistData.movies.size > 0) {
                    val thumbnailViewHolderItems = ArrayList<ThumbnailViewHolderItem>()
                    artistDetailAdapter.objects.add(
                        TitleViewModel(
                            resources.getString(R.string.txt_title_filmography),
                            resources.getString(R.string.txt_see_all),
                            this
                        )
                    )
                    for (movie in artistData.movies) {
                        thumbnailViewHolderItems.add(ThumbnailViewHolderItem(movie, this))
                    }
                    artistDetailAdapter.objects.add(thumbnailViewHolderItems)
                }
                // The gallery follows the same pattern: a see-all title, then all images as one
                // list entry.
                if (artistData.images.isNotEmpty()) {
                    val photoGalleryViewHolderItems = ArrayList<PhotoGalleryViewHolderItem>()
                    artistDetailAdapter.objects.add(
                        TitleViewModel(
                            resources.getString(R.string.txt_title_photo_gallery),
                            resources.getString(R.string.txt_see_all),
                            this
                        )
                    )
                    for (posterUrl in artistData.images) {
                        photoGalleryViewHolderItems.add(
                            PhotoGalleryViewHolderItem(
                                posterUrl,
                                this
                            )
                        )
                    }
                    artistDetailAdapter.objects.add(photoGalleryViewHolderItems)
                }
                // Every related news item is converted, but only the first three are added. The
                // news title has an empty button label, so none of the branches in
                // titleViewButtonClicked match it.
                val newsViewHolderItems = ArrayList<ContentViewHolderItem>()
                for (news in artistData.relatedNews) {
                    // A news item counts as video when its video field is non-null.
                    val isVideoNews = news.video != null
                    newsViewHolderItems.add(
                        ContentViewHolderItem(
                            news.id,
                            news.image,
                            news.title,
                            news.ago,
                            "news",
                            this,
                            isVideoNews
                        )
                    )
                }
                if (newsViewHolderItems.size > 0) {
                    artistDetailAdapter.objects.add(
                        TitleViewModel(
                            resources.getString(R.string.txt_title_news),
                            "",
                            this
                        )
                    )
                    artistDetailAdapter.objects.addAll(newsViewHolderItems.take(3))
                }
                // Comments are requested only after the artist sections are in place, so comment
                // items always come after them. The overlay is removed before the comments arrive.
                getComments()
                binding.relativeLayoutArtistDetailRoot.removeView(loadingView)
            }
            "getComments" -> {
                val comments = data as Comments
                // Only the first page adds the popular comments block, when it is non-empty, and
                // the Comments title with its make-comment button; later pages append comments
                // only.
                if (page == 1) {
                    if (comments.popularComments!!.size > 0) {
                        artistDetailAdapter.objects.add(
                            TitleNoActionViewModel(
                                resources.getString(R.string.txt_title_popular_comments)
                            )
                        )
                        for (popularComment in comments.popularComments!!) {
                            // Each comment is tagged with this artist's id, as a string, in
                            // movieId.
                            popularComment.movieId = artistId.toString()
                            artistDetailAdapter.objects.add(
                                CommentViewHolderItem(
                                    popularComment,
                                    this
                                )
                            )
                        }
                    }
                    artistDetailAdapter.objects.add(
                        TitleViewModel(
                            resources.getString(R.string.txt_title_comments),
                            resources.getString(R.string.txt_title_make_comment),
                            this
                        )
                    )
                }
                // First-page path: items are added here and the list is refreshed through
                // displayArtistObjects below.
                if (comments.comments!!.size > 0 && !isLoadingMore) {
                    for (comment in comments.comments!!) {
                        comment.movieId = artistId.toString()
                        artistDetailAdapter.objects.add(
                            CommentViewHolderItem(
                                comment,
                                this
                            )
                        )
                    }
                }
                // Load-more path: the page's comments are appended after the existing items and
                // the whole list is redrawn.
                if (binding.artistDetailRecyclerView.adapter != null && isLoadingMore) {
                    for (comment in comments.comments!!) {
                        comment.artistId = artistId.toString()
                        artistDetailAdapter.objects.add(
                            CommentViewHolderItem(
                                comment,
                                this
                            )
                        )
                    }
                    artistDetailAdapter.notifyDataSetChanged()
                } else {
                    displayArtistObjects()
                }
                // A full page of 20 reattaches the end listener; a shorter page leaves it
                // detached, so paging stops. Example: a page of 20 lets the next page be fetched,
                // while a page of 7 ends paging. The 20 matches limit.
                if (comments.comments!!.size >= 20) artistDetailAdapter.recyclerViewAdapterEndListener =
                    recyclerViewAdapterEndListener
            }
            "sendComment" -> {
                // The new comment gets local defaults before it is shown: the current date with
                // Turkish month names in the pattern "dd MMMM yyyy" (two-digit day, full month
                // name, four-digit year), zero votes, no spoiler and no vote by the user.
                val newComment = data as Comment
                hideSoftKeyboard()
                // The confirmation animation is shown for 1000 ms, then hidden by a delayed post
                // through a Handler on the current thread's looper.
                binding.animationView.visibility = View.VISIBLE
                Handler().postDelayed(
                    { binding.animationView.visibility = View.GONE },
                    1000
                )
                val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale("tr"))
                val c = Date()
                newComment.date = dateFormat.format(c)
                newComment.voteUp = 0
                newComment.voteDown = 0
                newComment.spoiler = false
                newComment.userVoted = "false"
                newComment.movieId = artistId.toString()
                appendNewComment(CommentViewHolderItem(newComment, this))
                // The input bar is hidden once the comment has been added; its text is not cleared
                // here.
                binding.commentLayout.root.visibility = View.GONE
            }
            "subscribeForArtist" -> {
                // Only the response updates the stored flag, so the next follow tap toggles from
                // the state this response confirmed.
                artistData.isPremiumSubscribed = true
            }
            "unsubscribeFromArtist" -> {
                artistData.isPremiumSubscribed = false
            }
        }
    }

    /**
     * Failures of every request are ignored: nothing on screen changes and no retry is made here.
     */
    override fun apiRequestFailed(throwable: Throwable, requestId: String, failCount: Int) {

    }
}
