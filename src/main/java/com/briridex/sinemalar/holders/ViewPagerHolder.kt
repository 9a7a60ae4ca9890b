/*
 * Row holder for the featured carousel. Each bind fills a new FeaturedPagerAdapter with the
 * carousel items, sets it on the ViewPager and links a CircleIndicator to that pager.
 */
package com.briridex.sinemalar.holders

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.briridex.sinemalar.databinding.ItemParentFeaturedBinding
import com.briridex.sinemalar.models.ViewModels.CarouselModel
import com.briridex.sinemalar.utils.ui.pager.FeaturedPagerAdapter
import me.relex.circleindicator.CircleIndicator

class ViewPagerHolder(private val binding: ItemParentFeaturedBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val viewPagerParentFeatured: ViewPager = binding.viewPagerParentFeatured
    private val viewPagerIndicatorParentFeatured: CircleIndicator = binding.viewPagerIndicatorParentFeatured

    fun bind(carouselItems: ArrayList<CarouselModel>, fragmentManager: FragmentManager) {
        // Create the ViewPager adapter
        val adapter = FeaturedPagerAdapter(fragmentManager)
        // The items are added before the adapter is set, so the pager starts with all of its pages
        // present.
        adapter.objects.addAll(carouselItems)

        // Set the adapter and indicator for the ViewPager
        viewPagerParentFeatured.adapter = adapter
        // This runs after the adapter is set, so the indicator can draw one dot for each page.
        viewPagerIndicatorParentFeatured.setViewPager(viewPagerParentFeatured)
    }

}
