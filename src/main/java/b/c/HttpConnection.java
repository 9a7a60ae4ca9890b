package b.c;

import android.os.Handler;
import android.os.Message;

/**
 * A GET on its own thread that reports to a handler: what 0 when it starts, 2 with the body (String)
 * when it succeeds, 1 with the exception when it fails.
 */
public class HttpConnection implements Runnable {
	public static final int DID_START = 0, DID_ERROR = 1, DID_SUCCEED = 2;
	private final Handler handler;
	private String url;

	public HttpConnection(Handler handler) {
		this.handler = handler;
	}

	public void get(String url) {
		this.url = url;
		new Thread(this).start();
	}

	public void run() {
		handler.sendMessage(Message.obtain(handler, DID_START));
		try {
			String body = WebContent.executeHttpGet(url);
			if ("false".equals(body)) throw new java.io.IOException("GET " + url + " failed");
			handler.sendMessage(Message.obtain(handler, DID_SUCCEED, body));
		} catch (Exception e) {
			handler.sendMessage(Message.obtain(handler, DID_ERROR, e));
		}
	}
}
