/*
 * Shows a vertical list of titles from a discover request and lets the user narrow it with two
 * bottom sheets. One sheet holds the filter fields: movies or series, category, country, platform,
 * produce year and sort. The other lists the options for the field that was tapped. Choices come
 * back through filterClicked and produceYearEntered, which only store values and update labels.
 * Applying resets the page to 1, and loadContent picks one of three filter endpoints. Responses
 * reach handleAPIRequest keyed by request id and append to cinepediaContents, so each fresh query
 * clears that list first. Paging turns on only after a full page arrives.
 */
package com.briridex.sinemalar.pages.platforms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.FragmentPlatformsBinding
import com.briridex.sinemalar.databinding.LayoutFilterSelectedBottomSheetBinding
import com.briridex.sinemalar.databinding.LayoutPlatformsFilterBottomSheetBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.Filter
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.utils.helpers.LinearLayoutManagerWrapper
import timber.log.Timber

/**
 * The fragment is its own API callback, click listener, option-sheet callback and load-more
 * listener. Requests are told apart by request id strings, and clicks by view id.
 */
class PlatformsFragment : Fragment(), APIInterface, View.OnClickListener, FilterClickInterface, ContentLoadMoreListener {
    /**
     * Set in onCreateView and cleared in onDestroy; binding throws if it is read while this is
     * null.
     */
    private var _binding: FragmentPlatformsBinding? = null
    private val binding get() = _binding!!

    lateinit var cinepediaAdapter: CinepediaAdapter

    /**
     * Holds either FilterViewModel entries or the single string "year"; it is passed to
     * filterOptionsAdapter, and its contents are replaced and the adapter notified each time an
     * option sheet opens.
     */
    private val filterOptions = arrayListOf<Any>()
    /**
     * Rows shown in the main list; both discover and filterCinepedia responses append here and
     * never replace, so callers clear it before a new first page.
     */
    private val cinepediaContents = arrayListOf<Movie>()

    /**
     * Filled only by the getFilters response, so until that arrives the category, country and
     * platform sheets open with no options.
     */
    private val categories = arrayListOf<FilterViewModel>()
    private val countries = arrayListOf<FilterViewModel>()
    private val platforms = arrayListOf<FilterViewModel>()

    lateinit var filterBottomSheetDialog: BottomSheetDialog
    lateinit var filterSelectedBottomSheetDialog: BottomSheetDialog
    private lateinit var filterBottomSheetBinding: LayoutPlatformsFilterBottomSheetBinding
    private lateinit var filterSelectedBottomSheetBinding: LayoutFilterSelectedBottomSheetBinding

    lateinit var filterOptionsAdapter: PlatformsFilterOptionsAdapter

    /**
     * The movies and series toggles; setSelectedStateForViews highlights exactly one of them.
     */
    private val filterViews = arrayListOf<AppCompatTextView>()

