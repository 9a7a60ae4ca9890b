package com.briridex.sinemalar.pages.profile.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutLineReagentBinding

/**
 * Divider line between the friend rows. It shows no data, so bind has nothing to set.
 */
class ReagentViewHolder(private val binding: LayoutLineReagentBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
    }
}
