/*
 * Shows a streaming-platform series card: an image, a title, an original name, a genre and a
 * rating. Fonts are applied once when the holder is created. bind fills the content and makes the
 * whole card open the detail screen for that series id.
 */
package com.briridex.sinemalar.holders

import android.app.Activity
import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.databinding.ItemLayoutPlatformContentBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.Series
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImage

class StreamPlatformsContentViewHolder(private val binding: ItemLayoutPlatformContentBinding) : RecyclerView.ViewHolder(binding.root) {

     /**
      * Fonts do not depend on the item, so they are set here once rather than on every bind of a
      * recycled holder.
      */
     init {
          binding.textViewContentTitle.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
          binding.textViewContentOriginalName.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
          binding.textViewContentGenre.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
          binding.textViewContentRating.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
     }

     fun bind(series: Series, activity: Activity) {
          // Clips the image to the view's outline, so a shaped background such as rounded corners
          // also trims the picture.
          binding.imageViewContentImage.clipToOutline = true
          binding.imageViewContentImage.loadImage(series.image)
          binding.textViewContentTitle.text = series.name
          binding.textViewContentOriginalName.text = series.originalName
          binding.textViewContentGenre.text = series.getGenreText()
          // Shows the rating's raw toString form, with no rounding or fixed number of decimals.
          binding.textViewContentRating.text = series.rating.toString()

          // Series also open MovieDetailActivity, with the series id under the "id" key.
          binding.root.setOnClickListener {
               val intent = Intent(activity, MovieDetailActivity::class.java)
               intent.putExtra("id", series.id)
               activity.startActivity(intent)
          }
     }

}
