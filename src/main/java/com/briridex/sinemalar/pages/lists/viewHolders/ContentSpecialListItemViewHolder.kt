/*
 * Fills one special-list entry with an image and a title, and renders its description as HTML
 * through HelperUtil.setTextViewHTML, passing the activity and the "list" argument. It sets no
 * click handlers, and the activity is used only for the HTML call.
 */
package com.briridex.sinemalar.pages.lists.viewHolders

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutContentSpecialListItemBinding
import com.briridex.sinemalar.pages.lists.viewModels.ContentSpecialListItemViewModel
import com.briridex.sinemalar.utils.HelperUtil
import com.briridex.sinemalar.utils.extensions.loadImage

class ContentSpecialListItemViewHolder(private val binding: LayoutContentSpecialListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(contentSpecialListItem: ContentSpecialListItemViewModel, activity: Activity){
        binding.imageViewSpecialListItem.loadImage(contentSpecialListItem.image)
        binding.textViewSpecialListItemTitle.text = contentSpecialListItem.title
        HelperUtil.setTextViewHTML(
            binding.textViewSpecialListItemDescription,
            contentSpecialListItem.description,
            activity,
            "list"
        )
    }
}
