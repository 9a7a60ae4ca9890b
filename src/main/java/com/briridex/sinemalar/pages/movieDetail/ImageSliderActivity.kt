/*
 * Pages through a list of photo URLs in a view pager, opening at the photo the caller picked. The
 * adapter is built from the "photos" extra, and the start page comes from "photoIndex".
 */
package com.briridex.sinemalar.pages.movieDetail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.briridex.sinemalar.databinding.ActivityImageSliderBinding
import com.briridex.sinemalar.pages.movieDetail.adapters.SliderPagerAdapter

class ImageSliderActivity : AppCompatActivity() {
    private lateinit var binding: ActivityImageSliderBinding
    private var index = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageSliderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        index = intent.getIntExtra("photoIndex", -1)
        binding.imageViewPager.apply {
            // The "photos" extra is required: if it is missing, the !! throws and the activity
            // fails to start.
            adapter = SliderPagerAdapter(this@ImageSliderActivity, intent.getStringArrayListExtra("photos")!!)
        }
        // Set after the adapter is attached so the pager has pages to move to; a missing
        // photoIndex leaves this at -1.
        binding.imageViewPager.currentItem = index
    }
}
