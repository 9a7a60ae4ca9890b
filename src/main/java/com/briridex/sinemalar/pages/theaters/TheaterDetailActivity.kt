/*
 * Shows one theater's detail screen in a single RecyclerView: a header, the theater's movies, a
 * comment title row and a paged list of user comments, along with favoriting, commenting, voting
 * and deleting. onCreate sends two requests through APIManager, one for the movies and one for the
 * first comment page. Each answer comes back to handleAPIRequest or apiRequestFailed, matched by
 * its request id string. Two flags hold back the first render until both requests have answered,
 * whether they succeed or fail. Vote and comment changes are drawn on the views right away, before
 * the server replies.
 */
package com.briridex.sinemalar.pages.theaters

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.blogc.android.views.ExpandableTextView
import com.google.android.material.snackbar.Snackbar
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.databinding.ActivityTheaterDetailBinding
import com.briridex.sinemalar.holders.ViewHolderInterfaces.CommentClickActionsInterface
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.Comment
import com.briridex.sinemalar.models.CommentTitle
import com.briridex.sinemalar.models.Comments
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Theatre
import com.briridex.sinemalar.models.ViewModels.CommentViewHolderItem
import com.briridex.sinemalar.models.ViewModels.TheatreDetailedInfoViewModel
import com.briridex.sinemalar.models.interfaces.BuyTicketClickListener
import com.briridex.sinemalar.pages.otherUsersProfile.OtherUserProfileActivity
import com.briridex.sinemalar.utils.helpers.RecyclerViewAdapterEndListener
import com.briridex.sinemalar.utils.hideKeyboard
import com.briridex.sinemalar.utils.showKeyboard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import retrofit2.Response

/**
 * Acts as its own click listener, comment-row callback, API result receiver and ticket-button
 * handler, so every request and click from the adapter lands back in this one class.
 */
