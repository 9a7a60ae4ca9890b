/*
 * Renders one content item as a row with a title, relative-date text, a rounded image and a video
 * badge. A tap is handed back to the item's own listener along with the item's id and type.
 */
package com.briridex.sinemalar.commons

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutContentViewBinding
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class ContentViewHolder(
    private val binding: ItemLayoutContentViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(contentViewItem: ContentViewHolderItem, activity: Activity) {
        // Hides the badge first, so a recycled holder that last showed a video item does not keep
        // the badge for an item without video.
        binding.imageViewVideoNews.visibility = View.GONE

        binding.textViewContentTitle.text = contentViewItem.title
        binding.textViewContentDate.text = contentViewItem.ago
        if (contentViewItem.hasVideo) {
            binding.imageViewVideoNews.visibility = View.VISIBLE
        }

        itemView.setOnClickListener {
            contentViewItem.contentViewHolderClickListener.contentViewClicked(contentViewItem.id, contentViewItem.type)
        }

        // Loads the image with a 4f corner radius.
        binding.imageViewContent.loadImageRounded(contentViewItem.image, 4f)
    }

}
