/*
 * Binds a movie detail header row: a thumbnail, the names, the genres, a rating bar and the action
 * buttons. Each bind sets the texts and installs fresh click handlers that capture the given item
 * and activity. Tapping the rating bar leads to rating, to an error dialog or to login, depending
 * on login state and on whether voting is enabled. The share and search icons start activities
 * directly. Thumbnail taps go back to the item's listener.
 */
package com.briridex.sinemalar.holders

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.databinding.ItemDetailImageBinding
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.ViewModels.ImageViewHolderItem
import com.briridex.sinemalar.pages.rate.RateActivity
import com.briridex.sinemalar.pages.search.SearchActivity
import com.briridex.sinemalar.utils.extensions.loadImage

class ImageViewHolder(private val binding: ItemDetailImageBinding) : RecyclerView.ViewHolder(binding.root) {

     /**
      * This is the same view as binding.imageViewMovieDetailTrailerThumbnail, found by id under
      * the root view.
      */
     val thumbnail : ImageView = itemView.findViewById(R.id.imageViewMovieDetailTrailerThumbnail)

     fun bind(imageViewHolderItem: ImageViewHolderItem, context: Activity) {

          // With no image, the play icon is hidden and the thumbnail height is set to 700 pixels,
          // because layout params heights are in pixels.
          if (imageViewHolderItem.image.isNullOrBlank()) {

               binding.imageViewMovieDetailPlay.visibility = View.GONE

               val layoutParams: ViewGroup.LayoutParams = binding.imageViewMovieDetailTrailerThumbnail.getLayoutParams()
               layoutParams.height = 700
               binding.imageViewMovieDetailTrailerThumbnail.setLayoutParams(layoutParams);
          }
          else {
               binding.imageViewMovieDetailPlay.visibility = View.VISIBLE
          }

          thumbnail.loadImage(imageViewHolderItem.image)
          binding.textViewTitleMovieName.text = imageViewHolderItem.name
          binding.textViewMovieOriginalNameAndDate.text = imageViewHolderItem.originalName
          binding.textViewMovieGenres.text = imageViewHolderItem.genres
          // Formats with one decimal place in the default locale, so 7.46 shows as "7.5", or as
          // "7,5" under a comma-decimal locale.
          binding.textViewMovieDetailProgressBar.text = String.format("%.1f",imageViewHolderItem.rating)
          // The animated setProgress(int, boolean) exists only from API 24 (N), so older devices
          // use the plain overload. toInt truncates, so a rating of 7.9 sets the progress to 7.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               binding.progressBarMovieDetail.setProgress(imageViewHolderItem.rating.toInt(), true);
          }
          else {
               binding.progressBarMovieDetail.setProgress(imageViewHolderItem.rating.toInt())
          }

          binding.progressBarMovieDetail.setOnClickListener {
               val manager: UserManager = UserManager.getInstance()

               // Logged-in users with voting enabled go to RateActivity, with the name, poster,
               // content type "movies" and id as extras. Logged-in users without voting get an
               // error dialog whose button only closes it. Guests go to InitialActivity with
               // isLoginRequired set to true.
               if (manager.isLoggedIn()) {
                    if (imageViewHolderItem.votingEnabled) {
                         val intent = Intent(context, RateActivity::class.java)
                         FirebaseAnalyticsManager.getInstance().logSelectContent("movie", "rate")
                         intent.putExtra("movieName", imageViewHolderItem.name)
                         intent.putExtra("image", imageViewHolderItem.poster)
                         intent.putExtra("contentType", "movies")
                         intent.putExtra("contentId", imageViewHolderItem.id)
                         context.startActivity(intent)
                    }
                    else {
                         androidx.appcompat.app.AlertDialog.Builder(context)
                              .setTitle(context.resources.getString(R.string.txt_title_dialog_error))
                              .setMessage(context.resources.getString(R.string.txt_rate_not_available))
                              .setPositiveButton(context.resources.getString(R.string.txt_title_dialog_positive_button)) { dialog, which ->
                              }
                              .show()
                    }
               }
               else {
                    val intent = Intent(context, InitialActivity::class.java)
                    intent.putExtra("isLoginRequired", true)
                    context.startActivity(intent)
                    FirebaseAnalyticsManager.getInstance().logSelectContent("movie", "rate")
               }

          }

          binding.imageViewShare.setOnClickListener {
               FirebaseAnalyticsManager.getInstance().logSelectContent("movie", "share")
               // Sends the movie name and its url on two lines as a plain-text ACTION_SEND intent,
               // without a chooser.
               val intent = Intent().apply {
                    putExtra(Intent.EXTRA_TEXT, "${imageViewHolderItem.name}\n${imageViewHolderItem.url}")
                    action = Intent.ACTION_SEND
                    type = "text/plain"
               }

               context.startActivity(intent)
          }

          binding.imageViewSearch.setOnClickListener {
               val intent = Intent(context, SearchActivity::class.java)
               context.startActivity(intent)
          }

          // Only items that have an image forward the tap, and for those items the listener must
          // be set, since !! throws on null.
          thumbnail.setOnClickListener {
               if (!imageViewHolderItem.image.isNullOrBlank() ) {
                    imageViewHolderItem.listener!!.imageViewClicked(imageViewHolderItem)
               }
          }

     }
}
