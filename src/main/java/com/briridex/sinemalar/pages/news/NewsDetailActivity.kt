/*
 * Shows one news item, fetched by the id passed in the launching intent, with its previous news
 * and its comments in one vertical list below the article. onCreate fires two independent
 * requests: one for the article and one for its comments. handleAPIRequest routes each reply by
 * its request-id string. The article reply fills the static header through updateStaticUI.
 * updateUI builds the list only once both the isNewsFetched and isCommentsFetched flags are set,
 * so the reply order does not matter. Comment writing, voting, deleting and video playback are
 * driven by click callbacks from the header, the list adapter and the player, and PlayerManager
 * follows the activity lifecycle.
 */
package com.briridex.sinemalar.pages.news

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import at.blogc.android.views.ExpandableTextView

import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.databinding.ActivityNewsDetailBinding
import com.briridex.sinemalar.holders.ViewHolderInterfaces.CommentClickActionsInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.PreviousNewsClickInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.TitleViewInterface
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.PlayerManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.Comment
import com.briridex.sinemalar.models.Comments
import com.briridex.sinemalar.models.ViewModels.CommentViewHolderItem
import com.briridex.sinemalar.models.ViewModels.TitleViewModel
import com.briridex.sinemalar.models.interfaces.NewsDetailContentImagesClickInterface
import com.briridex.sinemalar.pages.movieDetail.FullScreenPosterActivity
import com.briridex.sinemalar.pages.news.adapters.NewsDetailImagesAdapter
import com.briridex.sinemalar.pages.news.models.News
import com.briridex.sinemalar.pages.otherUsersProfile.OtherUserProfileActivity
import com.briridex.sinemalar.pages.seeAll.VerticalListsActivity
import com.briridex.sinemalar.utils.HelperUtil
import com.briridex.sinemalar.utils.extensions.loadImage

import java.util.regex.Pattern

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent


/**
 * Acts as the single receiver for API replies, list title buttons, comment row clicks, previous
 * news clicks, the play button and content image clicks, so the adapters call back into this one
 * object.
 */
class NewsDetailActivity : BaseActivity(), APIInterface, TitleViewInterface, CommentClickActionsInterface, PreviousNewsClickInterface, View.OnClickListener , NewsDetailContentImagesClickInterface {

    private lateinit var binding: ActivityNewsDetailBinding
    /**
     * Assigned only when the "getSingleNews" reply arrives, so code that can run earlier must
     * check isInitialized first, as the share button does.
     */
    private lateinit var news: News
    private lateinit var newsDetailAdapter: NewsDetailAdapter
    private lateinit var commentClickActionsInterface: CommentClickActionsInterface
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Filled only by the "getNewsComments" reply and read by updateUI, which copies it into the
     * adapter after the flags allow it.
     */
    private var newsComments = ArrayList<CommentViewHolderItem>()

    /**
     * Lazy, so the player is first created on the first lifecycle callback that touches it, which
     * is onStart.
     */
    private val playerManager: PlayerManager by lazy { PlayerManager(context = this) }

    /**
     * Set true by their reply handlers; updateUI returns early until both are true.
     */
    private var isNewsFetched = false
    private var isCommentsFetched = false
    private var newsId = -1

    private var comment = ""
    private var isKeyboardListenerSet = false
    private var adCategoryGroup : ArrayList<String> = arrayListOf("sinemalar_android_haber_detay")

    /**
     * Assigned in makeComment; the "sendComment" reply uses it, and that request can only be sent
     * from the button that makeComment wires up.
     */
    private lateinit var inputMethodManager: InputMethodManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseAnalyticsManager.getInstance().logScreen(this, "news")

        binding.newsDetailContentHeaderActions.setContentType("news")

        // Share action: it does nothing until the article has loaded, then sends the title and URL
        // on two lines as plain text through ACTION_SEND.
        binding.newsDetailContentHeaderActions.findViewById<AppCompatImageView>(R.id.imageViewHeaderAction1).setOnClickListener {
            if(!::news.isInitialized)
                return@setOnClickListener
            val intent = Intent()
            intent.putExtra(Intent.EXTRA_TEXT, "${news.title}\n${news.url}")
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            startActivity(intent)
        }

