/*
 * Shows cities to pick from and turns a tap into a choice. The tap logs an analytics event, saves
 * the city as the preferred one through DataManager, and finishes the host activity with RESULT_OK
 * and the city name.
 */
package com.briridex.sinemalar.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.holders.CityCardHolder
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.models.City
import com.briridex.sinemalar.pages.seances.SeancesActivity

class VerticalListCityAdapter(
    private val objects: ArrayList<City>,
    private val activity: Activity
) : RecyclerView.Adapter<CityCardHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityCardHolder {
        return CityCardHolder(LayoutInflater.from(activity).inflate(R.layout.item_city, parent, false))
    }

    override fun onBindViewHolder(holder: CityCardHolder, position: Int) {
        val city: City = objects[holder.adapterPosition]
        holder.bind(city)
        holder.itemView.setOnClickListener {
            // Saves a new City that carries only the tapped city's name and id, not the list's own
            // instance.
            val selectedCity = City()
            selectedCity.name = city.name
            selectedCity.id = city.id
            // The analytics screen label depends on the host: SeancesActivity logs "seances", and
            // any other activity logs "theaters". For example, city id 34 picked from
            // SeancesActivity logs "select_city_34".
            if (activity is SeancesActivity) {
                FirebaseAnalyticsManager.getInstance().logSelectContent("seances", "select_city_${selectedCity.id}")
            } else {
                FirebaseAnalyticsManager.getInstance().logSelectContent("theaters", "select_city_${selectedCity.id}")
            }

            DataManager.updateCity(selectedCity)
            DataManager.setPreferredCityExists()

            val intent = Intent()
            intent.putExtra("selectedCity", selectedCity.name)
            // The result must be set before finish() so that the calling activity receives the
            // "selectedCity" extra.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

}
