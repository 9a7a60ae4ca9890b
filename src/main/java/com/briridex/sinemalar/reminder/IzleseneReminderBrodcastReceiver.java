package com.briridex.sinemalar.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

public class IzleseneReminderBrodcastReceiver extends BroadcastReceiver {


	//alarm her tetiklendiginde bu metod cagrilir.
	public void onReceive(Context context, Intent intent) {
	    String action = intent.getAction();
	    Date d = new Date();
	    //5 cuma gunudur
	    if(d.getDay() == 5){
	        AppReminder appReminder = new AppReminder(context);
	        //gerekli kontrolleri yapmak icin checkLoginState metodunu cagirir
	        appReminder.checkLoginState();
	    }
	}

	
}
