/*
 * Renders the home feed from the row list held in differ, which the fragment fills through
 * submitList. getItemViewType classifies each row by its class, or a list row by its first
 * element, and onCreateViewHolder inflates the matching binding. onBindViewHolder then casts the
 * same row back according to the holder's class. The type chosen for a position and the cast in
 * bind must agree, so a new row kind needs a type constant, a getItemViewType branch, a create
 * branch and a bind branch. The activity goes to every holder except the title and notice rows,
 * and the featured pager gets its supportFragmentManager.
 */
package com.briridex.sinemalar.pages.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.commons.ContentViewHolder
import com.briridex.sinemalar.commons.ContentViewHolderItem
import com.briridex.sinemalar.databinding.ItemLayoutContentViewBinding
import com.briridex.sinemalar.databinding.ItemParentFeaturedBinding
import com.briridex.sinemalar.databinding.ItemThumbnailViewBinding
import com.briridex.sinemalar.databinding.ItemTitleViewBinding
import com.briridex.sinemalar.databinding.ItemTrailersBinding
import com.briridex.sinemalar.databinding.LayoutHomeInfoMessageBinding
import com.briridex.sinemalar.databinding.LayoutPlatformImageBinding
import com.briridex.sinemalar.databinding.LayoutPopularArtistsBinding
import com.briridex.sinemalar.holders.HomeInfoMessageViewHolder
import com.briridex.sinemalar.holders.StreamPlatformsViewHolder
import com.briridex.sinemalar.holders.ThumbnailView.ThumbnailViewHolder
import com.briridex.sinemalar.holders.TitleViewHolder
import com.briridex.sinemalar.holders.ViewPagerHolder
import com.briridex.sinemalar.models.ViewModels.CarouselModel
import com.briridex.sinemalar.models.ViewModels.PlatformsViewHolderItem
import com.briridex.sinemalar.models.ViewModels.ThumbnailViewHolderItem
import com.briridex.sinemalar.models.ViewModels.TitleViewModel
import com.briridex.sinemalar.models.ViewModels.TrailerViewHolderItem
import com.briridex.sinemalar.pages.home.popularArtists.PopularArtistsViewHolder
import com.briridex.sinemalar.pages.home.popularArtists.PopularArtistsViewModel
import com.briridex.sinemalar.pages.trailer.viewHolders.TrailersViewHolder

/**
 * The home screen's rows, as HomeFragment.updateUI builds them: a list of CarouselModel (the
 * featured pager), a String (the global notice), TitleViewModel (section titles), lists of
 * ThumbnailViewHolderItem (movies, series, people), of PlatformsViewHolderItem, of
 * TrailerViewHolderItem and of PopularArtistsViewModel (horizontal rows), and single
 * ContentViewHolderItem rows (news and lists). A list row is typed by its first element.
 */
class HomeParentAdapter(private val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are compared by identity: the fragment builds new row objects on every update.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Any>() {
        // Identity means a rebuilt row, even one with equal data, counts as removed and inserted,
        // so DiffUtil replaces the whole row rather than moving or updating it.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem === newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // This is only reached for the same object, so it always reports unchanged; a row
            // object changed in place and resubmitted is not redrawn.
            return oldItem === newItem
        }
    }

    /**
     * Public so the fragment can submit rows. The diff runs off the main thread, and currentList,
     * which every method below reads, changes only when the diff is applied.
     */
    val differ = AsyncListDiffer(this, diffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_FEATURED -> ViewPagerHolder(ItemParentFeaturedBinding.inflate(inflater, parent, false))
            TYPE_INFO_MESSAGE -> HomeInfoMessageViewHolder(LayoutHomeInfoMessageBinding.inflate(inflater, parent, false))
            TYPE_TITLE -> TitleViewHolder(ItemTitleViewBinding.inflate(inflater, parent, false))
            TYPE_PLATFORMS -> StreamPlatformsViewHolder(LayoutPlatformImageBinding.inflate(inflater, parent, false))
            TYPE_TRAILERS -> TrailersViewHolder(ItemTrailersBinding.inflate(inflater, parent, false))
            TYPE_CONTENT -> ContentViewHolder(ItemLayoutContentViewBinding.inflate(inflater, parent, false))
            TYPE_POPULAR_ARTISTS -> PopularArtistsViewHolder(LayoutPopularArtistsBinding.inflate(inflater, parent, false))
            // Thumbnail rows, and any list whose first element is not recognised.
            else -> ThumbnailViewHolder(ItemThumbnailViewBinding.inflate(inflater, parent, false))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the same currentList entry that getItemViewType typed, so the cast below matches
        // the holder created for it.
        val item = differ.currentList[position]
        // The fragment adds `take(10)` results, which are read-only Lists, so each list row is
        // copied into the ArrayList its holder takes.
        when (holder) {
            is ViewPagerHolder -> holder.bind(ArrayList(item as List<CarouselModel>), activity.supportFragmentManager)
            is HomeInfoMessageViewHolder -> holder.bind(item as String)
            is TitleViewHolder -> holder.bind(item as TitleViewModel)
            is StreamPlatformsViewHolder -> holder.bind(ArrayList(item as List<PlatformsViewHolderItem>), activity)
            is TrailersViewHolder -> holder.bind(ArrayList(item as List<TrailerViewHolderItem>), activity)
            is ContentViewHolder -> holder.bind(item as ContentViewHolderItem, activity)
            is PopularArtistsViewHolder -> holder.bind(ArrayList(item as List<PopularArtistsViewModel>), activity)
            is ThumbnailViewHolder -> holder.bind(ArrayList(item as List<ThumbnailViewHolderItem>), activity)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Single objects are checked first, then list rows by their first element only. For
        // example, a list of three TrailerViewHolderItem rows gives TYPE_TRAILERS and a
        // TrailersViewHolder. An empty list has no first element, so firstOrNull gives null and
        // the row falls to TYPE_THUMBNAILS, bound as an empty thumbnail list. Every element of a
        // list is taken to be the same kind as the first.
        return when (val item = differ.currentList[position]) {
            is String -> TYPE_INFO_MESSAGE
            is TitleViewModel -> TYPE_TITLE
            is ContentViewHolderItem -> TYPE_CONTENT
            is List<*> -> when (item.firstOrNull()) {
                is CarouselModel -> TYPE_FEATURED
                is PlatformsViewHolderItem -> TYPE_PLATFORMS
                is TrailerViewHolderItem -> TYPE_TRAILERS
                is PopularArtistsViewModel -> TYPE_POPULAR_ARTISTS
                else -> TYPE_THUMBNAILS
            }
            else -> TYPE_THUMBNAILS
        }
    }

    /**
     * Zero until the first list is submitted, so nothing binds before then.
     */
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Keys that tie a row to its layout; RecyclerView reuses holders only within the same value,
     * so each key must differ.
     */
    companion object {
        private const val TYPE_FEATURED = 0
        private const val TYPE_INFO_MESSAGE = 1
        private const val TYPE_TITLE = 2
        private const val TYPE_THUMBNAILS = 3
        private const val TYPE_PLATFORMS = 4
        private const val TYPE_TRAILERS = 5
        private const val TYPE_CONTENT = 6
        private const val TYPE_POPULAR_ARTISTS = 7
    }
}
