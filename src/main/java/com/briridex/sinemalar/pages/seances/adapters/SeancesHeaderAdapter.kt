/*
 * Builds the header of the seances page from a list whose entries are either a
 * SeancesTitleViewModel or a list of one kind of filter option: screening type, dubbing type or
 * theater screen type. getItemViewType looks at each entry, and for a list at its first element.
 * It returns 0 for the title, 1 to 3 for the three option kinds and -1 otherwise.
 * onCreateViewHolder only tells 0 apart from the rest, so every non-title type uses
 * SeancesSpecialTypeListsViewHolder. onBindViewHolder then checks the first element again to pick
 * the bind overload and the listener that goes with that kind.
 */
package com.briridex.sinemalar.pages.seances.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemScreeningTypesBinding
import com.briridex.sinemalar.databinding.ItemSeanceTitleBinding
import com.briridex.sinemalar.holders.ViewHolderInterfaces.DubbingTypeClickListener
import com.briridex.sinemalar.holders.ViewHolderInterfaces.TheaterScreenTypeClickListener
import com.briridex.sinemalar.models.ViewModels.DubbingTypeViewModel
import com.briridex.sinemalar.models.ViewModels.ScreeningTypeViewModel
import com.briridex.sinemalar.models.ViewModels.SeancesTitleViewModel
import com.briridex.sinemalar.models.ViewModels.TheaterScreenTypeViewModel
import com.briridex.sinemalar.models.interfaces.SeancesScreeningTypeTabClickListener
import com.briridex.sinemalar.pages.seances.viewHolders.SeancesSpecialTypeListsViewHolder
import com.briridex.sinemalar.pages.seances.viewHolders.SeancesTitleViewHolder

/**
 * The list is used as given and is not changed here; each listener is handed to the holder only
 * for rows of its own kind.
 */
class SeancesHeaderAdapter(
    private val objects: ArrayList<Any>,
    private val activity: Activity,
    private val screeningTypeListener: SeancesScreeningTypeTabClickListener,
    private val dubbingTypeListener: DubbingTypeClickListener,
    private val theaterScreenTypeListener: TheaterScreenTypeClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = ItemSeanceTitleBinding.inflate(inflater, parent, false)
                SeancesTitleViewHolder(binding)
            }

            else -> {
                val binding = ItemScreeningTypesBinding.inflate(inflater, parent, false)
                SeancesSpecialTypeListsViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentObject = objects[position]

        when(holder) {
            is SeancesTitleViewHolder -> {
                holder.bind(currentObject as SeancesTitleViewModel)
            }
            is SeancesSpecialTypeListsViewHolder -> {
                // Entries that are not lists but still reach this holder are left unbound.
                if (currentObject is ArrayList<*>) {
                    // Lists must be non-empty, because the first element alone decides which kind
                    // all elements are taken to be; an empty list throws on this index. If the
                    // first element is of no known kind, nothing is bound.
                    when (currentObject[0]) {
                        is ScreeningTypeViewModel -> {
                            holder.bind(currentObject as ArrayList<ScreeningTypeViewModel>, screeningTypeListener)
                        }
                        is DubbingTypeViewModel -> {
                            holder.bind(currentObject as ArrayList<DubbingTypeViewModel>, dubbingTypeListener)
                        }
                        is TheaterScreenTypeViewModel -> {
                            holder.bind(currentObject as ArrayList<TheaterScreenTypeViewModel>, theaterScreenTypeListener)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (objects[position]) {
            is SeancesTitleViewModel -> {
                0
            }
            is ArrayList<*> -> {
                // Uses the same first-element rule as onBindViewHolder; for example, a list
                // starting with a DubbingTypeViewModel gives 2, which onCreateViewHolder still
                // maps to the shared list holder.
                when ((objects[position] as ArrayList<*>)[0]) {
                    is ScreeningTypeViewModel -> {
                        1
                    }

                    is DubbingTypeViewModel -> {
                        2
                    }

                    is TheaterScreenTypeViewModel -> {
                        3
                    }

                    else -> {
                        -1
                    }
                }
            }
            else -> {-1}
        }
    }
}
