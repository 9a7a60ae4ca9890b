/*
 * Row holder for a horizontally scrolling strip of thumbnails. Each bind replaces the adapter with
 * a new ThumbnailViewAdapter over the given list and sets a horizontal LinearLayoutManager.
 */
package com.briridex.sinemalar.holders.ThumbnailView

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemThumbnailViewBinding
import com.briridex.sinemalar.models.ViewModels.ThumbnailViewHolderItem

class ThumbnailViewHolder(private val binding: ItemThumbnailViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val recyclerViewParentDefault = binding.thumbnailRecyclerView
    var adapter: ThumbnailViewAdapter? = null

    fun bind(thumbnails: ArrayList<*>, activity: Activity) {
        // The cast is unchecked: the list is used as it is, so an element that is not a
        // ThumbnailViewHolderItem fails only when it is bound.
        adapter = ThumbnailViewAdapter(/*thumbnailViewHolder =*/ this, /*activity =*/ activity, thumbnails as ArrayList<ThumbnailViewHolderItem>)
        recyclerViewParentDefault.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewParentDefault.adapter = adapter
    }
}
