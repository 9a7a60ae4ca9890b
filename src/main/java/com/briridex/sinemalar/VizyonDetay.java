/*
 * Shows the details of one movie from the JSON held in Pathway.vd: the poster, text fields, artist
 * slots and a comment list that can be opened and closed. It also asks the server for the nearest
 * seance, using Pathway's latitude and longitude. onCreate builds the list with its header and
 * footer, calls parseVJ to fill the views, then calls AsyncDownload. The handler in AsyncDownload
 * fills the seance box and records in nearSeanceFound which seance URL the button will build
 * later. onClick sends each tap to its action: going back, seances, trailer, galleries, the
 * comment toggle or a Facebook share. Sharing relies on static Facebook state set up on the first
 * share tap; SearchThread posts on a worker thread and reports back through a Handler that closes
 * the progress dialog and shows a toast.
 */
package com.briridex.sinemalar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.c.HttpConnection;
import b.c.ImageLoader;
import b.c.WebContent;

import com.briridex.sinemalar.analyticshelper.AnalyticsHelper;
import com.briridex.sinemalar.facebook.AsyncFacebookRunner;
import com.briridex.sinemalar.facebook.BaseDialogListener;
import com.briridex.sinemalar.facebook.BaseRequestListener;
import com.briridex.sinemalar.facebook.DialogError;
import com.briridex.sinemalar.facebook.Facebook;
import com.briridex.sinemalar.facebook.FacebookError;
import com.briridex.sinemalar.facebook.SessionEvents;
import com.briridex.sinemalar.facebook.SessionStore;
import com.briridex.sinemalar.facebook.Utility;
import com.briridex.sinemalar.media.ImageGallery;
import com.briridex.sinemalar.media.VideoPlayer;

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
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener serves every view wired in onCreate and parseVJ, and onClick tells them apart by
 * view id, so a new tappable view needs both a setOnClickListener call and a case in onClick.
 */
