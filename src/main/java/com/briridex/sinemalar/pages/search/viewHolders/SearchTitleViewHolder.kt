/*
 * Shows a section heading in search results with an optional see-all link that reports the heading
 * back to the given listener.
 */
package com.briridex.sinemalar.pages.search.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutSearchTitleBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.pages.search.SearchSeeAllClickListener

class SearchTitleViewHolder(private val binding: LayoutSearchTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.textViewTitle.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        binding.textViewSeeAll.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
    }

    fun bind(title: String, isSeeAllActive: Boolean, seeAllClickListener: SearchSeeAllClickListener) {
        binding.textViewTitle.text = title

        // GONE removes the link from the layout when see-all is inactive. The click listener below
        // is still attached either way.
        binding.textViewSeeAll.visibility = if(!isSeeAllActive) View.GONE else View.VISIBLE

        binding.textViewSeeAll.setOnClickListener {
            // Reports the displayed title, which is the one from this bind, so the listener can
            // tell which section was tapped.
            seeAllClickListener.seeAllClicked(binding.textViewTitle.text.toString())
        }
    }

}
