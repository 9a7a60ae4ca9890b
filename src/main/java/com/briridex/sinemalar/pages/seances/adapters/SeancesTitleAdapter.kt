/*
 * Feeds a RecyclerView of tab titles. It wraps each string in a ScreeningTypeViewModel and tells
 * its holder whether that row is the selected one.
 */
package com.briridex.sinemalar.pages.seances.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemSeancesTabTitleBinding
import com.briridex.sinemalar.models.ViewModels.ScreeningTypeViewModel
import com.briridex.sinemalar.pages.seances.viewHolders.ScreeningTypeViewHolder
import java.util.ArrayList

class SeancesTitleAdapter(titles: ArrayList<String>, context: Context) : RecyclerView.Adapter<ScreeningTypeViewHolder>() {

    private val titles = titles
    private val context: Context = context
    /**
     * Index of the highlighted title, 0 by default; assigning it does not redraw rows by itself,
     * so rows already bound change only when they are rebound.
     */
    var selectedPosition: Int = 0

    // Inflate the layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreeningTypeViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.item_seances_tab_title, parent, false)
        // The view is inflated without attaching it to parent, because RecyclerView adds it
        // itself, and is then wrapped in the generated binding.
        return ScreeningTypeViewHolder(ItemSeancesTabTitleBinding.bind(v))
    }

    override fun onBindViewHolder(holder: ScreeningTypeViewHolder, position: Int) {

        holder.bind(ScreeningTypeViewModel(titles[position]), position == selectedPosition)

    }

    override fun getItemCount(): Int = titles.size

}
