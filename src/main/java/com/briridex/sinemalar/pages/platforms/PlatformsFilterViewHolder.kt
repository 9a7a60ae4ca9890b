/*
 * Binds one filter option row: it shows the title and, on tap, reports the option's type, id and
 * title.
 */
package com.briridex.sinemalar.pages.platforms

import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutItemPlatformFilterOptionBinding
import com.briridex.sinemalar.managers.FontManager

class PlatformsFilterViewHolder internal constructor(private val binding: LayoutItemPlatformFilterOptionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init{
        binding.textViewFilterOptionTitle.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
    }

    /**
     * The click listener is set on each bind and captures this filter, so a recycled row reports
     * the option it currently shows.
     */
    fun bind(filter: FilterViewModel, filterClickInterface : FilterClickInterface){
        binding.textViewFilterOptionTitle.text = filter.title
        binding.root.setOnClickListener{
            filterClickInterface.filterClicked(filter.filterType,filter.id,filter.title)
        }
    }

}
