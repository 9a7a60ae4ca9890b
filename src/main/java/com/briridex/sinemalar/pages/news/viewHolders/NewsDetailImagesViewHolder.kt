/*
 * Row holder for the content images list; bind loads the image's main string into the row's image
 * view, while the adapter attaches the tap handling.
 */
package com.briridex.sinemalar.pages.news.viewHolders

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemNewsDetailNewsImageBinding
import com.briridex.sinemalar.pages.news.models.NewsDetailContentImage
import com.briridex.sinemalar.utils.extensions.loadImage

class NewsDetailImagesViewHolder(private val binding: ItemNewsDetailNewsImageBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(image: NewsDetailContentImage, context: Context) {
        binding.newsDetailImage.loadImage(image.main)
    }

}
