/*
 * Exercises the social screens against the test server: another member's profile, the friends list
 * with its requests and search, adding a movie to the watchlist and to lists, and managing a list
 * or the subscriptions list. Each test registers new members with plain HTTP calls to the server's
 * /api/v9 routes. It logs the app in as one of them by writing id and token into the shared user
 * object, then drives a screen under Robolectric. State prepared by direct calls (requests, lists,
 * list items, subscriptions) is what the screens load, and after each click the test reads the
 * server again to see the change landed. New members per test keep one test's friends and lists
 * out of another's.
 */
package com.briridex.sinemalar.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.briridex.sinemalar.R;
import com.briridex.sinemalar.TestServer;
import com.briridex.sinemalar.activities.AddListActivity;
import com.briridex.sinemalar.models.Movie;
import com.briridex.sinemalar.pages.friends.FriendsActivity;
import com.briridex.sinemalar.pages.otherUsersProfile.OtherUserProfileActivity;
import com.briridex.sinemalar.pages.profile.ListDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Other users, friends, adding to lists, managing a list; each test on users of its own. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    /**
     * Counter added to every generated username, so two members made within the same test still
     * get different names.
     */
    static int next = 0;

    @BeforeClass
    public static void server() throws Exception { TestServer.start(); }

    @org.junit.After
    public void logOut() { AccountTest.user().logoutUser(); }

    /** A call to the stand-in API, as another device would send it; the answer's JSON. */
    static JsonElement call(String method, String pathAndQuery) throws Exception {
        // The URL is the server's base URL plus /api/v9/ plus the given path and query. Every
        // parameter travels in the query string, even for POST, so no request body is written.
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.start().baseUrl() + "/api/v9/" + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        // Reading the input stream sends the request; an error status of 400 or above makes
        // getInputStream throw, which fails the test. The body is decoded as UTF-8 and parsed with
        // Gson.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), "UTF-8"));
    }

    /** A new member; returns {id, token}. */
    static String[] member() throws Exception {
        // Example: a nanoTime ending in 123456789 with next at 0 gives sosyal_456789_0. The name
        // also serves as the email's local part, and the password is fixed.
        String name = "sosyal_" + System.nanoTime() % 1_000_000 + "_" + next++;
        call("POST", "register?username=" + name + "&email=" + name + "@example.com&password=gizli123");
        // Only the login answer is read; its id and accessToken identify the member in later
        // calls.
        var o = call("POST", "login?username=" + name + "&password=gizli123").getAsJsonObject();
        // Three entries: [0] the user id, [1] the access token, [2] the username, which the tests
        // use for the profile name check and for the friend search.
        return new String[]{o.get("id").getAsString(), o.get("accessToken").getAsString(), name};
    }

    /** Logs the app in as this member. */
    static int as(String[] m) {
        // Writes the session into the shared user object directly, without the login screen; the
        // id is parsed from the string the server sent. It is also returned as an int for building
        // routes.
        AccountTest.user().setUserId(Integer.parseInt(m[0]));
        AccountTest.user().setAccessToken(m[1]);
        AccountTest.user().setLoggedIn(true);
        return Integer.parseInt(m[0]);
    }

    static View row(RecyclerView rv, int position) throws InterruptedException {
        // Waits until the list has bound a holder at that position, meaning the data arrived and
        // was laid out. The wait's result is not checked, so if the row never appears the next
        // line throws.
        TestServer.idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Resolves string resources so assertions compare against the app's own texts.
     */
    static String str(int id) { return RuntimeEnvironment.getApplication().getString(id); }

    @Test
    public void anotherUsersProfileAndAddFriend() throws Exception {
        String[] me = member(), other = member();
        as(me);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OtherUserProfileActivity.class).putExtra("userId", Integer.parseInt(other[0]));
        try (ActivityController<OtherUserProfileActivity> c = Robolectric.buildActivity(OtherUserProfileActivity.class, i).setup().visible()) {
            RecyclerView rv = c.get().findViewById(R.id.recyclerViewOtherUserProfile);
            // Row 0 of the profile list is the header, which holds the name and the friend action.
            View header = row(rv, 0);
            assertEquals(other[2], ((TextView) header.findViewById(R.id.textViewNameSurname)).getText().toString());
            TextView action = header.findViewById(R.id.textViewFriendAction);
            assertEquals(str(R.string.txt_title_add_friend), action.getText().toString());
            action.performClick();
            // The label switching to request-sent shows the click went through. The other member's
            // pending requests, read with that member's token, must then list me first.
            assertTrue(TestServer.idleUntil(() -> action.getText().toString().equals(str(R.string.txt_title_friend_request_sent))));
            assertEquals(me[0], call("GET", "users/" + other[0] + "/buddyRequests?accessToken=" + other[1])
                    .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString());
        }
    }

    @Test
    public void friendsAcceptDenySearchAddRemove() throws Exception {
        String[] me = member(), b = member(), c2 = member(), d = member();
        // b and c2 each send me a request from their side, so the screen opens with two pending
        // requests; d stays unrelated until the search.
        for (String[] x : new String[][]{b, c2}) call("POST", "users/" + x[0] + "/buddies?buddyId=" + me[0] + "&action=add&accessToken=" + x[1]);
        as(me);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FriendsActivity.class).putExtra("headerTitle", str(R.string.txt_title_my_friends));
        try (ActivityController<FriendsActivity> c = Robolectric.buildActivity(FriendsActivity.class, i).setup().visible()) {
            FriendsActivity a = c.get();
            RecyclerView rv = a.findViewById(R.id.recyclerViewSearchFriends);
            assertTrue(TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 4)); // title, two requests, divider
            // Approves the request in row 1, just after the title; idling lets the list rebuild,
            // so the next click hits the request that is then in row 1 and denies it.
            row(rv, 1).findViewById(R.id.textViewApproveFriendRequest).performClick();
            TestServer.idle();
            row(rv, 1).findViewById(R.id.textViewDeleteFriendRequest).performClick();
            assertTrue(TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 1)); // the new friend alone
            // The server confirms one friend (the approved one) and no pending requests (the
            // denied one is gone).
            assertEquals(1, call("GET", "users/" + me[0] + "/buddies").getAsJsonArray().size());
            assertEquals(0, call("GET", "users/" + me[0] + "/buddyRequests?accessToken=" + me[1]).getAsJsonArray().size());

            // remove the friend
            row(rv, 0).findViewById(R.id.imageViewFriendAction).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            // Waits for the list to empty after the confirmation, then idles once more so the
            // delete request has reached the server before it is read.
            assertTrue(TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 0));
            TestServer.idle();
            assertEquals(0, call("GET", "users/" + me[0] + "/buddies").getAsJsonArray().size());

            // search, then add
            SearchView search = a.findViewById(R.id.searchView);
            // Submitting the unique username as the query should yield exactly one result row.
            search.setQuery(d[2], true);
            assertTrue(TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 1));
            row(rv, 0).findViewById(R.id.imageViewFriendAction).performClick();
            TestServer.idle();
            // The action on the search result sends d a request, seen from d's side with d's
            // token.
            assertEquals(1, call("GET", "users/" + d[0] + "/buddyRequests?accessToken=" + d[1]).getAsJsonArray().size());
        }
    }

    @Test
    public void addAMovieToTheWatchlistAndCreateAList() throws Exception {
        String[] me = member();
        as(me);
        // A list made through the API before the screen opens, so it is already listed; its id is
        // kept to read its items later.
        int old = call("POST", "users/" + me[0] + "/lists?title=Eskiler&accessToken=" + me[1]).getAsJsonObject().get("id").getAsInt();
        Movie m = new Movie();
        m.setId(101);
        // The screen gets the movie three ways: its id, its type and the Movie object, which
        // carries only that id.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddListActivity.class).putExtra("id", 101).putExtra("type", "movie").putExtra("movie", m);
        try (ActivityController<AddListActivity> c = Robolectric.buildActivity(AddListActivity.class, i).setup().visible()) {
            AddListActivity a = c.get();
            RecyclerView rv = a.findViewById(R.id.listRecyclerView);
            assertTrue(TestServer.idleUntil(() -> rv.getAdapter().getItemCount() >= 3)); // watchlist, favourite movies, Eskiler
            row(rv, 0).performClick(); // the watchlist
            // The animation becoming visible marks a successful add to the watchlist.
            assertTrue(TestServer.idleUntil(() -> a.findViewById(R.id.lottieRootAnimationView).getVisibility() == View.VISIBLE));
            // The watchlist answer gives the item's id under "id"; user lists below give it under
            // "object_id".
            assertEquals(101, call("GET", "users/" + me[0] + "/watchlist").getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsInt());
            row(rv, 2).performClick(); // a list made before this screen opened
            TestServer.idle();
            assertEquals(101, call("GET", "users/" + me[0] + "/lists/" + old).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("object_id").getAsInt());
            // Views.texts gathers views showing that message under the window's decor view; an
            // empty result means the duplicate-item message did not appear.
            assertTrue("no error shown", com.briridex.sinemalar.seances.Views.texts(a.getWindow().getDecorView(), "Bu film listenizde mevcut.").isEmpty());
            // Rows before the add; the new list is expected at this index, right after the
            // existing rows.
            int before = rv.getAdapter().getItemCount();
            a.findViewById(R.id.addButton).performClick();
            // Runs the main looper so the dialog opened by the button is showing before it is
            // fetched.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            d.getButton(Dialog.BUTTON_POSITIVE).performClick();
            // Pressing OK with an empty name keeps the same dialog and starts an animation on the
            // name field; that dialog is reused for the second attempt.
            assertNotNull("a blank name shakes", d.findViewById(R.id.editTextListName).getAnimation());
            ((TextView) d.findViewById(R.id.editTextListName)).setText("Akşam filmleri");
            d.getButton(Dialog.BUTTON_POSITIVE).performClick();
            assertTrue(TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == before + 1));
            // The server lists the new list at index 1, after Eskiler, which was made first.
            assertEquals("Akşam filmleri", call("GET", "users/" + me[0] + "/lists").getAsJsonArray().get(1).getAsJsonObject().get("title").getAsString());

            row(rv, before).performClick(); // the new list
            TestServer.idle();
            // The new list's id is read from the server, since the screen does not expose it.
            int listId = call("GET", "users/" + me[0] + "/lists").getAsJsonArray().get(1).getAsJsonObject().get("id").getAsInt();
            assertEquals(101, call("GET", "users/" + me[0] + "/lists/" + listId).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("object_id").getAsInt());
            assertTrue("no error shown", com.briridex.sinemalar.seances.Views.texts(a.getWindow().getDecorView(), "Bu film listenizde mevcut.").isEmpty());
        }
    }

    @Test
    public void manageAListRemoveAnItemThenDeleteIt() throws Exception {
        String[] me = member();
        int uid = as(me);
        int listId = call("POST", "users/" + uid + "/lists?title=Silinecek&accessToken=" + me[1]).getAsJsonObject().get("id").getAsInt();
        // Movie 102 is put into the list before the screen opens, so row 0 is that item.
        call("POST", "users/" + uid + "/lists/" + listId + "?objectId=102&type=movie&accessToken=" + me[1]);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ListDetailActivity.class)
                .putExtra("listTitle", "Silinecek").putExtra("userId", uid).putExtra("listId", listId);
        try (ActivityController<ListDetailActivity> c = Robolectric.buildActivity(ListDetailActivity.class, i).setup().visible()) {
            ListDetailActivity a = c.get();
            RecyclerView rv = a.findViewById(R.id.recyclerViewListItems);
            // The row's edit control opens a confirmation dialog; its positive button removes the
            // item on the server.
            row(rv, 0).findViewById(R.id.editItem).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            TestServer.idle();
            assertEquals(0, call("GET", "users/" + uid + "/lists/" + listId).getAsJsonObject().getAsJsonArray("items").size());

            a.findViewById(R.id.imageViewEditList).performClick();
            // the screen's menu is AppCompat's popup: choose its one entry
            android.widget.ListView entries = AccountTest.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
            // Clicks position 0 with no view and id 0, choosing the single entry, which deletes
            // the list; the member then has no lists at all.
            entries.performItemClick(null, 0, 0);
            TestServer.idle();
            assertEquals(0, call("GET", "users/" + uid + "/lists").getAsJsonArray().size());
        }
    }

    @Test
    public void unsubscribeFromTheSubscriptionsList() throws Exception {
        String[] me = member();
        int uid = as(me);
        // Subscribes to movie 107 through the API, so the subscriptions list opens with that one
        // movie in row 0.
        call("POST", "users/" + uid + "/subscribeToObject?objectType=movie&objectId=107&action=subscribe&accessToken=" + me[1]);
        // The same list screen, opened with the subscriptions title and no listId, shows the
        // member's subscriptions.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ListDetailActivity.class)
                .putExtra("listTitle", str(R.string.txt_title_user_subscriptions_list)).putExtra("userId", uid);
        try (ActivityController<ListDetailActivity> c = Robolectric.buildActivity(ListDetailActivity.class, i).setup().visible()) {
            RecyclerView rv = c.get().findViewById(R.id.recyclerViewListItems);
            row(rv, 0).findViewById(R.id.editItem).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            TestServer.idle();
            // The subscriptions answer groups items by kind, and the movies array must now be
            // empty.
            assertEquals(0, call("GET", "users/" + uid + "/subscriptions").getAsJsonObject().getAsJsonArray("movies").size());
        }
    }
}
