/*
 * Drives the movie detail screen's single RecyclerView from one mixed list, objects. Each entry's
 * class maps to a numeric view type, each type inflates its own binding and holder, and binding
 * dispatches on the holder's class, casting the item back to the type that holder expects. A list
 * stored inside objects is typed by its first element, so one entry can stand for a whole cast,
 * platform, thumbnail or gallery row. Inline banner rows get a code-built FrameLayout holder whose
 * ad zone is loaded on bind, then paused and resumed as the row leaves and re-enters the window.
 */
package com.briridex.sinemalar.pages.movieDetail.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.databinding.ItemCommentBinding
import com.briridex.sinemalar.databinding.ItemDetailImageBinding
import com.briridex.sinemalar.databinding.ItemLayoutMovieDetailCastsBinding
import com.briridex.sinemalar.databinding.ItemMovieDetailInfoBinding
import com.briridex.sinemalar.databinding.ItemMovieDetailMovieInformationBinding
import com.briridex.sinemalar.databinding.ItemThumbnailViewBinding
import com.briridex.sinemalar.databinding.ItemTitleBinding
import com.briridex.sinemalar.databinding.ItemTitleViewBinding
import com.briridex.sinemalar.databinding.LayoutItemMovieDetailActionsBinding
import com.briridex.sinemalar.databinding.LayoutItemMoviePlatformsBinding
import com.briridex.sinemalar.holders.ImageViewHolder
import com.briridex.sinemalar.holders.ThumbnailView.PhotoGalleryViewHolder
import com.briridex.sinemalar.holders.ThumbnailView.ThumbnailViewHolder
import com.briridex.sinemalar.holders.TitleHolder
import com.briridex.sinemalar.holders.TitleViewHolder
import com.briridex.sinemalar.holders.ViewHolders.CommentItemViewHolder
import com.briridex.sinemalar.holders.ViewHolders.MovieDetailActionsViewHolder
import com.briridex.sinemalar.holders.ViewHolders.MovieDetailInfoViewHolder
import com.briridex.sinemalar.holders.ViewHolders.MovieInformationViewHolder
import com.briridex.sinemalar.models.Platform
import com.briridex.sinemalar.models.ViewModels.CommentViewHolderItem
import com.briridex.sinemalar.models.ViewModels.ImageViewHolderItem
import com.briridex.sinemalar.models.ViewModels.PhotoGalleryViewHolderItem
import com.briridex.sinemalar.models.ViewModels.ThumbnailViewHolderItem
import com.briridex.sinemalar.models.ViewModels.TitleNoActionViewModel
import com.briridex.sinemalar.models.ViewModels.TitleViewModel
import com.briridex.sinemalar.pages.movieDetail.Cast
import com.briridex.sinemalar.pages.movieDetail.viewHolders.MovieDetailCastViewHolder
import com.briridex.sinemalar.pages.movieDetail.viewHolders.MoviePlatformsViewHolder
import com.briridex.sinemalar.pages.movieDetail.viewModels.InlineBannerItem
import com.briridex.sinemalar.pages.movieDetail.viewModels.MovieDetailActionsItem
import com.briridex.sinemalar.pages.movieDetail.viewModels.MovieDetailInfoViewHolderItem
import com.briridex.sinemalar.pages.movieDetail.viewModels.MovieInfomationViewHolderItem
import com.briridex.sinemalar.utils.helpers.RecyclerViewAdapterEndListener

import net.lordevan.mobile.ads.api.EMAManager

