/*
 * Shows one screening-type tab label, using a highlighted drawable background when the tab is
 * selected and a plain dark colour background otherwise.
 */
package com.briridex.sinemalar.pages.seances.viewHolders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemSeancesTabTitleBinding
import com.briridex.sinemalar.models.ViewModels.ScreeningTypeViewModel

class ScreeningTypeViewHolder(val binding: ItemSeancesTabTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(screeningType: ScreeningTypeViewModel, isSelected: Boolean) {
        // The background is set in both branches because a recycled holder may still show the
        // previous item's selection state.
        if(isSelected) {
            binding.tabTitle.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.background_selected_seance
            )
        } else {
            binding.tabTitle.background = ContextCompat.getDrawable(
                binding.root.context,
                R.color.colorPrimaryDark
            )
        }
        binding.tabTitle.text = screeningType.screeningType
    }

}
