/*
 * Drives the premium subscription screen under Robolectric against the test server, reaching it
 * only by a click on the login screen. Each test builds the screen through premiumScreen. It then
 * either keeps the app's own billing client, which is not ready here, or swaps in the Store
 * subclass through the shared PremiumSubscriptionManager instance. The paid case feeds one
 * purchase straight to the manager and waits until ads come back on, the sign that the server
 * refused it. The server starts once per class and the device is prepared before each test. After
 * each test the user is logged out and ads are turned on, so premium state does not carry over.
 */
package com.briridex.sinemalar.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.android.billingclient.api.*;
import com.briridex.sinemalar.R;
import com.briridex.sinemalar.TestServer;
import com.briridex.sinemalar.managers.PremiumManager;
import com.briridex.sinemalar.pages.login.LoginActivity;
import com.briridex.sinemalar.pages.premium.PremiumSubscriptionActivity;
import com.briridex.sinemalar.pages.premium.PremiumSubscriptionManager;
import java.util.ArrayList;
import java.util.List;
import net.lordevan.mobile.ads.api.EMASettings;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Premium: the screen on the store as it answers here (unavailable), and a paid answer the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @BeforeClass
    public static void server() throws Exception { TestServer.start(); }

    @org.junit.After
    public void logOut() { AccountTest.user().logoutUser(); }

    @org.junit.Before
    public void device() { new AccountTest().device(); }

    @After
    public void adsBack() { EMASettings.INSTANCE.setAdsDisabled(false); }

    /**
     * Returns the same manager instance the screen works with, which is where the tests swap in a
     * Store as the billing client.
     */
    static PremiumSubscriptionManager manager() { return PremiumSubscriptionManager.Companion.getInstance(); }

    /** Opens the premium screen from its one opener, the older login screen. */
    static ActivityController<PremiumSubscriptionActivity> premiumScreen() {
        try (ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup()) {
            login.get().findViewById(R.id.imageViewPremiumSubscription).performClick();
            // The click only queues an intent; getNextStartedActivity takes it. The assertion
            // checks that it targets the premium screen before that very intent, extras included,
            // is used to build it.
            Intent next = shadowOf(login.get()).getNextStartedActivity();
            assertEquals(PremiumSubscriptionActivity.class.getName(), next.getComponent().getClassName());
            // The login controller is closed when the try block ends, while the premium controller
            // is returned open for the caller's own try block to close.
            return Robolectric.buildActivity(PremiumSubscriptionActivity.class, next).setup();
        }
    }

    @Test
    public void screenShowsTheDefaultPricesAndTheStoreSellsNothingHere() throws Exception {
        try (ActivityController<PremiumSubscriptionActivity> c = premiumScreen()) {
            PremiumSubscriptionActivity a = c.get();
            // Lets pending server calls finish before the prices are read, so the texts checked
            // are what the screen shows once loading is over.
            TestServer.idle();
            assertEquals("TRY 2,99", ((TextView) a.findViewById(R.id.textViewPremiumMonthlyPrice)).getText().toString());
            assertEquals("TRY 29,90", ((TextView) a.findViewById(R.id.textViewPremiumYearlyPrice)).getText().toString());
            // Checked before the clicks, so the nothing-happens assertions below are tied to a
            // client that reports not ready.
            assertFalse(manager().getBillingClient().isReady());
            a.findViewById(R.id.buttonBuyMonthly).performClick();
            a.findViewById(R.id.buttonBuyYearly).performClick();
            a.findViewById(R.id.buttonRecoverPremium).performClick();
            TestServer.idle();
            // no store: no flow, no dialog, nothing restored
            assertNull(shadowOf(a).getNextStartedActivity());
            // Robolectric resets its shadow state between tests, so a null here means no dialog
            // was shown during this test.
            assertNull(ShadowDialog.getLatestDialog());
            assertFalse(PremiumManager.INSTANCE.isPremiumUser());
        }
    }

    @Test
    public void aStoreWithoutPurchasesRestoresNothing() throws Exception {
        try (ActivityController<PremiumSubscriptionActivity> c = premiumScreen()) {
            // The unpaid Store is set only after setup, so the recover click below meets a ready
            // client with an empty purchase list and does show a dialog.
            manager().setBillingClient(new Store(false));
            c.get().findViewById(R.id.buttonRecoverPremium).performClick();
            assertNotNull(ShadowDialog.getLatestDialog());
            // Asks the manager directly as well; with the Store's empty list, neither premium nor
            // ads-off may result.
            manager().checkPurchases();
            assertFalse(PremiumManager.INSTANCE.isPremiumUser());
            assertFalse(EMASettings.INSTANCE.isAdsDisabled());
        }
    }

    @Test
    public void aPaidAnswerIsRefusedByTheServerAndTheUserStaysUnpaid() throws Exception {
        try (ActivityController<PremiumSubscriptionActivity> c = premiumScreen()) {
            Store paid = new Store(true);
            manager().setBillingClient(paid);
            // the store reports the purchase, as after a billing flow
            manager().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), paid.purchases);
            // The Store calls the acknowledge listener synchronously with OK, so ads are already
            // off by the time onPurchasesUpdated returns, before any server answer.
            assertTrue("acknowledged, ads go off until verified", EMASettings.INSTANCE.isAdsDisabled());
            // idleUntil runs the server round trip; ads turning back on shows verification failed,
            // and asserting its result makes a timeout fail the test here rather than later.
            assertTrue(TestServer.idleUntil(() -> !EMASettings.INSTANCE.isAdsDisabled()));
            assertFalse(PremiumManager.INSTANCE.isPremiumUser());
            assertFalse(manager().isUserVerified());
            // A refused purchase leaves the screen open.
            assertFalse(c.get().isFinishing());
        }
    }

    /** Test-only store: answers paid (one monthly purchase) or unpaid (none). */
    static class Store extends BillingClient {
        /**
         * One purchase when paid, none otherwise; the paid test passes this same list to
         * onPurchasesUpdated, so the update and later queries agree.
         */
        final List<Purchase> purchases = new ArrayList<>();
        static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();

        Store(boolean paid) {
            if (paid) try {
                // A Purchase built from its JSON form and a signature string, with acknowledged
                // false so the manager has an acknowledgement to make and purchaseTime set to now.
                // JSONException is rethrown unchecked so the constructor needs no throws clause.
                purchases.add(new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.briridex.sinemalar\",\"productId\":\"sinemalar.premium\","
                        + "\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0,\"purchaseToken\":\"tok-1\",\"autoRenewing\":true,\"acknowledged\":false}", "sig"));
            } catch (org.json.JSONException e) { throw new RuntimeException(e); }
        }
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return new Purchase.PurchasesResult(OK, purchases); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { l.onAcknowledgePurchaseResponse(OK); }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public boolean isReady() { return true; }
        @Override public BillingResult isFeatureSupported(String f) { return OK; }
        @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { return OK; }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
        @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchasesAsync(String t, PurchasesResponseListener l) { l.onQueryPurchasesResponse(OK, purchases); }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { }
        /**
         * Setup finishes at once with OK, so a manager that reconnects gets a ready client without
         * waiting.
         */
        @Override public void startConnection(BillingClientStateListener l) { l.onBillingSetupFinished(OK); }
    }
}
