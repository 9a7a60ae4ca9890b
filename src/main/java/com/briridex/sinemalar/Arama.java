/*
 * Searches a remote JSON endpoint for movies, artists and theatres and shows all matches in one
 * ListView. A button click or the keyboard's done/next action starts a SearchThread, which
 * downloads the results off the main thread and then posts to a Handler that parses them into the
 * static job object and builds a SearchAdapter. The static counts movie_count, artist_count and
 * theatre_count are shared by the adapter and the row click listener. Rows run movies first, then
 * artists, then theatres, and a position is mapped to its section by comparing it with these
 * counts. Tapping a row opens a movie detail, an artist gallery or a theatre detail, handing data
 * over through static Pathway fields.
 */
package com.briridex.sinemalar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import b.c.WebContent;

import com.briridex.sinemalar.analyticshelper.AnalyticsHelper;
import com.briridex.sinemalar.media.ImageGallery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * This activity is to search for movie, artist and theatre from search url as
 * Url_Arama url.
 * contains a Search Adapter to show the results. it has 3 sections
 */
public class Arama extends Activity implements View.OnClickListener {

	private ListView lv;
	/**
	 * The encoded search text is appended directly to this URL, which already ends with the
	 * searchString= parameter.
	 */
	private String Url_Arama = Constant.INSTANCE.serverUrl("http://www.sinemalar.com/json/mobile/searchSinepedi/?searchString=");
	private EditText edit;
	private String cont;
	ProgressDialog pd;
	/**
	 * Static, so the last parsed result outlives this activity instance, and onCreate uses it to
	 * refill the list after recreation.
	 */
	private static org.json.JSONObject job = null;
	/**
	 * These three counts are written by the SearchAdapter constructor and read by both the adapter
	 * and the click listener, so the most recently built adapter decides how positions map to
	 * sections.
	 */
	private static int movie_count = 0;
	private static int artist_count = 0;
	private static int theatre_count = 0;
	SearchAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arama_layout);

		Button arama = (Button) findViewById(R.id.arama_button);
		arama.setOnClickListener(this);
		edit = (EditText) findViewById(R.id.arama_edit);

		// Press enter to search directly
		((EditText) findViewById(R.id.arama_edit))
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@SuppressWarnings("null")
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// hide virtual keyboard
						boolean value = false;
						if ((actionId == EditorInfo.IME_ACTION_DONE)
								|| (actionId == EditorInfo.IME_ACTION_NEXT)) {
							try {
								// The counts are cleared and the adapter detached before the
								// thread starts, so the list stays empty until the new result
								// arrives.
								movie_count = 0;
								artist_count = 0;
								theatre_count = 0;
								lv.setAdapter(null);
								SearchThread st = new SearchThread();
								st.start();
								((TextView) findViewById(R.id.arama_text))
										.setVisibility(View.VISIBLE);
								((TextView) findViewById(R.id.arama_text))
										.setText("Aranıyor...");
							} catch (Exception e) {
								AnalyticsHelper.trackError("Error",
										"Arama-click", e);
								e.printStackTrace();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(edit.getWindowToken(),
									0);
							// Only done/next is consumed; any other action returns false and gets
							// the default handling.
							value = true;
						}
						return value;
					}
				});
		edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					InputMethodManager imm = (InputMethodManager) Arama.this
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					// Shows the soft keyboard whenever the search field gains focus.
					imm.toggleSoftInput(
							InputMethodManager.SHOW_FORCED,
							InputMethodManager.HIDE_IMPLICIT_ONLY);
				}
			}
		});
		// set the list
		lv = (ListView) findViewById(R.id.arama_list);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView< ? > arg0,
					android.view.View view, int position, long index) {
				Intent in = new Intent();
				Intent salon_intent = new Intent(Arama.this, SalonDetay.class);
				try {
					String str;
					// Example with 3 movies, 2 artists and 4 theatres: position 4 is artists index
					// 1 (4-3), and position 6 is theatres index 1 (6-3-2).
					if (position < movie_count) {
						(findViewById(R.id.arama_pb))
								.setVisibility(View.VISIBLE);
						final Intent intent = new Intent(Arama.this,
								VizyonDetay.class);
						str = job.getJSONArray("movies").getJSONObject(position)
								.getString("id");
						new Thread() {
							public void run() {
								try {
									// VizyonDetay reads its data from Pathway.vd, so the detail is
									// fetched off the main thread and stored before startActivity.
									// The activity starts even when the fetch fails, with no data.
									Pathway.vd = null;
									String j_detay = WebContent.executeHttpGet(Constant.INSTANCE.serverUrl("http://www.sinemalar.com/ajax/json/ios/v1/get/movie/") + str + "/1/1");
									Pathway.vd = new JSONObject(j_detay);

									AnalyticsHelper.trackEvent("Arama", "Gidilen",
											"All", "Film");
								} catch (Exception e) {

									e.printStackTrace();
								}
								// startActivity and the progress bar change run on the UI thread,
								// after the fetch has finished or failed.
								runOnUiThread(new Runnable() {
									public void run() {
										startActivity(intent);
										(findViewById(R.id.arama_pb))
												.setVisibility(View.GONE);
									}
								});
							}
						}.start();
					} else if (position < movie_count + artist_count) {

						Intent gallery = new Intent(Arama.this,
								ImageGallery.class);
						str = job.getJSONArray("artists")
								.getJSONObject(position - movie_count)
								.getString("id");
						// The artist's gallery URL is passed to ImageGallery as the "gallery"
						// extra.
						gallery.putExtra("gallery", Constant.INSTANCE.serverUrl("http://api.sinemalar.com/ajax/json/ios/v1/gallery/artist/") + str);
						AnalyticsHelper.trackEvent("Arama", "Gidilen",
								"All", "Artist");
						startActivity(gallery);
					} else {
						Intent intent = new Intent(Arama.this, SalonDetay.class);
						str = job
								.getJSONArray("theatres")
								.getJSONObject(
										position - movie_count - artist_count)
								.getString("id");
						// The theatre URL travels through the static Pathway.sd field instead of
						// an intent extra.
						Pathway.sd = Constant.INSTANCE.serverUrl("http://api.sinemalar.com/ajax/json/ios/v1/get/theatre/") + str;
						AnalyticsHelper.trackEvent("Arama", "Gidilen",
								"All", "Salon");
						startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Restores the previous search's rows when the activity is recreated within the same
		// process.
		if (job != null) {
			adapter = new SearchAdapter(this, job);
			lv.setAdapter(adapter);
		}
	}

	private void showToast(String toast) {
		Toast.makeText(Arama.this, toast, Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The first back press shows a hint and sets Pathway.back to 1, and the second one
			// finishes the activity; onStart resets the flag to 0.
			if (Pathway.back == 0) {
				showToast("Çıkış için tekrar geri basınız.");
				Pathway.back = 1;
			} 
			else {
				finish();
			}
            break;
    	} 
       
		return false;
	}

	@Override
	protected void onStart() {
		// Each time the activity becomes visible it records itself as tab 1 and clears the other
		// navigation flags.
		Pathway.cur_tab = 1;
		Pathway.main_menu = 0;
		Pathway.vizyon_loop = 0;
		Pathway.back = 0;
		// When salon_loop is 1, SalonDetay is opened again once and the flag is cleared, so it
		// does not reopen on the next start.
		if (Pathway.salon_loop == 1) {
			Pathway.salon_loop = 0;
			Intent in = new Intent();
			Intent salon_intent = new Intent(Arama.this, SalonDetay.class);
			startActivity(salon_intent);
		}
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// getStringExtra returns null when the intent has no "wid" extra, so equals throws;
			// the empty catch turns that into a plain skip, and widget tracking runs only for
			// launches carrying "widget".
			if (getIntent().getStringExtra("wid").equals("widget")) {
				AnalyticsHelper.onStartSession(this,
						getString(R.string.GAID),
						getString(R.string.FlurryID), false);
				AnalyticsHelper.trackEvent("Widget", "Arama", "all", 1);
		}
		} catch (Exception e) {

		}
		AnalyticsHelper.trackPageView("Arama");
	}

	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == R.id.arama_button) {
			try {
				movie_count = 0;
				artist_count = 0;
				theatre_count = 0;
				lv.setAdapter(null);
				SearchThread st = new SearchThread();
				st.start();
				((TextView) findViewById(R.id.arama_text))
						.setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.arama_text))
						.setText("Aranıyor...");

			} catch (Exception e) {
				AnalyticsHelper.trackError("Error", "Arama-click", e);
				e.printStackTrace();
			}
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
		}
	}

	@Override
	protected void onStop() {
		// The keyboard is hidden in both onPause and onStop.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
		super.onStop();
	}

	@Override
	protected void onPause() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
		// A launch from the widget finishes the activity as soon as it leaves the foreground; the
		// same null-extra case is swallowed as in onResume.
		try{if (getIntent().getStringExtra("wid").equals("widget")) {
			finish();
		}
		}
		catch (Exception e) {

		}
		super.onPause();
	}

	/*
	 * Adapter for movie, artist and theatre results
	 */
	class SearchAdapter extends BaseAdapter {
		JSONArray sinema;
		JSONArray artist;
		JSONArray saloon;
		JSONObject data;
		JSONObject deneme;

		private LayoutInflater inflater;
		int count = 10;
		private Context context;

		/**
		 * Each of the three arrays is read in its own try, so a missing key leaves only that
		 * section's array null and count 0 while the other sections still display.
		 */
		public SearchAdapter(Context context, JSONObject job) {

			inflater = LayoutInflater.from(context);
			theatre_count = 0;
			artist_count = 0;
			movie_count = 0;
			try {
				sinema = job.getJSONArray("movies");
				movie_count = sinema.length();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				artist = job.getJSONArray("artists");
				artist_count = artist.length();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				saloon = job.getJSONArray("theatres");
				theatre_count = saloon.length();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public int getCount() {
			// Total rows across all three sections, taken from the shared static counts.
			return movie_count + artist_count + theatre_count;
		}

		@Override
		public Object getItem(int pos) {
			return pos;
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View v, ViewGroup p) {

			// A recycled row is reused; its header visibility is set again below, because it may
			// still hold the previous position's value.
			if (v == null) {
				v = inflater.inflate(R.layout.arama_row, null);
			}
			TextView item_name = (TextView) v
					.findViewById(R.id.arama_row_name);
			TextView item_head = (TextView) v
					.findViewById(R.id.arama_row_head);

			// The same comparisons as the click listener pick the section: with 3 movies and 2
			// artists, position 3 is the first artist and gets the "Oyuncu" label.
			if (pos < movie_count) {
				try {
					item_name.setText(sinema.getJSONObject(pos)
							.getString("name"));
					item_head.setText("Film");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (pos < movie_count + artist_count) {
				try {
					item_name.setText((artist
							.getJSONObject(pos - movie_count)
							.getString("name")));
					item_head.setText("Oyuncu");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				try {
					item_name.setText((saloon.getJSONObject(
							pos - movie_count - artist_count).getString("name")));
					item_head.setText("Salon");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// section header is shown on the first row of each section
			if (pos == 0 || pos == movie_count
					|| pos == movie_count + artist_count) {
				(v.findViewById(R.id.arama_row_linearup))
						.setVisibility(View.VISIBLE);
			} else {
				(v.findViewById(R.id.arama_row_linearup))
						.setVisibility(View.GONE);
			}
			return v;
		}
	}

	/*
	 * It searchs and loads the results
	 */
	private class SearchThread extends Thread {

		/**
		 * The Handler field is created while this constructor runs, which happens on the main
		 * thread in onClick or the editor listener.
		 */
		public SearchThread() {

		}

		@Override
		public void run() {
			// Appending the Editable to an empty string converts it to a String.
			String par = "" + edit.getText();
			AnalyticsHelper.trackEvent("Arama", "Aranan", "All", par);
			// Each whitespace character becomes '+', so "iki  kelime" is sent as "iki++kelime"; the
			// rest is URL-encoded, so "ş" goes as "%C5%9F" and "&" as "%26".
			par = Uri.encode(par.replaceAll("\\s", " ")).replace("%20", "+");

			try {
				// The response body goes into the activity field cont, which the handler reads on
				// the main thread.
				cont = WebContent.executeHttpGet(Url_Arama + par);
			} catch (Exception e) {
				AnalyticsHelper.trackError("Connection", "Arama-Sonuç", e);
				e.printStackTrace();
			}

			// Runs whether or not the request succeeded, so the handler always updates the status
			// text.
			handler.sendEmptyMessage(0);
		}

		/**
		 * A Handler made without a Looper is bound to the thread that creates it, which is the
		 * main thread here, so handleMessage may touch views.
		 */
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// A body equal to "false" and a body that fails to parse are handled the same way:
				// the status text is cleared and the connection toast is shown.
				if (!"false".equals(cont)) {
					try {
						// The parsed result replaces the static job, so onCreate can restore it
						// later and the click listener reads ids from it.
						job = new JSONObject(cont);
						adapter = new SearchAdapter(Arama.this, job);
						lv.setAdapter(adapter);
						((TextView) findViewById(R.id.arama_text))
								.setVisibility(View.GONE);
					} catch (JSONException e) {
						AnalyticsHelper.trackError("JSON", "Arama-Sonuç", e);
						e.printStackTrace();
						((TextView) findViewById(R.id.arama_text))
								.setText("");
						showToast("İnternet bağlantınızı kontrol ediniz!");
					}
				}
				else{
					((TextView) findViewById(R.id.arama_text))
					.setText("");
					showToast("İnternet bağlantınızı kontrol ediniz!");
				}
			}
		};

	}
}
