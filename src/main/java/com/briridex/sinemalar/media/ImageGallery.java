/*
 * Shows a horizontal gallery of photos whose URLs arrive as a JSON array from the address in the
 * "gallery" intent extra. onCreate starts GalThread, which downloads the text off the main thread
 * and then messages a Handler on the UI thread that parses the array and attaches an ImageAdapter.
 * Each time the adapter builds a view it updates the "n / total" label, loads that image, preloads
 * the next one and starts an Anly thread. Anly posts the viewed position to the server through
 * postData when a Facebook session is valid, then logs a Photo/View analytics event. gal, k and s
 * are shared between these threads and the UI.
 */
package com.briridex.sinemalar.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import b.c.ImageLoader;
import b.c.WebContent;

import com.briridex.sinemalar.Pathway;
import com.briridex.sinemalar.R;
import com.briridex.sinemalar.analyticshelper.AnalyticsHelper;
import com.briridex.sinemalar.facebook.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageGallery extends Activity {
	String gal;
	MyGallery gallery;
	TextView syc;

	ImageView ni;

	/**
	 * Static, so the last parsed array outlives this activity instance.
	 */
	private static JSONArray jf;
	/**
	 * k holds the photo count shown in the counter label; s holds the gallery position most
	 * recently passed to getView.
	 */
	private int k = 0;
	private int s = 0;
	private String photoId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galery_layout);

		Intent kk = getIntent();
		photoId = kk.getStringExtra("gallery");

		// ni is never added to the layout; it only receives the next image, so the loader fetches
		// that image ahead of time.
		ni = new ImageView(this);
		gallery = (MyGallery) findViewById(R.id.gallery);
		syc = (TextView) findViewById(R.id.gallery_text);

		GalThread searchThread = new GalThread();
		searchThread.start();
	}

	/**
	 * Sends the access token, the count c and either personId (when type is "artist") or movieId.
	 * BasicResponseHandler throws for status 300 or above, which lands in the
	 * ClientProtocolException branch. This is blocking network I/O, so it is called from the Anly
	 * thread.
	 */
	public void postData(String tok, String pId, String type, String c) {
		// Create a new HttpClient and Post Header
		HttpParams params = new BasicHttpParams();
		params.setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
				HttpVersion.HTTP_1_1);

		HttpClient httpclient = new DefaultHttpClient(params);

		HttpPost httppost = new HttpPost(
				com.briridex.sinemalar.Constant.INSTANCE.serverUrl("https://www.moviesite.example/ajax/mobile/androidOpenGraphPhoto"));

		try {

			// Add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			if (type.equals("artist")) {
				nameValuePairs.add(new BasicNameValuePair("personId", pId));
			} else {
				nameValuePairs.add(new BasicNameValuePair("movieId", pId));
			}
			nameValuePairs.add(new BasicNameValuePair("access_token", tok));
			nameValuePairs.add(new BasicNameValuePair("count", c));
			
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// Execute HTTP Post Request
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			String responseBody = httpclient.execute(httppost, responseHandler);
			// Parse into a JSON Object
			try {
				new JSONObject(responseBody);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
			Log.e("hata1", "hata");
		} catch (IOException e) {
			Log.e("hata2", "hata");
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
	}

	private class GalThread extends Thread {
		public GalThread() {

		}

		/**
		 * The Handler is created when GalThread is constructed in onCreate, so it binds to the
		 * main looper and handleMessage runs on the UI thread, where the gallery may be changed.
		 */
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				try {

					if (gal != null && String.valueOf(gal) != "null") {
						jf = new JSONArray(gal);
					} else
						finish();
					Log.d("resim", jf.toString());
					ImageAdapter im = new ImageAdapter(ImageGallery.this, jf);
					gallery.setAdapter(im);
					k = jf.length();
				} catch (JSONException e) {
					// A body that is not a JSON array lands here: a toast is shown and the screen
					// closes.
					showToast("Fotoğraf bulunamadı!");
					finish();
					e.printStackTrace();
				} catch (Exception e) {
					finish();
					e.printStackTrace();
				}

			}
		};

		@Override
		public void run() {
			try {
				// A download failure leaves gal null and is reported to analytics; the message is
				// still sent so the handler can close the screen.
				gal = WebContent.executeHttpGet(photoId);
			} catch (Exception e) {
				AnalyticsHelper.trackError("Connection", "Imagegallery", e);
				e.printStackTrace();
			}
			handler.sendEmptyMessage(0);
		}
	}

	public class ImageAdapter extends BaseAdapter {
		int mGalleryItemBackground;
		private Context mContext;

		private JSONArray urls;
		private ImageView imageView;
		private ImageLoader imageloader;
		Anly anly;

		/**
		 * Reads the item background from the HelloGallery styleable (0 if unset) and hides the
		 * gal_imageView placeholder once the list is ready.
		 */
		public ImageAdapter(Context c, JSONArray s) {
			mContext = c;
			TypedArray attr = mContext
					.obtainStyledAttributes(R.styleable.HelloGallery);
			mGalleryItemBackground = attr.getResourceId(0, 0);
			attr.recycle();
			imageloader = new ImageLoader(c.getApplicationContext());
			this.urls = s;
			final ImageView prl = (ImageView) findViewById(R.id.gal_imageView);
			prl.setVisibility(View.GONE);
		}

		public int getCount() {
			return urls.length();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Runs each time the gallery needs a view; position is 0-based, so position 2 of 7 photos
		 * shows "3 / 7".
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			imageView = new ImageView(mContext);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			imageView.setPadding(5, 8, 5, 20);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

			// Sets the loading drawable as the placeholder while the gallery is open; onStop
			// switches this shared static back to def_af.
			ImageLoader.stub_id = R.drawable.loading;
			s = position;
			syc.setText((position + 1) + " / " + k);

			// current image, then preload the next one
			try {
				imageloader.DisplayImage(urls.getString(position), imageView);
				// On the last position getString(position + 1) throws JSONException, which is
				// caught, so nothing is preloaded.
				imageloader.DisplayImage(urls.getString(position + 1), ni);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// A new thread starts on every getView call, so each view the gallery builds is
			// reported.
			anly = new Anly();
			anly.start();
			return imageView;
		}
	}

	private class Anly extends Thread {
		public Anly() {

		}

		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
			}
		};

		public void run() {
			
			try {
				// Any exception in the Facebook step is ignored, so the analytics event below is
				// still sent.
				if (Utility.mFacebook.isSessionValid()) {
					String access_token = Utility.mFacebook.getAccessToken();
					
						// s + 1 turns the 0-based position into a 1-based count; s may already
						// have changed if another view was built after this thread started.
						postData(access_token, Pathway.foto_id, Pathway.foto_type, "" + (s + 1));
				}
			} catch (Exception e) {
			}
			
			AnalyticsHelper.trackEvent("Photo", "View", Pathway.foto_type, Pathway.foto_name);
			handler.sendEmptyMessage(0);

		}
	}

	@Override
	protected void onStop() {
		ImageLoader.stub_id = R.drawable.def_af;
		super.onStop();
	}

	@Override
	protected void onResume() {
		// Reported on every resume, not only on the first display.
		AnalyticsHelper.trackPageView("Gallery");
		super.onResume();
	}

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}
}
