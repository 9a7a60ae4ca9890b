/*
 * Shows one cinema's details and the movies playing there, downloaded from the URL left in
 * Pathway.sd. SalonDetayThread fetches the response off the UI thread, and its Handler parses the
 * first array element into the header texts and the movies list, or shows a toast and closes the
 * screen when parsing fails. Tapping a movie looks up its detail JSON in MainActivity's shared
 * cache, fetching it first if absent. It then either finishes this screen or opens VizyonDetay,
 * depending on Pathway.cur_tab, and Pathway.main_menu set to 1 makes this screen finish itself in
 * onStart and onResume.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import b.c.ImageLoader;
import b.c.WebContent;

import com.briridex.sinemalar.analyticshelper.AnalyticsHelper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalonDetay extends Activity implements View.OnClickListener{

	/**
	 * Static, so these outlive this instance and are overwritten by the next detail load. The
	 * click listener reads movies with an offset of one.
	 */
	private static JSONArray sl_detay;
	private static JSONArray movies;
	

	private SalonDetayAdapter adapter;
	ListView lv;
	
	private TextView header_tv1,header_tv2,header_tv3;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.salondetail_layout);
		
		lv = (ListView) findViewById(R.id.salondetay_list);
		
		View header = getLayoutInflater().inflate(R.layout.salondetail_header, null);		 
        lv.addHeaderView(header);
        
		ImageButton bvizyon = (ImageButton) findViewById(R.id.salondetay_vizyon);
		
        bvizyon.setOnClickListener(this);
		
        header_tv1 = (TextView) header.findViewById(R.id.salondetail_header_tv1);
        header_tv2 = (TextView) findViewById(R.id.salondetail_header_tv2);
        header_tv3 = (TextView) findViewById(R.id.salondetail_header_tv3);
        
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos,long id) {
                try {
               	// Position 0 is the header view added in onCreate, so movies start at pos 1.
               	// Example: pos 3 reads movies[2].
               	if (pos == 0){
               		
               		// The header is skipped; movies are read from position 1 on
               		
               	} else {
               		
               		// _id, arg1, pos and id are captured by the fetch thread below so the same
               		// click can be replayed.
               		String _id = movies.getJSONObject(pos-1).getString("id");
                	
                	// A cached entry is used at once; on a cache miss, nothing opens until the
                	// fetch below has filled the cache.
                	JSONObject movieDetail = getMovie(_id);
                   
	            	if (movieDetail != null) {
	            		
	            		Pathway.vd = movieDetail;
	                	
	            	} else {
	            		final String url = Constant.INSTANCE.serverUrl("http://www.listings.example/ajax/json/ios/v1/get/movie/")+_id + "/1/1";
	               
	            		// Fetched off the main thread into the cache; the tap then runs again and
	            		// finds it there. A failed fetch opens nothing.
	            		new Thread() {
	            			public void run() {
	            				try {
	            					// The entry is stored before runOnUiThread, so the replayed
	            					// click takes the cached branch. The map is written on this
	            					// worker thread and read on the UI thread through getMovie.
	            					MainActivity.getDetails().put(_id, new JSONObject(WebContent.executeHttpGet(url)));
	            					runOnUiThread(new Runnable() {
	            						public void run() {
	            							lv.performItemClick(arg1, pos, id);
	            						}
	            					});
	            				} catch (Exception e) {
	            					e.printStackTrace();
	            				}
	            			}
	            		}.start();
	            		return;
	            	}
	            	
                	// With cur_tab 0, vizyon_loop and main_menu are set and this screen finishes.
                	// cur_tab 1, set by Salon, opens VizyonDetay over this screen. Any other value
                	// does nothing beyond storing Pathway.vd.
                	if (Pathway.cur_tab == 0){
                		
                		Pathway.vizyon_loop = 1;
                		Pathway.main_menu = 1;
                		finish();
                		
                	} else if (Pathway.cur_tab == 1){
                	
                		Intent intent = new Intent();                
                		intent = new Intent(SalonDetay.this,VizyonDetay.class);
                		startActivity(intent);                		
                		
                	} 
	               	
               	}
                
               
            	
			} catch (Exception e) {
				e.printStackTrace();
			} 
 
                
        
            }
               
          });
        
        // Started last, once the listeners and header views exist, because its handler writes to
        // header_tv1-3 and lv.
        SalonDetayThread ss = new SalonDetayThread();
        ss.start();
        		
	}
	
	/**
	 * Returns null when the id has not been cached yet.
	 */
	public JSONObject getMovie(String id){
		
		HashMap<String,JSONObject> m_details;
		m_details = MainActivity.getDetails();
		
		JSONObject mov_detail = m_details.get(id);
		
		return mov_detail;
	}
	
	@Override
	protected void onStart() {
		
		// main_menu is set to 1 by onClick or by a movie tap with cur_tab 0. Checking it here and
		// in onResume makes any SalonDetay that comes back to the front finish instead of staying.
		if (Pathway.main_menu == 1){
			
			finish();
		}		
		
		super.onStart();		
	}

	@Override
	public void onResume() {	
		super.onResume();
		
		if (Pathway.main_menu == 1){			
			finish();
		}
		
		AnalyticsHelper.trackPageView("Salon Detay");	

	}
	
	@Override
	public void onClick(View view) {
			
		// Setting main_menu makes every SalonDetay that returns to the front finish as well.
		if(view.getId() == R.id.salondetay_vizyon){	
			  Pathway.main_menu =1;
			  AnalyticsHelper.trackEvent("AnaSayfa", "click", "all", "Salon Detay");
			 
			  finish();		  
		}
	}
    
    /**
     * Fetches Pathway.sd on its own thread. The message is sent outside the try, so the handler
     * runs even after a failed request, with response still unset.
     */
    private class SalonDetayThread extends Thread {
    	
    	String response;
		public void run() {
			
			try {
    			
				response = WebContent.executeHttpGet(Pathway.sd);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			handler.sendEmptyMessage(0);            
		}

		/**
		 * Created on the UI thread in onCreate, so it runs there. It expects a JSON array whose
		 * first object has city, name, phone, address and a movies array; a JSONException shows
		 * the no-sessions toast and finishes. The progress layout is hidden in every case.
		 */
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				
				try {
					
					sl_detay = new JSONArray(response);					
					
					// City and name are joined with no separator.
					header_tv1.setText(sl_detay.getJSONObject(0).getString("city") + sl_detay.getJSONObject(0).getString("name"));
		    		header_tv2.setText(sl_detay.getJSONObject(0).getString("phone"));
		    		header_tv3.setText(sl_detay.getJSONObject(0).getString("address"));		    
		    		
		    		movies = sl_detay.getJSONObject(0).getJSONArray("movies");

		    		adapter= new SalonDetayAdapter(SalonDetay.this, movies);
	    		        			
					lv.setAdapter(adapter);
					
					
				} catch (JSONException e) {
					
					Toast.makeText(SalonDetay.this, "Seçili Salonda Seans Bulunamadı",   Toast.LENGTH_SHORT).show();					
					finish();
					
					e.printStackTrace();
					
				} catch (Exception e) {
					
					e.printStackTrace();
				}
				
		        LinearLayout pb = (LinearLayout) findViewById(R.id.salondetay_pb);
		        pb.setVisibility(View.GONE);
							    
			}		
			
		}; 
    }
    
    
    /**
     * Holds the four row views on the row's tag so that recycled rows skip findViewById.
     */
    static class ViewHolder {
		ImageView im;
		TextView name;
		TextView en_name;
		TextView hours;
	}
    
    class SalonDetayAdapter extends BaseAdapter {
	    
        JSONArray data;
        LayoutInflater inflater;        
        
        ImageLoader imageLoader; 
        
        private Activity activity;
      	
        /**
         * data is the movies array. getItem and getItemId just return the position, since rows are
         * read straight from data.
         */
        public int getCount() {
        	  
        	return data.length();
            
        }
          
        public Object getItem(int pos) {
            return pos;
        }
          
        public long getItemId(int pos) {
            return pos;
        }

    	public SalonDetayAdapter(Activity a,  JSONArray list) {
    	  	      
    		activity = a;
    	    inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	    data = list;
    	    imageLoader=new ImageLoader(activity.getApplicationContext());

        }

    	public View getView(int pos , View v , ViewGroup p){
    		ViewHolder holder;

            if (v == null) {
              v = inflater.inflate(R.layout.salondetail_row, null);
              
              holder = new ViewHolder();
              
              holder.im=(ImageView)v.findViewById(R.id.salondetail_row_im);
              holder.name=(TextView)v.findViewById(R.id.salondetail_row_baslik);
              holder.en_name=(TextView)v.findViewById(R.id.salondetail_baslik_en);
              holder.hours=(TextView)v.findViewById(R.id.salondetail_row_hours);
              
              v.setTag(holder);
              
            }else{
            	holder = (ViewHolder) v.getTag();
            	
            }
            
            String url = "";           
            
            // Visibility is reset first because a recycled row may have been hidden for a movie
            // with an empty orgName.
            holder.en_name.setVisibility(View.VISIBLE);
    		
			try {
				
				holder.name.setText(data.getJSONObject(pos).getString("name"));
				holder.en_name.setText(data.getJSONObject(pos).getString("orgName"));
				
				if (holder.en_name.getText().length() < 1){
					holder.en_name.setVisibility(View.GONE);
				}

				url = data.getJSONObject(pos).getString("image");	
				// Only the first entry of "seances" is shown. If a key is missing, the exception
				// leaves a recycled row's hours text unchanged.
				holder.hours.setText(WebContent.findSelected(data.getJSONObject(pos).getJSONArray("seances").getJSONArray(0),data.getJSONObject(pos).getInt("selected")));
				
				
			} catch (JSONException e) {
				
				e.printStackTrace();
				
			}			     
    		   
            // This runs even after a JSON failure, with url still at its starting value.
            imageLoader.DisplayImage(url, holder.im);
		
			return v;

        }             
    }

}
