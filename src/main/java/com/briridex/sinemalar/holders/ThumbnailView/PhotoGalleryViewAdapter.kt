/*
 * Feeds a horizontal list of photo cards. Each entry in objects is cast to
 * PhotoGalleryViewHolderItem and handed, with the activity, to a PhotoGalleryCardHolder inflated
 * from item_photo_gallery_card. PhotoGalleryViewHolder fills objects before it attaches this
 * adapter.
 */
package com.briridex.sinemalar.holders.ThumbnailView

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.holders.PhotoGalleryCardHolder
import com.briridex.sinemalar.models.ViewModels.PhotoGalleryViewHolderItem

class PhotoGalleryViewAdapter(private val thumbnailViewHolder: PhotoGalleryViewHolder, private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The caller fills this before the adapter is attached. An entry that is not a
     * PhotoGalleryViewHolderItem makes the cast in onBindViewHolder throw.
     */
    var objects: ArrayList<Any> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_photo_gallery_card, parent, false)
        return PhotoGalleryCardHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PhotoGalleryCardHolder -> {
                val item = objects[position] as PhotoGalleryViewHolderItem
                holder.bind(item, activity)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each gallery item gets its own index as its view type, so position 3 gives type 3, and
        // holders are not shared between positions.
        return when (objects[position]) {
            is PhotoGalleryViewHolderItem -> position
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }
}