        // Writing a comment needs a session; otherwise the initial screen opens with
        // isLoginRequired set.
        binding.newsDetailContentHeaderActions.findViewById<AppCompatImageView>(R.id.imageViewHeaderAction2).setOnClickListener {
            if(UserManager.getInstance().isLoggedIn())
                makeComment()
            else {
                val intent = Intent(this@NewsDetailActivity, InitialActivity::class.java)
                intent.putExtra("isLoginRequired", true)
                startActivity(intent)
            }
        }

        binding.newsDetailContentHeaderActions.findViewById<AppCompatImageView>(R.id.imageViewBack).setOnClickListener {
            finish()
        }

        // The adapter gets this activity both as its context and as its click handler for title
        // buttons, previous news and comments.
        commentClickActionsInterface = this
        newsDetailAdapter = NewsDetailAdapter(this@NewsDetailActivity, this, commentClickActionsInterface)
        linearLayoutManager = LinearLayoutManager(this@NewsDetailActivity, RecyclerView.VERTICAL, false)
        // Nested scrolling is turned off on the list.
        binding.newsAndCommentsRecyclerView.isNestedScrollingEnabled = false
        binding.newsAndCommentsRecyclerView.layoutManager = linearLayoutManager
        binding.newsAndCommentsRecyclerView.adapter = newsDetailAdapter

        // A missing "id" extra gives 0, and the check below then skips both requests, so the page
        // stays empty.
        newsId = intent.getIntExtra("id", 0)

