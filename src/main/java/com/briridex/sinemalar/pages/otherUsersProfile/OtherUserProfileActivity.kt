/*
 * Shows another user's profile in one RecyclerView: a header row for the user, a tabs row, summary
 * rows for the watchlist and favorites when non-empty, then either the user's lists or a paged
 * feed. onCreate requests the user by the intent's userId. The getUser reply fills userData, which
 * every later feed, list and friend request reads, so those steps need that reply first. Tab
 * clicks swap the trailing content. Scrolling triggers load-more through a listener that is
 * detached while a page is in flight and reattached after a full page or a failure. Every network
 * reply arrives in handleAPIRequest, keyed by request id.
 */
package com.briridex.sinemalar.pages.otherUsersProfile

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.internal.LinkedTreeMap
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.databinding.ActivityOtherUserProfileBinding
import com.briridex.sinemalar.databinding.LayoutOtherUserProfileBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.ListModel
import com.briridex.sinemalar.models.User
import com.briridex.sinemalar.pages.feed.FeedItem
import com.briridex.sinemalar.pages.feed.FeedLoadMoreListener
import com.briridex.sinemalar.pages.profile.ProfileAdapter
import com.briridex.sinemalar.pages.profile.listeners.ProfileTabsClickListener
import com.briridex.sinemalar.pages.profile.viewModels.ProfileTabsViewModel

/**
 * Acts as its own API callback, tab listener and friend-button listener, so APIManager and the
 * adapter rows report back here.
 */
