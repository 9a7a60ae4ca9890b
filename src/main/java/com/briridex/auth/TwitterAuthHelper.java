/*
 * Wraps Twitter SDK login and logout for one activity. The Builder collects the activity and
 * listener, and build creates the TwitterAuthClient and TwitterSessionVerifier. As a result, login
 * does nothing unless the helper came from build. Login hands successful sessions to the listener,
 * and logout clears web cookies and the active session only when a session exists.
 */
package com.briridex.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.briridex.auth.listener.TwitterAuthHelperListener;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.internal.TwitterSessionVerifier;

/**
 * Twitter Auth Helper
 */
public class TwitterAuthHelper {

    private Activity activity;
    private TwitterAuthClient twitterAuthClient;
    private TwitterSessionVerifier twitterSessionVerifier;

    private TwitterAuthHelperListener twitterAuthHelperListener;

    public void login() {

        // Both objects are assigned only in Builder.build, so this check fails for a helper whose
        // fields were never filled.
        if (twitterAuthClient != null && twitterSessionVerifier != null) {

            // authorize starts the Twitter login flow from the activity; the client it runs on is
            // exposed through getTwitterAuthClient.
            twitterAuthClient.authorize(activity, new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> twitterSessionResult) {
                    if (twitterAuthHelperListener != null) {
                        twitterAuthHelperListener.onSuccess(twitterSessionResult);
                    }
                }

                @Override
                public void failure(TwitterException e) {
                    // A failed authorization is only logged, and the listener receives no call.
                    e.printStackTrace();
                }
            });
        }
    }

    public void logout() {
        TwitterSession twitterSession = TwitterCore.getInstance().getSessionManager().getActiveSession();

        // With no active session, nothing is cleared, including cookies.
        if (twitterSession != null) {
            clearTwitterCookies(activity);

            TwitterCore.getInstance().getSessionManager().clearActiveSession();
            TwitterCore.getInstance().logOut();
        }
    }

    private static void clearTwitterCookies(Context context) {
        // From API 22 on, removeAllCookies and flush clear the store and persist the change
        // directly. Older releases go through CookieSyncManager, which is started before the
        // removal and synced after it so the change reaches storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }

    public TwitterAuthClient getTwitterAuthClient() {
        return twitterAuthClient;
    }

    public static class Builder {
        private TwitterAuthHelper googleAuthHelper;

        public Builder() {
            googleAuthHelper = new TwitterAuthHelper();
        }

        public Builder activity(Activity activity) {
            this.googleAuthHelper.activity = activity;
            return this;
        }

        public Builder twitterAuthHelperListener(TwitterAuthHelperListener twitterAuthHelperListener) {
            this.googleAuthHelper.twitterAuthHelperListener = twitterAuthHelperListener;
            return this;
        }

        public TwitterAuthHelper build() {
            // The client and verifier are created here rather than in the constructor, so each
            // build call replaces them on the same helper instance.
            this.googleAuthHelper.twitterAuthClient = new TwitterAuthClient();
            this.googleAuthHelper.twitterSessionVerifier = new TwitterSessionVerifier();

            return this.googleAuthHelper;
        }
    }
}
