/*
 * Gathers a device profile once (app name, version, OS release, manufacturer, model and a device
 * ID) and posts it as a form to a stats endpoint. instantiate collects the values into a static
 * singleton. postTrack, which performs blocking network I/O, sends them and logs the reply. The
 * device ID is Settings.Secure.ANDROID_ID unless that is null or equals the known shared value, in
 * which case generateID derives a 13-digit string from Build fields.
 */
package com.briridex.sinemalar.analyticshelper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.briridex.sinemalar.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;

public class MobStat {
	// Application specific constants
	private String app;
	private String ver;

	// android id shared by many devices, not unique
	private static final String BUG_UNIQUE_ID = "9774d56d682e549c";
	// device generated (not constant)
	private String devId;
	private String producer;
	private String model;
	// operating system constant(android)
	private final String platform = "android";
	private String osVer;

	/**
	 * Target of postTrack, resolved through Constant.INSTANCE.serverUrl when each MobStat is
	 * built.
	 */
	private String trackAddress = com.briridex.sinemalar.Constant.INSTANCE.serverUrl("http://mobstat.example/post/");

	private static MobStat instance;
	
	private MobStat(String pApp, String pVer, String pOsver, String pDevID,
			String pProducer, String pModel) {
		app = pApp;
		ver = pVer;
		devId = pDevID;
		producer = pProducer;
		model = pModel;
		osVer = pOsver;
	}

	/**
	 * Must run before getInstance, and each call replaces the singleton. The app name comes from
	 * the app_name string resource, and the version stays "" if the package lookup fails.
	 */
	public static void instantiate(Context cont) {
		
		Log.i("mobstat", "mobstat instantiate");
		String appName = cont.getApplicationContext().getString(
				R.string.app_name);
		String versionName = "";
		try {
			PackageInfo pInfo = cont.getPackageManager().getPackageInfo(
					cont.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		String deviceId = getAndroidSecureID(cont);

		// A missing or shared ANDROID_ID value is replaced with an ID built from Build fields.
		if (deviceId == null || deviceId.equals(BUG_UNIQUE_ID)) {
			deviceId = generateID();
		}

		instance = new MobStat(appName, versionName, Build.VERSION.RELEASE,
				deviceId, Build.MANUFACTURER, Build.MODEL);

	}

	public static MobStat getInstance() {
		return instance;
	}

	public void postTrack() {

		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(trackAddress);
		// Turning off Expect: 100-continue makes the client send the form body at once instead of
		// waiting for an interim reply from the server.
		httppost.getParams().setBooleanParameter(
				CoreProtocolPNames.USE_EXPECT_CONTINUE, false);

		// Seven pairs are added; the capacity 2 only sizes the list at first, and the list grows
		// as needed.
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		nameValuePairs.add(new BasicNameValuePair("app", app));
		nameValuePairs.add(new BasicNameValuePair("version", ver));
		nameValuePairs.add(new BasicNameValuePair("deviceId", devId));
		nameValuePairs.add(new BasicNameValuePair("manufacturer", producer));
		nameValuePairs.add(new BasicNameValuePair("os", platform));
		nameValuePairs.add(new BasicNameValuePair("osversion", osVer));
		nameValuePairs.add(new BasicNameValuePair("model", model));

		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			// write response to log
			InputStream inst = response.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inst), 8192);
			// Lines are joined without separators, so a multi-line reply is logged as one line.
			String returnVal = reader.readLine();
			String respAll="";
			while(returnVal!=null){
				respAll += returnVal;
				returnVal = reader.readLine();
			}
			Log.i("Mobstat", "Response:" + respAll);
		} catch (Exception e) {
			// Any failure, from encoding through network to reading, is only logged, and finally
			// still shuts down the connection manager.
			Log.e("Mobstat", "Error on post!");
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
	}

	
	
	/**
	 * Each of 13 Build fields adds one digit, its length modulo 10; e.g. a MODEL of length 12 adds
	 * "2". Devices whose fields have equal lengths get the same ID.
	 */
	public static String generateID(){
		  String m_szDevIDShort = "" + (Build.BOARD.length()%10)+ (Build.BRAND.length()%10) + (Build.CPU_ABI.length()%10) + (Build.DEVICE.length()%10) + (Build.DISPLAY.length()%10) + (Build.HOST.length()%10) + (Build.ID.length()%10) + (Build.MANUFACTURER.length()%10) + (Build.MODEL.length()%10) + (Build.PRODUCT.length()%10) + (Build.TAGS.length()%10) + (Build.TYPE.length()%10) + (Build.USER.length()%10); //13 digits
		  return m_szDevIDShort;
	}
	
	/**
	 * Can return null when the setting is absent, which instantiate handles by generating an ID.
	 */
	static String getAndroidSecureID(Context cont) {
		ContentResolver cr = cont.getContentResolver();
		String android_id = Settings.Secure.getString(cr,
				Settings.Secure.ANDROID_ID);

		return android_id;
	}

}
