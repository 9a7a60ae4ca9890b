/*
 * Adapts a list holding Theatre and ListItemModel objects to a RecyclerView, choosing between a
 * plain theatre card and a deletable card. Callers fill objects directly and must notify the
 * adapter themselves. Setting deleteTheatreListener before rows are created switches theatres to
 * the deletable card, and its holder receives the listener on bind. deleteItem removes one row and
 * moves the rows after it up.
 */
package com.briridex.sinemalar.pages.theaters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemTheatreCardBinding
import com.briridex.sinemalar.databinding.LayoutItemTheaterCardBinding
import com.briridex.sinemalar.models.ListItemModel
import com.briridex.sinemalar.models.Theatre
import com.briridex.sinemalar.models.interfaces.DeleteTheaterInterface

class TheatreAdapter(private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TYPE_THEATRE = 0
    private val TYPE_LIST_ITEM_MODEL = 1

    var deleteTheatreListener: DeleteTheaterInterface? = null
    /**
     * Filled and cleared directly by callers, who then call a notify method. Entries are Theatre
     * or ListItemModel objects.
     */
    var objects: ArrayList<Any> = ArrayList<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(activity)
        // Theatres get the plain TheaterViewHolder, unless rows can be deleted (a user's favourite
        // theatres): then, as for every other view type, the TheatreCardHolder layout with its edit
        // icon.
        return if (viewType == TYPE_THEATRE && deleteTheatreListener == null) {
            val binding = LayoutItemTheaterCardBinding.inflate(layoutInflater, parent, false)
            TheaterViewHolder(binding)
        } else {
            val binding = ItemTheatreCardBinding.inflate(layoutInflater, parent, false)
            TheatreCardHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj: Any = objects.get(position)
        // Only Theatre objects are bound. The deletable card gets its tap handler here, which
        // replaces any handler set on an earlier bind.
        if (holder is TheatreCardHolder && obj is Theatre) {
            holder.bind(obj, deleteTheatreListener)

            holder.itemView.setOnClickListener {
                val intent = Intent(activity, TheaterDetailActivity::class.java)
                intent.putExtra("id", obj.contentId)
                intent.putExtra("name", obj.name)
                activity.startActivity(intent)
            }
        } else if (holder is TheaterViewHolder && obj is Theatre) {
            holder.bind(obj, activity)
        }
    }

    /**
     * A ListItemModel maps to 1 and a Theatre to 0. Anything else falls back to the base adapter's
     * default type, which is 0, so holder creation treats it like a theatre.
     */
    override fun getItemViewType(position: Int): Int {
        if (objects.get(position) is ListItemModel) {
            return TYPE_LIST_ITEM_MODEL
        } else if (objects.get(position) is Theatre) {
            return TYPE_THEATRE
        }
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    /**
     * Example: with 5 rows, deleting position 2 leaves 4 rows. The range change then rebinds the
     * rows from position 2 onward, since each of them moved up by one.
     */
    fun deleteItem(position: Int) {
        objects.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, objects.size)
    }
}
