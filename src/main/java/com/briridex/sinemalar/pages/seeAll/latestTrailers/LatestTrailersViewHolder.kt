/*
 * Shows one recent trailer in a list row: a thumbnail without rounding, the title and the ago
 * text. A tap first logs an analytics select-content event and then opens the trailer screen.
 */
package com.briridex.sinemalar.pages.seeAll.latestTrailers

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutLatestTrailersBinding
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.models.Trailer
import com.briridex.sinemalar.pages.trailer.TrailerActivity
import com.briridex.sinemalar.utils.extensions.loadImage

class LatestTrailersViewHolder(
    private val binding: ItemLayoutLatestTrailersBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(trailer: Trailer, activity: Activity) {
        binding.imageViewTrailerThumbnail.loadImage(trailer.thumbnail)
        binding.textViewTrailerTitle.text = trailer.title
        binding.textViewTrailerDate.text = trailer.ago


        binding.root.setOnClickListener {
            // The event is logged before navigation, with "home" and "recent_trailers_item" fixed
            // as its values. The same values are used whichever list this holder sits in.
            FirebaseAnalyticsManager.getInstance()
                .logSelectContent("home", "recent_trailers_item")
            val intent = Intent(activity, TrailerActivity::class.java)
            // The trailer screen is opened by the movie's id, not the trailer's own id, and the
            // type is fixed to "movie".
            intent.putExtra("id", trailer.movieId)
            intent.putExtra("type", "movie")
            activity.startActivity(intent)

        }
    }
}
