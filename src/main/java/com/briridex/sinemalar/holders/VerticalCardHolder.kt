/*
 * Fills a vertical card with an image, a title and an optional surname line. The data can be a
 * thumbnail item, a gallery photo, a title and image pair chosen by a caller type string, or a
 * Person. The thumbnail bind also toggles a recurrent marker and wires a click that reports the
 * item and its position. The name-based binds split the text at spaces, and every bind loads its
 * image with loadImageRounded at 4f.
 */
package com.briridex.sinemalar.holders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemVerticalCardBinding
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.ViewModels.PhotoGalleryViewHolderItem
import com.briridex.sinemalar.models.ViewModels.ThumbnailViewHolderItem
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class VerticalCardHolder(private val binding: ItemVerticalCardBinding) : RecyclerView.ViewHolder(binding.root) {

    val imageViewVerticalCard: ImageView = itemView.findViewById<ImageView>(R.id.imageViewVerticalCard)
    private var textViewVerticalCardTitle: TextView = itemView.findViewById<TextView>(R.id.textViewVerticalCardTitle)
    /**
     * Nullable because the lookup finds nothing if the layout lacks this id; the name binds use !!
     * on it, so their layouts must contain it.
     */
    private var textViewVerticalCardTitleSurname: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.textViewVerticalCardTitleSurname)
    private var radius = -1

    fun bind(thumbnailViewHolderItem: ThumbnailViewHolderItem, position: Int, context: Context) {
        textViewVerticalCardTitle.text = thumbnailViewHolderItem.title

        // Hiding first and showing only for recurrent items resets the marker when a recycled
        // holder moves to a non-recurrent item.
        binding.imageViewOtherCinema.visibility = View.GONE
        imageViewVerticalCard.loadImageRounded(thumbnailViewHolderItem.imageURL, 4f)

        if (thumbnailViewHolderItem.recurrent) {
            binding.imageViewOtherCinema.visibility = View.VISIBLE
        }

        binding.root.setOnClickListener {
            // The position is the one passed at bind time, and the listener must be set before the
            // card is clicked or !! throws.
            thumbnailViewHolderItem.listener!!.thumbnailClicked(thumbnailViewHolderItem, position)
        }
    }

    fun bind(photoGalleryViewHolderItem: PhotoGalleryViewHolderItem, position: Int, context: Context) {
        imageViewVerticalCard.loadImageRounded(photoGalleryViewHolderItem.imageURL, 4f)
    }

    fun bind(title: String, image: String, context: Context, type: String) {
        // Any other type string leaves both text views untouched but still loads the image.
        when (type) {
            "RecyclerViewParentAdapter" -> {
                textViewVerticalCardTitle.text = title
            }
            "SearchRecyclerViewParentAdapter" -> {
                radius = 4
                // Only the first two space-separated words are used, so "A B C" gives the title
                // "A" and the surname "B". A single word goes to the surname line with an empty
                // title.
                val nameAndSurname = title.split(" ")

                if (nameAndSurname.count() > 1) {
                    textViewVerticalCardTitle.text = nameAndSurname[0]
                    textViewVerticalCardTitleSurname!!.text = nameAndSurname[1]
                } else {
                    textViewVerticalCardTitle.text = ""
                    textViewVerticalCardTitleSurname!!.text = nameAndSurname[0]
                }
            }
        }

        imageViewVerticalCard.loadImageRounded(image, 4f)
    }

    fun bind(actor: Person) {
        radius = 4
        // nameSurname must be non-null. An empty name splits into one empty word, so both lines
        // end up blank.
        val nameAndSurname = actor.nameSurname!!.split(" ")
        if (nameAndSurname.count() > 1) {
            textViewVerticalCardTitle.text = nameAndSurname[0]
            textViewVerticalCardTitleSurname!!.text = nameAndSurname[1]
        } else {
            textViewVerticalCardTitle.text = ""
            textViewVerticalCardTitleSurname!!.text = nameAndSurname[0]
        }
        imageViewVerticalCard.loadImageRounded(actor.picture, 4f)
    }
}
