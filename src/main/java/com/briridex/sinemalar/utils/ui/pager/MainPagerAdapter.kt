package com.briridex.sinemalar.utils.ui.pager

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.briridex.sinemalar.R
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.pages.feed.FeedFragment
import com.briridex.sinemalar.pages.home.HomeFragment
import com.briridex.sinemalar.pages.login.LoginFragment
import com.briridex.sinemalar.pages.platforms.PlatformsFragment
import com.briridex.sinemalar.pages.profile.ProfileFragment
import com.briridex.sinemalar.pages.theaters.TheatreFragment

/**
 * The five pages behind the bottom navigation of InitialActivity: 0 home, 1 theatres, 2 platforms,
 * 3 feed, 4 login or profile. A page that leaves the offscreen limit is only detached, so it stays
 * attached to the activity and its late answers still run. The last page has its own id for each
 * login state, so after a login or logout (both switch to home) the tab shows the page of the new
 * state.
 */
open class MainPagerAdapter(fragmentManager: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fragmentManager, behavior) {

    private var context: Context? = null

    /**
     * The theatre page as last created or restored, so the activity can resume it after a permission
     * answer. Null until the pager instantiates page 1.
     */
    var theatreFragment: Fragment? = null

    fun setContext(context: Context) {
        this.context = context
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> HomeFragment()
            1 -> TheatreFragment().also { theatreFragment = it }
            2 -> PlatformsFragment()
            3 -> FeedFragment()
            else -> if (UserManager.instance.isLoggedIn) ProfileFragment() else LoginFragment()
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        if (position == 1) theatreFragment = item as Fragment
        return item
    }

    override fun getItemId(position: Int): Long {
        return if (position == 4 && UserManager.instance.isLoggedIn) 5L else position.toLong()
    }

    override fun getCount(): Int {
        return 5
    }

    /**
     * The titles are the bottom navigation's item titles, which InitialActivity matches against the
     * same strings.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        val titleId = when (position) {
            0 -> R.string.txt_menu_home
            1 -> R.string.txt_menu_location
            2 -> R.string.txt_menu_title_platforms
            3 -> R.string.txt_menu_feed
            else -> R.string.txt_menu_profile
        }
        return context?.getString(titleId)
    }
}
