/*
 * Shows the available seance dates and returns the tapped one to the activity that started the
 * host. Each row displays the date's value. A tap puts value under "date" and text under
 * "dateFormatted" in the result intent, sets RESULT_OK and finishes the activity.
 */
package com.briridex.sinemalar.pages.seances.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutItemAvailableDateBinding
import com.briridex.sinemalar.models.SeanceAvailableDate

/**
 * The list is held by reference, so items the activity adds appear after notifyDataSetChanged.
 */
class SeancesAvailableDatesAdapter(private var availableDates: ArrayList<SeanceAvailableDate>, private var activity : Activity) : RecyclerView.Adapter<SeancesAvailableDatesAdapter.AvailableDatesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailableDatesViewHolder {
        val binding = LayoutItemAvailableDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AvailableDatesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AvailableDatesViewHolder, position: Int) {
        val availableDate = availableDates[position]
        holder.bind(availableDate)
        holder.itemView.setOnClickListener {
            val intent = Intent()
            intent.putExtra("date", availableDate.value)
            intent.putExtra("dateFormatted", availableDate.text)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    override fun getItemCount(): Int {
        return availableDates.size
    }

    inner class AvailableDatesViewHolder(private val binding: LayoutItemAvailableDateBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(availableDate: SeanceAvailableDate) {
            // The row displays value, not the text field that is sent back as dateFormatted.
            binding.textViewAvailableDate.text = availableDate.value
        }
    }
}
