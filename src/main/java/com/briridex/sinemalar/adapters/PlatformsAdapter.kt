/*
 * Shows streaming platform images in a list and reports which one was tapped. A click on a row's
 * image goes through the adapter's own platformItemClicked. That method stores the position in
 * selectedPosition and then passes the name and position to the listener stored on that row's
 * item.
 */
package com.briridex.sinemalar.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutItemPlatformsBinding
import com.briridex.sinemalar.holders.StreamPlatformsItemImageViewHolder
import com.briridex.sinemalar.holders.ViewHolderInterfaces.PlatformsImageClickListener
import com.briridex.sinemalar.models.ViewModels.PlatformsViewHolderItem

class PlatformsAdapter(private val platforms : ArrayList<PlatformsViewHolderItem>) : RecyclerView.Adapter<StreamPlatformsItemImageViewHolder>(), PlatformsImageClickListener {


    private lateinit var titleClickListener: PlatformsImageClickListener

    /**
     * Index of the last platform tapped, starting at 0. It is set only on click, and nothing here
     * redraws the rows when it changes.
     */
    var selectedPosition = 0



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamPlatformsItemImageViewHolder {
        val binding = LayoutItemPlatformsBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        return StreamPlatformsItemImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StreamPlatformsItemImageViewHolder, position: Int)
    {
        titleClickListener = this
        holder.bind(platforms[position])
        holder.binding.imageViewPlatform.setOnClickListener {
            titleClickListener.platformItemClicked(platforms[position].platformName,position)
        }

    }

    override fun getItemCount(): Int
    {
        return platforms.size
    }

    override fun platformItemClicked(platformName: String, position: Int) {
        selectedPosition = position
        platforms[position].platformsImageClickListener.platformItemClicked(platforms[position].platformName,position)

    }
}
