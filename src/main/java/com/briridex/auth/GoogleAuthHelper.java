/*
 * Starts Google sign-in and sign-out through a GoogleApiClient supplied by the nested Builder.
 * Both login and logout first ask the client to connect. If it is already connected, the work runs
 * at once; otherwise a Timer checks every second until the client is connected or has stopped
 * connecting. Sign-in launches an intent whose result returns to the activity under requestCode,
 * while sign-out reports to the listener and then disconnects the client.
 */
package com.briridex.auth;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.briridex.auth.listener.GoogleAuthHelperListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Google Auth Helper
 */
public class GoogleAuthHelper {

    private Activity activity;
    private GoogleSignInOptions googleSignInOptions;
    private GoogleApiClient googleApiClient;
    /**
     * Passed to startActivityForResult so the activity can match the sign-in result; it stays 94
     * unless the Builder sets another value.
     */
    private int requestCode = 94;

    private GoogleAuthHelperListener googleAuthHelperListener;

    public void login() {
        if (googleApiClient != null) {
            googleApiClient.connect();
        }

        // connect() is asynchronous, so right after it the client is usually not yet connected and
        // the polling branch runs. With a null client the timer cancels itself on its first tick.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            loginInner();
        } else {

            // Poll every second until the client has connected or has stopped connecting
            final Timer timer = new Timer();
            // The first check runs 1000 ms after scheduling and then every 1000 ms on the Timer's
            // own thread. If connecting fails, isConnecting turns false and polling stops without
            // any listener call.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {

                    if (googleApiClient != null && googleApiClient.isConnected()) {
                        loginInner();
                        // Cancelling both the task and the timer stops further ticks, so
                        // loginInner runs at most once per login call.
                        cancel();
                        timer.cancel();
                    } else if (googleApiClient == null || !googleApiClient.isConnecting()) {
                        timer.cancel();
                    }
                }
            }, 1000, 1000);
        }
    }

    public void logout() {
        if (googleApiClient != null) {
            googleApiClient.connect();
        }

        if (googleApiClient != null && googleApiClient.isConnected()) {
            logoutInner();
        } else {

            // Poll every second until the client has connected or has stopped connecting
            final Timer timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {

                    if (googleApiClient != null && googleApiClient.isConnected()) {
                        logoutInner();
                        cancel();
                        timer.cancel();
                    } else if (googleApiClient == null || !googleApiClient.isConnecting()) {
                        timer.cancel();
                    }
                }
            }, 1000, 1000);
        }
    }

    private void loginInner() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        activity.startActivityForResult(signInIntent, requestCode);
    }

    private void logoutInner() {
        // signOut completes asynchronously. The callback maps the Status to onLogoutSuccess or
        // onLogoutFailed and skips the call when no listener is set.
        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        if (status.isSuccess()) {
                            if (googleAuthHelperListener != null) {
                                googleAuthHelperListener.onLogoutSuccess();
                            }
                        } else {
                            if (googleAuthHelperListener != null) {
                                googleAuthHelperListener.onLogoutFailed();
                            }
                        }

                        // Disconnecting after either outcome means the next login or logout begins
                        // with a fresh connect.
                        if (googleApiClient != null) {
                            googleApiClient.disconnect();
                        }
                    }
                });
    }

    /**
     * Each setter writes into the single helper created in the constructor, and build returns that
     * same instance, so setters called after build still change it.
     */
    public static class Builder {
        private GoogleAuthHelper googleAuthHelper;

        public Builder() {
            googleAuthHelper = new GoogleAuthHelper();
        }

        public Builder activity(Activity activity) {
            this.googleAuthHelper.activity = activity;
            return this;
        }

        public Builder googleSignInOptions(GoogleSignInOptions googleSignInOptions) {
            this.googleAuthHelper.googleSignInOptions = googleSignInOptions;
            return this;
        }

        public Builder googleApiClient(GoogleApiClient googleApiClient) {
            this.googleAuthHelper.googleApiClient = googleApiClient;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.googleAuthHelper.requestCode = requestCode;
            return this;
        }

        public Builder googleAuthHelperListener(GoogleAuthHelperListener googleAuthHelperListener) {
            this.googleAuthHelper.googleAuthHelperListener = googleAuthHelperListener;
            return this;
        }

        public GoogleAuthHelper build() {
            return this.googleAuthHelper;
        }
    }
}