class OtherUserProfileActivity : BaseActivity(), APIInterface,
    ProfileTabsClickListener, OtherProfileFriendActionButtonClickedListener {

    private lateinit var binding: ActivityOtherUserProfileBinding
    private lateinit var layoutBinding: LayoutOtherUserProfileBinding
    private lateinit var profileAdapter: ProfileAdapter
    private lateinit var feedLoadMoreListener: FeedLoadMoreListener
    private lateinit var userData: User

    /**
     * Feed page number, starting at 1. Load-more bumps it, a failed load-more rolls it back and
     * the lists tab resets it to 1.
     */
    private var page = 1
    /**
     * Page size sent to the server. A reply with fewer items than this ends paging, e.g. 25 of 40
     * leaves the listener detached.
     */
    private var limit = 40
    /**
     * True only while a load-more request is outstanding, which lets the feed reply tell an
     * appended page from a first page.
     */
    private var isLoadingMore = false

    /**
     * Feed items currently shown, kept apart so they can be removed by equality from the adapter's
     * mixed list.
     */
    private val feedItems = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOtherUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        profileAdapter = ProfileAdapter(this)

        // Predictive item animations are switched off because rows are inserted and removed in
        // ranges and sometimes replaced wholesale.
        binding.recyclerViewOtherUserProfile.layoutManager =
            object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                override fun supportsPredictiveItemAnimations() = false
            }
        binding.recyclerViewOtherUserProfile.adapter = profileAdapter
        feedLoadMoreListener = object : FeedLoadMoreListener {
            override fun onLoadMore() {
                page += 1
                isLoadingMore = true
                // Detaching the listener stops repeated scroll callbacks from asking for the same
                // next page before this one returns.
                profileAdapter.feedLoadMoreListener = null
                getUserFeed()
            }
        }

        profileAdapter.feedLoadMoreListener = feedLoadMoreListener

        // Falls back to 0 when no userId extra was passed.
        val userId = intent.getIntExtra("userId", 0)

        // The viewer's own id is sent along with the profile id.
        APIManager.instance.sendRequest(this, APIManager.instance.mainEndpoint.getUser(
            userId, UserManager.instance.userId
        ), "getUser")
    }

    override fun feedTabClicked() {
        // After getUser the lists are shown first, so they are taken out before the feed is
        // fetched. Page is not reset here, only in listsTabClicked.
        removeLists()
        if (feedItems.size > 0) { feedItems.clear() }
        isLoadingMore = false
        profileAdapter.feedLoadMoreListener = feedLoadMoreListener
        getUserFeed()
    }

    override fun listsTabClicked() {
        // Resetting page also marks any load-more reply still on its way as stale for the
        // getUserFeed branch.
        page = 1
        removeFeedItems()
        addUserLists()
    }

    override fun friendActionButtonClicked(buddyId: Int) {
        // userData.id is the profile owner. Without a login nothing is sent, and the user is taken
        // to the initial screen flagged as needing login.
        if (UserManager.instance.isLoggedIn) {
            APIManager.instance.sendRequest(this, APIManager.instance.mainEndpoint.sendFriendRequest(
                userData.id, buddyId, "add", UserManager.instance.accessToken
            ), "sendFriendRequest")
        } else {
            val i = Intent(this, InitialActivity::class.java)
            i.putExtra("isLoginRequired", true)
            startActivity(i)
        }
    }

    private fun getUserFeed() {
        // Reads userData, so it must not run before the getUser reply has set it.
        APIManager.instance.sendRequest(this, APIManager.instance.mainEndpoint.getUserFeed(
            userData.id, page, limit, 1
        ), "getUserFeed")
    }

    // Tab content sits at the end, after the user header, the tabs row and any summary rows
    private fun removeFeedItems() {
        // removeAll matches by equality, so the list shrinks first and the removed range starts at
        // the new size. With 5 leading rows and 40 feed items, size goes from 45 to 5 and rows 5
        // through 44 are reported removed.
        profileAdapter.profileItems.removeAll(feedItems)
        profileAdapter.notifyItemRangeRemoved(profileAdapter.profileItems.size, feedItems.size)
        // Cleared only after notifying, since the removed count comes from its size.
        feedItems.clear()
    }

    private fun removeLists() {
        // userData.lists itself is kept so the lists tab can add the same rows back.
        profileAdapter.profileItems.removeAll(userData.lists)
        profileAdapter.notifyItemRangeRemoved(profileAdapter.profileItems.size, userData.lists.size)
    }

    private fun addUserLists() {
        // Start is taken before addAll so the inserted range begins where the old rows ended.
        val start = profileAdapter.profileItems.size
        profileAdapter.profileItems.addAll(userData.lists)
        profileAdapter.notifyItemRangeInserted(start, userData.lists.size)
    }

    private fun addFeedItems() {
        val start = profileAdapter.profileItems.size
        profileAdapter.profileItems.addAll(feedItems)
        profileAdapter.notifyItemRangeInserted(start, feedItems.size)
    }

    private fun updateUI() {
        // Rebuilds from scratch, so a repeated getUser reply does not duplicate rows.
        if (profileAdapter.profileItems.size > 0) { profileAdapter.profileItems.clear() }

        profileAdapter.profileItems.add(userData)
        profileAdapter.profileItems.add(ProfileTabsViewModel(this))
        // Summary rows appear only for counts above zero. Each carries the profile owner's id and
        // its count.
        if (userData.watchList > 0) {
            val watchList = ListModel()
            watchList.userId = userData.id
            watchList.title = resources.getString(R.string.txt_title_watchlist)
            watchList.itemCount = userData.watchList
            profileAdapter.profileItems.add(watchList)
        }
        if (userData.favorites.movies > 0) {
            val fMovies = ListModel()
            fMovies.userId = userData.id
            fMovies.title = resources.getString(R.string.txt_title_favorite_movies)
            fMovies.itemCount = userData.favorites.movies
            profileAdapter.profileItems.add(fMovies)
        }
        if (userData.favorites.artists > 0) {
            val fArtists = ListModel()
            fArtists.userId = userData.id
            fArtists.title = resources.getString(R.string.txt_title_favorite_artists)
            fArtists.itemCount = userData.favorites.artists
            profileAdapter.profileItems.add(fArtists)
        }
        if (userData.favorites.theaters > 0) {
            val fTheaters = ListModel()
            fTheaters.userId = userData.id
            fTheaters.title = resources.getString(R.string.txt_title_favorite_theaters)
            fTheaters.itemCount = userData.favorites.theaters
            profileAdapter.profileItems.add(fTheaters)
        }
        
        // The lists follow the summary rows, which makes the lists tab the initial content.
        profileAdapter.profileItems.addAll(userData.lists)
        profileAdapter.notifyDataSetChanged()
    }

    override fun handleAPIRequest(data: Any, requestId: String) {
        when (requestId) {
            "getUser" -> {
                userData = data as User
                // The header row calls friendActionButtonClicked through this listener.
                userData.otherProfileFriendActionListener = this
                // Each list gets the owner's id stamped in so its row has it.
                for (list in userData.lists) {
                    list.userId = userData.id
                }
                updateUI()
            }
            "getUserFeed" -> {
                // A load-more reply that arrives after the lists tab reset paging belongs to a
                // feed that is no longer shown.
                if (page == 1 && isLoadingMore) return
                val jsonArray = data as ArrayList<*>
                for (i in jsonArray.indices) {
                    // Gson leaves each untyped element as a LinkedTreeMap, which FeedItem reads.
                    val feedItem = FeedItem(jsonArray[i] as LinkedTreeMap<String, Any>)
                    feedItems.add(feedItem)
                }
                // Only a load-more reply appends just its new items. The first page goes through
                // addFeedItems, which inserts after the rows already shown.
                if (page > 1 && isLoadingMore) {
                    // feedItems holds every page so far, so takeLast with the reply size picks
                    // just this page. With 40 items already shown and 40 new, the last 40 of 80
                    // are added.
                    profileAdapter.profileItems.addAll(feedItems.takeLast(jsonArray.size))
                    profileAdapter.notifyDataSetChanged()
                    // Only a full page suggests more remain. A short page leaves the listener
                    // detached, which ends paging.
                    if (jsonArray.size >= limit) {
                        profileAdapter.feedLoadMoreListener = feedLoadMoreListener
                    }
                } else {
                    // Covers the first page and any reply that is not a load-more. The flag is
                    // cleared in case it was still set.
                    isLoadingMore = false
                    addFeedItems()
                }
            }
            "sendFriendRequest" -> {
                // The friend button lies in the header row, at position 0
                layoutBinding = LayoutOtherUserProfileBinding.bind((binding.recyclerViewOtherUserProfile.findViewHolderForAdapterPosition(0) ?: return).itemView)
                // When the header row is off screen it has no view holder and the reply leaves the
                // button unchanged. Otherwise the button is dimmed, relabelled, stripped of icons
                // and made unclickable.
                layoutBinding.textViewFriendAction.alpha = 0.5F
                layoutBinding.textViewFriendAction.text = resources
                    .getString(R.string.txt_title_friend_request_sent)
                layoutBinding.textViewFriendAction.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, null, null)
                layoutBinding.textViewFriendAction.isClickable = false
            }
        }
    }

    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        // Only a failed load-more is undone: the page goes back so the next scroll asks for the
        // same page again. Other failures change nothing here.
        if (requestId == "getUserFeed" && page > 1 && isLoadingMore) {
            page -= 1
            profileAdapter.feedLoadMoreListener = feedLoadMoreListener
        }
    }
}
