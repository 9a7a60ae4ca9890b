package com.briridex.sinemalar.reminder;

import android.content.Context;
import android.content.SharedPreferences;

public class IzlesenePrefences {
	public final static String USER_PREFENCE = "USER_PREFENCES";
	public final static String LAST_LOGIN = "LAST_LOGIN";
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	Context mContext;

	public IzlesenePrefences(Context pContext) {
		mContext = pContext;
		// Private file "USER_PREFENCES". Renaming it or LAST_LOGIN loses earlier saved values.
		prefs = mContext.getSharedPreferences(USER_PREFENCE,
				Context.MODE_PRIVATE);
	}

	// Kullanicinin son login oldugu zamani set eder

	public boolean setLastLoginDate(long time) {
		// A fresh editor is needed before putLong, because editor stays null until edit() runs.
		this.edit();
		editor.putLong(LAST_LOGIN, time);
		return this.commit();
	}

	// kullanicinin son login oldugu tarih getirilir
	public long getLastLoginDate() {
		// Returns 0 when nothing has been saved yet.
		long dateLong = prefs.getLong(LAST_LOGIN, 0);
		return dateLong;
	}

	// Access prefences
	// ************************************************

	// Commit changes made to Preferences (i.e. this.editor instance)
	private boolean commit() {
		// Writes synchronously and returns false if the write fails.
		return editor.commit();
	}

	// Edit Preferences (i.e. initialize this.editor instance)
	private void edit() {
		this.editor = prefs.edit();
	}
	// *************************************************
}
