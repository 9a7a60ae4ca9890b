/*
 * Drives the artist detail RecyclerView from one mixed list, objects, which holds row models such
 * as image, info, actions, titles, comments and content, plus ArrayLists for thumbnail or
 * photo-gallery strips. getItemViewType maps each entry's runtime class to a code from 1 to 10,
 * onCreateViewHolder maps that code to a binding and a holder, and onBindViewHolder casts the
 * entry back by checking the holder's class. These three mappings must change together: a new
 * model needs a new code, a new creation branch and a new bind branch. Binding comment rows can
 * also trigger the end listener.
 */
package com.briridex.sinemalar.pages.artistDetail

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.briridex.sinemalar.commons.ContentViewHolder
import com.briridex.sinemalar.commons.ContentViewHolderItem
import com.briridex.sinemalar.databinding.ItemArtistDetailActionsBinding
import com.briridex.sinemalar.databinding.ItemArtistDetailInfoBinding
import com.briridex.sinemalar.databinding.ItemCommentBinding
import com.briridex.sinemalar.databinding.ItemLayoutArtistDetailImageBinding
import com.briridex.sinemalar.databinding.ItemLayoutArtistDetailNoActionTitleBinding
import com.briridex.sinemalar.databinding.ItemLayoutArtistDetailNoImageBinding
import com.briridex.sinemalar.databinding.ItemLayoutContentViewBinding
import com.briridex.sinemalar.databinding.ItemThumbnailViewBinding
import com.briridex.sinemalar.databinding.ItemTitleArtistDetailBinding
import com.briridex.sinemalar.holders.ThumbnailView.PhotoGalleryViewHolder
import com.briridex.sinemalar.holders.ThumbnailView.ThumbnailViewHolder
import com.briridex.sinemalar.holders.ViewHolders.CommentItemViewHolder
import com.briridex.sinemalar.models.ViewModels.CommentViewHolderItem
import com.briridex.sinemalar.models.ViewModels.ImageViewHolderItem
import com.briridex.sinemalar.models.ViewModels.PhotoGalleryViewHolderItem
import com.briridex.sinemalar.models.ViewModels.ThumbnailViewHolderItem
import com.briridex.sinemalar.models.ViewModels.TitleNoActionViewModel
import com.briridex.sinemalar.models.ViewModels.TitleViewModel
import com.briridex.sinemalar.utils.helpers.RecyclerViewAdapterEndListener

class ArtistDetailAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Optional; while it is null, reaching the end of the comment rows does nothing.
     */
    var recyclerViewAdapterEndListener : RecyclerViewAdapterEndListener? = null
    /**
     * Read by position only, and nothing in this class modifies it, so whoever edits it must call
     * the adapter's notify methods.
     */
    var objects = arrayListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the activity's context rather than the parent view's.
        val layoutInflater = LayoutInflater.from(activity)
        // Holds the binding only until it is passed to a holder, because each branch returns
        // directly.
        var binding: ViewBinding? = null
        when(viewType) {
            1 -> {
                binding = ItemLayoutArtistDetailImageBinding.inflate(layoutInflater,parent,false)
                return ArtistDetailImageViewHolder(binding)
            }
            2 -> {
                binding = ItemArtistDetailInfoBinding.inflate(layoutInflater,parent,false)
                return ArtistDetailInfoViewHolder(binding)
            }
            3 -> {
                binding = ItemArtistDetailActionsBinding.inflate(layoutInflater,parent,false)
                return ArtistDetailActionsViewHolder(binding)
            }
            4 -> {
                binding = ItemTitleArtistDetailBinding.inflate(layoutInflater,parent,false)
                return ArtistDetailTitleViewHolder(binding)
            }
            5 -> {
                binding = ItemThumbnailViewBinding.inflate(layoutInflater,parent,false)
                return ThumbnailViewHolder(binding)
            }
            // Uses the same layout as code 5; only the holder class differs,
            // PhotoGalleryViewHolder instead of ThumbnailViewHolder.
            6 -> {
                binding = ItemThumbnailViewBinding.inflate(layoutInflater,parent,false)
                return PhotoGalleryViewHolder(binding)
            }
            7 -> {
                binding = ItemLayoutArtistDetailNoActionTitleBinding.inflate(layoutInflater,parent,false)
                return ArtistDetailNoActionTitleViewHolder(binding)
            }
            8 -> {
                binding = ItemCommentBinding.inflate(layoutInflater,parent,false)
                return CommentItemViewHolder(binding)
            }
            9 -> {
                binding = ItemLayoutArtistDetailNoImageBinding.inflate(layoutInflater,parent,false)
                return ArtistDetailNoImageViewHolder(binding)
            }
            10 -> {
                binding = ItemLayoutContentViewBinding.inflate(layoutInflater,parent,false)
                return ContentViewHolder(binding)
            }
            else -> {
                binding = ItemLayoutArtistDetailImageBinding.inflate(layoutInflater,parent,false)
                return ArtistDetailImageViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With getOrNull, an out-of-range position binds nothing instead of throwing.
        val item = objects.getOrNull(position)
        if (item != null) {
            // Dispatches on the holder rather than the item; the holder was created from
            // getItemViewType's code for this same position, so each cast expects the class that
            // code was chosen for.
            when (holder) {
                is ArtistDetailImageViewHolder -> {
                    holder.bind(item as ImageViewHolderItem, activity)
                }
                is ArtistDetailInfoViewHolder -> {
                    holder.bind(item as ArtistDetailInfoViewHolderItem, activity)
                }
                is ArtistDetailActionsViewHolder -> {
                    holder.bind(item as ArtistDetailActionsItem)
                }
                is ArtistDetailTitleViewHolder -> {
                    holder.bind(item as TitleViewModel)
                }
                is ThumbnailViewHolder -> {
                    // The element type comes from getItemViewType's check of item[0]; because of
                    // generic erasure, the cast itself cannot check the elements at runtime.
                    holder.bind(item as ArrayList<ThumbnailViewHolderItem>, activity)
                }
                is PhotoGalleryViewHolder -> {
                    holder.bind(item as ArrayList<PhotoGalleryViewHolderItem>, activity)
                }
                is ArtistDetailNoActionTitleViewHolder -> {
                    holder.bind(item as TitleNoActionViewModel)
                }
                is CommentItemViewHolder -> {
                    holder.bind(item as CommentViewHolderItem, activity)
                    // Near the end of the comments, ask the listener to load more
                    if (position == objects.size - 2) {
                        recyclerViewAdapterEndListener?.onAtTheEndOfView()
                    }
                }
                is ArtistDetailNoImageViewHolder -> {
                    holder.bind(item as NoImageViewHolderItem)
                }
                is ContentViewHolder -> {
                    holder.bind(item as ContentViewHolderItem, activity)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = objects.getOrNull(position)
        // Kotlin's is checks run in order, so if one model class extended another, the first
        // matching branch would win.
        if (item is ImageViewHolderItem) return 1
        else if (item is ArtistDetailInfoViewHolderItem) return 2
        else if (item is ArtistDetailActionsItem) return 3
        else if (item is TitleViewModel) return 4
        else if (item is ArrayList<*>) {
            return when (item[0]) {
                is ThumbnailViewHolderItem -> {
                    5
                }
                is PhotoGalleryViewHolderItem -> {
                    6
                }
                else -> {
                    -1
                }
            }

        }
        else if (item is TitleNoActionViewModel) return 7
        else if (item is CommentViewHolderItem) return 8
        else if (item is NoImageViewHolderItem) return 9
        else if (item is ContentViewHolderItem) return 10
        // Null (out-of-range) or unrecognised entries give -1, which onCreateViewHolder turns into
        // an image row.
        return -1
    }

    override fun getItemCount(): Int {
        // Counts every entry, including ArrayList strips, each of which takes one row.
        return objects.size
    }
}
