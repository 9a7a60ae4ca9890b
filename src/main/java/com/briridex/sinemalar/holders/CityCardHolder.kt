/*
 * Recycler row holder that shows a single city's name, looked up once from the row view.
 */
package com.briridex.sinemalar.holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.R
import com.briridex.sinemalar.models.City

class CityCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

     /**
      * The row layout must contain this id, because the non-null type makes a missing view throw
      * at construction.
      */
     val textViewVerticalListCity: TextView = itemView.findViewById(R.id.textViewVerticalListCity)

     fun bind(city: City) {
          textViewVerticalListCity.text = city.name
     }
     }
