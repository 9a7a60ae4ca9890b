/*
 * Feeds a RecyclerView from a list of TrailerViewHolderItem that starts empty by default. Each row
 * inflates item_trailer_card into a TrailerCardHolder, and binding passes the item at that
 * position, together with the activity, to the holder's bind.
 */
package com.briridex.sinemalar.pages.trailer

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.models.ViewModels.TrailerViewHolderItem
import com.briridex.sinemalar.pages.trailer.viewHolders.TrailerCardHolder

class LatestTrailersAdapter(private var activity: Activity, private var objects: ArrayList<TrailerViewHolderItem> = arrayListOf()): RecyclerView.Adapter<TrailerCardHolder>() {

    private var trailerCardHolder: TrailerCardHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrailerCardHolder {
        // Passing parent with attachToRoot false applies the parent's layout params, and
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_trailer_card, parent, false)
        return TrailerCardHolder(view)
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: TrailerCardHolder, position: Int) {
        val trailerViewHolderItem = objects[position]
        holder.bind(trailerViewHolderItem, activity)
    }
}
