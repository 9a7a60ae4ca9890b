/*
 * Shows a full-screen vertical list for one section picked by the "type" intent extra: movies on
 * theaters, upcoming movies, trailers, news, content lists, critics, artists born today or similar
 * movies. onCreate sets the header, analytics category and adCategory for that type, then either
 * sends an APIManager request or, for similars, fills the list straight from the intent. Responses
 * return through handleAPIRequest, keyed by the request id given to sendRequest, and are appended
 * to the shared objects list behind the adapter. Paged types fetch limit items per page and re-arm
 * an end-of-list listener only after a full page.
 */
package com.briridex.sinemalar.pages.seeAll

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.databinding.ActivityVerticalListBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.ViewModels.TitleNoActionViewModel
import com.briridex.sinemalar.utils.helpers.RecyclerViewAdapterEndListener

/**
 * Acts as its own APIInterface, so every request it sends reports back to handleAPIRequest or
 * apiRequestFailed under the request id it used.
 */
class VerticalListsActivity : BaseActivity(), APIInterface {

    private lateinit var binding: ActivityVerticalListBinding
    private lateinit var verticalListAdapter: VerticalListAdapter

    /**
     * Built in onCreate only for paged types, attached to the adapter after a full page and
     * detached again as soon as it fires.
     */
    private lateinit var recyclerViewAdapterEndListener: RecyclerViewAdapterEndListener
    /**
     * Holds the week titles and movies built by setWeeklyMoviesData and is never cleared.
     */
    private val verticalListObjects = arrayListOf<Any>()
    /**
     * Backs the adapter for every type: each response, or the similars extra, is appended here and
     * the whole list is submitted again.
     */
    private val objects = arrayListOf<Any>()
    /**
     * Number of the last requested page, starting at 1 and raised by one each time the end
     * listener fires.
     */
    private var page = 1
    /**
     * Page size sent with every paged request; a response with at least this many items counts as
     * a sign that another page may exist.
     */
    private var limit = 20
    private var type = ""
    /**
     * Counts week sections across setWeeklyMoviesData calls; the value 0 selects the first-week
     * title.
     */
    private var i: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerticalListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The string template turns a missing extra into the text "null", which matches no branch
        // below, so nothing is loaded.
        type = "${intent.getStringExtra("type")}"

        verticalListAdapter = VerticalListAdapter(this)
        val layoutManager = LinearLayoutManager(applicationContext,RecyclerView.VERTICAL,false)
        binding.recyclerViewVerticalList.layoutManager = layoutManager
        binding.recyclerViewVerticalList.adapter = verticalListAdapter
        // With no item animator, the full redraws after each page are not animated.
        binding.recyclerViewVerticalList.itemAnimator = null

        // Label used in the notification click event; it stays empty for latestTrailers, bornToday
        // and similars.
        var itemType = ""

