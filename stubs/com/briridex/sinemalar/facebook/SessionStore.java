/* Stands in for the old Facebook Android SDK (v2 sample helpers) that the older screens call; the
 * sign-in service cannot be had here: no session is ever valid and a sign-in reports an error. */
package com.briridex.sinemalar.facebook;

import android.content.Context;

public class SessionStore {
	/** No session is ever saved here, so there is none to restore. */
	public static boolean restore(Facebook session, Context context) {
		return false;
	}
}
