/*
 * Shows the filter options from a list it shares with its fragment. getItemViewType marks String
 * entries as the produce-year row and every other entry as an option, and onBindViewHolder binds
 * each holder with the click interface the fragment passed in. Because the list is shared, the
 * fragment must notify this adapter after changing it.
 */
package com.briridex.sinemalar.pages.platforms

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutFilterProduceYearBinding
import com.briridex.sinemalar.databinding.LayoutItemPlatformFilterOptionBinding

/**
 * The options of the selected-filter sheet. The list is the fragment's own, held by reference:
 * FilterViewModel entries are tappable options, and a String entry ("year") is the produce-year
 * input row.
 */
class PlatformsFilterOptionsAdapter(
    private val filterOptions: ArrayList<Any>,
    private val activity: Activity,
    private val filterClickInterface: FilterClickInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_PRODUCE_YEAR -> PlatformsFilterProduceYearViewHolder(LayoutFilterProduceYearBinding.inflate(inflater, parent, false))
            else -> PlatformsFilterViewHolder(LayoutItemPlatformFilterOptionBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The produce-year holder gets no item, only the click interface and the activity, so the
     * String's text is never shown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PlatformsFilterViewHolder -> holder.bind(filterOptions[position] as FilterViewModel, filterClickInterface)
            is PlatformsFilterProduceYearViewHolder -> holder.bind(filterClickInterface, activity)
        }
    }

    /**
     * Any entry that is not a String is typed as an option and cast to FilterViewModel when bound.
     */
    override fun getItemViewType(position: Int): Int {
        return when (filterOptions[position]) {
            is String -> TYPE_PRODUCE_YEAR
            else -> TYPE_FILTER_OPTION
        }
    }

    override fun getItemCount(): Int {
        return filterOptions.size
    }

    companion object {
        private const val TYPE_FILTER_OPTION = 0
        private const val TYPE_PRODUCE_YEAR = 1
    }
}
