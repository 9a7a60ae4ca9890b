/*
 * Drives the account screens end to end against the test server: each test builds a real activity,
 * types into its fields, clicks, and polls the main looper until a dialog, a tab change or a
 * stored flag appears. State lives in the UserManager singleton and the app's preferences object,
 * both shared across tests. Helpers post straight to the server's HTTP API to read what it
 * recorded, fetch a reset code or log in without the UI. Facebook and Google sign-in screens are
 * skipped by handing their success results back to the activity.
 */
package com.briridex.sinemalar.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.briridex.sinemalar.R;
import com.briridex.sinemalar.TestServer;
import com.briridex.sinemalar.activities.InitialActivity;
import com.briridex.sinemalar.managers.API.APIEndpointInterface;
import com.briridex.sinemalar.managers.APIManager;
import com.briridex.sinemalar.managers.DataManager;
import com.briridex.sinemalar.managers.UserManager;
import com.briridex.sinemalar.pages.kvkk.KvkkApprovalActivity;
import com.briridex.sinemalar.pages.login.ResetPasswordActivity;
import com.briridex.sinemalar.pages.login.SignUpActivity;
import com.briridex.sinemalar.pages.privacy.PrivacySettingsActivity;
import com.briridex.sinemalar.pages.profile.ProfileFragment;
import com.briridex.sinemalar.utils.fcm.NotificationService;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import net.lordevan.mobile.ads.api.EMASettings;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Log in (mail, Facebook, Google), consent, sign up, passwords, log out, device, KVKK, privacy. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * start only creates the server on its first call, so every test class in the JVM shares one
     * server and its data.
     */
    @BeforeClass
    public static void server() throws Exception { TestServer.start(); }

    static UserManager user() { return UserManager.Companion.getInstance(); }

    /** A device has an ANDROID_ID; Robolectric's has none until set. */
    @Before
    public void device() { android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3c9a7e21b04d11"); }

    /** The app's preferences object outlives a test: leave no one logged in. */
    @After
    public void logOut() { user().logoutUser(); }

    /**
     * Works for both AndroidX and platform AlertDialogs, which share the positive button id; any
     * other Dialog throws ClassCastException. The looper is idled once so the click's posted work
     * runs before the caller checks it.
     */
    public static void positive(Dialog d) {
        (d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE)).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * The isLoginRequired extra is passed so that the tests using this can find the login fields
     * by id right after setup.
     */
    static ActivityController<InitialActivity> loginTab() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InitialActivity.class).putExtra("isLoginRequired", true);
        return Robolectric.buildActivity(InitialActivity.class, i).setup().visible();
    }

    /**
     * Text is set directly, with no key events; a wrong id gives a NullPointerException and a view
     * that is not a TextView gives a ClassCastException.
     */
    static void type(Activity a, int id, String text) { ((TextView) a.findViewById(id)).setText(text); }

    /** Clicks the view and returns the message of the dialog that this shows. */
    static String message(View clicked) throws InterruptedException {
        // The dialog shown before the click is remembered so that an old dialog is never taken for
        // the answer.
        Dialog before = ShadowDialog.getLatestDialog();
        clicked.performClick();
        // Waits for a newer dialog that has a standard message view; after the 10 s limit the code
        // carries on either way.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // No new dialog gives null, which then fails the caller's assertEquals with a readable
        // value.
        return d == before ? null : String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText());
    }

    static String str(int id) { return RuntimeEnvironment.getApplication().getString(id); }

    /**
     * Body of the last post answered with 200; it is never cleared, so a later non-200 post leaves
     * the previous body here.
     */
    static String lastBody;

    /** A POST to the stand-in API, as another device would send it. */
    static int post(String pathAndQuery) throws Exception {
        // TestServer.start() returns the running server, creating it if needed, for its base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.start().baseUrl() + "/api/v9/" + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        // getInputStream throws IOException on error codes, so the body is read only for 200.
        if (c.getResponseCode() == 200) lastBody = new String(c.getInputStream().readAllBytes(), "UTF-8");
        // A second getResponseCode call returns the stored code without sending the request again.
        return c.getResponseCode();
    }

    @Test
    public void aPasswordTravelsInTheRequestBodyNotInTheUrl() throws Exception {
        java.util.List<String> urls = new java.util.ArrayList<>();
        // The interceptor records every request URL and passes the request on unchanged, so the
        // list holds exactly what was sent.
        APIEndpointInterface api = APIEndpointInterface.Companion.create(APIManager.Companion.getInstance().getBASE_URL_MAIN(),
                chain -> { urls.add(chain.request().url().toString()); return chain.proceed(chain.request()); });
        // Server errors become an empty stream so blockingSubscribe returns normally; only the
        // recorded URLs matter.
        api.login("ayse_sinema", "gizli-9876").onErrorResumeNext(io.reactivex.Observable.empty()).blockingSubscribe();
        api.register("yeni_biri", "yeni@example.com", "gizli-5432").onErrorResumeNext(io.reactivex.Observable.empty()).blockingSubscribe();
        // Two entries prove both calls were sent, and neither URL may contain the password text.
        assertEquals(2, urls.size());
        for (String url : urls) assertFalse(url, url.contains("gizli"));
    }

    @Test
    public void emptyFieldsShakeAndWrongPasswordShowsItsMessage() throws Exception {
        try (ActivityController<InitialActivity> c = loginTab()) {
            InitialActivity a = c.get();
            TestServer.idle();
            // With both fields empty the click starts an animation on each field and, as the later
            // check shows, opens no dialog.
            a.findViewById(R.id.loginButton).performClick();
            assertNotNull(a.findViewById(R.id.userEmail).getAnimation());
            assertNotNull(a.findViewById(R.id.userPassword).getAnimation());
            TestServer.idle();
            assertNull(ShadowDialog.getLatestDialog());
            type(a, R.id.userEmail, "deneme");
            type(a, R.id.userPassword, "yanlis");
            // The expected text comes from the string resource, so it matches whatever the app
            // shows for the current configuration.
            assertEquals(str(R.string.txt_wrong_user_name_or_password_error), message(a.findViewById(R.id.loginButton)));
            assertFalse(user().isLoggedIn());
        }
    }

    @Test
    public void logInByMailSendsTheDeviceAndTheFifthTabShowsTheProfile() throws Exception {
        // The token is set before logging in because the successful login goes on to an
        // updateToken request, whose answer is awaited below.
        user().setDeviceToken("fcm-mail-1");
        try (ActivityController<InitialActivity> c = loginTab()) {
            InitialActivity a = c.get();
            TestServer.idle();
            // Position 4 is taken now, while it is still the login page, so it can be checked
            // after the login has swapped it.
            Fragment login = (Fragment) a.binding.viewPager.getAdapter().instantiateItem(a.binding.viewPager, 4);
            type(a, R.id.userEmail, "mehmet.k");
            type(a, R.id.userPassword, "mehmet123");
            a.findViewById(R.id.loginButton).performClick();
            // the answer to updateToken selects the home tab
            assertTrue(TestServer.idleUntil(() -> user().isLoggedIn() && a.binding.viewPager.getCurrentItem() == 0));
            TestServer.idle();
            assertNotNull("the login page stays attached for its late answers", login.getActivity());
            assertEquals("mehmet.k", user().getUsername());
            // Selecting the sign-in item moves back to position 4, which for a logged-in user now
            // yields ProfileFragment.
            a.binding.bottomNavigationView.setSelectedItemId(R.id.action_sign_in);
            TestServer.idle();
            Fragment page = (Fragment) a.binding.viewPager.getAdapter().instantiateItem(a.binding.viewPager, 4);
            assertTrue(page instanceof ProfileFragment);
            // Polls because the profile's views and their text can arrive after the tab switch.
            assertTrue(TestServer.idleUntil(() -> a.findViewById(R.id.textViewNameSurname) != null
                    && "mehmet.k".equals(((TextView) a.findViewById(R.id.textViewNameSurname)).getText().toString())));
        }
    }

    @Test
    public void withoutConsentTheDialogAsksAndCancelLogsOut() throws Exception {
        try (ActivityController<InitialActivity> c = loginTab()) {
            InitialActivity a = c.get();
            TestServer.idle();
            type(a, R.id.userEmail, "onaysiz");
            type(a, R.id.userPassword, "onay1234");
            a.findViewById(R.id.loginButton).performClick();
            // For an account without consent, login completes first and the consent dialog
            // follows, so the user is logged in while it is open.
            assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.buttonCancelGDPR) != null));
            assertTrue(user().isLoggedIn());
            // No looper idling follows the click, so the logout happens directly in the cancel
            // handler.
            ShadowDialog.getLatestDialog().findViewById(R.id.buttonCancelGDPR).performClick();
            assertFalse(user().isLoggedIn());
        }
    }

    /** Opens the sheet of other accounts and taps one; returns what it started for a result. */
    static ShadowActivity.IntentForResult social(InitialActivity a, int button) throws Exception {
        // Pending answers are let through first; the other-accounts sheet then opens as the latest
        // dialog, where the button is looked up.
        TestServer.idle();
        a.findViewById(R.id.socialMediaLoginButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Null when the tap started no activity for a result.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    @Test
    public void logInByFacebookThenConsent() throws Exception {
        try (ActivityController<InitialActivity> c = loginTab()) {
            InitialActivity a = c.get();
            ShadowActivity.IntentForResult started = social(a, R.id.fbLoginButton);
            // The Facebook SDK opens its own activity, whose intent carries the login request
            // needed to build a matching result.
            assertEquals("com.facebook.FacebookActivity", started.intent.getComponent().getClassName());
            // Facebook's own screen cannot reach its service here: hand back what it returns on success
            Object request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
            AccessToken token = new AccessToken("fb-token-1", "123456789012345", "fb-user-1", Arrays.asList("email", "public_profile"),
                    null, null, AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 3600_000), new Date(), null);
            Class<?> result = Class.forName("com.facebook.login.LoginClient$Result");
            // createTokenResult is reached by reflection with setAccessible, building the result
            // this request would get for the given token.
            Method ok = result.getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
            ok.setAccessible(true);
            // receiveResult delivers the intent to the activity as the finished FacebookActivity
            // would, with RESULT_OK.
            shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK,
                    new Intent().putExtra("com.facebook.LoginFragment:Result", (android.os.Parcelable) ok.invoke(null, request, token)));
            // a new account has not consented yet
            assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.buttonConfirmGDPR) != null));
            assertTrue(user().getUsername().startsWith("facebook_"));
            Dialog consent = ShadowDialog.getLatestDialog();
            consent.findViewById(R.id.buttonConfirmGDPR).performClick();
            TestServer.idle();
            assertFalse("the consent dialog closes", consent.isShowing());
            assertTrue(user().isLoggedIn());
            // A fresh login with the same token from outside the app reads the server's stored
            // account, whose body must show that the consent was recorded.
            assertEquals(200, post("login?fbToken=fb-token-1"));
            assertTrue(lastBody.contains("\"consented\":true"));
        }
    }

    @Test
    public void logInByGoogle() throws Exception {
        try (ActivityController<InitialActivity> c = loginTab()) {
            InitialActivity a = c.get();
            ShadowActivity.IntentForResult started = social(a, R.id.googleLoginButton);
            assertNotNull(started);
            // Google's sign-in screen cannot reach its service here: hand back the account it returns
            GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g1\",\"email\":\"g@example.com\",\"serverAuthCode\":\"g-code-1\","
                    + "\"expirationTime\":" + (System.currentTimeMillis() / 1000 + 3600) + ",\"obfuscatedIdentifier\":\"g1\",\"grantedScopes\":[\"profile\"]}");
            // The account is handed back under the googleSignInAccount extra, as the started
            // sign-in screen would return it.
            shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
            assertTrue(TestServer.idleUntil(() -> user().isLoggedIn()));
            assertTrue(user().getUsername().startsWith("google_"));
        }
    }

    @Test
    public void signUpChecksTheFieldsShowsServerErrorsAndAsksForMailVerification() throws Exception {
        try (ActivityController<SignUpActivity> c = Robolectric.buildActivity(SignUpActivity.class).setup()) {
            SignUpActivity a = c.get();
            assertEquals(str(R.string.txt_fill_blanks), message(a.findViewById(R.id.signUpButton)));
            type(a, R.id.userName, "hesap_yeni");
            type(a, R.id.userEmailSignUp, "hesap_yeni@example.com");
            type(a, R.id.userPasswordSignUp, "sifre123");
            type(a, R.id.userPasswordAgain, "sifre124");
            // The latest dialog is kept to show that mismatching passwords open no new dialog.
            Dialog before = ShadowDialog.getLatestDialog();
            a.findViewById(R.id.signUpButton).performClick();
            TestServer.idle();
            assertSame("unequal passwords send nothing", before, ShadowDialog.getLatestDialog());
            type(a, R.id.userName, "deneme");
            type(a, R.id.userPasswordAgain, "sifre123");
            // A taken username yields the server's own error text, compared literally rather than
            // through a string resource.
            assertEquals("Bu kullanıcı adı alınmış.", message(a.findViewById(R.id.signUpButton)));
            type(a, R.id.userName, "hesap_yeni");
            // With a free username the mail verification message means the account was accepted.
            assertEquals(str(R.string.txt_mail_verification), message(a.findViewById(R.id.signUpButton)));
        }
    }

    @Test
    public void forgotPasswordThenResetByTheMailLink() throws Exception {
        try (ActivityController<InitialActivity> c = loginTab()) {
            InitialActivity a = c.get();
            TestServer.idle();
            a.findViewById(R.id.txtForgotPassword).performClick();
            // The address is typed into this AndroidX dialog; find walks its view tree for the
            // first EditText instead of using an id.
            androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            find(d.getWindow().getDecorView(), android.widget.EditText.class).setText("ayse@example.com");
            assertEquals(str(R.string.txt_message_check_mail), message(d.getButton(Dialog.BUTTON_POSITIVE)));
        }
        // the mail's link: sinemalar://<host>/<code>/<email>; the code is what the stand-in mailed
        String code = resetCode("ayse@example.com");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sinemalar://resetPassword/" + code + "/ayse@example.com"));
        assertEquals(ResetPasswordActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        try (ActivityController<ResetPasswordActivity> c = Robolectric.buildActivity(ResetPasswordActivity.class, link).setup()) {
            ResetPasswordActivity a = c.get();
            type(a, R.id.editTextResetPassword, "yeni12");
            type(a, R.id.editTextResetPasswordAgain, "yeni13");
            // Unequal passwords start an animation on the repeat field.
            a.findViewById(R.id.resetPassword).performClick();
            assertNotNull(a.findViewById(R.id.editTextResetPasswordAgain).getAnimation());
            type(a, R.id.editTextResetPasswordAgain, "yeni12");
            assertEquals(str(R.string.txt_message_reset_password_success), message(a.findViewById(R.id.resetPassword)));
        }
        // Checked straight on the server: the old password now fails with 401 and the new one is
        // accepted.
        assertEquals(401, post("login?username=ayse_sinema&password=ayse1234"));
        assertEquals(200, post("login?username=ayse_sinema&password=yeni12"));
    }

    /**
     * Depth first, children in order: returns the view itself if it matches, else the first match
     * below it, or null.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /** The stand-in hands the mailed code out with its answer to forgotPassword. */
    static String resetCode(String email) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.start().baseUrl() + "/api/v9/forgotPassword?email=" + email).openConnection();
        c.setRequestMethod("POST");
        String body = new String(c.getInputStream().readAllBytes(), "UTF-8");
        // The greedy leading .* makes this keep the digits of the last "code" field, e.g.
        // {"ok":true,"code":"482913"} gives 482913; without a match the whole body comes back
        // unchanged.
        return body.replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
    }

    /**
     * The app's own preferences wrapper from its utils package, not the SDK class of the same
     * name; reads here see what the screens saved.
     */
    static com.briridex.sinemalar.utils.helpers.SharedPreferencesStorage prefs() { return DataManager.Companion.getInstance().getSharedPreferencesStorage(); }

    /** Logs in on the stand-in and keeps the answer as the app does after a login. */
    static int logIn(String name, String pass) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.start().baseUrl() + "/api/v9/login?username=" + name + "&password=" + pass).openConnection();
        c.setRequestMethod("POST");
        com.google.gson.JsonObject o = com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
        // Only the id, access token, name and logged-in flag are copied into UserManager; a
        // non-200 answer makes getInputStream throw and fails the test.
        user().setUserId(o.get("id").getAsInt());
        user().setAccessToken(o.get("accessToken").getAsString());
        user().setUsername(name);
        user().setLoggedIn(true);
        return o.get("id").getAsInt();
    }

    @Test
    public void logOutFromTheProfileMenu() throws Exception {
        // Logged in before the activity exists, so InitialActivity starts signed in.
        logIn("izmirli_zeynep", "zeynep123");
        try (ActivityController<InitialActivity> c = Robolectric.buildActivity(InitialActivity.class).setup().visible()) {
            InitialActivity a = c.get();
            a.binding.bottomNavigationView.setSelectedItemId(R.id.action_sign_in);
            assertTrue(TestServer.idleUntil(() -> a.findViewById(R.id.imageViewSettings) != null));
            a.findViewById(R.id.imageViewSettings).performClick();
            android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
            // The logout item is chosen by calling the popup's click listener directly.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.logout));
            // Logout asks for confirmation; the positive button logs out and returns the pager to
            // position 0.
            positive(ShadowDialog.getLatestDialog());
            assertFalse(user().isLoggedIn());
            assertEquals(0, a.binding.viewPager.getCurrentItem());
        }
    }

    @Test
    public void deviceRegistersAtStartWithTheMessagingToken() throws Exception {
        // The messaging service stores the new token in UserManager, which the app's start then
        // registers with the server.
        Robolectric.setupService(NotificationService.class).onNewToken("fcm-start-1");
        assertEquals("fcm-start-1", user().getDeviceToken());
        try (ActivityController<InitialActivity> c = Robolectric.buildActivity(InitialActivity.class).setup()) {
            // Registration is judged by the user.registered flag, read with false as default so
            // that a missing key keeps the wait going.
            assertTrue(TestServer.idleUntil(() -> prefs().getBoolean("user.registered", false)));
        }
    }

    @Test
    public void kvkkUnderEighteenIsNotApprovedAndLocksTheChoice() throws Exception {
        // Removing the key makes the screen behave as on its first opening.
        prefs().remove("isKvkkApproved");
        try (ActivityController<KvkkApprovalActivity> c = Robolectric.buildActivity(KvkkApprovalActivity.class).setup()) {
            KvkkApprovalActivity a = c.get();
            // opened for the first time, nothing is approved until the user chooses
            assertFalse(prefs().getBoolean("isKvkkApproved", true));
            a.findViewById(R.id.youngerAgeBtn).performClick();
            // Each read passes the opposite default, so a missing key also fails the check.
            assertFalse(prefs().getBoolean("isKvkkApproved", true));
            assertFalse(prefs().getBoolean("isOlderThanEighteen", true));
            assertFalse(a.findViewById(R.id.approveBtn).isEnabled());
            a.findViewById(R.id.elderAgeBtn).performClick();
            assertTrue(a.findViewById(R.id.approveBtn).isEnabled());
            a.findViewById(R.id.notApproveBtn).performClick();
            assertFalse(prefs().getBoolean("isKvkkApproved", true));
            assertTrue(prefs().getBoolean("isOlderThanEighteen", false));
            // choosing the age again keeps the declined approval
            a.findViewById(R.id.elderAgeBtn).performClick();
            assertFalse(prefs().getBoolean("isKvkkApproved", true));
        }
    }

    @Test
    public void privacySettingsTurnPersonalisedAdsOffAndOn() throws Exception {
        try (ActivityController<PrivacySettingsActivity> c = Robolectric.buildActivity(PrivacySettingsActivity.class).setup()) {
            PrivacySettingsActivity a = c.get();
            // The disapprove text writes npa as "1" and switches the SDK's EMASettings to
            // non-personalised ads; the approve text below writes the consent value "0" and
            // switches them back.
            a.findViewById(R.id.textViewDisapprovalConsent).performClick();
            assertEquals("1", prefs().getString("npa", ""));
            // EMASettings is a Kotlin object, so Java reaches it through INSTANCE.
            assertTrue(EMASettings.INSTANCE.isAdsNonPersonalized());
            a.findViewById(R.id.textViewApproveConsent).performClick();
            assertEquals("0", prefs().getString("sinemalar.consent.value", ""));
            assertFalse(EMASettings.INSTANCE.isAdsNonPersonalized());
        }
    }
}
