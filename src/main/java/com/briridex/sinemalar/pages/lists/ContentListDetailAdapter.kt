/*
 * Shows a list detail screen as one RecyclerView of mixed rows. getItemViewType maps the class of
 * each item in objects to a type constant, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder casts the item back to the class its holder expects. The three must
 * agree: the holder's class has to match the item at that position, so objects should change only
 * together with a notify call. Player and action listeners reach rows either from this adapter's
 * constructor or from each item's own view model.
 */
package com.briridex.sinemalar.pages.lists

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutContentArtistListItemBinding
import com.briridex.sinemalar.databinding.LayoutContentListBinding
import com.briridex.sinemalar.databinding.LayoutContentListTrailerNoDirectionBinding
import com.briridex.sinemalar.databinding.LayoutContentMovieListItemBinding
import com.briridex.sinemalar.databinding.LayoutContentSpecialListGifItemBinding
import com.briridex.sinemalar.databinding.LayoutContentSpecialListItemBinding
import com.briridex.sinemalar.databinding.LayoutContentSpecialListMovieItemBinding
import com.briridex.sinemalar.databinding.LayoutContentSpecialListTrailerItemBinding
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.interfaces.VideoListsPlayerReleaseListener
import com.briridex.sinemalar.pages.lists.viewHolders.ContentListArtistItemsViewHolder
import com.briridex.sinemalar.pages.lists.viewHolders.ContentListDetailDescriptionViewHolder
import com.briridex.sinemalar.pages.lists.viewHolders.ContentListMovieItemsViewHolder
import com.briridex.sinemalar.pages.lists.viewHolders.ContentListTrailerViewHolder
import com.briridex.sinemalar.pages.lists.viewHolders.ContentSpecialListItemViewHolder
import com.briridex.sinemalar.pages.lists.viewHolders.ContentSpecialListMovieViewHolder
import com.briridex.sinemalar.pages.lists.viewHolders.ContentSpecialListTrailerItemViewHolder
import com.briridex.sinemalar.pages.lists.viewHolders.ContentSpecialListVideoItemViewHolder
import com.briridex.sinemalar.pages.lists.viewModels.ContentListDescriptionViewModel
import com.briridex.sinemalar.pages.lists.viewModels.ContentListTrailerViewModel
import com.briridex.sinemalar.pages.lists.viewModels.ContentSpecialListItemViewModel
import com.briridex.sinemalar.pages.lists.viewModels.ContentSpecialListMovieViewModel
import com.briridex.sinemalar.pages.lists.viewModels.ContentSpecialListTrailerItemViewModel
import com.briridex.sinemalar.pages.lists.viewModels.ContentSpecialListVideoItemViewModel

