/*
 * Shows the entries of one user list (the watchlist, a favorites list, the subscriptions list or a
 * custom list) and lets its owner remove entries or delete the list. The list kind is found by
 * comparing the title extra with localized string resources, and getItems, deleteListItem and the
 * menu handler each branch on that same comparison. Every resume restarts at page 1. Responses
 * come back to handleAPIRequest keyed by request id, are gathered in objects and copied into
 * listObjects, the array the adapter holds. Paging uses a load-more listener that is attached
 * after a full page and detached while a request is pending.
 */
package com.briridex.sinemalar.pages.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.adapters.ListDetailAdapter
import com.briridex.sinemalar.databinding.ActivityListDetailBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.ListItemModel
import com.briridex.sinemalar.models.ListModel
import com.briridex.sinemalar.models.UserListsResponse
import com.briridex.sinemalar.models.UserSubscriptions

class ListDetailActivity : BaseActivity(), APIInterface, ListDetailAdapter.EditListItemListener,
    View.OnClickListener {

    private lateinit var binding: ActivityListDetailBinding
    private lateinit var listDetailAdapter: ListDetailAdapter
    private var listId: Int = 0
    private lateinit var listItemsLoadMoreListener: ListDetailAdapter.ListsLoadMoreListener
    private var userId: Int = 0
    private var listTitle: String = ""
    private var page = 1
    private var limit = 10
    /**
     * Accumulates the rows of every page loaded since the last reload; handlers append to it,
     * except the subscriptions handler, which replaces it.
     */
    private var objects = ArrayList<Any>()
    /**
     * Passed to the adapter at creation, so it is only mutated in place and never reassigned,
     * which keeps the adapter pointing at the live data.
     */
    private var listObjects = ArrayList<Any>()
    /**
     * Holds only the most recent page's items and is used to judge whether that page was full.
     */
    private var listItems = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityListDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The template turns a missing extra into the text "null". That matches none of the
        // built-in titles, so such a screen is handled as a custom list.
        listTitle = "${intent.getStringExtra("listTitle")}"
        userId = intent.getIntExtra("userId", 0)
        listId = intent.getIntExtra("listId", 0)
        // Only the logged-in user's own lists get a click listener on the edit icon; for anyone
        // else the icon is hidden.
        if (userId != UserManager.getInstance().userId) {
            binding.imageViewEditList.visibility = View.GONE
        } else {
            binding.imageViewEditList.setOnClickListener(this)
        }

        // Built-in lists are recognised only by exact equality with these localized titles. The
        // list's own edit menu is hidden for them, though single entries can still be edited
        // through the adapter callback.
        if (listTitle == getString(R.string.txt_title_watchlist) ||
            listTitle == getString(R.string.txt_title_favorite_movies) ||
            listTitle == getString(R.string.txt_title_favorite_artists) ||
            listTitle == getString(R.string.txt_title_favorite_theaters) ||
            listTitle == getString(R.string.txt_title_user_subscriptions_list)
        ) {
            binding.imageViewEditList.visibility = View.GONE
        }

        binding.imageViewBack.setOnClickListener(this)

        listDetailAdapter = ListDetailAdapter(listObjects, this)
        binding.recyclerViewListItems.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        binding.recyclerViewListItems.adapter = listDetailAdapter

        // Loads the next page; the listener is set again once a full page has arrived
        listItemsLoadMoreListener = object : ListDetailAdapter.ListsLoadMoreListener {
            override fun onLoadMoreListItems() {
                page += 1
                // Detaching before the request means further adapter callbacks cannot bump page
                // again while this page is in flight.
                listDetailAdapter.listItemsLoadMoreListener = null
                getItems()
            }
        }

        // Row edit taps from the adapter arrive in onEditListItemClicked.
        listDetailAdapter.editListItemClickListener = this

        binding.textViewListTitle.text = listTitle
    }

    override fun onEditListItemClicked(listItem: ListItemModel, position: Int) {
        // Subscriptions get an unsubscribe dialog instead of the delete dialog, so they never
        // reach deleteListItem.
        if (listTitle == getString(R.string.txt_title_user_subscriptions_list)) {
            AlertDialog.Builder(this)
                .setPositiveButton(R.string.txt_cancel_subscription) {dialog, which ->
                    if (listItem.type == ListItemModel.ListItemType.ARTIST) {
                        // Any item that is not an artist is unsubscribed as a movie. The reply
                        // triggers a fresh subscriptions load rather than a local removal.
                        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.subscribeToObject(UserManager.getInstance().userId, UserManager.getInstance().accessToken, "artist", listItem.contentId, "unsubscribe"), "unsubscribeFromArtist")
                    } else {
                        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.subscribeToObject(UserManager.getInstance().userId, UserManager.getInstance().accessToken, "movie", listItem.contentId, "unsubscribe"), "unsubscribeFromMovie")
                    }
                }
                .setNegativeButton(R.string.txt_title_cancel) {dialog, which -> }
                .show()
        } else {
            AlertDialog.Builder(this)
                .setMessage(R.string.txt_message_delete_list_item)
                .setPositiveButton(R.string.txt_title_delete_list_item) {dialog, which ->
                    if (position < listObjects.size) {
                        listObjects.removeAt(position)
                        if (position < objects.size) objects.removeAt(position)
                        listDetailAdapter.notifyItemRemoved(position)
                        // Rows after the removed one shift up by one, so they are rebound and
                        // later edit callbacks get current positions.
                        listDetailAdapter.notifyItemRangeChanged(position, listObjects.size)
                    }
                    // The row disappears before the server answers. If the delete request fails,
                    // the list is reloaded from page 1.
                    deleteListItem(listItem)
                }
                .setNegativeButton(R.string.txt_title_cancel) {dialog, which -> }
                .show()
        }
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.imageViewEditList -> {
                val popupMenu = PopupMenu(this, binding.imageViewEditList)
                popupMenu.menuInflater.inflate(R.menu.menu_edit_list, popupMenu.menu)
                popupMenu.show()
                // Only the delete entry is acted on. Analytics tag the list kind by title before
                // the delete request, and a success closes the screen.
                popupMenu.setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.deleteList) {
                        if (listTitle == getString(R.string.txt_title_watchlist)) {
                            FirebaseAnalyticsManager.getInstance().logSelectContent("user_watchlist", "remove")
                        } else if (listTitle == getString(R.string.txt_title_favorite_artists)) {
                            FirebaseAnalyticsManager.getInstance().logSelectContent("user_favorite_artists", "remove")
                        } else if (listTitle == getString(R.string.txt_title_favorite_theaters)) {
                            FirebaseAnalyticsManager.getInstance().logSelectContent("user_favorite_theaters", "remove")
                        } else if (listTitle == getString(R.string.txt_title_favorite_movies)) {
                            FirebaseAnalyticsManager.getInstance().logSelectContent("user_favorite_movies", "remove")
                        }  else {
                            FirebaseAnalyticsManager.getInstance().logSelectContent("user_list", "remove")
                        }

                        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.deleteList(UserManager.getInstance().userId, listId, UserManager.getInstance().accessToken), "deleteList")
                    }
                    // Returning true marks the menu click as handled.
                    true
                }


            }

            R.id.imageViewBack -> {
                finish()
            }
        }
    }

    /**
     * Clears and refills the adapter's own array from the given one. For example, after page 2
     * objects has 20 rows and listObjects is rebuilt to those 20. The `!!` throws on null, but
     * every caller passes the non-null objects field.
     */
    private fun updateUI(objects: ArrayList<Any>?) {
        listObjects.clear()
        listObjects.addAll(objects!!)

        listDetailAdapter.notifyDataSetChanged()
    }

    /**
     * Each branch logs a screen name and sends one request whose id selects its handler in
     * handleAPIRequest. The subscriptions request uses the logged-in user's id and no page or
     * limit, so it always returns the whole set.
     */
    private fun getItems() {
        if (listTitle == getString(R.string.txt_title_watchlist)) {
            FirebaseAnalyticsManager.getInstance().logScreen(this, "user_watchlist")
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getUserWatchList(userId, page, limit), "getUserWatchlist")
        } else if (listTitle == getString(R.string.txt_title_favorite_movies)) {
            FirebaseAnalyticsManager.getInstance().logScreen(this, "user_favorite_movies")
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getProfileFavorites(userId, "movie", page, limit), "getUserFavoriteMovies")
        } else if (listTitle == getString(R.string.txt_title_favorite_artists)) {
            FirebaseAnalyticsManager.getInstance().logScreen(this, "user_favorite_artists")
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getProfileFavorites(userId, "artist", page, limit), "getUserFavoriteArtists")
        } else if (listTitle == getString(R.string.txt_title_favorite_theaters)) {
            FirebaseAnalyticsManager.getInstance().logScreen(this, "user_favorite_theaters")
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getProfileFavorites(userId, "theater", page, limit), "getUserFavoriteTheaters")
        } else if (listTitle == getString(R.string.txt_title_user_subscriptions_list)) {
            FirebaseAnalyticsManager.getInstance().logScreen(this, "user_subscriptions_list")
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getUserSubscriptionsList(UserManager.getInstance().userId), "getUserSubscriptionsList")
        } else {
            FirebaseAnalyticsManager.getInstance().logScreen(this, "user_list")
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getListItems(userId, listId, page, limit), "getUserCustomList")
        }
    }

    /**
     * Each list kind identifies the entry differently. The watchlist uses contentId, favorites use
     * id plus a type string, and custom lists use the item's listId and id.
     */
    private fun deleteListItem(listItem: ListItemModel) {
        if (listTitle == getString(R.string.txt_title_watchlist)) {
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.deleteFromWatchList(userId, listItem.contentId, listItem.contentId, UserManager.getInstance().accessToken), "deleteItemFromWatchlist")
        } else if (listTitle == getString(R.string.txt_title_favorite_movies)) {
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.deleteFavoritesItem(userId, listItem.id, UserManager.getInstance().accessToken, "movie"), "deleteItemFromFavorites")
        } else if (listTitle == getString(R.string.txt_title_favorite_artists)) {
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.deleteFavoritesItem(userId, listItem.id, UserManager.getInstance().accessToken, "artist"), "deleteItemFromFavoriteArtists")
        } else if (listTitle == getString(R.string.txt_title_favorite_theaters)) {
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.deleteFavoritesItem(userId, listItem.id, UserManager.getInstance().accessToken, "theater"), "deleteItemFromFavoriteTheaters")
        } else {
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.deleteListItem(userId, listItem.listId, listItem.id, UserManager.getInstance().accessToken), "deleteCustomListItem")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from another screen, and it
        // also runs the first load after onCreate.
        reloadItems()
    }

    private fun reloadItems() {
        // Handlers append with addAll, so without this clear a reload would put the first page
        // after the old rows.
        if (objects.size > 0) {
            objects.clear()
            listDetailAdapter.notifyDataSetChanged()
        }

        // Paging restarts, so the next load-more after this asks for page 2.
        page = 1
        getItems()
    }

    /**
     * Works in two passes. The first parses the response into objects or sends a follow-up
     * request. The second decides on paging and always refreshes the adapter.
     */
    override fun handleAPIRequest(data: Any, requestId: String) {
        when(requestId) {
            "getUserWatchlist" -> {
                val userListsResponse = data as UserListsResponse
                // itemCount is copied onto the model, but only the model's items are used
                // afterwards.
                val model = DataManager.parseWatchList(userListsResponse.items, ListItemModel.ListItemType.MOVIE, userId)
                model.itemCount = userListsResponse.itemCount
                listItems = model.items
                objects.addAll(model.items)
            }

            "getUserFavoriteMovies" -> {
                val userListsResponse = data as UserListsResponse
                val model = DataManager.parseFavorites(userListsResponse.items, ListItemModel.ListItemType.MOVIE, userId)
                model.itemCount = userListsResponse.itemCount
                listItems = model.items
                objects.addAll(model.items)
            }

            "getUserFavoriteArtists" -> {
                val userListsResponse = data as UserListsResponse
                val model = DataManager.parseFavorites(userListsResponse.items, ListItemModel.ListItemType.ARTIST, userId)
                model.itemCount = userListsResponse.itemCount
                listItems = model.items
                objects.addAll(model.items)
            }

            "getUserFavoriteTheaters" -> {
                val userListsResponse = data as UserListsResponse
                val model = DataManager.parseFavorites(userListsResponse.items, ListItemModel.ListItemType.THEATER, userId)
                model.itemCount = userListsResponse.itemCount
                listItems = model.items
                objects.addAll(model.items)
            }

            "getUserCustomList" -> {
                // The custom list's own id from the response is handed to the parser alongside the
                // items.
                val listModel = data as ListModel
                val model = DataManager.parseLists(listModel.items, ListItemModel.ListItemType.NONE, userId, listModel.id)
                listItems = model.items
                objects.addAll(model.items)
            }

            "getUserSubscriptionsList" -> {
                val userSubscriptions = data as UserSubscriptions
                // The subscriptions endpoint is not paged, so its rows are built fresh, movies
                // first and then artists, and they replace objects rather than being appended. The
                // `!!` reads throw if the server omits a name, original name or artist picture.
                val tmpObjects = ArrayList<Any>()
                for (movie in userSubscriptions.movies) {
                    val movieModel = ListItemModel(ListItemModel.ListItemType.MOVIE)
                    movieModel.contentId = movie.id
                    movieModel.title = movie.name!!
                    movieModel.orgName = movie.originalName!!
                    movieModel.imageURL = movie.image
                    // Rows are stamped with the logged-in user's id, matching the id used to fetch
                    // them.
                    movieModel.userId = UserManager.getInstance().userId
                    tmpObjects.add(movieModel)
                }

                for (artist in userSubscriptions.artists) {
                    val artistModel = ListItemModel(ListItemModel.ListItemType.ARTIST)
                    artistModel.contentId = artist.id
                    artistModel.title = artist.nameSurname!!
                    artistModel.imageURL = artist.picture!!
                    artistModel.userId = UserManager.getInstance().userId
                    tmpObjects.add(artistModel)
                }

                objects = tmpObjects
            }

            "deleteList" -> {
                // The screen closes, yet the second pass below still runs updateUI once.
                finish()
            }

            "unsubscribeFromArtist" -> {
                // After an unsubscribe, the whole subscriptions list is fetched again. Until it
                // arrives, the second pass redraws the unchanged rows.
                APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getUserSubscriptionsList(UserManager.getInstance().userId), "getUserSubscriptionsList")
            }

            "unsubscribeFromMovie" -> {
                APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getUserSubscriptionsList(UserManager.getInstance().userId), "getUserSubscriptionsList")
            }
        }

        when(requestId) {
            "getUserFavoriteMovies", "getUserFavoriteArtists", "getUserFavoriteTheaters", "getUserWatchlist", "getUserCustomList" -> {
                // The threshold equals limit. A page of 10 attaches the listener so scrolling can
                // request the next page, and a page of 7 leaves it detached so paging ends. If the
                // last page holds exactly 10, one more request returns nothing and paging stops.
                if (listItems.size >= 10) {
                    listDetailAdapter.listItemsLoadMoreListener = listItemsLoadMoreListener
                }
                updateUI(objects)
            }

            else -> {
                // This covers subscriptions, unsubscribes, list deletion and entry deletions. For
                // a deletion it redraws the arrays as already trimmed locally.
                updateUI(objects)
            }
        }
    }

    /**
     * A failed load-more steps the page back and reattaches the listener; a failed delete reloads
     * the list so the row comes back. Other failures change nothing.
     */
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        when (requestId) {
            "getUserFavoriteMovies", "getUserFavoriteArtists", "getUserFavoriteTheaters", "getUserWatchlist", "getUserCustomList" -> if (page > 1) {
                // For example, a failed request for page 3 moves page back to 2, and the next
                // load-more asks for page 3 again.
                page -= 1
                listDetailAdapter.listItemsLoadMoreListener = listItemsLoadMoreListener
            }
            "deleteItemFromWatchlist", "deleteItemFromFavorites", "deleteItemFromFavoriteArtists", "deleteItemFromFavoriteTheaters", "deleteCustomListItem" -> reloadItems()
        }
    }
}
