/*
 * onFling replaces the gallery's own fling with the key handling for a single left or right D-pad
 * press, which steps one item. A positive velocityX goes to the previous item, and returning true
 * marks the fling as handled.
 */
package com.briridex.sinemalar.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/** The photo gallery: a fling moves one picture, not several. */
@SuppressWarnings("deprecation")
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		onKeyDown(velocityX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}
}
