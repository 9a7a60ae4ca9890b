/*
 * Adapter for a horizontal row of vertical cards. Each ThumbnailViewHolderItem is bound, with its
 * position and the activity, to a VerticalCardHolder built from ItemVerticalCardBinding.
 */
package com.briridex.sinemalar.holders.ThumbnailView

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemVerticalCardBinding
import com.briridex.sinemalar.holders.VerticalCardHolder
import com.briridex.sinemalar.models.ViewModels.ThumbnailViewHolderItem

/**
 * objects is the same list that ThumbnailViewHolder hands in, not a copy, and its size is the item
 * count.
 */
class ThumbnailViewAdapter(private val thumbnailViewHolder: ThumbnailViewHolder, private val activity: Activity,private  val objects:ArrayList<ThumbnailViewHolderItem>) : RecyclerView.Adapter<VerticalCardHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalCardHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemVerticalCardBinding.inflate(layoutInflater, parent, false)
        return VerticalCardHolder(binding)
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: VerticalCardHolder, position: Int) {
        val item = objects[position]
        // The card also receives its index, not just the item.
        holder.bind(item,position,activity)
    }
}
