/*
 * A search screen in which typing into the search box sends a search request once the text is at
 * least three characters long. The response comes back through the APIInterface callback
 * handleAPIRequest, which stores it in searchResults and rebuilds the adapter's list. Five filter
 * tabs share one click handler: it recolors the tabs and then either rebuilds the grouped "all"
 * view or replaces the list with one whole category. The text subscription exists only between
 * onStart and onStop, and onStart depends on searchEditText, which onCreate looks up.
 */
package com.briridex.sinemalar.pages.search

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.databinding.ActivitySearchBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Search
import com.briridex.sinemalar.pages.search.viewModels.SearchTitleViewModel
import com.briridex.sinemalar.utils.showKeyboard
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import timber.log.Timber

class SearchActivity : BaseActivity(), APIInterface, View.OnClickListener, SearchSeeAllClickListener {

    private lateinit var binding: ActivitySearchBinding

    private lateinit var searchEditText: EditText

    private lateinit var searchAdapter: SearchAdapter

    /**
     * Replaced wholesale by each response in handleAPIRequest; the filter tabs always read from
     * the most recent response.
     */
    private var searchResults: Search = Search()

    /**
     * Set by search() before each request, and compared against result names in updateUI to find
     * exact matches.
     */
    private lateinit var searchedText: String

    /**
     * Holds the five filter tabs so handleTextViewUI can highlight one and dim the rest.
     */
    private val textViews = ArrayList<TextView>()

