/*
 * Shows a news detail screen as one RecyclerView list built from mixed items. getItemViewType
 * turns each item's class, and for strings its exact text, into a code from 0 to 7.
 * onCreateViewHolder builds the holder for that code, and onBindViewHolder checks the holder's
 * class and casts the item at the same position. All three methods must agree on the pairing, or a
 * bind cast fails at runtime. addComment is the only method that changes objects and tells the
 * adapter; other edits to the list go unannounced by this class.
 */
package com.briridex.sinemalar.pages.news

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemCommentBinding
import com.briridex.sinemalar.databinding.ItemCommentHeaderBinding
import com.briridex.sinemalar.databinding.ItemEmptyCommentsBinding
import com.briridex.sinemalar.databinding.ItemLayoutNewsDetailActionsBinding
import com.briridex.sinemalar.databinding.ItemLayoutNewsDetailContentBinding
import com.briridex.sinemalar.databinding.ItemNewsCardBinding
import com.briridex.sinemalar.databinding.ItemNewsDetailImageBinding
import com.briridex.sinemalar.databinding.ItemTitleViewBinding
import com.briridex.sinemalar.holders.TitleViewHolder
import com.briridex.sinemalar.holders.ViewHolderInterfaces.CommentClickActionsInterface
import com.briridex.sinemalar.holders.ViewHolderInterfaces.PreviousNewsClickInterface
import com.briridex.sinemalar.holders.ViewHolders.CommentItemViewHolder
import com.briridex.sinemalar.models.Comment
import com.briridex.sinemalar.models.Video
import com.briridex.sinemalar.models.ViewModels.CommentViewHolderItem
import com.briridex.sinemalar.models.ViewModels.NewsDetailContentViewModel
import com.briridex.sinemalar.models.ViewModels.TitleViewModel
import com.briridex.sinemalar.pages.comments.CommentViewHolder
import com.briridex.sinemalar.pages.comments.EmptyCommentViewHolder
import com.briridex.sinemalar.pages.news.models.News
import com.briridex.sinemalar.pages.news.viewHolders.NewsCardHolder
import com.briridex.sinemalar.pages.news.viewHolders.NewsDetailActionsViewHolder
import com.briridex.sinemalar.pages.news.viewHolders.NewsDetailContentViewHolder
import com.briridex.sinemalar.pages.news.viewHolders.NewsDetailImageViewHolder

class NewsDetailAdapter(
    private val activity: Activity,
    private val listener: PreviousNewsClickInterface,
    private val commentClickActionsInterface: CommentClickActionsInterface
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order. An item of a class not matched in getItemViewType gets code 0 from
     * the base adapter, so it receives an image holder that binds nothing.
     */
    var objects: ArrayList<Any> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                NewsDetailImageViewHolder(ItemNewsDetailImageBinding.inflate(inflater, parent, false))
            }

            1 -> {
                NewsDetailContentViewHolder(ItemLayoutNewsDetailContentBinding.inflate(inflater, parent, false))
            }

            2 -> {
                NewsDetailActionsViewHolder(ItemLayoutNewsDetailActionsBinding.inflate(inflater, parent, false))
            }

            3 -> {
                TitleViewHolder(ItemTitleViewBinding.inflate(inflater, parent, false))
            }

            4 -> {
                NewsCardHolder(ItemNewsCardBinding.inflate(inflater, parent, false))
            }

            5 -> {
                CommentItemViewHolder(ItemCommentBinding.inflate(inflater, parent, false))
            }

            6 -> {
                EmptyCommentViewHolder(ItemEmptyCommentsBinding.inflate(inflater, parent, false))
            }

            7 -> {
                // A comment with a header needs two bindings: the comment row and its header, both
                // inflated without being attached to parent.
                CommentViewHolder(
                    ItemCommentBinding.inflate(inflater, parent, false),
                    ItemCommentHeaderBinding.inflate(inflater, parent, false)
                )
            }

            else -> {
                // getItemViewType only returns 0 to 7, so this branch is reached only for codes
                // from elsewhere; it falls back to the image holder, as code 0 does.
                NewsDetailImageViewHolder(ItemNewsDetailImageBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read once here; each branch below casts it to the class that getItemViewType paired with
        // that holder's code.
        val item = objects[position]
        when (holder) {
            is NewsDetailImageViewHolder -> {
                // Code 0 covers two item kinds: a String that is neither marker, and a Video. The
                // Video form also needs the activity.
                when (item) {
                    is String -> {
                        holder.bind(item)
                    }

                    is Video -> {
                        holder.bind(item, activity)
                    }
                }
            }

            is NewsDetailContentViewHolder -> {
                (item as NewsDetailContentViewModel).let {
                    holder.bind(
                        newsTitle = it.newsTitle,
                        newsAddDate = it.newsDateFormatted,
                        newsContent = it.newsContent
                    )
                }
            }

            is NewsDetailActionsViewHolder -> {
                // Actions and empty-comment rows come from marker strings, so the item itself
                // carries nothing to bind.
                holder.bind()
            }

            is TitleViewHolder -> {
                holder.bind(item as TitleViewModel)
            }

            is NewsCardHolder -> {
                holder.bind(item as News, activity, listener)
            }

            is CommentItemViewHolder -> {
                // These items come from addComment, which wraps the comment with the click-actions
                // interface.
                holder.bind(
                    comment = item as CommentViewHolderItem,
                    activity = activity
                )
            }

            is EmptyCommentViewHolder -> {
                holder.bind()
            }

            is CommentViewHolder -> {
                // The content type is fixed to "news" for every comment on this screen.
                holder.bind(
                    comment = item as Comment,
                    contentType = "news",
                    activity = activity
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, "newsDetailActions" gives 2, "noComments" gives 6 and any other string
        // gives 0. So a string only shows as an image row if it avoids both markers.
        return when (val item = objects[position]) {
            is String -> {
                when (item) {
                    "newsDetailActions" -> {
                        2
                    }

                    "noComments" -> {
                        6
                    }

                    else -> {
                        0
                    }
                }
            }

            is NewsDetailContentViewModel -> {
                1
            }

            is TitleViewModel -> {
                3
            }

            is News -> {
                4
            }

            is CommentViewHolderItem -> {
                // A wrapped comment (5) uses CommentItemViewHolder, while a plain Comment (7) uses
                // CommentViewHolder with a header binding.
                5
            }

            is Comment -> {
                7
            }

            is Video -> {
                0
            }

            else -> {
                super.getItemViewType(position)
            }
        }
    }

    // Inserts the comment right below the "make comment" title row.
    fun addComment(comment: Comment) {
        // Scans from the top and stops at the first title whose button text matches, so only one
        // comment is inserted. If no such title exists, the comment is dropped without any notice.
        for (i in objects.indices) {
            if (objects[i] is TitleViewModel) {
                // Compares against the string resource in the current locale, so the title row
                // must have been built from the same resource.
                if ((objects[i] as TitleViewModel).buttonTitle == activity.resources.getString(R.string.txt_title_make_comment)) {
                    objects.add(i + 1, CommentViewHolderItem(comment, commentClickActionsInterface))
                    // For example, a matching title at index 3 puts the comment at 4 and notifies
                    // position 4, which moves later rows down by one. Without this call,
                    // RecyclerView's view of the list would no longer match objects.
                    notifyItemInserted(i + 1)
                    return
                }
            }
        }
    }
}
