/*
 * Drives the bottom-navigation tabs of InitialActivity against the server that TestServer.start
 * brings up. The tests cover home rows and opening a movie, restoring a saved city, the theatres
 * tab with and without a position and its city switching, the platforms list with paging and
 * filters, and the feed logged out and logged in. Each test starts a fresh activity through start.
 * The saved city, position and login are singletons, so forget reuses
 * SeancesTest.forgetCityAndPosition and logs out before and after each test. Started screens are
 * read with opened, and network answers are awaited with Views.await.
 */
package com.briridex.sinemalar.tabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.briridex.sinemalar.R;
import com.briridex.sinemalar.TestServer;
import com.briridex.sinemalar.activities.InitialActivity;
import com.briridex.sinemalar.activities.VerticalListCityActivity;
import com.briridex.sinemalar.managers.APIManager;
import com.briridex.sinemalar.managers.DataManager;
import com.briridex.sinemalar.managers.UserManager;
import com.briridex.sinemalar.models.City;
import com.briridex.sinemalar.models.Movie;
import com.briridex.sinemalar.models.Theatre;
import com.briridex.sinemalar.pages.feed.FeedAdapter;
import com.briridex.sinemalar.pages.feed.FeedItem;
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity;
import com.briridex.sinemalar.pages.platforms.CinepediaAdapter;
import com.briridex.sinemalar.pages.theaters.TheatreAdapter;
import com.briridex.sinemalar.seances.SeancesTest;
import com.briridex.sinemalar.seances.Views;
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
import org.robolectric.shadows.ShadowDialog;