        // When opened from a notification, a click event is sent with the notification id built
        // into the event name; the reply is routed to handleAPIRequest like any other request.
        if(intent.getBooleanExtra("isNotification", false)) {
            val topicType = intent.getStringExtra("notificationId")
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().nstatEndpoint.sendNotificationClickEvent("notification", "m", "sinemalar_android:news:$topicType:click"), "sendNotificationClickEvent")
        }

        // The article and comment requests run at the same time, and either reply may arrive
        // first.
        if(newsId!=0){
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getSingleNews(newsId.toString()), "getSingleNews")
            getNewsComment()
        }

    }

    /**
     * Each lifecycle step is passed to the player after the superclass call, except onDestroy,
     * which releases the player first.
     */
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

    /**
     * Fills the parts of the page that depend only on the article. It needs news to be set and
     * runs once for each "getSingleNews" reply.
     */
    private fun updateStaticUI() {
        binding.newsTitle.text = news.title
        binding.newsDate.text = news.addDate

        // For a video, the thumbnail is shown with a play icon whose click starts playback in
        // onClick; otherwise the article image is shown and the icon is hidden.
        if(news.video!=null){
            binding.imageViewNewsDetailPlay.visibility = View.VISIBLE
            binding.newsDetailImage.loadImage(news.video!!.thumbnail)
            binding.imageViewNewsDetailPlay.setOnClickListener(this)
            binding.playerView.setOnClickListener(this)
        }
        else {
            binding.newsDetailImage.loadImage(news.image)
            binding.imageViewNewsDetailPlay.visibility = View.GONE
        }

        binding.tweetWebView.webChromeClient = WebChromeClient()
        binding.tweetWebView.webViewClient = WebViewClient()
        // JavaScript is on so the embedded tweet's script can run inside the web view.
        binding.tweetWebView.settings.javaScriptEnabled = true

        // An embedded tweet block is shown in the web view and cut out of the text
        val regex = "<blockquote(.*)</script>*$"

        // With DOTALL and a greedy (.*), the match runs from the first "<blockquote" across line
        // breaks to the end of the content. It matches only when the content ends in "</script"
        // followed by any number of ">" characters.
        val p = Pattern.compile(regex, Pattern.DOTALL)
        val m = p.matcher(news.content)

        var text = ""

        if(m.find()){
            val result = m.group(0)
            binding.relativeLayoutWebView.visibility = View.VISIBLE
            // The matched block is loaded with a dark body background prepended. The twitter.com
            // base URL is the origin that relative URLs in the block resolve against.
            binding.tweetWebView.loadDataWithBaseURL("https://twitter.com", "<style>body{background-color:#191919;}</style>$result", "text/html", "utf-8", "")
            // The embed is removed from the article text so it is not shown both in the web view
            // and in the text view.
            text = news.content.replace(result, "")
        }
        else{
            text = news.content
            binding.relativeLayoutWebView.visibility = View.GONE
        }

        // The flagged fromHtml overload exists only from API 24; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.newsContent.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.newsContent.text = Html.fromHtml(text)
        }

        // The text view and the tweet-free text are then passed to HelperUtil with the "news" tag.
        HelperUtil.setTextViewHTML(
            binding.newsContent,
            text,
            this,
            "news"
        )

        // Extra images get a horizontal carousel. PagerSnapHelper stops it on one image per swipe,
        // and the indicator uses the same snap helper so its dot follows the snapped page.
        if (news.images.isNotEmpty()) {
            binding.relativeLayoutNewsDetailImages.visibility = View.VISIBLE
            val manager = LinearLayoutManager(this@NewsDetailActivity, RecyclerView.HORIZONTAL, false)
            val adapter = NewsDetailImagesAdapter(news.images, applicationContext, this@NewsDetailActivity)
            binding.newsDetailImagesRecyclerview.layoutManager = manager
            binding.newsDetailImagesRecyclerview.adapter = adapter
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.newsDetailImagesRecyclerview)
            binding.imagesIndicator.attachToRecyclerView(binding.newsDetailImagesRecyclerview, snapHelper)
        }

    }

    /**
     * Rebuilds the list in a fixed order: an upcoming-news title, the previous news, a comments
     * title, then the comments or one "noComments" item. For example, 3 previous news and 2
     * comments give 7 rows.
     */
    private fun updateUI(){
        if(!isCommentsFetched || !isNewsFetched)
            return

        // Clearing first keeps a repeated call from adding every row twice.
        if (newsDetailAdapter.objects.size > 0)
            newsDetailAdapter.objects.clear()

        newsDetailAdapter.objects.add(TitleViewModel(resources.getString(R.string.txt_title_upcoming_news), resources.getString(R.string.txt_see_all), this))

        newsDetailAdapter.objects.addAll(news.previousNews)

        newsDetailAdapter.objects.add(TitleViewModel(resources.getString(R.string.txt_title_comments), resources.getString(R.string.txt_title_make_comment), this))

        // The plain string item is added in place of comment rows when the comment list is empty.
        if(newsComments.size == 0)
            newsDetailAdapter.objects.add("noComments")
        else
            newsDetailAdapter.objects.addAll(newsComments)

        newsDetailAdapter.notifyDataSetChanged()
    }

    /**
     * Opens the comment box with the spoiler area hidden, focuses its field and asks for the soft
     * keyboard.
     */
    private fun makeComment() {
        binding.commentLayoutNews.spoilerArea.visibility = View.GONE
        binding.commentLayoutNews.root.visibility = View.VISIBLE
        binding.commentLayoutNews.editTextComment.requestFocus()
        inputMethodManager =  getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.commentLayoutNews.editTextComment, InputMethodManager.SHOW_IMPLICIT)

        // Block touches on the page while the comment box is open
        binding.newsRoot.setOnTouchListener { _, _ ->
            true
        }

        val context = this
        // The listener is replaced on each call. It sends whatever text is in the field as a
        // non-spoiler news comment for newsId, with the user's token and id.
        binding.commentLayoutNews.btnSendComment.setOnClickListener {
            comment = binding.commentLayoutNews.editTextComment.text.toString()
            APIManager.getInstance().sendRequest(this@NewsDetailActivity, APIManager.getInstance().mainEndpoint.sendComment(contentType = "news", contentId = newsId, comment = comment, spoiler =  false, accessToken =  UserManager.getInstance().accessToken, userId = UserManager.getInstance().userId), "sendComment")
        }

        // The visibility listener is registered only once per activity. Whenever the keyboard
        // closes, it hides the box and gives touches back to the page, whether or not a comment
        // was sent.
        if (!isKeyboardListenerSet) {
            isKeyboardListenerSet = true
            KeyboardVisibilityEvent.setEventListener(
                this@NewsDetailActivity
            ) { isOpen ->
                if (!isOpen) {
                    context.binding.commentLayoutNews.root.visibility = View.GONE
                    context.binding.newsRoot.setOnTouchListener(null)
                }
            }
        }

    }


    /**
     * Dispatches on the request-id string given to sendRequest. Ids with no branch here, such as
     * "voteComment" and "deleteComment", are ignored.
     */
    override fun handleAPIRequest(data: Any, requestId: String) {
        when (requestId) {

            "getNewsComments" -> {
                isCommentsFetched = true
                val comments = data as Comments
                // Each comment is wrapped with this activity as its click handler and added to
                // newsComments; the list is appended to, never cleared.
                for (i in 0 until comments.comments?.size!!){
                   newsComments.add(CommentViewHolderItem(comments.comments!![i], this))
                }
                updateUI()
            }

            "getSingleNews" -> {

                // news must be assigned before updateStaticUI runs, because that method reads it
                // right away.
                isNewsFetched = true
                news = data as News
                updateStaticUI()
                updateUI()

            }

            "sendComment" -> {
                // After a successful send, a success animation is shown for 1000 ms. The new
                // comment goes to the adapter through addComment rather than through updateUI.
                // Then the box closes, touches are restored and the keyboard is hidden.
                val c = data as Comment
                binding.animationView.visibility = View.VISIBLE

                val context = this

                Handler().postDelayed({
                    context.binding.animationView.visibility = View.GONE
                }, 1000)

                newsDetailAdapter.addComment(c)

                binding.newsRoot.setOnTouchListener(null)
                binding.commentLayoutNews.root.visibility = View.GONE
                inputMethodManager.hideSoftInputFromWindow(binding.commentLayoutNews.editTextComment.windowToken, 0)

            }

        }


    }

    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
    }

    /**
     * Opens a new instance of this same activity on top of the current one for the chosen item, so
     * going back returns to this article.
     */
    override fun previousNewsClicked(newsId: Int) {

        val intent = Intent(this, NewsDetailActivity::class.java)
        intent.putExtra("id", newsId)
        startActivity(intent)

    }

    /**
     * The button is identified by comparing its title with the localized strings that updateUI
     * gave the two title rows.
     */
    override fun titleViewButtonClicked(titleViewModel: TitleViewModel) {
        if(titleViewModel.buttonTitle == resources.getString(R.string.txt_see_all)){
            val intent = Intent(this, VerticalListsActivity::class.java)
            intent.putExtra("type", "news")
            startActivity(intent)
        }
        else if(titleViewModel.buttonTitle == resources.getString(R.string.txt_title_make_comment)){

            if(UserManager.getInstance().isLoggedIn())
                makeComment()
            else {
                val intent = Intent(this@NewsDetailActivity, InitialActivity::class.java)
                intent.putExtra("isLoginRequired", true)
                startActivity(intent)
            }

        }
    }

    /**
     * Dispatches on the id of the tapped view in a comment row. Vote counts are read from and
     * written to the row's text views, and the vote request is sent after the display changes.
     */
    override fun commentClicked(itemView: View, comment: CommentViewHolderItem, textCount: String, viewId: Int, position: Int) {
        val context = this
        val txtDislikeCount = itemView.findViewById<AppCompatTextView>(R.id.dislikeCount)
        val txtLikeCount = itemView.findViewById<AppCompatTextView>(R.id.likeCount)
        val txtComment = itemView.findViewById<ExpandableTextView>(R.id.comment)
        val txtSpoilerComment = itemView.findViewById<ExpandableTextView>(R.id.spoilerComment)

        if(viewId == R.id.likeCount){

            if(UserManager.getInstance().isLoggedIn()) {
                // Vote state is "up", "down" or anything else for no vote. Example: like shows 5,
                // dislike shows 2 and the state is "down". Tapping like gives dislike 1, like 6
                // and state "up", and sends vote("up").
                if (comment.isVoted == "down") {
                    comment.isVoted = "up"
                    txtDislikeCount.text = (txtDislikeCount.text.toString().toInt().minus(1)).toString()
                    txtDislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(applicationContext, R.drawable.unlike_deactive), null, null, null)
                    txtLikeCount.text = (txtLikeCount.text.toString().toInt().plus(1)).toString()
                    txtLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(applicationContext, R.drawable.like), null, null, null)
                    vote("up", comment)
                } else if (comment.isVoted == "up") {
                    // Tapping like again removes the vote. The state becomes "false", which the
                    // else branches treat as no vote, and the server gets "reset".
                    comment.isVoted = "false"
                    txtLikeCount.text = (txtLikeCount.text.toString().toInt().minus(1)).toString()
                    txtLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(applicationContext, R.drawable.like_deactive), null, null, null)
                    vote("reset", comment)
                } else {
                    comment.isVoted = "up"
                    txtLikeCount.text = (txtLikeCount.text.toString().toInt().plus(1)).toString()
                    txtLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(applicationContext, R.drawable.like), null, null, null)
                    vote("up", comment)
                }
            }
            else {
                val intent = Intent(this, InitialActivity::class.java)
                intent.putExtra("isLoginRequired", true)
                startActivity(intent)
            }
        }

        else if(viewId == R.id.dislikeCount){

            if(UserManager.getInstance().isLoggedIn()) {
                // This mirrors the like branch with the roles swapped. Tapping dislike with an
                // "up" vote moves one count from like to dislike, and tapping it while "down"
                // resets the vote.
                if (comment.isVoted == "up") {
                    comment.isVoted = "down"
                    txtLikeCount.text = (txtLikeCount.text.toString().toInt().minus(1)).toString()
                    txtLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(applicationContext, R.drawable.like_deactive), null, null, null)
                    txtDislikeCount.text = (txtDislikeCount.text.toString().toInt().plus(1)).toString()
                    txtDislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(applicationContext, R.drawable.unlike), null, null, null)
                    vote("down", comment)
                } else if (comment.isVoted == "down") {
                    comment.isVoted = "false"
                    txtDislikeCount.text = (txtDislikeCount.text.toString().toInt().minus(1)).toString()
                    txtDislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(applicationContext, R.drawable.unlike_deactive), null, null, null)
                    vote("reset", comment)
                } else {
                    comment.isVoted = "down"
                    txtDislikeCount.text = (txtDislikeCount.text.toString().toInt().plus(1)).toString()
                    txtDislikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(applicationContext, R.drawable.unlike), null, null, null)
                    vote("down", comment)
                }
            }
            else {
                val intent = Intent(this, InitialActivity::class.java)
                intent.putExtra("isLoginRequired", true)
                startActivity(intent)
            }
        }

        else if(viewId == R.id.commentReadMore){
            // The read-more label expands the comment once and then hides itself, so there is no
            // collapse path here.
            val txtReadMore = itemView.findViewById<AppCompatTextView>(R.id.commentReadMore)
            if(!txtComment.isExpanded) {
                txtComment.expand()
                txtReadMore.visibility = View.GONE
            }
        }

        else if(viewId == R.id.userAvatar) {
            // Both the avatar and the name open that commenter's profile by user id.
            val intent = Intent(itemView.context.applicationContext, OtherUserProfileActivity::class.java)
            intent.putExtra("userId", comment.userId)
            startActivity(intent)
        }

        else if(viewId == R.id.userName) {
            val intent = Intent(itemView.context.applicationContext, OtherUserProfileActivity::class.java)
            intent.putExtra("userId", comment.userId)
            startActivity(intent)
        }

        else if(viewId == R.id.imageViewDeleteComment) {
            // The row is removed locally at its adapter position before the delete request is
            // sent, and the dialog has only a confirm button.
            AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.app_name))
                .setMessage(resources.getString(R.string.txt_message_delete_comment))
                .setPositiveButton(resources.getString(R.string.txt_title_delete_comment)) { _, _ ->
                    context.newsDetailAdapter.objects.removeAt(position)
                    context.newsDetailAdapter.notifyItemRemoved(position)
                    APIManager.getInstance().sendRequest(context, APIManager.getInstance().mainEndpoint.deleteComment("news", newsId, comment.id, UserManager.getInstance().userId, UserManager.getInstance().accessToken), "deleteComment")
                }
                .show()
        }

    }

    /**
     * Opens the tapped carousel image full screen, passed as the "poster" extra.
     */
    override fun newsDetailContentImageClicked(image: String) {
        startActivity(Intent(this, FullScreenPosterActivity::class.java).putExtra("poster", image))
    }

    /**
     * Sends an up, down or reset vote for the comment against news.id, so it needs the article to
     * be loaded.
     */
    fun vote(type: String, comment: CommentViewHolderItem) {
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.vote("news", contentId = news.id, id = comment.id, action = type, accessToken =UserManager.getInstance().accessToken, userId = UserManager.getInstance().userId), "voteComment")
    }

    /**
     * Only the play icon's id is acted on here. The image area becomes INVISIBLE, so it keeps its
     * space, and the player is attached to its container and given the 1080p source of the video.
     */
    override fun onClick(view: View) {

        if(view.id == R.id.imageViewNewsDetailPlay) {
            if(news.video!=null) {
                binding.relativeLayoutImage.visibility = View.INVISIBLE
                playerManager.initialize(binding.playerParentRoot, playerView = binding.playerView)
                playerManager.setVideo(news.video?.source?.p1080)
            }
        }

    }

    /**
     * The reply comes back through handleAPIRequest under "getNewsComments", which sets
     * isCommentsFetched.
     */
    private fun getNewsComment() {
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getNewsComments(newsId.toString()), "getNewsComments")
    }

}
