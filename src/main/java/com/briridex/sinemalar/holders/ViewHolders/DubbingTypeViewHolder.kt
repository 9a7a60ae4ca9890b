/*
 * Draws one dubbing-type tab title. The caller says whether it is selected, and that choice sets
 * the tab background.
 */
package com.briridex.sinemalar.holders.ViewHolders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemSeancesTabTitleBinding
import com.briridex.sinemalar.models.ViewModels.DubbingTypeViewModel

class DubbingTypeViewHolder(
    val binding: ItemSeancesTabTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(dubbingType: DubbingTypeViewModel, isSelected: Boolean) {
        // Selected tabs get the highlighted drawable. Others get a ColorDrawable made from the
        // colour resource, which overwrites any earlier highlight when the holder is reused.
        if (isSelected) {
            binding.tabTitle.background = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.background_selected_seance
            )
        } else {
            binding.tabTitle.background = ContextCompat.getDrawable(
                itemView.context,
                R.color.colorPrimaryDark
            )
        }
        binding.tabTitle.text = dubbingType.dubbingType
    }
}
