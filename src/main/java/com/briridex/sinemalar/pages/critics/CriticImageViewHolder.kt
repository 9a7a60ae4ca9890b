/*
 * Shows the image row of a critic detail page by passing the stored image string to the view's
 * loadImage extension.
 */
package com.briridex.sinemalar.pages.critics

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutCriticImageBinding
import com.briridex.sinemalar.utils.extensions.loadImage

class CriticImageViewHolder(private val binding: ItemLayoutCriticImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(image: CriticDetailImageViewModel, activity: Activity) {
        binding.imageViewCritic.loadImage(image.image)
    }
}
