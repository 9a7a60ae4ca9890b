/*
 * Shows currently playing films in a home-screen widget, one film at a time, with buttons to step
 * back and forth, refresh, search, or open the app on the film shown. onUpdate only hands all
 * widget ids to UpdateWidgetService. onReceive dispatches on the broadcast action. Refresh, Next
 * and the Friday reload fetch the JSON list and every poster into static fields (response, films,
 * thisWeek, pics, currentIndex), which later broadcasts read. Each redraw builds a fresh
 * RemoteViews, calls setClickHandlers so the buttons keep working, and pushes it to every
 * instance. Posters come through LoadImage, which reads the stream that OpenHttpConnection
 * returns.
 */
package com.briridex.sinemalar;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import b.c.WebContent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ButtonWidget extends AppWidgetProvider {

	/**
	 * Each button is told apart only by its action string, which onReceive compares against.
	 */
	public static String ACTION_WIDGET_ARAMA = "SinemalarWidgetArama";
	public static String ACTION_WIDGET_START = "SinemalarWidgetStart";
	public static String ACTION_WIDGET_PREV = "SinemalarWidgetPrev";
	public static String ACTION_WIDGET_NEXT = "SinemalarWidgetNext";
	public static String ACTION_WIDGET_REF = "SinemalarWidgetRefresh";

	private static SharedPreferences prefPut;
	private static SharedPreferences prefGet;

	/**
	 * These fields are static because the receiver is a new object for each broadcast, so only
	 * static state carries the loaded list from one click to the next.
	 */
	public static JSONObject films;
	public static JSONArray thisWeek;
	/**
	 * Position of the film on show, used as an index into both thisWeek and pics, and wrapped at
	 * either end by Prev and Next.
	 */
	public static int currentIndex = 0;
	public static int flurry = 0;
	/**
	 * Holds the raw JSON after a successful fetch. The fetch helper returns "false" when it fails.
	 * The value is "" before any load and after a widget is deleted, and Prev/Next check for both
	 * values.
	 */
	public static String response = "";
	/**
	 * Set to 1 once the Friday reload has succeeded, and cleared on any other day, so the reload
	 * runs at most once per Friday.
	 */
	public static int cuma = 0;
	/**
	 * Holds the posters, kept parallel to thisWeek so that entry i belongs to film i. An entry is
	 * null when its download failed.
	 */
	public static ArrayList<Bitmap> pics = new ArrayList<Bitmap>();
	public static Map<String, Integer> mp = new HashMap<String, Integer>();

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		ComponentName thisWidget = new ComponentName(context,
				ButtonWidget.class);
		// Asks for every instance of this provider, not just appWidgetIds, so the service updates
		// every widget.
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		Intent intent = new Intent(context.getApplicationContext(),
				UpdateWidgetService.class);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
		context.startService(intent);
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		// Refresh and Next download the list and the posters, which the main thread may not do:
		// they run again on a worker thread, and the broadcast stays open until that ends.
		if ((ACTION_WIDGET_REF.equals(action) || ACTION_WIDGET_NEXT.equals(action))
				&& Looper.myLooper() == Looper.getMainLooper()) {
			// goAsync keeps the broadcast alive past this return, and finish must be called once
			// the worker is done.
			final PendingResult result = goAsync();
			new Thread() {
				public void run() {
					// On the new thread Looper.myLooper() is null, so the guard above is false and
					// this call runs the real handling.
					onReceive(context, intent);
					result.finish();
				}
			}.start();
			return;
		}
		if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
			final int appWidgetId = intent.getExtras().getInt(
					AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);

			if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
				// Clearing response makes the next Next click fetch the list again.
				response = "";
				this.onDeleted(context, new int[] { appWidgetId });
			}
		} else if (intent.getAction().equals(ACTION_WIDGET_REF)) {

			RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.widget_layout);

			try {

				response = WebContent
						.executeHttpGet(Constant.INSTANCE.serverUrl("http://www.movies.example/json/mobile/playingMovies"));

				// A failed fetch leaves the widget as it was, and the exception path does the
				// same.
				if (!"false".equals(response)) {
					films = new JSONObject(response);
					// Uses only the first inner array of "movies", so the expected shape is
					// {"movies":[[film, film, ...], ...]}.
					thisWeek = films.getJSONArray("movies").getJSONArray(0);

					// Cleared before refilling so that poster i stays aligned with film i of the
					// new list.
					pics.clear();
					for (int i = 0; i < thisWeek.length(); i++) {

						BitmapFactory.Options bmOptions;
						bmOptions = new BitmapFactory.Options();
						// A sample size of 1 decodes each poster at full size.
						bmOptions.inSampleSize = 1;
						Bitmap bm = LoadImage(thisWeek.getJSONObject(i)
								.getString("image"), bmOptions);
						pics.add(bm);
					}

					remoteViews.setTextViewText(R.id.wid_baslik, thisWeek
							.getJSONObject(0).getString("name"));
					remoteViews.setTextViewText(R.id.wid_baslik_en, thisWeek
							.getJSONObject(0).getString("orgName"));
					remoteViews.setTextViewText(R.id.wid_puan, thisWeek
							.getJSONObject(0).getString("rating"));
					remoteViews.setTextViewText(R.id.wid_tur, thisWeek
							.getJSONObject(0).getString("type"));
					remoteViews.setTextViewText(R.id.wid_yonetmen, thisWeek
							.getJSONObject(0).getString("director"));
					remoteViews.setImageViewBitmap(R.id.wid_imageView1,
							pics.get(0));
					// Hides the refresh button once a list is on screen.
					remoteViews.setViewVisibility(R.id.wid_refresh, View.GONE);
					// A new RemoteViews replaces the old one whole, so the click handlers must be
					// attached again on every update.
					setClickHandlers(context, remoteViews);

					ComponentName cn = new ComponentName(context,
							ButtonWidget.class);

					AppWidgetManager.getInstance(context).updateAppWidget(cn,
							remoteViews);
					return;
				}

			} catch (Exception e1) {
				e1.printStackTrace();
			}

		} else if (intent.getAction().equals(ACTION_WIDGET_START)) {
			Intent filmDetayIntent = new Intent();
			filmDetayIntent.setClassName("com.briridex.sinemalar",
					"com.briridex.sinemalar.Splash");
			// NEW_TASK is required because a receiver context has no activity task to start into.
			filmDetayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			try {
				// Passes the id of the film on show. If nothing has been loaded yet, thisWeek is
				// null, the exception is caught, and Splash still starts.
				Pathway.widget_detay = thisWeek.getJSONObject(currentIndex)
						.getString("id");
				Pathway.vizyon_loop = 1;
			} catch (Exception e) {
				e.printStackTrace();
			}
			context.startActivity(filmDetayIntent);

		} else {
			if (intent.getAction().equals(ACTION_WIDGET_PREV)) {

				// Prev does nothing until a list has been loaded.
				if (!"false".equals(response) && !"".equals(response)) {

					RemoteViews remoteViews = new RemoteViews(
							context.getPackageName(), R.layout.widget_layout);

					currentIndex = currentIndex - 1;
					try {
						// Wraps backwards. For example, with 8 films, index 0 becomes -1 and then
						// 7.
						if (currentIndex < 0)
							currentIndex = thisWeek.length() - 1;

						remoteViews.setTextViewText(R.id.wid_baslik, thisWeek
								.getJSONObject(currentIndex).getString("name"));
						remoteViews.setTextViewText(R.id.wid_baslik_en, thisWeek
								.getJSONObject(currentIndex).getString("orgName"));
						remoteViews.setTextViewText(R.id.wid_puan, thisWeek
								.getJSONObject(currentIndex).getString("rating"));
						remoteViews.setTextViewText(R.id.wid_tur, thisWeek
								.getJSONObject(currentIndex).getString("type"));
						remoteViews.setTextViewText(R.id.wid_yonetmen, thisWeek
								.getJSONObject(currentIndex).getString("director"));

						remoteViews.setViewVisibility(R.id.wid_refresh, View.GONE);

						// count widget navigation clicks
						prefPut = context.getSharedPreferences("STORE", 0);
						prefGet = context.getSharedPreferences("STORE", 0);
						// Reads the stored count, adds one, and writes it back with commit, which
						// writes synchronously.
						int count = prefGet.getInt("WID", 0);
						SharedPreferences.Editor prefEditor = prefPut.edit();
						count++;
						prefEditor.putInt("WID", count);
						prefEditor.commit();

						remoteViews.setImageViewBitmap(R.id.wid_imageView1,
								pics.get(currentIndex));
					} catch (JSONException e) {
						e.printStackTrace();
					}

					setClickHandlers(context, remoteViews);
					ComponentName cn = new ComponentName(context,
							ButtonWidget.class);

					AppWidgetManager.getInstance(context).updateAppWidget(cn,
							remoteViews);
				}
			} else if (intent.getAction().equals(ACTION_WIDGET_NEXT)) {

				// Next loads the list first when nothing is loaded yet, so a first click works
				// even before Refresh.
				if ("false".equals(response) || "".equals(response)) {
					try {

						response = WebContent
								.executeHttpGet(Constant.INSTANCE.serverUrl("http://www.movies.example/json/mobile/playingMovies"));

						if (!"false".equals(response)) {

							RemoteViews remoteViews = new RemoteViews(
									context.getPackageName(), R.layout.widget_layout);

							films = new JSONObject(response);
							thisWeek = films.getJSONArray("movies").getJSONArray(0);

							remoteViews.setTextViewText(R.id.wid_baslik, thisWeek
									.getJSONObject(0).getString("name"));
							remoteViews.setTextViewText(R.id.wid_baslik_en,
									thisWeek.getJSONObject(0).getString("orgName"));
							remoteViews.setTextViewText(R.id.wid_puan, thisWeek
									.getJSONObject(0).getString("rating"));
							remoteViews.setTextViewText(R.id.wid_tur, thisWeek
									.getJSONObject(0).getString("type"));
							remoteViews.setTextViewText(R.id.wid_yonetmen,
									thisWeek.getJSONObject(0).getString("director"));
							remoteViews.setViewVisibility(R.id.wid_refresh,
									View.GONE);

							pics.clear();
							for (int i = 0; i < thisWeek.length(); i++) {

								BitmapFactory.Options bmOptions;
								bmOptions = new BitmapFactory.Options();
								bmOptions.inSampleSize = 1;
								Bitmap bm = LoadImage(thisWeek.getJSONObject(i)
										.getString("image"), bmOptions);
								pics.add(bm);
							}

							remoteViews.setImageViewBitmap(R.id.wid_imageView1,
									pics.get(0));
						}

					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}

				// This is checked again because the fetch above may just have filled response.
				if (!"false".equals(response) && !"".equals(response)) {

					RemoteViews remoteViews = new RemoteViews(
							context.getPackageName(), R.layout.widget_layout);

					// Advances before the bounds check at the try below, which wraps it.
					currentIndex = currentIndex + 1;

					// on Fridays after 11 o'clock, reload the list once
					Date d = new Date();
					// Date.getDay counts from Sunday as 0, so 5 is Friday. getHours greater than
					// 11 means from 12:00 onward. For example, at 11:59 getHours is 11 and no
					// reload happens.
					if (d.getDay() == 5) {
						if (cuma == 0) {
							if (d.getHours() > 11) {
								try {

									response = WebContent
											.executeHttpGet(Constant.INSTANCE.serverUrl("http://www.movies.example/json/mobile/playingMovies"));

									if (!"false".equals(response)) {
										films = new JSONObject(response);

										thisWeek = films.getJSONArray("movies")
												.getJSONArray(0);

										remoteViews.setTextViewText(
												R.id.wid_baslik,
												thisWeek.getJSONObject(0).getString(
														"name"));
										remoteViews.setTextViewText(
												R.id.wid_baslik_en,
												thisWeek.getJSONObject(0).getString(
														"orgName"));
										remoteViews.setTextViewText(
												R.id.wid_puan,
												thisWeek.getJSONObject(0).getString(
														"rating"));
										remoteViews.setTextViewText(R.id.wid_tur,
												thisWeek.getJSONObject(0).getString(
														"type"));
										remoteViews.setTextViewText(
												R.id.wid_yonetmen,
												thisWeek.getJSONObject(0).getString(
														"director"));
										remoteViews.setViewVisibility(
												R.id.wid_refresh, View.GONE);

										pics.clear();
										for (int i = 0; i < thisWeek.length(); i++) {

											BitmapFactory.Options bmOptions;
											bmOptions = new BitmapFactory.Options();
											bmOptions.inSampleSize = 1;
											Bitmap bm = LoadImage(thisWeek
													.getJSONObject(i).getString(
															"image"), bmOptions);
											pics.add(bm);
										}

										remoteViews.setImageViewBitmap(
												R.id.wid_imageView1, pics.get(0));
										// The flag is set only after a successful parse, so a
										// failed Friday fetch is retried on the next click.
										cuma = 1;
									}
								} catch (Exception e1) {
									e1.printStackTrace();
								}
							}
						}
					} else {
						cuma = 0;
					}

					try {
						// Wraps forward and also handles a reloaded list that is shorter. For
						// example, with 8 films, index 7 becomes 8 and then 0.
						if (currentIndex >= thisWeek.length())
							currentIndex = 0;
						remoteViews.setTextViewText(R.id.wid_baslik, thisWeek
								.getJSONObject(currentIndex).getString("name"));
						remoteViews.setTextViewText(R.id.wid_baslik_en, thisWeek
								.getJSONObject(currentIndex).getString("orgName"));
						remoteViews.setTextViewText(R.id.wid_puan, thisWeek
								.getJSONObject(currentIndex).getString("rating"));
						remoteViews.setTextViewText(R.id.wid_tur, thisWeek
								.getJSONObject(currentIndex).getString("type"));
						remoteViews
								.setTextViewText(R.id.wid_yonetmen, thisWeek
										.getJSONObject(currentIndex).getString(
												"director"));
						remoteViews.setViewVisibility(R.id.wid_refresh, View.GONE);

						// When pics is shorter than the list, get throws. The default drawable is
						// then shown and all posters are downloaded again for the next click.
						if (pics.size() > 0) {
							try {
								remoteViews.setImageViewBitmap(
										R.id.wid_imageView1, pics.get(currentIndex));
							} catch (Exception ex) {
								remoteViews.setImageViewResource(
										R.id.wid_imageView1, R.drawable.def_af);

								pics.clear();
								for (int i = 0; i < thisWeek.length(); i++) {

									BitmapFactory.Options bmOptions;
									bmOptions = new BitmapFactory.Options();
									bmOptions.inSampleSize = 1;
									Bitmap bm = LoadImage(thisWeek.getJSONObject(i)
											.getString("image"), bmOptions);
									pics.add(bm);
								}
							}
						} else {
							// No posters are held, so they are all downloaded now. This click
							// shows no new image, and the next one uses them.
							for (int i = 0; i < thisWeek.length(); i++) {

								BitmapFactory.Options bmOptions;
								bmOptions = new BitmapFactory.Options();
								bmOptions.inSampleSize = 1;
								Bitmap bm = LoadImage(thisWeek.getJSONObject(i)
										.getString("image"), bmOptions);
								pics.add(bm);
							}
						}

						// count widget navigation clicks
						prefPut = context.getSharedPreferences("STORE", 0);
						prefGet = context.getSharedPreferences("STORE", 0);
						int count = prefGet.getInt("WID", 0);
						SharedPreferences.Editor prefEditor = prefPut.edit();
						count++;
						prefEditor.putInt("WID", count);
						prefEditor.commit();

						setClickHandlers(context, remoteViews);

					} catch (JSONException e) {
						e.printStackTrace();
					}

					try {
						// Any failure to push the update is ignored, so the widget keeps its
						// previous look.
						ComponentName cn = new ComponentName(context,
								ButtonWidget.class);

						AppWidgetManager.getInstance(context).updateAppWidget(cn,
								remoteViews);
					} catch (Exception e6) {
					}
				}
			}
			// Only the Prev/Next branch and unknown actions get here. The base class then routes
			// system broadcasts such as widget updates to onUpdate.
			super.onReceive(context, intent);
		}
	}

	/**
	 * Wires the arrows and refresh button to broadcasts back to this provider, and the search
	 * button to the Arama activity with extra "wid". The poster and both titles share one start
	 * intent.
	 */
	private void setClickHandlers(Context context, RemoteViews remoteViews) {
		Intent configIntent = new Intent(context, Arama.class);
		configIntent.setAction(ACTION_WIDGET_ARAMA);
		configIntent.putExtra("wid", "widget");
		Intent startIntent = new Intent(context, ButtonWidget.class);
		startIntent.setAction(ACTION_WIDGET_START);
		// Each button has its own action: with request code 0 and no flags, intents that differ
		// only in extras would collapse into one PendingIntent.
		Intent prev = new Intent(context, ButtonWidget.class);
		prev.setAction(ACTION_WIDGET_PREV);
		Intent next = new Intent(context, ButtonWidget.class);
		next.setAction(ACTION_WIDGET_NEXT);
		Intent ref = new Intent(context, ButtonWidget.class);
		ref.setAction(ACTION_WIDGET_REF);
		PendingIntent startPendingIntent = PendingIntent.getBroadcast(context, 0, startIntent, 0);
		remoteViews.setOnClickPendingIntent(R.id.wid_left, PendingIntent.getBroadcast(context, 0, prev, 0));
		remoteViews.setOnClickPendingIntent(R.id.wid_right, PendingIntent.getBroadcast(context, 0, next, 0));
		remoteViews.setOnClickPendingIntent(R.id.wid_search, PendingIntent.getActivity(context, 0, configIntent, 0));
		remoteViews.setOnClickPendingIntent(R.id.wid_imageView1, startPendingIntent);
		remoteViews.setOnClickPendingIntent(R.id.wid_baslik, startPendingIntent);
		remoteViews.setOnClickPendingIntent(R.id.wid_baslik_en, startPendingIntent);
		remoteViews.setOnClickPendingIntent(R.id.wid_refresh, PendingIntent.getBroadcast(context, 0, ref, 0));
	}

	/**
	 * Returns null when the download or decode yields nothing or an IOException occurs. Callers
	 * store that null in pics as is.
	 */
	private Bitmap LoadImage(String URL, BitmapFactory.Options options) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = OpenHttpConnection(URL);
			bitmap = BitmapFactory.decodeStream(in, null, options);
			if (in != null) {
				in.close();
			}
		} catch (IOException e1) {
		}
		return bitmap;
	}

	/**
	 * Returns the body stream only for an HTTP 200 reply and null otherwise. Errors after the
	 * connection is opened, including a failed cast for a non-HTTP URL, are swallowed. A malformed
	 * URL or a failing openConnection throws IOException to the caller.
	 */
	private InputStream OpenHttpConnection(String strURL) throws IOException {
		InputStream inputStream = null;
		URL url = new URL(strURL);
		URLConnection conn = url.openConnection();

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
