/*
 * Builds and posts a reminder notification as soon as it is constructed, and tapping the
 * notification opens Splash. The fixed id 1 means a new reminder replaces one still showing.
 */
package com.briridex.sinemalar.reminder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.briridex.sinemalar.R;
import com.briridex.sinemalar.Splash;

public class NotificationMessage {
	
	NotificationManager mNotificationManager;

	public NotificationMessage(Context mContext) {

		String ns = Context.NOTIFICATION_SERVICE;
		mNotificationManager = (NotificationManager) mContext
				.getSystemService(ns);
		int icon = R.drawable.icon;
		CharSequence tickerText = "";
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, tickerText, when);

		Context context = mContext.getApplicationContext();
		CharSequence contentTitle = "Sinemalar";
		CharSequence contentText = "Bu hafta vizyon filmlerini görmek için tıklayın!";
		// bildirim tiklanirken uygulamayı acmak icin kullanilan kodlar
		Intent notificationIntent = new Intent(mContext, Splash.class);

		// The new-task flag is needed because the context may not be an activity, as when
		// AppReminder runs from the broadcast receiver.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0,
				notificationIntent, 0);

		// Auto-cancel removes the notification when it is tapped. Insistent makes its alert sound
		// repeat until it is tapped or cancelled.
		notification.flags = Notification.FLAG_AUTO_CANCEL
				| Notification.FLAG_INSISTENT;
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, contentTitle);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, contentText);
		notification.contentIntent = contentIntent;

		mNotificationManager.notify(1, notification);
		
		

	}


}
