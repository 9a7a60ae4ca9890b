/*
 * Drives SeancesActivity under Robolectric against the server that TestServer.start brings up once
 * for the class. The tests check the theatres listed for a movie, the date, city, ticket and
 * theatre flows, the local filters, the empty answer and the position-based lookup. Each test
 * opens the screen through open and then polls the adapter's Theatre rows with Views.await,
 * because answers arrive asynchronously. The city list, the preferences and the user's position
 * live in singletons that outlive each test, so they are reset before and after each test.
 * forgetCityAndPosition and gpsFixAtIzmir are public and static so TabsTest can reuse the same
 * reset and position setup.
 */
package com.briridex.sinemalar.seances;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.briridex.sinemalar.TestServer;
import com.briridex.sinemalar.activities.VerticalListCityActivity;
import com.briridex.sinemalar.managers.APIManager;
import com.briridex.sinemalar.managers.DataManager;
import com.briridex.sinemalar.managers.UserLocationManager;
import com.briridex.sinemalar.models.City;
import com.briridex.sinemalar.models.Theatre;
import com.briridex.sinemalar.pages.seances.SeanceDateListActivity;
import com.briridex.sinemalar.pages.seances.SeancesActivity;
import com.briridex.sinemalar.pages.theaters.TheaterDetailActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Showtimes of a movie by city, date and position, with the local filters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class SeancesTest {
    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    /** The cities that the app's start (InitialActivity) loads into DataManager. */
    @Before
    public void cities() {
        // The city list is a static singleton shared by every test and test class; filling it only
        // when it is empty keeps a later test from appending a second copy. blockingFirst waits
        // for the first emission of the request.
        if (DataManager.Companion.getCities().isEmpty())
            DataManager.Companion.getCities().addAll(APIManager.Companion.getInstance().getMainEndpoint().getCities().blockingFirst());
    }

    /** The app's preferences object outlives each test (a singleton): the keys used here are cleared. */
    @Before
    @After
    public void forget() { forgetCityAndPosition(); }

    /**
     * Removes each of the five preference keys and then drops the in-memory position and the
     * permission flag. A following test therefore starts with no saved city and no known position,
     * which makes the screen fall back to its default city.
     */
    public static void forgetCityAndPosition() {
        for (String k : new String[]{"userCityName", "userCityCode", "sinemalar.user.set.city",
                "sinemalar.location.permission.dialog.shown", "sinemalar.user.location.settings.permission.dialog.shown"})
            DataManager.Companion.getInstance().getSharedPreferencesStorage().remove(k);
        // Clearing only the preferences would leave UserLocationManager's position, which
        // knownPositionAsksForNearbySeances sets directly, in place for the next test.
        UserLocationManager.Companion.getInstance().setLocation(null);
        UserLocationManager.Companion.getInstance().setLocationPermissionGranted(false);
    }

    /** Location permission granted and GPS on, with a fix in İzmir (38.43, 27.14). */
    public static void gpsFixAtIzmir() {
        Context app = RuntimeEnvironment.getApplication();
        // The permission is granted on the application's shadow, so a permission check made
        // through the app context reports it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enables the GPS provider on the shadow LocationManager, so checks for an enabled
        // provider pass and the GPS-off prompt is not the case being tested.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(38.43); fix.setLongitude(27.14); fix.setTime(System.currentTimeMillis());
        // simulateLocation stores the fix as the shadow's last known location and passes it to
        // registered listeners, so both a one-off read and a subscription see İzmir.
        shadowOf(lm).simulateLocation(fix);
    }

    /**
     * setup() runs create, start, postCreate and resume, and visible() attaches the window so
     * views are measured and clickable. The caller closes the controller with try-with-resources,
     * which destroys the activity.
     */
    static ActivityController<SeancesActivity> open(int movieId, String name) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SeancesActivity.class).putExtra("movieId", movieId).putExtra("movieName", name);
        return Robolectric.buildActivity(SeancesActivity.class, i).setup().visible();
    }

    static List<String> theatreNames(SeancesActivity a) {
        List<String> names = new ArrayList<>();
        // The adapter mixes Theatre rows with other objects, such as the "emptyFiltering" marker
        // in the filter test, so only Theatre entries are kept, in adapter order.
        for (Object o : a.seancesAdapter.getObjects()) if (o instanceof Theatre) names.add(((Theatre) o).getName());
        return names;
    }

    /**
     * Saves a city with only its name and id set as the user's city through
     * DataManager.updateCity; emptyAnswerShowsItsMessage uses it to force Ankara, id 6, before the
     * screen opens.
     */
    static void city(String name, int id) {
        City c = new City(); c.setName(name); c.setId(id);
        DataManager.Companion.updateCity(c);
    }

    @Test
    public void seancesOfDefaultCityThenPickedDateCityTicketAndTheatre() throws Exception {
        // With no saved city and no position, the screen falls back to its default city, which the
        // asserts below expect to be "İstanbul Avrupa" with two theatres.
        try (ActivityController<SeancesActivity> c = open(101, "Sessiz Liman")) {
            SeancesActivity a = c.get();
            // Views.await returns false only after its 10 s limit, so a slow answer fails here
            // rather than at the exact-list assertion on the next line.
            assertTrue(Views.await(() -> theatreNames(a).size() == 2));
            assertEquals(List.of("Liman AVM Sinemaları", "Taksim Sahne"), theatreNames(a));
            TextView city = a.findViewById(com.briridex.sinemalar.R.id.textViewCity);
            assertEquals("İstanbul Avrupa", city.getText().toString());

            // the date picker lists the server's dates; tomorrow's value goes back to the request
            a.findViewById(com.briridex.sinemalar.R.id.textViewSeanceDate).performClick();
            // Robolectric records a started activity but does not launch it, so the test takes the
            // picker's intent and builds SeanceDateListActivity from it.
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(SeanceDateListActivity.class.getName(), pick.getComponent().getClassName());
            try (ActivityController<SeanceDateListActivity> d = Robolectric.buildActivity(SeanceDateListActivity.class, pick).setup().visible()) {
                RecyclerView dates = d.get().findViewById(com.briridex.sinemalar.R.id.recyclerViewSeancesDates);
                // More than one bound child means the server's dates have arrived, not just a
                // single placeholder row.
                assertTrue(Views.await(() -> dates.getChildCount() > 1));
                String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
                // Views.click climbs to the row that holds the click listener. The text matched is
                // LocalDate's yyyy-MM-dd form, which is also the value expected in the "date"
                // extra.
                Views.click(Views.text(dates, tomorrow));
                Intent result = shadowOf(d.get()).getResultIntent();
                assertEquals(tomorrow, result.getStringExtra("date"));
                // receiveResult delivers the picker's result to the seances activity's
                // onActivityResult together with the original request intent, as the system would
                // after the picker finishes.
                shadowOf(a).receiveResult(pick, Activity.RESULT_OK, result);
                assertTrue(((TextView) a.findViewById(com.briridex.sinemalar.R.id.textViewSeanceDate)).getText().toString().startsWith("Yarın"));
            }
            // tomorrow every seance is still to come: buy ticket opens its checkout URL
            String day = "date=" + java.time.LocalDate.now().plusDays(1);
            // Waits until a theatre's first seance URL holds tomorrow's date, which proves a new
            // request went out with the picked date instead of today's.
            assertTrue(Views.await(() -> a.seancesAdapter.getObjects().stream().anyMatch(o -> o instanceof Theatre
                    && ((Theatre) o).getSeances().get(0).getTicketCheckoutURL().contains(day))));
            boolean ok = Views.await(() -> !Views.texts(a.getWindow().getDecorView(), "Bilet Al").isEmpty());
            // When the button never appears, the failure message is the dump of every shown text,
            // which shows what the screen drew instead.
            assertTrue(Views.dump(a.getWindow().getDecorView()), ok);
            Views.text(a.getWindow().getDecorView(), "Bilet Al").performClick();
            // getNextStartedActivity removes the intent from the queue. The later calls for the
            // theatre row and for the city picker therefore see only their own intents.
            Intent web = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertTrue(web.getDataString(), web.getDataString().contains("/tickets?theatre=301&movie=101&date=" + java.time.LocalDate.now().plusDays(1)));

            // a theatre row opens the theatre
            RecyclerView list = a.findViewById(com.briridex.sinemalar.R.id.seancesRecyclerView);
            // The second laid-out row is expected to be the theatre with id 302, which is passed
            // on as the "id" extra.
            list.getChildAt(1).performClick();
            Intent detail = shadowOf(a).getNextStartedActivity();
            assertEquals(TheaterDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(302, detail.getIntExtra("id", 0));

            // the city picker saves Ankara and the seances reload for it
            city.performClick();
            // The city picker is built from the started intent, and its result intent is fed back
            // through receiveResult, the same route the date picker took.
            Intent cityPick = shadowOf(a).getNextStartedActivityForResult().intent;
            try (ActivityController<VerticalListCityActivity> v = Robolectric.buildActivity(VerticalListCityActivity.class, cityPick).setup().visible()) {
                Views.click(Views.text(v.get().getWindow().getDecorView(), "Ankara"));
                shadowOf(a).receiveResult(cityPick, Activity.RESULT_OK, shadowOf(v.get()).getResultIntent());
            }
            // After the reload, the list is exactly the single Ankara theatre, with no İstanbul
            // rows left over from before.
            assertTrue(Views.await(() -> theatreNames(a).equals(List.of("Ankara Kule Sinemaları"))));
            assertEquals("Ankara", city.getText().toString());
        }
    }

    @Test
    public void filtersKeepMatchingSeancesAndShowNoMatch() throws Exception {
        // Movie 102 has two theatres by default; the header row holds the filter choices that are
        // clicked below.
        try (ActivityController<SeancesActivity> c = open(102, "Gece Treni")) {
            SeancesActivity a = c.get();
            assertTrue(Views.await(() -> theatreNames(a).size() == 2));
            View header = a.findViewById(com.briridex.sinemalar.R.id.customizeTheatersRecyclerView);
            // Picking IMAX keeps only the theatre with IMAX seances.
            Views.text(header, "IMAX").performClick();
            assertEquals(List.of("Liman AVM Sinemaları"), theatreNames(a));
            // The index picks the second shown view labelled "Dublaj", in the depth-first order of
            // Views.texts. Combined with IMAX it matches no seance, so the adapter holds only the
            // "emptyFiltering" marker.
            Views.texts(header, "Dublaj").get(1).performClick();
            assertEquals(List.of("emptyFiltering"), a.seancesAdapter.getObjects());
            // The result of this wait is not asserted; the next line is the real check, because
            // Views.text throws an AssertionError with a dump when the message is not shown.
            Views.await(() -> !Views.texts(a.getWindow().getDecorView(), "Seçimlerinize uygun seans bulunamadı.").isEmpty());
            Views.text(a.getWindow().getDecorView(), "Seçimlerinize uygun seans bulunamadı.");
            // "Tümü" lifts the screen-type filter again: the dubbed seances of the other theatre
            Views.texts(header, "Tümü").get(1).performClick();
            // With the IMAX choice lifted and the dubbed choice kept, only the other theatre has
            // matching seances.
            assertEquals(List.of("Kuzey Park Cinemax"), theatreNames(a));
        }
    }

    @Test
    public void emptyAnswerShowsItsMessage() throws Exception {
        // Ankara, id 6, is saved before the screen opens, so the request uses it. Movie 106 has no
        // seances there, and the message is expected to name both the movie and the city.
        city("Ankara", 6);
        try (ActivityController<SeancesActivity> c = open(106, "Derin Kuyu")) {
            TextView none = c.get().findViewById(com.briridex.sinemalar.R.id.textViewNoSeances);
            assertTrue(Views.await(() -> none.getVisibility() == View.VISIBLE));
            assertEquals("Derin Kuyu filmi Ankara şehrindeki sinema salonlarında gösterimde değildir.", none.getText().toString());
        }
    }

    @Test
    public void knownPositionAsksForNearbySeances() throws Exception {
        // the position is known (permission granted, a fix from the provider) and no city is saved
        gpsFixAtIzmir();
        UserLocationManager.Location known = new UserLocationManager.Location();
        known.setLatitude(38.43); known.setLongitude(27.14);
        UserLocationManager.Companion.getInstance().setLocation(known);
        UserLocationManager.Companion.getInstance().setLocationPermissionGranted(true);
        try (ActivityController<SeancesActivity> c = open(101, "Sessiz Liman")) {
            SeancesActivity a = c.get();
            assertTrue(Views.await(() -> !theatreNames(a).isEmpty()));
            assertEquals("Kordon Sinemaları", theatreNames(a).get(0));
            assertEquals("İzmir", ((TextView) a.findViewById(com.briridex.sinemalar.R.id.textViewCity)).getText().toString());
        }
    }
}
