/*
 * Shows one movie's showtimes, grouped by theatre, for a city or the device location on one date,
 * with header chips that narrow the list by format, screen type and language. onCreate and
 * onResume pick either the location or a stored city and send a seances request. The date and city
 * pickers come back through onActivityResult and send the same request again. handleAPIRequest
 * stores the theatres, and handleSeances rebuilds the option lists, the header and the main list.
 * Each chip click changes one filter string, and filterObjects then builds a narrowed copy of the
 * theatres into the adapter's objects list.
 */
package com.briridex.sinemalar.pages.seances

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.briridex.sinemalar.Constant
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.activities.VerticalListCityActivity
import com.briridex.sinemalar.databinding.ActivitySeancesBinding
import com.briridex.sinemalar.holders.ViewHolderInterfaces.DubbingTypeClickListener
import com.briridex.sinemalar.holders.ViewHolderInterfaces.TabClickListener
import com.briridex.sinemalar.holders.ViewHolderInterfaces.TheaterScreenTypeClickListener
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.UserLocationManager
import com.briridex.sinemalar.models.City
import com.briridex.sinemalar.models.Seances
import com.briridex.sinemalar.models.Theatre
import com.briridex.sinemalar.models.ViewModels.DubbingTypeViewModel
import com.briridex.sinemalar.models.ViewModels.ScreeningTypeViewModel
import com.briridex.sinemalar.models.ViewModels.SeancesTitleViewModel
import com.briridex.sinemalar.models.ViewModels.TheaterScreenTypeViewModel
import com.briridex.sinemalar.models.interfaces.BuyTicketClickListener
import com.briridex.sinemalar.models.interfaces.SeancesScreeningTypeTabClickListener
import com.briridex.sinemalar.pages.seances.adapters.SeancesAdapter
import com.briridex.sinemalar.pages.seances.adapters.SeancesHeaderAdapter
import com.briridex.sinemalar.utils.HelperUtil
import java.util.Calendar
import java.util.Locale

/**
 * The activity is its own listener for API results, header chip clicks, ticket clicks and location
 * changes, so the callbacks it hands to adapters and managers all land back on this instance.
 */
class SeancesActivity : BaseActivity(), TabClickListener, APIInterface, SeancesScreeningTypeTabClickListener, DubbingTypeClickListener, TheaterScreenTypeClickListener, BuyTicketClickListener, UserLocationManager.UserLocationManagerListener {
    private lateinit var binding: ActivitySeancesBinding

    /**
     * Assigned only in initializeHeader, which runs only after a non-empty response, so it stays
     * uninitialized until then.
     */
    private lateinit var customizeSeancesAdapter: SeancesHeaderAdapter
    /**
     * Created in onCreate before any request goes out, because updateUI and updateUIWithFilter
     * write into its objects and filteredObjects lists.
     */
    lateinit var seancesAdapter: SeancesAdapter

    /**
     * Movie id sent with both requests; a missing intent extra yields 0, not this initial -1.
     */
    private var id: Int = -1
    private var movieName: String = String()

    /**
     * Last unfiltered response. filterObjects always starts from it, so each new chip choice
     * narrows the full list, not the previous result.
     */
    private var theatres = ArrayList<Theatre>()
    /**
     * Distinct values from the response in first-seen order. initializeHeader shows each after a
     * leading all-seances chip.
     */
    private var screeningTypes = ArrayList<String>()
    private var theaterScreenTypes = ArrayList<String>()
    private var dubbingTypes = ArrayList<String>()

    /**
     * The string "Tümü" is the pass-all value: filterObjects skips a condition whose filter holds
     * it, and handleSeances resets all three filters to it on every non-empty response.
     */
    private var screeningFilter = "Tümü"
    private var screeningTypeFilter = "Tümü"
    private var dubbingFilter = "Tümü"

    /**
     * Request date in yyyy-MM-dd form. It starts at today's device date and is replaced by the
     * date picker's "date" extra; both request paths send it.
     */
    private var date = HelperUtil.getDateFormatted("yyyy-MM-dd", Locale("tr"), Calendar.getInstance().time)

    private var  filteredTheatresWithSeances: ArrayList<Theatre> = ArrayList()

    private var adCategoryGroup = arrayListOf("sinemalar_android_seanslar")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySeancesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Analytics
        this.analyticsCategory = "seances"
        FirebaseAnalyticsManager.getInstance().logScreen(this, "seances")

        // The loading view stays up until updateUI, the empty branch of handleSeances or
        // apiRequestFailed hides it.
        showLoadingView(binding.relativeLayoutSeancesRoot)

        id = intent.getIntExtra("movieId", 0)
        // On a missing extra, toString() on null gives the text "null" rather than throwing.
        movieName = intent.getStringExtra("movieName").toString()

