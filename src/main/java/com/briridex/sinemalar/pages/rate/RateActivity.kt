/*
 * Shows a rating prompt for a movie or artist named in the intent extras, and sends each star
 * change to the rate endpoint. onCreate fills the title and image, then the rating bar listener
 * shows the animation overlay and fires a request tagged "rate". The two APIInterface callbacks
 * match that tag to hide the overlay: success closes the screen after one second, and failure
 * leaves it open.
 */
package com.briridex.sinemalar.pages.rate

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RatingBar
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.databinding.ActivityRateBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class RateActivity : BaseActivity(), APIInterface {
    private lateinit var binding: ActivityRateBinding
    /**
     * Holds the whole-star value last picked; toInt truncates, so 3.5 stars becomes 3.
     */
    private var rating = 0
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When no movieName extra is present, the title uses artistName instead.
        if (intent.getStringExtra("movieName") == null) {
            binding.movieTitle.text = "Sence " + intent.getStringExtra("artistName") + " nasıl?"

        }else {
            binding.movieTitle.text = "Sence " + intent.getStringExtra("movieName") + " filmi nasıl?"

        }
        binding.movieImage.loadImageRounded(intent.getStringExtra("image"), 4f)
        binding.ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, ratingExact, _ ->
            binding.animationView.visibility = View.VISIBLE
            rating = ratingExact.toInt()
            binding.lottieText.text = "Puanınız $rating olarak güncellenmiştir."
            // contentId falls back to -1 when the extra is absent, and a missing contentType
            // becomes the text "null" through toString on a nullable String.
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.rate(intent.getStringExtra("contentType").toString(), intent.getIntExtra("contentId", -1), UserManager.getInstance().userId, UserManager.getInstance().getAccessToken(), rating), "rate")
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
    }

    override fun handleAPIRequest(data: Any, requestId: String) {
        if(requestId == "rate"){
            // The 1000 ms delay keeps the confirmation text visible before the activity closes.
            Handler().postDelayed({
                binding.animationView.visibility = View.GONE
                finish()
            }, 1000)
        }
    }

    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        if(requestId == "rate"){
            // On failure the activity stays open, so the user can pick a rating again.
            binding.animationView.visibility = View.GONE
        }
    }
}
