/*
 * Builds a theatre detail screen from one mixed `objects` list. `getItemViewType` maps each
 * element's runtime class to a view type, `onCreateViewHolder` inflates the matching binding, and
 * `onBindViewHolder` binds a row only when the holder and element classes agree. Movie rows sort
 * that movie's seances into titled sections and pass them to a nested
 * `SeancesFilterCombinedAdapter`, shown in a list that animates open and closed. Comment rows tell
 * `recyclerViewAdapterEndListener` when the list is nearly used up. The comment header sends taps
 * to `onMakeCommentClickedListener`, and `addComment` inserts new comments under that header.
 */
package com.briridex.sinemalar.pages.theaters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemCommentBinding
import com.briridex.sinemalar.databinding.ItemCommentHeaderBinding
import com.briridex.sinemalar.databinding.ItemTheaterDetailedInfoBinding
import com.briridex.sinemalar.databinding.ItemTheatreDetailBinding
import com.briridex.sinemalar.holders.ViewHolders.CommentItemViewHolder
import com.briridex.sinemalar.models.CommentTitle
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Seances
import com.briridex.sinemalar.models.ViewModels.CommentViewHolderItem
import com.briridex.sinemalar.models.ViewModels.TheatreDetailedInfoViewHolder
import com.briridex.sinemalar.models.ViewModels.TheatreDetailedInfoViewModel
import com.briridex.sinemalar.models.interfaces.BuyTicketClickListener
import com.briridex.sinemalar.pages.comments.CommentViewHolder
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.pages.seances.adapters.SeancesFilterCombinedAdapter
import com.briridex.sinemalar.pages.seances.adapters.SeancesTimeAdapter
import com.briridex.sinemalar.utils.extensions.loadImageRounded
import com.briridex.sinemalar.utils.helpers.RecyclerViewAdapterEndListener

/**
 * `activity` supplies the inflater, resources, drawables and the context for starting
 * `MovieDetailActivity`; `buyTicketListener` is passed on to every nested seance adapter a movie
 * row creates.
 */
