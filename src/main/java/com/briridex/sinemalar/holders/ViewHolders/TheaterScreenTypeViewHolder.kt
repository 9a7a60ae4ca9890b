/*
 * Renders one screen-type tab title and swaps its background according to whether the tab is
 * selected. Both branches assign a background, so a recycled holder never keeps the previous tab's
 * highlight.
 */
package com.briridex.sinemalar.holders.ViewHolders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemSeancesTabTitleBinding
import com.briridex.sinemalar.models.ViewModels.TheaterScreenTypeViewModel

class TheaterScreenTypeViewHolder(val binding : ItemSeancesTabTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(theatreScreenType : TheaterScreenTypeViewModel, isSelected : Boolean){

        if(isSelected){
            binding.tabTitle.background = ContextCompat.getDrawable(itemView.context,R.drawable.background_selected_seance)
        }else{
            // ContextCompat.getDrawable resolves a color resource into a plain color drawable,
            // giving unselected tabs a flat background.
            binding.tabTitle.background = ContextCompat.getDrawable(itemView.context,R.color.colorPrimaryDark)
        }
        binding.tabTitle.text = theatreScreenType.theaterScreenType
    }
}
