/*
 * Covers the movie and artist detail screens and the screens they open, and holds the static
 * helpers that BrowseTest imports. The helpers open activities, log in through the API, lay lists
 * out, search view trees and read started intents. login stores the API's answer in the
 * UserManager singleton, and the After hook logs out so each test starts anonymous. Most tests
 * check both the screen and the server: after the app's own request is served, they read the state
 * back through api().
 */
package com.briridex.sinemalar.content;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.briridex.sinemalar.R;
import com.briridex.sinemalar.TestServer;
import com.briridex.sinemalar.activities.InitialActivity;
import com.briridex.sinemalar.managers.APIManager;
import com.briridex.sinemalar.managers.API.APIEndpointInterface;
import com.briridex.sinemalar.managers.UserManager;
import com.briridex.sinemalar.models.Comment;
import com.briridex.sinemalar.models.Login;
import com.briridex.sinemalar.models.ViewModels.CommentViewHolderItem;
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity;
import com.briridex.sinemalar.pages.filmography.FilmographyActivity;
import com.briridex.sinemalar.pages.movieDetail.FullScreenPosterActivity;
import com.briridex.sinemalar.pages.movieDetail.ImageSliderActivity;
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity;
import com.briridex.sinemalar.pages.movieDetail.PhotoGalleryActivity;
import com.briridex.sinemalar.pages.rate.RateActivity;
import com.briridex.sinemalar.pages.seeAll.VerticalListsActivity;
import com.briridex.sinemalar.pages.trailer.TrailerActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

/** Movie and artist detail, follow, rate, comments, trailers, photos, filmography. */
@RunWith(RobolectricTestRunner.class)
public class MovieArtistTest {
    /**
     * Runs once per class; the helpers here also call this server directly through api().
     */
    @BeforeClass
    public static void server() throws Exception { TestServer.start(); }

    @After
    public void logout() { UserManager.Companion.getInstance().logoutUser(); }

    // ---- helpers shared with BrowseTest

    static APIEndpointInterface api() { return APIManager.Companion.getInstance().getMainEndpoint(); }

    /** Logs in as the app does (POST login, then UserManager.setUserData), with a device token as InitialActivity saves it. */
    static void login(String user, String password) {
        // blockingFirst waits for the login answer, so the user data is stored only after the
        // request has completed.
        Login l = api().login(user, password).blockingFirst();
        UserManager.Companion.getInstance().setUserData(l);
        // The follow test passes this same token to getMovie when it checks the subscription.
        UserManager.Companion.getInstance().setDeviceToken("content-test-device");
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        // Builds, starts and shows the activity, which byText needs because it matches only shown
        // views.
        return Robolectric.buildActivity(c, i).setup().visible().get();
    }

