package b.c;

import android.text.Html;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The old screens' HTTP GET and show-time helpers. */
public class WebContent {

	/** The body of a GET, or the string "false" when the request fails or the answer is not 200. */
	public static String executeHttpGet(String url) throws Exception {
		HttpURLConnection c = null;
		try {
			c = (HttpURLConnection) new URL(url).openConnection();
			c.setConnectTimeout(15000);
			c.setReadTimeout(15000);
			if (c.getResponseCode() != HttpURLConnection.HTTP_OK) return "false";
			InputStream in = c.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) > 0;) out.write(b, 0, n);
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			return "false";
		} finally {
			if (c != null) c.disconnect();
		}
	}

	/** The show times side by side, the one at index selected (the next show) in bold. */
	public static CharSequence findSelected(JSONArray hours, int selected) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < hours.length(); i++) {
			String h = hours.optString(i);
			b.append(i > 0 ? "  " : "").append(i == selected ? "<b>" + h + "</b>" : h);
		}
		return Html.fromHtml(b.toString());
	}
}
