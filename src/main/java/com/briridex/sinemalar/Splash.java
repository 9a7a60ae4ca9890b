/*
 * Startup screen that first fetches ad JSON on a background thread and stores it in
 * Pathway.reklam. It then downloads the movie index through HttpConnection, puts the body in
 * Pathway.vizyon and opens TabScreen. The movie download starts only after the ad request ends,
 * whether or not that request succeeded; a failed movie download shows a toast and closes the
 * screen.
 */
package com.briridex.sinemalar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import b.c.HttpConnection;
import b.c.WebContent;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends Activity {

	private ProgressBar pd;
	private String urlvizyon = Constant.INSTANCE.serverUrl("http://www.movieguide.example/json/mobile/androidMovieIndex");

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		ReklamThread rt = new ReklamThread();
		rt.start();

	}

	private class ReklamThread extends Thread {

		String result;

		public ReklamThread() {
		}

		@Override
		public void run() {

			try {

				result = WebContent.executeHttpGet(Constant.INSTANCE.serverUrl("http://prm.adnet.example/ad_mobile60.php"));

			} catch (Exception e) {
				e.printStackTrace();
			}

			handler.sendEmptyMessage(0);
		}

		/**
		 * Created along with the thread object on the main thread, so handleMessage runs there and
		 * may start the next request.
		 */
		private Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				AsyncDownload();

				try {
					// Ad text that cannot be parsed as JSON is stored as null.
					Pathway.reklam = new JSONObject(result);
				} catch (JSONException e) {
					Pathway.reklam = null;

					e.printStackTrace();
				}

			}
		};

	}

	public void AsyncDownload() {

		// Each case matches a what value sent by HttpConnection; only the success case carries
		// data, the body string in obj.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				switch (message.what) {

				// connection started
				case 0: {
					Log.e("Starting connection...", "1");
					pd = (ProgressBar) findViewById(R.id.progressBar1);
					break;
				}

				// download succeeded
				case 2: {
					Pathway.vizyon = (String) message.obj;

					Intent i = new Intent();
					i = new Intent(Splash.this, TabScreen.class);
					startActivity(i);

					Date d = new Date();
					d.getDay();

					// Date.getDay counts Sunday as 0, so 5 is Friday, which sets Pathway.cuma.
					if (d.getDay() == 5) {
						Pathway.cuma = 1;
						Log.e("cuma", "güncel");
					}

					// Splash finishes after starting TabScreen, so the back key does not return to
					// it.
					finish();
					break;
				}

				// download failed
				case 1: {
					showToast("İçerik indiremedi, bağlantınızı kontrol ediniz!");
					finish();

					break;
				}

				}
			}
		};

		HttpConnection connection = new HttpConnection(handler);
		connection.get(urlvizyon);

	}

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

}