    /**
     * Ids chosen in the option sheet, sent to the filter endpoints as they are; each stays 0 until
     * an option is picked.
     */
    private var genre: Int = 0
    private var country: Int = 0
    private var platform: Int = 0
    /**
     * After produceYearEntered at most one of yearBefore, yearAfter and produceYear is non-zero;
     * loadContent treats 0 in the two bounds as unset.
     */
    private var yearBefore: Int = 0
    private var yearAfter: Int = 0
    /**
     * Starts at 1 and grows through loadMoreContent; an applied filter starts again at 1.
     */
    private var page: Int = 1
    /**
     * Holds the filterType string of the chosen sort option, such as "rating", "recency" or
     * "voteCount".
     */
    private var sort: String = "rating"
    /**
     * "0" while movies is selected and "1" for series, as set in onClick.
     */
    private var filter = "0"
    private var produceYear: Int = 0
    /**
     * Set once a filter is applied, so a reload shows the filtered results again, not discover's.
     */
    private var filterApplied = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPlatformsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dialogs, their bindings and both adapters are set up before the two API requests are sent,
     * so the response handlers find everything initialised. The two requests write to different
     * lists, so their order of arrival does not matter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        filterSelectedBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)

        filterSelectedBottomSheetBinding = LayoutFilterSelectedBottomSheetBinding.inflate(LayoutInflater.from(requireContext()))
        filterSelectedBottomSheetDialog.setContentView(filterSelectedBottomSheetBinding.root)

        filterBottomSheetBinding = LayoutPlatformsFilterBottomSheetBinding.inflate(LayoutInflater.from(requireContext()))
        filterBottomSheetDialog.setContentView(filterBottomSheetBinding.root)

        // Init bottom sheet filter views
        this.filterViews.add(filterBottomSheetBinding.textViewFilterMovies)
        // Only these two views take part in the selected-state toggle; the other filter labels are
        // not added.
        this.filterViews.add(filterBottomSheetBinding.textViewFilterSeries)

        //setup adapter
        filterOptionsAdapter = PlatformsFilterOptionsAdapter(filterOptions, requireActivity(), this)
        cinepediaAdapter = CinepediaAdapter(cinepediaContents, requireActivity(), this)

        // setup recyclerView
        binding.recyclerViewCinepedia.layoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerViewCinepedia.adapter = cinepediaAdapter

        filterSelectedBottomSheetBinding.recyclerViewFilterOptions.layoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.VERTICAL, false)
        filterSelectedBottomSheetBinding.recyclerViewFilterOptions.adapter = filterOptionsAdapter

        // setup fonts
        filterBottomSheetBinding.textViewFilterMovies.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        filterBottomSheetBinding.textViewFilterSeries.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)

        filterBottomSheetBinding.textViewFilterCategory.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        filterBottomSheetBinding.textViewFilterProduceYear.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        filterBottomSheetBinding.textViewFilterCountry.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        filterBottomSheetBinding.textViewFilterRanking.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        filterBottomSheetBinding.textViewFilterPlatform.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)

        filterBottomSheetBinding.buttonApplyFilter.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        filterSelectedBottomSheetBinding.textViewFilterTitle.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)

        // setup click listeners
        binding.textViewFilter.setOnClickListener(this)
        filterBottomSheetBinding.textViewFilterCategory.setOnClickListener(this)
        filterBottomSheetBinding.textViewFilterCountry.setOnClickListener(this)
        filterBottomSheetBinding.textViewFilterPlatform.setOnClickListener(this)
        filterBottomSheetBinding.textViewFilterProduceYear.setOnClickListener(this)
        filterBottomSheetBinding.textViewFilterRanking.setOnClickListener(this)
        filterBottomSheetBinding.textViewFilterMovies.setOnClickListener(this)
        filterBottomSheetBinding.textViewFilterSeries.setOnClickListener(this)
        filterBottomSheetBinding.buttonApplyFilter.setOnClickListener(this)

        filterBottomSheetBinding.textViewTitleSeeAllCategory.setOnClickListener(this)
        filterBottomSheetBinding.textViewTitleSeeAllSort.setOnClickListener(this)
        filterBottomSheetBinding.textViewTitleSeeAllCountry.setOnClickListener(this)
        filterBottomSheetBinding.textViewTitleSeeAllPlatform.setOnClickListener(this)
        filterBottomSheetBinding.textViewTitleSeeAllProduceYear.setOnClickListener(this)

        filterSelectedBottomSheetBinding.textViewFilterTitle.setOnClickListener(this)

        // load data from API
        APIManager.instance.sendRequest(this, APIManager.instance.mainEndpoint.getFilters(), "getFilters")
        // Fills the list with unfiltered results; no paging listener is attached for these.
        APIManager.instance.sendRequest(this, APIManager.instance.mainEndpoint.discover(), "discover")
    }

    override fun onPause() {
        super.onPause()
        // The discover and filterCinepedia handlers append to the list, so it is cleared first to
        // avoid duplicate rows when the shown results reload.
        if (cinepediaContents.size > 0) {
            cinepediaContents.clear()
            cinepediaAdapter.notifyDataSetChanged()

            // A filtered reload starts again from page 1 with paging detached. After three full
            // pages, for example, 60 rows are cleared and only page 1 is requested. If the list
            // was already empty, nothing is reloaded.
            if (filterApplied) {
                page = 1
                cinepediaAdapter.contentLoadMoreListener = null
                loadContent()
            } else {
                APIManager.instance.sendRequest(this, APIManager.instance.mainEndpoint.discover(), "discover")
            }
        }
    }

    private fun showFilterBottomSheet() {
        filterSelectedBottomSheetDialog.show()
    }

    /**
     * Copies the given entries into filterOptions; the source list itself is left unchanged.
     */
    private fun populateAndShowFilters(filters: ArrayList<FilterViewModel>) {
        filterOptions.clear()
        filterOptions.addAll(filters)
        filterOptionsAdapter.notifyDataSetChanged()

        showFilterBottomSheet()
    }

    /**
     * The matching view gets the rounded background and the active colour; every other view has
     * its background removed with resource 0 and gets the inactive colour.
     */
    private fun setSelectedStateForViews(selectedView: AppCompatTextView) {
        for (filterView in filterViews) {
            if (filterView == selectedView) {
                selectedView.setBackgroundResource(R.drawable.background_rounded_corners_platforms_filter)
                selectedView.setTextColor(resources.getColor(R.color.colorFilterActive))
            } else {
                filterView.setBackgroundResource(0)
                filterView.setTextColor(resources.getColor(R.color.colorFilterInActive))
            }
        }
    }

    /**
     * The genre parameter carries the chosen id for any filterType, and sort types store the
     * filterType itself as sort. No request is sent here; only the apply button loads results. The
     * option sheet is dismissed after any choice.
     */
    override fun filterClicked(filterType: String, genre: Int, title: String) {
        Timber.e(filterType)

        when (filterType) {
            "rating" -> {
                sort = filterType
                filterBottomSheetBinding.textViewTitleSeeAllSort.text = title
            }

            "sort" -> {
                sort = filterType
                filterBottomSheetBinding.textViewTitleSeeAllSort.text = title
            }

            "genre" -> {
                this.genre = genre
                filterBottomSheetBinding.textViewTitleSeeAllCategory.text = title
            }

            "voteCount" -> {
                sort = filterType
                filterBottomSheetBinding.textViewTitleSeeAllSort.text = title
            }

            "country" -> {
                this.country = genre
                filterBottomSheetBinding.textViewTitleSeeAllCountry.text = title
            }

            "recency" -> {
                sort = filterType
                filterBottomSheetBinding.textViewTitleSeeAllSort.text = title
            }

            "platform" -> {
                this.platform = genre
                filterBottomSheetBinding.textViewTitleSeeAllPlatform.text = title
            }
        }

        filterSelectedBottomSheetDialog.dismiss()
    }

    /**
     * Each branch sets its own year field after the others are cleared, so only the latest choice,
     * the one the label shows, is queried: yearAfter=2010 and then yearBefore=2000 queries "before
     * 2000".
     */
    override fun produceYearEntered(produceYear: Int, filter: String) {
        this.produceYear = 0
        yearBefore = 0
        yearAfter = 0
        when (filter) {
            "year" -> {
                this.produceYear = produceYear
                filterBottomSheetBinding.textViewTitleSeeAllProduceYear.text = produceYear.toString()
            }

            "yearBefore" -> {
                this.yearBefore = produceYear
                filterBottomSheetBinding.textViewTitleSeeAllProduceYear.text = "$produceYear ve öncesi"
            }

            "yearAfter" -> {
                this.yearAfter = produceYear
                filterBottomSheetBinding.textViewTitleSeeAllProduceYear.text = "$produceYear ve sonrası"
            }
        }

        filterSelectedBottomSheetDialog.dismiss()
    }

    /**
     * The page is bumped and the listener detached before the request, so further scroll events
     * cannot ask for the same page twice. handleAPIRequest attaches it again when a full page
     * arrives.
     */
    override fun loadMoreContent() {
        ++page
        cinepediaAdapter.contentLoadMoreListener = null
        loadContent()
    }

    /**
     * yearAfter takes priority over yearBefore, and both over produceYear. For example, with
     * yearAfter=2010 only filterCinepediaYearAfter is called, with 2010 in the year slot. All
     * three calls use the id "filterCinepedia", so one handler serves them; without a year bound,
     * produceYear is sent even when it is 0.
     */
    private fun loadContent() {
        if (yearAfter != 0) {
            APIManager.instance.sendRequest(
                    this,
                    APIManager.instance.mainEndpoint.filterCinepediaYearAfter(filter, genre, country, yearAfter, platform, sort, page),
                    "filterCinepedia"
            )

            return
        }

        if (yearBefore != 0) {
            APIManager.instance.sendRequest(
                    this,
                    APIManager.instance.mainEndpoint.filterCinepediaYearBefore(filter, genre, country, yearBefore, platform, sort, page),
                    "filterCinepedia"
            )

            return
        }

        APIManager.instance.sendRequest(
                this,
                APIManager.instance.mainEndpoint.filterCinepedia(filter, genre, country, produceYear, platform, sort, page),
                "filterCinepedia"
        )
    }

    /**
     * The section header and its "see all" label open the same option sheet, so each pair shares a
     * branch.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.textViewFilter -> {
                filterBottomSheetDialog.show()
            }

            R.id.textViewFilterCategory, R.id.textViewTitleSeeAllCategory -> {
                filterSelectedBottomSheetBinding.textViewFilterTitle.text = resources.getString(R.string.txt_filter_category)
                populateAndShowFilters(categories)
            }

            R.id.textViewFilterCountry, R.id.textViewTitleSeeAllCountry -> {
                filterSelectedBottomSheetBinding.textViewFilterTitle.text = resources.getString(R.string.txt_filter_country)
                populateAndShowFilters(countries)
            }

            R.id.textViewFilterPlatform, R.id.textViewTitleSeeAllPlatform -> {
                filterSelectedBottomSheetBinding.textViewFilterTitle.text = resources.getString(R.string.txt_filter_platform)
                populateAndShowFilters(platforms)
            }

            // The produce year sheet gets the single string "year" instead of FilterViewModel
            // entries.
            R.id.textViewFilterProduceYear, R.id.textViewTitleSeeAllProduceYear -> {
                filterSelectedBottomSheetBinding.textViewFilterTitle.text = resources.getString(R.string.txt_filter_produce_year)
                filterOptions.clear()
                filterOptions.add("year")
                filterOptionsAdapter.notifyDataSetChanged()

                showFilterBottomSheet()
            }

            // Sort options are rebuilt from resources on each open, each with id 0 and its sort
            // key as filterType, so filterClicked stores that key in sort.
            R.id.textViewFilterRanking, R.id.textViewTitleSeeAllSort -> {
                filterSelectedBottomSheetBinding.textViewFilterTitle.text = resources.getString(R.string.txt_filter_ranking)
                filterOptions.clear()
                filterOptions.add(FilterViewModel(resources.getString(R.string.txt_filter_highest_sort), 0, "rating"))
                filterOptions.add(FilterViewModel(resources.getString(R.string.txt_filter_recent_added), 0, "recency"))
                filterOptions.add(FilterViewModel(resources.getString(R.string.txt_filter_highest_voted), 0, "voteCount"))
                filterOptionsAdapter.notifyDataSetChanged()

                showFilterBottomSheet()
            }

            // Only changes state and highlighting; the new value is used on the next apply.
            R.id.textViewFilterSeries -> {
                filter = "1"
                setSelectedStateForViews(filterBottomSheetBinding.textViewFilterSeries)
            }

            R.id.textViewFilterMovies -> {
                filter = "0"
                setSelectedStateForViews(filterBottomSheetBinding.textViewFilterMovies)
            }

            R.id.buttonApplyFilter -> {
                // Old rows are cleared because the filter handler appends to the list.
                if (cinepediaContents.size > 0) {
                    cinepediaContents.clear()
                    cinepediaAdapter.notifyDataSetChanged()
                }
                // Paging is attached again only when a full page of the new results arrives.
                filterApplied = true
                page = 1
                cinepediaAdapter.contentLoadMoreListener = null
                loadContent()
            }

            // Tapping the option sheet title closes it without changing any selection.
            R.id.textViewFilterTitle -> {
                filterSelectedBottomSheetDialog.dismiss()
            }
        }
    }

    /**
     * Casts data by request id without checking the type, so each id must come with the response
     * type its branch expects.
     */
    override fun handleAPIRequest(data: Any, requestId: String) {
        when (requestId) {
            "getFilters" -> {
                // Each getFilters response replaces categories, countries and platforms. These
                // lists feed the option sheets opened from onClick.
                val filter = data as Filter
                categories.clear()
                countries.clear()
                platforms.clear()

                for (genre in filter.filters.genres) {
                    categories.add(FilterViewModel(genre.name, genre.id, "genre"))
                }

                for (country in filter.filters.countries) {
                    countries.add(FilterViewModel(country.name, country.id, "country"))
                }

                for (platform in filter.filters.platforms) {
                    platforms.add(FilterViewModel(platform.name, platform.id, "platform"))
                }
            }

            "discover" -> {
                val response = data as ArrayList<Movie>
                // Appended to whatever is already listed; onPause clears the list before it sends
                // discover again.
                cinepediaContents.addAll(response)
                cinepediaAdapter.notifyDataSetChanged()
            }

            "filterCinepedia" -> {
                // The filter sheet is closed even when no results come back; the dialog's close
                // button opens it again.
                filterBottomSheetDialog.dismiss()
                val response = data as ArrayList<*>
                // Also reached when a later page comes back empty. The listener stays detached, so
                // paging ends there, while earlier rows remain.
                if (response.isEmpty()) {
                    AlertDialog.Builder(requireContext())
                            .setTitle(resources.getString(R.string.app_name))
                            .setMessage(resources.getString(R.string.txt_message_no_result_found))
                            .setPositiveButton(resources.getString(R.string.txt_title_close)) { _, _ -> filterBottomSheetDialog.show() }
                            .show()
                } else {
                    cinepediaContents.addAll(data as ArrayList<Movie>)
                    cinepediaAdapter.notifyDataSetChanged()
                    // A page of fewer than 20 items is taken as the last one. With 20 items the
                    // listener is attached and scrolling can ask for the next page; with 13 it
                    // stays detached.
                    if (response.size >= 20) {
                        cinepediaAdapter.contentLoadMoreListener = this
                    }
                }
            }
        }
    }

    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        // Failures are only logged. After a failed filter request the listener stays null, so no
        // more pages are asked for until a later filter load returns a full page.
        Timber.e(error.localizedMessage.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding must not be read after this point.
        _binding = null
    }
}
