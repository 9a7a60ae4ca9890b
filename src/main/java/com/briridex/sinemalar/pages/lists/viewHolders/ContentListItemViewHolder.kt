/*
 * Fills one content-list card with a rounded image, the title and the relative date text, and
 * opens ContentListDetailActivity with that list's id when the card is tapped.
 */
package com.briridex.sinemalar.pages.lists.viewHolders

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutContentListBinding
import com.briridex.sinemalar.pages.lists.ContentList
import com.briridex.sinemalar.pages.lists.ContentListDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class ContentListItemViewHolder(private val binding: ItemLayoutContentListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(contentList: ContentList, activity: Activity){
        binding.imageViewContentList.loadImageRounded(contentList.image, radius = 4f)
        binding.textViewContentListTitle.text = contentList.title
        binding.textViewContentListCardDate.text = contentList.ago
        binding.root.setOnClickListener {
            val intent = Intent(activity, ContentListDetailActivity::class.java)
            // The key "contentListId" must match the one the detail screen reads.
            intent.putExtra("contentListId",contentList.id)
            activity.startActivity(intent)
        }
    }
}
