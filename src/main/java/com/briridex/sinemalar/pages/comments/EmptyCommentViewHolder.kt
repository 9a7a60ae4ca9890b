/*
 * Each bind sets the regular Inter typeface and the no-comment string from resources, so the row
 * shows nothing taken from the content itself.
 */
package com.briridex.sinemalar.pages.comments

import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemEmptyCommentsBinding
import com.briridex.sinemalar.managers.FontManager

/**
 * Row shown in place of the comments when a content has none.
 */
class EmptyCommentViewHolder(private val binding: ItemEmptyCommentsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // Set in bind rather than once per holder, so it is applied again on every reuse.
        binding.noCommentFound.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.noCommentFound.text = itemView.context.resources.getString(R.string.txt_title_no_comment_found)
    }
}
