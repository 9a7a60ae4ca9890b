/*
 * Custom RelativeLayout that inflates the feed content layout into itself and, at construction,
 * sets the Inter typeface on its text views: bold for the added-item title and the progress text,
 * regular for the second title and the future release date.
 */
package com.briridex.sinemalar.pages.feed.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.briridex.sinemalar.databinding.LayoutFeedContentViewBinding
import com.briridex.sinemalar.managers.FontManager

class FeedContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : RelativeLayout(context, attrs) {
    /**
     * attachToRoot is true, so the inflated views are added as children of this view.
     */
    private val binding: LayoutFeedContentViewBinding =
        LayoutFeedContentViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    init {
        binding.textViewAddedItemTitle.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        binding.textViewMovieDetailProgressBar.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.BOLD)

        binding.textViewAddedItemSecondTitle.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewFutureMovieReleaseDate.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
    }
}
