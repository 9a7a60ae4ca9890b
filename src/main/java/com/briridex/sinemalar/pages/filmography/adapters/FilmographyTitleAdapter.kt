/*
 * Renders a row of tab titles and colours the selected one. The adapter keeps the selection itself
 * by also implementing the click interface. A click first records the new position and redraws
 * every row, then forwards the same position and title to the listener passed in.
 */
package com.briridex.sinemalar.pages.filmography.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.databinding.ItemTitleTabBinding
import com.briridex.sinemalar.holders.ViewHolderInterfaces.TabClickListener
import com.briridex.sinemalar.pages.filmography.viewHolders.TabTitleViewHolder

class FilmographyTitleAdapter(
    private val activity: Activity,
    private val titles: ArrayList<String>,
    private val listener: TabClickListener
) : RecyclerView.Adapter<TabTitleViewHolder>(), TabClickListener {

    /**
     * This starts at 0, so the first tab is highlighted before any click. Setting it from outside
     * needs a notify call before rows redraw.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabTitleViewHolder {

        return TabTitleViewHolder(
            ItemTitleTabBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TabTitleViewHolder, position: Int) {
        val title = titles[position]

        if (selectedPosition == position) {
            holder.bind(title, true)
        } else {
            holder.bind(title, false)
        }
        // Update the selection here first, then notify the outer listener
        holder.itemView.setOnClickListener {
            // The position and title here are the ones captured when this row was last bound.
            onTabClicked(position, title)
            listener.onTabClicked(position, title)
        }
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun onTabClicked(position: Int, title: String) {
        selectedPosition = position
        // A whole-list refresh is used so the previously selected row also loses its highlight,
        // not just the new one gaining it.
        notifyDataSetChanged()
    }
}
