/*
 * Feeds a RecyclerView from one mixed list in which an ArrayList element stands for the platform
 * title row and a Series element for a content row. getItemViewType maps each element to view type
 * 0 or 1, onCreateViewHolder builds the holder for that type, and onBindViewHolder checks both the
 * element and the holder type before binding. Binding the second-to-last row calls the optional
 * load-more listener. The adapter reads the list it was given on every call, not a copy.
 */
package com.briridex.sinemalar.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutPlatformContentBinding
import com.briridex.sinemalar.databinding.ItemLayoutPlatformContentsTitleBinding
import com.briridex.sinemalar.holders.StreamPlatformsContentViewHolder
import com.briridex.sinemalar.holders.StreamPlatformsContentsTitleViewHolder
import com.briridex.sinemalar.holders.ViewHolderInterfaces.PlatformTitleSelectListener
import com.briridex.sinemalar.holders.ViewHolderInterfaces.PlatformsContentsLoadMoreListener
import com.briridex.sinemalar.models.Series

class PlatformsContentsAdapter(
    private val objects: ArrayList<Any>,
    private val activity: Activity,
    private val titleSelectListener: PlatformTitleSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null unless the caller sets it, and then reaching the end of the list triggers no
     * paging call.
     */
    var loadMoreContentsListener: PlatformsContentsLoadMoreListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)

        // Type 0 is used for ArrayList elements and any other non-Series element, and type 1 for
        // Series, matching getItemViewType.
        return when (viewType) {
            // platform title row
            0 -> {
                val binding = ItemLayoutPlatformContentsTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StreamPlatformsContentsTitleViewHolder(binding)
            }

            // platform content row
            1 -> {
                val binding = ItemLayoutPlatformContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StreamPlatformsContentViewHolder(binding)
            }

            else -> {
                // Any unexpected view type falls back to the title holder, so creating a holder
                // never fails on an unknown type.
                val binding = ItemLayoutPlatformContentsTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StreamPlatformsContentsTitleViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj = objects[position]

        // Both the element and the holder type must match before binding, so a mismatched pair is
        // left unbound.
        if (obj is ArrayList<*>) {
            if (holder is StreamPlatformsContentsTitleViewHolder) {
                holder.bind(titleSelectListener)
            }
        }

        else if (obj is Series) {
            if (holder is StreamPlatformsContentViewHolder) {
                holder.bind(obj, activity)
            }
        }

        // Fires on the second-to-last row, so with 20 objects binding position 18 calls
        // loadMoreContents before the user reaches the end.
        if (holder.bindingAdapterPosition == objects.size-2) {
            loadMoreContentsListener?.loadMoreContents()
        }

    }

    override fun getItemViewType(position: Int): Int {
        val obj = objects[position]
        if (obj is ArrayList<*>) return 0
        // The base implementation returns 0, so elements that are neither ArrayList nor Series
        // also get title rows.
        return if (obj is Series) 1 else super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return objects.size
    }


}
