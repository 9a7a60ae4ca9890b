/*
 * Hosts a horizontal nested list of trailers. Each bind builds a fresh LatestTrailersAdapter over
 * the given items and a new horizontal LinearLayoutManager, then attaches both to the inner
 * RecyclerView.
 */
package com.briridex.sinemalar.pages.trailer.viewHolders

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemTrailersBinding
import com.briridex.sinemalar.models.ViewModels.TrailerViewHolderItem
import com.briridex.sinemalar.pages.trailer.LatestTrailersAdapter

class TrailersViewHolder(private val binding: ItemTrailersBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val trailersRecyclerView: RecyclerView = binding.trailersRecyclerView
    /**
     * Null until the first bind and replaced on every bind; it exposes the inner list's current
     * adapter to callers.
     */
    var adapter: LatestTrailersAdapter? = null
    fun bind(trailers: ArrayList<TrailerViewHolderItem>, activity: Activity) {
        adapter = LatestTrailersAdapter(
            activity, trailers
        )
        trailersRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        trailersRecyclerView.adapter = adapter
    }
}