    /**
     * An explicit intent against the test application, so its component class name can be compared
     * with the activity expected to open.
     */
    static Intent intent(Class<?> c) { return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), c); }

    /** Lays the list out tall enough that every row is bound. */
    static RecyclerView layout(RecyclerView rv) {
        // Horizontal lists get a very wide, short frame and vertical lists a very tall one, so a
        // list of any realistic length fits without scrolling.
        boolean across = rv.getLayoutManager().canScrollHorizontally();
        int w = across ? 60000 : 1080, h = across ? 2000 : 60000;
        for (int k = 0; k < 2; k++) { // twice: rows holding their own lists lay those out on the second pass
            rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, w, h);
        }
        // find is used only to visit every view. The predicate lays out each nested RecyclerView
        // that has a layout manager and returns false so the walk never stops early. The outer
        // list is skipped so it is not laid out again recursively.
        find(rv, v -> { if (v != rv && v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() != null) layout((RecyclerView) v); return false; });
        return rv;
    }

    /** The first view in the tree (depth first) matching p, or null. */
    static View find(View v, Predicate<View> p) {
        // Pre-order: a view is tested before its children, so a matching ancestor wins over its
        // descendants.
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) { View f = find(g.getChildAt(k), p); if (f != null) return f; }
        }
        return null;
    }

    /**
     * contentEquals compares characters only, so text spans do not affect the match. Requiring
     * isShown skips views that are hidden or not attached.
     */
    static View byText(View root, String text) { return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()); }

    /** The row view bound to the first adapter item matching p. */
    static View row(RecyclerView rv, List<?> items, Predicate<Object> p) {
        // Layout comes first because findViewHolderForAdapterPosition returns null for positions
        // with no bound holder.
        layout(rv);
        // Positions in items must match adapter positions. The first match wins, for example the
        // comment item whose id equals the new comment's id.
        for (int k = 0; k < items.size(); k++) if (p.test(items.get(k))) return rv.findViewHolderForAdapterPosition(k).itemView;
        return null;
    }

    /**
     * Returns the oldest started intent not yet read, or null if there is none; a second call will
     * not see the same intent.
     */
    static Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    static void assertLoginAsked(Activity a) {
        Intent i = next(a);
        assertEquals(InitialActivity.class.getName(), i.getComponent().getClassName());
        // The default is false, so an intent without the flag fails the check.
        assertTrue(i.getBooleanExtra("isLoginRequired", false));
    }

    /** Waits for c while letting the main looper's clock run on (for the screens' delayed steps). */
    static boolean later(java.util.function.BooleanSupplier c) throws InterruptedException {
        // Each check first advances the main looper's clock by 300 ms, so delayed work posted by
        // the screen can run between checks.
        return TestServer.idleUntil(() -> { ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); return c.getAsBoolean(); });
    }

    static String s(Activity a, int id) { return a.getString(id); }

    /** The movie detail's "Yorumlar" header row. */
    static boolean commentsTitle(Activity a, Object o) {
        // Matches the header by its string resource, so the check follows the app's own text for
        // it.
        return o instanceof com.briridex.sinemalar.models.ViewModels.TitleViewModel
                && ((com.briridex.sinemalar.models.ViewModels.TitleViewModel) o).getTitle().equals(s(a, R.string.txt_title_comments));
    }

    static MovieDetailActivity movie(int id) throws Exception {
        MovieDetailActivity a = open(MovieDetailActivity.class, intent(MovieDetailActivity.class).putExtra("id", id));
        // Waits until the detail objects contain the comments header row, which serves as the sign
        // that the screen has loaded.
        assertTrue(TestServer.idleUntil(() -> a.getMovieDetailObjects().stream().anyMatch(o -> commentsTitle(a, o))));
        return a;
    }

    /**
     * Returns the list already laid out; after rows change, it must be called again.
     */
    static RecyclerView list(Activity a, int id) { return layout(a.findViewById(id)); }

    // ---- movie detail

    @Test
    public void movieDetailShowsSectionsAndOpensItsScreens() throws Exception {
        MovieDetailActivity a = movie(101);
        RecyclerView rv = list(a, R.id.movieDetailRecyclerView);
        View root = rv;
        assertNotNull(byText(root, "Sessiz Liman"));
        assertNotNull(byText(root, "Deniz Karaca"));
        assertNotNull(byText(root, "Görüntü yönetimi harika, final sahnesi uzun süre aklımda kalacak."));
        // Movie 101 has two classifications.
        assertEquals(2, ((RecyclerView) find(root, v -> v.getId() == R.id.classificationsRecyclerView)).getAdapter().getItemCount());
        find(root, v -> v.getId() == R.id.imageViewShare).performClick();
        Intent share = next(a);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the title on its own line, followed by a URL on the local server.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Sessiz Liman\nhttp://127.0.0.1"));
        find(root, v -> v.getId() == R.id.imageViewMovieDetailTrailerThumbnail).performClick();
        Intent t = next(a);
        assertEquals(TrailerActivity.class.getName(), t.getComponent().getClassName());
        assertEquals(101, t.getIntExtra("id", 0));
        String seeAll = s(a, R.string.txt_see_all);
        List<View> buttons = new ArrayList<>();
        // Collects every See all label in tree order. The first opens photos and the second opens
        // similar movies, and the clicks below rely on that order.
        find(root, v -> { if (v instanceof TextView && seeAll.contentEquals(((TextView) v).getText())) buttons.add(v); return false; });
        buttons.get(0).performClick();
        Intent g = next(a);
        assertEquals(PhotoGalleryActivity.class.getName(), g.getComponent().getClassName());
        assertEquals(3, g.getStringArrayListExtra("photos").size());
        buttons.get(1).performClick();
        Intent sim = next(a);
        assertEquals(VerticalListsActivity.class.getName(), sim.getComponent().getClassName());
        assertEquals("similars", sim.getStringExtra("type"));
        MovieDetailActivity streamed = movie(104); // on a platform: a platform row
        list(streamed, R.id.movieDetailRecyclerView);
        // A platform row is a List whose first element is a Platform.
        assertTrue(streamed.getMovieDetailObjects().stream().anyMatch(o -> o instanceof List && ((List<?>) o).get(0) instanceof com.briridex.sinemalar.models.Platform));
    }

    @Test
    public void followNeedsLoginThenFollowsAndUnfollows() throws Exception {
        MovieDetailActivity a = movie(102);
        View follow = find(list(a, R.id.movieDetailRecyclerView), v -> v.getId() == R.id.textViewTitleFollow);
        // An anonymous follow must ask for login.
        follow.performClick();
        assertLoginAsked(a);

        login("mehmet.k", "mehmet123");
        MovieDetailActivity b = movie(102);
        find(list(b, R.id.movieDetailRecyclerView), v -> v.getId() == R.id.textViewTitleFollow).performClick();
        // The screen keeps the follow state in isPremiumSubscribed, and the server is then checked
        // through getMovie with the same device token.
        assertTrue(TestServer.idleUntil(() -> Boolean.TRUE.equals(b.getMovieData().isPremiumSubscribed())));
        assertTrue(api().getMovie(102, 3, "content-test-device", "").blockingFirst().getSubscribed());
        // The view is found again after the change, and a second click reverses the follow.
        find(list(b, R.id.movieDetailRecyclerView), v -> v.getId() == R.id.textViewTitleFollow).performClick();
        assertTrue(TestServer.idleUntil(() -> Boolean.FALSE.equals(b.getMovieData().isPremiumSubscribed())));
        assertFalse(api().getMovie(102, 3, "content-test-device", "").blockingFirst().getSubscribed());
    }

    @Test
    public void notifyMeForAnUpcomingMovie() throws Exception {
        login("mehmet.k", "mehmet123");
        MovieDetailActivity a = movie(108);
        // For the upcoming movie 108, the seances button subscribes to a notification instead.
        find(list(a, R.id.movieDetailRecyclerView), v -> v.getId() == R.id.textViewSeeSeances).performClick();
        // later is used because the subscription flag changes only after a delayed step on the
        // main looper.
        assertTrue(later(() -> a.getMovieData().getSubscribed()));
        TestServer.idle(); // the rows are rebuilt when the comments arrive
        // Looked up again because the rebuilt rows replaced the view clicked before.
        find(list(a, R.id.movieDetailRecyclerView), v -> v.getId() == R.id.textViewSeeSeances).performClick();
        assertTrue(later(() -> !a.getMovieData().getSubscribed()));
    }

    @Test
    public void commentAddVoteDeleteAndAwaitApproval() throws Exception {
        MovieDetailActivity out = movie(105);
        RecyclerView rv0 = list(out, R.id.movieDetailRecyclerView);
        // While anonymous, the make-comment row must ask for login.
        byText(rv0, s(out, R.string.txt_title_make_comment)).performClick();
        assertLoginAsked(out);

        login("mehmet.k", "mehmet123");
        MovieDetailActivity a = movie(105);
        RecyclerView rv = list(a, R.id.movieDetailRecyclerView);
        byText(rv, s(a, R.string.txt_title_make_comment)).performClick();
        View panel = a.findViewById(R.id.commentLayout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        EditText text = panel.findViewById(R.id.editTextComment);
        // Whitespace-only text is rejected before sending: the panel stays open and the server
        // still has no comments for movie 105.
        text.setText("   ");
        panel.findViewById(R.id.btnSendComment).performClick();
        TestServer.idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(0, api().getComments(105, 1, 20, 3).blockingFirst().getComments().size());

        text.setText("Yağmur sahnesi çok güzeldi.");
        panel.findViewById(R.id.btnSendComment).performClick();
        // A sent comment closes the panel.
        assertTrue(TestServer.idleUntil(() -> panel.getVisibility() == View.GONE));
        // The server's newest comment comes first; here it is the only one.
        Comment mine = api().getComments(105, 1, 20, 3).blockingFirst().getComments().get(0);
        assertEquals("Yağmur sahnesi çok güzeldi.", mine.getComment());
        // The row is found through the item list by comment id, not by its text.
        View r = row(list(a, R.id.movieDetailRecyclerView), a.getMovieDetailObjects(), o -> o instanceof CommentViewHolderItem && ((CommentViewHolderItem) o).getId() == mine.getId());
        TextView like = r.findViewById(R.id.likeCount);
        like.performClick();
        // The like count changes on the row at once, before the server has answered.
        assertEquals("1", like.getText().toString());
        assertTrue(TestServer.idleUntil(() -> api().getComments(105, 1, 20, 3).blockingFirst().getComments().get(0).getVoteUp() == 1));
        r.findViewById(R.id.dislikeCount).performClick();
        assertTrue(TestServer.idleUntil(() -> api().getComments(105, 1, 20, 3).blockingFirst().getComments().get(0).getVoteDown() == 1));

        // Delete asks for confirmation; the positive button confirms it, and the server's list
        // must then become empty.
        r.findViewById(R.id.imageViewDeleteComment).performClick();
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestServer.idleUntil(() -> api().getComments(105, 1, 20, 3).blockingFirst().getComments().isEmpty()));

        byText(list(a, R.id.movieDetailRecyclerView), s(a, R.string.txt_title_make_comment)).performClick();
        // Text containing a link is held for approval. The screen shows a new dialog with the
        // approval message, distinct from the delete dialog.
        text.setText("Fragman için bakınız http://ornek.example");
        panel.findViewById(R.id.btnSendComment).performClick();
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog() != null));
        assertNotNull(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s(a, R.string.txt_message_approve_comment)));
    }

    @Test
    public void commentPagesAreBuiltOnceAgainOnReturn() throws Exception {
        login("mehmet.k", "mehmet123");
        UserManager u = UserManager.Companion.getInstance();
        // 22 comments exceed one page of 20, so the screen must fetch a second page.
        for (int k = 1; k <= 22; k++) api().sendComment("movies", 103, "Yorum " + k, false, u.getAccessToken(), u.getUserId()).blockingFirst();
        ActivityController<MovieDetailActivity> c = Robolectric.buildActivity(MovieDetailActivity.class, intent(MovieDetailActivity.class).putExtra("id", 103)).setup().visible();
        RecyclerView rv = c.get().findViewById(R.id.movieDetailRecyclerView);
        // Counts comment items in the adapter's own objects after each layout, so reaching the
        // list's end can trigger the next page.
        java.util.function.IntSupplier rows = () -> (int) ((com.briridex.sinemalar.pages.movieDetail.adapters.MovieDetailAdapter) layout(rv).getAdapter())
                .getObjects().stream().filter(o -> o instanceof CommentViewHolderItem).count();
        assertTrue(TestServer.idleUntil(() -> rows.getAsInt() == 22)); // the second page at the list's end
        // Pausing and resuming may reload the comments. The count must stay 22 and the header must
        // appear only once, so the pages are rebuilt rather than appended again.
        c.pause().resume(); // back from another screen
        TestServer.idle();
        assertTrue(TestServer.idleUntil(() -> rows.getAsInt() == 22));
        assertEquals(1, c.get().getMovieDetailObjects().stream().filter(o -> commentsTitle(c.get(), o)).count());
    }

    @Test
    public void rateOpensOnlyWhenLoggedInAndVotingOpen() throws Exception {
        MovieDetailActivity out = movie(106);
        // The rating progress bar is the click target for rating.
        find(list(out, R.id.movieDetailRecyclerView), v -> v.getId() == R.id.progressBarMovieDetail).performClick();
        assertLoginAsked(out);

        login("mehmet.k", "mehmet123");
        MovieDetailActivity closed = movie(108);
        find(list(closed, R.id.movieDetailRecyclerView), v -> v.getId() == R.id.progressBarMovieDetail).performClick();
        // Voting on 108 is closed, so no activity starts and a dialog explains why.
        assertNull(next(closed));
        assertNotNull(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s(closed, R.string.txt_rate_not_available)));

        MovieDetailActivity a = movie(106);
        find(list(a, R.id.movieDetailRecyclerView), v -> v.getId() == R.id.progressBarMovieDetail).performClick();
        Intent i = next(a);
        assertEquals(RateActivity.class.getName(), i.getComponent().getClassName());
        RateActivity rate = open(RateActivity.class, i);
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(8); // on the 10-point scale
        assertEquals("Puanınız 8 olarak güncellenmiştir.", ((TextView) rate.findViewById(R.id.lottieText)).getText().toString());
        // RateActivity finishes after a delay, so later advances the looper until it does.
        assertTrue(later(rate::isFinishing));
        // isRatedByUser is read as a Number and compared as a double, so an answer of 8 or 8.0
        // passes either way.
        assertEquals(8.0, ((Number) api().getMovie(106, 3, "", "").blockingFirst().isRatedByUser()).doubleValue(), 0);
    }

    // ---- artist detail, filmography

    @Test
    public void artistDetailFollowCommentVoteAndFilmography() throws Exception {
        ArtistDetailActivity out = open(ArtistDetailActivity.class, intent(ArtistDetailActivity.class).putExtra("id", 209));
        // Waits for the name row before checking that news about the artist is listed.
        assertTrue(TestServer.idleUntil(() -> byText(list(out, R.id.artistDetailRecyclerView), "John Marlow") != null));
        RecyclerView rv0 = list(out, R.id.artistDetailRecyclerView);
        assertNotNull(byText(rv0, "Gece Treni için devam filmi müjdesi"));
        find(rv0, v -> v.getId() == R.id.textViewTitleFollow).performClick();
        assertLoginAsked(out);

        login("mehmet.k", "mehmet123");
        ArtistDetailActivity a = open(ArtistDetailActivity.class, intent(ArtistDetailActivity.class).putExtra("id", 209));
        assertTrue(TestServer.idleUntil(() -> byText(list(a, R.id.artistDetailRecyclerView), s(a, R.string.txt_title_make_comment)) != null));
        find(list(a, R.id.artistDetailRecyclerView), v -> v.getId() == R.id.textViewTitleFollow).performClick();
        // The follow state is checked only on the server.
        assertTrue(TestServer.idleUntil(() -> api().getArtist(209, 3).blockingFirst().isPremiumSubscribed() == Boolean.TRUE));

        byText(list(a, R.id.artistDetailRecyclerView), s(a, R.string.txt_title_make_comment)).performClick();
        View panel = a.findViewById(R.id.commentLayout);
        EditText text = panel.findViewById(R.id.editTextComment);
        // A single space is rejected, as on the movie screen.
        text.setText(" ");
        panel.findViewById(R.id.btnSendComment).performClick();
        TestServer.idle();
        assertTrue(api().getArtistComments(209, 1, 20).blockingFirst().getComments().isEmpty());
        text.setText("Aksiyonda rakipsiz.");
        panel.findViewById(R.id.btnSendComment).performClick();
        assertTrue(TestServer.idleUntil(() -> byText(list(a, R.id.artistDetailRecyclerView), "Aksiyonda rakipsiz.") != null));
        View r = byText(list(a, R.id.artistDetailRecyclerView), "Aksiyonda rakipsiz.");
        while (r.findViewById(R.id.likeCount) == null) r = (View) r.getParent();
        r.findViewById(R.id.likeCount).performClick();
        // The new comment is first in the server's list.
        assertTrue(TestServer.idleUntil(() -> api().getArtistComments(209, 1, 20).blockingFirst().getComments().get(0).getVoteUp() == 1));

    }

    @Test
    public void filmographyHasATabPerJob() throws Exception {
        ArtistDetailActivity a = open(ArtistDetailActivity.class, intent(ArtistDetailActivity.class).putExtra("id", 205));
        assertTrue(TestServer.idleUntil(() -> byText(list(a, R.id.artistDetailRecyclerView), s(a, R.string.txt_title_filmography)) != null));
        View title = byText(list(a, R.id.artistDetailRecyclerView), s(a, R.string.txt_title_filmography));
        ((View) title.getParent()).findViewById(R.id.button).performClick();
        Intent f = next(a);
        assertEquals(FilmographyActivity.class.getName(), f.getComponent().getClassName());
        FilmographyActivity fa = open(FilmographyActivity.class, f);
        RecyclerView tabs = list(fa, R.id.filmographyTitleRecyclerView), films = fa.findViewById(R.id.filmographyDataRecyclerView);
        // Two jobs give two tabs, and the first tab has no films.
        assertEquals(2, tabs.getAdapter().getItemCount());
        TestServer.idle();
        assertEquals(0, films.getAdapter().getItemCount()); // no acting roles
        // the answer of a tab left at once is not shown under the next one
        layout(tabs).findViewHolderForAdapterPosition(1).itemView.performClick();
        layout(tabs).findViewHolderForAdapterPosition(0).itemView.performClick();
        // After idling the list is still empty, so a late answer for the tab that was left at once
        // was dropped.
        TestServer.idle();
        assertEquals(0, films.getAdapter().getItemCount());
        layout(tabs).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Selecting the second tab and staying on it loads its six films.
        assertTrue(TestServer.idleUntil(() -> films.getAdapter().getItemCount() == 6));
        assertNotNull(byText(layout(films), "Gece Treni"));
    }

    // ---- trailer, photos, poster

    @Test
    public void trailerPlaysTheStandInVideoAndSwitchesOnTap() throws Exception {
        TrailerActivity a = open(TrailerActivity.class, intent(TrailerActivity.class).putExtra("id", 209).putExtra("type", "artist"));
        Player p = ((PlayerView) a.findViewById(R.id.playerView)).getPlayer();
        assertTrue(TestServer.idleUntil(() -> p.getCurrentMediaItem() != null));
        // The media item points at a numbered trailer file on the local server, on whichever port
        // it uses.
        assertTrue(p.getCurrentMediaItem().localConfiguration.uri.toString().matches("http://127.0.0.1:\\d+/media/trailer\\d\\.mp4"));
        String first = p.getCurrentMediaItem().localConfiguration.uri.toString();
        RecyclerView rv = list(a, R.id.trailerInfoRecyclerView);
        // Tapping the third row switches playback to another trailer.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNotEquals(first, p.getCurrentMediaItem().localConfiguration.uri.toString());

        // a movie without trailers still shows its row
        TrailerActivity none = open(TrailerActivity.class, intent(TrailerActivity.class).putExtra("id", 105).putExtra("type", "movie"));
        // Movie 105 has no trailers yet still gets exactly one row.
        assertTrue(TestServer.idleUntil(() -> list(none, R.id.trailerInfoRecyclerView).getAdapter().getItemCount() == 1));
    }

    @Test
    public void photoGalleryOpensTheSliderAndThePosterShowsFullScreen() throws Exception {
        ArrayList<String> photos = new ArrayList<>(List.of("http://127.0.0.1/media/img/a.jpg", "http://127.0.0.1/media/img/b.jpg"));
        PhotoGalleryActivity g = open(PhotoGalleryActivity.class, intent(PhotoGalleryActivity.class).putExtra("movieName", "Sessiz Liman").putExtra("photos", photos));
        assertEquals("Sessiz Liman", ((TextView) g.findViewById(R.id.photoGalleryMovieName)).getText().toString());
        RecyclerView rv = list(g, R.id.photoGalleryRecyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Tapping the second photo passes index 1, and the slider opens on that page.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent i = next(g);
        assertEquals(ImageSliderActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("photoIndex", -1));
        ImageSliderActivity s = open(ImageSliderActivity.class, i);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) s.findViewById(R.id.imageViewPager)).getCurrentItem());
        FullScreenPosterActivity f = open(FullScreenPosterActivity.class, intent(FullScreenPosterActivity.class).putExtra("poster", photos.get(0)));
        // The poster screen stays open when given a poster URL.
        assertFalse(f.isFinishing());
    }
}
