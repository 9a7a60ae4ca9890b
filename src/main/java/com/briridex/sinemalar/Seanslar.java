/*
 * Shows the theatres and show times for one movie. A background thread downloads JSON from the URL
 * in the "seanslar" intent extra, and a main-thread handler parses it into the static jMovie and
 * saloonArray, fills the header and binds SeansAdapter to the list. Tapping a theatre row stores
 * that theatre's URL in Pathway.sd, then either closes this screen or opens SalonDetay, depending
 * on Pathway.cur_tab. Pathway.main_menu is checked in onStart and onResume, so once it is 1 the
 * activity finishes whenever it comes back to the front.
 */
package com.briridex.sinemalar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.c.WebContent;

import com.briridex.sinemalar.analyticshelper.AnalyticsHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Seanslar extends Activity implements View.OnClickListener {

	ListView lv;
	private SeansAdapter adapter;
	/**
	 * These are static, so the last parsed movie and theatre list are shared by every instance of
	 * this activity; only parseJ sets them.
	 */
	private static JSONObject jMovie;
	private static JSONArray saloonArray;

	View header;

	private TextView header_name;
	private TextView header_name2;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.seanslar_layout);

		ImageButton b2 = (ImageButton) findViewById(R.id.seanslar_vizyon);
		b2.setOnClickListener(this);

		lv = (ListView) findViewById(R.id.seanslar_list);

		// addHeaderView puts the header at list position 0, which shifts every theatre row down by
		// one.
		header = getLayoutInflater().inflate(R.layout.seanslar_header, null);
		lv.addHeaderView(header);

		header_name = (TextView) findViewById(R.id.seanslar_header_tv1);
		header_name2 = (TextView) findViewById(R.id.seanslar_header_tv2);

		SeansThread searchThread = new SeansThread();
		searchThread.start();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position,
					long index) {

				// Position 0 is the header view
				if (position != 0) {

					try {
						// Rows start at position 1 because of the header, so position - 1 indexes
						// saloonArray; tapping the first theatre gives position 1 and reads the id
						// of element 0.
						Pathway.sd = Constant.INSTANCE.serverUrl("http://api.movieguide.example/ajax/json/ios/v1/get/theatre/")
								+ (saloonArray.getJSONObject(position - 1).getString("id"));

					} catch (JSONException e) {

						AnalyticsHelper.trackError("JSON", "Seanslar-itemClick", e);
						e.printStackTrace();
					}

					// When cur_tab is 1 the screen sets main_menu and salon_loop and closes rather
					// than opening SalonDetay. main_menu stays 1 afterwards, so any instance of
					// this screen that reaches onStart or onResume also finishes.
					if (Pathway.cur_tab == 1) {

						Pathway.main_menu = 1;
						Pathway.salon_loop = 1;
						finish();

					} else {
						Intent i = new Intent();
						i = new Intent(Seanslar.this, SalonDetay.class);
						startActivity(i);

					}
				}

			}
		});

	}

	@Override
	protected void onStart() {

		// The flag is checked before super.onStart, so a screen coming back after the flag was set
		// closes at once.
		if (Pathway.main_menu == 1)
			finish();

		super.onStart();
	}

	@Override
	public void onResume() {

		super.onResume();

		if (Pathway.main_menu == 1)
			finish();

		AnalyticsHelper.trackPageView("Diğer Salonlar/Seanslar");
	}

	/**
	 * Binds one row per theatre object. A row shows content only when the theatre's "selected"
	 * field is not the string "false"; otherwise its container and name are hidden.
	 */
	class SeansAdapter extends BaseAdapter {

		LayoutInflater inflater;
		JSONArray data;

		@Override
		public int getCount() {
			return data.length();
		}

		@Override
		public Object getItem(int pos) {
			// Returns the position itself, not the JSON object; getView reads data directly.
			return pos;
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		public SeansAdapter(Context context, JSONArray array) {
			inflater = LayoutInflater.from(context);
			data = array;
		}

		@Override
		public View getView(int pos, View v, ViewGroup p) {

			// Rows are recycled, so both branches set visibility explicitly; otherwise a reused
			// row could keep the state of the theatre it showed before.
			if (v == null) {
				v = inflater.inflate(R.layout.seans_row, null);
			}

			try {

				if (!data.getJSONObject(pos).getString("selected").equals("false")) {

					RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.seans_r_r);
					rl.setVisibility(View.VISIBLE);
					TextView name = (TextView) v.findViewById(R.id.seans_row_sinema);
					TextView hours = (TextView) v.findViewById(R.id.seans_row_hours);

					name.setVisibility(View.VISIBLE);

					name.setText(data.getJSONObject(pos).getString("name"));
					// Only the first seance group is used. findSelected receives it together with
					// "selected" read as an int, and any JSONException here is logged through
					// AnalyticsHelper.
					JSONArray jhours = data.getJSONObject(pos).getJSONArray("seances").getJSONArray(0);

					hours.setText(WebContent.findSelected(jhours, data.getJSONObject(pos).getInt("selected")));

				} else {
					RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.seans_r_r);
					rl.setVisibility(View.GONE);

					TextView name = (TextView) v.findViewById(R.id.seans_row_sinema);
					name.setVisibility(View.GONE);
				}

			} catch (JSONException e) {
				AnalyticsHelper.trackError("JSON", "Seanslar-Adapter", e);
				e.printStackTrace();
			}

			return v;
		}

	}

	/**
	 * Throws JSONException if "movie" or "theatre" is absent. jMovie is assigned before "theatre"
	 * is read, so a missing "theatre" leaves the new movie with the old theatre list.
	 */
	public void parseJ(String cont) throws JSONException {

		JSONObject jSeanslar = new JSONObject(cont);

		jMovie = jSeanslar.getJSONObject("movie");
		saloonArray = jSeanslar.getJSONArray("theatre");

	}

	/**
	 * The handler field is initialized when this thread object is constructed in onCreate, so it
	 * is bound to the main looper and handleMessage may touch views.
	 */
	private class SeansThread extends Thread {

		String result;

		public SeansThread() {

		}

		@Override
		public void run() {

			try {

				result = WebContent.executeHttpGet(getIntent().getStringExtra("seanslar"));

			} catch (Exception e) {

				AnalyticsHelper.trackError("Connection", "Seanslar-SeansThread", e);
				e.printStackTrace();
			}
			// The message is sent whether or not the request threw, so the handler always decides
			// what to show.
			handler.sendEmptyMessage(0);
		}

		private Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				try {

					try {

						// A body equal to "false" marks a failed download, and the screen closes
						// before touching the header or list.
						if (result.equals("false")) {

							showToast("İçerik indirilemedi,İnternet Ayarlarınızı kontrol ediniz.");
							finish();
							return;
						}

						parseJ(result);

					} catch (Exception e) {
						e.printStackTrace();

					}

					header_name.setText(jMovie.getString("name"));
					header_name2.setText(jMovie.getString("orgName"));

					// An original name shorter than two characters hides the second header line;
					// for example, an empty orgName has length 0 and is hidden.
					if (jMovie.getString("orgName").length() < 2)
						header_name2.setVisibility(View.GONE);

				} catch (JSONException e) {

					AnalyticsHelper.trackError("JSON", "Seanslar-SeansThread", e);
					e.printStackTrace();
				}

				// The adapter is built after parsing, so it gets the current saloonArray; the
				// progress layout is hidden only after the list is set.
				adapter = new SeansAdapter(Seanslar.this, saloonArray);
				lv.setAdapter(adapter);

				LinearLayout ln = (LinearLayout) findViewById(R.id.seanslar_pb);
				ln.setVisibility(View.GONE);

			}
		};
	}

	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {

		case R.id.seanslar_vizyon:

			// main_menu is set before finishing, so any instance of this screen reaching onStart
			// or onResume afterwards also closes.
			Pathway.main_menu = 1;
			AnalyticsHelper.trackEvent("AnaSayfa", "click", "all", "Seanslar");
			finish();

			break;
		}

	}

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

}
