/*
 * Lists the dates that have seances and lets the user pick one. onCreate hands the availableDates
 * list to the adapter and then requests the dates. handleAPIRequest appends the response to that
 * same list and refreshes the view. The adapter then returns the chosen date to the caller as the
 * activity result.
 */
package com.briridex.sinemalar.pages.seances

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.databinding.ActivitySeanceDateListBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.models.SeanceAvailableDate
import com.briridex.sinemalar.pages.seances.adapters.SeancesAvailableDatesAdapter

class SeanceDateListActivity : BaseActivity(), APIInterface {
    private lateinit var binding: ActivitySeanceDateListBinding

    /**
     * The adapter holds this same instance, so whatever is added here is what the list shows.
     */
    private var availableDates: ArrayList<SeanceAvailableDate> = ArrayList()
    private lateinit var availableDatesAdapter: SeancesAvailableDatesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeanceDateListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        availableDatesAdapter = SeancesAvailableDatesAdapter(availableDates, this)
        binding.recyclerViewSeancesDates.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewSeancesDates.adapter = availableDatesAdapter
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.getAvailableDatesForSeances())
    }

    override fun handleAPIRequest(data: Any, requestId: String) {
        // Appends without clearing, and treats any requestId as the dates response.
        availableDates.addAll(data as ArrayList<SeanceAvailableDate>)
        availableDatesAdapter.notifyDataSetChanged()
    }

    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        // A failure only shows a toast, and the list stays as it was.
        Toast.makeText(this, R.string.txt_error_message, Toast.LENGTH_LONG).show()
    }
}
