/*
 * Shows one poster image filling the screen, reading it from the "poster" intent extra and loading
 * it into the image view through the loadImage extension.
 */
package com.briridex.sinemalar.pages.movieDetail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.briridex.sinemalar.databinding.ActivityFullScreenPosterBinding
import com.briridex.sinemalar.utils.extensions.loadImage

class FullScreenPosterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFullScreenPosterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenPosterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getStringExtra gives null when the extra is missing, and that null is passed on to
        // loadImage as is.
        val posterName = intent.getStringExtra("poster")
        binding.imageViewPoster.loadImage(posterName)
    }
}
