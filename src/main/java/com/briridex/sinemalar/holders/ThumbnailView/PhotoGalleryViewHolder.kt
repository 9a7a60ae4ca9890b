/*
 * Row holder that shows a horizontally scrolling photo gallery. Each bind builds a fresh
 * PhotoGalleryViewAdapter and copies the thumbnails into it. It then attaches a horizontal layout
 * manager and the adapter.
 */
package com.briridex.sinemalar.holders.ThumbnailView

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemThumbnailViewBinding
import com.briridex.sinemalar.models.ViewModels.PhotoGalleryViewHolderItem

class PhotoGalleryViewHolder(private val binding: ItemThumbnailViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var adapter: PhotoGalleryViewAdapter? = null

    fun bind(thumbnails: ArrayList<*>, activity: Activity) {
        adapter = PhotoGalleryViewAdapter(/*thumbnailViewHolder =*/ this, /*activity =*/ activity)
        // The cast is unchecked, so a wrong element type only fails later, when the adapter binds
        // that position.
        adapter!!.objects.addAll(thumbnails as ArrayList<PhotoGalleryViewHolderItem>)
        binding.thumbnailRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.thumbnailRecyclerView.adapter = adapter
    }
}
