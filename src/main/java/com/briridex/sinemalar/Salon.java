/*
 * Lists cinemas grouped into three distance bands ("five", "ten", "tenPlus") from a JSON object,
 * which is either reused from Pathway.salon or downloaded for Pathway.latitude and
 * Pathway.longitude. On first entry, a placeholder object fills the list and a progress dialog
 * stays up while SalonThread fetches the data. That thread's Handler then rebuilds the adapter on
 * the UI thread. Pull-to-refresh runs GetRobotTalkTask, which updates the coordinates before
 * downloading again. SalonAdapter and the click listener share the outer fiveCount, tenCount and
 * tenPlusCount fields to map a flat list position to a band and an index, and a tap stores the
 * chosen cinema's detail URL in Pathway.sd before opening SalonDetay.
 */
package com.briridex.sinemalar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.c.PullToRefreshListView2;
import b.c.SinemalarLocationFinder;
import b.c.WebContent;

import com.briridex.sinemalar.analyticshelper.AnalyticsHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Salon extends Activity{
	
    /**
     * Parsed response with the keys "five", "ten" and "tenPlus". Each is read as an array, and a
     * key that is missing or is not an array counts as zero rows.
     */
    JSONObject allSaloon = null;
    SalonAdapter adapter;
    /**
     * Row counts per band. Every SalonAdapter constructor and every list click rewrites them, and
     * getCount and getView read them, so they describe the most recently built adapter unless a
     * click recomputed them from a newer allSaloon.
     */
    public int fiveCount = 0;
    public int tenCount = 0;
    public int tenPlusCount = 0;
    private PullToRefreshListView2 lv; 
    private ProgressDialog pd;
    
    /**
     * Fallback coordinates, used by GetRobotTalkTask when the location lookup throws and no
     * "LAT"/"LON" values were stored before.
     */
    private final String DEF_LATITUDE = "39.9152916";
    private final String DEF_LONGITUDE = "32.8581583";
    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.salon_layout);
		
		lv = (PullToRefreshListView2) findViewById(R.id.salon_list);	
		
	  	// The string "false" in Pathway.salon marks that no list is cached, so the placeholder and
	  	// a fresh download are used. Any other value is parsed directly, without a network call.
	  	if ("false".equals(Pathway.salon)){
	  		
	  		pd = new ProgressDialog(Salon.this);
	  		pd = ProgressDialog.show(Salon.this, "", "Yükleniyor...");			
	  		
	   		// Placeholder data shown until the first download finishes
			try {				
				// Only "five" is an array here, so the adapter shows a single empty row. "ten" and
				// "tenPlus" are strings, so their getJSONArray calls throw and their counts stay
				// 0.
				allSaloon = new JSONObject("{ \"five\": [ {\"id\": \"1047\",\"name\": \"\",\"city\": \"\",\"phone\": \"\",\"address\": \"\",\"town\": \"\",\"latitude\": \"\",\"longitude\": \"\",\"distance\": \"\"} ],\"ten\": \"false\",\"tenPlus\": \"false\"}");
	        	
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
	        adapter = new SalonAdapter(Salon.this , allSaloon );   	  	        	
			lv.setAdapter(adapter);	        
	       
			// Started after the adapter is set so the placeholder is visible. The thread's Handler
			// is created here on the UI thread and later dismisses pd.
			SalonThread st = new SalonThread();
	        st.start(); 
	  		
		} else {
					
			try {
				allSaloon = new JSONObject(Pathway.salon);
			} catch (JSONException e) {
				AnalyticsHelper.trackError("JSON", "Salon-Create", e);
				e.printStackTrace();
				// An empty object makes all three getJSONArray calls in the adapter fail, so the
				// list shows no rows.
				allSaloon = new JSONObject();
				
			}		   
			
			adapter = new SalonAdapter(Salon.this , allSaloon );   			
			lv.setAdapter(adapter);	
			
		}
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos,long id) {
            	
            	
                Intent intent = new Intent();                
                intent = new Intent(Salon.this,SalonDetay.class);
                
                String _id = "";
                
               
                // Counts are recomputed from allSaloon inside one try. If a band is not an array,
                // the exception skips the remaining lines, and the later counts keep their
                // previous values.
                try {
					fiveCount = allSaloon.getJSONArray("five").length();
					tenCount = allSaloon.getJSONArray("ten").length();
					tenPlusCount = allSaloon.getJSONArray("tenPlus").length();
					
				} catch (JSONException e2) {
					e2.printStackTrace();
				}                
               
                try {
                	
                	String sn = "";
                	
                	// The list position is one ahead of the adapter row, so pos-1 is the flat
                	// index. Example with fiveCount 3 and tenCount 2: pos 5 gives index 4, which
                	// is not below 3 but is below 5, so "ten" item 5-3-1 = 1 is read.
                	if(pos-1 < fiveCount){
	                	_id = allSaloon.getJSONArray("five").getJSONObject(pos-1).getString("id");
	                	sn = allSaloon.getJSONArray("five").getJSONObject(pos-1).getString("name");
			                	
	                }else if(pos-1 < fiveCount+tenCount){		                		                		                	
	                	_id = allSaloon.getJSONArray("ten").getJSONObject(pos - fiveCount - 1).getString("id");
	                	sn = allSaloon.getJSONArray("ten").getJSONObject(pos - fiveCount - 1).getString("name");
	                }else{
	                	_id = allSaloon.getJSONArray("tenPlus").getJSONObject(pos - fiveCount - tenCount - 1).getString("id");
	                	sn= allSaloon.getJSONArray("tenPlus").getJSONObject(pos - fiveCount - tenCount - 1).getString("name");
	                }
                	
                	AnalyticsHelper.trackEvent("Salon-Tab", "click", "Salon-Tab",sn);

				} catch (JSONException e) {
					AnalyticsHelper.trackError("JSON", "Salon-ListListener", e);
					e.printStackTrace();
				}                  

                //putting url string to temp variable              
                Pathway.sd = Constant.INSTANCE.serverUrl("http://api.listings.example/ajax/json/ios/v1/get/theatre/") + _id;      
                
                startActivity(intent);
                
            }
               
          });

	      // Refresh runs in the background. onPostExecute calls onRefreshComplete on both the
	      // success and the failure branch.
	      lv.setOnRefreshListener(new PullToRefreshListView2.OnRefreshListener() {
			
			public void onRefresh() {
				new GetRobotTalkTask().execute();
			}
		});
		
	}
	
	@Override
	protected void onStart() {
		
		// Marks this tab as current: SalonDetay's click handler checks for cur_tab 1 to open
		// VizyonDetay on top instead of finishing. back is reset so the double-press exit starts
		// over each time this screen becomes visible.
		Pathway.cur_tab = 1;
		Pathway.main_menu = 0;
		Pathway.back = 0;
		
		// The flag is cleared before opening, so the detail screen is reopened only once. It loads
		// whatever URL Pathway.sd already holds.
		if(Pathway.salon_loop == 1){
			Pathway.salon_loop = 0;
			Intent ib = new Intent();                
			ib = new Intent(Salon.this,SalonDetay.class);			
			startActivity(ib);
			
		}
		super.onStart();		
	}
	
	@Override
	public void onResume(){
		Pathway.cur_tab = 1;
		Pathway.main_menu = 0;
		
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent e) {
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			// The first back press only arms the exit and shows a hint; a second press while back
			// is 1 finishes the activity. The method returns false for every key and does not call
			// super.onKeyDown.
			if(Pathway.back == 0){
				 showToast("Çıkış için tekrar geri basınız.");
				 Pathway.back = 1;
				
			}else{
				
			    finish();
			}
			break;

		}
		return false;
	}

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
    
    /**
     * Downloads the nearby-cinema JSON for the current Pathway coordinates into Pathway.salon. The
     * message is sent outside the try, so the handler runs even when the request threw.
     */
    private class SalonThread extends Thread {
    
		public void run() {
			
			try {  				
				
				Pathway.salon = WebContent.executeHttpGet(Constant.INSTANCE.serverUrl("http://api.listings.example/ajax/json/ios/v1/gps/nearTheatre/")+Pathway.latitude +"/"+ Pathway.longitude);
			 				
			} catch (Exception e) {
				AnalyticsHelper.trackError("Connection", "Salon-SalonThread", e);
				e.printStackTrace();
			}
						
			handler.sendEmptyMessage(0);            
		}

		/**
		 * Created when SalonThread is constructed in onCreate on the UI thread, so handleMessage
		 * runs there. If Pathway.salon does not parse, allSaloon keeps the placeholder and the
		 * adapter is rebuilt from it. pd is dismissed in either case.
		 */
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				
				try {  
					allSaloon = new JSONObject(Pathway.salon);
				} catch (JSONException e) {
					AnalyticsHelper.trackError("JSON", "Salon-allSaloon", e);
					e.printStackTrace();
				}	
				
				adapter = new SalonAdapter(Salon.this , allSaloon );   	  
		        lv.setAdapter(adapter);
		        
		        pd.dismiss();
							    
			}		
			
		}; 
    }
   
    /**
     * Flattens the three distance arrays into one list in the order five, ten, tenPlus. A flat row
     * is located by subtracting the sizes of the earlier bands.
     */
    class SalonAdapter extends BaseAdapter {
    	     
        JSONObject data,deneme;     
        JSONArray tenKm,tenPlusKm,fiveKm;
        int count = 10;
        private LayoutInflater inflater;
             
            
        public SalonAdapter(Context context , JSONObject saloons) {
            
        	inflater = LayoutInflater.from(context);
        	      	
        	// Counts are reset before parsing so that a band missing from this object reads as 0
        	// instead of keeping an earlier adapter's count. Each band has its own try, so one bad
        	// band does not hide the others.
        	tenPlusCount = 0;
        	tenCount=0;
        	fiveCount=0;
        	
        	try{
        		fiveKm = saloons.getJSONArray("five");
        		fiveCount = fiveKm.length();  
        		
        	} catch (JSONException e1) {
				e1.printStackTrace();
        	}
        	
        	try{
        		tenKm = saloons.getJSONArray("ten");
        		tenCount = tenKm.length(); 
        		
        	} catch (JSONException e1) {
				e1.printStackTrace();
        	}
        	
        	try{		
        		tenPlusKm = saloons.getJSONArray("tenPlus");
        		tenPlusCount = tenPlusKm.length();
        		        		
        	} catch (JSONException e1) {
				e1.printStackTrace();
        	}
        	
        }

        public int getCount() {
        	        
        	return fiveCount + tenCount + tenPlusCount;      
            
        }
          
        public Object getItem(int pos) {
            return pos;
        }
          
        public long getItemId(int pos) {
            return pos;
        }

    	public View getView(int pos , View v , ViewGroup p){ 
    		
            if (v == null){
            	v = inflater.inflate(R.layout.salon_row, null);
            	
            }          
            
    		 TextView name_tv = (TextView) v.findViewById(R.id.salon_row_sinema);
    		 TextView km = (TextView)v.findViewById(R.id.salon_row_km);
    		 TextView head = (TextView)v.findViewById(R.id.salon_row_head);   		
    		
		try {
						
			// Example with fiveCount 2 and tenCount 3: pos 4 is not below 2 but is below 5, so
			// tenKm item 2 is shown under "10 KM".
			if(pos < fiveCount){
				
				name_tv.setText(fiveKm.getJSONObject(pos).getString("name"));    		
				km.setText(fiveKm.getJSONObject(pos).getString("distance"));
				head.setText("5 KM");
				
			}else if(pos < fiveCount+tenCount){
				
				name_tv.setText(tenKm.getJSONObject(pos-fiveCount).getString("name"));    		
				km.setText(tenKm.getJSONObject(pos-fiveCount).getString("distance"));  
				head.setText("10 KM");
			
			}else{
				
				name_tv.setText(tenPlusKm.getJSONObject(pos-fiveCount-tenCount).getString("name"));    		
				km.setText(tenPlusKm.getJSONObject(pos-fiveCount-tenCount).getString("distance"));
				head.setText("10+ KM");
				
			}
						
    		
    
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
    		LinearLayout saloalton = (LinearLayout)v.findViewById(R.id.salon_row_linearup);
    		
    		// The band heading shows only on the first row of each band, and it is set on every
    		// call because a recycled row may come from either kind. An empty band starts where
    		// the next one does, so that row gets the later band's heading; with fiveCount 0, row
    		// 0 is the first "10 KM" row.
    		if(pos == 0 || pos == fiveCount || pos == fiveCount+tenCount ){
    			
    			saloalton.setVisibility(View.VISIBLE); 
            			
    			
    		}else{
    			
    			saloalton.setVisibility(View.GONE); 
    		}    		
    		
    		return v;
        }             
    }
    
    /**
     * Refresh task: finds the device location, saves it in the "STORE" preferences, and downloads
     * the list for it. It returns a hex timestamp only as a non-null success marker, and null when
     * the download or parsing throws.
     */
    private class GetRobotTalkTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
        	
        	try {
				SinemalarLocationFinder location ;
				location = new SinemalarLocationFinder(Salon.this);
				Log.e(location.location.getLatitude()+"", location.location.getLongitude() +"");
	        	Pathway.latitude = String.valueOf(location.location.getLatitude());
	        	Pathway.longitude = String.valueOf(location.location.getLongitude());        	
	        	
	        	SharedPreferences settings = getSharedPreferences("STORE", 0);
	        	
	        	SharedPreferences.Editor settings_put = settings.edit();
	        	settings_put.putString("LAT", Pathway.latitude);
	        	settings_put.putString("LON", Pathway.longitude);
	        	settings_put.commit();
	        	        	
			} catch (Exception e) {
				
				// Any failure in the lookup or the save falls back to the last stored coordinates,
				// and then to the defaults.
				SharedPreferences settings = getSharedPreferences("STORE", 0);
	        	
				Pathway.latitude = settings.getString("LAT", DEF_LATITUDE);
	        	Pathway.longitude = settings.getString("LON", DEF_LONGITUDE);
			}
        	
			try {  				
				
				Pathway.salon = WebContent.executeHttpGet(Constant.INSTANCE.serverUrl("http://api.listings.example/ajax/json/ios/v1/gps/nearTheatre/")+Pathway.latitude +"/"+ Pathway.longitude);
				
				// A response equal to "false" is kept in Pathway.salon but not parsed, so
				// allSaloon keeps its earlier data.
				if (!"false".equals(Pathway.salon)){
	
					allSaloon = new JSONObject(Pathway.salon);
					
					
				} 
				
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
        	
            return Long.toHexString(System.nanoTime());
        }

        @Override
        protected void onPostExecute(String result) {
        
	        // When the response is "false" or the download fails, a toast is shown, the refresh is
	        // completed and the current adapter stays in place.
	        if (result != null && Pathway.salon !=  "false"){
			    // Building a new adapter from allSaloon also resets the shared band counts that
			    // the click listener relies on.
			    adapter = new SalonAdapter(Salon.this , allSaloon );   	  				        	
			    lv.setAdapter(adapter);
			    adapter.notifyDataSetChanged(); 
			    lv.onRefreshComplete();
			    
        	} else {
            	
            	showToast("İçerik indirilemedi, internet ayarlarınızı kontrol ediniz!");
            	lv.onRefreshComplete();
            	
            }
           
        }
    }
    
}
