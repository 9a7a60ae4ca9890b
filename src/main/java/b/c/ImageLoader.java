/*
 * DisplayImage records the URL as its view's latest, shows a bitmap already in memory at once, or
 * else shows the stub and queues load on a pool of three threads. load decodes the cached file,
 * downloading it first when it is missing. The result goes into the memory map and is posted to
 * the main thread. The bitmap map and the pool are static, so all loaders share them, while each
 * loader has its own view map.
 */
package b.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.briridex.sinemalar.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shows a picture from a URL in an ImageView: from memory, else the file cache, else downloaded. */
public class ImageLoader {
	/** Shown while a picture loads or when it cannot be had. */
	public static int stub_id = R.drawable.def_af;
	private static final Map<String, Bitmap> memory = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private final Map<ImageView, String> views = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final FileCache fileCache;
	private static final ExecutorService pool = Executors.newFixedThreadPool(3);
	private final Handler main = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
		fileCache = new FileCache(context);
	}

	public void DisplayImage(final String url, final ImageView view) {
		views.put(view, url);
		Bitmap b = memory.get(url);
		if (b != null) {
			view.setImageBitmap(b);
			return;
		}
		view.setImageResource(stub_id);
		pool.submit(new Runnable() {
			public void run() {
				final Bitmap bm = load(url);
				if (bm != null) memory.put(url, bm);
				main.post(new Runnable() {
					public void run() {
						// Checked on the main thread: if the view was rebound to another URL
						// meanwhile, this older result is not set, and a failed load leaves the
						// stub showing.
						if (bm != null && url.equals(views.get(view))) view.setImageBitmap(bm);
					}
				});
			}
		});
	}

	private Bitmap load(String url) {
		File f = fileCache.getFile(url);
		try {
			if (!f.exists()) {
				HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
				c.setConnectTimeout(15000);
				c.setReadTimeout(15000);
				InputStream in = null;
				FileOutputStream out = null;
				try {
					in = c.getInputStream();
					out = new FileOutputStream(f);
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
					// Closed here so that a failed flush reaches the catch below and the file is
					// deleted; the closes in finally then have no effect.
					out.close();
					in.close();
				} finally {
					closeQuietly(out);
					closeQuietly(in);
					c.disconnect();
				}
			}
			return BitmapFactory.decodeFile(f.getPath());
		} catch (Exception e) {
			// Removes any partial file, so the next attempt downloads again instead of decoding
			// it.
			f.delete();
			return null;
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c == null) return;
		try {
			c.close();
		} catch (Exception ignored) {
		}
	}
}
