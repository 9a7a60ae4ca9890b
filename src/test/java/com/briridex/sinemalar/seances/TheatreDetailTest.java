/*
 * Drives TheaterDetailActivity and FavoritesTheatersDetailActivity against the server that
 * TestServer.start brings up. One test checks the detail list's row types, its header, the phone
 * number and a feature tooltip. The other follows adding a theatre to favourites while logged out
 * and while logged in, a duplicate add, and the owner's delete. The logged-in user is process-wide
 * state in UserManager, so logout runs after each test. The favourite added during the test is
 * removed in a finally block, so later runs start from the same server list.
 */
package com.briridex.sinemalar.seances;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.briridex.sinemalar.R;
import com.briridex.sinemalar.TestServer;
import com.briridex.sinemalar.account.AccountTest;
import com.briridex.sinemalar.activities.InitialActivity;
import com.briridex.sinemalar.managers.APIManager;
import com.briridex.sinemalar.managers.UserManager;
import com.briridex.sinemalar.models.CommentTitle;
import com.briridex.sinemalar.models.Movie;
import com.briridex.sinemalar.models.Theatre;
import com.briridex.sinemalar.models.ViewModels.CommentViewHolderItem;
import com.briridex.sinemalar.models.ViewModels.TheatreDetailedInfoViewModel;
import com.briridex.sinemalar.pages.theaters.FavoritesTheatersDetailActivity;
import com.briridex.sinemalar.pages.theaters.TheaterDetailActivity;
import com.briridex.sinemalar.pages.theaters.TheatreAdapter;
import com.briridex.sinemalar.pages.theaters.TheatreDetailAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A theatre's detail (movies, information, comments) and the user's favourite theatres. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class TheatreDetailTest {
    /**
     * Runs once per class, before the first test opens a screen that loads from the server.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @After
    public void logout() {
        // The favourites test logs in through UserManager; logging out after each test keeps that
        // session from reaching the next test or test class.
        UserManager.Companion.getInstance().logoutUser();
    }

    /**
     * Builds the detail screen with the theatre id in the "id" extra and brings it to resumed and
     * visible, so the header and list are laid out.
     */
    static ActivityController<TheaterDetailActivity> open(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TheaterDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(TheaterDetailActivity.class, i).setup().visible();
    }

    static List<Object> rows(TheaterDetailActivity a) {
        // Assumes the detail list is backed by TheatreDetailAdapter; its objects are the models
        // behind the rows, in display order, mixing info, Movie and comment entries.
        return ((TheatreDetailAdapter) ((RecyclerView) a.findViewById(R.id.theatreDetailRecyclerView)).getAdapter()).getObjects();
    }

    /** Picks the theatre menu's only item ("add to favourites"). */
    static void addToFavourites(TheaterDetailActivity a) {
        // The click opens the theatre menu as a popup window; getLatestPopupWindow returns the
        // most recent one, and the first ListView in its content holds the menu items.
        a.findViewById(R.id.addToFavoritesTheatres).performClick();
        android.widget.ListView items = Views.first(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView(), android.widget.ListView.class);
        // performItemClick calls the list's item-click listener for position 0 directly, with no
        // row view and id 0, which is enough for a listener that reads only the position.
        items.performItemClick(null, 0, 0);
    }

    @Test
    public void detailDrawsInformationMoviesAndCommentsWithFeatureTooltips() throws Exception {
        try (ActivityController<TheaterDetailActivity> c = open(301)) {
            TheaterDetailActivity a = c.get();
            assertTrue(Views.await(() -> !rows(a).isEmpty()));
            List<Object> rows = rows(a);
            // The theatre information must be the first row; movies and comments follow further
            // down, and only their presence is checked.
            assertTrue(rows.get(0) instanceof TheatreDetailedInfoViewModel);
            List<String> movies = new ArrayList<>();
            for (Object o : rows) if (o instanceof Movie) movies.add(((Movie) o).getName());
            assertTrue(movies.toString(), movies.containsAll(List.of("Sessiz Liman", "Gece Treni")));
            assertTrue(rows.stream().anyMatch(o -> o instanceof CommentTitle));
            assertTrue(rows.stream().anyMatch(o -> o instanceof CommentViewHolderItem));
            assertEquals("Liman AVM Sinemaları", ((TextView) a.findViewById(R.id.headerTheatreName)).getText().toString());
            TestServer.idle();
            // Views.text throws when no shown view carries this text, so the line asserts that the
            // information row drew the theatre's phone number.
            Views.text(a.getWindow().getDecorView(), "0212 555 01 01");

            // A click on the Dolby feature icon should show a popup whose whole content is a
            // TextView naming the feature.
            a.findViewById(R.id.theatreDolby).performClick();
            PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(tip.isShowing());
            assertEquals("Dolby Digital", ((TextView) tip.getContentView()).getText().toString());
        }
    }

    @Test
    public void favouriteNeedsLoginIsAddedOnceAndListed() throws Exception {
        try (ActivityController<TheaterDetailActivity> c = open(308)) {
            // While logged out, adding a favourite must not call the server. It starts
            // InitialActivity with isLoginRequired set to true instead.
            addToFavourites(c.get());
            Intent login = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(InitialActivity.class.getName(), login.getComponent().getClassName());
            assertTrue(login.getBooleanExtra("isLoginRequired", false));
        }

        // Logs in by calling the login endpoint directly and storing the answer in UserManager,
        // which skips the login screen; blockingFirst waits for the response.
        UserManager.Companion.getInstance().setUserData(
                APIManager.Companion.getInstance().getMainEndpoint().login("izmirli_zeynep", "zeynep123").blockingFirst());
        // The id and token are kept in locals because the finally block needs them for cleanup
        // even if the session state changes during the test.
        int me = UserManager.Companion.getInstance().getUserId();
        String token = UserManager.Companion.getInstance().getAccessToken();
        // The finally block removes theatre 308 from the server list even when an assertion fails,
        // since a leftover entry would change the next run's count.
        try {
            try (ActivityController<TheaterDetailActivity> c = open(308)) {
                TheaterDetailActivity a = c.get();
                addToFavourites(a);
                View done = a.findViewById(R.id.lottieRootAnimationView);
                // The success animation view becomes visible once the server accepts the add; its
                // caption is checked next.
                assertTrue(Views.await(() -> done.getVisibility() == View.VISIBLE));
                assertEquals("Listeye eklendi", ((TextView) a.findViewById(R.id.animationText)).getText().toString());
            }
            // Kordon is already in the list: the refusal shows its message
            try (ActivityController<TheaterDetailActivity> c = open(307)) {
                TheaterDetailActivity a = c.get();
                addToFavourites(a);
                // Adding theatre 307, already in the list, must be refused with this message
                // instead of the success animation.
                assertTrue(Views.await(() -> !Views.texts(a.getWindow().getDecorView(), "Bu salon listenizde mevcut.").isEmpty()));
            }
            Intent i = new Intent(RuntimeEnvironment.getApplication(), FavoritesTheatersDetailActivity.class).putExtra("userId", me);
            try (ActivityController<FavoritesTheatersDetailActivity> c = Robolectric.buildActivity(FavoritesTheatersDetailActivity.class, i).setup().visible()) {
                RecyclerView list = c.get().findViewById(R.id.favoriteTheatersRecyclerView);
                TheatreAdapter adapter = (TheatreAdapter) list.getAdapter();
                // Exactly two favourites are expected: the one just added and the one that was
                // already there, in the order asserted next.
                assertTrue(Views.await(() -> adapter.getObjects().size() == 2));
                List<String> names = new ArrayList<>();
                for (Object o : adapter.getObjects()) names.add(((Theatre) o).getName());
                assertEquals(List.of("Lara Sinema", "Kordon Sinemaları"), names);
                // the owner deletes a theatre with the row's edit icon
                assertTrue(Views.await(() -> list.findViewHolderForAdapterPosition(0) != null));
                View edit = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewEdit);
                assertEquals(View.VISIBLE, edit.getVisibility());
                edit.performClick();
                // The delete asks for confirmation in a dialog, which is accepted through
                // AccountTest.positive.
                AccountTest.positive(ShadowDialog.getLatestDialog());
                // The adapter drops the row at once; the server's list is then polled because the
                // delete request completes asynchronously.
                assertEquals(1, adapter.getObjects().size());
                assertTrue(Views.await(() -> APIManager.Companion.getInstance().getMainEndpoint()
                        .getProfileFavorites(me, "theater", 1, 10).blockingFirst().getItems().size() == 1));
            }
        } finally {
            // Removes theatre 308 whether or not the test reached its delete. onErrorResumeNext
            // with an empty Observable swallows a failure, such as the item being already gone, so
            // the cleanup cannot hide the test's own error; blockingSubscribe waits until the
            // request is done.
            APIManager.Companion.getInstance().getMainEndpoint().deleteFavoritesItem(me, 308, token, "theater")
                    .onErrorResumeNext(io.reactivex.Observable.empty()).blockingSubscribe();
        }
    }
}
