/*
 * Hosts a nested horizontal list of platform items inside one outer row, handing the given list to
 * a PlatformsAdapter.
 */
package com.briridex.sinemalar.holders

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.adapters.PlatformsAdapter
import com.briridex.sinemalar.databinding.LayoutPlatformImageBinding
import com.briridex.sinemalar.models.ViewModels.PlatformsViewHolderItem

class StreamPlatformsViewHolder(private val binding: LayoutPlatformImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(platforms: ArrayList<PlatformsViewHolderItem>, activity: Activity) {
        // Each bind builds a fresh adapter and layout manager, so rebinding replaces the inner
        // list instead of updating the old adapter.
        val adapter = PlatformsAdapter(platforms)
        binding.recyclerViewPlatforms.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewPlatforms.adapter = adapter
    }
}
