/*
 * Shows the home screen as one vertical list built from a single home-data response. onResume, and
 * a reconnection after a drop, request that data through APIManager under the id "getHomeData".
 * handleAPIRequest stores the result in homeData and, while a view binding exists, calls updateUI.
 * updateUI flattens the data into objects, a mixed list of section titles, grouped rows and single
 * items, and hands it to HomeParentAdapter. The fragment is also the listener for every item built
 * there. A click either rebuilds the list (a platform choice) or opens a detail or list activity,
 * with ids passed as intent extras.
 */
package com.briridex.sinemalar.pages.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.activities.StreamPlatformsActivity
import com.briridex.sinemalar.commons.ContentViewHolderItem
import com.briridex.sinemalar.databinding.FragmentHomeBinding
import com.briridex.sinemalar.holders.ViewHolderInterfaces.CarouselInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.ContentViewHolderClickListener
import com.briridex.sinemalar.holders.ViewHolderInterfaces.PlatformsImageClickListener
import com.briridex.sinemalar.holders.ViewHolderInterfaces.TitleViewInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.TrailerHolderInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.ViewHolderInterface
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.models.Home
import com.briridex.sinemalar.models.ViewModels.CarouselModel
import com.briridex.sinemalar.models.ViewModels.PlatformsViewHolderItem
import com.briridex.sinemalar.models.ViewModels.ThumbnailViewHolderItem
import com.briridex.sinemalar.models.ViewModels.TitleViewModel
import com.briridex.sinemalar.models.ViewModels.TrailerViewHolderItem
import com.briridex.sinemalar.models.enums.MovieTime
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.pages.critics.CriticsDetailActivity
import com.briridex.sinemalar.pages.home.popularArtists.PopularArtistsViewModel
import com.briridex.sinemalar.pages.lists.ContentListDetailActivity
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.pages.news.NewsDetailActivity
import com.briridex.sinemalar.pages.seances.SeancesActivity
import com.briridex.sinemalar.pages.seeAll.VerticalListsActivity
import com.briridex.sinemalar.pages.trailer.TrailerActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

/**
 * Implements every holder callback interface so that each item created in updateUI can receive
 * this fragment as its click listener, and APIInterface so that APIManager can return results
 * here.
 */
