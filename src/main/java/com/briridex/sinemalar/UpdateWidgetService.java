/*
 * Refreshes every home-screen widget instance whose ID arrives in the start intent. For each ID it
 * wires the buttons to broadcasts for ButtonWidget and to the Arama screen, and downloads the
 * playing movies. It shows the first movie of the first group with its poster, and shares the
 * parsed data and all posters with ButtonWidget through static fields. It then schedules a
 * repeating "next" alarm and pushes the views to the widget, and the service stops itself after
 * the loop.
 */
package com.briridex.sinemalar;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import b.c.WebContent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateWidgetService extends Service {

	public static String ACTION_WIDGET_ARAMA = "SinemalarWidgetArama";
	public static String ACTION_WIDGET_START = "SinemalarWidgetStart";
	public static String ACTION_WIDGET_PREV = "SinemalarWidgetPrev";
	public static String ACTION_WIDGET_NEXT = "SinemalarWidgetNext";
	public static String ACTION_WIDGET_REF = "SinemalarWidgetRefresh";

	public static JSONObject films;
	public static JSONArray thisWeek;
	public static String c = "";

	/**
	 * Holds one bitmap per movie in thisWeek, in the same order. The list object itself is handed
	 * to ButtonWidget, so clearing it here also clears what ButtonWidget sees.
	 */
	public static ArrayList<Bitmap> pics = new ArrayList<Bitmap>();

	@Override
	public IBinder onBind(Intent arg0) {

		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());

		// The loop needs EXTRA_APPWIDGET_IDS in the start intent; without it the array is null and
		// the loop throws.
		int[] allWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);

		for (int widgetId : allWidgetIds) {

			RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_layout);

			// The refresh button starts visible and is hidden only after a successful download, so
			// it stays on screen when fetching fails.
			remoteViews.setViewVisibility(R.id.wid_refresh, View.VISIBLE);

			Intent configIntent = new Intent(this, Arama.class);
			configIntent.setAction(ACTION_WIDGET_ARAMA);
			configIntent.putExtra("wid", "widget");

			Intent i2 = new Intent(this, ButtonWidget.class);
			i2.setAction(ACTION_WIDGET_START);

			Intent i3 = new Intent(this, ButtonWidget.class);
			i3.setAction(ACTION_WIDGET_PREV);

			Intent i4 = new Intent(this, ButtonWidget.class);
			i4.setAction(ACTION_WIDGET_REF);

			PendingIntent pendingIntent4 = PendingIntent.getBroadcast(this, 0, i4, 0);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, i3, 0);

			// The PREV PendingIntent already exists, and PendingIntent matching compares the
			// action. Switching i3 to NEXT therefore yields a separate PendingIntent, even with
			// the same request code 0.
			i3.setAction(ACTION_WIDGET_NEXT);

			PendingIntent pendingIntent2 = PendingIntent.getBroadcast(this, 0, i3, 0);

			PendingIntent configPendingIntent = PendingIntent.getActivity(this, 0, configIntent, 0);
			PendingIntent pendingIntent3 = PendingIntent.getBroadcast(this, 0, i2, 0);

			remoteViews.setOnClickPendingIntent(R.id.wid_left, pendingIntent);
			remoteViews.setOnClickPendingIntent(R.id.wid_right, pendingIntent2);
			remoteViews.setOnClickPendingIntent(R.id.wid_search, configPendingIntent);
			remoteViews.setOnClickPendingIntent(R.id.wid_imageView1, pendingIntent3);
			remoteViews.setOnClickPendingIntent(R.id.wid_refresh, pendingIntent4);

			remoteViews.setOnClickPendingIntent(R.id.wid_baslik, pendingIntent3);
			remoteViews.setOnClickPendingIntent(R.id.wid_baslik_en, pendingIntent3);

			try {

				c = WebContent.executeHttpGet(Constant.INSTANCE.serverUrl("http://www.movieguide.example/json/mobile/playingMovies"));

				// A body of "false" means the download failed; the text fields are not set and the
				// refresh button stays visible.
				if (!"false".equals(c)) {

					films = new JSONObject(c);
					// Only the first group under "movies" is used, and its element 0 fills the
					// texts; an empty group throws, and the exception is caught below.
					thisWeek = films.getJSONArray("movies").getJSONArray(0);

					ButtonWidget.response = c;
					ButtonWidget.films = films;
					ButtonWidget.thisWeek = thisWeek;
					ButtonWidget.pics = pics;

					remoteViews.setTextViewText(R.id.wid_baslik, thisWeek.getJSONObject(0).getString("name"));
					remoteViews.setTextViewText(R.id.wid_baslik_en, thisWeek.getJSONObject(0).getString("orgName"));
					remoteViews.setTextViewText(R.id.wid_puan, thisWeek.getJSONObject(0).getString("rating"));
					remoteViews.setTextViewText(R.id.wid_tur, thisWeek.getJSONObject(0).getString("type"));
					remoteViews.setTextViewText(R.id.wid_yonetmen, thisWeek.getJSONObject(0).getString("director"));

					remoteViews.setViewVisibility(R.id.wid_refresh, View.GONE);

					pics.clear();

					// Every poster is added even when LoadImage returns null, keeping index i in
					// pics aligned with movie i in thisWeek.
					for (int i = 0; i < thisWeek.length(); i++) {

						BitmapFactory.Options bmOptions = new BitmapFactory.Options();
						bmOptions.inSampleSize = 1;

						Bitmap bm = LoadImage(thisWeek.getJSONObject(i).getString("image"), bmOptions);
						pics.add(bm);

					}
					remoteViews.setImageViewBitmap(R.id.wid_imageView1, pics.get(0));
				}
			} catch (Exception e) {

				e.printStackTrace();
			}

			// Repeat the "next" action every hour
			AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			calendar.add(Calendar.SECOND, 1);
			// 60 * 60000 ms is 3,600,000 ms, one hour. The first alarm fires one second from now,
			// and RTC alarms do not wake a sleeping device.
			alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), (60 * 60000), pendingIntent2);

			appWidgetManager.updateAppWidget(widgetId, remoteViews);
		}

		// The service stops once all IDs are handled; the alarm and PendingIntents remain
		// registered with the system.
		stopSelf();

		super.onStart(intent, startId);
	}

	/**
	 * Returns null when OpenHttpConnection gives no stream, because decodeStream returns null for
	 * a null stream. It also returns null when an IOException is caught.
	 */
	private Bitmap LoadImage(String URL, BitmapFactory.Options options) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = OpenHttpConnection(URL);
			bitmap = BitmapFactory.decodeStream(in, null, options);
			if (in != null)
				in.close();
		} catch (IOException e1) {
		}
		return bitmap;
	}

	// Returns null when the server does not answer with HTTP 200
	private InputStream OpenHttpConnection(String strURL) throws IOException {
		InputStream inputStream = null;
		URL url = new URL(strURL);
		URLConnection conn = url.openConnection();

		// Exceptions after the connection object is created, including a failed cast or connect,
		// are caught and also give null; only errors from building the URL or opening the
		// connection reach the caller.
		try {
			HttpURLConnection httpConn = (HttpURLConnection) conn;
			httpConn.setRequestMethod("GET");
			httpConn.connect();

			if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inputStream = httpConn.getInputStream();
			}
		} catch (Exception ex) {
		}
		return inputStream;
	}

}