class MovieDetailAdapter(private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; each element's class decides its view type in getItemViewType. The
     * adapter never calls a notify method itself, so code that replaces or appends entries must
     * notify RecyclerView afterwards.
     */
    var objects: ArrayList<Any> = ArrayList()
    /**
     * Optional; when it is null, reaching the end of the comment rows is simply not reported.
     */
    var recyclerViewAdapterEndListener: RecyclerViewAdapterEndListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // These numbers must match those returned by getItemViewType. A type with no branch,
        // including -1, falls through to the image holder after this block.
        when (viewType) {
            1 -> {

                val view = LayoutInflater.from(activity).let {
                    ItemDetailImageBinding.inflate(
                        it, parent, false
                    )
                }
                return ImageViewHolder(view)
            }
            2 -> {

                val view = LayoutInflater.from(activity).let {
                    ItemMovieDetailInfoBinding.inflate(
                        it, parent, false
                    )
                }
                return MovieDetailInfoViewHolder(
                    view
                )
            }
            3 -> {

                val view = LayoutInflater.from(activity).let {
                    LayoutItemMovieDetailActionsBinding.inflate(
                        it, parent, false
                    )
                }
                return MovieDetailActionsViewHolder(
                    view
                )
            }
            4 -> {

                val view = LayoutInflater.from(activity).let {
                    ItemTitleBinding.inflate(
                        it, parent, false
                    )
                }
                return TitleHolder(view)
            }
            5 -> {

                val view = LayoutInflater.from(activity).let {
                    ItemThumbnailViewBinding.inflate(
                        it, parent, false
                    )
                }
                return ThumbnailViewHolder(view)
            }
            6 -> {

                val view = LayoutInflater.from(activity).let {
                    ItemMovieDetailMovieInformationBinding.inflate(
                        it, parent, false
                    )
                }
                return MovieInformationViewHolder(
                    view
                )
            }
            7 -> {

                val view = LayoutInflater.from(activity).let {
                    ItemTitleViewBinding.inflate(
                        it, parent, false
                    )
                }
                return TitleViewHolder(view)
            }
            // Type 8 inflates the same thumbnail layout as type 5 but wraps it in
            // PhotoGalleryViewHolder, so the two rows differ only in their holder.
            8 -> {

                val view = LayoutInflater.from(activity).let {
                    ItemThumbnailViewBinding.inflate(
                        it, parent, false
                    )
                }
                return PhotoGalleryViewHolder(view)
            }
            9 -> {

                val view = LayoutInflater.from(activity).let {
                    ItemCommentBinding.inflate(
                        it, parent, false
                    )
                }
                return CommentItemViewHolder(view)
            }
            10 -> {

                val view = LayoutInflater.from(activity).let {
                    ItemLayoutMovieDetailCastsBinding.inflate(
                        it, parent, false
                    )
                }
                return MovieDetailCastViewHolder(
                    view
                )
            }
            11 -> {

                val view = LayoutInflater.from(activity).let {
                    LayoutItemMoviePlatformsBinding.inflate(
                        it, parent, false
                    )
                }
                return MoviePlatformsViewHolder(
                    view
                )
            }
            12 -> {
                // Banner rows are built in code with a fixed height of 250 dp converted to pixels
                // by screen density; a density of 2.0 gives 500 px.
                val heightPx = (250 * activity.resources.displayMetrics.density).toInt()
                val frameLayout = FrameLayout(activity).apply {
                    layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                }
                // The outer frame has the fixed height and becomes itemView; the inner frame fills
                // it and is the one handed to the holder as container.
                val container = FrameLayout(activity).apply {
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, heightPx)
                    addView(frameLayout)
                }
                // The ad is loaded into the inner frame, while itemView stays the sized outer
                // wrapper.
                return BannerViewHolder(container, frameLayout)
            }
        }
        // Fallback for any view type not matched above, including -1 from getItemViewType.
        val view = LayoutInflater.from(activity).let {
            ItemDetailImageBinding.inflate(
                it, parent, false
            )
        }
        return ImageViewHolder(view)

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        // Dispatch is by holder class, not by view type, and each branch casts the item. So
        // objects[position] must hold the type that getItemViewType mapped to this holder's view
        // type.
        val item = objects[position]
        when (holder) {
            is ImageViewHolder -> {
                holder.bind(item as ImageViewHolderItem, activity)
            }
            is MovieDetailInfoViewHolder -> {
                holder.bind(item as MovieDetailInfoViewHolderItem, activity)
            }
            is MovieDetailActionsViewHolder -> {
                holder.bind(item as MovieDetailActionsItem, activity)
            }
            is TitleHolder -> {
                holder.bind(item as TitleNoActionViewModel)
            }
            is ThumbnailViewHolder -> {
                // The element type of this list was chosen in getItemViewType from its first
                // element only.
                holder.bind(item as ArrayList<ThumbnailViewHolderItem>, activity)
            }
            is MovieInformationViewHolder -> {
                holder.bind(item as MovieInfomationViewHolderItem, activity)
            }
            is PhotoGalleryViewHolder -> {
                holder.bind(item as ArrayList<PhotoGalleryViewHolderItem>, activity)
            }
            is TitleViewHolder -> {
                holder.bind(item as TitleViewModel)
            }
            is CommentItemViewHolder -> {
                holder.bind(item as CommentViewHolderItem, activity)
                // With n entries this fires when the comment at index n - 2 is bound, for example
                // index 8 of 10. The listener therefore hears about the end one row before the
                // last row shows, and again each time that row is rebound.
                if (holder.adapterPosition == objects.size - 2) {
                    recyclerViewAdapterEndListener?.onAtTheEndOfView()
                }
            }
            is MovieDetailCastViewHolder -> {
                holder.bind(item as ArrayList<Cast>, activity)
            }
            is MoviePlatformsViewHolder -> {
                holder.bind(item as ArrayList<Platform>, activity)
            }
            is BannerViewHolder -> {
                val banner = item as InlineBannerItem
                // The zone id is saved on the holder so that the attach and detach callbacks
                // resume or pause the same zone. A recycled banner holder takes the new row's id
                // here.
                holder.zoneId = banner.zoneId
                EMAManager.loadBannerAd(activity, banner.zoneId, holder.container)
            }
        }

    }

    /**
     * The number returned here picks the branch in onCreateViewHolder. Single items map by their
     * class, and an ArrayList maps by the class of its first element: a list of Cast gives 10 and
     * a list of Platform gives 11. Anything else returns -1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = objects[position]
        return when (item) {
            is ImageViewHolderItem -> 1
            is MovieDetailInfoViewHolderItem -> 2
            is MovieDetailActionsItem -> 3
            is TitleNoActionViewModel -> 4
            is ArrayList<*> -> {

                when (item[0]) {
                    is ThumbnailViewHolderItem -> {
                        5
                    }
                    is PhotoGalleryViewHolderItem ->{
                        8
                    }
                    is Cast ->{
                        10
                    }
                    is Platform ->{
                        11
                    }
                    else -> -1
                }
            }
            is MovieInfomationViewHolderItem -> 6
            is TitleViewModel -> 7
            is CommentViewHolderItem -> 9
            is InlineBannerItem -> 12

            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    /**
     * Resumes the holder's ad zone when its row comes on screen. zoneId stays null until the
     * holder is first bound, and in that case nothing happens.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BannerViewHolder) {
            holder.zoneId?.let { EMAManager.resumeBannerZone(activity, it) }
        }
    }

    /**
     * Pauses the zone when the row leaves the window, pairing with the resume in
     * onViewAttachedToWindow.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BannerViewHolder) {
            holder.zoneId?.let { EMAManager.pauseBannerZone(activity, it) }
        }
    }

    /**
     * Holder for inline banner rows: itemView is the sized outer frame, and container is the inner
     * frame the ad is loaded into.
     */
    class BannerViewHolder(itemView: View, val container: FrameLayout) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set in onBindViewHolder and read by the attach and detach callbacks.
         */
        var zoneId: String? = null
    }
}
