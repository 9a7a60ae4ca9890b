package com.briridex.sinemalar.reminder;

import android.content.Context;
import android.util.Log;

import java.util.Date;

public class AppReminder {
	long currentTime;
	Context mContext;
	IzlesenePrefences iPref;
	// bir gun (milisaniye)
	static final long REMINDER_FREQ = 86400000;

	public AppReminder(Context pContext){
		mContext = pContext;
		// Taken once, so the check and the saved login both use the moment of construction.
		currentTime = System.currentTimeMillis();
		iPref = new IzlesenePrefences(mContext);
	}

	// Bir zaman dilimini ayin gunune donusturen metottur.
	public int convertDay(long time) {
		Date d = new Date(time);
		// Day of month, 1 to 31, in the device's time zone.
		return d.getDate();
	}

	// simdiki zamani son giris zamani olarak kaydeder.
	public void setCurrentDate() {
		iPref.setLastLoginDate(currentTime);
	}

	// son giristen bu yana en az bir gun gectiyse bildirim gosterir
	// ve son giris zamanini gunceller.
	public void checkLoginState() {
		long lastLoginDay = getLastLoginDate();
		Log.i("AppReminder-ben yazdımn", "current: " + currentTime+" lastLogin: "+lastLoginDay);
		// With no saved login the stored value is 0, so the first check always notifies.
		if (currentTime - lastLoginDay >= REMINDER_FREQ) {
			showNotification();
			setCurrentDate();
		}
	}

	// son ne zaman uygulamaya girilmis onu gosterir.
	public long getLastLoginDate() {
		return iPref.getLastLoginDate();
	}

	// hatirlatma bildirimini gosterir.
	public void showNotification(){
		// The constructor itself posts the notification.
		NotificationMessage nMessage = new NotificationMessage(mContext);
	}

	
}
