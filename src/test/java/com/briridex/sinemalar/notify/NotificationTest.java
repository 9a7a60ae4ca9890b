/*
 * Robolectric tests cover NotificationService: each data message is built from key and value pairs
 * and delivered to onMessageReceived. Each one is then checked through the notification it posts
 * and the intent its tap would start. Other tests check that a new token is saved, the impression
 * and click counter keys the StubServer records, and that analytics run through the default
 * Firebase instance. deliver() cancels all notifications before each message, so the first one
 * listed afterwards belongs to that message. The logged-in flag of the UserManager singleton is
 * switched on for one case and set back to false after it.
 */
package com.briridex.sinemalar.notify;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.briridex.sinemalar.R;
import com.briridex.sinemalar.TestServer;
import com.briridex.sinemalar.activities.InitialActivity;
import com.briridex.sinemalar.managers.DataManager;
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager;
import com.briridex.sinemalar.managers.UserManager;
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity;
import com.briridex.sinemalar.pages.critics.CriticsDetailActivity;
import com.briridex.sinemalar.pages.friends.FriendsActivity;
import com.briridex.sinemalar.pages.lists.ContentListDetailActivity;
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity;
import com.briridex.sinemalar.pages.news.NewsDetailActivity;
import com.briridex.sinemalar.pages.seeAll.VerticalListsActivity;
import com.briridex.sinemalar.pages.trailer.TrailerActivity;
import com.briridex.sinemalar.stub.StubServer;
import com.briridex.sinemalar.utils.fcm.NotificationService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Push messages (NotificationService), their counters on the stand-in server, and analytics. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * Kept from TestServer.start() so the counter test can read the keys it has recorded.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = TestServer.start();
    }

    /** Delivers a data message and returns the intent that the posted notification's tap opens. */
    private static Intent deliver(NotificationService service, String... kv) {
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        RemoteMessage.Builder b = new RemoteMessage.Builder("x");
        // kv alternates keys and values, so an odd count would throw on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) b.addData(kv[i], kv[i + 1]);
        service.onMessageReceived(b.build());
        // get(0) throws if the message posted nothing.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("com.briridex.sinemalar", n.getChannelId());
        assertNotNull(nm.getNotificationChannel("com.briridex.sinemalar"));
        // The saved intent is the one the notification's PendingIntent wraps, that is, the intent
        // a tap would start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent i) {
        assertEquals(screen.getName(), i.getComponent().getClassName());
    }

    @Test
    public void eachMessageTypeOpensItsScreen() {
        NotificationService s = Robolectric.setupService(NotificationService.class);
        Intent i = deliver(s, "type", "mainPage", "id", "n1", "message", "Bu hafta vizyonda", "adId", "ad7");
        assertOpens(InitialActivity.class, i);
        // The main-page message passes its id on as notificationId and its adId unchanged.
        assertEquals("n1", i.getStringExtra("notificationId"));
        assertEquals("ad7", i.getStringExtra("adId"));
        i = deliver(s, "type", "movie", "id", "n2", "content_id", "101");
        assertOpens(MovieDetailActivity.class, i);
        // content_id arrives as the string "101" and reaches the screen as an int extra.
        assertEquals(101, i.getIntExtra("id", 0));
        // Both list types open the same screen and differ only in the type extra.
        for (String type : new String[]{"upcoming", "onTheaters"}) {
            i = deliver(s, "type", type, "id", "n3");
            assertOpens(VerticalListsActivity.class, i);
            assertEquals(type, i.getStringExtra("type"));
        }
        // artist and critic ids arrive as numbers, as their screens read them
        i = deliver(s, "type", "artist", "id", "n4", "content_id", "201");
        assertOpens(ArtistDetailActivity.class, i);
        assertEquals(201, i.getIntExtra("id", 0));
        i = deliver(s, "type", "critic", "id", "n5", "content_id", "601");
        assertOpens(CriticsDetailActivity.class, i);
        assertEquals(601, i.getIntExtra("criticId", 0));
        i = deliver(s, "type", "news", "id", "n6", "content_id", "501");
        assertOpens(NewsDetailActivity.class, i);
        assertEquals(501, i.getIntExtra("id", 0));
        i = deliver(s, "type", "list", "id", "n7", "content_id", "701");
        assertOpens(ContentListDetailActivity.class, i);
        assertEquals(701, i.getIntExtra("contentListId", 0));
        // A trailer message puts movie_id into id and content_id into trailerId.
        i = deliver(s, "type", "trailer", "movie_id", "101", "content_id", "401");
        assertOpens(TrailerActivity.class, i);
        assertEquals(101, i.getIntExtra("id", 0));
        assertEquals(401, i.getIntExtra("trailerId", 0));
        // buddy requests: the home screen when logged out, the friends screen when logged in
        assertOpens(InitialActivity.class, deliver(s, "type", "buddyRequests", "id", "n8"));
        UserManager.Companion.getInstance().setLoggedIn(true);
        assertOpens(FriendsActivity.class, deliver(s, "type", "buddyRequests", "id", "n9"));
        // Set back to false so the logged-out state holds again after this case.
        UserManager.Companion.getInstance().setLoggedIn(false);
    }

    @Test
    public void newTokenIsSaved() {
        // Stored as true first, so the assertion below proves onNewToken cleared it; the default
        // of true in getBoolean also fails the test if the key is gone.
        DataManager.Companion.getInstance().getSharedPreferencesStorage().save("user.registered", true);
        Robolectric.setupService(NotificationService.class).onNewToken("fcm-token-11");
        assertEquals("fcm-token-11", UserManager.Companion.getInstance().deviceTokenValue());
        assertFalse(DataManager.Companion.getInstance().getSharedPreferencesStorage().getBoolean("user.registered", true));
    }

    /** The impression of each message and the click of each screen it opens reach the counter host. */
    @Test
    public void impressionAndClickCountersReachTheServer() throws Exception {
        NotificationService s = Robolectric.setupService(NotificationService.class);
        // Each row holds the type sent, the type expected in the click key, the content id and the
        // message id. For example, {"onTheaters", "ontheaters", "", "c6"} sends content_id "1" and
        // expects onTheaters in the impression key but ontheaters in the click key.
        String[][] cases = {{"mainPage", "mainPage", "", "c1"}, {"movie", "movie", "101", "c2"}, {"news", "news", "501", "c3"},
                {"list", "list", "701", "c4"}, {"critic", "critic", "601", "c5"}, {"onTheaters", "ontheaters", "", "c6"}};
        for (String[] c : cases) {
            Intent i = deliver(s, "type", c[0], "id", c[3], "content_id", c[2].isEmpty() ? "1" : c[2]);
            // Impression keys use the type as sent, for example
            // notification|m|sinemalar_android:movie:c2:impression.
            String key = "notification|m|sinemalar_android:" + c[0] + ":" + c[3] + ":impression";
            assertTrue(key, TestServer.idleUntil(() -> server.counters().containsKey(key)));
            // Building the screen the notification opens, with that same intent, is what must
            // produce the click key, and the controller closes when the block ends.
            try (ActivityController<?> a = Robolectric.buildActivity(
                    Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup()) {
                String click = "notification|m|sinemalar_android:" + c[1] + ":" + c[3] + ":click";
                assertTrue(click, TestServer.idleUntil(() -> server.counters().containsKey(click)));
            }
        }
    }

    /** Firebase starts from the settings the app ships, and screens log through Firebase Analytics. */
    @Test
    public void analyticsLogsThroughFirebase() {
        Context app = RuntimeEnvironment.getApplication();
        FirebaseApp firebase = FirebaseApp.getInstance();
        // The default FirebaseApp must have been started with the app id and project id from the
        // app's string resources.
        assertEquals(app.getString(R.string.google_app_id), firebase.getOptions().getApplicationId());
        assertEquals(app.getString(R.string.project_id), firebase.getOptions().getProjectId());
        FirebaseAnalyticsManager analytics = FirebaseAnalyticsManager.Companion.getInstance();
        // assertSame requires the very instance that FirebaseAnalytics.getInstance returns, not
        // just an equal one.
        assertSame(FirebaseAnalytics.getInstance(app), analytics.getFirebase());
        try (ActivityController<CriticsDetailActivity> a = Robolectric.buildActivity(CriticsDetailActivity.class,
                new Intent(app, CriticsDetailActivity.class).putExtra("criticId", 602)).setup()) {
            // Opening the critic screen for critic 602 must leave critic as the screen name in the
            // bundle the manager holds.
            assertEquals("critic", analytics.getBundle().getString(FirebaseAnalytics.Param.SCREEN_NAME));
        }
    }
}
