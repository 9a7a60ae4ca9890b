/*
 * Shows a user's profile as one RecyclerView whose rows are a profile head, a tab row, optional
 * summary rows, then either the user's list rows or a paged feed. When the fragment resumes while
 * visible it requests the user, and that reply rebuilds every row. The tab row calls
 * feedTabClicked and listsTabClicked, which swap the trailing rows in place with range
 * notifications. While a feed page is in flight the adapter's load-more listener is detached, and
 * it is reattached only when another page may exist. page, isLoadingMore and feedItems are shared
 * between the tab handlers and the API replies.
 */
package com.briridex.sinemalar.pages.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.internal.LinkedTreeMap
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.databinding.FragmentProfileBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.ListModel
import com.briridex.sinemalar.models.User
import com.briridex.sinemalar.pages.feed.FeedItem
import com.briridex.sinemalar.pages.feed.FeedLoadMoreListener
import com.briridex.sinemalar.pages.profile.listeners.ProfileTabsClickListener
import com.briridex.sinemalar.pages.profile.viewModels.ProfileTabsViewModel

class ProfileFragment : Fragment(), APIInterface, ProfileTabsClickListener,
    ProfileSettingsButtonClickListener {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that span throws
     * on the null check.
     */
    private val binding get() = _binding!!
    private lateinit var profileAdapter: ProfileAdapter
    /**
     * Assigned only by the getUser reply; the feed and tab methods read it, so they throw if they
     * run before that reply.
     */
    private lateinit var userData: User

    /**
     * 1-based feed page: load-more increments it, a failed load-more steps it back, and the lists
     * tab resets it to 1.
     */
    private var page: Int = 1
    /**
     * Page size sent with each feed request, and also the threshold: a reply with at least this
     * many items may have a next page.
     */
    private var limit: Int = 40

    /**
     * Every feed item loaded since the feed tab was last opened, across pages; removeFeedItems
     * uses it to find the feed rows again.
     */
    private var feedItems: ArrayList<Any> = ArrayList()

    /**
     * Set by load-more and cleared only when the feed tab opens or a first-page reply is handled,
     * so it stays true across later pages.
     */
    private var isLoadingMore: Boolean = false

    private var feedLoadMoreListener: FeedLoadMoreListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        profileAdapter = ProfileAdapter(requireActivity())

        binding.recyclerViewProfile.layoutManager =
            object : LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false) {
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }
        binding.recyclerViewProfile.adapter = profileAdapter

        feedLoadMoreListener = object : FeedLoadMoreListener {
            override fun onLoadMore() {
                page++
                isLoadingMore = true
                // Detaching before the request stops the adapter from firing another load-more
                // while this page is in flight; the reply or the failure handler reattaches it.
                profileAdapter.feedLoadMoreListener = null
                getUserFeed()
            }
        }

        profileAdapter.feedLoadMoreListener = feedLoadMoreListener
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            // Calling onResume directly means that becoming visible logs the screen again and
            // refetches the user, which rebuilds all rows.
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()

        // Keeps a resume of a page that is not visible from logging or fetching.
        if (userVisibleHint) {
            FirebaseAnalyticsManager.getInstance()
                .logScreen(requireActivity(), "profile")

            // Get user data
            APIManager.getInstance().sendRequest(
                this,
                APIManager.getInstance().mainEndpoint.getUser(UserManager.getInstance().userId),
                "getUser"
            )
        }
    }

    /**
     * A failed load-more steps the page back and reattaches the listener, so the page is asked
     * for again; other failures change nothing.
     */
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        if (requestId == "getUserFeed" && page > 1 && isLoadingMore) {
            page -= 1
            profileAdapter.feedLoadMoreListener = feedLoadMoreListener
        }
    }

    override fun handleAPIRequest(data: Any, requestId: String) {
        if (requestId == "getUser") {
            // User data loaded, initialize UI
            userData = data as User
            // Stored on the user so that the row bound to it can call back into this fragment.
            userData.settingsButtonClickListener = this

            // Set user ID on each list
            for (listData in userData.lists) {
                listData.userId = userData.id
            }

            updateUI()
        } else if (requestId == "getUserFeed") {
            // User feed loaded

            // A load-more reply that arrives after the lists tab reset paging belongs to a feed
            // that is no longer shown.
            if (page == 1 && isLoadingMore) {
                return
            }

            val dataArray = data as ArrayList<*>
            val loadedItems = ArrayList<Any>()

            for (dataItem in dataArray) {
                // Each element arrives as Gson's untyped map, and FeedItem is built from that map.
                val dataItemMap = dataItem as LinkedTreeMap<String, Any>
                val feedItem = FeedItem(dataItemMap)
                loadedItems.add(feedItem)
            }
            feedItems.addAll(loadedItems)

            if (page > 1 && isLoadingMore) {
                profileAdapter.profileItems.addAll(loadedItems)
                profileAdapter.notifyDataSetChanged()

                // With limit 40, a 40-item reply reattaches the listener for the next page, while
                // a 25-item reply leaves it detached and ends paging.
                if (dataArray.size >= limit) {
                    // Continue loading more feed items
                    profileAdapter.feedLoadMoreListener = feedLoadMoreListener
                }
            } else {
                // First page: feedItems holds only this page, which is notified as inserted at
                // the end of the rows.
                isLoadingMore = false
                addFeedItems()
            }
        }
    }

    override fun feedTabClicked() {
        FirebaseAnalyticsManager.getInstance()
            .logSelectContent("user_social_feed", "select_user_feed")

        // The list rows are taken out before the feed is requested, so the feed rows become the
        // last rows.
        removeLists()

        if (feedItems.size > 0) {
            feedItems.clear()
        }

        // With this false, the coming reply takes the first-page path in handleAPIRequest even if
        // page is above 1.
        isLoadingMore = false
        profileAdapter.feedLoadMoreListener = feedLoadMoreListener
        getUserFeed()
    }

    override fun listsTabClicked() {
        FirebaseAnalyticsManager.getInstance()
            .logSelectContent("user_list", "select_user_lists")

        // The next time the feed tab opens, its request starts from the first page.
        page = 1
        // Feed rows come out before the lists are appended, so the lists end up as the last rows,
        // as removeLists expects.
        removeFeedItems()
        addUserLists()
    }

    /**
     * Reads page and limit at call time, so callers set page before calling.
     */
    private fun getUserFeed() {
        // Get user's feed
        APIManager.getInstance().sendRequest(
            this,
            APIManager.getInstance().mainEndpoint.getUserFeed(userData.id, page, limit, 1),
            "getUserFeed"
        )
    }

    private fun removeFeedItems() {
        // removeAll matches by equality, so it removes every row equal to any loaded feed item.
        profileAdapter.profileItems.removeAll(feedItems)
        // The feed rows were the last rows. feedItems still holds the removed items, so its size
        // is the count.
        profileAdapter.notifyItemRangeRemoved(profileAdapter.profileItems.size, feedItems.size)
    }

    private fun removeLists() {
        // Computed before removal, with the lists taken as the last rows: 6 rows holding 2 lists
        // give start 4, and rows 4 and 5 are removed.
        val start = profileAdapter.profileItems.size - userData.lists.size
        profileAdapter.profileItems.removeAll(userData.lists)
        profileAdapter.notifyItemRangeRemoved(start, userData.lists.size)
    }

    private fun addUserLists() {
        // After removeFeedItems, the rows left are the head, the tab row and the summary rows, so
        // the lists go after them.
        val start = profileAdapter.profileItems.size
        profileAdapter.profileItems.addAll(userData.lists)
        profileAdapter.notifyItemRangeInserted(start, userData.lists.size)
    }

    private fun addFeedItems() {
        profileAdapter.profileItems.addAll(feedItems)
        // With 5 rows and 40 feed items, the list grows to 45 rows and the inserted range starts
        // at 5.
        profileAdapter.notifyItemRangeInserted(
            profileAdapter.profileItems.size - feedItems.size,
            feedItems.size
        )
    }

    private fun updateUI() {
        // Every getUser reply rebuilds the rows from scratch and drops any feed rows shown; the
        // rebuilt rows end with the list rows, which matches the lists tab.
        if (profileAdapter.profileItems.size > 0) {
            profileAdapter.profileItems.clear()
        }

        // Add profile data to adapter
        // First item is always the profile head
        profileAdapter.profileItems.add(userData)

        // Second item is always the Profile Tabs Layout
        profileAdapter.profileItems.add(ProfileTabsViewModel(this))

        // Add Watchlist if not empty
        if (userData.watchList > 0) {
            val watchList = ListModel()
            // Summary rows carry the signed-in user's id from UserManager, while list rows carry
            // userData.id, which is set in the getUser reply.
            watchList.userId = UserManager.getInstance().userId
            watchList.title = resources.getString(R.string.txt_title_watchlist)
            watchList.itemCount = userData.watchList
            profileAdapter.profileItems.add(watchList)
        }

        // Add Favorite Movies if exists
        if (userData.favorites.movies > 0) {
            val favoriteMovies = ListModel()
            favoriteMovies.userId = UserManager.getInstance().userId
            favoriteMovies.title = resources.getString(R.string.txt_title_favorite_movies)
            favoriteMovies.itemCount = userData.favorites.movies
            profileAdapter.profileItems.add(favoriteMovies)
        }

        // Add Favorite Artists if exists
        if (userData.favorites.artists > 0) {
            val favoriteArtists = ListModel()
            favoriteArtists.userId = UserManager.getInstance().userId
            favoriteArtists.title = resources.getString(R.string.txt_title_favorite_artists)
            favoriteArtists.itemCount = userData.favorites.artists
            profileAdapter.profileItems.add(favoriteArtists)
        }

        // Add Favorite Theaters if exists
        if (userData.favorites.theaters > 0) {
            val favoriteTheaters = ListModel()
            favoriteTheaters.userId = UserManager.getInstance().userId
            favoriteTheaters.title = resources.getString(R.string.txt_title_favorite_theaters)
            favoriteTheaters.itemCount = userData.favorites.theaters
            profileAdapter.profileItems.add(favoriteTheaters)
        }

        // Add lists
        profileAdapter.profileItems.addAll(userData.lists)

        // Refreshes the whole list, since the number and order of rows may all change.
        profileAdapter.notifyDataSetChanged()
    }

    override fun settingsButtonClicked() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 10 with RESULT_OK switches the bottom navigation to search; the safe
        // cast does nothing when the host is another activity.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                (requireActivity() as? InitialActivity)?.binding?.bottomNavigationView?.setSelectedItemId(
                    R.id.action_search
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
    }
}
