/*
 * Fills a plain list row with a title and a description. The description is rendered through
 * HelperUtil.setTextViewHTML with the activity and the "list" argument. The holder keeps no state
 * beyond its binding.
 */
package com.briridex.sinemalar.pages.lists.viewHolders

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutContentSpecialListGifItemBinding
import com.briridex.sinemalar.utils.HelperUtil

class ContentSpecialListVideoItemViewHolder (private val binding : LayoutContentSpecialListGifItemBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun bind( title:String,
              mp4File:String,
              description:String,
              activity: Activity){
        binding.textViewSpecialListItemTitle.text = title
        HelperUtil.setTextViewHTML(binding.textViewSpecialListGifItemDescription,description,activity,"list")
    }
}
