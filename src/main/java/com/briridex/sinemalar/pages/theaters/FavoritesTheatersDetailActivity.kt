/*
 * Shows a user's favourite theatres in a list and lets each row be deleted after a confirmation
 * dialog. onCreate reads the user id from the intent, builds a TheatreAdapter, asks APIManager for
 * the favourites and sets itself as the adapter's delete listener. The reply comes back through
 * handleAPIRequest, which turns each parsed ListItemModel into a Theatre and replaces the
 * adapter's rows. A confirmed delete removes the row at once and then sends the delete request.
 * The two requests are told apart only by their request id strings.
 */
package com.briridex.sinemalar.pages.theaters

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.databinding.ActivityFavoritesTheatersDetailBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.ListItemModel
import com.briridex.sinemalar.models.ListModel
import com.briridex.sinemalar.models.Theatre
import com.briridex.sinemalar.models.UserListsResponse
import com.briridex.sinemalar.models.interfaces.DeleteTheaterInterface

class FavoritesTheatersDetailActivity : BaseActivity(), View.OnClickListener, DeleteTheaterInterface, APIInterface {

    private lateinit var binding: ActivityFavoritesTheatersDetailBinding
    private var favoriteTheatersAdapter: TheatreAdapter? = null
    /**
     * Taken from the "userId" extra, and 0 when that extra is absent. It selects whose favourites
     * are loaded, while parsing and deleting use the signed-in user's id from UserManager.
     */
    private var userId = 0
    /**
     * Holds the last parsed favourites. handleAPIRequest copies its items into the adapter.
     */
    private var favoriteTheaters = ListModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoritesTheatersDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userId = intent.getIntExtra("userId", 0)

        favoriteTheatersAdapter = TheatreAdapter(this)
        getUserFavoriteTheaters()
        // With a listener set, the adapter inflates deletable TheatreCardHolder rows for theatres
        // instead of plain TheaterViewHolder rows.
        favoriteTheatersAdapter?.apply { deleteTheatreListener = this@FavoritesTheatersDetailActivity }
        binding.arrowBack.setOnClickListener(this)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.favoriteTheatersRecyclerView.layoutManager = layoutManager
        binding.favoriteTheatersRecyclerView.adapter = favoriteTheatersAdapter
    }

    private fun getUserFavoriteTheaters() {
        // The reply is routed by the request id "getUserFavoriteTheaters", which handleAPIRequest
        // compares against.
        APIManager.getInstance().sendRequest(
            this,
            APIManager.getInstance().mainEndpoint.getProfileFavorites(
                userId,
                "theater",
                1,
                10
            ),
            "getUserFavoriteTheaters"
        )
    }

    /**
     * Receives the row position and the theatre's id. Nothing changes unless the user confirms in
     * the dialog.
     */
    override fun deleteTheaterItemListener(position: Int, theatreId: Int) {
        AlertDialog.Builder(this)
            .setMessage(R.string.txt_message_delete_list_item)
            .setPositiveButton(
                R.string.txt_title_delete_list_item
            ) { dialog: DialogInterface?, which: Int ->
                favoriteTheatersAdapter?.deleteItem(position)
                // The row is already gone when this request is sent. A success needs no further
                // handling, and a failure reloads the list in apiRequestFailed.
                APIManager.getInstance()
                    .sendRequest(
                        this,
                        APIManager.getInstance().mainEndpoint.deleteFavoritesItem(
                            UserManager.getInstance().userId,
                            theatreId,
                            UserManager.getInstance().accessToken,
                            "theater"
                        ),
                        "deleteFavoritesItem"
                    )
            }
            .setNegativeButton(R.string.txt_title_cancel) { dialog: DialogInterface?, which: Int -> }
            .show()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.arrowBack) {
            finish()
        }
    }

    /**
     * Only the favourites load is handled here. Results for any other request id, including a
     * successful delete, are ignored.
     */
    override fun handleAPIRequest(data: Any, requestId: String) {
        if (requestId == "getUserFavoriteTheaters") {
            val response: UserListsResponse = data as UserListsResponse
            val parsedData =
                DataManager.parseFavorites(
                    response.items,
                    ListItemModel.ListItemType.THEATER,
                    UserManager.getInstance().userId
                )
            favoriteTheaters.items = parsedData.items
            // Clearing first means a reload after a failed delete rebuilds the list rather than
            // appending duplicates.
            favoriteTheatersAdapter!!.objects.clear()
            for (listItemModel in favoriteTheaters.items) {
                val theater = Theatre()
                // Every parsed item must be a ListItemModel, or this cast throws.
                val listItem: ListItemModel = listItemModel as ListItemModel
                theater.name = listItem.title
                theater.address = listItem.address
                theater.id = listItem.id
                // contentId is the value a row tap passes to the theatre detail screen.
                theater.contentId = listItem.contentId
                // Each theatre stores the intent's user id, not UserManager's.
                theater.userId = userId
                favoriteTheatersAdapter!!.objects.add(theater)
            }
            // Rows replace the adapter's current list.
            favoriteTheatersAdapter!!.notifyDataSetChanged()
        }

    }

    /**
     * A failed delete reloads the list so the row comes back; other failures keep the current rows.
     */
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        if (requestId == "deleteFavoritesItem") {
            getUserFavoriteTheaters()
        }
    }
}
