/*
 * Shows the theatres for the user's city or current position. Each resume registers the fragment
 * with the location manager and picks a source: location, stored city or a fresh location lookup.
 * The location manager then calls changeCityByLocation or changeCity. Both send an API request
 * tagged with a request id. handleAPIRequest and apiRequestFailed use that id to choose which
 * empty panel to show. updateUI then fills the adapter and stores the city of the first theatre
 * returned. The binding is inflated in onCreateView, and every later callback depends on it.
 */
package com.briridex.sinemalar.pages.theaters

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.briridex.sinemalar.Constant
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.activities.VerticalListCityActivity
import com.briridex.sinemalar.databinding.FragmentLocationBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.UserLocationManager
import com.briridex.sinemalar.models.City
import com.briridex.sinemalar.models.Theatre
import com.briridex.sinemalar.models.TheatreResponse
import com.briridex.sinemalar.pages.search.SearchActivity

class TheatreFragment : Fragment(),
    UserLocationManager.UserLocationManagerListener, APIInterface {

    private lateinit var binding: FragmentLocationBinding
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: TheatreAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as InitialActivity).showLoadingView(binding.relativeLayoutLocationRoot)
        binding.textViewLocationHeaderCity.setOnClickListener { citySelectionClicked() }

        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // A new adapter is made each time the view is created. updateUI replaces its objects list
        // on each non-empty response.
        adapter = TheatreAdapter(requireActivity())

        binding.recyclerViewLocation.layoutManager = linearLayoutManager
        binding.recyclerViewLocation.adapter = adapter
        binding.imageViewSearch.setOnClickListener {
            val intent = Intent(activity, SearchActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is set again on every resume, so callbacks from the location manager reach
        // this fragment instance.
        UserLocationManager.getInstance().setListener(this)
        val city = DataManager.getStoredCity()
        // A granted permission with a known location wins. After that comes the stored city. With
        // neither a stored nor a preferred city, the location manager asks for the position (its
        // dialogs fall back to the default city).
        if (UserLocationManager.getInstance()
                .locationPermissionGranted && UserLocationManager.getInstance().location != null
        ) {
            UserLocationManager.getInstance().updateLocation(requireActivity())
        } else if (city.name != "") {
            changeCity(city)
        } else if (city.name == "") {
            // If the preferred-city flag is set while the stored name is blank, the stored city is
            // still requested as it is.
            if (DataManager.isPreferredCityExists()) {
                changeCity(city)
            } else {
                UserLocationManager.getInstance().updateLocation(requireActivity())
            }
        } else {
            binding.textViewLocationHeaderCity.text = resources.getString(R.string.txt_select_city)
        }
        FirebaseAnalyticsManager.getInstance().logScreen(requireActivity(), "theaters")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the location permission code goes to the location manager. Every other code goes
        // straight to super.
        if (requestCode == UserLocationManager.LOCATION_PERMISSIONS_REQUEST_CODE) {
            UserLocationManager.getInstance().handlePermissionResult()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun updateUI(theaters: ArrayList<Theatre>) {
        // An empty list returns here, so the old rows stay. The caller has
        // already chosen which empty panel to show.
        (activity as InitialActivity?)?.hideLoadingView(binding.relativeLayoutLocationRoot)
        if (theaters.size == 0) {
            return
        }
        // There are rows to show, so both empty panels are hidden.
        binding.relativeLayoutEmptyTheaters.visibility = View.GONE
        binding.relativeLayoutNoSeances.visibility = View.GONE
        binding.recyclerViewLocation.visibility = View.VISIBLE
        // The previous rows are dropped before the new theatres are added.
        adapter.objects.clear()
        adapter.objects = ArrayList()
        var index = 0
        for (theatre in theaters) {
            // The first theatre's city labels the header. If no preferred city is set yet, the
            // stored city is written back through updateCity.
            if (index == 0) {
                binding.textViewLocationHeaderCity.text = theatre.city
                if (!DataManager.isPreferredCityExists()) {
                    val city = DataManager.getStoredCity()
                    DataManager.updateCity(city)
                }
            }
            // Each theatre's contentId is set to its id before it goes into the adapter.
            theatre.contentId = theatre.id
            adapter.objects.add(theatre)
            index++
        }

        // The city of the first theatre is kept under "userCityName" whatever the request source
        // was.
        DataManager.getInstance().sharedPreferencesStorage.save("userCityName", theaters[0].city)

        // Known cities are matched to the first theatre's city by exact name. For example, a first
        // theatre in "Ankara" selects the City named "Ankara" and marks a preferred city as
        // existing. If no name matches, neither the current city nor the flag changes.
        for (city in DataManager.getCities()) {
            if (city.name != theaters[0].city) {
                continue
            }
            DataManager.updateCity(city)
            DataManager.setPreferredCityExists()
            break
        }

        // A full refresh is used because the whole list was replaced.
        adapter.notifyDataSetChanged()
    }

    private fun citySelectionClicked() {
        val intent = Intent(activity, VerticalListCityActivity::class.java)
        startActivity(intent)
    }

    /**
     * The request id string is how handleAPIRequest and apiRequestFailed route this response to
     * the location branch.
     */
    override fun changeCityByLocation(location: UserLocationManager.Location) {
        APIManager.getInstance().sendRequest(
            this,
            APIManager.getInstance().mainEndpoint
                .getTheatersByLocation(location.latitude, location.longitude),
            "getTheatersByLocation"
        )
    }

    override fun changeCity(city: City) {
        // The header shows the chosen city right away. A non-empty response later overwrites it
        // with the first theatre's city.
        binding.textViewLocationHeaderCity.text = city.name
        APIManager.getInstance().sendRequest(
            this,
            APIManager.getInstance().mainEndpoint.getTheatersByCity(city.id),
            "getTheatersByCity"
        )
    }

    override fun handleAPIRequest(data: Any, requestId: String) {
        // An empty location result shows the empty-theatres panel. A non-empty one saves
        // "userCityName", as updateUI has just done.
        if (requestId == "getTheatersByLocation") {
            val response = data as TheatreResponse
            if (response.theaters.size == 0) {
                binding.relativeLayoutEmptyTheaters.visibility = View.VISIBLE
            }
            updateUI(response.theaters)
            if (response.theaters.size != 0) {
                DataManager.getInstance().sharedPreferencesStorage.save(
                    "userCityName",
                    response.theaters.get(0).city
                )
            }
        } else if (requestId == "getTheatersByCity") {
            val response = data as TheatreResponse
            // An empty city result hides the list and the empty-theatres panel and shows the
            // no-seances panel. updateUI then only hides the loader.
            if (response.theaters.size == 0) {
                binding.relativeLayoutEmptyTheaters.visibility = View.GONE
                binding.recyclerViewLocation.visibility = View.GONE
                binding.relativeLayoutNoSeances.visibility = View.VISIBLE
            }
            updateUI(response.theaters)
        }
    }

    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        (activity as InitialActivity?)?.hideLoadingView(binding.relativeLayoutLocationRoot)
        if (binding.relativeLayoutEmptyTheaters != null) {
            // A failure shows the same panels as an empty result for the same request id.
            if (requestId == "getTheatersByLocation") {
                binding.relativeLayoutEmptyTheaters.visibility = View.VISIBLE
            } else if (requestId == "getTheatersByCity") {
                binding.relativeLayoutEmptyTheaters.visibility = View.GONE
                binding.recyclerViewLocation.visibility = View.GONE
                binding.relativeLayoutNoSeances.visibility = View.VISIBLE
            }
        }
    }
}
