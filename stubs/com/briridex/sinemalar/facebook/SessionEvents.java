/* Stands in for the old Facebook Android SDK (v2 sample helpers) that the older screens call; the
 * sign-in service cannot be had here: no session is ever valid and a sign-in reports an error. */
package com.briridex.sinemalar.facebook;

import java.util.ArrayList;
import java.util.List;

public class SessionEvents {
	public interface AuthListener {
		void onAuthSucceed();
		void onAuthFail(String error);
	}

	public interface LogoutListener {
		void onLogoutBegin();
		void onLogoutFinish();
	}

	private static final List<AuthListener> auth = new ArrayList<AuthListener>();

	public static void addAuthListener(AuthListener l) {
		auth.add(l);
	}

	public static void onLoginSuccess() {
		for (AuthListener l : new ArrayList<AuthListener>(auth)) l.onAuthSucceed();
	}

	public static void onLoginError(String error) {
		for (AuthListener l : new ArrayList<AuthListener>(auth)) l.onAuthFail(error);
	}
}
