/*
 * Shows a list of movies through CinepediaContentViewHolder and asks a listener for more content
 * as the user nears the end of the list. It reads from the mutable contents list, so the size used
 * for the count and for the trigger changes whenever the caller changes that list.
 */
package com.briridex.sinemalar.pages.platforms

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutItemCinepediaContentBinding
import com.briridex.sinemalar.models.Movie
import java.util.ArrayList

class CinepediaAdapter(
    var contents: ArrayList<Movie>,
    var activity: Activity,
    var contentLoadMoreListener: ContentLoadMoreListener?
) : RecyclerView.Adapter<CinepediaContentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CinepediaContentViewHolder {
        val binding = LayoutItemCinepediaContentBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return CinepediaContentViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CinepediaContentViewHolder,
        position: Int
    ) {
        holder.bind(contents[position], activity)

        // The request fires when the item four from the end is bound. With 20 items that is
        // position 16. It fires again whenever that position is bound again. A list of fewer than
        // 4 items never reaches it.
        if(holder.adapterPosition == contents.size-4){
            if(contentLoadMoreListener!=null) {
                contentLoadMoreListener?.loadMoreContent()
            }
        }
    }

    override fun getItemCount(): Int {
        return contents.size
    }
}
