/*
 * Lists the see-all items from differ, which the activity reaches through getDiffer.
 * getItemViewType picks a type from each item's class, and onCreateViewHolder inflates that type's
 * binding. onBindViewHolder casts the item back by holder class and hands the activity to every
 * holder except titles. It also drives paging: binding the second-to-last row calls the end
 * listener, so the activity can load the next page and resubmit. Paging therefore depends on the
 * activity keeping a listener set while more pages remain.
 */
package com.briridex.sinemalar.pages.seeAll

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutBornTodayBinding
import com.briridex.sinemalar.databinding.ItemLayoutContentListBinding
import com.briridex.sinemalar.databinding.ItemLayoutCriticBinding
import com.briridex.sinemalar.databinding.ItemLayoutLatestTrailersBinding
import com.briridex.sinemalar.databinding.ItemLayoutWeeklyMovieBinding
import com.briridex.sinemalar.databinding.ItemNewsCardBinding
import com.briridex.sinemalar.databinding.ItemTitleBinding
import com.briridex.sinemalar.holders.TitleHolder
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.Trailer
import com.briridex.sinemalar.models.ViewModels.TitleNoActionViewModel
import com.briridex.sinemalar.pages.critics.Critic
import com.briridex.sinemalar.pages.lists.ContentList
import com.briridex.sinemalar.pages.lists.viewHolders.ContentListItemViewHolder
import com.briridex.sinemalar.pages.news.models.News
import com.briridex.sinemalar.pages.seeAll.bornToday.BornTodayItemViewHolder
import com.briridex.sinemalar.pages.seeAll.critics.CriticItemViewHolder
import com.briridex.sinemalar.pages.seeAll.latestTrailers.LatestTrailersViewHolder
import com.briridex.sinemalar.pages.seeAll.news.NewsViewHolder
import com.briridex.sinemalar.pages.seeAll.weeklyMovies.WeeklyMoviesItemViewHolder
import com.briridex.sinemalar.utils.helpers.RecyclerViewAdapterEndListener

/**
 * The "see all" screen's rows, as VerticalListsActivity fills them: week titles
 * (TitleNoActionViewModel) with that week's movies, or a paged list of trailers, news, content
 * lists, critics or artists born today. The row type comes from each item's class.
 */
class VerticalListAdapter(private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are compared by identity. The activity resubmits the same list after adding a page, and
     * calls notifyDataSetChanged itself.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Any>() {
        // Identity, so an added page's new objects count as inserts and the rows already shown
        // keep their holders.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem === newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // This is reached only for the same object, so it always reports unchanged; edits made
            // inside an existing item do not redraw it through the differ.
            return oldItem === newItem
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)
    /**
     * Nullable; the safe call in onBindViewHolder skips paging while it is null.
     */
    private var recyclerViewAdapterEndListener: RecyclerViewAdapterEndListener? = null
    private var analyticsCategory = ""

    /**
     * Exposes the private differ so the activity can call submitList and read currentList.
     */
    fun getDiffer() = differ

    /**
     * A null listener stops paging until the activity attaches one again.
     */
    fun setRecyclerViewAdapterEndListener(listener: RecyclerViewAdapterEndListener?) {
        // Replaces any earlier listener, so only one is told at a time.
        recyclerViewAdapterEndListener = listener
    }

    fun setAnalyticsCategory(category: String) {
        analyticsCategory = category
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TITLE -> TitleHolder(ItemTitleBinding.inflate(inflater, parent, false))
            TYPE_TRAILER -> LatestTrailersViewHolder(ItemLayoutLatestTrailersBinding.inflate(inflater, parent, false))
            TYPE_NEWS -> NewsViewHolder(ItemNewsCardBinding.inflate(inflater, parent, false))
            TYPE_CONTENT_LIST -> ContentListItemViewHolder(ItemLayoutContentListBinding.inflate(inflater, parent, false))
            TYPE_CRITIC -> CriticItemViewHolder(ItemLayoutCriticBinding.inflate(inflater, parent, false))
            TYPE_BORN_TODAY -> BornTodayItemViewHolder(ItemLayoutBornTodayBinding.inflate(inflater, parent, false))
            // Movies, and any item whose class is not listed in getItemViewType.
            else -> WeeklyMoviesItemViewHolder(ItemLayoutWeeklyMovieBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Same position in the same currentList that getItemViewType read, so the cast matches the
        // holder.
        val item = differ.currentList[position]
        when (holder) {
            is TitleHolder -> holder.bind(item as TitleNoActionViewModel)
            is LatestTrailersViewHolder -> holder.bind(item as Trailer, activity)
            is NewsViewHolder -> holder.bind(item as News, activity)
            is ContentListItemViewHolder -> holder.bind(item as ContentList, activity)
            is CriticItemViewHolder -> holder.bind(item as Critic, activity)
            is BornTodayItemViewHolder -> holder.bind(item as Person, activity)
            is WeeklyMoviesItemViewHolder -> holder.bind(item as Movie, activity)
        }
        // Asks for the next page when the second-to-last row is bound.
        if (position == itemCount - 2) {
            // With 20 rows, binding position 18 calls it. It fires on every bind of that position,
            // including when the user scrolls back, so the listener may be called again for a page
            // already requested. With one row the target position is -1, so it never fires.
            recyclerViewAdapterEndListener?.onAtTheEndOfView()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any class not listed, Movie included, gets TYPE_MOVIE and is cast to Movie when bound.
        return when (differ.currentList[position]) {
            is TitleNoActionViewModel -> TYPE_TITLE
            is Trailer -> TYPE_TRAILER
            is News -> TYPE_NEWS
            is ContentList -> TYPE_CONTENT_LIST
            is Critic -> TYPE_CRITIC
            is Person -> TYPE_BORN_TODAY
            else -> TYPE_MOVIE
        }
    }

    override fun getItemCount(): Int {
        // The paging check also uses this count, so it must come from the same currentList.
        return differ.currentList.size
    }

    /**
     * Layout keys; RecyclerView pools holders per value, so each key must differ.
     */
    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_MOVIE = 1
        private const val TYPE_TRAILER = 2
        private const val TYPE_NEWS = 3
        private const val TYPE_CONTENT_LIST = 4
        private const val TYPE_CRITIC = 5
        private const val TYPE_BORN_TODAY = 6
    }
}
