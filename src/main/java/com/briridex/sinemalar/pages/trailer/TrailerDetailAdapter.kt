/*
 * Shows one mixed list. A Movie or Person becomes a trailer-info header row, and every other
 * object becomes a playlist row, bound as a Trailer together with the click callback.
 * getItemViewType picks the row kind by runtime type, onCreateViewHolder maps both header kinds to
 * the same holder, and onBindViewHolder casts to match. Callers fill objects directly and notify
 * the adapter themselves.
 */
package com.briridex.sinemalar.pages.trailer

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutTrailerInfoBinding
import com.briridex.sinemalar.databinding.LayoutItemPlaylistBinding
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.Trailer
import com.briridex.sinemalar.pages.trailer.viewHolders.PlaylistItemViewHolder
import com.briridex.sinemalar.pages.trailer.viewHolders.TrailerInfoViewHolder
import com.briridex.sinemalar.utils.helpers.RecyclerViewAdapterEndListener

class TrailerDetailAdapter(private val activity: Activity, private val onClickVideoListener: onClickVideo) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_MOVIE_ITEM = 0
    private val VIEW_TYPE_ARTIST_ITEM = 1
    private val VIEW_TYPE_PLAYLIST_ITEM = 2
    var recyclerViewAdapterEndListener: RecyclerViewAdapterEndListener? = null
    /**
     * Any entry that is not a Movie or Person must be a Trailer, or the cast in onBindViewHolder
     * throws.
     */
    var objects = arrayListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)

        // Movie and artist rows share the info layout; the two view types differ only in which
        // bind overload runs.
        if (viewType == VIEW_TYPE_MOVIE_ITEM || viewType == VIEW_TYPE_ARTIST_ITEM) {
            val itemLayoutTrailerInfoBinding = ItemLayoutTrailerInfoBinding.inflate(inflater, parent, false)
            return TrailerInfoViewHolder(itemLayoutTrailerInfoBinding)
        }

        val layoutItemPlaylistBinding = LayoutItemPlaylistBinding.inflate(inflater, parent, false)
        return PlaylistItemViewHolder(layoutItemPlaylistBinding)
    }

    override fun getItemViewType(position: Int): Int {
        val `object` = objects[position]

        return when (`object`) {
            is Movie -> {
                VIEW_TYPE_MOVIE_ITEM
            }
            is Person -> {
                VIEW_TYPE_ARTIST_ITEM
            }
            else -> {
                VIEW_TYPE_PLAYLIST_ITEM
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val `object` = objects[position]

        if (holder is TrailerInfoViewHolder) {
            if (`object` is Movie) {
                holder.bind(`object`, activity)
            } else {
                holder.bind(`object` as Person, activity)
            }
        } else if (holder is PlaylistItemViewHolder) {
            holder.bind(`object` as Trailer, activity, onClickVideoListener)
        }

        // Fires when the second-to-last row binds: with 5 objects, at position 3. It fires again
        // each time that row is rebound.
        if (holder.getAdapterPosition() == objects.size - 2) {
            if (recyclerViewAdapterEndListener != null) {
                recyclerViewAdapterEndListener!!.onAtTheEndOfView()
            }
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    /**
     * The host implements this to react to a playlist row tap; it receives the trailer and its
     * position.
     */
    interface onClickVideo {
        fun onClickVideo(trailer: Trailer, position: Int)
    }
}
