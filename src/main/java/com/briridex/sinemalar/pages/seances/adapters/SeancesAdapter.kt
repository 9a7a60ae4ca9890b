/*
 * Backs a RecyclerView of theatres with their seances, plus a placeholder row shown when a filter
 * matches nothing. Rows are typed by item class: Theatre items get a TheatreViewHolder and String
 * items get the no-match holder. Callers fill objects and filteredObjects, but binding and
 * counting read only filteredObjects. Tapping a theatre logs an analytics event and opens
 * TheaterDetailActivity with the theatre's name and id.
 */
package com.briridex.sinemalar.pages.seances.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutNoMatchedFilterLayoutBinding
import com.briridex.sinemalar.databinding.ItemTheatreBinding
import com.briridex.sinemalar.holders.ViewHolders.TheatreViewHolder
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.models.Theatre
import com.briridex.sinemalar.models.interfaces.BuyTicketClickListener
import com.briridex.sinemalar.pages.seances.viewHolders.NoMatchedSeancesViewHolder
import com.briridex.sinemalar.pages.theaters.TheaterDetailActivity

class SeancesAdapter(private val activity: Activity, private val buyTicketClickListener: BuyTicketClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var objects: ArrayList<Any> = ArrayList()
    /**
     * This starts as the same list instance as objects, so both names refer to one list until one
     * of them is reassigned.
     */
    var filteredObjects: ArrayList<Any> = objects

    companion object {
        private const val VIEW_TYPE_THEATRE = 0
        private const val VIEW_TYPE_NO_MATCHED_SEANCES = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return when (viewType) {
            VIEW_TYPE_THEATRE -> {
                val binding = ItemTheatreBinding.inflate(inflater, parent, false)
                TheatreViewHolder(binding)
            }
            VIEW_TYPE_NO_MATCHED_SEANCES -> {
                val binding = ItemLayoutNoMatchedFilterLayoutBinding.inflate(inflater, parent, false)
                NoMatchedSeancesViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = filteredObjects[position]
        // Every bound holder is kept out of RecyclerView's recycle pool.
        holder.setIsRecyclable(false)
        // These defaults of "" and 0 stay in place when the bound item is not a Theatre.
        var theatreName = ""
        var theatreId = 0
        when (holder) {
            is TheatreViewHolder -> {
                if(item is Theatre) {
                    theatreName = item.name!!
                    theatreId = item.id
                    holder.bind(item, activity, buyTicketClickListener)
                }
                // The listener captures the name and id set above, so each tap opens that row's
                // theatre. The analytics label is "select_theater_" plus the id, for example
                // select_theater_12.
                holder.itemView.setOnClickListener {
                    FirebaseAnalyticsManager.getInstance().logSelectContent("seances", "select_theater_" + theatreId)
                    val intent = Intent(activity, TheaterDetailActivity::class.java)
                    intent.putExtra("name", theatreName)
                    intent.putExtra("id", theatreId)
                    activity.startActivity(intent)
                }
            }

            is NoMatchedSeancesViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredObjects.size
    }

    /**
     * Any item other than a Theatre or a String throws here, so filteredObjects may hold only
     * those two types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (filteredObjects[position]) {
            is Theatre -> VIEW_TYPE_THEATRE
            is String -> VIEW_TYPE_NO_MATCHED_SEANCES
            else -> throw IllegalArgumentException("Invalid item type")
        }
    }
}