    /**
     * Kept so that onStop can dispose the subscription, which also detaches the TextWatcher
     * through setCancellable.
     */
    private var textChangeDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.textViewSearchAll.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewSearchMovies.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewSearchSeries.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewSearchActors.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewSearchTheater.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)

        binding.textViewSearchAll.setOnClickListener(this)
        binding.textViewSearchMovies.setOnClickListener(this)
        binding.textViewSearchSeries.setOnClickListener(this)
        binding.textViewSearchActors.setOnClickListener(this)
        binding.textViewSearchTheater.setOnClickListener(this)

        textViews.add(binding.textViewSearchAll)
        textViews.add(binding.textViewSearchMovies)
        textViews.add(binding.textViewSearchSeries)
        textViews.add(binding.textViewSearchActors)
        textViews.add(binding.textViewSearchTheater)

        binding.recyclerViewSearch.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        searchAdapter = SearchAdapter(this, this)
        binding.recyclerViewSearch.adapter = searchAdapter

        binding.includeSearch.searchView.queryHint = resources.getString(R.string.txt_search_hint_normal)
        binding.includeSearch.searchView.showKeyboard()
        // search_src_text is the text field inside the appcompat SearchView, and the TextWatcher
        // for the search stream is attached to it.
        searchEditText = binding.includeSearch.searchView.findViewById(androidx.appcompat.R.id.search_src_text)
        searchEditText.setTextColor(Color.WHITE)
        searchEditText.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        searchEditText.setHintTextColor(ContextCompat.getColor(this, R.color.steel))

        // The view with the search_mag_icon id gets the app's ic_search drawable.
        val searchCloseIcon: ImageView = binding.includeSearch.searchView.findViewById(androidx.appcompat.R.id.search_mag_icon)
        searchCloseIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_search))
    }

    override fun onStart() {
        super.onStart()
        // Each qualifying text change moves to the io scheduler, where search() sends the request.
        // Results arrive through handleAPIRequest rather than through this stream, so the
        // subscriber has nothing to do. Every qualifying change sends its own request.
        textChangeDisposable = createTextChangeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .map { text ->
                search(text)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }
    }

    override fun onStop() {
        // Disposing runs the cancellable set in createTextChangeObservable, which removes the
        // TextWatcher; clearing the field lets the next onStart subscribe again.
        textChangeDisposable?.dispose()
        textChangeDisposable = null
        super.onStop()
    }

    private fun createTextChangeObservable(): Observable<String> {

        // The watcher is created and attached once for each subscription, so each onStart adds
        // exactly one listener.
        val textChangeObservable = Observable.create<String> { emitter ->
            val textWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Emits the full current text on every change, including deletions.
                    s?.let { emitter.onNext(it.toString()) }
                }

                override fun afterTextChanged(s: Editable?) { }
            }

            searchEditText.addTextChangedListener(textWatcher)

            emitter.setCancellable {
                searchEditText.removeTextChangedListener(textWatcher)
            }
        }

        // Only search once at least three characters are typed
        return textChangeObservable.filter {
                // For example, "ab" is dropped and "abc" is emitted. Deleting back below three
                // characters emits nothing, so the last results stay on screen.
                it.length >= 3
            }
    }

    // region SearchTextChange

    private fun search(searchQuery: String) {
        searchedText = searchQuery

        // "search" is the request id passed back to handleAPIRequest and apiRequestFailed; neither
        // of those methods checks it.
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.search(searchQuery), "search")
    }

    // endregion

    // region Click Listeners

    override fun onClick(view: View) {
        // Every branch first highlights the tapped tab. "All" rebuilds the grouped, size-limited
        // view, while the other tabs show that category in full.
        when (view.id) {
            R.id.textViewSearchAll -> {
                handleTextViewUI(binding.textViewSearchAll)
                FirebaseAnalyticsManager.getInstance().logSelectContent("search_result", "filter_all_results")
                updateUI()
            }
            R.id.textViewSearchActors -> {
                handleTextViewUI(binding.textViewSearchActors)
                filterSearchResult(searchResults.actors)
                FirebaseAnalyticsManager.getInstance().logSelectContent("search_result", "filter_artist_results")
            }
            R.id.textViewSearchMovies -> {
                handleTextViewUI(binding.textViewSearchMovies)
                filterSearchResult(searchResults.movies)
                FirebaseAnalyticsManager.getInstance().logSelectContent("search_result", "filter_movie_results")
            }
            R.id.textViewSearchSeries -> {
                handleTextViewUI(binding.textViewSearchSeries)
                filterSearchResult(searchResults.series)
                FirebaseAnalyticsManager.getInstance().logSelectContent("search_result", "filter_series_results")
            }
            R.id.textViewSearchTheater -> {
                handleTextViewUI(binding.textViewSearchTheater)
                filterSearchResult(searchResults.theatres)
                FirebaseAnalyticsManager.getInstance().logSelectContent("search_result", "filter_theater_results")
            }
        }
    }

    // endregion

    override fun seeAllClicked(title: String) {
        // The title is matched against the same section-title strings used for the headers.
        // performClick sends the tap through onClick, so the tab color and the list change as if
        // the user had tapped the tab. A title that matches nothing is ignored.
        when (title) {
            resources.getString(R.string.txt_search_title_movies) -> binding.textViewSearchMovies.performClick()
            resources.getString(R.string.txt_search_title_actors) -> binding.textViewSearchActors.performClick()
            resources.getString(R.string.txt_search_title_series) -> binding.textViewSearchSeries.performClick()
            resources.getString(R.string.txt_search_title_theatres) -> binding.textViewSearchTheater.performClick()
        }
    }

    private fun handleTextViewUI(v: TextView) {
        textViews.forEach {
            // Tabs are compared by view id.
            if (it.id == v.id) {
                v.setTextColor(Color.WHITE)
            } else {
                it.setTextColor(ContextCompat.getColor(applicationContext, R.color.steel))
            }
        }
    }

    // region Updating Recycler View

    private fun updateUI() {
        val allMovies: ArrayList<Movie> = arrayListOf()
        val tempList: ArrayList<Movie> = arrayListOf()

        // The adapter is cleared and then given a new list, so entries from the previous view are
        // not kept.
        searchAdapter.objects.clear()
        searchAdapter.objects = ArrayList()

        // Movies and series share a single section, with a header built with false as its second
        // argument.
        if (searchResults.movies.isNotEmpty() || searchResults.series.isNotEmpty()) {

            searchAdapter.objects.add(SearchTitleViewModel(resources.getString(R.string.txt_search_title_movies_and_series), false))

            allMovies.addAll(searchResults.movies)
            allMovies.addAll(searchResults.series)

            // Sorting ascending by popularity and then reversing gives descending order, for
            // example 3, 9, 5 becomes 3, 5, 9 and then 9, 5, 3.
            if (allMovies.size > 1) {
                allMovies.sortBy { it.popularity }
            }
            allMovies.reverse()

            // Exact name matches come first, most popular first
            val sameNames = allMovies.filter {
                // The comparison ignores case and uses Locale.ROOT, so "dune" matches the query
                // "Dune" but "Dune: Part Two" does not.
                it.name?.lowercase(Locale.ROOT) == searchedText.lowercase(Locale.ROOT)
            }.sortedBy {
                it.popularity
            }.asReversed()

            sameNames.forEach {
                Timber.e(it.name)
            }

            // Exact matches go first and the rest follow in popularity order, with contains
            // skipping items already added. For example, A(9), B(5), C(3) with C an exact match
            // becomes C, A, B.
            tempList.addAll(sameNames)

            allMovies.forEach {
                if (!tempList.contains(it)) {
                    tempList.add(it)
                }
            }

            tempList.forEach {
                Timber.e(it.name)
                Timber.e(it.qrating.toString())
            }

            // Only the first four combined movies and series are shown in the grouped view; the
            // Movies and Series tabs show all of them.
            searchAdapter.objects.addAll(tempList.take(4))
        }

        if (searchResults.actors.isNotEmpty()) {
            searchAdapter.objects.add(SearchTitleViewModel(resources.getString(R.string.txt_search_title_actors)))
            // The actors are added as one list entry holding up to seven actors, whereas movies
            // and theatres are added as separate entries.
            searchAdapter.objects.add(searchResults.actors.take(7).toCollection(ArrayList()))
        }

        if (searchResults.theatres.isNotEmpty()) {
            searchAdapter.objects.add(SearchTitleViewModel(resources.getString(R.string.txt_search_title_theatres)))
            // At most three theatres are shown here; the Theater tab shows all of them.
            searchAdapter.objects.addAll(searchResults.theatres.take(3))
        }

        searchAdapter.notifyDataUpdated()
    }

    /**
     * Replaces the list with the whole given category, without a header or a size limit.
     */
    private fun filterSearchResult(objects: ArrayList<out Any>) {
        val tempList = ArrayList<Any>()
        searchAdapter.objects.clear()
        searchAdapter.objects = ArrayList()

        searchAdapter.objects.addAll(objects)

        searchAdapter.notifyDataUpdated()
    }

    // endregion

    override fun handleAPIRequest(data: Any, requestId: String) {
        // Resets the highlight to "All" and rebuilds the grouped view, so each new response
        // replaces any filtered view that was showing.
        searchResults = data as Search
        handleTextViewUI(binding.textViewSearchAll)
        updateUI()
    }

    /**
     * The body is empty, so after a failed request the previous results stay on screen.
     */
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
    }
}
