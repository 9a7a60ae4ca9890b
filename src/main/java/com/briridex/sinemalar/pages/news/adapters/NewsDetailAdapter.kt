/*
 * Shows a news detail screen as one RecyclerView list whose rows are objects of mixed types held
 * in objects. getItemViewType maps each object's runtime class to an integer code, and for strings
 * it also checks the string's value. onCreateViewHolder inflates the layout for that code, and
 * onBindViewHolder picks the holder by its class and casts the row object to the type that holder
 * expects. The three mappings must stay in step, because a row whose code and object disagree
 * fails at the cast. addComment inserts a new comment row after the comment section's title row.
 */
package com.briridex.sinemalar.pages.news.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.R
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

import java.util.ArrayList

class NewsDetailAdapter(private val activity: Activity,
                        private val listener: PreviousNewsClickInterface,
                        private val commentClickActionsInterface: CommentClickActionsInterface): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order, read by position in every callback. Assigning or changing this list
     * anywhere other than addComment triggers no notify call here, so the caller must notify the
     * adapter itself.
     */
    var objects = ArrayList<Any>()

    /**
     * Codes 0 to 7 match getItemViewType. Any other code falls back to the image layout, including
     * the default 0 that RecyclerView's base getItemViewType returns for unrecognised objects.
     * Codes 5 and 7 share the item_comment layout but use different holders: one for wrapped
     * CommentViewHolderItem rows and one for raw Comment rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        when(viewType){
            0 -> {
                val view = inflater.inflate(R.layout.item_news_detail_image, parent, false)
                return NewsDetailImageViewHolder(view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.item_layout_news_detail_content, parent, false)
                return NewsDetailContentViewHolder(view)
            }
            2 -> {
                val view = inflater.inflate(R.layout.item_layout_news_detail_actions, parent, false)
                return NewsDetailActionsViewHolder(view)
            }
            3 -> {
                val view = inflater.inflate(R.layout.item_title_view, parent, false)
                return TitleViewHolder(view)
            }
            4 -> {
                val view = inflater.inflate(R.layout.item_news_card, parent, false)
                return NewsCardHolder(view)
            }
            5 -> {
                val view = inflater.inflate(R.layout.item_comment, parent, false)
                return CommentItemViewHolder(view)
            }
            6 -> {
                val view = inflater.inflate(R.layout.item_empty_comments, parent, false)
                return EmptyCommentViewHolder(view)
            }
            7 -> {
                val view = inflater.inflate(R.layout.item_comment, parent, false)
                return CommentViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_news_detail_image, parent, false)
                return NewsDetailImageViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val o = objects[position]
        when(holder) {
            is NewsDetailImageViewHolder -> {
                // Image rows hold either a Video or a String that is neither of the two marker
                // strings. Each type is tested separately, so a row of any other type is left
                // unbound.
                if (o is String) holder.bind(o)
                if (o is Video) holder.bind(o, activity)
            }
            is NewsDetailContentViewHolder -> {
                // Throws ClassCastException if a content holder is ever given a row that is not a
                // NewsDetailContentViewModel.
                holder.bind((o as NewsDetailContentViewModel).newsTitle, (o as NewsDetailContentViewModel).newsDateFormatted, (o as NewsDetailContentViewModel).newsContent)
            }
            is NewsDetailActionsViewHolder -> {
                holder.bind()
            }
            is TitleViewHolder -> {
                holder.bind(o as TitleViewModel)
            }
            is NewsCardHolder -> {
                holder.bind(o as News, activity, listener)
            }
            is CommentItemViewHolder -> {
                holder.bind(o as CommentViewHolderItem, activity)
            }
            is EmptyCommentViewHolder -> {
                holder.bind()
            }
            is CommentViewHolder -> {
                // Raw Comment rows are bound with the fixed "news" argument plus the activity.
                // Wrapped comment rows bind from the CommentViewHolderItem instead.
                holder.bind(o as Comment, "news", activity)
            }
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    /**
     * The marker strings "newsDetailActions" and "noComments" give codes 2 and 6, and any other
     * string gives image code 0. For example, a "noComments" row gets code 6 and is shown as the
     * empty-comments placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        val o = objects[position]
        return when(o) {
            is String -> {
                if (o == "newsDetailActions") {
                    2
                } else if (o == "noComments") {
                    6
                } else {
                    0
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

    /**
     * Scans for the first TitleViewModel whose buttonTitle equals the localised make-comment
     * string and inserts the comment directly below it. For example, with that title at index 5,
     * the new row goes to index 6 and the later rows shift down by one. Only the first match is
     * used. If no title matches, nothing is inserted and the adapter is not notified.
     */
    fun addComment(comment: Comment) {
        for (i in 0 until objects.size) {
            if (objects[i] is TitleViewModel ) {
                val o = objects[i] as TitleViewModel
                if (o.buttonTitle == activity.resources.getString(R.string.txt_title_make_comment)) {
                    objects.add(i + 1, CommentViewHolderItem(comment, commentClickActionsInterface))
                    notifyItemInserted(i + 1)
                    return
                }
            }
        }
    }
}