public class VizyonDetay extends Activity implements View.OnClickListener{
	private JSONObject jObject_vd;
	private JSONArray artistArray;	
	private JSONArray commentArray;
	private JSONObject jSeanslar;
	private TextView dv_seanslar;
	private TextView dv_salon;
	private JSONObject movie;
	public ImageLoader imageLoader; 
	/**
	 * Static, 0 while the comments are hidden and 1 while they are shown; onClick flips it
	 * together with adapter.count and the button image.
	 */
	private static int commentStatus = 0;
	/**
	 * Static; set to 1 when the nearby-seance response parses. 1 makes the seance button use the
	 * cityId from the nearby-seance response; 0 makes it use the fixed 68 path segment.
	 */
	private static int nearSeanceFound = 1;
	/**
	 * Static, so the Facebook objects and listeners are built only on the first share tap in the
	 * process, whichever instance of this screen receives it.
	 */
	private static int facebookInitialized = 0;
    private CommentAdapter adapter;
	private ListView lv;
	private ImageButton b1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.endless);
	    lv = (ListView) findViewById(R.id.list2);
	    // The static flag can still hold 1 from an earlier instance, so it is reset to match the
	    // new adapter, which starts with no rows visible.
	    commentStatus=0;
		View header = getLayoutInflater().inflate(R.layout.vizyondetay_layout, null);
		View footer = getLayoutInflater().inflate(R.layout.vizyondetay_footer, null);	
		lv.addHeaderView(header);
		// b1 must be looked up before parseVJ runs, because parseVJ hides it when the comments
		// array is empty.
		b1 = (ImageButton) footer.findViewById(R.id.vizyon_detay_button);
		b1.setOnClickListener(this);
		lv.addFooterView(footer);
		parseVJ();
		// movie is null only if parseVJ has already called finish; returning here skips the view
		// wiring and the seance request, which both read movie.
		if(movie==null) return;
		// The adapter's count starts at 0, so the list shows only the header and footer until the
		// comment button sets count to the array length.
		adapter = new CommentAdapter(VizyonDetay.this, commentArray);  
		lv.setAdapter(adapter);
		ImageButton vd_geri = (ImageButton) findViewById(R.id.dv_geri);
		vd_geri.setOnClickListener(this);
		Button vd_seans = (Button) findViewById(R.id.dv_seanslar);
		vd_seans.setOnClickListener(this);
		ImageButton vd_fragman = (ImageButton) findViewById(R.id.dv_fragman);
		ImageButton gbutton = (ImageButton) findViewById(R.id.button_galeri);
		gbutton.setOnClickListener(this);
		vd_fragman.setOnClickListener(this);
		ImageButton fbutton = (ImageButton) this.findViewById(R.id.fbutton);
		fbutton.setOnClickListener(this);
	    ImageView fimage = (ImageView) findViewById(R.id.dv_image);
	    fimage.setOnClickListener(this);
	    RelativeLayout ar1 = (RelativeLayout) findViewById(R.id.LinearLayout_ar1);
		ar1.setOnClickListener(this);
		RelativeLayout ar2 = (RelativeLayout) findViewById(R.id.LinearLayout_ar2);
		ar2.setOnClickListener(this);
		RelativeLayout ar3 = (RelativeLayout) findViewById(R.id.LinearLayout_ar3);
		ar3.setOnClickListener(this);
		RelativeLayout ar4 = (RelativeLayout) findViewById(R.id.LinearLayout_ar4);
		ar4.setOnClickListener(this);
		RelativeLayout ar5 = (RelativeLayout) findViewById(R.id.LinearLayout_ar5);
		ar5.setOnClickListener(this);
		RelativeLayout ar6 = (RelativeLayout) findViewById(R.id.LinearLayout_ar6);
		ar6.setOnClickListener(this);	
		// Created here as well as in init, so FQLRequestListener has a handler to post to even
		// before any share tap has run init.
		mHandler = new Handler();
		AsyncDownload();
	}	
	
	@Override
	public void onResume(){
		super.onResume();		
		// The back button sets Pathway.main_menu to 1 before finishing, so any instance of this
		// screen that comes to the front again closes itself too.
		if(Pathway.main_menu==1) this.finish();
		ImageButton fragman = (ImageButton) findViewById(R.id.dv_fragman);
		// The trailer tap disables this button to block a second launch; it is enabled again each
		// time the screen returns.
		fragman.setEnabled(true);
		AnalyticsHelper.trackPageView("Vizyon Detay");
		// The token is extended only while a valid session exists, and no listener is passed, so
		// the outcome is not reported.
		if (Utility.mFacebook != null && Utility.mFacebook.isSessionValid()) 
			Utility.mFacebook.extendAccessTokenIfNeeded(this, null);
	}
	
	@Override 
	protected void onPause(){
	   super.onPause();
	   Log.d("Detay","Pause");
	}
	@Override 
	protected void onStop(){
	 super.onStop();
	 Log.d("Detay","Stop");
	}
	@Override 
	protected void onStart(){
	 if(Pathway.main_menu==1) this.finish();
	 Log.d("Detay","Start");
	 ImageButton fragman = (ImageButton) findViewById(R.id.dv_fragman);
	 fragman.setEnabled(true);
	 super.onStart();
	}
	@Override
	public void onDestroy() {
	   Log.i("Detay","onDestroy");
	   super.onDestroy();
	}

 
	public void parseVJ(){
		try {
			jObject_vd = Pathway.vd;
			// finish() does not stop onCreate, so movie is left null here and onCreate checks that
			// null to return early.
			if(Pathway.vd==null){ this.finish(); return; }
			try{
			movie = jObject_vd.getJSONObject("movie");
			} catch(Exception e){
				this.finish();
				return;
			}			
			artistArray = jObject_vd.getJSONArray("artists");
			commentArray = jObject_vd.getJSONArray("comments");
			if(commentArray.length()==0)b1.setVisibility(View.GONE);
			if(artistArray.length()==0)((TextView) this.findViewById(R.id.artists)).setVisibility(View.GONE);
			imageLoader=new ImageLoader(getApplicationContext()); 
		    ImageView image = (ImageView) this.findViewById(R.id.dv_image);
		    imageLoader.DisplayImage(movie.getString("image"), image); 
		    image.setOnClickListener(this);
		    TextView dv_baslik = (TextView) findViewById(R.id.dv_name);
		    dv_baslik.setText(movie.getString("name"));
		    TextView dv_enbas = (TextView) findViewById(R.id.dv_orgname);
		    dv_enbas.setText(movie.getString("orgName"));
		    TextView dv_puan = (TextView) findViewById(R.id.dv_rating);
		    dv_puan.setText(movie.getString("rating"));
		    TextView dv_sure = (TextView) findViewById(R.id.dv_duration);
		    dv_sure.setText(movie.getString("duration"));
		    TextView dv_type = (TextView) findViewById(R.id.dv_detay_type);
		    dv_type.setText(movie.getString("type"));
		    TextView dv_director = (TextView) findViewById(R.id.dv_detay_director);
		    dv_director.setText(movie.getString("director"));
		    TextView dv_produce = (TextView) findViewById(R.id.dv_detay_produceyear);
		    dv_produce.setText(movie.getString("produceYear"));
		    TextView dv_summary = (TextView) findViewById(R.id.dv_detay_summary);
		    dv_summary.setText(movie.getString("summary"));
		    // fill the artist slots (art_image_arN, art_nameN, art_orgnameN, LinearLayout_arN)
		    for(int i=0;i<artistArray.length();i++){
		    	// Slot views are found by name, so artist index i maps to the views suffixed i+1;
		    	// for example i = 0 gives art_image_ar1, art_name1, art_orgname1 and
		    	// LinearLayout_ar1, which are then made visible.
		    	int ressourceId = this.getResources().getIdentifier("art_image_ar"+(i+1), "id", this.getPackageName());
		    	JSONObject jin = artistArray.getJSONObject(i);
		    	ImageView image1 = (ImageView) this.findViewById(ressourceId); 
		    	imageLoader.DisplayImage(jin.getString("image"), image1);
		    	ressourceId = this.getResources().getIdentifier("art_name"+(i+1), "id", this.getPackageName());
		    	TextView tv = (TextView) this.findViewById(ressourceId);
		    	tv.setText(jin.getString("nameSurname"));
		    	ressourceId = this.getResources().getIdentifier("art_orgname"+(i+1), "id", this.getPackageName());
		    	TextView tv1 = (TextView) this.findViewById(ressourceId);
		    	// The server sends the string "false" when there is no character name; the second
		    	// line then shows the artist's own name instead.
		    	if(!jin.getString("characterName").equals("false"))tv1.setText(jin.getString("characterName"));	
		    	else tv1.setText(jin.getString("nameSurname"));
		    	ressourceId = this.getResources().getIdentifier("LinearLayout_ar"+(i+1), "id", this.getPackageName());
				View ar = this.findViewById(ressourceId);
		    	ar.setVisibility(View.VISIBLE);  	
		    }
		    try{
		    // The trailer button is shown only when trailerUrl exists and is not "false"; a
		    // missing key throws, and the catch below hides the button too.
		    if(!movie.getString("trailerUrl").equals("false")){
			    ImageButton fragman = (ImageButton) findViewById(R.id.dv_fragman);
			    fragman.setVisibility(View.VISIBLE);
		     }
		     else{
		    	 ImageButton fragman = (ImageButton) findViewById(R.id.dv_fragman);
		    	 fragman.setVisibility(View.GONE);
		     }
		    } catch(Exception e){
		    	ImageButton fragman = (ImageButton) findViewById(R.id.dv_fragman);
		    	fragman.setVisibility(View.GONE);
		    }
		} catch (JSONException e) {
			AnalyticsHelper.trackError("JSON", "VizyonDetay-Parse", e);
			e.printStackTrace();			
		}
	}

	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
	    switch (id) {
	    case R.id.dv_geri:
	    	Pathway.main_menu=1;
	    	AnalyticsHelper.trackEvent("AnaSayfa","click", "all", "Vizyon Detay");
	    	this.finish();
	    	break;
	    case R.id.dv_seanslar:
			Intent seanslar = new Intent();
			seanslar = new Intent(this, Seanslar.class);
			try {
				// With a nearby seance, the path is the base URL plus the cinema's cityId, a slash
				// and the movie id, e.g. cityId "5" and id "901" give base + "5/901"; otherwise
				// the fixed 68 segment is used with the id.
				if(nearSeanceFound==1)
				seanslar.putExtra("seanslar", Constant.INSTANCE.serverUrl("http://api.movieapp.example/ajax/json/ios/v1/get/theatreSeance/")+jSeanslar.getJSONObject("cinema").getString("cityId")+"/"+movie.getString("id"));
				else seanslar.putExtra("seanslar", Constant.INSTANCE.serverUrl("http://api.movieapp.example/ajax/json/ios/v1/get/theatreSeance/68/")+movie.getString("id"));
				startActivity(seanslar);
				AnalyticsHelper.trackEvent("DiğerSalonlar","click", "All", movie.getString("name"));				
			} catch (JSONException e) {
				AnalyticsHelper.trackError("JSON", "VizyonDetay-seansclick", e);
				e.printStackTrace();
			}
			break;
	    case R.id.dv_fragman:	    
			ImageButton fragman = (ImageButton) findViewById(R.id.dv_fragman);
			// The button stays disabled until onStart or onResume enables it again after the
			// player returns.
			fragman.setEnabled(false);
			try {
				AnalyticsHelper.trackEvent("Fragman izle","click", "All", movie.getString("name"));
			} catch (JSONException e1) {				
				e1.printStackTrace();
			}
			Intent fragmanI = new Intent();
			fragmanI = new Intent(this, VideoPlayer.class);
		
			try {
				fragmanI.putExtra("trailer", movie.getString("trailerUrl"));
				try{
				// Any exception thrown during the session check or the post setup is swallowed, so
				// the trailer still starts even when sharing cannot run.
				if ( Utility.mFacebook.isSessionValid()){
				final String access_token = Utility.mFacebook.getAccessToken();
				final String embedId = movie.getString("embedId");
				// The network post runs off the UI thread with the token and embedId captured as
				// finals; its result is not reported back to this screen.
				new Thread(new Runnable() {
					public void run() {
						postData(access_token,embedId,"fragman");
					}
				}).start();
				}
				}catch(Exception e){}
				} catch (JSONException e1) {
					AnalyticsHelper.trackError("JSON", "VizyonDetay-trailerclick", e1);
					e1.printStackTrace();
				}
			startActivity(fragmanI);
			break;
	    // Both the poster and the gallery button fall into the same case and open the movie
	    // gallery.
	    case R.id.dv_image:
	    case R.id.button_galeri:		
			Intent galery = new Intent();
			galery = new Intent(this, ImageGallery.class);
			try{
				String moviei = movie.getString("id");
				galery.putExtra("gallery", Constant.INSTANCE.serverUrl("http://api.movieapp.example/ajax/json/ios/v1/gallery/movie/")+moviei);
				AnalyticsHelper.trackEvent("FilmGaleri","click", "all", movie.getString("name"));
				// The name, type and id are also stored in Pathway's static fields next to the
				// gallery URL extra.
				Pathway.foto_name=movie.getString("name");
				Pathway.foto_type="film";
				Pathway.foto_id=moviei;
				startActivity(galery);
			}catch (JSONException e){
				AnalyticsHelper.trackError("JSON", "VizyonDetay-moviegalclick", e);
				e.printStackTrace();
			}
		break;
	    case R.id.vizyon_detay_button:
	    	TextView yr = (TextView) findViewById(R.id.comments);
			// Opening shows all rows by setting count to the number of comments; closing sets
			// count to 0, so only the header and footer stay.
			if(commentStatus == 0){
				b1.setImageResource(R.drawable.yorumkapat);	
				adapter.count=commentArray.length();
				commentStatus = 1;
				yr.setVisibility(View.VISIBLE);
				try {
					AnalyticsHelper.trackEvent("Yorumlar oku","click", "All", movie.getString("name"));
				} catch (JSONException e1) {				
					e1.printStackTrace();
				}
				// The posted runnable runs after notifyDataSetChanged below has updated the list,
				// then scrolls so that list position 2 (the header is position 0) sits 200 pixels
				// from the top.
				lv.post(new Runnable() {		
					@Override
					public void run() {
						lv.setSelectionFromTop(2, 200);
			    	}		
				});
			}
			else{
				b1.setImageResource(R.drawable.yorum_oku);	
				adapter.count=0;
				commentStatus = 0;
				yr.setVisibility(View.GONE);
			}
			adapter.notifyDataSetChanged(); 
			break;

        // The six artist cases differ only in the array index (slot N uses index N-1) and the
        // analytics label; each one opens that artist's photo gallery.
        case R.id.LinearLayout_ar1:
    		Intent gal_ar1 = new Intent();
    		gal_ar1 = new Intent(this, ImageGallery.class);
    		try{	
    			String ar_name = artistArray.getJSONObject(0).getString("nameSurname");
    			String ar_id = artistArray.getJSONObject(0).getString("id");
    			AnalyticsHelper.trackEvent("Oyuncu Foto Galeri", "click", "all", ar_name);
    			gal_ar1.putExtra("gallery", Constant.INSTANCE.serverUrl("http://api.movieapp.example/ajax/json/ios/v1/gallery/artist/")+ar_id);
    			Pathway.foto_name=ar_name;
    			Pathway.foto_type="artist";
    			Pathway.foto_id=ar_id;
    			startActivity(gal_ar1);
    		} catch (JSONException e){
    			AnalyticsHelper.trackError("JSON", "VizyonDetay-artist1gal", e);
    			e.printStackTrace();
    		}
    		break;
        case R.id.LinearLayout_ar2:
    		Intent gal_ar2 = new Intent();
    		gal_ar2 = new Intent(this, ImageGallery.class);
    		try{
    			String ar_name = artistArray.getJSONObject(1).getString("nameSurname");
    			String ar_id = artistArray.getJSONObject(1).getString("id");
    			AnalyticsHelper.trackEvent("Oyuncu Foto Galeri", "click", "all", ar_name);
    			gal_ar2.putExtra("gallery", Constant.INSTANCE.serverUrl("http://api.movieapp.example/ajax/json/ios/v1/gallery/artist/")+ar_id);
    			Pathway.foto_name=ar_name;
    			Pathway.foto_type="artist";
    			Pathway.foto_id=ar_id;
    			startActivity(gal_ar2);
    		} catch (JSONException e){
    			AnalyticsHelper.trackError("JSON", "VizyonDetay-artist2gal", e);
    			e.printStackTrace();
    		}
    		break;
        case R.id.LinearLayout_ar3:
    		Intent gal_ar3 = new Intent();
    		gal_ar3 = new Intent(this, ImageGallery.class);
    		try{
    			String ar_name = artistArray.getJSONObject(2).getString("nameSurname");
    			String ar_id = artistArray.getJSONObject(2).getString("id");
    			AnalyticsHelper.trackEvent("Oyuncu Foto Galeri", "click", "all", ar_name);
    			gal_ar3.putExtra("gallery", Constant.INSTANCE.serverUrl("http://api.movieapp.example/ajax/json/ios/v1/gallery/artist/")+ar_id);
    			Pathway.foto_name=ar_name;
    			Pathway.foto_type="artist";
    			Pathway.foto_id=ar_id;
    			startActivity(gal_ar3);
    		} catch (JSONException e){
    			AnalyticsHelper.trackError("JSON", "VizyonDetay-artist3gal", e);
    			e.printStackTrace();
    		}
    		break;
        case R.id.LinearLayout_ar4:
    		Intent gal_ar4 = new Intent();
    		gal_ar4 = new Intent(this, ImageGallery.class);
    		try{
    			String ar_name = artistArray.getJSONObject(3).getString("nameSurname");
    			String ar_id = artistArray.getJSONObject(3).getString("id");
    			AnalyticsHelper.trackEvent("Oyuncu Foto Galeri", "click", "all", ar_name);
    			gal_ar4.putExtra("gallery", Constant.INSTANCE.serverUrl("http://api.movieapp.example/ajax/json/ios/v1/gallery/artist/")+ar_id);
    			Pathway.foto_name=ar_name;
    			Pathway.foto_type="artist";
    			Pathway.foto_id=ar_id;
    			startActivity(gal_ar4);
    		} catch (JSONException e){
    			AnalyticsHelper.trackError("JSON", "VizyonDetay-artist4gal", e);
    			e.printStackTrace();
    		}
    		break;
        case R.id.LinearLayout_ar5:
    		Intent gal_ar5 = new Intent();
    		gal_ar5 = new Intent(this, ImageGallery.class);
    		try{	
    			String ar_name = artistArray.getJSONObject(4).getString("nameSurname");
    			String ar_id = artistArray.getJSONObject(4).getString("id");
    			AnalyticsHelper.trackEvent("Oyuncu Foto Galeri", "click", "all", ar_name);
    			gal_ar5.putExtra("gallery", Constant.INSTANCE.serverUrl("http://api.movieapp.example/ajax/json/ios/v1/gallery/artist/")+ar_id);
    			Pathway.foto_name=ar_name;
    			Pathway.foto_type="artist";
    			Pathway.foto_id=ar_id;
    			startActivity(gal_ar5);
    		} catch (JSONException e){
    			AnalyticsHelper.trackError("JSON", "VizyonDetay-artist5gal", e);
    			e.printStackTrace();
    		}
    		break;
        case R.id.LinearLayout_ar6:
    		Intent gal_ar6 = new Intent();
    		gal_ar6 = new Intent(this, ImageGallery.class);
    		try{
    			String ar_name = artistArray.getJSONObject(5).getString("nameSurname");
    			String ar_id = artistArray.getJSONObject(5).getString("id");
    			AnalyticsHelper.trackEvent("Oyuncu Foto Galeri", "click", "all", ar_name);
    			gal_ar6.putExtra("gallery", Constant.INSTANCE.serverUrl("http://api.movieapp.example/ajax/json/ios/v1/gallery/artist/")+ar_id);
    			Pathway.foto_name=ar_name;
    			Pathway.foto_type="artist";
    			Pathway.foto_id=ar_id;
    			startActivity(gal_ar6);
    		} catch (JSONException e){
    			AnalyticsHelper.trackError("JSON", "VizyonDetay-artist6gal", e);
    			e.printStackTrace();
    		}
    		break;
        case R.id.fbutton:
    		// init stores this activity, the request code and the permissions in static fields.
    		// authorize below uses them, after mActivity is set to the instance being shown.
    		if(facebookInitialized == 0){
    			// These steps order matters: the session is restored before isSessionValid is
    			// checked below, and init stores the static activity, request code and permissions
    			// that authorize reads.
    			Utility.mFacebook = new Facebook(APP_ID);
		        Utility.mAsyncRunner = new AsyncFacebookRunner(Utility.mFacebook);
		        SessionStore.restore(Utility.mFacebook, this);
	            SessionEvents.addAuthListener(new FbAPIsAuthListener());
    			init(VizyonDetay.this, AUTHORIZE_ACTIVITY_RESULT_CODE, Utility.mFacebook, permissions);
    			facebookInitialized = 1;
    		}     	
        	// With a valid session the share starts at once; otherwise a successful login reaches
        	// FbAPIsAuthListener, which starts the same share.
        	if (Utility.mFacebook.isSessionValid()) {
        		pd = new ProgressDialog(this);
    			pd = ProgressDialog.show(VizyonDetay.this, "", "Paylaşıyor...");
                SearchThread q = new SearchThread();  
             	q.start();
            } else {
            	// Reassigned on each tap because init stored whichever instance handled the first
            	// tap, and FbAPIsAuthListener later casts mActivity to find the dialog and thread
            	// owner.
            	mActivity = VizyonDetay.this;
            	Utility.mFacebook.authorize(mActivity, mPermissions, mActivityCode,
                        new LoginDialogListener());
            }
        	try {
				AnalyticsHelper.trackEvent("FacebookButton","click", "all", movie.getString("name"));
			} catch (JSONException e) {				
				e.printStackTrace();
			}
    		break;
	    }
	}

	public void AsyncDownload(){
		// Message codes: 0 shows the seance box in its loading state, 1 hides it, 2 parses the
		// response; the handler looks up its views again on each message.
		Handler handler = new Handler() {
	        public void handleMessage(Message msg) {    
	        	Button b = (Button) findViewById(R.id.dv_seanslar);
	        	TextView tsa = (TextView) VizyonDetay.this.findViewById(R.id.dv_seans_saat);
	        	LinearLayout l_se = (LinearLayout) VizyonDetay.this.findViewById(R.id.dv_seanslar_l);
	        	dv_salon = (TextView) findViewById(R.id.dv_salon);
	        	switch (msg.what) {
                case 1: // request failed
                	Exception e = (Exception) msg.obj;
	                Log.e("Starting Error...", "1");
					l_se.setVisibility(View.GONE);
					AnalyticsHelper.trackEvent("VizyonDetay","NearSeance", "isfound", "not found");
					e.printStackTrace();
                    break;
	            case 2: // response received
					String response = (String) msg.obj;
					try {
						jSeanslar = new JSONObject(response);
						JSONArray jHours = jSeanslar.getJSONArray("seances");
						dv_seanslar = (TextView) findViewById(R.id.dv_seans_saat);
						// The seance hours text comes from WebContent.findSelected, given the
						// seances array and the response's selected value.
						dv_seanslar.setText(WebContent.findSelected(jHours, jSeanslar.getInt("selected")));
						dv_salon.setText(jSeanslar.getJSONObject("cinema").getString("name"));
						nearSeanceFound=1;
						b.setVisibility(View.VISIBLE);
						tsa.setVisibility(View.VISIBLE);
						AnalyticsHelper.trackEvent("VizyonDetay","NearSeance", "isfound", "found");	                	
					} catch (Exception e1) {	
						AnalyticsHelper.trackEvent("VizyonDetay","NearSeance", "isfound", "not found");
						l_se.setVisibility(View.GONE);	
						// Any failure, such as invalid JSON or a missing key, hides the box and
						// sets the flag to 0, so the seance button uses the fixed 68 path instead
						// of the cityId.
						nearSeanceFound=0;
					}
					break;
	            case 0: // request started
	            	b.setVisibility(View.GONE);
					l_se.setVisibility(View.VISIBLE);
					tsa.setVisibility(View.GONE);
	                break;           
	            default:
	            	break;
	            }
	        }
	   };
	   try {
		HttpConnection hut = new HttpConnection(handler);
		// The URL is the base plus latitude/longitude/movieId/, e.g. 41.0, 29.0 and id 901 give
		// base + "41.0/29.0/901/".
		hut.get(Constant.INSTANCE.serverUrl("http://api.movieapp.example/ajax/json/ios/v1/gps/seance/")+Pathway.latitude+"/"+
				Pathway.longitude+"/"+movie.getString("id")+"/");
	} catch (JSONException e2) {
		AnalyticsHelper.trackError("JSON", "VizyonDetay-NearSeance", e2);
		e2.printStackTrace();
	}
	}
	
	/**
	 * Rows come from the comments array, but getCount returns the count field, which onClick sets
	 * to 0 or to the array length to close or open the list.
	 */
	class CommentAdapter extends BaseAdapter {

		LayoutInflater inflater;
		JSONArray data;
		private Activity activity;
		int count=0;

		public CommentAdapter(Activity a, JSONArray d) {
			activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			data = d;
		}

		@Override
		public int getCount() {
			return this.count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the JSON object; getView reads the data by position
			// directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int pos, View v, ViewGroup parent) {
			TextView name;
			TextView date;
			TextView comment;
			View vi = v;
			
			// A recycled row is reused and only its texts are replaced, so each row inflates the
			// comment layout once.
			if(v==null){
				vi = inflater.inflate(R.layout.comment, null);
			}
			name = (TextView) vi.findViewById(R.id.comment_name);
			date = (TextView) vi.findViewById(R.id.comment_date);
			comment = (TextView) vi.findViewById(R.id.comment_text);

			try {
				name.setText(data.getJSONObject(pos).getString("username"));
				date.setText(data.getJSONObject(pos).getString("addDate"));
				comment.setText(data.getJSONObject(pos).getString("comment"));
			} catch (JSONException e) {
				AnalyticsHelper.trackError("JSON", "VizyonDetay-comments", e);
				e.printStackTrace();
			}
			return vi;
		}
	}
	
	//Facebook Begin
    public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    
      /**
       * Static and set by init, except mActivity, which is also reassigned on each unauthenticated
       * share tap; FbAPIsAuthListener reads mFb and mActivity.
       */
      private static Facebook mFb;
       private static Activity mActivity;
       private static int mActivityCode;
       private static String[] mPermissions;
       private Handler mHandler;
       
       ProgressDialog pd;
       /**
        * Volatile because SearchThread writes it on a worker thread; it is reset before each share
        * and set by postData only on an HTTP client or I/O exception.
        */
       private volatile boolean postFailed;

       static final int AUTHORIZE_ACTIVITY_RESULT_CODE = 0;
       static final int PICK_EXISTING_PHOTO_RESULT_CODE = 1;

       /**
        * Besides storing the static state, it registers mSessionListener with SessionEvents; it
        * runs only once per process because of facebookInitialized.
        */
       public void init(Activity activity, int activityCode, Facebook fb, String[] permissions) {
              mActivity = activity;
              mActivityCode = activityCode;
              mFb = fb;
              mPermissions = permissions;
              mHandler = new Handler();
              SessionEvents.addAuthListener(mSessionListener);
       }
       
       @Override
       protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		   // Only the authorize request code is forwarded, which lets the Facebook object finish a
		   // login that started another activity.
		   switch (requestCode) {
		   case AUTHORIZE_ACTIVITY_RESULT_CODE: {
			   Utility.mFacebook.authorizeCallback(requestCode, resultCode, data);
		   		}
		   }
       }

