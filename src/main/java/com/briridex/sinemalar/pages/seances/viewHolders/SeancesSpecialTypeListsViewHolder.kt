/*
 * Each of the three bind overloads fills a horizontal list of filter tabs for one category:
 * screening type, dubbing type or theater screen type. The overload first reduces the incoming
 * values to a fixed, known set in a fixed order. It then builds a new SeancesSpecialTypesAdapter
 * for that list. The adapter receives exactly one non-null click listener, and the listener's
 * position in the argument list matches the category. The remaining two listener slots get null.
 */
package com.briridex.sinemalar.pages.seances.viewHolders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemScreeningTypesBinding
import com.briridex.sinemalar.holders.ViewHolderInterfaces.DubbingTypeClickListener
import com.briridex.sinemalar.holders.ViewHolderInterfaces.TheaterScreenTypeClickListener
import com.briridex.sinemalar.models.ViewModels.DubbingTypeViewModel
import com.briridex.sinemalar.models.ViewModels.ScreeningTypeViewModel
import com.briridex.sinemalar.models.ViewModels.TheaterScreenTypeViewModel
import com.briridex.sinemalar.models.interfaces.SeancesScreeningTypeTabClickListener
import com.briridex.sinemalar.pages.seances.adapters.SeancesSpecialTypesAdapter

class SeancesSpecialTypeListsViewHolder(private val binding: ItemScreeningTypesBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * The layout manager and adapter are replaced on every bind. A recycled holder therefore never
     * keeps tabs or a listener from the previous category.
     */
    fun bind(screeningTypes: ArrayList<ScreeningTypeViewModel>, tabClickListener: SeancesScreeningTypeTabClickListener) {
        val list = sortHeader(screeningTypes)
        val adapter = SeancesSpecialTypesAdapter(list,itemView.context,tabClickListener,null,null)
        binding.seancesSpecialTypesRecyclerView.layoutManager = LinearLayoutManager(binding.root.context,LinearLayoutManager.HORIZONTAL,false)
        binding.seancesSpecialTypesRecyclerView.adapter= adapter
    }

    fun bind(dubbingTypes: ArrayList<DubbingTypeViewModel>, tabClickListener: DubbingTypeClickListener) {
        val list = sortDubbing(dubbingTypes)
        // The dubbing listener goes in the fourth argument slot and both other listener slots are
        // null.
        val adapter = SeancesSpecialTypesAdapter(list,itemView.context,null,tabClickListener,null)
        binding.seancesSpecialTypesRecyclerView.layoutManager = LinearLayoutManager(binding.root.context,LinearLayoutManager.HORIZONTAL,false)
        binding.seancesSpecialTypesRecyclerView.adapter= adapter

    }
    fun bind(theaterScreenTypes: ArrayList<TheaterScreenTypeViewModel>, tabClickListener: TheaterScreenTypeClickListener) {
        val list = sortScreenType(theaterScreenTypes)
        // The screen-type listener goes in the last argument slot.
        val adapter = SeancesSpecialTypesAdapter(list,itemView.context,null,null,tabClickListener)
        binding.seancesSpecialTypesRecyclerView.layoutManager = LinearLayoutManager(binding.root.context,LinearLayoutManager.HORIZONTAL,false)
        binding.seancesSpecialTypesRecyclerView.adapter= adapter

    }

    /**
     * The result keeps only the values that appear in both the input and the fixed order "Tümü",
     * "2D", "3D", and it returns them in that fixed order. For example, input ["3D", "Tümü",
     * "HFR"] gives ["Tümü", "3D"]. Unknown values are dropped and empty input gives an empty list.
     */
    private fun sortHeader(list: ArrayList<ScreeningTypeViewModel>): ArrayList<ScreeningTypeViewModel> {
        val filterTypes = arrayListOf(
        ScreeningTypeViewModel("Tümü"),
        ScreeningTypeViewModel("2D"),
        ScreeningTypeViewModel("3D")
        )
        val tempList = arrayListOf<ScreeningTypeViewModel>()
       // The fixed list drives the outer loop, so it sets the output order. The input order has no
       // effect.
       filterTypes.forEach { second ->
           list.forEach { first ->
               if (first.screeningType == second.screeningType) {
                   // The added element is the fixed-list instance, not the matching input element.
                   // An input value that appears twice is added twice.
                   tempList.add(second)
               }
           }
       }
        return tempList
    }
    /**
     * Uses the same matching as sortHeader, with the fixed order "Tümü", "Dublaj", "Altyazılı".
     */
    private fun sortDubbing(list: ArrayList<DubbingTypeViewModel>): ArrayList<DubbingTypeViewModel> {
        val filterTypes = arrayListOf(
            DubbingTypeViewModel("Tümü"),
            DubbingTypeViewModel("Dublaj"),
            DubbingTypeViewModel("Altyazılı")
        )
        val tempList = arrayListOf<DubbingTypeViewModel>()
        filterTypes.forEach { second ->
            list.forEach { first ->
                if (first.dubbingType == second.dubbingType) {
                    tempList.add(second)
                }
            }
        }
        return tempList
    }

    /**
     * Uses the same matching as sortHeader, with seven screen formats that start with "Tümü". Any
     * format missing from that list never reaches the tabs.
     */
    private fun sortScreenType(list: ArrayList<TheaterScreenTypeViewModel>): ArrayList<TheaterScreenTypeViewModel> {
        val filterTypes = arrayListOf(
            TheaterScreenTypeViewModel("Tümü"),
            TheaterScreenTypeViewModel("Standart"),
            TheaterScreenTypeViewModel("IMAX"),
            TheaterScreenTypeViewModel("4DX"),
            TheaterScreenTypeViewModel("MPX"),
            TheaterScreenTypeViewModel("ScreenX"),
            TheaterScreenTypeViewModel("Starium"),
        )
        val tempList = arrayListOf<TheaterScreenTypeViewModel>()
        filterTypes.forEach { second ->
            list.forEach { first ->
                if (first.theaterScreenType == second.theaterScreenType) {
                    tempList.add(second)
                }
            }
        }
        return tempList
    }

}
