/*
 * Checks the ad SDK inside the app through the event counters the server keeps for each zone. The
 * tests cover the zones loaded at start and the interstitial on every third screen with the cap on
 * its next load. They also cover a reload after a zone's configuration changes, the app-open ad
 * after a return from the background, refreshes of the sticky and inline banners that stop while
 * hidden, and banners removed when ads are turned off. Before each test sdkReady brings the
 * process-wide SDK to a state where both full-screen ads are ready, and afterwards ads are turned
 * back on. Most tests take counts before an action and compare after, since the counters are
 * shared by every test that uses the server.
 */
package com.briridex.sinemalar.ads;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.briridex.sinemalar.Application;
import com.briridex.sinemalar.R;
import com.briridex.sinemalar.TestServer;
import com.briridex.sinemalar.activities.WebActivity;
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity;
import com.briridex.sinemalar.pages.movieDetail.adapters.MovieDetailAdapter;
import com.briridex.sinemalar.pages.movieDetail.viewModels.InlineBannerItem;
import com.briridex.sinemalar.stub.StubServer;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import java.util.concurrent.TimeUnit;
import net.lordevan.mobile.ads.api.EMAManager;
import net.lordevan.mobile.ads.api.EMASettings;
import net.lordevan.mobile.ads.core.AdSessionsManager;
import net.lordevan.mobile.ads.core.SdkConstants;
import net.lordevan.mobile.ads.data.storage.SharedPreferencesStorage;
import net.lordevan.mobile.ads.data.network.AdRequestBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ad SDK against the stand-in server's app view: every zone's events go to the server's
 * /count as "ema|adview|zone" (a load), "ema|view|zone" (an impression).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Zone ids exactly as they appear in the server's app view answer and in counter keys.
     */
    static final String APP_OPEN = "152680", INTERSTITIAL = "161335", STICKY = "161339", INLINE = "161336";
    /**
     * Kept for its counters and, in one test, for its app view data, reached by reflection.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = TestServer.start();
    }

    private static int count(String event, String zone) {
        // Example: count("view", INLINE) reads the key "ema|view|161336"; a key never sent counts
        // as 0.
        return server.counters().getOrDefault("ema|" + event + "|" + zone, 0);
    }

    private static boolean fullScreenAdsReady() {
        return EMAManager.isInterstitialReady(INTERSTITIAL) && EMAManager.isAppOpenReady(APP_OPEN);
    }

    /** The app goes to the background and comes back, as ProcessLifecycleOwner tells its observers. */
    private static void backgroundAndReturn() {
        // The process lifecycle is cast to its registry so the test can fire events itself;
        // ON_START, ON_STOP, ON_START makes one trip to the background and back.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    /** Runs the clock on (refresh timers count visible seconds), then lets the events arrive. */
    private static void passSeconds(int s) throws InterruptedException {
        // Advances the main looper's clock by s seconds, running every task that falls due, then
        // idles so the network calls those tasks made reach the server.
        ShadowLooper.idleMainLooper(s, TimeUnit.SECONDS);
        TestServer.idle();
    }

    @Before
    public void sdkReady() throws Exception {
        // The SDK lives once per process while each test has a new Application. Google's SDK start
        // never answers here: the facade goes on after 5 s. An app view answer that came after an
        // earlier test ended is asked again on return to the foreground. Turning ads off and on
        // first drops the banners of screens that earlier test classes left open. The caps'
        // sessions are kept by the process and its preferences: a new install starts with none.
        AdSessionsManager.INSTANCE.clear();
        // An empty stored session list means no capping session is on record.
        SharedPreferencesStorage.getInstance().save(SdkConstants.PREF_SESSION_IDS, "");
        EMASettings.INSTANCE.changeAdsDisabled(true);
        EMASettings.INSTANCE.changeAdsDisabled(false);
        EMAManager.INSTANCE.loadAppOpenAd(APP_OPEN); // as Application does at the start
        EMAManager.INSTANCE.loadInterstitialAd(INTERSTITIAL);
        // At most three rounds of 6 seconds each, stopping once both ads are ready; 6 s exceeds
        // the 5 s the facade waits. Only in the second round does the app go to the background and
        // return, so a late app view answer is asked for again, and the application's background
        // flag is then set to false.
        for (int i = 0; i < 3 && !fullScreenAdsReady(); i++) {
            if (i == 1) {
                backgroundAndReturn();
                ((Application) RuntimeEnvironment.getApplication()).setWasInBackground(false);
            }
            passSeconds(6);
        }
        // A last wait, whose failure names the two ads this setup must deliver.
        assertTrue("app-open and interstitial ready", TestServer.idleUntil(AdsTest::fullScreenAdsReady));
    }

    @After
    public void adsOn() {
        // Ads are switched back on in case the test turned them off, for example the premium test
        // below.
        EMASettings.INSTANCE.changeAdsDisabled(false);
    }

    @Test
    public void startLoadsTheZonesOfTheAppViewAnswer() {
        // the event URLs come only from the server's answer
        assertTrue(count("adview", APP_OPEN) > 0);
        assertTrue(count("adview", INTERSTITIAL) > 0);
        // The ad request URL must end with this app version parameter.
        assertTrue(AdRequestBuilder.INSTANCE.getAdRequestURL().endsWith("&appVer=44@5.5.1@5.5.10"));
    }

    @Test
    public void everyThirdScreenShowsTheInterstitialAndItsSessionHoldsTheNextLoad() throws Exception {
        // Counts before the screens: impressions to compare against, and loads to show the cap.
        int views = count("view", INTERSTITIAL), loads = count("adview", INTERSTITIAL);
        Robolectric.buildActivity(WebActivity.class).setup();
        Robolectric.buildActivity(WebActivity.class).setup();
        TestServer.idle();
        // No impression after two screens.
        assertEquals(views, count("view", INTERSTITIAL));
        Robolectric.buildActivity(WebActivity.class).setup();
        // The third screen brings exactly one more impression.
        assertTrue(TestServer.idleUntil(() -> count("view", INTERSTITIAL) == views + 1));
        // the shipped app view caps the zone: no other load for 60 s after one
        TestServer.idle();
        // Loads stay unchanged and no ad is ready: the session begun by the last load holds back
        // the next one.
        assertEquals(loads, count("adview", INTERSTITIAL));
        assertFalse(EMAManager.isInterstitialReady(INTERSTITIAL));
    }

    @Test
    public void aZoneChangedByANewAppViewLoadsWithItsNewModel() throws Exception {
        // Reflection reaches the server's private field st and that object's data field, the app
        // view content the server answers with, so the test can edit one zone.
        java.lang.reflect.Field st = StubServer.class.getDeclaredField("st"), data = st.getType().getDeclaredField("data");
        st.setAccessible(true); data.setAccessible(true);
        com.google.gson.JsonObject zone = ((com.google.gson.JsonObject) data.get(st.get(server))).getAsJsonObject("adZones")
                .getAsJsonObject("sinemalar_android").getAsJsonObject("zones").getAsJsonObject(INTERSTITIAL), shipped = zone.deepCopy();
        // Loads before the change, to show the new load happens.
        int loads = count("adview", INTERSTITIAL);
        try {
            zone.remove("sessionable"); // uncapped now, while the loaded ad's session runs
            // Replaces the zone's first ad unit code, so the load that follows uses the new
            // configuration.
            zone.getAsJsonArray("codes").set(0, new com.google.gson.JsonPrimitive("/1000/sinemalar/interstitial_2"));
            EMASettings.INSTANCE.changeAdsDisabled(true);
            EMASettings.INSTANCE.changeAdsDisabled(false); // the app view is asked again
            assertTrue(TestServer.idleUntil(() -> count("adview", INTERSTITIAL) > loads && EMAManager.isInterstitialReady(INTERSTITIAL)));
        } finally {
            // Restores every shipped key, sessionable included, even when the wait fails, so later
            // tests see the zone as shipped.
            for (String k : shipped.keySet()) zone.add(k, shipped.get(k));
        }
    }

    @Test
    public void returnFromBackgroundShowsTheAppOpenAdAndReloadsIt() throws Exception {
        int views = count("view", APP_OPEN), loads = count("adview", APP_OPEN);
        ActivityController<WebActivity> screen = Robolectric.buildActivity(WebActivity.class).setup();
        TestServer.idle();
        assertEquals("none at a cold start", views, count("view", APP_OPEN));
        // Pausing and stopping the screen before the process events mimics leaving the app; the
        // restart, start and resume afterwards bring it back.
        screen.pause().stop();
        backgroundAndReturn();
        screen.restart().start().resume();
        // One new impression, a fresh load, and the ad ready again for the next return.
        assertTrue(TestServer.idleUntil(() -> count("view", APP_OPEN) == views + 1
                && count("adview", APP_OPEN) > loads && EMAManager.isAppOpenReady(APP_OPEN)));
    }

    @Test
    public void stickyBannerLoadsIntoItsContainerPausesAndResumes() throws Exception {
        int before = count("view", STICKY);
        ActivityController<WebActivity> screen = Robolectric.buildActivity(WebActivity.class).setup();
        FrameLayout sticky = screen.get().findViewById(R.id.empowerStickyContainer);
        // Waits for an ad view in the container and for at least one new impression.
        assertTrue(TestServer.idleUntil(() -> sticky.getChildAt(0) instanceof AdManagerAdView && count("view", STICKY) > before));
        int views = count("view", STICKY);
        screen.pause();
        // With the screen paused, the 40 s pass without counting as visible time, so no refresh
        // impression may arrive.
        passSeconds(40);
        assertEquals("no refresh while paused", views, count("view", STICKY));
        screen.resume();
        // After resuming, another 40 s of visible time must bring at least one refresh.
        passSeconds(40);
        assertTrue("refreshed once resumed", count("view", STICKY) > views);
        assertTrue(sticky.getChildAt(0) instanceof AdManagerAdView);
    }

    @Test
    public void movieDetailInlineBannerLoadsIntoItsRowPausesAndResumes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class).putExtra("id", 101);
        MovieDetailActivity a = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        assertTrue(TestServer.idleUntil(() -> a.getMovieDetailObjects().stream().anyMatch(o -> o instanceof InlineBannerItem)));
        // Index of the first banner item; the anyMatch wait above ensures the loop stops inside
        // the list.
        int row = 0;
        while (!(a.getMovieDetailObjects().get(row) instanceof InlineBannerItem)) row++;
        RecyclerView list = a.findViewById(R.id.movieDetailRecyclerView);
        // Copied into a variable the lambdas below can capture.
        int at = row;
        list.scrollToPosition(at);
        assertTrue(TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null));
        // The banner row's holder gives the container the SDK fills.
        FrameLayout container = ((MovieDetailAdapter.BannerViewHolder) list.findViewHolderForAdapterPosition(at)).getContainer();
        assertTrue(TestServer.idleUntil(() -> container.getChildAt(0) instanceof AdManagerAdView));
        assertEquals("the zone's size", 250, ((AdManagerAdView) container.getChildAt(0)).getAdSize().getHeight());
        assertTrue(TestServer.idleUntil(() -> count("view", INLINE) > 0));
        TestServer.idle(); // the first display's events all arrive
        int views = count("view", INLINE);
        list.scrollToPosition(0);
        // One second on the clock lets the layout drop the banner row's holder before that is
        // checked.
        passSeconds(1);
        assertNull("the row is off screen", list.findViewHolderForAdapterPosition(at));
        // 40 s with the row off screen must add no impressions.
        passSeconds(40);
        assertEquals("no refresh while its row is off screen", views, count("view", INLINE));
        list.scrollToPosition(at);
        // Back on screen, 40 s of visible time must bring a refresh.
        passSeconds(40);
        assertTrue("refreshed once back on screen", count("view", INLINE) > views);
    }

    @Test
    public void premiumAdsOffStopsThem() throws Exception {
        ActivityController<WebActivity> first = Robolectric.buildActivity(WebActivity.class).setup();
        FrameLayout sticky = first.get().findViewById(R.id.empowerStickyContainer);
        assertTrue(TestServer.idleUntil(() -> sticky.getChildCount() > 0));
        EMASettings.INSTANCE.changeAdsDisabled(true); // as PremiumSubscriptionManager does for a premium user
        // Turning ads off empties and hides the sticky container at once, with no idling needed.
        assertEquals(0, sticky.getChildCount());
        assertEquals(View.GONE, sticky.getVisibility());
        // Baseline before two more screens, which make three in this test.
        int views = count("view", INTERSTITIAL);
        Robolectric.buildActivity(WebActivity.class).setup();
        FrameLayout third = Robolectric.buildActivity(WebActivity.class).setup().get().findViewById(R.id.empowerStickyContainer);
        TestServer.idle();
        assertEquals("no interstitial on the third screen", views, count("view", INTERSTITIAL));
        // The third screen's sticky container stays empty too.
        assertEquals(0, third.getChildCount());
    }
}
