/*
 * Binds one playlist row, showing a trailer's thumbnail, title and relative date, and reports taps
 * to the supplied listener together with the row's adapter position.
 */
package com.briridex.sinemalar.pages.trailer.viewHolders

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutItemPlaylistBinding
import com.briridex.sinemalar.models.Trailer
import com.briridex.sinemalar.pages.trailer.TrailerDetailAdapter
import com.briridex.sinemalar.utils.extensions.loadImage

class PlaylistItemViewHolder(private val binding: LayoutItemPlaylistBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        trailer: Trailer,
        activity: Activity,
        onClickVideoListener: TrailerDetailAdapter.onClickVideo
    ) {
        binding.imageViewTrailerThumbnail.loadImage(trailer.thumbnail)
        binding.textViewTrailerTitle.text = trailer.title
        binding.textViewTrailerDate.text = trailer.ago
        // The position is read when the tap happens, so it reflects moves made since binding; it
        // is RecyclerView.NO_POSITION while the row is being removed.
        binding.root.setOnClickListener {
            onClickVideoListener.onClickVideo(trailer, bindingAdapterPosition)
        }
    }
}
