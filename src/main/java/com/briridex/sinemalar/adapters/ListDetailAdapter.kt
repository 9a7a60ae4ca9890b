/*
 * Shows the items of one list and opens the movie or artist screen for the item that is tapped.
 * Rows are bound from ListItemModel objects. When the user nears the end, the adapter calls
 * listItemsLoadMoreListener so that more items can be appended. It calls editListItemClickListener
 * for the edit button, and deleteItem removes a row and shifts the rows after it.
 */
package com.briridex.sinemalar.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemListDetail2Binding
import com.briridex.sinemalar.models.ListItemModel
import com.briridex.sinemalar.models.ListItemModel.ListItemType
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.pages.profile.ListDetailItemViewHolder

class ListDetailAdapter (private val listDetailObjects:ArrayList<Any>,private val activity:Activity) : RecyclerView.Adapter<ListDetailItemViewHolder>(){

    interface EditListItemListener {
        fun onEditListItemClicked(listItem:ListItemModel,position:Int)
    }

    var listItemsLoadMoreListener : ListsLoadMoreListener? = null
    var editListItemClickListener : EditListItemListener ?= null

    interface ListsLoadMoreListener
    {
        fun onLoadMoreListItems()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListDetailItemViewHolder {
        val binding = ItemListDetail2Binding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ListDetailItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ListDetailItemViewHolder, position: Int) {
       val listItem = listDetailObjects[position]
        holder.bindListItems(listItem as ListItemModel,activity)
        holder.itemView.setOnClickListener {
            // The type comes from the item bound at this position, but the id is read at the
            // holder's current adapter position, so after a deletion the id follows the row to its
            // new place. Types other than MOVIE and ARTIST do nothing.
            when (listItem.type) {
                ListItemType.MOVIE -> {
                    activity.startActivity(
                            Intent(activity, MovieDetailActivity::class.java)
                                    .putExtra("id",(listDetailObjects[holder.adapterPosition] as ListItemModel).contentId)
                    )
                }
                ListItemType.ARTIST -> {
                    activity.startActivity(
                            Intent(activity, ArtistDetailActivity::class.java)
                                    .putExtra("id",(listDetailObjects[holder.adapterPosition] as ListItemModel).contentId)
                    )
                }
                else -> {}
            }
        }

        // Ask for the next page when the second to last item is bound
        if (holder.adapterPosition == listDetailObjects.size - 2) {
            // For example, with 20 items the listener is called when index 18 is bound, and it is
            // called again each time that row is bound again.
            if (listItemsLoadMoreListener != null) {
                listItemsLoadMoreListener?.onLoadMoreListItems()
            }
        }

        holder.binding.editItem.setOnClickListener {
            if (editListItemClickListener != null) {
                val model = listDetailObjects[holder.adapterPosition] as ListItemModel
                editListItemClickListener?.onEditListItemClicked(listItem = listItem,position)
            }
        }

    }

    override fun getItemCount(): Int {
        return listDetailObjects.size
    }

    /**
     * Positions outside the list are ignored. Otherwise the row is removed and the rows after it
     * are told to rebind. With 5 items, deleting position 1 leaves 4 and calls
     * notifyItemRangeChanged(1, 4). That range covers the shifted rows, so the positions captured
     * in their click listeners are refreshed.
     */
    fun deleteItem(position: Int){
        if (position !in listDetailObjects.indices) {
            return
        }
        listDetailObjects.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, listDetailObjects.size)
    }
}
