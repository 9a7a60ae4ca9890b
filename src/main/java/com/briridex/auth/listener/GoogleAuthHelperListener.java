/*
 * Logout callbacks with empty defaults, so a subclass overrides only the ones it needs.
 */
package com.briridex.auth.listener;

public abstract class GoogleAuthHelperListener {
    public void onLogoutSuccess() {
    }

    public void onLogoutFailed() {
    }
}
