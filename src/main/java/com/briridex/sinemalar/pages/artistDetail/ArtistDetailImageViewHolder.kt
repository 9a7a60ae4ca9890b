/*
 * Binds one artist header row: the picture with a play icon, the name, up to three localized job
 * titles, and the rating as both text and progress. bind must run on each reuse, because it
 * replaces every click listener with ones that capture the current item and Activity. The rating
 * bar opens rating for logged-in users or the login screen for others. The share and search
 * buttons start their own activities, and a thumbnail tap goes to the item's listener. Job keys
 * become display text through getArtistJobs, which calls getLocalizedJobName for each key.
 */
package com.briridex.sinemalar.pages.artistDetail

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.databinding.ItemLayoutArtistDetailImageBinding
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.ViewModels.ImageViewHolderItem
import com.briridex.sinemalar.pages.rate.RateActivity
import com.briridex.sinemalar.pages.search.SearchActivity
import com.briridex.sinemalar.utils.extensions.loadImage

class ArtistDetailImageViewHolder(private val binding: ItemLayoutArtistDetailImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * This is the same view as binding.imageViewMovieDetailTrailerThumbnail, found by its id.
     */
    val thumbnail: ImageView = itemView.findViewById(R.id.imageViewMovieDetailTrailerThumbnail)

    fun bind(imageViewHolderItem: ImageViewHolderItem, context: Activity) {

        // With no image, the play icon is hidden and the thumbnail gets a fixed height of 700 px;
        // otherwise the icon is shown.
        if (imageViewHolderItem.image.isNullOrBlank()) {
            binding.imageViewMovieDetailPlay.visibility = View.GONE

            val params = binding.imageViewMovieDetailTrailerThumbnail.layoutParams
            params.height = 700
            binding.imageViewMovieDetailTrailerThumbnail.layoutParams = params
        } else {
            binding.imageViewMovieDetailPlay.visibility = View.VISIBLE
        }

        thumbnail.loadImage(imageViewHolderItem.image)

        binding.textViewArtistName.text = imageViewHolderItem.name
        // More than two jobs are cut to the first three, so four keys such as actor, director,
        // writer and producer give three localized titles.
        if (imageViewHolderItem.jobs.size > 2) {
            binding.textViewTitleArtist.text = getArtistJobs(imageViewHolderItem.jobs.take(3).toCollection(ArrayList()))
        } else {
            binding.textViewTitleArtist.text = getArtistJobs(imageViewHolderItem.jobs)
        }

        // The rating shows one decimal in the default locale, so 7.46 displays as 7.5 while the
        // bar below gets 7, because toInt truncates.
        binding.textViewMovieDetailProgressBar.text = "%.1f".format(imageViewHolderItem.rating)

        // The animated setProgress overload exists only from API 24, so older devices set the
        // progress without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBarArtistDetail.setProgress(imageViewHolderItem.rating.toInt(), true)
        } else {
            binding.progressBarArtistDetail.progress = imageViewHolderItem.rating.toInt()
        }
        // Logged-in users go to RateActivity with the artist's name, poster, id and the artists
        // content type. Others go to InitialActivity flagged as requiring login. The analytics
        // event is logged in both cases, after the activity is started.
        binding.progressBarArtistDetail.setOnClickListener {
            if (UserManager.getInstance().isLoggedIn) {
                val intent = Intent(context, RateActivity::class.java)
                intent.putExtra("artistName", imageViewHolderItem.name)
                intent.putExtra("image", imageViewHolderItem.poster)
                intent.putExtra("contentType", "artists")
                intent.putExtra("contentId", imageViewHolderItem.id)

                context.startActivity(intent)
            } else {
                val intent = Intent(context, InitialActivity::class.java)
                intent.putExtra("isLoginRequired", true)
                context.startActivity(intent)
            }
            FirebaseAnalyticsManager.getInstance().logSelectContent("artist", "rate")

        }

        binding.imageViewShare.setOnClickListener {
            val shareIntent = Intent()
            // The shared text is the name and the URL on two lines, sent as a plain-text
            // ACTION_SEND with no chooser.
            shareIntent.putExtra(Intent.EXTRA_TEXT, imageViewHolderItem.name + "\n" + imageViewHolderItem.url)
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            context.startActivity(shareIntent)
        }

        binding.imageViewSearch.setOnClickListener {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }

        thumbnail.setOnClickListener {
            // The item's listener must be set before the thumbnail is tapped, because the !!
            // throws otherwise.
            imageViewHolderItem.listener!!.imageViewClicked(imageViewHolderItem)

        }

    }

    /**
     * Joins the localized names with a comma and a space. An unrecognised key maps to an empty
     * string but still takes a slot between commas.
     */
    private fun getArtistJobs(artistJobs: ArrayList<String>): String {
        return artistJobs
            .filterNotNull()
            .joinToString(", ") { getLocalizedJobName(it) }
    }


    /**
     * Keys must match exactly, including case. The strings come from the item view's resources, so
     * the device language picks the text.
     */
    fun getLocalizedJobName(job: String): String {
        return when (job) {
            "actor" -> itemView.context.resources.getString(R.string.txt_title_actor_filmography)
            "bookWriter" -> itemView.context.resources.getString(R.string.txt_title_book_writer_filmography)
            "director" -> itemView.context.resources.getString(R.string.txt_title_director_filmography)
            "cinematographer" -> itemView.context.resources.getString(R.string.txt_title_cinematographer_filmography)
            "composer" -> itemView.context.resources.getString(R.string.txt_title_composer_filmography)
            "producer" -> itemView.context.resources.getString(R.string.txt_title_producer_filmography)
            "voiceActor" -> itemView.context.resources.getString(R.string.txt_title_voice_actor_filmography)
            "writer" -> itemView.context.resources.getString(R.string.txt_title_writer_filmography)
            else -> ""
        }
    }
}
