/*
 * Shows the signed-in user's watchlist, favorites and custom lists so a movie or artist passed in
 * the intent can be added to one of them, and lets the user create a new custom list. onCreate
 * reads the item, asks which custom lists already hold it, and fetches the lists. Every reply
 * comes back through handleAPIRequest or apiRequestFailed keyed by a request id string. Each reply
 * fills one of four buckets, and updateUI rebuilds the adapter from all four. A successful add
 * plays an animation and closes the screen; a rejected add shows a snackbar.
 */
package com.briridex.sinemalar.activities

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.briridex.sinemalar.R
import com.briridex.sinemalar.adapters.AddToListAdapter
import com.briridex.sinemalar.databinding.ActivityAddListBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.ListItemModel
import com.briridex.sinemalar.models.ListModel
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.UserListsResponse
import com.briridex.sinemalar.utils.HelperUtil
import retrofit2.Response
import java.util.Locale
import java.io.IOException

class AddListActivity : BaseActivity(), View.OnClickListener, APIInterface {

    private lateinit var binding: ActivityAddListBinding
    private lateinit var adapter: AddToListAdapter
    /**
     * Holds the intent's "type" extra as text; a missing extra becomes the string "null", so
     * neither the movie nor the artist branch runs and no lists are requested.
     */
    private lateinit var listType: String
    lateinit var listName: String
    private var isAddedToList = false
    /**
     * Id sent with the add requests, read from the "id" extra; stays -1 if the extra is absent.
     * Containment checks use the id of the deserialized Movie or Person instead.
     */
    private var objectId = -1
    private var movie = Movie()
    private var artist = Person()
    /**
     * The four lists below are buckets filled by separate replies; updateUI always concatenates
     * them as watchlist, favorite movies, favorite artists, then custom lists.
     */
    private var userWatchList = arrayListOf<Any>()
    private var userFavoriteMoviesList = arrayListOf<Any>()
    private var userFavoriteArtistsList = arrayListOf<Any>()
    private var customLists = arrayListOf<Any>()
    /**
     * Ids of custom lists that already contain the item, taken from the "checkContainsItem" reply
     * and read again when the custom lists arrive.
     */
    private var listIdsContainsItem = arrayListOf<Int>()
    /**
     * Remembers the favorites type sent, because the reply is a bare Response and the error
     * message needs to know whether it was a movie or an artist.
     */
    private var favoritesObjectType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseAnalyticsManager.getInstance().logScreen(this, "add_to_list")

