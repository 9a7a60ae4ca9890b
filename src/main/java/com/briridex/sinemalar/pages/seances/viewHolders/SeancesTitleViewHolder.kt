package com.briridex.sinemalar.pages.seances.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemSeanceTitleBinding
import com.briridex.sinemalar.models.ViewModels.SeancesTitleViewModel

/**
 * The title above one filter group (screening, screen type, dubbing) in the seances header.
 */
class SeancesTitleViewHolder(private val binding: ItemSeanceTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(seancesTitleViewModel: SeancesTitleViewModel) {
        binding.seancesContentTitle.text = seancesTitleViewModel.title
    }
}
