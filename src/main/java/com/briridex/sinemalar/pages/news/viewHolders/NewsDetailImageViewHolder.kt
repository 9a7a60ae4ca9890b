/*
 * Binds a news detail header either to a still image or to a video thumbnail that reveals the
 * player wrapper when tapped.
 */
package com.briridex.sinemalar.pages.news.viewHolders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemNewsDetailImageBinding
import com.briridex.sinemalar.models.Video
import com.briridex.sinemalar.utils.extensions.loadImage

class NewsDetailImageViewHolder(private val binding: ItemNewsDetailImageBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(image: String) {
        // Hidden, with the click listener cleared, because this holder may be recycled from a
        // video binding whose tap showed the player.
        binding.playerView.visibility = View.GONE
        binding.relativeLayoutPlayerWrapper.visibility = View.GONE

        binding.root.setOnClickListener(null)
        binding.newsDetailImage.loadImage(image)
    }

    fun bind(video: Video, context: Context) {
        binding.newsDetailImage.loadImage(video.thumbnail)

        binding.root.setOnClickListener {
            binding.relativeLayoutPlayerWrapper.visibility = View.VISIBLE
        }
    }
}
