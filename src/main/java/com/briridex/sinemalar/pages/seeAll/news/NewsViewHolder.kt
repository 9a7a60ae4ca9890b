/*
 * Shows one news card in a list row: a rounded image, the title, the ago text and a video marker.
 * A tap opens the news detail screen with the news id under the "id" extra.
 */
package com.briridex.sinemalar.pages.seeAll.news

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemNewsCardBinding
import com.briridex.sinemalar.pages.news.NewsDetailActivity
import com.briridex.sinemalar.pages.news.models.News
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class NewsViewHolder(
    private val binding: ItemNewsCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(news: News, activity: Activity) {
        binding.imageViewVideoNews.visibility = View.GONE
        binding.imageViewNewsCard.loadImageRounded(news.image, 4f)
        binding.textViewNewsCardTitle.text = news.title
        binding.textViewNewsCardDate.text = news.ago
        // The marker shows only when the news item has a video. Both branches set the visibility
        // because a recycled holder would otherwise keep the previous row's marker.
        if (news.video != null) {
            binding.imageViewVideoNews.visibility = View.VISIBLE
        } else {
            binding.imageViewVideoNews.visibility = View.GONE
        }

        binding.root.setOnClickListener {
            activity.startActivity(
                Intent(activity, NewsDetailActivity::class.java).putExtra("id", news.id)
            )
        }
    }
}
