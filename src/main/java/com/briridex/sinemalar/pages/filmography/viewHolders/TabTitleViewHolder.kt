/*
 * Shows one tab title, black when selected and the platform's darker gray otherwise, with colours
 * resolved from the row's context.
 */
package com.briridex.sinemalar.pages.filmography.viewHolders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.databinding.ItemTitleTabBinding

class TabTitleViewHolder(
    private val binding: ItemTitleTabBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title:String,isSelected:Boolean){
        binding.tabTitle.text = title
        binding.tabTitle.setTextColor(ContextCompat.getColor(binding.root.context,if (isSelected) android.R.color.black else android.R.color.darker_gray))

    }

}