class TheaterDetailActivity : BaseActivity(), View.OnClickListener,
    CommentClickActionsInterface, APIInterface, BuyTicketClickListener {

    private lateinit var adapter: TheatreDetailAdapter
    private lateinit var binding: ActivityTheaterDetailBinding
    private var theatreObject: TheatreDetailedInfoViewModel? = null
    /**
     * Replaced in onCreate by the "id" extra, which falls back to 0, not -1, when the extra is
     * absent.
     */
    private var theatreId = -1
    /**
     * One-based comment page number. The end listener raises it before asking for the next page,
     * and apiRequestFailed lowers it again when that request fails, so a retry asks for the same
     * page.
     */
    private var page = 1
    /**
     * The full-page check in handleAPIRequest uses the literal 20. It matches this value only
     * while the two stay equal.
     */
    private var limit = 20
    /**
     * movies and comments are the source lists. updateUI rebuilds adapter.objects from them each
     * time, so the adapter's own list is never the master copy.
     */
    private var movies = ArrayList<Movie>()
    private var comments = ArrayList<CommentViewHolderItem>()
    private lateinit var makeCommentListener: TheatreDetailAdapter.MakeCommentClickListener
    private lateinit var recyclerViewAdapterEndListener: RecyclerViewAdapterEndListener
    private var adCategoryGroup = arrayListOf("sinemalar_android_salon_detay")

    /**
     * Set once a first answer or failure arrives for that request. notifyDataFetched needs both
     * flags true before it renders.
     */
    private var isCommentsFetched = false
    private var isMoviesFetched = false
    /**
     * Keeps sendComment from registering a second keyboard listener on later opens of the comment
     * box.
     */
    private var isKeyboardListenerSet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTheaterDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseAnalyticsManager.getInstance().logScreen(this, "theater")

        // Both requests are sent before the listeners are attached. The loading view covers the
        // screen until notifyDataFetched sees both results.
        theatreId = intent.getIntExtra("id", 0)
        adapter = TheatreDetailAdapter(this, this)
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.theatreDetailRecyclerView.layoutManager = manager
        binding.theatreDetailRecyclerView.adapter = adapter
        getTheaterMovies()
        getTheatreComments()
        binding.addToFavoritesTheatres.setOnClickListener(this)
        binding.arrowBack.setOnClickListener(this)
        showLoadingView(binding.theatreDetailRoot)

        // Called from the title row's make-comment action. It hides the spoiler area, then opens
        // the comment box through sendComment; the position is passed along but sendComment does
        // not use it.
        makeCommentListener = object : TheatreDetailAdapter.MakeCommentClickListener {
            override fun onClickMakeComment(position: Int) {
                binding.commentLayout.spoilerArea.visibility = View.GONE
                sendComment(theatreId, position)
            }
        }

        // When the list is scrolled to its end, this asks for the next page and then detaches
        // itself, so further end events do not pile up duplicate page requests. handleAPIRequest
        // or apiRequestFailed attaches it again.
        recyclerViewAdapterEndListener =
            object : RecyclerViewAdapterEndListener() {
                override fun onAtTheEndOfView() {
                    super.onAtTheEndOfView()
                    page++
                    getTheatreComments()
                    adapter.setRecyclerViewAdapterEndListener(null);
                }
            }

        adapter.setOnMakeCommentClickedListener(makeCommentListener)
        adapter.setRecyclerViewAdapterEndListener(recyclerViewAdapterEndListener)
    }

    /**
     * Tries Chrome first. If that package is not installed, the ActivityNotFoundException branch
     * clears the package and resends the same URL intent, letting the system pick any app that can
     * view it.
     */
    override fun buyTicketClicked(ticketUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ticketUrl))
        intent.setPackage("com.android.chrome")
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            intent.setPackage(null)
            startActivity(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    private fun getTheaterMovies() {
        APIManager.getInstance()
            .sendRequest(
                this,
                APIManager.getInstance().getMainEndpoint().getTheaterMovies(theatreId),
                "getTheatreMovies"
            )
    }

    private fun getTheatreComments() {
        APIManager.getInstance().sendRequest(
            this,
            APIManager.getInstance().getMainEndpoint().getTheaterComments(theatreId, page, limit),
            "getComments"
        )
    }

    private fun addToFavoriteTheaters() {
        APIManager.getInstance().sendRequest(
            this,
            APIManager.getInstance().getMainEndpoint().addToFavotires(
                UserManager.getInstance().userId,
                UserManager.getInstance().accessToken, "theater", theatreId
            ), "addToFavoriteTheaters"
        )
    }

    /**
     * Rebuilds the list in a fixed order: header (if loaded), movies, the title row, then
     * comments. For example, with a header, 3 movies and 2 comments there are 7 items, with the
     * title at index 4. The delete handler removes rows by this adapter position.
     */
    private fun updateUI() {
        adapter.objects.clear()
        val title = CommentTitle()
        title.title = resources.getString(R.string.txt_title_comments)
        title.makeComment = resources.getString(R.string.txt_title_make_comment)
        if (theatreObject != null) {
            adapter.objects.add(theatreObject!!)
        }
        adapter.objects.addAll(movies)
        adapter.objects.add(title)
        adapter.objects.addAll(comments)
        adapter.notifyDataSetChanged()
    }


    /**
     * The popup's click listener runs the same action for whichever menu item is picked.
     * Logged-out users are sent to login instead of having a request sent.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.addToFavoritesTheatres -> {
                val popUpMenu = PopupMenu(this, binding.addToFavoritesTheatres)
                val inflater = popUpMenu.menuInflater
                inflater.inflate(R.menu.menu_add_favorites_theatre, popUpMenu.menu)
                popUpMenu.setOnMenuItemClickListener {
                    if (UserManager.getInstance().isLoggedIn) {
                        addToFavoriteTheaters()
                    } else {
                        startLoginFragment()
                    }
                    true
                }
                popUpMenu.show()
            }
            R.id.arrowBack -> {
                finish()
            }
        }
    }

    /**
     * Shown when the add-to-favorites response is not successful.
     */
    fun showActionError() {
        Snackbar.make(
            binding.theatreDetailRoot, String.format("Bu salon listenizde mevcut."),
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Shows the overlay with the given text and hides it 1000 ms later. The no-argument Handler
     * posts to the calling thread's looper, which here is the main thread.
     */
    fun animateLottie(animationTextValue : String) {
        binding.lottieRootAnimationView.setVisibility(View.VISIBLE)
        binding.animationText.text = animationTextValue
        Handler().postDelayed(
            { binding.lottieRootAnimationView.setVisibility(View.GONE) }, 1000
        )
    }

    /**
     * type is "up", "down" or "reset", as chosen by the like and dislike branches of
     * commentClicked.
     */
    fun vote(type: String, comment: CommentViewHolderItem) {
        APIManager.getInstance().sendRequest(
            this, APIManager.getInstance().getMainEndpoint().vote(
                "theaters", theatreId, comment.id, type,
                UserManager.getInstance().accessToken,
                UserManager.getInstance().userId
            ), "voteComment"
        )
    }

    /**
     * The theatreId parameter shadows the field of the same name. Callers pass the field, so the
     * request goes to the same theater. Logged-out users are sent to InitialActivity with
     * isLoginRequired instead.
     */
    fun sendComment(theatreId: Int, position: Int) {
        if (UserManager.getInstance().isLoggedIn) {
            // The send button is only wired up when the box is closed, and the keyboard listener
            // only the first time. A second tap while it is open does nothing.
            if (binding.commentLayout.root.getVisibility() == View.GONE) {
                binding.commentLayout.root.setVisibility(View.VISIBLE)
                binding.commentLayout.editTextComment.requestFocus()
                binding.commentLayout.editTextComment.showKeyboard()
                // Touch is given back either when the keyboard closes (through the listener below)
                // or after a successful sendComment response.
                disableTouchForComment()
                binding.commentLayout.btnSendComment.setOnClickListener { v ->
                    val spoiler = binding.commentLayout.checkboxSpoiler.isChecked
                    val text = binding.commentLayout.editTextComment.getText().toString()
                    APIManager.getInstance().sendRequest(
                        this,
                        APIManager.getInstance().getMainEndpoint().sendComment(
                            "theaters", theatreId,
                            text, spoiler,
                            UserManager.getInstance().accessToken,
                            UserManager.getInstance().userId
                        ), "sendComment"
                    )
                }

                if (!isKeyboardListenerSet) {
                    isKeyboardListenerSet = true
                    KeyboardVisibilityEvent.setEventListener(
                    this,
                    object : KeyboardVisibilityEventListener {
                        override fun onVisibilityChanged(isOpen: Boolean) {
                            // Closing the keyboard also closes the comment box and restores touch,
                            // so dismissing the keyboard is the way to cancel writing a comment.
                            if (!isOpen) {
                                binding.commentLayout.root.setVisibility(View.GONE)
                                binding.theatreDetailRoot.setOnTouchListener(null)
                            }
                        }
                    }
                )
                }

            }

        } else {
            val intent = Intent(this, InitialActivity::class.java)
            intent.putExtra("isLoginRequired", true)
            startActivity(intent)

        }
    }

    // Swallows all touches on the root while the comment box is open
    fun disableTouchForComment() {
        // Returning true consumes every touch event that reaches the root, so the content behind
        // the comment box cannot be scrolled or tapped.
        binding.theatreDetailRoot.setOnTouchListener { v, event -> true }
    }

    /**
     * Routes a tap inside a comment row by viewId. view is the row's root, so the like and dislike
     * counters are looked up inside that same row.
     */
    override fun commentClicked(
        view: View,
        comment: CommentViewHolderItem,
        textCount: String,
        viewId: Int,
        position: Int
    ) {

        val dislikeCount = view.findViewById<AppCompatTextView>(R.id.dislikeCount)
        val likeCount = view.findViewById<AppCompatTextView>(R.id.likeCount)
        val commentText = view.findViewById<ExpandableTextView>(R.id.comment)
        val spoilerComment = view.findViewById<ExpandableTextView>(R.id.spoilerComment)
        if (viewId == R.id.commentReadMore) {
            val readMore = view.findViewById<AppCompatTextView>(R.id.commentReadMore)
            // Read-more only expands. Once the text is expanded, a further tap is ignored, and the
            // button is hidden so it is not shown again.
            if (commentText.isExpanded) return
            commentText.expand()
            readMore.visibility = View.GONE
        } else if (viewId == R.id.imageViewDeleteComment) {
            val alertDialog =
                AlertDialog.Builder(this).setTitle(resources.getString(R.string.app_name))
                    .setMessage(resources.getString(R.string.txt_message_delete_comment))
                    .setPositiveButton(
                        resources.getString(R.string.txt_title_delete_comment)
                    ) { dialogInterface, i ->
                        adapter.objects.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        comments.remove(comment)
                        APIManager.getInstance().sendRequest(
                            this,
                            APIManager.getInstance().getMainEndpoint().deleteComment(
                                "theaters", theatreId,
                                comment.id, UserManager.getInstance().userId,
                                UserManager.getInstance().accessToken
                            ),
                            "deleteComment"
                        )
                    }
            alertDialog.show()
        } else if (viewId == R.id.likeCount) {
            if (UserManager.getInstance().isLoggedIn) {
                // The vote state is a string: "up", "down", or anything else for no vote. Counts
                // are read back from the TextViews, so they must hold plain integers. Example:
                // like 5, dislike 2 and state "down": tapping like gives dislike 1, like 6, state
                // "up", and sends "up".
                if (comment.isVoted == "down") {
                    comment.isVoted = "up"
                    var value = dislikeCount.text.toString().toInt()
                    value--
                    dislikeCount.text = value.toString()
                    dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            applicationContext, R.drawable.unlike_deactive
                        ), null, null, null
                    )
                    var valueLike = likeCount.text.toString().toInt()
                    valueLike++
                    likeCount.text = (valueLike).toString()
                    likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            applicationContext, R.drawable.like
                        ), null, null, null
                    )
                    vote("up", comment)
                    FirebaseAnalyticsManager.getInstance()
                        .logSelectContent("theaters", "like_comment")
                } else if (comment.isVoted == "up") {
                    // Tapping like again undoes it: like 6 becomes 5, the state becomes "false",
                    // which later counts as no vote, and "reset" is sent.
                    comment.isVoted = "false"
                    var value = likeCount.text.toString().toInt()
                    value--
                    likeCount.text = (value).toString()
                    likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            applicationContext, R.drawable.like_deactive
                        ), null, null, null
                    )
                    vote("reset", comment)
                    FirebaseAnalyticsManager.getInstance()
                        .logSelectContent("theaters", "reset_comment")
                } else {
                    // Covers any other state, such as "false". It only raises the like count,
                    // since there is no dislike to take back.
                    comment.isVoted = "up"
                    var value = likeCount.text.toString().toInt()
                    value++
                    likeCount.text = (value).toString()
                    likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            applicationContext, R.drawable.like
                        ), null, null, null
                    )
                    vote("up", comment)
                    FirebaseAnalyticsManager.getInstance()
                        .logSelectContent("theaters", "like_comment")
                }
            } else {
                val intent = Intent(this, InitialActivity::class.java)
                intent.putExtra("isLoginRequired", true)
                startActivity(intent)

            }
        } else if (viewId == R.id.dislikeCount) {
            if (UserManager.getInstance().isLoggedIn) {
                // Mirrors the like branch. For example, like 6, dislike 1 and state "up" become
                // like 5, dislike 2, state "down", and "down" is sent.
                if (comment.isVoted == "up") {
                    comment.isVoted = "down"
                    var value = likeCount.text.toString().toInt()
                    value--
                    likeCount.text = (value).toString()
                    likeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            applicationContext, R.drawable.like_deactive
                        ), null, null, null
                    )
                    var valueDislike = dislikeCount.text.toString().toInt()
                    valueDislike++
                    dislikeCount.text = (valueDislike).toString()
                    dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            applicationContext, R.drawable.unlike
                        ), null, null, null
                    )
                    vote("down", comment)
                    FirebaseAnalyticsManager.getInstance()
                        .logSelectContent("theaters", "dislike_comment")
                } else if (comment.isVoted == "down") {
                    comment.isVoted = "false"
                    var value = dislikeCount.text.toString().toInt()
                    value--
                    dislikeCount.text = (value).toString()
                    dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            applicationContext, R.drawable.unlike_deactive
                        ), null, null, null
                    )
                    vote("reset", comment)
                    FirebaseAnalyticsManager.getInstance()
                        .logSelectContent("theaters", "reset_comment")
                } else {
                    comment.isVoted = "down"
                    var value = dislikeCount.text.toString().toInt()
                    value++
                    dislikeCount.text = (value).toString()
                    dislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            applicationContext, R.drawable.unlike
                        ), null, null, null
                    )
                    vote("down", comment)
                    FirebaseAnalyticsManager.getInstance()
                        .logSelectContent("theaters", "dislike_comment")
                }
            } else {
                val intent = Intent(this, InitialActivity::class.java)
                intent.putExtra("isLoginRequired", true)
                startActivity(intent)

            }
        } else if (viewId == R.id.userAvatar) {
            // The avatar and the user name both open the same profile screen for the comment's
            // userId.
            val intent = Intent(
                view.context.applicationContext, OtherUserProfileActivity::class.java
            )
            intent.putExtra("userId", comment.userId)
            startActivity(intent)
        } else if (viewId == R.id.userName) {
            val intent = Intent(
                view.context.applicationContext, OtherUserProfileActivity::class.java
            )
            intent.putExtra("userId", comment.userId)
            startActivity(intent)
        }
    }

    /**
     * Receives every successful answer. The type of data depends on requestId: a Theatre, a
     * Comment, a Retrofit Response or a Comments page.
     */
    override fun handleAPIRequest(data: Any, requestId: String) {
        when (requestId) {
            "getTheatreMovies" -> {
                isMoviesFetched = true
                val theater = data as Theatre
                // The cast requires the model's list to be an ArrayList at runtime.
                movies = theater.movies as ArrayList<Movie>
                theatreObject = TheatreDetailedInfoViewModel(theater)
                binding.headerTheatreName.text = theater.name
                notifyDataFetched()
            }

            "sendComment" -> {
                val comment = data as Comment
                // The server's date is replaced with today's date on the device, written with the
                // day, the full Turkish month name and the year. Vote counts are reset to zero for
                // the new comment.
                val simpleDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale("tr"))
                val currentDate = simpleDateFormat.format(Date())
                comment.date = currentDate
                comment.voteUp = 0
                comment.voteDown = 0
                comment.movieId = ""
                val message = resources.getString(R.string.txt_message_added_comment)

                animateLottie(message)
                val commentItem = CommentViewHolderItem(comment, this)
                // Goes first in the comments list so the next updateUI keeps it on top. The
                // adapter is updated here directly, without a full rebuild.
                comments.add(0, commentItem)
                adapter.addComment(commentItem, 0)
                // Undoes the touch block and closes the box and keyboard. This is the success path
                // that matches disableTouchForComment.
                binding.theatreDetailRoot.setOnTouchListener(null)
                binding.commentLayout.root.setVisibility(View.GONE)
                binding.commentLayout.editTextComment.hideKeyboard()
            }

            "addToFavoriteTheaters" -> {
                val response = data as Response<*>
                if (response.isSuccessful) {
                    animateLottie(resources.getString(R.string.txt_added_to_list))
                } else {
                    showActionError();
                }
            }

            "getComments" -> {
                isCommentsFetched = true
                // This local comments is the response page and shadows the field, so the field is
                // reached through this.comments below.
                val comments = data as Comments
                val tempList = comments.comments!!
                // Each page is appended to what is already loaded, so pages build up in order and
                // updateUI shows them all together.
                tempList.forEach {
                    it.movieId = ""
                    this.comments.add(CommentViewHolderItem(it, this))
                }

                // A full page means more may follow, so the end listener is attached again. For
                // example, 20 comments reattach it, while 7 leave it off and stop paging.
                if(comments.comments!!.size >= 20) {
                    adapter.setRecyclerViewAdapterEndListener(recyclerViewAdapterEndListener)
                }

                // On later pages both flags are already true, so this rebuilds the whole list and
                // calls hideLoadingView again.
                notifyDataFetched()
            }


        }
    }

    /**
     * Renders only after both first requests have finished. Before that, a lone result is only
     * stored.
     */
    private fun notifyDataFetched() {
        if(isCommentsFetched && isMoviesFetched) {
            updateUI()
            hideLoadingView(binding.theatreDetailRoot)
        }

    }

    /**
     * A failed movies request still counts as fetched, so the screen renders without the header
     * and movies. A failed first comment page counts as fetched with no comments. A failed later
     * page rolls page back and attaches the end listener again, so the next scroll retries that
     * page. Failures with any other request id are not handled here.
     */
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        when (requestId) {
            "getTheatreMovies" -> {
                isMoviesFetched = true
                notifyDataFetched()
            }
            "getComments" -> {
                if (isCommentsFetched) {
                    page--
                    adapter.setRecyclerViewAdapterEndListener(recyclerViewAdapterEndListener)
                } else {
                    isCommentsFetched = true
                    notifyDataFetched()
                }
            }
        }
    }

}
