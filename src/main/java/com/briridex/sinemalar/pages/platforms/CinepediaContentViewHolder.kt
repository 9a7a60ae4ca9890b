/*
 * Fills one movie row: poster, titles, rating text and progress bar, plus three labelled lines for
 * genre, duration and summary. Each labelled line is a SpannableStringBuilder in which the label
 * from a string resource, plus a space, is bold and the value after it is white. Recycled holders
 * are bound again, so every field, including the optional summary, is set each time. Tapping the
 * row opens MovieDetailActivity with the movie id in the "id" extra.
 */
package com.briridex.sinemalar.pages.platforms

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.LayoutItemCinepediaContentBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImage

class CinepediaContentViewHolder internal constructor(private val binding: LayoutItemCinepediaContentBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Fonts are set once per holder, because they do not depend on the bound movie.
     */
    init {
        binding.textViewContentTitle.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        binding.textViewContentOriginalName.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewContentGenre.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewContentTime.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewContentSummary.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewRating.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
    }

    fun bind(content: Movie, activity: Activity) {
        binding.imageViewContent.loadImage(content.image)
        binding.textViewContentTitle.text = content.name
        binding.textViewContentOriginalName.text = content.originalName

        val genreBuilder = SpannableStringBuilder()

        // Span bounds come from the builder's length. For a 6-character label plus a space, bold
        // covers 0 to 7, and the value appended after it is white from 7 to the end.
        var start = genreBuilder.length
        genreBuilder.append(binding.root.resources.getString(R.string.txt_title_genre) + " ")
        genreBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            genreBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        var end = genreBuilder.length
        genreBuilder.append(content.genreTextForCinepedia)
        genreBuilder.setSpan(
            ForegroundColorSpan(Color.WHITE),
            end,
            genreBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val durationBuilder = SpannableStringBuilder()

        start = durationBuilder.length
        durationBuilder.append(binding.root.resources.getString(R.string.txt_title_movie_duration) + " ")
        durationBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            durationBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )


        end = durationBuilder.length
        // A duration of 120 gives "120 Dakika". The unit is a fixed literal here, not a string
        // resource.
        durationBuilder.append(content.duration.toString() +" " + "Dakika")
        durationBuilder.setSpan(
            ForegroundColorSpan(Color.WHITE),
            end,
            durationBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )



        // The summary line is built and assigned only when a summary exists; otherwise it is cleared.
        if(content.summary!=null){
            val summaryBuilder = SpannableStringBuilder()

            start = summaryBuilder.length
            summaryBuilder.append(binding.root.resources.getString(R.string.txt_title_summary) + " ")
            summaryBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                summaryBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            end = summaryBuilder.length
            summaryBuilder.append(content.summary)
            summaryBuilder.setSpan(
                ForegroundColorSpan(Color.WHITE),
                end,
                summaryBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            binding.textViewContentSummary.text = summaryBuilder
        } else {
            // Clearing is needed because a recycled holder would otherwise keep the summary of the
            // previous movie.
            binding.textViewContentSummary.text = null
        }

        binding.textViewContentGenre.text = genreBuilder
        binding.textViewContentTime.text = durationBuilder
        // The text shows the full rating, but the bar gets it truncated to an Int. A rating of 7.8
        // shows "7.8" and sets the progress to 7.
        binding.textViewRating.text = content.rating.toString()

        // The animated setProgress overload exists only from API 24 (N), so older devices set the
        // value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBarContent.setProgress(content.rating.toInt(), true)
        } else {
            binding.progressBarContent.setProgress(content.rating.toInt())
        }

        // The listener captures this bind's content, so a tap sends the id of the movie currently
        // shown.
        binding.root.setOnClickListener {
            activity.startActivity(
                Intent(activity, MovieDetailActivity::class.java).putExtra(
                    "id",
                    content.id
                )
            )
        }
    }
}
