/*
 * Lists a user's lists so that one can be picked to add an item to, and marks the lists the item
 * is already in. Each row is bound from a ListModel taken from objects. Tapping a row reports the
 * list's id, item type and list type through addItemListener, which the caller sets.
 */
package com.briridex.sinemalar.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemAddToListBinding
import com.briridex.sinemalar.models.ListItemModel.ListItemType
import com.briridex.sinemalar.models.ListModel
import com.briridex.sinemalar.models.ListModel.ListType

class AddToListAdapter(var userId : Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AddListInterface
    {
        fun onClickItem(listId : Int, itemType: ListItemType,type: ListType)
    }

    class AddToListViewHolder(private val binding : ItemAddToListBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * Every bind first resets the row to a chevron and white text, because a recycled holder
         * may still show another list's added state. If any of the three flags is true, the row
         * switches to the added icon and gray text. A null flag counts as false.
         */
        fun bind(list : ListModel)
        {
            binding.imageViewRight.setImageResource(R.drawable.chevron_right)
            binding.userListName.setTextColor(Color.WHITE)
            binding.userListName.text = list.title
            if(list.isAddedToFavorites != null && list.isAddedToFavorites!!)
            {
                binding.imageViewRight.setImageResource(R.drawable.ic_added_to_list)
                binding.userListName.setTextColor(Color.GRAY)
            }
            if(list.isAddedToUsersList != null && list.isAddedToUsersList!!){
                binding.imageViewRight.setImageResource(R.drawable.ic_added_to_list)
                binding.userListName.setTextColor(Color.GRAY)
            }
            if(list.isAddedToWatchlist != null && list.isAddedToWatchlist!!)
            {
                binding.imageViewRight.setImageResource(R.drawable.ic_added_to_list)
                binding.userListName.setTextColor(Color.GRAY)
            }
            binding.imageViewRight.visibility = View.VISIBLE
        }
    }

    /**
     * Holds the rows. Every element must be a ListModel, because onBindViewHolder casts it without
     * checking.
     */
    var objects = ArrayList<Any>()

    var addItemListener : AddListInterface? = null



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAddToListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return AddToListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(holder is AddToListViewHolder)
        {
            val list =  objects[holder.absoluteAdapterPosition] as ListModel
            holder.bind((list))
            holder.itemView.setOnClickListener {
                if (addItemListener != null)
                {
                    // itemType and type are forced non-null, so tapping a ListModel that lacks
                    // either one throws. With no listener set, the tap is ignored.
                    addItemListener!!.onClickItem(list.id,list.itemType!!,list.type!!)
                }
            }

        }

    }

    override fun getItemCount(): Int {
        return  objects.size
    }
}
