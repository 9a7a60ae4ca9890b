/*
 * Shows a photo gallery from a list of image strings, each bound as a VerticalPhotoCardHolder
 * card. Tapping a card starts ImageSliderActivity, passing the whole list as "photos" and the
 * tapped position as "photoIndex".
 */
package com.briridex.sinemalar.pages.movieDetail.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.R
import com.briridex.sinemalar.holders.VerticalPhotoCardHolder
import com.briridex.sinemalar.pages.movieDetail.ImageSliderActivity

class PhotoGalleryAdapter(private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries are cast to String when bound, and the whole list is cast to ArrayList<String> when
     * a card is tapped.
     */
    var objects: ArrayList<Any?> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(
            R.layout.item_photo_gallery_card, parent,
            false
        )
        return VerticalPhotoCardHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is VerticalPhotoCardHolder) {
            // The item is read by adapterPosition rather than the position argument.
            val item = objects[holder.adapterPosition]
            holder.bind(item as String, activity, "PhotoGallery" )

            // adapterPosition is read again inside the listener, so the index sent reflects the
            // row's position at tap time rather than at bind time.
            holder.itemView.setOnClickListener {
                val intent = Intent(activity, ImageSliderActivity::class.java)
                intent.putStringArrayListExtra("photos", objects as ArrayList<String> )
                    .putExtra("photoIndex", holder.adapterPosition)
                activity.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

}
