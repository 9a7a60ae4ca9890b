/*
 * Shows one RecyclerView that mixes a friend-request section with user rows, under a header title
 * and a search field. Each API response arrives in handleAPIRequest keyed by its request id string
 * and replaces users or userFriendRequests. updateUI then rebuilds the items list, which the
 * adapter holds by reference, and notifies it. Friends and requests are loaded at start, and again
 * when the search is cleared, only if the header title equals the my-friends string; otherwise
 * rows come only from submitted searches. Row taps reach this class through the two listener
 * interfaces, change the local lists at once and then fire the matching API call.
 */
package com.briridex.sinemalar.pages.friends

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.databinding.ActivityFriendsBinding
import com.briridex.sinemalar.databinding.ItemSearchBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.User
import com.briridex.sinemalar.pages.friends.listeners.SearchUserActionButtonClickListener
import com.briridex.sinemalar.pages.friends.listeners.UserFriendRequestListener
import com.briridex.sinemalar.pages.otherUsersProfile.RelationType

class FriendsActivity: BaseActivity(), APIInterface, SearchView.OnQueryTextListener, SearchUserActionButtonClickListener, UserFriendRequestListener {
    private lateinit var binding : ActivityFriendsBinding
    /**
     * This is the same ArrayList instance the adapter was built with, so it is only ever changed
     * in place and never reassigned.
     */
    private var items: ArrayList<Any> = ArrayList()
    private lateinit var friendsAdapter: FriendsAdapter
    private lateinit var searchBinding: ItemSearchBinding
    /**
     * Both lists are replaced wholesale by API responses; updateUI copies them into items in a
     * fixed order.
     */
    private var userFriendRequests: ArrayList<User> = arrayListOf()
    private var users: ArrayList<User> = ArrayList()
    private var isLoadingShown = false
    private var headerTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFriendsBinding.inflate(layoutInflater)
        // The search field goes into its place under the header
        searchBinding = ItemSearchBinding.inflate(layoutInflater, binding.relativeLayoutSearch, true)
        setContentView(binding.root)

        // If the extra is missing, toString on the null gives the text "null", which never matches
        // the my-friends title, so the screen stays in search-only mode.
        headerTitle = intent.getStringExtra("headerTitle").toString()
        binding.textViewHeaderTitle.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        binding.textViewHeaderTitle.text = headerTitle
        val searchView = searchBinding.searchView
        // Starts the search view collapsed and without focus, so it does not take focus when the
        // screen opens.
        searchView.isFocusable = false
        searchView.isIconified = true
        searchView.isFocusableInTouchMode = false
        searchView.clearFocus()
        // Reaches AppCompat's inner views by their ids to recolor the query text and hint and to
        // swap the magnifier icon.
        val searchSrcTextView =
            searchView.findViewById(androidx.appcompat.R.id.search_src_text) as EditText
        searchSrcTextView.setTextColor(Color.WHITE)
        searchSrcTextView.setHintTextColor(ContextCompat.getColor(searchSrcTextView.context, R.color.steel))
        val magImage =
            searchView.findViewById(androidx.appcompat.R.id.search_mag_icon) as ImageView
        magImage.setImageDrawable(
            ContextCompat.getDrawable(
                magImage.context,
                R.drawable.ic_search
            )
        )
        searchView.queryHint =  searchView.resources.getString(R.string.txt_title_search_user)
        searchView.setOnQueryTextListener(this)

        friendsAdapter = FriendsAdapter(items, this)
        // The adapter's listener fields are lateinit, so they must be set before any request or
        // search row is bound.
        friendsAdapter.searchUserActionButtonClickListener = this
        friendsAdapter.userFriendRequestListener = this
        binding.recyclerViewSearchFriends.layoutManager = LinearLayoutManager(binding.recyclerViewSearchFriends.context, RecyclerView.VERTICAL, false)
        binding.recyclerViewSearchFriends.adapter = friendsAdapter

        // The mode is chosen by comparing the displayed title text with the string resource.
        if (headerTitle == resources.getString(R.string.txt_title_my_friends)) {
            getUserFriendsAndFriendRequests()

            // Clearing the search reloads the friend list
            searchBinding.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
                .setOnClickListener {
                    // The old rows are dropped first, and the two reload responses then rebuild
                    // the list.
                    users.clear()
                    getUserFriendsAndFriendRequests()
                    searchBinding.searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setText("")
                    searchBinding.searchView.clearFocus()
                }
        }

