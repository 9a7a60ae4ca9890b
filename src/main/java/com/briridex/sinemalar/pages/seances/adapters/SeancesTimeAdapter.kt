/*
 * Lists the showtimes of one block for an adapter-view host, one row per Seances entry. getView
 * builds each row from scratch. It styles the row as upcoming or past and wires up the buy-ticket
 * action when a checkout URL exists. getItem and getItemId return fixed values, so rows are
 * reached only through seanceTimes by position.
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

class SeancesTimeAdapter(
    private val activity: Activity,
    private val buyTicketClickListener: BuyTicketClickListener
) : BaseAdapter() {
    /**
     * The caller fills this before the adapter is attached; getCount and getView read it directly.
     */
    var seanceTimes = ArrayList<Seances>()

    override fun getCount(): Int {
        return seanceTimes.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new binding is inflated on every call, and convertView is not reused.
        val binding =
            ItemTheatreMovieSeanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val seance = seanceTimes[position]


        // The same time goes into both time views, because which one is visible depends on the URL
        // branch below.
        binding.textViewSingleSeanceTime.text = seance.time
        binding.textViewSeanceTime.text = seance.time
        if (seance.upcoming) {
            binding.textViewBuyTicket.isEnabled = true
            binding.textViewBuyTicket.background = ContextCompat.getDrawable(activity, R.drawable.rounded_button_buy_ticket)
            binding.seanceIndicator.background = ContextCompat.getDrawable(activity, R.drawable.rounded_button_upcoming_seance)
        } else {
            // Past seances get a disabled button and muted colors; the time text color is only set
            // in this branch.
            binding.textViewBuyTicket.isEnabled = false
            binding.textViewSeanceTime.setTextColor(ContextCompat.getColor(activity, R.color.color_past_seance))
            binding.textViewBuyTicket.setTextColor(ContextCompat.getColor(activity, R.color.color_past_seance_buy_ticket))
            binding.seanceIndicator.background = ContextCompat.getDrawable(activity, R.drawable.rounded_button_past_seance)
            binding.textViewBuyTicket.background = ContextCompat.getDrawable(activity, R.drawable.rounded_button_buy_ticket_past_seance)
        }

        // With a URL, the button is shown and the click reads the URL again when tapped. Without
        // one, the button keeps its layout visibility, and the single-seance indicator is shown in
        // place of seanceIndicator.
        if (seance.ticketCheckoutURL != null) {
            binding.textViewBuyTicket.visibility = View.VISIBLE
            binding.textViewBuyTicket.setOnClickListener {
                buyTicketClickListener.buyTicketClicked(seance.ticketCheckoutURL!!)
            }
        } else {
            binding.relativeLayoutSingleSeanceIndicator.visibility = View.VISIBLE
            binding.seanceIndicator.visibility = View.GONE
        }

        return binding.root
    }
}
