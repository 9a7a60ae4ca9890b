/*
 * Checks the launch path: Robolectric creates the app's own Application class, InitialActivity
 * offers five menu items and five pager pages in a fixed order, and data from the test server
 * reaches the city list and the home page. The server starts once for the class, and the waits
 * poll the main looper because answers are delivered on it.
 */
package com.briridex.sinemalar;

import static org.junit.Assert.*;

import android.view.Menu;
import androidx.fragment.app.Fragment;
import com.briridex.sinemalar.activities.InitialActivity;
import com.briridex.sinemalar.managers.DataManager;
import com.briridex.sinemalar.pages.home.HomeFragment;
import com.briridex.sinemalar.pages.login.LoginFragment;
import com.briridex.sinemalar.pages.platforms.PlatformsFragment;
import com.briridex.sinemalar.pages.feed.FeedFragment;
import com.briridex.sinemalar.pages.theaters.TheatreFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start: Application, then InitialActivity with its five tabs, fed by the server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Test
    public void startShowsFiveTabsAndLoadsCitiesAndHome() throws Exception {
        // Application is the class in this package, not android.app.Application, so this proves
        // the manifest's class was created.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        try (ActivityController<InitialActivity> c = Robolectric.buildActivity(InitialActivity.class).setup().visible()) {
            InitialActivity a = c.get();
            Menu menu = a.binding.bottomNavigationView.getMenu();
            assertEquals(5, menu.size());
            assertEquals(5, a.binding.viewPager.getAdapter().getCount());
            Class<?>[] pages = {HomeFragment.class, TheatreFragment.class, PlatformsFragment.class,
                    FeedFragment.class, LoginFragment.class};
            for (int i = 0; i < 5; i++) {
                Object page = a.binding.viewPager.getAdapter().instantiateItem(a.binding.viewPager, i);
                assertEquals(pages[i], page.getClass());
            }

            // idleUntil gives up after about 10 s and returns the last check, so a silent server
            // fails here instead of hanging.
            assertTrue("cities arrive", TestServer.idleUntil(() -> !DataManager.Companion.getCities().isEmpty()));
            // The cast relies on position 0 being HomeFragment, as checked above.
            HomeFragment home = (HomeFragment) a.binding.viewPager.getAdapter().instantiateItem(a.binding.viewPager, 0);
            assertTrue("home rows arrive", TestServer.idleUntil(() -> !home.getObjects().isEmpty()));
        }
    }
}