        adapter = AddToListAdapter(UserManager.getInstance().userId)
        objectId = intent.getIntExtra("id",-1)
        listType = intent.getStringExtra("type").toString()
        if(listType == "movie"){

            // The caller must put a Movie under "movie" when type is "movie"; a null or different
            // value makes this cast throw.
            movie = intent.getSerializableExtra("movie") as Movie
            // The containment check is sent before the list fetches. Whichever reply arrives
            // second applies the flags to the custom lists.
            checkListContainsObject(movie.id)

        }else if(listType == "artist"){
            artist = intent.getSerializableExtra("artist") as Person
            checkListContainsObject(artist.id)
        }
        // Routes an adapter tap by list kind. Only LIST uses listId. FAVORITES sends the item
        // type's enum name lowercased, e.g. MOVIE gives "movie". WATCHLIST always sends objectId.
        onClickItem = object : AddToListAdapter.AddListInterface{
            override fun onClickItem(listId: Int, itemType: ListItemModel.ListItemType, type: ListModel.ListType) {
                when (type) {
                    ListModel.ListType.LIST -> {
                        addToList(listId)
                    }
                    ListModel.ListType.FAVORITES -> {
                        addToFavorites(itemType.name.lowercase(Locale.getDefault()))
                    }
                    ListModel.ListType.WATCHLIST -> {
                        addToWatchlist(objectId)
                    }
                }
            }

        }
        // onClickItem is lateinit, so it has to be assigned above before this read.
        adapter.addItemListener = onClickItem
        binding.addButton.setOnClickListener(this)
        binding.arrowBack.setOnClickListener(this)
        var loadingView = LayoutInflater.from(this).inflate(R.layout.item_loading,binding.addListRootView, false)
        this.loadingView = loadingView
        getUserLists()
        val linearLayoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false)
        binding.listRecyclerView.layoutManager = linearLayoutManager
        binding.listRecyclerView.adapter = adapter
    }

    /**
     * Handles the add button, which opens the new-list dialog, and the back arrow.
     */
    override fun onClick(view: View) {
        var id = view.id
        if(id == R.id.addButton){
            val inflater: LayoutInflater = layoutInflater
            val alertLayout: View = inflater.inflate(R.layout.layout_add_to_list, null)
            val listNameET = alertLayout.findViewById<AppCompatEditText>(R.id.editTextListName)
            val alert: AlertDialog.Builder = AlertDialog.Builder(this)
            alert.setTitle(R.string.txt_new_list)
            alert.setMessage(R.string.txt_add_new_list_name)
            alert.setView(alertLayout)
            // A null listener here; the real click handling is attached in the show listener
            // below.
            alert.setPositiveButton(R.string.txt_title_create_list, null)
            alert.setNegativeButton(R.string.txt_title_cancel) { _, _ -> }
            val alertDialog: AlertDialog = alert.create()
            alertDialog.setOnShowListener { _ ->
                val createListButton: Button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                createListButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
                // The positive button is wired here so the dialog stays open when the name is blank
                createListButton.setOnClickListener { v ->
                    if (listNameET.text == null || listNameET.text!!.isEmpty() || listNameET.text!!.isBlank()) {
                        listNameET.requestFocus()
                        listNameET.startAnimation(HelperUtil.shakeAnimation())
                    } else {
                        listName = listNameET.text.toString()
                        alertDialog.dismiss()
                        // The reply to "addToLists" clears every bucket and reloads, so the new
                        // list appears only after the refetch.
                        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.addToLists(UserManager.getInstance().userId, listName, UserManager.getInstance().accessToken), "addToLists")
                    }
                }
                val cancelListButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                cancelListButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
            }
            alertDialog.show()
        }else if(id == R.id.arrowBack){
            finish()
        }
    }
    /**
     * Movies get three requests: watchlist, favorite movies and custom lists. Artists get two,
     * because they have no watchlist. The arguments are the same for the watchlist and favorites
     * calls.
     */
    private fun getUserLists(){
        if(listType == "movie") {
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getUserWatchList(UserManager.getInstance().userId,1,20), "getUserListsWatchList")
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getProfileFavorites(UserManager.getInstance().userId,"movie",1,20), "getUserFavoriteMovies")
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getUserLists(UserManager.getInstance().userId), "getUserCustomLists")
        }
        else if(listType == "artist") {
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getProfileFavorites(UserManager.getInstance().userId,"artist",1,20), "getUserFavoriteArtists")
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getUserLists(UserManager.getInstance().userId), "getUserCustomLists")
        }
    }
    private fun addToList(listId: Int){
        // Reads the type extra again; it holds the same value as listType.
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.addToList(UserManager.getInstance().userId, listId, objectId,intent.getStringExtra("type").toString(), UserManager.getInstance().accessToken), "addToList")
    }

    private fun addToFavorites(type: String){
        // Lowercasing in a Turkish locale turns "I" into a dotless "ı"
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.addToFavotires(UserManager.getInstance().userId, UserManager.getInstance().accessToken, type.replace("ı", "i"), objectId), "addToFavorites")
        favoritesObjectType = type
    }

    private fun checkListContainsObject(id: Int){
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.checkListContainsItem(UserManager.getInstance().userId, listType, id, UserManager.getInstance().accessToken), "checkContainsItem")
    }
    /**
     * The parameter shadows the objectId field; the click handler passes that field in.
     */
    private fun addToWatchlist(objectId: Int){
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.addToWatchlist(UserManager.getInstance().userId, UserManager.getInstance().accessToken, objectId), "addToWatchList")
    }
    /**
     * The type is normalized the same way as in addToFavorites, so both "artist" and "artıst"
     * select the artist wording.
     */
    fun showActionError(type: String){
        var t = type.replace("ı", "i")
        // Any type other than "artist" is reported as a film, including the "film" literal passed
        // on watchlist failures.
        var contentType = if(t == "artist") "sanatçı" else "film"
        Snackbar.make(binding.addListRootView,"Bu ${contentType} listenizde mevcut.",Snackbar.LENGTH_LONG).show()
    }
    /**
     * The overlay stays visible for 1000 ms, then the activity finishes, so every successful add
     * ends this screen.
     */
    fun animateLottie(){
        binding.lottieRootAnimationView.visibility = View.VISIBLE
        Handler().postDelayed({
            binding.lottieRootAnimationView.visibility = View.GONE
            finish()
        },1000)
    }
    /**
     * Rebuilding from all four buckets on every reply keeps the order fixed whichever reply comes
     * first. For example, if the custom lists arrive first they show alone, and a later watchlist
     * reply is placed above them.
     */
    private fun updateUI(){
        adapter.objects = arrayListOf()
        adapter.objects.clear()
        adapter.objects.addAll(userWatchList)
        adapter.objects.addAll(userFavoriteMoviesList)
        adapter.objects.addAll(userFavoriteArtistsList)
        adapter.objects.addAll(customLists)
        adapter.notifyDataSetChanged()
    }
    /**
     * Linear scan that matches a list item's contentId against the movie id. The Person overload
     * below uses the same logic.
     */
    private fun doesListContainsItem(items: ArrayList<ListItemModel>, currentItem: Movie): Boolean{
        for(item in items){
            if(item.contentId == currentItem.id){
                return true
            }
        }
        return false
    }
    private fun doesListContainsItem(items: ArrayList<ListItemModel>, currentItem: Person): Boolean{
        for(item in items){
            if(item.contentId == currentItem.id){
                return true
            }
        }
        return false
    }
    /**
     * Casts data according to requestId; each id must be paired with the response type its request
     * produces, or the cast throws.
     */
    override fun handleAPIRequest(data: Any, requestId: String) {
        when (requestId) {
            "checkContainsItem" -> {
                // Replaces any earlier ids. Only ListModel entries already in customLists are
                // flagged here; lists that arrive later are flagged when the custom lists are
                // handled.
                listIdsContainsItem = data as ArrayList<Int>
                for (list in customLists) {
                    if (list is ListModel && listIdsContainsItem.contains(list.id)) {
                        list.isAddedToUsersList = true
                    }
                }
                updateUI()
            }
            "getUserListsWatchList" -> {
                // The guard repeats the check in getUserLists, so an artist screen never builds a
                // watchlist row.
                if(listType == "movie") {
                    val userListsResponse = data as UserListsResponse
                    val userMovieList = DataManager.parseWatchList(userListsResponse.items, ListItemModel.ListItemType.MOVIE, UserManager.getInstance().userId)
                    userMovieList.itemType = ListItemModel.ListItemType.MOVIE
                    userMovieList.type = ListModel.ListType.WATCHLIST
                    userMovieList.title = resources.getString(R.string.txt_title_watchlist)
                    userMovieList.itemCount = userListsResponse.itemCount
                    userWatchList.add(userMovieList)
                    // Flags the watchlist row when the movie is already in it, e.g. when one of
                    // its items has a contentId equal to movie.id.
                    if (doesListContainsItem(userMovieList.items as ArrayList<ListItemModel>, movie)) {
                        userMovieList.isAddedToWatchlist = true
                    }
                    updateUI()
                }
            }
            "getUserFavoriteMovies" -> {
                if(listType == "movie") {
                    val favoriteListItemsResponse = data as UserListsResponse
                    val userFavMovieList = DataManager.parseFavorites(favoriteListItemsResponse.items, ListItemModel.ListItemType.MOVIE, UserManager.getInstance().userId)
                    userFavMovieList.itemType = ListItemModel.ListItemType.MOVIE
                    userFavMovieList.type = ListModel.ListType.FAVORITES
                    userFavMovieList.itemCount = favoriteListItemsResponse.itemCount
                    userFavMovieList.title = resources.getString(R.string.txt_title_favorite_movies)
                    userFavoriteMoviesList.add(userFavMovieList)
                    if (doesListContainsItem(userFavMovieList.items as ArrayList<ListItemModel>, movie)) {
                        userFavMovieList.isAddedToFavorites = true
                    }
                    updateUI()
                }
            }
            "getUserFavoriteArtists" -> {
                if(listType == "artist") {
                    val favoriteListItemsResponse = data as UserListsResponse
                    // Unlike the movie branches, this row is flagged by looking for the artist's
                    // id.
                    val userFavArtistList = DataManager.parseFavorites(favoriteListItemsResponse.items, ListItemModel.ListItemType.ARTIST, UserManager.getInstance().userId)
                    userFavArtistList.title = resources.getString(R.string.txt_title_favorite_artists)
                    userFavArtistList.itemCount = favoriteListItemsResponse.itemCount
                    userFavArtistList.type = ListModel.ListType.FAVORITES
                    userFavArtistList.itemType = ListItemModel.ListItemType.ARTIST
                    userFavoriteArtistsList.add(userFavArtistList)
                    if (doesListContainsItem(userFavArtistList.items as ArrayList<ListItemModel>, artist)) {
                        userFavArtistList.isAddedToFavorites = true
                    }
                    updateUI()
                }
            }
            "getUserCustomLists" -> {
                // An empty result skips updateUI, so the rows already shown stay as they are.
                val userLists = data as ArrayList<ListModel>
                if(userLists.isNotEmpty()) {
                    for (list in userLists) {
                        // Custom lists carry no item type; the LIST type makes a tap route to
                        // addToList.
                        list.itemType = ListItemModel.ListItemType.NONE
                        list.type = ListModel.ListType.LIST
                        customLists.add(list)

                        // Covers the case where the containment reply came before the custom
                        // lists.
                        if(listIdsContainsItem.contains(list.id)){
                            list.isAddedToUsersList = true
                        }
                    }
                    updateUI()
                }
            }
            "addToLists" -> {
                // Every fetch reply appends to its bucket, so the buckets are emptied first;
                // otherwise a refetch would show each list twice.
                userWatchList.clear()
                userFavoriteMoviesList.clear()
                userFavoriteArtistsList.clear()
                customLists.clear()
                getUserLists()
            }
            "addToList" -> {
                // The returned list is appended without calling updateUI; the animation closes the
                // screen one second later.
                isAddedToList = true
                animateLottie()
                val userList = data as ListModel
                userList.type = ListModel.ListType.LIST
                userList.itemType = ListItemModel.ListItemType.NONE
                userList.isAddedToUsersList = true
                customLists.add(userList);
            }
            "addToFavorites" -> {
                // A non-successful HTTP reply is shown as "already in your list" using the
                // remembered type, not treated as a failure callback.
                if((data as Response<*>).isSuccessful)
                animateLottie()
                else
                showActionError(favoritesObjectType)
            }
            "addToWatchList" -> {
                if((data as Response<*>).isSuccessful)
                animateLottie()
                else
                    showActionError("film")
            }
        }

    }
    /**
     * Reached when a request fails outright rather than returning an HTTP error. Only the three
     * add requests map to a message; failed fetches show nothing.
     */
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        // A network failure asks the user to check the connection instead of naming a duplicate.
        if (error is IOException) {
            Snackbar.make(binding.addListRootView, R.string.txt_check_connection, Snackbar.LENGTH_LONG).show()
            return
        }
        when (requestId) {
            "addToList" -> {
                // A custom-list add reports according to the screen's type, movie or artist.
                showActionError(listType)
            }
            "addToFavorites" -> {
                showActionError(favoritesObjectType)

            }
            "addToWatchList" -> {
                showActionError("film")
            }
        }
    }
    /**
     * Assigned in onCreate and handed to the adapter as its tap listener.
     */
    private lateinit var onClickItem: AddToListAdapter.AddListInterface
}
