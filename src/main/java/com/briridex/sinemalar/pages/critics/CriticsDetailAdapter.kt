/*
 * Feeds the critic detail list from objects, a mixed list of image and text row models.
 * getItemViewType picks the row type from each model's class, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then casts the model back according to the holder type.
 * Callers change objects directly and must call a notify method afterwards.
 */
package com.briridex.sinemalar.pages.critics

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutCriticDetailContentBinding
import com.briridex.sinemalar.databinding.ItemLayoutCriticImageBinding

class CriticsDetailAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TYPE_IMAGE = 0
    private val TYPE_CONTENT = 1

    var objects = arrayListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return when (viewType) {
            TYPE_IMAGE -> {
                CriticImageViewHolder(ItemLayoutCriticImageBinding.inflate(inflater, parent, false))
            }
            else -> {
                CriticContentViewHolder(ItemLayoutCriticDetailContentBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions index objects directly, so the list and the notify calls must stay in step.
        val obj = objects[position]
        when (holder) {
            is CriticImageViewHolder -> {
                holder.bind(obj as CriticDetailImageViewModel, activity)
            }
            is CriticContentViewHolder -> {
                holder.bind(obj as CriticDetailContentViewModel, activity)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (objects[position]) {
            is CriticDetailImageViewModel -> {
                TYPE_IMAGE
            }
            is CriticDetailContentViewModel -> {
                TYPE_CONTENT
            }
            else -> {
                // Other objects fall back to RecyclerView's default type, 0, which equals
                // TYPE_IMAGE.
                return super.getItemViewType(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }
}
