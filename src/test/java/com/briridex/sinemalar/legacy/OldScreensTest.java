/*
 * Robolectric tests cover the older screens: Splash, the movie list, the theatre list and detail,
 * search, movie detail, showtimes and the image gallery. All of them load from TestServer, whose
 * base URL is kept in base. Tests set or clear static fields of Pathway before building a screen,
 * read them after a click, and once remove an entry from MainActivity.getDetails(). Loads finish
 * asynchronously, so each check of loaded content first waits through TestServer.idleUntil. A
 * row's text is read by asking the list's adapter to build that row.
 */
package com.briridex.sinemalar.legacy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.briridex.sinemalar.*;
import com.briridex.sinemalar.analyticshelper.AnalyticsHelper;
import com.briridex.sinemalar.media.ImageGallery;
import com.briridex.sinemalar.media.MyGallery;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older version's screens, reached from Splash (which the widget and the reminder open). */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    /**
     * Set once when the server starts, and used to build the URLs put into Pathway.sd, the
     * Seanslar extra and the direct movie download.
     */
    private static String base;

    @BeforeClass
    public static void server() throws Exception {
        base = TestServer.start().baseUrl();
    }

    @Before
    public void session() {
        // the first tab (MainActivity) starts the analytics session that every old screen reports to
        Activity a = Robolectric.buildActivity(Activity.class).get();
        // The secure Android ID is set before the session starts, so the session finds a fixed
        // device id.
        android.provider.Settings.Secure.putString(a.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AnalyticsHelper.onStartSession(a, a.getString(R.string.GAID), a.getString(R.string.FlurryID), false);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String rowText(ListView l, int pos, int id) throws Exception {
        // Builds the row through the adapter's getView with no recycled view, so the text is what
        // the adapter renders for that position even when the row is not on screen.
        return ((TextView) l.getAdapter().getView(pos, null, l).findViewById(id)).getText().toString();
    }

    @Test
    public void splashLoadsTheMovieIndexAndTheListShowsIt() throws Exception {
        Splash s = Robolectric.buildActivity(Splash.class).setup().get();
        // Splash finishes once its load is done, and the screen it starts next must be TabScreen.
        assertTrue(TestServer.idleUntil(() -> s.isFinishing()));
        assertEquals(TabScreen.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = m.findViewById(R.id.list);
        assertTrue(list.getCount() > 2); // the pull header and the movies
        assertEquals("Küçük Dev Adımlar", rowText(list, 1, R.id.vizyon_row_name));
        // Pathway.salon is filled asynchronously as well, so the test waits until it contains the
        // quoted word five.
        assertTrue(TestServer.idleUntil(() -> Pathway.salon.contains("\"five\"")));
    }

    @Test
    public void theatreListAndTheatreDetailShowTheirTheatres() throws Exception {
        // Pathway.salon is static, so it is set to "false" to give Salon a known starting value
        // whatever ran before.
        Pathway.salon = "false";
        Salon s = Robolectric.buildActivity(Salon.class).setup().get();
        ListView list = s.findViewById(R.id.salon_list);
        assertTrue(TestServer.idleUntil(() -> list.getCount() > 5));
        assertFalse(rowText(list, 1, R.id.salon_row_sinema).isEmpty());
        shadowOf(list).performItemClick(1);
        // The click must leave Pathway.sd set to a theatre URL ending in a numeric id, for example
        // .../get/theatre/301.
        assertTrue(Pathway.sd.matches(".*/ajax/json/ios/v1/get/theatre/\\d+"));

        Pathway.sd = base + "/ajax/json/ios/v1/get/theatre/301";
        SalonDetay d = Robolectric.buildActivity(SalonDetay.class).setup().get();
        ListView l = d.findViewById(R.id.salondetay_list);
        // Waiting for both an adapter and more than one row avoids reading row 1 before the data
        // has arrived.
        assertTrue(TestServer.idleUntil(() -> l.getAdapter() != null && l.getCount() > 1));
        assertEquals("İstanbul AvrupaLiman AVM Sinemaları", text(d, R.id.salondetail_header_tv1));
        assertEquals("Sessiz Liman", rowText(l, 1, R.id.salondetail_row_baslik));
        assertTrue(rowText(l, 1, R.id.salondetail_row_hours).contains("13:45"));
        // Clearing Pathway.vd first lets the wait below tell the value set by this click apart
        // from any earlier one.
        Pathway.vd = null;
        MainActivity.getDetails().remove("101"); // not among the movies the first tab has loaded
        shadowOf(l).performItemClick(1); // the first movie's row opens that movie
        assertTrue(TestServer.idleUntil(() -> Pathway.vd != null));
        assertEquals(101, Pathway.vd.getJSONObject("movie").getInt("id"));
    }

    @Test
    public void searchFindsMoviesArtistsAndTheatres() throws Exception {
        Arama a = Robolectric.buildActivity(Arama.class).setup().get();
        ((EditText) a.findViewById(R.id.arama_edit)).setText("gece");
        a.findViewById(R.id.arama_button).performClick();
        ListView l = a.findViewById(R.id.arama_list);
        assertTrue(TestServer.idleUntil(() -> l.getAdapter() != null));
        assertEquals("Gece Treni", rowText(l, 0, R.id.arama_row_name));
        assertEquals("Film", rowText(l, 0, R.id.arama_row_head));
        // a new search empties the list at once; its text goes URL-encoded
        ((EditText) a.findViewById(R.id.arama_edit)).setText("Dev Adımlar");
        a.findViewById(R.id.arama_button).performClick();
        assertNull(l.getAdapter());
        assertTrue(TestServer.idleUntil(() -> l.getAdapter() != null));
        assertEquals("Küçük Dev Adımlar", rowText(l, 0, R.id.arama_row_name));
        // a movie row opens that movie
        shadowOf(l).performItemClick(0);
        // The started activity may appear only after pending work runs, so the test waits for it
        // before taking it.
        assertTrue(TestServer.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(VizyonDetay.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The movie opened from row 0 of the second search must have id 103.
        assertEquals(103, Pathway.vd.getJSONObject("movie").getInt("id"));
    }

    @Test
    public void movieDetailShowsTheMovieItsNearestSeanceAndOpensShowtimesAndGallery() throws Exception {
        // The movie JSON is fetched from the server first and put in Pathway.vd, so VizyonDetay
        // finds it when it is created.
        Pathway.vd = new org.json.JSONObject(b.c.WebContent.executeHttpGet(base + "/ajax/json/ios/v1/get/movie/101/1/1"));
        VizyonDetay v = Robolectric.buildActivity(VizyonDetay.class).setup().get();
        assertEquals("Sessiz Liman", text(v, R.id.dv_name));
        assertEquals("Mert Işıkoğlu", text(v, R.id.dv_detay_director));
        assertEquals("Deniz Karaca", text(v, R.id.art_name1));
        // The nearest seance fills in asynchronously after create, while the name, director and
        // first artist above are there at once.
        assertTrue(TestServer.idleUntil(() -> !text(v, R.id.dv_salon).isEmpty()));

        v.findViewById(R.id.dv_seanslar).performClick();
        Intent seans = shadowOf(v).getNextStartedActivity();
        assertEquals(Seanslar.class.getName(), seans.getComponent().getClassName());
        // The intent that VizyonDetay started is reused to build Seanslar, so the showtimes screen
        // gets the same extras.
        Seanslar s = Robolectric.buildActivity(Seanslar.class, seans).setup().get();
        ListView l = s.findViewById(R.id.seanslar_list);
        assertTrue(TestServer.idleUntil(() -> l.getAdapter() != null && l.getCount() > 1));
        assertEquals("Sessiz Liman", text(s, R.id.seanslar_header_tv1));
        assertFalse(rowText(l, 1, R.id.seans_row_sinema).isEmpty());

        v.findViewById(R.id.button_galeri).performClick();
        Intent gal = shadowOf(v).getNextStartedActivity();
        ImageGallery g = Robolectric.buildActivity(ImageGallery.class, gal).setup().get();
        MyGallery gallery = g.findViewById(R.id.gallery);
        assertTrue(TestServer.idleUntil(() -> gallery.getAdapter() != null));
        assertEquals(3, gallery.getAdapter().getCount());
    }

    @Test
    public void movieAndShowtimeScreensCloseWhenTheirDataIsMissing() throws Exception {
        Pathway.vd = null;
        // With Pathway.vd cleared, VizyonDetay finishes already during setup.
        assertTrue(Robolectric.buildActivity(VizyonDetay.class).setup().get().isFinishing());

        // The extra points at /missing on the server, and Seanslar must finish when that load
        // gives it no showtimes.
        Intent seans = new Intent(RuntimeEnvironment.getApplication(), Seanslar.class).putExtra("seanslar", base + "/missing");
        Seanslar s = Robolectric.buildActivity(Seanslar.class, seans).setup().get();
        assertTrue(TestServer.idleUntil(s::isFinishing));
        // One more idle after finishing checks that no late result still sets an adapter.
        TestServer.idle();
        assertNull(((ListView) s.findViewById(R.id.seanslar_list)).getAdapter());
    }
}
