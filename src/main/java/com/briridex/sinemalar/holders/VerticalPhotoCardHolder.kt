/*
 * Shows one photo card, loading its image either plain or, for the "PhotoGallery" type, with
 * corners rounded at 4f.
 */
package com.briridex.sinemalar.holders

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.utils.extensions.loadImage
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class VerticalPhotoCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var imageViewVerticalPhotoCard: ImageView = itemView.findViewById<ImageView>(R.id.imageViewVerticalPhotoCard)

    fun bind(image: String, context: Context) {
        imageViewVerticalPhotoCard.loadImage(image)
    }

    fun bind(image: String, context: Context, type: String) {
        // Only "PhotoGallery" is handled, so any other type loads nothing into the image view.
        when (type) {
            "PhotoGallery" -> {
                imageViewVerticalPhotoCard.loadImageRounded(image, 4f)
            }
        }
    }
}
