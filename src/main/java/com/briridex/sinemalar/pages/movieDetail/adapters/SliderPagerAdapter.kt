/*
 * Supplies a ViewPager with one full-page image for each URL in the list, and each page carries a
 * close button that finishes the host activity. A page is built only when the pager asks for its
 * position.
 */
package com.briridex.sinemalar.pages.movieDetail.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.briridex.sinemalar.databinding.ItemSliderBinding
import com.briridex.sinemalar.utils.extensions.loadImage

class SliderPagerAdapter(
    private val activity: Activity,
    private val images: ArrayList<String>
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int = images.size

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemSliderBinding.inflate(LayoutInflater.from(activity), container, false)

        binding.sliderImage.loadImage(images[position])

        binding.closeButton.setOnClickListener { activity.finish() }

        container.addView(binding.root)
        // The root view also serves as the page key: isViewFromObject matches it by equality, and
        // destroyItem casts it back to a View to remove it.
        return binding.root
    }
}
