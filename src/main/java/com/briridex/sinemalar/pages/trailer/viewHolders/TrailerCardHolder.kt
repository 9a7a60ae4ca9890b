/*
 * Holds a trailer card whose image, title and date views are looked up once when the holder is
 * built. One of two bind overloads then fills them: one takes a Trailer model and adds no click
 * handling, and the other takes a TrailerViewHolderItem and also routes image taps to that item's
 * listener.
 */
package com.briridex.sinemalar.pages.trailer.viewHolders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.models.Trailer
import com.briridex.sinemalar.models.ViewModels.TrailerViewHolderItem
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class TrailerCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageViewTrailerCard: ImageView
    private val textViewTrailerCardTitle: TextView
    private val textViewTrailerCardDate: TextView

    fun bind(trailer: Trailer, context: Context) {
        imageViewTrailerCard.loadImageRounded(trailer.thumbnail,4f)
        textViewTrailerCardTitle.text = trailer.title
        textViewTrailerCardDate.text = trailer.ago
    }

    fun bind(trailer: TrailerViewHolderItem, context: Context) {
        imageViewTrailerCard.loadImageRounded(trailer.trailerThumbnail,4f)
        textViewTrailerCardTitle.text = trailer.title
        textViewTrailerCardDate.text = trailer.dateAgo
        imageViewTrailerCard.setOnClickListener {
            // The item's listener must be set before the image is tapped; a null listener throws
            // at click time, not at bind time.
            trailer.listener!!.trailerClicked(
                trailer
            )
        }
    }

    /**
     * Assigns the three views declared without initializers; findViewById takes its type from each
     * val's declared type, so a layout missing an id fails here rather than in bind.
     */
    init {
        imageViewTrailerCard = itemView.findViewById(R.id.imageViewTrailerCard)
        textViewTrailerCardTitle = itemView.findViewById(R.id.textViewTrailerCardTitle)
        textViewTrailerCardDate = itemView.findViewById(R.id.textViewTrailerCardDate)
    }
}
