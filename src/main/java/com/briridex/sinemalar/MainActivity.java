/*
 * Shows a list of current movies built from the JSON index held in Pathway.vizyon: parseJ fills
 * movieList for the adapter and the static movie_details map, keyed by movie id, that item clicks
 * read to open VizyonDetay. onCreate resolves a location into Pathway.latitude/longitude, with a
 * stored or default fallback, before SalonThread uses them to fetch nearby theatres. CumaThread
 * re-downloads the index and rebuilds the list. Both threads build their Handler on the main
 * thread, so results are written back on it. Pathway flags coordinate the lifecycle methods with
 * the other screens.
 */
package com.briridex.sinemalar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Toast;

import b.c.FileCache;
import b.c.LazyAdapter;
import b.c.PullToRefreshListView;
import b.c.SinemalarLocationFinder;
import b.c.WebContent;

import com.briridex.sinemalar.analyticshelper.AnalyticsHelper;
import com.briridex.sinemalar.reklam.ReklamMain;
import com.briridex.sinemalar.reklam.SplashReklam;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity {
	
	final List<Movie> movieList = new ArrayList<Movie>();
	private static HashMap<String, JSONObject> movie_details = new HashMap<String, JSONObject>();
	private JSONObject jObject;
    /**
     * Positions in list run one ahead of movieList indices: position 1 shows movieList.get(0).
     */
    PullToRefreshListView list,list2;
    LazyAdapter adapter;
	private int login_c;
	private WebView webview;
	Intent intent = null;
	
	/**
	 * Fallback coordinates, used only when no location is found and none was saved by an earlier
	 * successful lookup.
	 */
	private final String DEF_LATITUDE  = "39.9152916";
	private final String DEF_LONGITUDE = "32.8581583";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vizyon_layout);
        
        webview = (WebView) findViewById(R.id.vizyon_reklam);
   
        intent = new Intent(Intent.ACTION_VIEW);

		AnalyticsHelper.onStartSession(this, getString(R.string.GAID), getString(R.string.FlurryID),false);
		
		/* Widget'tan gelen film goruntulemelerini raporla ve sayaci sifirla */
		SharedPreferences prefGet = getSharedPreferences("STORE", 0);;
		SharedPreferences prefPut = getSharedPreferences("STORE", 0);
		SharedPreferences.Editor loginPutter = prefPut.edit();;		
		// WID counts widget movie views stored elsewhere; each one is reported as a separate
		// event, then the counter is reset so the views are not reported again.
		int wid = prefGet.getInt("WID", 0);
		if(wid != 0){
			for (int i = 0; i < wid; i++) {					
				AnalyticsHelper.trackEvent("Widget", "FilmView", "all", 1);
			}
			loginPutter.putInt("WID", 0);
			loginPutter.commit();
			
			@SuppressWarnings("unused")
			int w = prefGet.getInt("WID", 0);
		}
			
		// Must run before the adapter is created, because the adapter is handed movieList.
		parseJ();
		list = (PullToRefreshListView) findViewById(R.id.list);

      	adapter = new LazyAdapter(this, movieList);
		list.setAdapter(adapter);
        
        try {
        	
        	// Any failure in the lookup or in reading slf.location falls into the catch. The
        	// coordinates from the last success are saved as LAT/LON, so the fallback prefers them
        	// over the defaults.
        	SinemalarLocationFinder slf = new SinemalarLocationFinder(MainActivity.this);
        	
        	Log.e(slf.location.getLatitude()+"",slf.location.getLongitude()+"");
			Pathway.latitude = String.valueOf(slf.location.getLatitude());
			Pathway.longitude = String.valueOf(slf.location.getLongitude());
			loginPutter.putString("LAT", Pathway.latitude);
			loginPutter.putString("LON", Pathway.longitude);
			loginPutter.commit();
			AnalyticsHelper.trackEvent("Location", "Found","status", "Found");
		} catch (Exception e) {
			prefGet = getSharedPreferences("STORE", 0);
			Pathway.latitude = prefGet.getString("LAT", DEF_LATITUDE);
			Pathway.longitude = prefGet.getString("LON", DEF_LONGITUDE);
			AnalyticsHelper.trackEvent("Location", "Found","status", "Used Default");
			showToast("En yakın seans bilgileri için,");
			showToast("Lütfen konum bilginizi açınız.");
		}

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long id) {
				// Tapping one of the first rows scrolls back to position 1.
				if(position<3)
					list.setSelection(1);
                Intent intent = new Intent();
            	intent = new Intent(MainActivity.this, VizyonDetay.class);
            	AnalyticsHelper.trackEvent("Vizyon-Tab", "FilmClick","all",(position-1)+"");          	
            	                
                // position - 1 converts the list position to a movieList index. The matching
                // detail JSON is passed through Pathway.vd rather than as an intent extra.
                String selectedItem = movieList.get(position-1).getId();
                Pathway.vd = movie_details.get(selectedItem);
                                
                MainActivity.this.startActivity(intent);
			}
		});
		
      	// Splash reklam için;
        try {
        	// With the splash ad active, SplashReklam is started instead of SalonThread here. If
        	// the "splash" or "active" key is missing, the JSONException skips both.
        	if(Pathway.reklam != null && Pathway.reklam.getJSONObject("splash").getBoolean("active")){
        			Intent sp = new Intent();
    		    	sp = new Intent(MainActivity.this, SplashReklam.class);
    		    	startActivity(sp);
        	    }
        	    else{
        	 SalonThread sal = new SalonThread();
        	 sal.start();
        	}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
        
        
        //banner icin
        try {
        	if(Pathway.reklam != null)
			if(Pathway.reklam.getJSONObject("banner").getBoolean("active")){		        
		        webview.setVisibility(View.VISIBLE);
		        // Links clicked inside the banner open in ReklamMain with the URL as an extra.
		        // Returning true stops the WebView from loading them itself.
		        webview.setWebViewClient(new WebViewClient() {		        			     
		            @Override
		            public boolean shouldOverrideUrlLoading(WebView view, String url) {
		            	
		            	Intent reklam = new Intent();
		            	reklam = new Intent(MainActivity.this, ReklamMain.class);
		            	reklam.putExtra("url", url);
		            	MainActivity.this.startActivity(reklam);	
		            	return true;
		            }
		        });
		        webview.getSettings().setJavaScriptEnabled(true);
		        webview.setInitialScale(1);
		        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		        webview.loadUrl(Pathway.reklam.getJSONObject("banner").getString("source"));
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}          
    }
    
    /**
     * Returns the shared static map itself, so callers see entries that later parseJ calls add or
     * replace.
     */
    public static HashMap<String, JSONObject> getDetails() {
		return movie_details;
	}
    
	@Override
	protected void onResume() {		
		super.onResume();
		
		Pathway.cur_tab = 0;
       	Pathway.main_menu = 0;
        
		AnalyticsHelper.trackPageView("Vizyon");
		
		list.setSelection(1);		
	}
	
	@Override
	public void onDestroy(){
		SharedPreferences prefPut = getSharedPreferences("STORE", 0);
		SharedPreferences.Editor loginPutter = prefPut.edit();;
		// login_c is the count read before it is incremented. For example, a stored 21 is first
		// written as 22, then 21 > 20 clears the file cache and resets CNT to 0, so the cache is
		// cleared on every 22nd destroy.
		login_c = prefPut.getInt("CNT", 0);
		
		loginPutter.putInt("CNT", login_c+1);
		loginPutter.commit();
		
		AnalyticsHelper.stopTracker();
		
		if(login_c > 20){
			FileCache.clear();
			login_c=0;
			loginPutter.putInt("CNT", login_c);
			loginPutter.commit();
		}

		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();

	}
	
	@Override
	protected void onStop() {
		super.onStop();

	}
	
	@Override
	protected void onStart() {
		// vizyon_loop set to 1 asks this screen to open VizyonDetay on start. If widget_detay
		// holds a movie id, its details are loaded into Pathway.vd first; otherwise the existing
		// Pathway.vd is shown.
		if(Pathway.vizyon_loop == 1){
			Pathway.vizyon_loop = 0;	
            if(Pathway.widget_detay!="false"){
            	Pathway.vd = movie_details.get(Pathway.widget_detay);		            	
            	AnalyticsHelper.trackEvent("Widget", "FilmClick","all", "all");		               	
            	Pathway.widget_detay="false";
            }
            Intent intent = new Intent();
        	intent = new Intent(MainActivity.this, VizyonDetay.class);
            MainActivity.this.startActivity(intent);
        }
		Pathway.cur_tab = 0;
		Pathway.main_menu = 0;
		// Resetting back here means the double press to exit starts over each time the screen
		// returns.
		Pathway.back = 0;
		
		//Cuma gunleri (ya da liste bossa) haftalik vizyonu cek, daha once cekilmemisse.
		Date d = new Date();
		// Date.getDay() returns 5 for Friday. Pathway.cuma becomes 1 after a successful fetch and
		// is reset on other days, so the index is fetched at most once per Friday. A list with
		// fewer than two rows forces a fetch on any day.
		Boolean listNearlyEmpty = list.getCount()<2;
		if(d.getDay() == 5 || listNearlyEmpty){
			if(Pathway.cuma == 0 || listNearlyEmpty){
				showToast("Vizyon güncelleniyor...");
				CumaThread c = new CumaThread();
				c.start();
			}
		}else{
			Pathway.cuma = 0;
		}		
		list.setSelection(1);
		
		// reklam_f set to 1 requests a theatre fetch. Setting it to 5 keeps later starts from
		// repeating the fetch until it is set to 1 again.
		if(Pathway.reklam_f == 1){
			SalonThread sal = new SalonThread();
			sal.start();
			Pathway.reklam_f = 5;
		}
		
		super.onStart();
	}
	
	/**
	 * Each element of "movies" is an array for one section, and sections[i] is its heading. Only
	 * the first movie of a section gets the heading; the rest get "false". For example, movies
	 * [[a,b],[c]] with sections ["X","Y"] gives a:"X", b:"false", c:"Y". A JSONException stops
	 * parsing and keeps the movies already added.
	 */
	public void parseJ() {

		try {
			jObject = new JSONObject(Pathway.vizyon);


			JSONArray sections = jObject.getJSONArray("sections");
			JSONArray movies = jObject.getJSONArray("movies");
			int count = movies.length();
			String time= "false";

			for (int i = 0; i < count; i++) {
				JSONArray movies_week = movies.getJSONArray(i);

				for (int j = 0; j < movies_week.length(); j++) {

					if(j==0){
						time = sections.getString(i);
					}else{
						time="false";
					}
					
					String id = movies_week.getJSONObject(j).getString("id");
					String name = movies_week.getJSONObject(j).getString("name");
					String e_name = movies_week.getJSONObject(j).getString("orgName");
					String image = movies_week.getJSONObject(j).getString("image");
					String point = movies_week.getJSONObject(j).getString("rating");
					String type = movies_week.getJSONObject(j).getString("type");
					String director = movies_week.getJSONObject(j).getString("director");

					movieList.add(new Movie(id, name, e_name, image, point, type, director, time));
					
					// movie_details is never cleared, so a refetch replaces entries by id and
					// keeps entries for ids no longer listed.
					movie_details.put(id, movies_week.getJSONObject(j).getJSONObject("movieDetail"));
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The first back press only warns and sets the flag; the second calls finish().
			if(Pathway.back==0){
				showToast("Çıkış için tekrar geri basınız.");
				Pathway.back = 1;
				return false;
			}
			finish();
			break;
		}
		return false;
	}

	private void showToast(String message) {
		Toast toast = Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG);
		toast.show();
	}

	private class SalonThread extends Thread {
		String result;
		private Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				// Runs on the thread that built this thread, so Pathway.salon is assigned there.
				// It gets null if the request threw.
				Pathway.salon = result;
			}
		};

		public SalonThread() {
		}

		public void run() {
			try {		
				result = WebContent.executeHttpGet(Constant.INSTANCE.serverUrl("http://api.filmguide.example/ajax/json/ios/v1/gps/nearTheatre/")+Pathway.latitude+"/"+Pathway.longitude);	
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Sent even after a failure, so the handler always runs once per fetch.
			handler.sendEmptyMessage(0);
		}
	}	
	
	private class CumaThread extends Thread {
		String result;
		private Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				// A null or "false" result counts as failure and leaves movieList and the flag
				// unchanged. On success the list is cleared before parseJ so old rows are not
				// duplicated, and a new adapter is installed on the rebuilt list.
				if(result != null && !result.equals("false")){				
					Pathway.vizyon = result;
					movieList.clear();
					parseJ();
					Pathway.cuma = 1;		              
				
				adapter = new LazyAdapter(MainActivity.this, movieList);
		        list.setAdapter(adapter);
		        adapter.notifyDataSetChanged();
			
				showToast("Vizyon Güncellendi!");
		        AnalyticsHelper.trackEvent("Vizyon", "CumaVizyonEskiInternetYok","all","Güncellendi");
				}
				else{
					AnalyticsHelper.trackEvent("Vizyon", "CumaVizyonEskiInternetYok","all","Güncellenemedi");
					showToast("Vizyon Güncellenemedi!");
					showToast("İnternet ayarlarınızı kontrol ediniz.");
				}
			}
		};

		public CumaThread() {
		}

		public void run() {
			try {		
				result = WebContent.executeHttpGet(Constant.INSTANCE.serverUrl("http://www.filmguide.example/json/mobile/androidMovieIndex"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			handler.sendEmptyMessage(0);
		}
	}
}