class HomeFragment : Fragment(), ViewHolderInterface, CarouselInterface, TitleViewInterface,
    TrailerHolderInterface, APIInterface, ContentViewHolderClickListener,
    PlatformsImageClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView. binding throws outside that window,
     * which is why handleAPIRequest checks _binding before calling updateUI.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned only in handleAPIRequest. Because it is lateinit, reading it before the first
     * response arrives throws; updateUI, isOntheaters and the platforms title click all read it.
     */
    private lateinit var homeData: Home
    /**
     * This is the position in homeData.platforms whose series are listed. It is reset only when
     * a reload has fewer platforms.
     */
    private var selectedPlatformIndex = 0
    /**
     * Rows handed to the adapter. Each entry is a TitleViewModel, a notice String, a single
     * ContentViewHolderItem, or a List of items grouped as one entry. updateUI empties and refills
     * this same instance on every call.
     */
    var objects =  arrayListOf<Any>()
    /**
     * Created in onViewCreated and disposed in onDestroyView, so each view has its own
     * subscription.
     */
    private lateinit var network : Disposable
    /**
     * Set to true by a DISCONNECTED event. While it is false, CONNECTED events fetch nothing, so
     * the first load is left to onResume.
     */
    private var isDisconnectedToInternet = false;
    private lateinit var homeParentAdapter : HomeParentAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets up the adapter and layout manager first, so the RecyclerView already has its adapter
     * when the first response reaches updateUI.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeParentAdapter= HomeParentAdapter(requireActivity())
        linearLayoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        binding.homeRecyclerView.layoutManager = linearLayoutManager
        binding.homeRecyclerView.adapter = homeParentAdapter

        // Reload the home data once the connection comes back after a drop
        network = ReactiveNetwork.observeNetworkConnectivity(requireActivity().applicationContext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { connectivity ->
                if (connectivity.state()==NetworkInfo.State.CONNECTED){
                    // Fetches only after a drop has been seen, so the first CONNECTED state alone
                    // does not duplicate the onResume request.
                    if (isDisconnectedToInternet)
                    {
                        getHomeData()
                    }
                }
                else if (connectivity.state()==NetworkInfo.State.DISCONNECTED){
                    isDisconnectedToInternet=true
                }
            }

        (binding.homeRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Removing the animator keeps rows from animating when updateUI rebinds the whole list on
        // each reload or platform tap.
        binding.homeRecyclerView.itemAnimator = null
        binding.homeRecyclerView.itemAnimator?.changeDuration = 0;

    }

    override fun onStop() {
        // Connectivity events keep running while stopped; the subscription is released with the
        // view.
        super.onStop()
    }

    /**
     * Fetches on every resume, so returning from any detail activity reloads the home data. The
     * screen view is logged before the request.
     */
    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsManager.instance.logScreen(requireActivity(),"home")
        getHomeData()
    }

    /**
     * handleAPIRequest acts only on the request id "getHomeData", so this string must match the
     * branch there.
     */
    private fun getHomeData() {
        APIManager.instance.sendRequest(this,APIManager.instance.mainEndpoint.fetchHomeData(),"getHomeData")
    }

    /**
     * Builds sections in a fixed order: carousel, notice, on theaters, platforms with the selected
     * platform's series, upcoming, trailers, news, recent lists, popular artists and born today. A
     * section with no items adds nothing, not even its title. Needs resources, a live binding and
     * an InitialActivity host, so it must run only while the fragment is attached.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateUI() {

        if (objects.size > 0) {
            objects.clear()
        }

        val carouselItems = arrayListOf<Any>()
        for (item in homeData.featured)
        {
            // FUTURE and PAST movies get the watch-trailer label and any other MovieTime gets
            // see-sessions. carouselClicked later compares this label text to decide which
            // activity to open.
            val title =
                if (item.movieTime == MovieTime.FUTURE || item.movieTime == MovieTime.PAST)
                    resources.getString(R.string.txt_title_featured_watch_trailer)
                else resources.getString(R.string.txt_see_sessions)
            carouselItems.add(CarouselModel(item,title,this));
        }

        // All carousel items go into objects as one grouped entry.
        if (carouselItems.size > 0) {
            objects.add(carouselItems)
        }

        // A null or empty notice adds no entry. A non-empty notice is added as a bare String.
        if (homeData.globalNotice != null)
            if (homeData.globalNotice != "")
                objects.add(homeData.globalNotice!!)

        val ontheaterItems = arrayListOf<Any>()

        // ontheaters is a list of lists, and every inner list is flattened into one row. Each
        // movie gets actorsList copied from actorList before it is wrapped.
        for (item in homeData.ontheaters) {
            for (movie in item) {
                movie.actorsList = movie.actorList
                ontheaterItems.add(ThumbnailViewHolderItem(movie,this))
            }
        }

        if (ontheaterItems.size > 0) {

            val title = resources.getString(R.string.txt_title_on_theaters)
            val seeAll = resources.getString(R.string.txt_see_all)
            objects.add(TitleViewModel(title,seeAll,this))

            // The row is capped at 10. For example, 23 movies show the first 10, and the see-all
            // title leads to the full list. Exactly 10 also goes through take(10) and yields the
            // same items.
            if (ontheaterItems.size >= 10) {
                objects.add(ontheaterItems.take(10))
            } else {
                objects.add(ontheaterItems)
            }
        }

        val platformItems = arrayListOf<Any>()
        val seriesItems = arrayListOf<Any>()

        for (item in homeData.platforms) {
            platformItems.add(PlatformsViewHolderItem(item.staticName, item.appImage,this))
        }
        // selectedPlatformIndex survives reloads. If a new response has fewer platforms, the
        // selection falls back to the first platform.
        if (selectedPlatformIndex >= platformItems.size) {
            selectedPlatformIndex = 0
        }
        if (platformItems.size > selectedPlatformIndex) {
            // The platform items are recreated on every call, so only the current index is marked
            // selected and earlier selections do not carry over.
            val selectedPlatform = platformItems[selectedPlatformIndex] as PlatformsViewHolderItem
            selectedPlatform.isSelected = true
        }

        if (platformItems.size > selectedPlatformIndex) {

            val title = resources.getString(R.string.txt_title_on_platforms)
            val seeAll = resources.getString(R.string.txt_see_all)
            objects.add(TitleViewModel(title,seeAll,this))

            objects.add(platformItems)

            // A selected platform with no series still shows the title and platform row, just no
            // series row. Each series entry is asserted non-null.
            if (homeData.platforms[selectedPlatformIndex].series.size > 0) {
                for (item in homeData.platforms[selectedPlatformIndex].series) {
                    seriesItems.add(ThumbnailViewHolderItem(item!!,this))
                }
            }

            if (seriesItems.size > 0) {
                objects.add(seriesItems)
            }
        }

        val upcomingItems = arrayListOf<Any>()
        for (item in homeData.upcoming) {
            for (movie in item) {
                movie.actorsList = movie.actorList
                upcomingItems.add(ThumbnailViewHolderItem(movie,this))
            }
        }

        if (upcomingItems.size > 0) {

            val title = resources.getString(R.string.txt_title_upcoming)
            val seeAll = resources.getString(R.string.txt_see_all)
            objects.add(TitleViewModel(title,seeAll,this))

            // Same 10-item cap as the on-theaters row.
            if (upcomingItems.size >= 10) {
                objects.add(upcomingItems.take(10))
            } else {
                objects.add(upcomingItems)
            }
        }

        val trailerItems = arrayListOf<Any>()
        for (item in homeData.trailers) {
            trailerItems.add(TrailerViewHolderItem(item,this))
        }

        if (trailerItems.size > 0) {

            val title = resources.getString(R.string.txt_title_trailer)
            val seeAll = resources.getString(R.string.txt_see_all)
            objects.add(TitleViewModel(title,seeAll,this))

            // Same 10-item cap applies to trailers.
            if (trailerItems.size >= 10) {
                objects.add(trailerItems.take(10))
            } else {
                objects.add(trailerItems)
            }
        }

        val newsItems = arrayListOf<Any>()
        for (item in homeData.news) {
            // A news item counts as video whenever its video field is non-null. That flag is
            // passed as the last ContentViewHolderItem argument.
            val isVideo = item.video != null
            // The type "news" here, like "list" below, must match a branch in contentViewClicked,
            // which throws for any other type.
            newsItems.add(ContentViewHolderItem(item.id,item.image,item.title,item.ago,"news",this,isVideo))
        }
        if (newsItems.size > 0) {
            val title = resources.getString(R.string.txt_title_news)
            val seeAll = resources.getString(R.string.txt_see_all)
            objects.add(TitleViewModel(title,seeAll,this))
            // News items are added one entry each rather than as a grouped row, capped at 4.
            // Recent lists below are also added singly but without a cap.
            objects.addAll(newsItems.take(4))
        }

        val recentListItems = arrayListOf<Any>()
        for (item in homeData.recentLists) {
            recentListItems.add(ContentViewHolderItem(item.id,item.image,item.title,item.ago,"list",this,false))
        }

        if (recentListItems.size > 0) {
            val title = resources.getString(R.string.txt_title_recent_lists)
            val seeAll = resources.getString(R.string.txt_see_all)
            objects.add(TitleViewModel(title,seeAll,this))
            objects.addAll(recentListItems)
        }

        val popularArtistItems = arrayListOf<Any>()
        for (item in homeData.popularArtists) {
            // The !! assertions require every popular artist to have a picture and nameSurname. A
            // null in either throws and stops the rebuild.
            popularArtistItems.add(PopularArtistsViewModel(item.id,item.picture!!,item.nameSurname!!))
        }
        if (popularArtistItems.size > 0) {
            val title = resources.getString(R.string.txt_popular_artists)
            // The see-all text is empty, and titleViewButtonClicked has no branch for this title.
            objects.add(TitleViewModel(title,"",this))
            objects.add(popularArtistItems)
        }

        val bornTodayItems =  arrayListOf<Any>()
        for (item in homeData.bornToday) {
            bornTodayItems.add(ThumbnailViewHolderItem(item,this))
        }

        if (bornTodayItems.size > 0) {
            val title = resources.getString(R.string.txt_title_born_today)
            val seeAll = resources.getString(R.string.txt_see_all)
            objects.add(TitleViewModel(title,seeAll,this))
            objects.add(bornTodayItems)
        }

        // objects is the same instance on every call, so notifyDataSetChanged forces a full rebind
        // whatever the differ detects.
        homeParentAdapter.differ.submitList(objects)
        homeParentAdapter.notifyDataSetChanged();

        (activity as InitialActivity).hideLoadingView(binding.relativeLayoutHomeRoot)
    }


    /**
     * position is used as the index into homeData.platforms. The whole list is rebuilt with the
     * new selection, and it persists across later reloads.
     */
    override fun platformItemClicked(platformName: String, position: Int) {
        selectedPlatformIndex = position
        updateUI()
    }

    /**
     * An image tap opens the movie detail. A button tap compares the stored label with the
     * see-sessions string: a match opens seances with the movie id and title, and anything else
     * opens the trailer with type "movie". That makes this method depend on the labels chosen in
     * updateUI.
     */
    override fun carouselClicked(carousel: CarouselModel, position: Int, isImageClicked: Boolean) {
        if (isImageClicked) {
            val intent = Intent(activity as Context, MovieDetailActivity::class.java)
            intent.putExtra("id",carousel.id)
            startActivity(intent)
        } else {
            if (carousel.buttonTitle == resources.getString(R.string.txt_see_sessions)) {
                val intent = Intent(activity as Context, SeancesActivity::class.java)
                intent.putExtra("movieId",carousel.id)
                intent.putExtra("movieName",carousel.title)
                startActivity(intent)
            } else {
                val intent = Intent(activity as Context, TrailerActivity::class.java)
                intent.putExtra("id",carousel.id)
                intent.putExtra("type","movie")
                startActivity(intent)
            }
        }
    }

    override fun trailerClicked(trailer: TrailerViewHolderItem) {
        val intent = Intent(activity as Context, TrailerActivity::class.java)
        intent.putExtra("id",trailer.id)
        intent.putExtra("type","movie")
        startActivity(intent)
    }

    /**
     * Each known type logs its own analytics event and puts the id under its own extra key. Any
     * other type throws before startActivity is reached.
     */
    override fun contentViewClicked(id: Int, type: String) {
        val intent = when (type) {
            "critic" -> {
                FirebaseAnalyticsManager.instance.logSelectContent("home","critics_item")
                Intent(activity as Context, CriticsDetailActivity::class.java).apply {
                    putExtra("criticId",id)
                }
            }
            "list" -> {
                FirebaseAnalyticsManager.instance.logSelectContent("home","list_item")
                Intent(activity as Context, ContentListDetailActivity::class.java).apply {
                    putExtra("contentListId",id)
                }
            }
            "news" -> {
                FirebaseAnalyticsManager.instance.logSelectContent("home","news_item")
                Intent(activity as Context, NewsDetailActivity::class.java).apply {
                    putExtra("id",id)
                }
            }
            else -> {
                throw UninitializedPropertyAccessException("lateinit property intent has not been initialized")
            }
        }

        startActivity(intent)
    }

    /**
     * Matches the tapped title's text against the same string resources used when the titles were
     * built. Every matched section except platforms opens VerticalListsActivity with a type extra.
     * Platforms swaps in StreamPlatformsActivity carrying the full platform list. A title that
     * matches no branch still starts VerticalListsActivity, without a type extra.
     */
    override fun titleViewButtonClicked(titleViewModel: TitleViewModel) {
        var intent = Intent(activity as Context, VerticalListsActivity::class.java)
        val title = titleViewModel.title
        when (title) {
            resources.getString(R.string.txt_title_on_theaters) -> {
                intent.putExtra("type","onTheaters")
                FirebaseAnalyticsManager.instance.logSelectContent("home","now_playing_select_all")
            }
            resources.getString(R.string.txt_title_upcoming) -> {
                intent.putExtra("type","upcoming")
                FirebaseAnalyticsManager.instance.logSelectContent("home","coming_soon_select_all")
            }
            resources.getString(R.string.txt_title_trailer) -> {
                intent.putExtra("type","latestTrailers")
                FirebaseAnalyticsManager.instance.logSelectContent("home","recent_trailers_select_all")

            }
            resources.getString(R.string.txt_title_news) -> {
                intent.putExtra("type","news")
                FirebaseAnalyticsManager.instance.logSelectContent("home","news_select_all")
            }
            resources.getString(R.string.txt_title_recent_critics) -> {
                intent.putExtra("type","critics")
                FirebaseAnalyticsManager.instance.logSelectContent("home","critics_select_all")
            }
            resources.getString(R.string.txt_title_recent_lists) -> {
                intent.putExtra("type","contentLists")
                FirebaseAnalyticsManager.instance.logSelectContent("home","lists_select_all")
            }
            resources.getString(R.string.txt_title_born_today) -> {
                intent.putExtra("type","bornToday")
                FirebaseAnalyticsManager.instance.logSelectContent("home","born_today_select_all")
            }
            resources.getString(R.string.txt_title_on_platforms) -> {
                intent = Intent(activity as Context, StreamPlatformsActivity::class.java)
                intent.putExtra("platforms",homeData.platforms as Serializable)
                FirebaseAnalyticsManager.instance.logSelectContent("home","stream_platforms_all")
            }
        }

        startActivity(intent)
    }

    /**
     * Routes by the item's type string. "movie" and "series" both open MovieDetailActivity and
     * differ only in the analytics event. Any other type does nothing.
     */
    override fun thumbnailClicked(thumbnailViewHolderItem: ThumbnailViewHolderItem, index: Int) {
        when (thumbnailViewHolderItem.type) {
            "movie" -> {
                // Any movie id not found in the on-theaters lists is logged as coming soon,
                // whichever row it was tapped in.
                if (isOntheaters(thumbnailViewHolderItem.id)) {
                    FirebaseAnalyticsManager.instance.logSelectContent("home","now_playing_item")
                } else {
                    FirebaseAnalyticsManager.instance.logSelectContent("home","coming_soon_item")
                }
                val intent = Intent(requireActivity().applicationContext, MovieDetailActivity::class.java)
                intent.putExtra("id", thumbnailViewHolderItem.id)
                startActivity(intent)
            }
            "artist" -> {
                FirebaseAnalyticsManager.instance.logSelectContent("home","born_today_item")
                val intent = Intent(requireActivity().applicationContext, ArtistDetailActivity::class.java)
                intent.putExtra("id", thumbnailViewHolderItem.id)
                startActivity(intent)
            }
            "series" -> {
                FirebaseAnalyticsManager.instance.logSelectContent("home","stream_platforms_item")
                val intent = Intent(requireActivity().applicationContext, MovieDetailActivity::class.java)
                intent.putExtra("id", thumbnailViewHolderItem.id)
                startActivity(intent)
            }
        }
    }

    /**
     * Scans every inner on-theaters list in turn. The labelled run lets return@breaking leave both
     * nested forEach lambdas at the first match without returning from the function.
     */
    private fun isOntheaters(id : Int): Boolean {
        var status = false
        run breaking@{
            homeData.ontheaters.forEach {
                it.forEach {
                    if (it.id == id) {
                        status = true
                        return@breaking
                    }
                }
            }
        }
        return status
    }

    /**
     * Other request ids are ignored. If the response arrives while there is no view, it is stored
     * but not rendered, and the next onResume fetches again.
     */
    override fun handleAPIRequest(data: Any, requestId: String) {
        when (requestId) {
            "getHomeData" -> {
                // Throws ClassCastException if this request ever delivers something other than
                // Home.
                homeData = data as Home
                if (_binding != null) updateUI()
            }
        }
    }

    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {

    }

    /**
     * Disposes the connectivity subscription before the binding is cleared, so no later
     * connectivity event can start a fetch for a view that no longer exists.
     */
    override fun onDestroyView() {
        network.dispose()
        super.onDestroyView()
        _binding = null
    }


}
