/*
 * Drives the browsing screens in Robolectric against the local TestServer, using the static
 * helpers from MovieArtistTest. Each test opens an activity from an explicit intent and waits for
 * the server's answers through TestServer.idleUntil. It then forces a layout so rows get bound,
 * finds a row by its visible text, clicks it and reads the next started intent from the activity's
 * shadow. The server is started once for the class, and the After hook logs out so a login made in
 * one test never carries into the next.
 */
package com.briridex.sinemalar.content;

import static com.briridex.sinemalar.content.MovieArtistTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.briridex.sinemalar.R;
import com.briridex.sinemalar.TestServer;
import com.briridex.sinemalar.activities.StreamPlatformsActivity;
import com.briridex.sinemalar.managers.UserManager;
import com.briridex.sinemalar.models.Platform;
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity;
import com.briridex.sinemalar.pages.critics.CriticsDetailActivity;
import com.briridex.sinemalar.pages.lists.ContentListDetailActivity;
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity;
import com.briridex.sinemalar.pages.news.NewsDetailActivity;
import com.briridex.sinemalar.pages.search.SearchActivity;
import com.briridex.sinemalar.pages.seeAll.VerticalListsActivity;
import com.briridex.sinemalar.pages.trailer.TrailerActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Search, see-all lists, news, critics, curated lists, streaming platforms. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Runs once before any test in the class, because every screen here loads its rows from the
     * server.
     */
    @BeforeClass
    public static void server() throws Exception { TestServer.start(); }

    /**
     * Clears the user singleton after each test so a test that logged in cannot change whether
     * another test's login prompt appears.
     */
    @After
    public void logout() { UserManager.Companion.getInstance().logoutUser(); }

    /** Taps the row showing text (the nearest clickable parent of that text). */
    static void tapRow(View root, String text) {
        // byText matches only shown TextViews, so the list must already be laid out; a null result
        // makes the next line throw.
        View v = byText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * getNextStartedActivity consumes the intent, so each call sees the following start. It throws
     * if nothing was started.
     */
    static String opened(android.app.Activity a) { return next(a).getComponent().getClassName(); }

    @Test
    public void searchFromThreeCharactersWithTabsAndOpensAResult() throws Exception {
        SearchActivity a = open(SearchActivity.class, intent(SearchActivity.class));
        SearchView sv = a.findViewById(R.id.searchView);
        RecyclerView rv = a.findViewById(R.id.recyclerViewSearch);
        // Two characters must not trigger a search, so after idling the adapter is still empty.
        sv.setQuery("ar", false);
        TestServer.idle();
        assertEquals(0, rv.getAdapter().getItemCount()); // two characters send nothing

        sv.setQuery("ara", false);
        // Three characters is the threshold; the wait ends as soon as any result row exists.
        assertTrue(TestServer.idleUntil(() -> rv.getAdapter().getItemCount() > 0));
        layout(rv);
        assertNotNull(byText(rv, "Kırmızı Şemsiye"));
        assertNotNull(byText(rv, "Deniz\nKaraca")); // the card splits the name over two lines
        assertNotNull(byText(rv, "Ankara Kule Sinemaları"));
        // Asks the API directly for the same query so the theatre tab is compared with the
        // server's own count rather than a fixed number.
        com.briridex.sinemalar.models.Search found = api().search("ara").blockingFirst();
        a.findViewById(R.id.textViewSearchTheater).performClick();
        assertEquals(found.getTheatres().size(), rv.getAdapter().getItemCount());
        a.findViewById(R.id.textViewSearchMovies).performClick();
        // On the movies tab the list narrows to the single movie result, which is tapped next and
        // must open its detail with id 105.
        assertEquals(1, rv.getAdapter().getItemCount());
        tapRow(layout(rv), "Kırmızı Şemsiye");
        Intent i = next(a);
        assertEquals(MovieDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(105, i.getIntExtra("id", 0));
        // On the actors tab the name is on one line, unlike the two-line card in the mixed list,
        // so the plain name is used to find the row.
        a.findViewById(R.id.textViewSearchActors).performClick();
        tapRow(layout(rv), "Deniz Karaca");
        assertEquals(ArtistDetailActivity.class.getName(), opened(a));
    }

    @Test
    public void seeAllListsLoadEachTypeAndOpenTheirRows() throws Exception {
        // Each case holds the list type sent as the type extra, a title that must appear among its
        // rows, and the activity that tapping that row must start.
        String[][] cases = {{"onTheaters", "Sessiz Liman", MovieDetailActivity.class.getName()}, {"upcoming", "Yarın Başka Gün", MovieDetailActivity.class.getName()},
                {"latestTrailers", "Yarın Başka Gün - İlk Fragman", TrailerActivity.class.getName()},
                {"news", "Festival takvimi açıklandı", NewsDetailActivity.class.getName()},
                {"critics", "Derin Kuyu: Klasik ama etkili", CriticsDetailActivity.class.getName()},
                {"contentLists", "Yükselen Yıldızlar", ContentListDetailActivity.class.getName()},
                {"bornToday", "Hana Sato", ArtistDetailActivity.class.getName()}};
        for (String[] c : cases) {
            VerticalListsActivity a = open(VerticalListsActivity.class, intent(VerticalListsActivity.class).putExtra("type", c[0]));
            RecyclerView rv = a.findViewById(R.id.recyclerViewVerticalList);
            // The list type is the assertion message, so a failure names the list that broke.
            assertTrue(c[0], TestServer.idleUntil(() -> byText(layout(rv), c[1]) != null));
            // Fails if any text view shows the word null, which is what a row bound from a missing
            // field would display.
            assertNull(c[0], find(rv, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("null")));
            tapRow(rv, c[1]);
            assertEquals(c[0], c[2], opened(a));
        }
        // Similars are not fetched by type; they are handed in through the movieSimilars extra, so
        // the row count must equal the size of movie 101's list.
        ArrayList<com.briridex.sinemalar.models.Movie> similars = new ArrayList<>(MovieArtistTest.api().getMovie(101, 0, "", "").blockingFirst().getSimilars());
        VerticalListsActivity s = open(VerticalListsActivity.class, intent(VerticalListsActivity.class).putExtra("type", "similars").putExtra("movieSimilars", similars));
        assertEquals(similars.size(), ((RecyclerView) s.findViewById(R.id.recyclerViewVerticalList)).getAdapter().getItemCount());
    }

    @Test
    public void seeAllPagesUntilAnEmptyPage() throws Exception {
        // The stand-in has 6 news; a page size of 2 (set before the first request) makes them span pages.
        ActivityController<VerticalListsActivity> c = Robolectric.buildActivity(VerticalListsActivity.class, intent(VerticalListsActivity.class).putExtra("type", "news"));
        // Reflection reaches the activity's private paging fields. limit is written on the
        // unstarted instance because setup runs onCreate, which makes the first request.
        Field limit = VerticalListsActivity.class.getDeclaredField("limit"), page = VerticalListsActivity.class.getDeclaredField("page");
        limit.setAccessible(true); page.setAccessible(true);
        limit.setInt(c.get(), 2);
        VerticalListsActivity a = c.setup().visible().get();
        RecyclerView rv = a.findViewById(R.id.recyclerViewVerticalList);
        // With two items per page, six news fill exactly three pages.
        assertTrue(TestServer.idleUntil(() -> layout(rv).getAdapter().getItemCount() == 6));
        // Extra idling lets any further page request finish before the counter is read.
        TestServer.idle();
        layout(rv);
        // Still six rows: the empty answer added nothing.
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals(4, page.getInt(a)); // the empty fourth page asked for no fifth
    }

    @Test
    public void newsDetailShowsArticleTweetPreviousNewsCommentsAndShares() throws Exception {
        // News 504 checks the article layout: the title, the visible web view area, and body text
        // with the blockquote markup stripped.
        NewsDetailActivity a = open(NewsDetailActivity.class, intent(NewsDetailActivity.class).putExtra("id", 504));
        RecyclerView rv = a.findViewById(R.id.newsAndCommentsRecyclerView);
        assertTrue(TestServer.idleUntil(() -> byText(layout(rv), "Festival takvimi açıklandı") != null));
        assertEquals("Park Min-jun yeni gerilimini Türkiye'de çekecek", ((TextView) a.findViewById(R.id.newsTitle)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.relativeLayoutWebView).getVisibility());
        assertFalse(((TextView) a.findViewById(R.id.newsContent)).getText().toString().contains("blockquote"));
        // The first header action shares the news; the text must end with the article's path under
        // news.
        a.findViewById(R.id.imageViewHeaderAction1).performClick();
        Intent share = next(a);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/news/504"));
        // A previous-news row opens another news detail.
        tapRow(rv, "Festival takvimi açıklandı");
        assertEquals(NewsDetailActivity.class.getName(), opened(a));
        // The second header action is the comment button; while anonymous it must send the user to
        // login.
        a.findViewById(R.id.imageViewHeaderAction2).performClick();
        assertLoginAsked(a);

        login("mehmet.k", "mehmet123");
        // News 501 has two images, so the image strip is visible and its list holds two items.
        NewsDetailActivity b = open(NewsDetailActivity.class, intent(NewsDetailActivity.class).putExtra("id", 501));
        RecyclerView rv2 = b.findViewById(R.id.newsAndCommentsRecyclerView);
        assertTrue(TestServer.idleUntil(() -> byText(layout(rv2), "Hak edilmiş bir başarı!") != null));
        assertEquals(View.VISIBLE, b.findViewById(R.id.relativeLayoutNewsDetailImages).getVisibility());
        assertEquals(2, ((RecyclerView) b.findViewById(R.id.newsDetailImagesRecyclerview)).getAdapter().getItemCount());
        // Once logged in, the same action opens the comment panel, and the sent text must appear
        // in the list after the server answers.
        b.findViewById(R.id.imageViewHeaderAction2).performClick();
        View panel = b.findViewById(R.id.commentLayoutNews);
        ((EditText) panel.findViewById(R.id.editTextComment)).setText("Tebrikler ekibe.");
        panel.findViewById(R.id.btnSendComment).performClick();
        assertTrue(TestServer.idleUntil(() -> byText(layout(rv2), "Tebrikler ekibe.") != null));
    }

    @Test
    public void criticDetailShowsTheReviewAndShares() throws Exception {
        // The critic is selected by the criticId extra, not by id.
        CriticsDetailActivity a = open(CriticsDetailActivity.class, intent(CriticsDetailActivity.class).putExtra("criticId", 602));
        RecyclerView rv = a.findViewById(R.id.recyclerViewCritics);
        assertTrue(TestServer.idleUntil(() -> byText(layout(rv), "Son Sinyal: Büyük fikir, küçük kalp") != null));
        assertNotNull(byText(rv, "Etkileyici görseller, ama karakterler aynı özeni görmüyor."));
        a.findViewById(R.id.imageViewHeaderAction2).performClick();
        // On this screen sharing is the second header action, unlike on the news screen.
        assertTrue(next(a).getStringExtra(Intent.EXTRA_TEXT).endsWith("/critics/602"));
    }

    @Test
    public void contentListDetailShowsMoviesArtistsAndVideos() throws Exception {
        // Lists 701, 702 and 703 hold movies, artists and videos respectively, and each kind of
        // row must open its matching screen.
        ContentListDetailActivity m = open(ContentListDetailActivity.class, intent(ContentListDetailActivity.class).putExtra("contentListId", 701));
        RecyclerView rv = m.findViewById(R.id.recyclerViewListDetail);
        assertTrue(TestServer.idleUntil(() -> byText(layout(rv), "Gece Treni") != null));
        m.findViewById(R.id.imageViewHeaderAction2).performClick();
        // The share text starts with the list's title on its own line.
        assertTrue(next(m).getStringExtra(Intent.EXTRA_TEXT).startsWith("Haftanın Filmleri\n"));
        tapRow(rv, "Gece Treni");
        assertEquals(MovieDetailActivity.class.getName(), opened(m));

        ContentListDetailActivity ar = open(ContentListDetailActivity.class, intent(ContentListDetailActivity.class).putExtra("contentListId", 702));
        RecyclerView rv2 = ar.findViewById(R.id.recyclerViewListDetail);
        assertTrue(TestServer.idleUntil(() -> byText(layout(rv2), "Hana Sato") != null));
        tapRow(rv2, "Hana Sato");
        assertEquals(ArtistDetailActivity.class.getName(), opened(ar));

        ContentListDetailActivity sp = open(ContentListDetailActivity.class, intent(ContentListDetailActivity.class).putExtra("contentListId", 703));
        RecyclerView rv3 = sp.findViewById(R.id.recyclerViewListDetail);
        assertTrue(TestServer.idleUntil(() -> byText(layout(rv3), "Kısa film") != null));
        assertNotNull(byText(rv3, "Sahne arkası"));
        // A video row opens the movie through its movie information block, so that view is found
        // by id and clicked directly.
        find(rv3, v -> v.getId() == R.id.relativeLayoutMovieInformation).performClick();
        assertEquals(MovieDetailActivity.class.getName(), opened(sp));
    }

    @Test
    public void streamPlatformContentsLoadAndSwitch() throws Exception {
        ArrayList<Platform> platforms = new ArrayList<>();
        // Two platforms with ids 1 and 2 are passed in; the screen shows the first one's titles.
        for (int id = 1; id <= 2; id++) { Platform p = new Platform(); p.setId(id); platforms.add(p); }
        StreamPlatformsActivity a = open(StreamPlatformsActivity.class, intent(StreamPlatformsActivity.class).putExtra("platforms", platforms));
        RecyclerView rv = a.findViewById(R.id.recyclerViewPlatformContents);
        assertTrue(TestServer.idleUntil(() -> byText(layout(rv), "Kayıp Kasaba") != null));
        assertEquals(1 + 4, rv.getAdapter().getItemCount()); // the platform row, then platform 1's four titles
        tapRow(rv, "Kayıp Kasaba");
        assertEquals(MovieDetailActivity.class.getName(), opened(a));
    }
}
