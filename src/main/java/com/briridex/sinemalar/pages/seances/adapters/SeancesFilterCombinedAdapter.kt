/*
 * Shows a flat list in which plain strings become section titles and ArrayLists of seances become
 * blocks of showtimes. getItemViewType returns 0 for a String and 1 for an ArrayList.
 * onCreateViewHolder inflates the matching row, and onBindViewHolder casts the item back to the
 * type that holder expects. The caller fills objects and must notify the adapter itself. Each
 * seance block builds its own nested SeancesTimeAdapter, which gets the activity and the
 * buy-ticket listener passed in here.
 */
package com.briridex.sinemalar.pages.seances.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemLayoutFilterCombinedSeancesBinding
import com.briridex.sinemalar.models.Seances
import com.briridex.sinemalar.models.interfaces.BuyTicketClickListener

class SeancesFilterCombinedAdapter(var activity: Activity, var buyTicketListener : BuyTicketClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mixed content list in which only String and ArrayList entries get a view type handled below;
     * for example ["Salon 1", [s1, s2], "Salon 2", [s3]] shows title, times, title, times.
     */
    var objects = ArrayList<Any>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when(viewType) {
            0-> {
                CombinedSeancesTitleViewHolder(
                    LayoutInflater.from(activity).inflate(R.layout.item_layout_combined_seances_title,
                        parent,false))
            }

            1-> {
                CombinedSeancesObjectsViewHolder(ItemLayoutFilterCombinedSeancesBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,false
                ))
            }

            else-> {
                super.createViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentObject = objects[position]
        // Holders are kept out of recycling, so each bound row keeps its own views and nested
        // adapter and is not reused for another position.
        holder.setIsRecyclable(false)

        when (holder) {
            is CombinedSeancesTitleViewHolder -> {
                holder.bind(currentObject as String)
            }
            is CombinedSeancesObjectsViewHolder -> {
                // The cast relies on getItemViewType having sent only ArrayList items to this
                // holder; the element type is not checked at runtime.
                holder.bind(currentObject as ArrayList<Seances>,activity,buyTicketListener)
            }
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun getItemViewType(position: Int): Int {
        return when(objects[position]) {
            is String -> {
                0
            }

            is ArrayList<*> -> {
                1
            }

            else-> {
                super.getItemViewType(position)
            }
        }
    }

    class CombinedSeancesObjectsViewHolder(private val binding : ItemLayoutFilterCombinedSeancesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(objects: ArrayList<Seances>, activity: Activity, buyTicketListener : BuyTicketClickListener) {
            // A new nested adapter is created on every bind and filled before it is attached, so
            // the block shows exactly the seances of this position.
            val adapter  = SeancesTimeAdapter(activity,buyTicketListener)
            adapter.seanceTimes.addAll(objects)
            binding.seancesRecyclerView.adapter = adapter
        }
    }

    class CombinedSeancesTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(title: String) {
            itemView.findViewById<AppCompatTextView>(R.id.combinedFilteredTitle).text = title
        }
    }



}
