/*
 * Shows the cities held by DataManager as a vertical scrolling list with a back arrow in the
 * action bar. onCreate logs the screen to analytics, copies the cities into this activity's own
 * list, gives that list to VerticalListCityAdapter and attaches the adapter to the RecyclerView.
 * The home arrow closes the activity.
 */
package com.briridex.sinemalar.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.briridex.sinemalar.R
import com.briridex.sinemalar.adapters.VerticalListCityAdapter
import com.briridex.sinemalar.databinding.ActivityVerticalListBinding
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.models.City

class VerticalListCityActivity : BaseActivity() {

    private lateinit var binding : ActivityVerticalListBinding
    /**
     * Filled once in onCreate with a copy of DataManager.cities, and the adapter gets this list,
     * so adding to or removing from DataManager's collection later does not change the rows.
     */
    private val cities = ArrayList<City>()
    lateinit var adapter : VerticalListCityAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerticalListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseAnalyticsManager.instance.logScreen(this, "cities")

        val cities = DataManager.cities
        for (i in cities)
        {
            this.cities.add(i)
        }

        adapter = VerticalListCityAdapter(this.cities,this)
        supportActionBar!!.title =  getString(R.string.txt_title_cities);
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        val layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        binding.recyclerViewVerticalList.layoutManager = layoutManager
        binding.recyclerViewVerticalList.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishing returns to the previous screen, and the call still falls through to the
            // superclass.
            android.R.id.home -> this.finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