        when(type) {
            "onTheaters" -> {
                binding.headerListName.text = resources.getString(R.string.txt_title_on_theaters)
                verticalListAdapter.setAnalyticsCategory("now_playing")
                itemType = "ontheaters"
                adCategory = "sinemalar_android_vizyondakiler"
                FirebaseAnalyticsManager.getInstance().logScreen(this@VerticalListsActivity,"now_playing")
                // The on-theaters and upcoming responses arrive as lists of weekly lists and are
                // not paged.
                APIManager.getInstance().sendRequest(this,APIManager.getInstance().getMainEndpoint().getOnTheaters(),"getOnTheaters")
            }

            "upcoming" -> {
                verticalListAdapter.setAnalyticsCategory("coming_soon")
                itemType = "upcoming"
                adCategory = "sinemalar_android_yakinda"
                binding.headerListName.text = resources.getString(R.string.txt_title_upcoming)
                FirebaseAnalyticsManager.getInstance().logScreen(this@VerticalListsActivity,"coming_soon")
                APIManager.getInstance().sendRequest(this,APIManager.getInstance().getMainEndpoint().getUpcomingMovies(),"getUpcomingMovies")
            }

            "latestTrailers" -> {
                adCategory = "sinemalar_android_video"
                verticalListAdapter.setAnalyticsCategory("recent_trailers")
                binding.headerListName.text = resources.getString(R.string.txt_title_trailer)
                getLatestTrailers(page)
                FirebaseAnalyticsManager.getInstance().logScreen(this@VerticalListsActivity,"recent_trailers")
            }

            "news" -> {
                adCategory = "sinemalar_android_haberler"
                verticalListAdapter.setAnalyticsCategory("news_all")
                binding.headerListName.text = resources.getString(R.string.txt_title_news)
                getNews(page)
                itemType="news"
                FirebaseAnalyticsManager.getInstance().logScreen(this@VerticalListsActivity,"news_all")
            }

            "contentLists" -> {
                adCategory = "sinemalar_android_listeler"
                itemType="lists"
                verticalListAdapter.setAnalyticsCategory("lists")
                binding.headerListName.text = resources.getString(R.string.txt_title_recent_lists)
                getLists(page)
                FirebaseAnalyticsManager.getInstance().logScreen(this@VerticalListsActivity,"lists")
            }

            "critics" -> {
                adCategory = "sinemalar_android_elestiriler"
                itemType="critics"
                verticalListAdapter.setAnalyticsCategory("critics")
                binding.headerListName.text = resources.getString(R.string.txt_title_recent_critics)
                getCritics(page)
                FirebaseAnalyticsManager.getInstance().logScreen(this@VerticalListsActivity,"critics")
            }

            "bornToday" -> {
                binding.headerListName.text = resources.getString(R.string.txt_title_born_today)
                adCategory = ""
                getBornTodayArtists(page)
                FirebaseAnalyticsManager.getInstance().logScreen(this@VerticalListsActivity,"bornToday")
            }

            "similars" -> {
                adCategory = ""
                binding.headerListName.text = resources.getString(R.string.txt_title_similars)
                // Similar movies arrive in the intent as a serializable list, so this type needs
                // no request and no paging.
                val movieItems = intent.getSerializableExtra("movieSimilars") as ArrayList<Movie>
                objects.addAll(movieItems)
                verticalListAdapter.getDiffer().submitList(objects)
                verticalListAdapter.notifyDataSetChanged()
                FirebaseAnalyticsManager.getInstance().logScreen(this@VerticalListsActivity,"similar_movies")
            }
        }

        val isNotification = intent.getBooleanExtra("isNotification",false)
        if (isNotification) {
            // The id is placed into the event label, for example sinemalar_android:news:42:click;
            // a missing id appears there as "null".
            val notificationId = intent.getStringExtra("notificationId")
            APIManager.getInstance().sendRequest(this,APIManager.getInstance().getNstatEndpoint().sendNotificationClickEvent("notification","m","sinemalar_android:$itemType:$notificationId:click"),"sendNotificationClickEvent")
        }

        // Paged lists load the next page once the end of the list is reached
        if (type == "latestTrailers" || type == "news" || type == "bornToday" || type == "contentLists" || type == "critics") {
            // Other types leave this lateinit unset, which works because only the paged request
            // ids attach it in handleAPIRequest.
            recyclerViewAdapterEndListener = object: RecyclerViewAdapterEndListener() {
                override fun onAtTheEndOfView() {
                    super.onAtTheEndOfView()
                    // The counter is raised before the call, so the request asks for the page
                    // after the last one loaded.
                    page++
                    when (type) {
                        "latestTrailers" -> {
                            getLatestTrailers(page)
                        }

                        "news" -> {
                            getNews(page)
                        }

                        "contentLists" -> {
                            getLists(page)
                        }

                        "critics" -> {
                            getCritics(page)
                        }

                        "bornToday" -> {
                            getBornTodayArtists(page)
                        }
                    }
                    // Detaching right after the request keeps repeated end-of-list events from
                    // asking for more pages; handleAPIRequest reattaches the listener only when
                    // the new page is full.
                    verticalListAdapter.setRecyclerViewAdapterEndListener(null)
                }
            }
        }
        binding.arrowBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Each loader asks for one page of limit items and tags the request with the id that
     * handleAPIRequest switches on. The ids need not match the method names: getBornTodayArtists
     * sends getArtistsBornToday.
     */
    private fun getLatestTrailers(page: Int) {
        APIManager.getInstance().sendRequest(this,APIManager.getInstance().getMainEndpoint().getTrailers(page,limit),"getLatestTrailers")
    }

    private fun getNews(page: Int) {
        APIManager.getInstance().sendRequest(this,APIManager.getInstance().getMainEndpoint().getNews(page,limit),"getNews")
    }

    private fun getCritics(page: Int) {
        APIManager.getInstance().sendRequest(this,APIManager.getInstance().getMainEndpoint().getCritics(page,limit),"getCritics")
    }