class TheatreDetailAdapter(
    private val activity: Activity,
    private val buyTicketListener: BuyTicketClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes; each value must be unique and must agree between `getItemViewType` and
     * `onCreateViewHolder`.
     */
    private var TYPE_THEATRE = 0
    private val TYPE_SEANCE = 1
    private val TYPE_COMMENT = 2
    private val TYPE_COMMENT_TITLE = 3
    private val TYPE_THEATRE_INFO_VIEW_MODEL = 4

    var onMakeCommentClickedListener : MakeCommentClickListener? = null
    var recyclerViewAdapterEndListener : RecyclerViewAdapterEndListener? = null
    /**
     * These JVM names keep the two functions from clashing with the generated setters of the
     * public properties above; from Kotlin both assign the same backing field.
     */
    @JvmName("assignOnMakeCommentClickedListener") fun setOnMakeCommentClickedListener(listener: MakeCommentClickListener?) { onMakeCommentClickedListener = listener }
    @JvmName("assignRecyclerViewAdapterEndListener") fun setRecyclerViewAdapterEndListener(listener: RecyclerViewAdapterEndListener?) { recyclerViewAdapterEndListener = listener }

    /**
     * Elements may be `Movie`, `String`, `CommentViewHolderItem`, `CommentTitle` or
     * `TheatreDetailedInfoViewModel`; any other type makes `getItemViewType` throw. After
     * replacing or editing this list directly, callers must notify the adapter themselves.
     */
    var objects: ArrayList<Any> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)

        // Unknown codes throw, so every code `getItemViewType` can return needs a branch here.
        return when (viewType) {
            TYPE_THEATRE -> {
                val binding = ItemTheatreDetailBinding.inflate(inflater, parent, false)
                TheatreDetailViewHolder(binding)
            }

            TYPE_COMMENT -> {
                val mBinding = ItemCommentBinding.inflate(inflater, parent, false)
                CommentItemViewHolder(mBinding)
            }

            TYPE_COMMENT_TITLE -> {
                val mBinding = ItemCommentBinding.inflate(inflater, parent, false)
                // The comment-title holder gets a comment binding and a header binding; binding
                // below uses only `headerBinding` for its click listener.
                val headerBinding = ItemCommentHeaderBinding.inflate(inflater, parent, false)
                CommentViewHolder(mBinding, headerBinding)
            }
            TYPE_THEATRE_INFO_VIEW_MODEL -> {
                val mBinding = ItemTheaterDetailedInfoBinding.inflate(inflater, parent, false)
                TheatreDetailedInfoViewHolder(mBinding)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val o = objects[position]
        // Each branch checks both holder class and element class, so a mismatch leaves the row
        // unbound instead of throwing.
        if (holder is TheatreDetailViewHolder && o is Movie) {
            holder.bind(o, activity, buyTicketListener)
            // The click listener is set again on every bind, so a recycled row opens the movie it
            // now shows.
            holder.itemView.setOnClickListener {
                val i = Intent(activity, MovieDetailActivity::class.java)
                i.putExtra("id", o.id)
                activity.startActivity(i)
            }
        } else if (holder is CommentItemViewHolder && o is CommentViewHolderItem) {
            holder.bind(o, activity)
            // Fires when the second-to-last element is bound: with 12 elements, binding position
            // 10 triggers it. It fires again each time that row is rebound.
            if (holder.adapterPosition == objects.size - 2) {
                recyclerViewAdapterEndListener?.onAtTheEndOfView()
            }
        } else if (holder is CommentViewHolder && o is CommentTitle) {
            val title: CommentTitle = o
            // Both fields must be non-null; a missing `title` or `makeComment` throws here.
            val title1 = title.title!!
            val makeComment = title.makeComment!!
            holder.bindTitle(title1, makeComment)
            holder.headerBinding.textViewMakeComment.setOnClickListener {
                // Sends the position captured at bind time, not the holder's current adapter
                // position.
                onMakeCommentClickedListener?.onClickMakeComment(position)
            }
        } else if (holder is TheatreDetailedInfoViewHolder && o is TheatreDetailedInfoViewModel){
            holder.bind(o)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The element's class decides the row type.
        return when (objects[position]) {
            is Movie -> TYPE_THEATRE
            is String -> TYPE_SEANCE
            is CommentViewHolderItem -> TYPE_COMMENT
            is CommentTitle -> TYPE_COMMENT_TITLE
            is TheatreDetailedInfoViewModel -> TYPE_THEATRE_INFO_VIEW_MODEL
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = objects.size

    class TheatreDetailViewHolder(private val binding: ItemTheatreDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept per holder and not reset in `bind`, so a recycled holder starts with whatever state
         * its previous movie left.
         */
        private var isExpanded = false
        private var seancesTimeAdapter: SeancesTimeAdapter? = null

        fun bind(movie: Movie, activity: Activity, buyTicketListener: BuyTicketClickListener) {
            binding.apply {
                movieTitle.text = movie.name
                movieOriginalName.text = movie.originalName
                visionDate.text = "Vizyon Tarihi: ${movie.pubDate}"
                point.text = "${movie.rating}/10"
                moviePoster.loadImageRounded(movie.image, 4F)


                // Toggles the seance list: it swaps the trailing arrow drawable and runs the
                // expand or collapse animation defined below.
                expandSeancesButton.setOnClickListener {
                    if (!isExpanded) {
                        isExpanded = true
                        expandSeancesButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.ic_arrow_drop_up_white_24dp
                            ),
                            null
                        )
                        seancesRecyclerView.expand()
                    } else {
                        isExpanded = false
                        expandSeancesButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.ic_arrow_drop_down_white_24dp
                            ),
                            null
                        )
                        seancesRecyclerView.collapse()
                    }
                }
                if (seancesTimeAdapter == null) {
                    seancesTimeAdapter = SeancesTimeAdapter(activity, buyTicketListener)
                }
                // Collects the 3D flag, 3D type and language of every seance so that each distinct
                // combination can become a section.
                val d3dList = ArrayList<String?>()
                val d3dTypeList = ArrayList<String?>()
                val languageList = ArrayList<String?>()

                val movieSeances = movie.seances
                if (movieSeances != null) {
                    for (seances in movieSeances) {
                        d3dList.add(seances.d3d)
                        d3dTypeList.add(seances.d3dType)
                        languageList.add(seances.language)
                    }
                }
                // `distinct` keeps first-appearance order, and `null` survives as its own value,
                // so null types and languages form their own combinations.
                val distinctListD3d = d3dList.distinct().toCollection(ArrayList<String?>())
                val distinctListD3dType = d3dTypeList.distinct().toCollection(ArrayList<String?>())
                val distinctLanguageList = languageList.distinct().toCollection(ArrayList<String?>())

                // `listMap` maps section titles to seances. `headers` holds the regular titles in
                // insertion order. `goldHeader` holds the extra-class titles and can repeat the
                // same title once per combination.
                val listMap: LinkedHashMap<String, ArrayList<Seances>> = LinkedHashMap()
                val headers = java.util.ArrayList<String>()
                val goldHeader = java.util.ArrayList<String>()

                // Walks every combination of non-null `d3d`, `d3dType` and `language`; seances
                // whose `d3d` is null never form a regular section.
                for (d3d in distinctListD3d) {
                    if(d3d != null){
                        for (d3dType in distinctListD3dType) {
                            for (language in distinctLanguageList) {
                                var headerItem: String
                                val normalAmount = ArrayList<Seances>()
                                val goldClassAmount = ArrayList<Seances>()
                                val tempurAmount = ArrayList<Seances>()
                                val vipAmount = ArrayList<Seances>()
                                val currentSeances = movie.seances
                                if (currentSeances != null) {
                                    // A seance joins `normalAmount` only if all three attributes
                                    // match. Any extra flag moves it out again, so extra-class
                                    // seances never show in a regular section.
                                    for (seances in currentSeances) {
                                        if (seances.d3d == d3d && seances.d3dType == d3dType && seances.language == language) {
                                            normalAmount.add(seances)
                                        }
                                        // The extra lists ignore the current combination, so every
                                        // iteration rebuilds the same gold, tempur and vip lists
                                        // from all seances and rewrites the same map keys.
                                        if(seances.extra.goldClass){
                                            goldClassAmount.add(seances)
                                            normalAmount.remove(seances)
                                        }
                                        if(seances.extra.tempur){
                                            tempurAmount.add(seances)
                                            normalAmount.remove(seances)
                                        }
                                        if(seances.extra.vip){
                                            vipAmount.add(seances)
                                            normalAmount.remove(seances)
                                        }
                                    }
                                }
                                // Example: `d3d` "2D", `d3dType` "standard", `language` "tr" gives
                                // "2D - " followed by `getLanguageType("tr")`. A type other than
                                // "standard" or null is inserted after `d3d`, and a blank or null
                                // language adds nothing.
                                if (!(normalAmount.isEmpty())) {
                                    headerItem =
                                        if(d3dType == "standard" || d3dType == null){
                                                d3d
                                            } else{
                                                "$d3d - ${Seances.getD3DType(d3dType)}"
                                            }

                                    if (!(language == null || language.isBlank())) {
                                        headerItem =
                                            "$headerItem - ${Seances.getLanguageType(language)}"
                                    }
                                    // A null type and "standard" give the same title for one
                                    // `d3d`/`language` pair. The later list then replaces the
                                    // earlier one in `listMap`, while the title appears twice in
                                    // `headers`.
                                    headers.add(headerItem)
                                    listMap[headerItem] = normalAmount
                                    if (!(goldClassAmount.isEmpty())) {
                                        goldHeader.add(activity.resources.getString(R.string.txt_title_gold_class))
                                        listMap[activity.resources.getString(R.string.txt_title_gold_class)] = goldClassAmount
                                    }

                                    if (!(tempurAmount.isEmpty())) {
                                        goldHeader.add(activity.resources.getString(R.string.txt_title_tempur))
                                        listMap[activity.resources.getString(R.string.txt_title_tempur)] = tempurAmount
                                    }

                                    if (!(vipAmount.isEmpty())) {
                                        goldHeader.add(activity.resources.getString(R.string.txt_title_vip))
                                        listMap[activity.resources.getString(R.string.txt_title_vip)] = vipAmount
                                    }
                                } else {
                                    // Extra-class sections are added even when the combination has
                                    // no regular seances.
                                    if (!(goldClassAmount.isEmpty())) {
                                        goldHeader.add(activity.resources.getString(R.string.txt_title_gold_class))
                                        listMap[activity.resources.getString(R.string.txt_title_gold_class)] = goldClassAmount
                                    }
                                    if (!(tempurAmount.isEmpty())) {
                                        goldHeader.add(activity.resources.getString(R.string.txt_title_tempur))
                                        listMap[activity.resources.getString(R.string.txt_title_tempur)] = tempurAmount
                                    }

                                    if (!(vipAmount.isEmpty())) {
                                        goldHeader.add(activity.resources.getString(R.string.txt_title_vip))
                                        listMap[activity.resources.getString(R.string.txt_title_vip)] = vipAmount
                                    }
                                }
                            }
                        }
                    }
                }

                val listMap1: LinkedHashMap<String, ArrayList<Seances>> = LinkedHashMap()

                // Rebuilds the map with regular sections first, in `listMap` key order. Only keys
                // that appear in `headers` are copied here.
                for (key in listMap.keys) {
                    for (header in headers) {
                        if (header == key) {
                            listMap1[header] = listMap[key]!!
                        }
                    }
                }
                // Extra-class sections follow the regular ones. A repeated title only reassigns
                // its existing entry, so it keeps its first position.
                for(key in goldHeader){
                    listMap1[key] = listMap[key]!!
                }
                val mAdapter = SeancesFilterCombinedAdapter(activity, buyTicketListener)
                for (key in listMap1.keys) {
                    // The nested adapter receives alternating entries: a section title `String`,
                    // then that section's seance list, then the next title, and so on.
                    mAdapter.objects.add(key)
                    mAdapter.objects.add(listMap[key]!!)
                }
                val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                seancesRecyclerView.layoutManager = linearLayoutManager
                seancesRecyclerView.adapter = mAdapter

            }
        }

        /**
         * Expands a hidden view by measuring its natural height at the parent's exact width, then
         * growing its height from about zero to that value while fading it in.
         */
        fun View.expand(durations: Long = 200L) {
            // Does nothing if the view is already visible, detached, or has no parent, because
            // measuring against `parent` needs all of these.
            if (visibility == View.VISIBLE || !isAttachedToWindow || parent == null) return
            try {
                measure(
                    View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                val actualHeight = measuredHeight

                // The height is set near zero before the view becomes visible, so the first frame
                // does not jump to full size.
                layoutParams.height = 1
                visibility = View.VISIBLE
                alpha = 0f
                visibility = View.VISIBLE
                animate().alpha(1f).setDuration(durations).setListener(null)

                val animationSet: Animation = object : Animation() {
                    override fun applyTransformation(
                        interpolatedTime: Float,
                        transformation: Transformation
                    ) {
                        // Example: with `actualHeight` 300 and `interpolatedTime` 0.5, the height
                        // is 150. At the end it becomes `WRAP_CONTENT`, so later content changes
                        // can still resize the view.
                        layoutParams.height = if (interpolatedTime == 1f) {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            (actualHeight * interpolatedTime).toInt()
                        }
                        requestLayout()
                    }

                    override fun willChangeBounds(): Boolean = true
                }
                animationSet.duration = durations.toLong()
                startAnimation(animationSet)
            } catch (e: IllegalArgumentException) {
                return
            }
        }

        /**
         * Shrinks the view from its last measured height to nothing while fading it out, then
         * hides it.
         */
        fun View.collapse(durations: Long = 200L) {
            if (visibility == View.GONE) return
            // save the original height
            val initialHeight = measuredHeight
            // create and run the animation
            val animation: Animation = object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float,
                    transformation: Transformation
                ) {
                    // Example: with `initialHeight` 300 and `interpolatedTime` 0.25, the height is
                    // 225. On the last frame the view is set to `GONE` instead of zero height.
                    if (interpolatedTime == 1f) {
                        visibility = View.GONE
                    } else {
                        layoutParams.height =
                            initialHeight - (initialHeight * interpolatedTime).toInt()
                        requestLayout()
                    }
                }

                override fun willChangeBounds(): Boolean = true
            }
            alpha = 1f
            // When the fade finishes, the view is hidden again and alpha is reset to 1, so the
            // view is not left transparent.
            animate().alpha(0f).setDuration(durations).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                    alpha = 1f
                }
            })
            // set the duration of the animation
            animation.duration = durations
            startAnimation(animation)
        }
    }

    /**
     * Finds the first `CommentTitle` whose title equals the comments string resource and inserts
     * `comment` right after it, so the newest comment appears first.
     */
    fun addComment(comment: CommentViewHolderItem, position: Int) {
        var commentTitleIndex = -1
        for (i in 0 until objects.size) {
            if (objects[i] is CommentTitle) {
                val commentTitle = objects[i] as CommentTitle
                if (commentTitle.title == activity.resources.getString(R.string.txt_title_comments)) {
                    commentTitleIndex = i
                    break
                }
            }
        }
        // If no such header exists, the index stays -1 and the comment is inserted at position 0.
        // The whole list is then redrawn.
        objects.add(commentTitleIndex + 1, comment)
        notifyDataSetChanged()

    }

    /**
     * Implemented by the screen hosting this adapter; it receives the adapter position of the
     * tapped comment header.
     */
    interface MakeCommentClickListener{
        fun onClickMakeComment(position: Int)
    }
}
