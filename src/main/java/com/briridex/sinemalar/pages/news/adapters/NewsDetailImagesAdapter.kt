/*
 * Shows a news item's content images in a RecyclerView. Each row is inflated from its binding and
 * filled by NewsDetailImagesViewHolder.bind. A tap on a row passes that image's main string to the
 * supplied click interface. The list is only read here, so its size and order decide the rows.
 */
package com.briridex.sinemalar.pages.news.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemNewsDetailNewsImageBinding
import com.briridex.sinemalar.models.interfaces.NewsDetailContentImagesClickInterface
import com.briridex.sinemalar.pages.news.models.NewsDetailContentImage
import com.briridex.sinemalar.pages.news.viewHolders.NewsDetailImagesViewHolder

class NewsDetailImagesAdapter(
    private var images: ArrayList<NewsDetailContentImage>,
    private val context: Context,
    private val contentImagesClickListener: NewsDetailContentImagesClickInterface,
) : RecyclerView.Adapter<NewsDetailImagesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsDetailImagesViewHolder {
        return NewsDetailImagesViewHolder(ItemNewsDetailNewsImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: NewsDetailImagesViewHolder, position: Int) {
        val image = images[position]
        holder.bind(image, context)

        // The listener is set again on every bind because holders are recycled; it captures this
        // position's image, so a tap reports the row now shown.
        holder.itemView.setOnClickListener {
            contentImagesClickListener.newsDetailContentImageClicked(image.main)
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }
}
