/*
 * Shows a row of tabs for filter options and keeps one tab highlighted. Each item is a
 * ScreeningTypeViewModel, DubbingTypeViewModel or TheaterScreenTypeViewModel. getItemViewType maps
 * these to 0, 1 and 2, and onCreateViewHolder builds the matching holder over the same tab-title
 * layout, throwing for any other value. The adapter implements all three click interfaces itself.
 * A tap first calls the adapter's own handler, which moves selectedPosition and refreshes every
 * row, and then passes the same type string and position to the optional outside listener.
 */
package com.briridex.sinemalar.pages.seances.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemSeancesTabTitleBinding
import com.briridex.sinemalar.holders.ViewHolderInterfaces.DubbingTypeClickListener
import com.briridex.sinemalar.holders.ViewHolderInterfaces.TheaterScreenTypeClickListener
import com.briridex.sinemalar.holders.ViewHolders.DubbingTypeViewHolder
import com.briridex.sinemalar.holders.ViewHolders.TheaterScreenTypeViewHolder
import com.briridex.sinemalar.models.ViewModels.DubbingTypeViewModel
import com.briridex.sinemalar.models.ViewModels.ScreeningTypeViewModel
import com.briridex.sinemalar.models.ViewModels.TheaterScreenTypeViewModel
import com.briridex.sinemalar.models.interfaces.SeancesScreeningTypeTabClickListener
import com.briridex.sinemalar.pages.seances.viewHolders.ScreeningTypeViewHolder

/**
 * The list may mix kinds, since each position is typed on its own. The listeners default to null,
 * and then a tap only moves the highlight.
 */
class SeancesSpecialTypesAdapter(
    private val specialTypes: ArrayList<*>,
    private val context: Context,
    private val screeningTypesClickListener: SeancesScreeningTypeTabClickListener? = null,
    private val dubbingTypeClickListener: DubbingTypeClickListener? = null,
    private val thaterScreenTypeClickListener : TheaterScreenTypeClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SeancesScreeningTypeTabClickListener, DubbingTypeClickListener,
    TheaterScreenTypeClickListener {

    /**
     * One highlight is shared by all kinds; it starts at 0, so the first tab shows as selected
     * before any tap.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemSeancesTabTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return when (viewType) {
            0 -> {
                ScreeningTypeViewHolder(binding)
            }

            1 -> {
                DubbingTypeViewHolder(binding)
            }

            2 -> {
                TheaterScreenTypeViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentType = specialTypes[position]

        if (holder is ScreeningTypeViewHolder) {
            // The boolean tells the holder whether this row is the selected one, and it is worked
            // out again on each bind.
            holder.bind(currentType as ScreeningTypeViewModel, position == selectedPosition)
            // The list never changes inside this adapter, so the position captured when the row is
            // bound stays that row's index when it is tapped.
            holder.binding.tabTitle.setOnClickListener {
                // The adapter's own handler runs first, so selectedPosition is already updated
                // when the outside listener is called.
                screeningTypeClicked(currentType.screeningType,position)
                screeningTypesClickListener?.screeningTypeClicked(currentType.screeningType,position)
            }
        }
        else if (holder is DubbingTypeViewHolder) {
            holder.bind(currentType as DubbingTypeViewModel, position == selectedPosition)
            holder.binding.tabTitle.setOnClickListener {
                onDubbingTypeClicked(currentType.dubbingType,position)
                dubbingTypeClickListener?.onDubbingTypeClicked(currentType.dubbingType,position)
            }
        }
        else if (holder is TheaterScreenTypeViewHolder) {
            holder.bind(currentType as TheaterScreenTypeViewModel,position == selectedPosition)
            holder.binding.tabTitle.setOnClickListener {
                onTheaterScreenTypeClicked(currentType.theaterScreenType,position)
                thaterScreenTypeClickListener?.onTheaterScreenTypeClicked(currentType.theaterScreenType,position)
            }
        }
    }


    override fun getItemCount(): Int {
        return specialTypes.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (specialTypes[position]) {
            is ScreeningTypeViewModel -> {
                0
            }
            is DubbingTypeViewModel -> {
                1
            }
            is TheaterScreenTypeViewModel -> {
                2
            }
            else -> {
                throw IllegalArgumentException("Invalid item type")
            }
        }
    }

    /**
     * All three handlers ignore the type and do the same thing. For example, tapping position 2
     * sets selectedPosition to 2, and the full refresh binds position 2 as selected and the old
     * one, such as 0, as unselected.
     */
    override fun screeningTypeClicked(type: String?,position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onDubbingTypeClicked(type: String?,position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onTheaterScreenTypeClicked(type: String?, position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
