package com.briridex.sinemalar.pages.news.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutNewsDetailActionsBinding

/**
 * Make-comment and share row. Clicks are passed to the hosting activity when it listens for them
 * (NewsDetailActivity is a View.OnClickListener and tells the rows apart by view id).
 */
class NewsDetailActionsViewHolder(private val binding: ItemLayoutNewsDetailActionsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        val listener = itemView.context as? View.OnClickListener
        binding.relativeLayoutMakeComment.setOnClickListener(listener)
        binding.relativeLayoutShare.setOnClickListener(listener)
    }
}
