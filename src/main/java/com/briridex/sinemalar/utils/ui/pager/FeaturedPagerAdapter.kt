/*
 * Turns the entries of objects into pager pages. Each CarouselModel entry becomes a
 * FeaturedFragment that receives the model and its index, and any other entry becomes an empty
 * Fragment. Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page currently shown is resumed.
 */
package com.briridex.sinemalar.utils.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.briridex.sinemalar.fragments.FeaturedFragment
import com.briridex.sinemalar.models.ViewModels.CarouselModel

open class FeaturedPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var objects = ArrayList<Any>()

    override fun getItem(position: Int): Fragment {
        // An index outside objects throws, so getCount must match the list the pager reads.
        return when(val obj = objects[position]) {
            is CarouselModel -> {
                val fragment = FeaturedFragment()
                fragment.carouselModel = obj
                fragment.position = position
                return fragment
            }

            else-> Fragment()
        }
    }

    override fun getCount(): Int {
        return objects.size
    }
}
