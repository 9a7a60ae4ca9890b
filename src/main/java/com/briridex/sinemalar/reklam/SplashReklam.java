/*
 * Shows a full-screen splash ad whose address and length in seconds come from the "splash" object
 * of Pathway.reklam. A countdown closes the screen when it runs out. Any link tapped in the ad
 * opens ReklamMain with that link's address. The screen also closes when the image is tapped or
 * when it is paused, and the back button does nothing.
 */
package com.briridex.sinemalar.reklam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briridex.sinemalar.Pathway;
import com.briridex.sinemalar.R;

import org.json.JSONException;

public class SplashReklam extends Activity {
	WebView webview;
	Intent intent;
	/**
	 * This value is in milliseconds once it is read from the JSON. If parsing fails before it is
	 * set, the timer gets this raw 10, which means ten milliseconds.
	 */
	int dur = 10;
	private TextView tv;
	private ImageView im;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reklam_splash);
		tv = (TextView) findViewById(R.id.splash_countdown);
		im = (ImageView) findViewById(R.id.reklam_image);
		im.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				webview.clearCache(true);
				finish();
			}
		});
		webview = (WebView) findViewById(R.id.splash_reklam);
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				Intent in = new Intent();
				Intent inte = new Intent(SplashReklam.this, ReklamMain.class);
				inte.putExtra("url", url);
				startActivity(inte);

				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {

				LinearLayout lwait = (LinearLayout) findViewById(R.id.splash_reklam_loading);
				lwait.setVisibility(8);
			}
		});
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setInitialScale(1);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webview.getSettings().setSupportZoom(true);
		webview.getSettings().setBuiltInZoomControls(true);

		try {

			webview.loadUrl(Pathway.reklam.getJSONObject("splash").getString(
					"source"));
			// The duration string counts seconds, so "5" gives 5000 milliseconds for the timer.
			dur = Integer.valueOf(
					Pathway.reklam.getJSONObject("splash").getString("duration"))
					.intValue()
					* 1000;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		MyCount counter = new MyCount(dur, 1000);
		counter.start();
		Pathway.reklam_f = 1;
	}

	@Override
	protected void onPause() {
		// Finishing on every pause means that opening ReklamMain from a link also removes the
		// splash.
		finish();
		super.onPause();
	}

	@Override
	public void onBackPressed() {

	}

	public class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

			webview.clearCache(true);
			finish();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division rounds down, so 4600 ms left shows 4.
			tv.setText(millisUntilFinished / 1000
					+ " saniye sonra reklam kapanacak...");
		}
	}

}