        binding.imageViewBack.setOnClickListener {
            finish()
        }
    }

    /**
     * The two requests are independent and each response calls updateUI. The list can therefore
     * render twice, first with whichever response returns first.
     */
    private fun getUserFriendsAndFriendRequests() {
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().getMainEndpoint().getUserFriends(UserManager.getInstance().getUserId()), "getUserFriends")
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().getMainEndpoint().getUserFriendRequests(UserManager.getInstance().getUserId()), "getUserFriendRequests")
    }

    /**
     * position is the adapter position captured when the row was bound, and items[position] is
     * expected to be that User.
     */
    override fun friendActionButtonClicked(userRelation: RelationType, buddyId: Int, position: Int) {
        // Marks the row as sent and redraws it before the request goes out. Because the relation
        // is no longer NOTFRIENDS, a second tap does nothing.
        if (userRelation == RelationType.NOTFRIENDS) {
            (items[position] as User).relation = RelationType.SENTFRIENDREQUEST.type
            friendsAdapter.notifyItemChanged(position)
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().getMainEndpoint().sendFriendRequest(UserManager.getInstance().getUserId(), buddyId, "add", UserManager.getInstance().getAccessToken()), "sendFriendRequest")
        } else if (userRelation == RelationType.FRIENDS) {
            // Only FRIENDS asks for confirmation before removing; any other relation is ignored.
            AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.txt_message_remove_friend)
                .setPositiveButton(R.string.txt_delete) { _, _ ->
                    users.remove(items[position] as User)
                    items.removeAt(position)
                    friendsAdapter.notifyItemRemoved(position)
                    // Rebinds the rows from the removed position onward, so their click handlers
                    // capture their new, shifted positions.
                    friendsAdapter.notifyItemRangeChanged(position, items.size)
                    APIManager.getInstance().sendRequest(this, APIManager.getInstance().getMainEndpoint().deleteFriend(UserManager.getInstance().getUserId(), buddyId, UserManager.getInstance().getAccessToken()), "deleteFriend")
                }
                .setNegativeButton(resources.getString(R.string.txt_title_cancel)) { _, _ -> }
                .create().show()
        }
    }

    /**
     * APPROVED turns the request into a friend appended to users, and DELETED denies it. Any other
     * status sends an empty request with an empty target, which no branch of handleAPIRequest
     * matches.
     */
    override fun friendRequestStatusChanged(status: FriendRequestStatus, user: User) {
        val request: String
        val target: String
        if (status == FriendRequestStatus.APPROVED) {
            user.relation = RelationType.FRIENDS.type
            users.add(user)
            request = "accept"
            target = "approveFriendRequest"
        }
        else if (status == FriendRequestStatus.DELETED) {
            request = "deny"
            target = "denyFriendRequest"
        }
        else {
            request = ""
            target = ""
        }
        // The request leaves the local list now, but the screen is redrawn only when the approve
        // or deny response arrives.
        userFriendRequests.remove(user)
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().getMainEndpoint().respondFriendRequest(UserManager.getInstance().getUserId(), user.id, request), target)
    }

    /**
     * A null or empty query sends nothing but still hides the keyboard. Returning true marks the
     * submit as handled.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if(query != null && query.isNotEmpty()) {
            isLoadingShown = true
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().getMainEndpoint().searchUser(query), "searchUser")
        }
        currentFocus?.let { view ->
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        return true
    }

    /**
     * Typing alone triggers no search; only a submit does.
     */
    override fun onQueryTextChange(newText: String?): Boolean { return true }

    /**
     * Rebuilds items as title, requests, divider, then users. For example, 2 requests and 3
     * friends give 7 rows with view types 0, 1, 1, 3, 2, 2, 2.
     */
    private fun updateUI() {
        if (items.size > 0)
            items.clear()

        // Friend requests section: title, requests, then a divider
        if (userFriendRequests.size > 0) {
            items.add(resources.getString(R.string.txt_title_friend_requests))
            items.addAll(userFriendRequests)
            // The View serves only as a marker: anything that is neither a String nor a User
            // becomes the divider row.
            items.add(View(applicationContext))
        }
        items.addAll(users)

        if (isLoadingShown) {
            isLoadingShown = false
        }
        friendsAdapter.notifyDataSetChanged()
    }

    /**
     * Each requestId must equal the id passed to sendRequest, and the casts assume the matching
     * list type.
     */
    override fun handleAPIRequest(data: Any, requestId: String) {
        when(requestId) {
            "getUserFriends" -> {
                // Marking each friend as FRIENDS makes their action button open the remove dialog.
                users = data as ArrayList<User>
                for (user in users)
                    user.relation = RelationType.FRIENDS.type
                updateUI()
            }
            "searchUser" -> {
                // Search results keep the relation the server sent. The request section stays
                // because userFriendRequests is not cleared.
                users = data as ArrayList<User>
                updateUI()
            }
            "sendFriendRequest" -> {
                binding.animationViewText.text =
                    resources.getString(R.string.txt_message_friend_request_send_successfully)
                binding.animationView.visibility = View.VISIBLE
                // Shows the confirmation banner and hides it again after 1000 ms on the current
                // thread's looper.
                Handler().postDelayed({
                                          binding.animationView.visibility = View.GONE
                                      }, 1000)
            }
            "getUserFriendRequests" -> {
                userFriendRequests = data as ArrayList<User>
                for (user in userFriendRequests)
                    // GETFRIENDREQUEST makes the adapter show these users with the friend-request
                    // row layout.
                    user.relation = RelationType.GETFRIENDREQUEST.type
                updateUI()
            }
            "deleteFriend" -> {
                binding.animationViewText.text =
                    resources.getString(R.string.txt_message_friend_deleted_successfully)
                binding.animationView.visibility = View.VISIBLE
                Handler().postDelayed({
                                          binding.animationView.visibility = View.GONE
                                      }, 1000)
            }
            "approveFriendRequest", "denyFriendRequest" -> updateUI()
        }
    }

    /**
     * A failure leaves the screen as it is, including any row that was already changed before its
     * request.
     */
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) { }
}
