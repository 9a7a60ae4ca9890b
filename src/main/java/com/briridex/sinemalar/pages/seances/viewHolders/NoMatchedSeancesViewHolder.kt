package com.briridex.sinemalar.pages.seances.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemLayoutNoMatchedFilterLayoutBinding

/**
 * The row shown in place of theatres when no seance matches the chosen filters.
 */
class NoMatchedSeancesViewHolder(private val binding: ItemLayoutNoMatchedFilterLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.textViewNoMatchedSeancesText.text = binding.root.context.getString(R.string.txt_no_matched_seances_found)
    }
}