/**
 * Passed to init and read back as mPermissions when authorize is called.
 */
String[] permissions = {"email", "user_birthday", "publish_actions", "publish_stream"};

        /**
         * Blocking, so it must run off the UI thread; the trailer tap and SearchThread both call
         * it that way. type "fragman" picks the trailer endpoint, and any other value picks the
         * share endpoint.
         */
        public void postData(String tok, String embed, String type) {
	      HttpParams params = new BasicHttpParams();
	      params.setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
	      HttpClient httpclient = new DefaultHttpClient(params);
	      HttpPost httppost;
	      if(type.equals("fragman")) httppost = new HttpPost(Constant.INSTANCE.serverUrl("https://www.movieapp.example/ajax/mobile/androidOpenGraphFragman"));
	      else httppost = new HttpPost(Constant.INSTANCE.serverUrl("https://www.movieapp.example/json/mobile/shareTrailer"));
	      try {
	          // The token and embedId are sent URL-encoded as a form body.
	          List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
	          nameValuePairs.add(new BasicNameValuePair("access_token", tok));
	          nameValuePairs.add(new BasicNameValuePair("embedId", embed));
	          httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	          ResponseHandler<String> responseHandler = new BasicResponseHandler();
	          // BasicResponseHandler throws HttpResponseException, a ClientProtocolException, for
	          // any status of 300 or above, so such a reply counts as a failed post.
	          String response = httpclient.execute(httppost, responseHandler);
	          try {
	      		// The parsed object is discarded; a reply that is not JSON only prints a stack
	      		// trace and does not set postFailed.
	      		new JSONObject(response);
	      	  } catch (JSONException e) {
	      		e.printStackTrace();
	      	  }
	      } catch (ClientProtocolException e) {
	    	  postFailed = true;
	    	  Log.e("hata1","hata");
	      } catch (IOException e) {
	    	  postFailed = true;
	    	  Log.e("hata2","hata");
	      } finally {
	    	  // A new client is built for each call, so its connection manager is shut down here
	    	  // whether the post succeeded or failed.
	    	  httpclient.getConnectionManager().shutdown();
	      }
	  }
       /**
        * Registered by init; all four callbacks are empty, so login and logout events reach it
        * without any effect.
        */
       private class SessionListener implements SessionEvents.AuthListener, SessionEvents.LogoutListener {
               
              public void onAuthSucceed() {
              }

              public void onAuthFail(String error) {
              }

              public void onLogoutBegin() {
              }

              public void onLogoutFinish() {
              }
       }

       private void showToast(String message) {
              Toast.makeText(this, message, Toast.LENGTH_LONG).show();
       }

       /**
        * Forwards the result of the authorize dialog to SessionEvents, which then notifies the
        * registered auth listeners; a cancel is reported as an error.
        */
       private final class LoginDialogListener implements Facebook.DialogListener {
              public void onComplete(Bundle values) {
                     SessionEvents.onLoginSuccess();
              }

              public void onFacebookError(FacebookError error) {
                     SessionEvents.onLoginError(error.getMessage());
              }
              
              public void onError(DialogError error) {
                     SessionEvents.onLoginError(error.getMessage());
              }

              public void onCancel() {
                     SessionEvents.onLoginError("Action Canceled");
              }
       }

       /**
        * Registered once, on the first share tap; after a login it starts the share on the
        * activity stored in mActivity, provided the session is valid.
        */
       public class FbAPIsAuthListener implements SessionEvents.AuthListener {  
              public void onAuthSucceed() {
                     if ( mFb.isSessionValid()){
                        // Fails with a ClassCastException if mActivity was ever set to anything
                        // other than a VizyonDetay; the only shown assignments use this screen.
                        VizyonDetay current = (VizyonDetay) mActivity;
            			current.pd = new ProgressDialog(current);
            			current.pd = ProgressDialog.show(current, "", "Paylaşıyor...");
           				AnalyticsHelper.trackEvent("Facebook","login", "status", "onAuthSucceed");
                        SearchThread q = current.new SearchThread();  
        	        	q.start();
                	}
              }

              public void onAuthFail(String error) {
                     AnalyticsHelper.trackEvent("Facebook","login", "status", "onAuthFail");
              }

         }
       
       /**
        * Shows a short toast for each outcome of an app request dialog.
        */
       public class AppRequestsListener extends BaseDialogListener {
        
		 //Handle a successful request
		 public void onComplete(Bundle values) {
		 Toast toast = Toast.makeText(VizyonDetay.this.getApplicationContext(),"App request sent", Toast.LENGTH_SHORT);
		 toast.show();
		 }
        
		 public void onFacebookError(FacebookError e) {
		 Toast.makeText(VizyonDetay.this.getApplicationContext(), "Facebook Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		 } 
        
		 public void onCancel() {
		 Toast toast = Toast.makeText(VizyonDetay.this.getApplicationContext(),"App request cancelled", Toast.LENGTH_SHORT);
		 toast.show();
		 }
       }
       
       /**
        * onComplete posts the toast through mHandler, while onFacebookError shows it directly on
        * whatever thread delivers the error.
        */
       public class FQLRequestListener extends BaseRequestListener {
             
              public void onComplete(final String response, final Object state) {
                     mHandler.post(new Runnable() {
                           public void run() {
                                  Toast.makeText(VizyonDetay.this.getApplicationContext(),
                   "Response: " + response,
                   Toast.LENGTH_LONG).show();
                              }
                     });
              }
              
              public void onFacebookError(FacebookError e) {
                     Toast.makeText(VizyonDetay.this.getApplicationContext(),
                   "Facebook Error: " + e.getMessage(),
                   Toast.LENGTH_LONG).show();
              }
       }
		 
    private SessionListener mSessionListener = new SessionListener();
       
	/**
	 * Runs the share post off the UI thread and reports the outcome to its handler; the
	 * ProgressDialog pd must be shown before the thread starts, because the handler dismisses it.
	 */
	private class SearchThread extends Thread {
		public SearchThread() {}

		public void run() {
			String accessToken = Utility.mFacebook.getAccessToken();
			// Reset before each post, because the field belongs to the activity and can still hold
			// the result of an earlier share.
			postFailed = false;
			try {
				postData(accessToken,movie.getString("embedId"),"share");
				System.out.println(movie.getString("embedId"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// 1 means the post failed and 0 means it succeeded; a JSONException while reading
			// embedId skips the post and leaves 0.
			handler.sendEmptyMessage(postFailed ? 1 : 0);
		}

		/**
		 * The no-argument Handler binds to the looper of the thread that builds this SearchThread,
		 * which is the UI thread when it is started from onClick, so the dialog and toasts can be
		 * touched here.
		 */
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				pd.dismiss();
				if(msg.what == 1){
					showToast("Film paylaşılamadı!");
					return;
				}
				try {
					AnalyticsHelper.trackEvent("Facebook","Share","shared", movie.getString("name"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				showToast("Film paylaşıldı!");
			}
		};
	}  
}