    private fun getLists(page: Int) {
        APIManager.getInstance().sendRequest(this,APIManager.getInstance().getMainEndpoint().getContentLists(page,limit),"getLists")
    }

    private fun getBornTodayArtists(page: Int) {
        APIManager.getInstance().sendRequest(this,APIManager.getInstance().getMainEndpoint().getArtistsBornToday(page,limit),"getArtistsBornToday")
    }

    /**
     * data is cast according to the request id, so each id must map to the payload shape its
     * endpoint returns; an unknown id only submits the current list again.
     */
    override fun handleAPIRequest(data: Any, requestId: String) {
        when(requestId) {
            "getUpcomingMovies" -> {
                val weeklyMovie = data as ArrayList<ArrayList<Movie>>
                val titleOnTheatersNextWeek = resources.getString(R.string.txt_title_on_theaters_next_week)
                val titleWeekLater = resources.getString(R.string.txt_title_week_later)
                setWeeklyMoviesData(titleOnTheatersNextWeek,titleWeekLater,weeklyMovie)

            }

            "getOnTheaters" -> {
                val weeklyMovie = data as ArrayList<ArrayList<Movie>>
                val titleOnTheaters = resources.getString(R.string.txt_title_on_theaters_week)
                val titleWeek = resources.getString(R.string.txt_title_week)
                setWeeklyMoviesData(titleOnTheaters,titleWeek,weeklyMovie)
            }

            "getLatestTrailers" -> {
                val latestTrailers = data as ArrayList<Any>
                objects.addAll(latestTrailers)
                // With limit 20, a page of 20 items reattaches the listener so page 2 can load,
                // while a page of 13 leaves it detached and paging stops.
                if (latestTrailers.size >= limit) verticalListAdapter.setRecyclerViewAdapterEndListener(recyclerViewAdapterEndListener)
            }

            "getCritics" -> {
                val critics = data as ArrayList<Any>
                objects.addAll(critics)
                if (critics.size >= limit) verticalListAdapter.setRecyclerViewAdapterEndListener(recyclerViewAdapterEndListener)
            }

            "getLists" -> {
                Log.d("testopesto","lists are loading")
                val lists = data as ArrayList<Any>
                objects.addAll(lists)
                if (lists.size >= limit) verticalListAdapter.setRecyclerViewAdapterEndListener(recyclerViewAdapterEndListener)
            }

            "getNews" -> {
                val news = data as ArrayList<Any>
                objects.addAll(news)
                if (news.size >= limit) verticalListAdapter.setRecyclerViewAdapterEndListener(recyclerViewAdapterEndListener)
            }

            "getArtistsBornToday" -> {
                val bornTodayArtists = data as ArrayList<Any>
                objects.addAll(bornTodayArtists)
                if (bornTodayArtists.size >= limit) verticalListAdapter.setRecyclerViewAdapterEndListener(recyclerViewAdapterEndListener)
            }
        }
        // notifyDataSetChanged then rebinds every row from the accumulated list, including after
        // the weekly branches that already submitted it.
        verticalListAdapter.getDiffer().submitList(objects)
        verticalListAdapter.notifyDataSetChanged()
    }

    /**
     * Failures are ignored, and the list keeps whatever it already shows.
     */
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {

    }

    // Adds a title row per week followed by that week's movies
    private fun setWeeklyMoviesData(weekFirst: String, weekNext: String, weeklyMovie: ArrayList<ArrayList<Movie>>) {
        // With three weeks, the rows are weekFirst, week one's movies, "1 weekNext", week two's
        // movies, "2 weekNext", week three's movies.
        weeklyMovie.forEachIndexed { _, movie ->

            if (i == 0) {
                verticalListObjects.add(TitleNoActionViewModel(weekFirst))
            }
            else {
                verticalListObjects.add(TitleNoActionViewModel("$i $weekNext"))
            }
            // i is a field, so a later call goes on numbering from where the earlier one stopped
            // instead of starting again at weekFirst.
            i++
            movie.forEach { dataMovie ->
                verticalListObjects.add(dataMovie)
            }
        }
        // The built week rows are appended after anything already held in objects.
        objects.addAll(verticalListObjects)
        verticalListAdapter.getDiffer().submitList(objects)
        verticalListAdapter.notifyDataSetChanged()
    }
}
