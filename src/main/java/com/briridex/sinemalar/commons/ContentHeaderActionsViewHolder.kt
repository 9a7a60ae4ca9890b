/*
 * Holds the header action bar of a content page. Binding only swaps the second action icon to the
 * share drawable for the "critic" content type.
 */
package com.briridex.sinemalar.commons

import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.LayoutContentHeaderActionsBinding

class ContentHeaderActionsViewHolder(private val binding: LayoutContentHeaderActionsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(contentType: String) {
        // Any other content type leaves the second icon as it already is.
        if (contentType == "critic") {
            binding.imageViewHeaderAction2.setImageResource(R.drawable.share)
        }

    }

}
