package b.c;

import android.content.Context;

import java.io.File;

/** The pictures downloaded by ImageLoader, one file per URL in the app's cache folder. */
public class FileCache {
	private static File cacheDir;

	public FileCache(Context context) {
		cacheDir = new File(context.getCacheDir(), "images");
		cacheDir.mkdirs();
	}

	public File getFile(String url) {
		return new File(cacheDir, String.valueOf(url.hashCode()));
	}

	public static void clear() {
		File[] files = cacheDir == null ? null : cacheDir.listFiles();
		if (files != null) for (File f : files) f.delete();
	}
}
