/*
 * Fills an artist info card with a rounded poster, optional nationality, birth and death lines,
 * and a collapsible biography. Each optional line is hidden when its value is null or blank;
 * otherwise it is built as a label followed by the value in white. The biography's expand icon and
 * shadow are decided twice: at once, by whether the text is null, and then after layout, by its
 * line count. The later check wins.
 */
package com.briridex.sinemalar.pages.artistDetail

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemArtistDetailInfoBinding
import com.briridex.sinemalar.utils.extensions.loadImageRounded
import timber.log.Timber

class ArtistDetailInfoViewHolder(private val binding: ItemArtistDetailInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
    fun bind(artistInfo: ArtistDetailInfoViewHolderItem, activity: Activity) {
            binding.imageViewArtistDetailPoster.loadImageRounded(artistInfo.image, 4f)

            Timber.e(artistInfo.homeland.toString())

            if (artistInfo.homeland.isNullOrBlank()) {
                binding.textViewNationality.visibility = View.GONE

            } else {
                binding.textViewNationality.visibility = View.VISIBLE
                val nationSpannableString = SpannableStringBuilder()
                        .append(itemView.resources.getString(R.string.txt_title_nationality))
                val ctaSpan = ForegroundColorSpan(Color.WHITE)
                // The span begins right after the label, so with a 12-character label it covers
                // index 12 to the end, tinting the space and the homeland but not the label.
                val start = nationSpannableString.length
                nationSpannableString.append(" " + artistInfo.homeland)
                nationSpannableString.setSpan(
                        ctaSpan,
                        start,
                        nationSpannableString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                binding.textViewNationality.setText(nationSpannableString)
            }

            // Uses the same label-plus-white-value pattern as nationality, with the birth date
            // label.
            if (artistInfo.birthday.isNullOrBlank()) {
                binding.textViewBirthDate.visibility = View.GONE
            } else {
                binding.textViewBirthDate.visibility = View.VISIBLE
                val nationSpannableString = SpannableStringBuilder()
                        .append(itemView.context.getString(R.string.txt_title_birth_date))
                val ctaSpan = ForegroundColorSpan(Color.WHITE)
                val start = nationSpannableString.length
                nationSpannableString.append(" " + artistInfo.birthday)
                nationSpannableString.setSpan(
                        ctaSpan,
                        start,
                        nationSpannableString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                binding.textViewBirthDate.setText(nationSpannableString)
            }

            // Uses the same pattern for the death date; a null or blank date hides the line.
            if (artistInfo.deathDate.isNullOrBlank()) {
                binding.textViewDeathDate.visibility = View.GONE
            } else {
                binding.textViewDeathDate.visibility = View.VISIBLE
                val nationSpannableString = SpannableStringBuilder()
                        .append(itemView.context.getString(R.string.txt_title_death_date))
                val ctaSpan = ForegroundColorSpan(Color.WHITE)
                val start = nationSpannableString.length
                nationSpannableString.append(" " + artistInfo.deathDate)
                nationSpannableString.setSpan(
                        ctaSpan,
                        start,
                        nationSpannableString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                binding.textViewDeathDate.setText(nationSpannableString)
            }

            // Sets up the bio view's expand animation to last one second with an overshoot curve.
            binding.textViewArtistDetailBio.setAnimationDuration(1000L)
            binding.textViewArtistDetailBio.setExpandInterpolator(OvershootInterpolator())

            binding.textViewArtistDetailBio.setText(artistInfo.biography)

            // Short biographies need no expand control
            binding.textViewArtistDetailBio.post {
                    // This is posted so it runs after layout, when lineCount is known. It
                    // therefore runs after the null check below and overrides that check's VISIBLE
                    // setting for texts under three lines.
                    if (binding.textViewArtistDetailBio.lineCount < 3) {
                        binding.imageViewExpandArtist.visibility = View.GONE
                        binding.expandableTextViewShadow.visibility = View.GONE
                    }
            }



            // Only null hides the icon here; an empty string leaves it visible until the posted
            // line-count check runs.
            if (artistInfo.biography == null) {
                binding.imageViewExpandArtist.visibility = View.GONE
            } else {
                binding.imageViewExpandArtist.visibility = View.VISIBLE
            }

            // Tapping expands the bio and hides both the shadow and the icon, so nothing in this
            // holder collapses the text again.
            binding.imageViewExpandArtist.setOnClickListener {
                binding.textViewArtistDetailBio.toggle()
                binding.expandableTextViewShadow.visibility = View.GONE
                binding.textViewArtistDetailBio.expand()
                binding.imageViewExpandArtist.visibility = View.GONE
            }


    }

}
