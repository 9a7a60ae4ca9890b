/*
 * Shows an ad page in a WebView, starting from the "url" extra of the launching intent. Back and
 * forward buttons walk the WebView history, and tapping the image clears the cache and closes the
 * screen. Links starting with "market" go to another app through a shared view intent and close
 * the screen. Other links load in place.
 */
package com.briridex.sinemalar.reklam;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briridex.sinemalar.R;

public class ReklamMain extends Activity{
    WebView webview;
    Intent intent;
    private ImageButton geri;
    private ImageButton ileri;
    private ImageView im;

    @Override
    public void onCreate(Bundle savedInstanceState) {   	
		super.onCreate(savedInstanceState);
        setContentView(R.layout.reklam_main);
        
    	geri = (ImageButton)findViewById(R.id.reklam_back);
    	// The button listeners read webview, which is only assigned further down. They run after
    	// onCreate returns, so the field is set by then.
    	geri.setOnClickListener(new View.OnClickListener() {
    	    public void onClick(View v) {
    	    	webview.goBack();
    	    }
    	});
    	
    	ileri = (ImageButton)findViewById(R.id.reklam_forward);
    	ileri.setOnClickListener(new View.OnClickListener() {
    	    public void onClick(View v) {
    	    	webview.goForward();
    	    }
    	});
    	
    	im = (ImageView)findViewById(R.id.reklam_image);
    	// This intent is made once here and reused by the link handler below, which only changes
    	// its data before starting it.
    	intent = new Intent(Intent.ACTION_VIEW);
    	im.setOnClickListener(new View.OnClickListener() {
    	    public void onClick(View v) {
    	    	webview.clearCache(true);
    	    	finish();
    	    	
    	    }
    	});
        webview = (WebView) findViewById(R.id.reklam_main_web);
        
        webview.setWebViewClient(new WebViewClient() {
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		    	
			    	if(url.startsWith("market"))
				    {
				    	 intent.setData(Uri.parse(url));
				    	 startActivity(intent);
				    	 finish();
				    }else view.loadUrl(url);           
		    	
		    	// Returning true stops the WebView from loading the link on its own. Non-market
		    	// links are loaded explicitly in the else branch instead.
		    	return true;
		    }
		    
		    @Override
		       public void onPageFinished(WebView view, String url) {
		    	LinearLayout lwait = (LinearLayout)findViewById(R.id.reklam_loading);
		    	lwait.setVisibility(8);
		    	}
		});
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setInitialScale(1);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setSupportZoom(true);
        	webview.getSettings().setBuiltInZoomControls(true);
        String url = this.getIntent().getStringExtra("url");
        webview.loadUrl(url);
    }
    
}
