/* Stands in for the old Facebook Android SDK (v2 sample helpers) that the older screens call; the
 * sign-in service cannot be had here: no session is ever valid and a sign-in reports an error. */
package com.briridex.sinemalar.facebook;

public class AsyncFacebookRunner {
	public interface RequestListener {
		void onComplete(String response, Object state);
		void onFacebookError(FacebookError e);
	}

	final Facebook fb;

	public AsyncFacebookRunner(Facebook fb) {
		this.fb = fb;
	}
}
