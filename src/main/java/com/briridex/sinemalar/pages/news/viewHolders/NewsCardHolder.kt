/*
 * Fills one card row from a News, a Trailer or a Notification, writing title and date text into
 * the same layout. News and trailer cards also load a thumbnail. Only news cards get a click
 * handler, which reports the news id.
 */
package com.briridex.sinemalar.pages.news.viewHolders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemNewsCardBinding
import com.briridex.sinemalar.holders.ViewHolderInterfaces.PreviousNewsClickInterface
import com.briridex.sinemalar.models.Notification
import com.briridex.sinemalar.models.Trailer
import com.briridex.sinemalar.pages.news.models.News
import com.briridex.sinemalar.utils.extensions.loadImage
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class NewsCardHolder(private val binding: ItemNewsCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(news: News, context: Context, listener: PreviousNewsClickInterface?) {
        // Made visible first and hidden below when there is no video, because a recycled card may
        // still have it hidden from an earlier item.
        binding.imageViewVideoNews.visibility = View.VISIBLE

        binding.imageViewNewsCard.loadImageRounded(news.image, 4f)
        binding.textViewNewsCardTitle.text = news.title
        binding.textViewNewsCardDate.text = news.ago

        if (news.video == null)
            binding.imageViewVideoNews.visibility = View.GONE

        binding.root.setOnClickListener {
            // The listener is nullable, so with no listener a tap does nothing.
            listener?.previousNewsClicked(news.id)
        }
    }

    fun bind(trailer: Trailer, context: Context) {
        binding.imageViewNewsCard.loadImage(trailer.thumbnail)
        binding.imageViewVideoNews.visibility = View.GONE
        binding.textViewNewsCardTitle.text = trailer.title
        binding.textViewNewsCardDate.text = trailer.ago
    }

    fun bind(notification: Notification) {
        binding.textViewNewsCardTitle.text = notification.text
        binding.textViewNewsCardDate.text = notification.dateFormatted
    }
}
