/*
 * Shows one theatre with its name, address, optional phone and its seances. The seances are split
 * into gold-class, tempur, VIP and plain groups. Each non-empty special group makes its section
 * visible and gets its own ExtraSeancesTimeAdapter. The plain group always goes to a
 * SeancesTimeAdapter on the grid. Every adapter receives the same Activity and
 * BuyTicketClickListener.
 */
package com.briridex.sinemalar.holders.ViewHolders

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemTheatreBinding
import com.briridex.sinemalar.models.Seances
import com.briridex.sinemalar.models.Theatre
import com.briridex.sinemalar.models.interfaces.BuyTicketClickListener
import com.briridex.sinemalar.pages.seances.adapters.ExtraSeancesTimeAdapter
import com.briridex.sinemalar.pages.seances.adapters.SeancesTimeAdapter

class TheatreViewHolder(private val binding: ItemTheatreBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the ExtraSeancesTimeAdapter created last in bind, which is the VIP one when VIP
     * seances exist. Each section's view keeps its own adapter.
     */
    private var extraSeancesTimeAdapter: ExtraSeancesTimeAdapter? = null
    private var seancesTimeAdapter: SeancesTimeAdapter? = null

    fun bind(theatre: Theatre, activity: Activity, buyTicketListener: BuyTicketClickListener) {
        // Visibilities are reset at the start of every bind because holders are reused. Sections
        // from a previous theatre must not stay visible.
        binding.theatreTelephone.visibility = View.VISIBLE
        binding.linearLayoutGoldClass.visibility = View.GONE
        binding.linearLayoutTempur.visibility = View.GONE
        binding.linearLayoutVIP.visibility = View.GONE
        binding.textViewTheatreName.text = theatre.name
        binding.textViewTheatreAddress.text = theatre.address

        // A null, empty or whitespace-only phone hides the number. Otherwise a leading "0" is
        // prepended, so "2121234567" is shown as "02121234567".
        if (theatre.phone.isNullOrBlank()) {
            binding.theatreTelephone.visibility = View.GONE
        } else {
            binding.theatreTelephone.visibility = View.VISIBLE
            binding.theatreTelephone.text = "0" + theatre.phone

        }

        val seancesSimple = ArrayList<Seances>()
        val seancesGoldClass = ArrayList<Seances>()
        val seancesTempur = ArrayList<Seances>()
        val seancesVIP = ArrayList<Seances>()

        // theatre.seances must not be null; the !! throws otherwise. The checks run in a fixed
        // order, so each seance lands in exactly one group. A seance flagged both goldClass and
        // vip goes only to the gold-class group.
        for (seances in theatre.seances!!) {
            if (seances.extra.goldClass) {
                seancesGoldClass.add(seances)
            } else if (seances.extra.tempur) {
                seancesTempur.add(seances)
            } else if (seances.extra.vip) {
                seancesVIP.add(seances)
            } else {
                seancesSimple.add(seances)
            }
        }

        if (seancesGoldClass.isNotEmpty()) {
            binding.linearLayoutGoldClass.visibility = View.VISIBLE
            this.extraSeancesTimeAdapter = ExtraSeancesTimeAdapter(activity, buyTicketListener)
            // Items are added only if the adapter exposes a non-null seanceTimes list; otherwise
            // the section is shown with nothing added.
            this.extraSeancesTimeAdapter!!.seanceTimes?.addAll(seancesGoldClass)
            binding.goldClassSeances.adapter = extraSeancesTimeAdapter
        }
        if (seancesTempur.isNotEmpty()) {
            binding.linearLayoutTempur.visibility = View.VISIBLE
            this.extraSeancesTimeAdapter = ExtraSeancesTimeAdapter(activity, buyTicketListener)
            this.extraSeancesTimeAdapter!!.seanceTimes?.addAll(seancesTempur)
            binding.tempurSeances.adapter = extraSeancesTimeAdapter

        }
        if (seancesVIP.isNotEmpty()) {
            binding.linearLayoutVIP.visibility = View.VISIBLE
            this.extraSeancesTimeAdapter = ExtraSeancesTimeAdapter(activity, buyTicketListener)
            this.extraSeancesTimeAdapter!!.seanceTimes?.addAll(seancesVIP)
            binding.vipSeances.adapter = extraSeancesTimeAdapter
        }

        // The plain adapter is created and attached even when seancesSimple is empty, so the grid
        // is always replaced with this theatre's data.
        this.seancesTimeAdapter = SeancesTimeAdapter(activity, buyTicketListener)
        this.seancesTimeAdapter!!.seanceTimes?.addAll(seancesSimple)
        binding.seancesGridView.adapter = seancesTimeAdapter

    }

}
