/*
 * Holds shared app data: a list of cities, parsers that turn Gson-decoded lists into ListModel
 * objects, and the user's chosen city in shared preferences. setApplication must run before any
 * city method, because they all read the lateinit sharedPreferencesStorage and would otherwise
 * throw UninitializedPropertyAccessException. The parse functions are pure conversions. Each
 * builds one ListItemModel per input element with the given type and user id. They differ only in
 * which ListItemModel parser they call, and parseLists also stamps a list id.
 */
package com.briridex.sinemalar.managers

import android.content.Context
import com.google.gson.internal.LinkedTreeMap
import com.briridex.sinemalar.models.City
import com.briridex.sinemalar.models.ListItemModel
import com.briridex.sinemalar.models.ListModel
import com.briridex.sinemalar.utils.helpers.SharedPreferencesStorage

class DataManager private constructor() {

    companion object {
        val instance: DataManager by lazy { Holder.instance }
        @JvmName("obtainInstance") fun getInstance() = instance
        /**
         * Mutable list kept in the companion, so every caller reads and changes the same instance.
         */
        var cities             = ArrayList<City>()
        @JvmName("obtainCities") fun getCities() = cities

        /**
         * Empty input yields an empty ListModel; an element that is not a LinkedTreeMap throws
         * ClassCastException and aborts the whole parse.
         */
        fun parseWatchList(result : ArrayList<Any>, listItemType : ListItemModel.ListItemType, userId : Int) : ListModel {

            val listModel  = ListModel()
            for (obj in result)
            {
                val item        = obj as LinkedTreeMap<String, Any>
                val resultModel = ListItemModel(listItemType)
                resultModel.parseWatchlist(item)
                resultModel.userId = userId
                listModel.items.add(resultModel)
            }

            return listModel
        }

        fun parseFavorites(result : ArrayList<Any>, listItemType : ListItemModel.ListItemType, userId : Int) : ListModel {

            val listModel  = ListModel()

            for (obj in result)
            {
                val item        = obj as LinkedTreeMap<String, Any>
                val resultModel = ListItemModel(listItemType)
                resultModel.parseFavorite(item)
                resultModel.userId = userId
                listModel.items.add(resultModel)
            }

            return listModel
        }

        /**
         * Same as the other parsers, but every item also receives listId.
         */
        fun parseLists(result : ArrayList<Any>,  listItemType : ListItemModel.ListItemType, userId : Int, listId : Int) : ListModel {
            val listModel  = ListModel()

            for (obj in result)
            {
                val item        = obj as LinkedTreeMap<String, Any>
                val resultModel = ListItemModel(listItemType)
                resultModel.parseList(item)
                resultModel.listId = listId
                listModel.items.add(resultModel)
                resultModel.userId = userId
            }

            return listModel
        }

        /**
         * Truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
         */
        fun doubleToInt(double: Double) = double.toInt()
        fun updateCity(city: City) {
            instance.sharedPreferencesStorage.save("userCityCode", city.id)
            instance.sharedPreferencesStorage.save("userCityName", city.name)
        }

        /**
         * Builds a City from stored values, falling back to the defaults given here when nothing
         * was saved.
         */
        fun getStoredCity() : City {
            val city = City()
            city.name = instance.sharedPreferencesStorage.getString("userCityName", "")
            city.id   = instance.sharedPreferencesStorage.getInt("userCityCode", 0)
            return city
        }

        /**
         * A separate flag rather than a check on the stored city fields, so callers can tell
         * whether a choice was ever made.
         */
        fun setPreferredCityExists() {
            instance.sharedPreferencesStorage.save("sinemalar.user.set.city", true)
        }

        fun isPreferredCityExists() : Boolean {
            return instance.sharedPreferencesStorage.getBoolean("sinemalar.user.set.city",false)
        }
    }
    private object Holder { val instance = DataManager() }

    lateinit var sharedPreferencesStorage: SharedPreferencesStorage
    fun setApplication(context : Context) {
        sharedPreferencesStorage = SharedPreferencesStorage.with(context, "sinemalar", Context.MODE_PRIVATE)!!
    }
}
