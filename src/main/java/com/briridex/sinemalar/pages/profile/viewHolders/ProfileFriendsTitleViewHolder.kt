/*
 * Holds a section title row, styled bold once at creation and given its text on each bind.
 */
package com.briridex.sinemalar.pages.profile.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutFriendsTitleBinding
import com.briridex.sinemalar.managers.FontManager

class ProfileFriendsTitleViewHolder(private val binding: LayoutFriendsTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.textViewTitle.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
    }

    fun bind(title: String) {

        binding.textViewTitle.text = title

    }
}