/** The tabs of the app's start: Home, Theatres (city and position), Platforms, Feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class TabsTest {
    /**
     * Runs once per class, so every tab's requests have a server to answer them.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    /** The app's preferences object outlives each test (a singleton): the keys used here are cleared. */
    @Before
    @After
    public void forget() {
        // Reuses the seances test's reset so both classes clear the same preference keys and
        // position.
        SeancesTest.forgetCityAndPosition();
        // Also logs out, because the feed test logs a user in and a later start would otherwise
        // load that user's feed.
        UserManager.Companion.getInstance().logoutUser();
    }

    static ActivityController<InitialActivity> start() {
        // Starts the activity with no extras, as a plain app launch would, and brings it to
        // resumed and visible.
        return Robolectric.buildActivity(InitialActivity.class).setup().visible();
    }

    /** The next screen started by the activity, past the system's permission request. */
    static Intent opened(InitialActivity a) {
        Intent i;
        // Each call to getNextStartedActivity removes one intent from the queue. Intents without a
        // component, such as the system's permission request, are dropped, and the loop stops at
        // the first intent naming a screen or at null once the queue is empty. The method is also
        // called only to drain the queue, so that its next call returns the screen under test.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && i.getComponent() == null) { }
        return i;
    }

    static List<String> theatres(InitialActivity a) {
        RecyclerView r = a.findViewById(R.id.recyclerViewLocation);
        List<String> names = new ArrayList<>();
        // Before the theatres tab has loaded, the list has no adapter and an empty name list is
        // returned instead of throwing.
        if (r.getAdapter() != null) for (Object o : ((TheatreAdapter) r.getAdapter()).getObjects()) names.add(((Theatre) o).getName());
        return names;
    }

    static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        // Unlike Views.texts, this collects every TextView, shown or not and with any text, in
        // depth-first order, so the feed test can scan all rows for links.
        if (root instanceof TextView) out.add((TextView) root);
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) root).getChildAt(i)));
        return out;
    }

    @Test
    public void homeShowsItsRowsAndAMovieTapOpensIt() throws Exception {
        try (ActivityController<InitialActivity> c = start()) {
            InitialActivity a = c.get();
            View root = a.getWindow().getDecorView();
            // The home rows load asynchronously; the title of the first row appearing means the
            // screen has been filled.
            assertTrue(Views.await(() -> !Views.texts(root, "Vizyondakiler").isEmpty()));
            // Views.text throws when the line is not shown, so this asserts that the home screen
            // shows the banner text.
            Views.text(root, "Bu bir deneme sunucusudur: tüm içerik uydurmadır.");
            View card = Views.byId(root, R.id.textViewVerticalCardTitle).get(0);
            while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
            assertTrue("a row shows several cards side by side", ((RecyclerView) card.getParent()).getChildCount() > 1);
            // Drains the intents queued during start, so that the next call returns only what the
            // card tap opens.
            opened(a);
            for (TextView t : Views.<TextView>byId(root, R.id.textViewVerticalCardTitle))
                if (t.getText().toString().equals("Sessiz Liman")) { Views.click(t); break; }
            Intent next = opened(a);
            assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(101, next.getIntExtra("id", 0));
        }
    }

    @Test
    public void startRestoresTheSavedCityFromTheCityList() throws Exception {
        // Only the name is saved. The start must look the city up in the city list by name and
        // store it with its id, which for Ankara is 6.
        DataManager.Companion.getInstance().getSharedPreferencesStorage().save("userCityName", "Ankara");
        try (ActivityController<InitialActivity> c = start()) {
            assertTrue(Views.await(() -> DataManager.Companion.getStoredCity().getId() == 6));
        }
        // a second start (the login gate starts one) lists each city once
        try (ActivityController<InitialActivity> c = start()) {
            TestServer.idle();
            List<City> cities = DataManager.Companion.obtainCities();
            // If the second start had appended the cities again, the list's size would be twice
            // its count of distinct ids and the two numbers would differ.
            assertEquals(cities.stream().map(City::getId).distinct().count(), cities.size());
        }
    }

    @Test
    public void theatresWithoutPositionFallBackToDefaultCityAndReloadOnCityPick() throws Exception {
        try (ActivityController<InitialActivity> c = start()) {
            InitialActivity a = c.get();
            // Selecting the nav item in code switches to the theatres tab as a tap would.
            a.binding.bottomNavigationView.setSelectedItemId(R.id.action_info);
            // no position: the location prompt; "not now" takes the default city
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            // The negative button of the location prompt declines. The tab then takes the default
            // city, stores it as the user's city, and lists its three theatres.
            prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            assertTrue(Views.await(() -> theatres(a).size() == 3));
            assertEquals("Liman AVM Sinemaları", theatres(a).get(0));
            assertEquals("İstanbul Avrupa", DataManager.Companion.getStoredCity().getName());

            TextView header = a.findViewById(R.id.textViewLocationHeaderCity);
            header.performClick();
            // opened skips any permission intent and returns the city picker's intent, from which
            // the picker is built.
            Intent pick = opened(a);
            try (ActivityController<VerticalListCityActivity> v = Robolectric.buildActivity(VerticalListCityActivity.class, pick).setup().visible()) {
                // Here the picker's result is not delivered back. The picker saves Ankara itself,
                // and the tab is expected to pick the change up on its next resume.
                Views.click(Views.text(v.get().getWindow().getDecorView(), "Ankara"));
            }
            // Pausing and resuming runs the resume path, which reloads the theatres for the stored
            // city.
            c.pause().resume();
            assertTrue(Views.await(() -> theatres(a).contains("Ankara Kule Sinemaları")));
            assertEquals("Ankara", header.getText().toString());

            // a city without theatres shows its panel
            City none = new City(); none.setName("Eskişehir"); none.setId(26);
            // City 26 has no theatres; saving it and resuming must show the empty-city panel in
            // place of the list.
            DataManager.Companion.updateCity(none);
            c.pause().resume();
            View panel = a.findViewById(R.id.relativeLayoutNoSeances);
            assertTrue(Views.await(() -> panel.getVisibility() == View.VISIBLE));
        }
    }

    @Test
    public void aStoredCityWithoutTheatresShowsItsPanelWithoutTheSpinner() throws Exception {
        City none = new City(); none.setName("Eskişehir"); none.setId(26);
        // The city is stored before start, so the first load of the theatres tab already uses a
        // city with no theatres.
        DataManager.Companion.updateCity(none);
        try (ActivityController<InitialActivity> c = start()) {
            InitialActivity a = c.get();
            a.binding.bottomNavigationView.setSelectedItemId(R.id.action_info);
            View panel = a.findViewById(R.id.relativeLayoutNoSeances);
            assertTrue(Views.await(() -> panel.getVisibility() == View.VISIBLE));
            // findViewById returns null here, meaning the loading spinner is absent from the
            // location root, not merely hidden.
            assertNull(a.findViewById(R.id.relativeLayoutLocationRoot).findViewById(R.id.relativeLayoutLoading));
        }
    }

    @Test
    public void theatresNearAKnownPosition() throws Exception {
        // also for a user who was once shown the GPS-off prompt
        for (boolean promptShown : new boolean[]{false, true}) {
            // @Before ran only once for the whole loop, so the state is reset at the top of each
            // pass.
            forget();
            DataManager.Companion.getInstance().getSharedPreferencesStorage().save("sinemalar.location.permission.dialog.shown", promptShown);
            // With a GPS fix in İzmir and no saved city, the tab must list only Kordon Sinemaları
            // and store İzmir as the user's city.
            SeancesTest.gpsFixAtIzmir();
            try (ActivityController<InitialActivity> c = start()) {
                InitialActivity a = c.get();
                a.binding.bottomNavigationView.setSelectedItemId(R.id.action_info);
                assertTrue(Views.await(() -> !theatres(a).isEmpty()));
                assertEquals(List.of("Kordon Sinemaları"), theatres(a));
                assertEquals("İzmir", ((TextView) a.findViewById(R.id.textViewLocationHeaderCity)).getText().toString());
                assertEquals("İzmir", DataManager.Companion.getStoredCity().getName());
            }
        }
    }

    @Test
    public void platformsListDiscoverAndFilterByGenre() throws Exception {
        try (ActivityController<InitialActivity> c = start()) {
            InitialActivity a = c.get();
            a.binding.bottomNavigationView.setSelectedItemId(R.id.action_platforms);
            RecyclerView list = a.findViewById(R.id.recyclerViewCinepedia);
            // The platforms list fills asynchronously; the count before filtering is kept in all
            // so the filter can be shown to narrow it.
            assertTrue(Views.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
            CinepediaAdapter adapter = (CinepediaAdapter) list.getAdapter();
            int all = adapter.getItemCount();
            // scrolled to the end: the next page is asked for (and is empty)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 60000);
            TestServer.idle();

            a.findViewById(R.id.textViewFilter).performClick();
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The filter sheet is a dialog, and picking "Kategori" opens another dialog on top
            // with the genre options, which load asynchronously.
            Views.text(sheet, "Kategori").performClick();
            View options = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(Views.await(() -> !Views.texts(options, "Korku").isEmpty()));
            Views.click(Views.text(options, "Korku"));
            sheet.findViewById(R.id.buttonApplyFilter).performClick();
            // A filtered count that is above zero but below all shows that the genre narrowed the
            // list without emptying it.
            assertTrue(Views.await(() -> adapter.getItemCount() > 0 && adapter.getItemCount() < all));
            assertTrue(names(adapter).toString(), names(adapter).contains("Derin Kuyu") && !names(adapter).contains("Sessiz Liman"));
            // leaving the page and coming back shows the filtered results again
            c.pause().resume();
            TestServer.idle();
            assertTrue(names(adapter).toString(), names(adapter).contains("Derin Kuyu") && !names(adapter).contains("Sessiz Liman"));

            // of "after 2100" and then "before 2100", the later choice is the one sent
            enterYear(sheet, R.id.textViewFilterYearAfter, "2100");
            enterYear(sheet, R.id.textViewFilterYearBefore, "2100");
            sheet.findViewById(R.id.buttonApplyFilter).performClick();
            assertTrue(Views.await(() -> names(adapter).contains("Derin Kuyu")));
        }
    }

    private static List<String> names(CinepediaAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (Movie m : adapter.getContents()) names.add(m.getName());
        return names;
    }

    /** Picks the produce-year mode in the filter sheet and enters the year. */
    private static void enterYear(View sheet, int mode, String year) throws Exception {
        sheet.findViewById(R.id.textViewFilterProduceYear).performClick();
        View options = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Views.await(() -> options.findViewById(R.id.editTextYear) != null));
        options.findViewById(mode).performClick();
        android.widget.EditText input = options.findViewById(R.id.editTextYear);
        input.setText(year);
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void feedShowsTheUsersEventsAndATapOpensIt() throws Exception {
        // Logged out, the feed must still show more than one item.
        try (ActivityController<InitialActivity> c = start()) { // logged out: the public items
            c.get().binding.bottomNavigationView.setSelectedItemId(R.id.action_display_favorites);
            RecyclerView list = c.get().findViewById(R.id.recyclerViewFeed);
            assertTrue(Views.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        }
        // Logs in by calling the endpoint directly and storing the answer in UserManager, so the
        // next start loads that user's feed.
        UserManager.Companion.getInstance().setUserData(
                APIManager.Companion.getInstance().getMainEndpoint().login("deneme", "deneme123").blockingFirst());
        try (ActivityController<InitialActivity> c = start()) {
            InitialActivity a = c.get();
            a.binding.bottomNavigationView.setSelectedItemId(R.id.action_display_favorites);
            RecyclerView list = a.findViewById(R.id.recyclerViewFeed);
            assertTrue(Views.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
            FeedAdapter adapter = (FeedAdapter) list.getAdapter();
            // Index 1 must be a FeedItem; what sits at index 0 is not checked.
            assertTrue(adapter.getItems().get(1) instanceof FeedItem);
            // Drains intents queued so far, so that the later opened call returns only the link's
            // screen.
            opened(a);
            // names in a feed row are links to their screens
            TextView row = null;
            android.text.style.URLSpan link = null;
            // Finds the first TextView in the feed whose text is Spanned and carries a URLSpan,
            // and remembers that view as row for the click.
            for (TextView t : texts(list))
                if (t.getText() instanceof android.text.Spanned && link == null) {
                    android.text.style.URLSpan[] spans = ((android.text.Spanned) t.getText()).getSpans(0, t.getText().length(), android.text.style.URLSpan.class);
                    if (spans.length > 0) { link = spans[0]; row = t; }
                }
            assertNotNull(link);
            // The span's onClick is called directly with the view it sits in, as a tap on the
            // linked name would; some screen must be started in response.
            link.onClick(row);
            Intent next = opened(a);
            assertNotNull("a feed row opens its screen", next);
        }
    }
}