        binding.seancesMovieName.text = movieName

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        seancesAdapter = SeancesAdapter(this, this)

        binding.seancesRecyclerView.layoutManager = layoutManager
        binding.seancesRecyclerView.adapter = seancesAdapter

        // Shows the stored city name right away; handleSeances later overwrites it with the city
        // of the returned theatres.
        val cityName = DataManager.getInstance().sharedPreferencesStorage.getString("userCityName", "")
        binding.textViewCity.text = cityName
        binding.textViewCity.setOnClickListener {
            citySelectionClicked()
        }

        binding.textViewSeanceDate.setOnClickListener {
            // The chosen date returns in onActivityResult under this same request code.
            startActivityForResult(Intent(this, SeanceDateListActivity::class.java), Constant.ACTIVITY_RESULT_DATE);
        }

        binding.arrowBack.setOnClickListener {
            backPressed()
        }

        // The label shows today in a long Turkish form while date holds the same day in API form;
        // onActivityResult changes both together.
        binding.textViewSeanceDate.text = HelperUtil.getDateFormatted("dd MMMM yyyy", Locale("tr"), Calendar.getInstance().time)

        // onResume registers again, so the listener is set each time the screen comes to the
        // foreground.
        UserLocationManager.getInstance().setListener(this)
    }

    override fun onResume() {
        super.onResume()

        // Listen for location updates while this view is visible.
        UserLocationManager.getInstance().setListener(this)

        val currentCity = DataManager.getStoredCity()

        // If the user has allowed location access AND the app has gotten a location by now...
        if (UserLocationManager.getInstance().locationPermissionGranted && UserLocationManager.getInstance().location != null) {
            // Update the location.
            UserLocationManager.getInstance().updateLocation(this)
            return
        }
        // The user did not allow access to their location; or, we have not gotten their location yet. Resort to a stored or default city.

        // If a city is stored (and its name is not empty), use that city.
        if (currentCity.name != "") {
            changeCity(currentCity)
            return
        }
        // Otherwise, if the stored city is empty...
        if (currentCity.name == "") {
            if (DataManager.isPreferredCityExists()) {
                // Use our preferredCity.
                changeCity(currentCity)
                return
            }
            // Use our default city.
            changeCity(Constant.defaultCity)
            return
        }
        // Otherwise, prompt the user to select a city.
        binding.textViewCity.text = resources.getString(R.string.txt_select_city)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the location request code is passed on; every code still reaches the superclass.
        if (requestCode == UserLocationManager.LOCATION_PERMISSIONS_REQUEST_CODE) {
            UserLocationManager.getInstance().handlePermissionResult()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The picker returns a display string for the label and an API-format date; a null date
        // keeps the previous one.
        if (requestCode == Constant.ACTIVITY_RESULT_DATE && resultCode == RESULT_OK) {
            data?.let {
                val dateFormatted = data.getStringExtra("dateFormatted")
                val apiDate = data.getStringExtra("date")

                binding.textViewSeanceDate.text = dateFormatted
                apiDate?.let { date = apiDate }

                // Sends the request again for the stored city even when the last load came from
                // location; changeCity reads the updated date field.
                changeCity(DataManager.getStoredCity())
            }
        } else if (requestCode == 254) {
            if (resultCode == RESULT_OK && data != null) {
                val cityName = data.getStringExtra("selectedCity")
                binding.textViewCity.text = cityName
                // The returned name only sets the label; the request takes its city id from
                // DataManager.getStoredCity().
                changeCity(DataManager.getStoredCity())
            }
        }
    }

    override fun changeCityByLocation(location: UserLocationManager.Location) {
        // Both request paths report to handleAPIRequest, which ignores the request id, so either
        // result is treated as a theatre list.
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getMovieSeancesByLocation(
            id, location.latitude, location.longitude, date), "getMovieSeancesByLocation")
    }

    override fun changeCity(city: City) {
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getMovieSeances(id, city.id, date), "getMovieSeancesByCityCode")
    }

    override fun buyTicketClicked(ticketUrl: String) {
        FirebaseAnalyticsManager.getInstance().logSelectContent("seances", "buy_ticket")
        val webpage: Uri = Uri.parse(ticketUrl)
        val intent: Intent = Intent(Intent.ACTION_VIEW, webpage)

        // Tries the Chrome package first. If no activity matches, startActivity throws
        // ActivityNotFoundException, and the intent is sent again without a package so any browser
        // can open it.
        intent.setPackage("com.android.chrome")
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            intent.setPackage(null)
            startActivity(intent)
        }
    }

    override fun screeningTypeClicked(type: String?, position: Int) {
        // Stored unconverted, because filterObjects compares it directly with seance.d3d.
        screeningFilter = type!!
        filterObjects()
    }

    override fun handleAPIRequest(data: Any, requestId: String) {
        // Unchecked cast: the response of either request is taken as a list of theatres.
        theatres = data as ArrayList<Theatre>
        handleSeances()
    }

    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        // Failed requests only remove the loading view.
        hideLoadingView(binding.relativeLayoutSeancesRoot)
    }

    override fun onTabClicked(position: Int, title: String) {

    }

    override fun onTheaterScreenTypeClicked(type: String?, position: Int) {
        // Stores the API code, for example "IM" for an IMAX tap. filterObjects passes it through
        // getD3DType again, which returns such codes unchanged.
        screeningTypeFilter = getD3DType(type!!)
        filterObjects()
    }

    override fun onDubbingTypeClicked(type: String?, position: Int) {
        // Stores the API language code, for example "TR" for a Dublaj tap. getLanguageType returns
        // it unchanged when filterObjects maps it again.
        dubbingFilter = getLanguageType(type!!)
        filterObjects()
    }

    private fun citySelectionClicked() {
        startActivityForResult(Intent(this, VerticalListCityActivity::class.java), 254)
    }

    private fun filterObjects() {
        // A fresh list on each call, so the adapter gets new Theatre copies and the originals in
        // theatres keep their full seance lists.
        filteredTheatresWithSeances = ArrayList()
        for (theatre in theatres) {
            var filteredSeancesForTheatre = ArrayList<Seances>()
            // A seance is kept only if all three conditions hold. Example: with screeningFilter
            // "Tümü", screeningTypeFilter "IM" and dubbingFilter "TR", only seances with d3dType
            // "IM" and language "TR" are kept, whatever their d3d. A theatre whose seances is null
            // throws here.
            for (seance in theatre.seances!!) {
                if ((seance.d3d == screeningFilter || screeningFilter == "Tümü") &&
                    (seance.d3dType == getD3DType(screeningTypeFilter) || screeningTypeFilter == "Tümü") &&
                    (seance.language == getLanguageType(dubbingFilter) || dubbingFilter == "Tümü")) {

                    filteredSeancesForTheatre.add(seance)
                }
            }
            // Theatres with no matching seance are dropped. A copy carries only id, name, address,
            // phone and the matching seances; other Theatre fields keep their defaults.
            if (filteredSeancesForTheatre.isNotEmpty()) {
                var filteredTheatre = Theatre()
                filteredTheatre.id = theatre.id
                filteredTheatre.name = theatre.name
                if (theatre.address != null) {
                    filteredTheatre.address = theatre.address
                }
                filteredTheatre.phone = theatre.phone
                filteredTheatre.seances = filteredSeancesForTheatre

                filteredTheatresWithSeances.add(filteredTheatre)
            }
        }

        updateUIWithFilter()
    }

    /**
     * Maps screen-type labels to the codes in seance.d3dType. Any other text, including an already
     * mapped code, is returned as is.
     */
    private fun getD3DType(filter: String): String {
        if (filter == "IMAX") return "IM"
        if (filter == "Standart") return "standard"
        return filter
    }

    /**
     * Maps language labels to the codes in seance.language. Unknown text passes through, so "OV",
     * "o" and "TR" map to themselves.
     */
    private fun getLanguageType(filter: String): String {
        if (filter == "Orijinal, Altyazısız") return "OV"
        if (filter == "Altyazılı") return "o"
        if (filter == "Dublaj") return "TR"
        return filter
    }
    /*
    * HELPER FUNCTIONS
    */

    private fun updateUI() {
        // Shows the full unfiltered result after a non-empty response and removes the no-seances
        // message left from an earlier empty one.
        hideLoadingView(binding.relativeLayoutSeancesRoot)

        if (binding.textViewNoSeances.visibility == View.VISIBLE) binding.textViewNoSeances.visibility = View.GONE

        // updateUI writes the full list into filteredObjects, while updateUIWithFilter writes into
        // objects. Both lists are cleared here only when objects is non-empty.
        if (seancesAdapter.objects.isNotEmpty()) {
            seancesAdapter.filteredObjects.clear()
            seancesAdapter.objects.clear()
        }

        if (theatres.isNotEmpty()) {
            seancesAdapter.filteredObjects.addAll(theatres)
        }

        seancesAdapter.notifyDataSetChanged()
    }

    private fun updateUIWithFilter() {
        if (seancesAdapter.objects.isNotEmpty()) {
            seancesAdapter.objects.clear()
        }

        if (filteredTheatresWithSeances.isNotEmpty()) {
            seancesAdapter.objects.addAll(filteredTheatresWithSeances)
        } else {
           // The marker string takes the place of theatres when nothing matches, so objects is
           // never empty after a filter.
           seancesAdapter.objects.add("emptyFiltering")
        }

        seancesAdapter.notifyDataSetChanged()
    }

    /**
     * Builds a flat item list for the header: for each non-empty option list, a title view model
     * followed by one list of chip view models that starts with the all-seances label. Example:
     * screeningTypes [2D, 3D] with the other two lists empty gives two items, a title and a
     * three-chip list.
     */
    private fun initializeHeader() {
        var customizeSeancesItems = ArrayList<Any>()

        if (screeningTypes.isNotEmpty()) {
            customizeSeancesItems.add(SeancesTitleViewModel(resources.getString(R.string.txt_title_screening)))

            val listViewModel = ArrayList<ScreeningTypeViewModel>()
            listViewModel.add(ScreeningTypeViewModel(resources.getString(R.string.txt_title_all_seances)))
            for (screeningType in screeningTypes) {
                listViewModel.add(ScreeningTypeViewModel(screeningType))
            }
            customizeSeancesItems.add(listViewModel)
        }

        if (theaterScreenTypes.isNotEmpty()) {
            customizeSeancesItems.add(SeancesTitleViewModel(resources.getString(R.string.txt_title_theater_screen_type)))

            val listViewModel = ArrayList<TheaterScreenTypeViewModel>()
            listViewModel.add(TheaterScreenTypeViewModel(resources.getString(R.string.txt_title_all_seances)))
            for (theaterScreenType in theaterScreenTypes) {
                listViewModel.add(TheaterScreenTypeViewModel(theaterScreenType))
            }
            customizeSeancesItems.add(listViewModel)
        }

        if (dubbingTypes.isNotEmpty()) {
            customizeSeancesItems.add(SeancesTitleViewModel(resources.getString(R.string.dubbing)))

            val listViewModel = ArrayList<DubbingTypeViewModel>()
            listViewModel.add(DubbingTypeViewModel(resources.getString(R.string.txt_title_all_seances)))
            for (dubbingType in dubbingTypes) {
                listViewModel.add(DubbingTypeViewModel(dubbingType))
            }
            customizeSeancesItems.add(listViewModel)
        }

        customizeSeancesAdapter = SeancesHeaderAdapter(customizeSeancesItems, this@SeancesActivity, this, this, this@SeancesActivity)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.customizeTheatersRecyclerView.layoutManager = layoutManager
        binding.customizeTheatersRecyclerView.adapter = customizeSeancesAdapter
    }

    private fun handleSeances() {
        // An empty response hides the list and shows a message with the movie name and the stored
        // city name, or the default city's name when none is stored.
        if (theatres.isEmpty()) {
            // Remove progressbar
            hideLoadingView(binding.relativeLayoutSeancesRoot)
            binding.seancesRecyclerView.visibility = View.GONE

            // Update the city text
            val cityName = if (DataManager.getInstance().sharedPreferencesStorage.getString("userCityName", "") != "") DataManager.getInstance().sharedPreferencesStorage.getString("userCityName", "") else Constant.defaultCity.name
            binding.textViewCity.text = cityName

            // Change warning texts
            binding.textViewNoSeances.visibility = View.VISIBLE
            binding.textViewNoSeances.text = "$movieName filmi $cityName şehrindeki sinema salonlarında gösterimde değildir."
        } else {
            // Show the seances
            binding.seancesRecyclerView.visibility = View.VISIBLE

            // Update city id
            for (item in DataManager.getCities()) {
                if (item.name == theatres[0].city) {
                    val city = City()
                    city.id = item.id
                    city.name = item.name
                    DataManager.updateCity(item)
                    break
                }
            }

            // Update the city text
            binding.textViewCity.text = theatres[0].city

            // Initialize the filters
            screeningFilter = "Tümü"
            screeningTypeFilter = "Tümü"
            dubbingFilter = "Tümü"
            screeningTypes = ArrayList()
            theaterScreenTypes = ArrayList()
            dubbingTypes = ArrayList()

            // Register filters
            for (theatre in theatres) {
                for (seance in theatre.seances!!) {
                    // d3d is added without a null check, and d3d!! throws if a seance has none;
                    // d3dType and language are skipped when null.
                    if (!screeningTypes.contains(seance.d3d)) {
                        screeningTypes.add(seance.d3d!!)
                    }
                    if (seance.d3dType != null  && !theaterScreenTypes.contains(seance.d3dType)) {
                        theaterScreenTypes.add(seance.d3dType!!)
                    }
                    if (seance.language != null && !dubbingTypes.contains(seance.language)) {
                        dubbingTypes.add(seance.language!!)
                    }
                }
            }

            // initializeHeader reads the option lists just filled; updateUI then fills the main
            // list and hides the loading view.
            initializeHeader()
            updateUI()
        }

        // The filter bar is hidden when exactly one theatre came back; an empty response leaves it
        // visible.
        if (theatres.size == 1) {
            binding.llSeancesFeatures.visibility = View.GONE
        } else {
            binding.llSeancesFeatures.visibility = View.VISIBLE
        }

    }

}
