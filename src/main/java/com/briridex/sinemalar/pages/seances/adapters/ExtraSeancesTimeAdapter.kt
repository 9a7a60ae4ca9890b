/*
 * Supplies seance time rows to a list-based view through BaseAdapter. Each row shows the time,
 * styling for an upcoming or past seance, and a buy-ticket button when a checkout link exists.
 * Callers fill seanceTimes directly. getView reuses recycled rows through the binding stored in
 * the view tag, and tapping buy ticket hands the link to the BuyTicketClickListener.
 */
package com.briridex.sinemalar.pages.seances.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemTheatreMovieSeanceBinding
import com.briridex.sinemalar.models.Seances
import com.briridex.sinemalar.models.interfaces.BuyTicketClickListener

class ExtraSeancesTimeAdapter(private val activity: Activity, private val buyTicketClickListener: BuyTicketClickListener) : BaseAdapter() {
    /**
     * This public mutable list is read by getCount, getItem and getView; changes appear only after
     * the host refreshes the adapter.
     */
    var seanceTimes: ArrayList<Seances> = ArrayList()

    override fun getCount(): Int {
        return seanceTimes.size
    }

    override fun getItem(position: Int): Any {
        return seanceTimes[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: ItemTheatreMovieSeanceBinding
        val view: View

        if (convertView == null) {
            // Inflate a new view if convertView is null
            binding = ItemTheatreMovieSeanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            view = binding.root
            // Keeping the binding in the tag lets the reuse branch skip inflating and view
            // lookups.
            view.tag = binding
        } else {
            // Reuse the existing view
            binding = convertView.tag as ItemTheatreMovieSeanceBinding
            view = convertView
        }

        val seances = getItem(position) as Seances
        binding.textViewSingleSeanceTime.text = seances.time
        // The time is written to both the single-seance label and the label beside the indicator,
        // because which of them shows is decided by ticketCheckoutURL below.
        binding.textViewSeanceTime.text = seances.time
        // Upcoming seances get an enabled button and the upcoming drawables; past seances get a
        // disabled button, the past-seance colours and the past drawables.
        if (seances.upcoming) {
            binding.textViewBuyTicket.isEnabled = true
            binding.textViewBuyTicket.background = ContextCompat.getDrawable(view.context, R.drawable.rounded_button_buy_ticket)
            binding.seanceIndicator.background = ContextCompat.getDrawable(view.context, R.drawable.rounded_button_upcoming_seance)
        } else {
            binding.textViewBuyTicket.isEnabled = false
            binding.textViewSeanceTime.setTextColor(ContextCompat.getColor(view.context, R.color.color_past_seance))
            binding.textViewBuyTicket.setTextColor(ContextCompat.getColor(view.context, R.color.color_past_seance_buy_ticket))
            binding.seanceIndicator.background = ContextCompat.getDrawable(view.context, R.drawable.rounded_button_past_seance)
            binding.textViewBuyTicket.background = ContextCompat.getDrawable(view.context, R.drawable.rounded_button_buy_ticket_past_seance)
        }
        // With a checkout link, the button and the indicator are shown; without one, only the
        // single-time layout shows. The click listener is set again on each bind, so a reused row
        // captures the current seance.
        if(seances.ticketCheckoutURL != null) {
            binding.textViewBuyTicket.visibility = View.VISIBLE
            binding.textViewBuyTicket.setOnClickListener {
                buyTicketClickListener.buyTicketClicked(seances.ticketCheckoutURL!!)
            }
            binding.relativeLayoutSingleSeanceIndicator.visibility = View.GONE
            binding.seanceIndicator.visibility = View.VISIBLE

        }else {
            binding.relativeLayoutSingleSeanceIndicator.visibility = View.VISIBLE
            binding.seanceIndicator.visibility = View.GONE

        }
        return view
    }

}