class ContentListDetailAdapter(
    private val activity: Activity,
    private val playerListener: VideoListsPlayerReleaseListener,
    private val actionsClickListener: SpecialListActionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var context: Context
    /**
     * Display order equals list order. It may hold only the eight classes handled in
     * getItemViewType.
     */
    var objects = ArrayList<Any>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Layouts are inflated with the activity's inflater, while parent is still used as the
        // layout parent.
        val inflater = LayoutInflater.from(activity)
        context = parent.context

        // viewType values come from getItemViewType. Any unknown value falls back to the
        // description layout.
        when (viewType) {
            TYPE_DESCRIPTION -> {
                val listBinding = LayoutContentListBinding.inflate(inflater, parent, false)
                return ContentListDetailDescriptionViewHolder(listBinding)
            }
            TYPE_MOVIE -> {
                val movieBinding = LayoutContentMovieListItemBinding.inflate(inflater, parent, false)
                return ContentListMovieItemsViewHolder(movieBinding)
            }
            TYPE_ARTIST -> {
                val artistBinding = LayoutContentArtistListItemBinding.inflate(inflater, parent, false)
                return ContentListArtistItemsViewHolder(artistBinding)
            }
            TYPE_SPECIAL_LIST_ITEM -> {
                val listItemBinding = LayoutContentSpecialListItemBinding.inflate(inflater, parent, false)
                return ContentSpecialListItemViewHolder(listItemBinding)
            }
            TYPE_SPECIAL_LIST_VIDEO_ITEM -> {
                val movieVideoBinding = LayoutContentSpecialListGifItemBinding.inflate(inflater, parent, false)
                return ContentSpecialListVideoItemViewHolder(movieVideoBinding)
            }
            TYPE_SPECIAL_LIST_TRAILER_ITEM -> {
                val movieTrailerBinding = LayoutContentSpecialListTrailerItemBinding.inflate(inflater, parent, false)
                return ContentSpecialListTrailerItemViewHolder(movieTrailerBinding)
            }
            TYPE_SPECIAL_LIST_MOVIE_ITEM -> {
                val movieBinding = LayoutContentSpecialListMovieItemBinding.inflate(inflater, parent, false)
                return ContentSpecialListMovieViewHolder(movieBinding)
            }
            TYPE_SPECIAL_LIST_CONTENT_TRAILER -> {
                val contentBinding = LayoutContentListTrailerNoDirectionBinding.inflate(inflater, parent, false)
                return ContentListTrailerViewHolder(contentBinding)
            }
            else -> {
                val listBinding = LayoutContentListBinding.inflate(inflater, parent, false)
                return ContentListDetailDescriptionViewHolder(listBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is looked up again by position. Its class was already used to pick this holder,
        // so each cast below matches if objects has not changed in between.
        val item = objects[position]

        // Dispatch goes by holder class rather than viewType; each branch casts the item to the
        // one model its holder binds.
        when (holder) {
            is ContentListDetailDescriptionViewHolder -> {
                val descriptionData = item as ContentListDescriptionViewModel
                // The description row takes the listener stored on its own view model, not the
                // adapter's playerListener.
                holder.bind(descriptionData, activity, descriptionData.playerListener)
            }
            is ContentListMovieItemsViewHolder -> {
                // Plain Movie rows get the adapter's actionsClickListener.
                holder.bind(item as Movie, activity, actionsClickListener)
            }
            is ContentListArtistItemsViewHolder -> {
                holder.bind(item as Person, activity)
            }
            is ContentSpecialListItemViewHolder -> {
                holder.bind(item as ContentSpecialListItemViewModel, activity)
            }
            is ContentSpecialListVideoItemViewHolder -> {
                val movieVideo = item as ContentSpecialListVideoItemViewModel
                // The video row receives only title, mp4File and description, unpacked from its
                // model.
                holder.bind(movieVideo.title, movieVideo.mp4File, movieVideo.description, activity)
            }
            is ContentSpecialListTrailerItemViewHolder -> {
                val trailerItem = item as ContentSpecialListTrailerItemViewModel
                // Trailer rows get the item's own playerManager and action listener, plus the
                // adapter-wide playerListener.
                holder.bind(
                    trailerItem.id,
                    trailerItem.title,
                    trailerItem.poster,
                    trailerItem.produceYear,
                    trailerItem.thumbnail,
                    trailerItem.source,
                    trailerItem.description,
                    activity,
                    trailerItem.playerManager,
                    playerListener,
                    trailerItem.listActionsClickListener
                )
            }
            is ContentSpecialListMovieViewHolder -> {
                val movie = item as ContentSpecialListMovieViewModel
                // Unlike plain Movie rows, this row uses the actionsClickListener carried on its
                // view model.
                holder.bind(
                    movie.title,
                    movie.movieId,
                    movie.produceYear,
                    movie.description,
                    movie.poster,
                    movie.itemImage,
                    activity,
                    movie.actionsClickListener
                )
            }
            is ContentListTrailerViewHolder -> {
                holder.bind(item as ContentListTrailerViewModel, activity)
            }
        }
    }

    /**
     * For example, a Person at position 3 returns TYPE_ARTIST (2), so onCreateViewHolder inflates
     * the artist layout and onBindViewHolder casts it back to Person.
     */
    override fun getItemViewType(position: Int): Int {
        val item = objects[position]

        return when (item) {
            is ContentListDescriptionViewModel -> TYPE_DESCRIPTION
            is Movie -> TYPE_MOVIE
            is Person -> TYPE_ARTIST
            is ContentSpecialListItemViewModel -> TYPE_SPECIAL_LIST_ITEM
            is ContentSpecialListVideoItemViewModel -> TYPE_SPECIAL_LIST_VIDEO_ITEM
            is ContentSpecialListTrailerItemViewModel -> TYPE_SPECIAL_LIST_TRAILER_ITEM
            is ContentSpecialListMovieViewModel -> TYPE_SPECIAL_LIST_MOVIE_ITEM
            is ContentListTrailerViewModel -> TYPE_SPECIAL_LIST_CONTENT_TRAILER
            else -> super.getItemViewType(position)
        }
    }
    override fun getItemCount(): Int {
       return objects.size
    }

    /**
     * The constants only need to be distinct, and they must match between getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        private val TYPE_DESCRIPTION = 0
        private val TYPE_MOVIE = 1
        private val TYPE_ARTIST = 2
        private val TYPE_SPECIAL_LIST_ITEM = 3
        private val TYPE_SPECIAL_LIST_VIDEO_ITEM = 4
        private val TYPE_SPECIAL_LIST_TRAILER_ITEM = 5
        private val TYPE_SPECIAL_LIST_MOVIE_ITEM = 6
        private val TYPE_SPECIAL_LIST_CONTENT_TRAILER = 7
    }
}
