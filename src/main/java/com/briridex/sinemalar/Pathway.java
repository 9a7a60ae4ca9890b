/*
 * Global mutable static state shared across screens and their threads, with no synchronization.
 * Integers serve as 0/1 flags, and the string "false" marks an unset value. vizyon holds the raw
 * movie index JSON, vd the selected movie's details, and reklam the ad settings with "splash" and
 * "banner" entries.
 */
package com.briridex.sinemalar;

import com.briridex.sinemalar.facebook.Facebook;

import org.json.JSONObject;

public final class Pathway {
        
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	public static String token = "false";
	public static Facebook mFb = new Facebook(APP_ID);
	
	public static int main_menu = 0;
	public static int vizyon_loop = 0;
	public static int salon_loop = 0;
	
	public static JSONObject vd = null;
	public static JSONObject reklam = null;
	public static int reklam_f = 0;
	public static String sd = "";
	public static String salon = "false";
	
	public static String vizyon = "false";

	public static String latitude = "0";
	public static String longitude="0";
	
	public static int cur_tab = 0;
	
	public static String gal_id = "false";
	public static String foto_type = "";
	public static String foto_name = "";
	public static String foto_id = "";
	
	public static int cuma = 0;
	public static int back = 0;
	
	public static String widget_detay = "false";
	
}
