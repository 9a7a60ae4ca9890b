/*
 * Builds a movie's detail information card from a MovieInfomationViewHolderItem. Each row is one
 * SpannableStringBuilder: a bold localized label followed by a white value. The production-year
 * and release-date rows are always shown, while the duration row is hidden when the duration is
 * "0". The classification row and its horizontal MovieClassificationsAdapter list are filled only
 * when contentRatings has entries. bind needs the Activity because it builds that adapter and its
 * layout manager.
 */
package com.briridex.sinemalar.holders.ViewHolders

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemMovieDetailMovieInformationBinding
import com.briridex.sinemalar.pages.movieDetail.adapters.MovieClassificationsAdapter
import com.briridex.sinemalar.pages.movieDetail.viewModels.MovieInfomationViewHolderItem

class MovieInformationViewHolder(private val binding: ItemMovieDetailMovieInformationBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Found on the inflated root rather than read from the binding; the classifications list and
     * its container are used only inside bind's content-ratings branch.
     */
    private val movieClassificationsRecyclerView: RecyclerView = itemView!!.findViewById(R.id.classificationsRecyclerView)
    private val relativeLayoutMovieClassifications: RelativeLayout = itemView!!.findViewById(R.id.relativeLayoutMovieClassifications)

    /**
     * Each row is built the same way. The label plus a trailing space is appended, and a bold span
     * covers it from its start to the new length. The value is then appended, and a white span
     * covers from the old length to the end. For a label of length 5, bold covers 0..6 and the
     * value starts at 6.
     */
    fun bind(movieInformationViewHolderItem: MovieInfomationViewHolderItem, activity: Activity){
        val produceYearBold = SpannableStringBuilder()
        val boldProduceYearSpan = StyleSpan(Typeface.BOLD)
        val produceYearBoldStart = produceYearBold.length
        produceYearBold.append(itemView!!.resources.getString(R.string.txt_title_producer) + " ") //ÜRETİM YILI
        produceYearBold.setSpan(boldProduceYearSpan, produceYearBoldStart, produceYearBold.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val colorProduceYearSpan = ForegroundColorSpan(Color.WHITE)
        val producerYearStart = produceYearBold.length
        // The value begins with its own space, so there are two spaces after the label. For
        // produceYear 2019 and countries "TR", the appended text is " 2019-TR".
        produceYearBold.append(" " + movieInformationViewHolderItem.produceYear + "-" + movieInformationViewHolderItem.countries) //ÜRETİM YILI
        // SPAN_INCLUSIVE_EXCLUSIVE extends a span over text inserted at its start but not at its
        // end. Because nothing is appended after the value, the white span ends exactly at the end
        // of the string.
        produceYearBold.setSpan(colorProduceYearSpan, producerYearStart, produceYearBold.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //---------------------------FİLM SÜRESİ-----------------------------
        val movieDurationBold = SpannableStringBuilder()
        val boldMovieDurationSpan = StyleSpan(Typeface.BOLD)
        val movieDurationBoldStart = movieDurationBold.length
        movieDurationBold.append(itemView.resources.getString(R.string.txt_title_movie_duration) + " ") //FİLM SÜRESİ
        movieDurationBold.setSpan(boldMovieDurationSpan, movieDurationBoldStart, movieDurationBold.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val colorMovieDurationSpan = ForegroundColorSpan(Color.WHITE)
        val movieDurationStart = movieDurationBold.length
        // The duration value is followed by the fixed suffix " Dakika", so "120" is shown as "120
        // Dakika".
        movieDurationBold.append(movieInformationViewHolderItem.duration + " Dakika") //Dakika
        movieDurationBold.setSpan(colorMovieDurationSpan, movieDurationStart, movieDurationBold.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        //---------------------------VİZYONA GİRİŞ TARİHİ-----------------------------
        val ViewDateBold = SpannableStringBuilder()
        val boldProduceViewDateSpan = StyleSpan(Typeface.BOLD)
        val produceViewDateBoldStart = ViewDateBold.length
        ViewDateBold.append(itemView.resources.getString(R.string.txt_title_vision_date) + " ") //VİZYONA GİRİŞ TARİHİ
        ViewDateBold.setSpan(boldProduceViewDateSpan, produceViewDateBoldStart, ViewDateBold.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val colorViewDateSpan = ForegroundColorSpan(Color.WHITE)
        val viewDateStart = ViewDateBold.length
        ViewDateBold.append(movieInformationViewHolderItem.visionDate) //Vizyon Tarihi
        ViewDateBold.setSpan(colorViewDateSpan, viewDateStart, ViewDateBold.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.textViewProduceYear.setText(produceYearBold)
        // Only the exact string "0" hides the row. Any other value, including an empty string, is
        // shown with the suffix.
        if(movieInformationViewHolderItem.duration=="0"){
            binding.textViewDuration.visibility = View.GONE
        }
        else{
            binding.textViewDuration.setText(movieDurationBold)
        }

        binding.textViewVisionDate.setText(ViewDateBold)
        //---------------------------MOVİE CONTENT RATINGS-----------------------------
        if (movieInformationViewHolderItem.contentRatings?.size ?: 0 > 0) {
            relativeLayoutMovieClassifications.visibility = View.VISIBLE

            val movieClassificationsBold = SpannableStringBuilder()
            val boldMovieClassificationsSpan = StyleSpan(Typeface.BOLD)
            val movieClassificationsBoldStart = movieClassificationsBold.length
            movieClassificationsBold.append(itemView!!.resources.getString(R.string.txt_title_classification) + " ") //SINIFLANDIRMA
            movieClassificationsBold.setSpan(boldMovieClassificationsSpan, movieClassificationsBoldStart, movieClassificationsBold.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.textViewClassification.setText(movieClassificationsBold)

            // A new adapter and a horizontal layout manager are attached on every bind that has
            // ratings, replacing whatever the recycled holder had before.
            val classificationsAdapter = MovieClassificationsAdapter(movieInformationViewHolderItem.contentRatings, activity)
            movieClassificationsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            movieClassificationsRecyclerView.adapter = classificationsAdapter
        }
    }


}
