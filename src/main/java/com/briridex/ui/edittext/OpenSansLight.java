/*
 * An app-compat edit text that uses the light font file from the app's assets as its typeface. It
 * catches the Back key in the pre-IME stage, before the input method sees it, and forwards that
 * key to an optional listener held in a field with a getter and setter.
 */
package com.briridex.ui.edittext;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.briridex.ui.edittext.listeners.EditTextOnBackPressedListener;

public class OpenSansLight extends AppCompatEditText {
    private Typeface typefaceMedium;
    private EditTextOnBackPressedListener editTextOnBackPressedListener;

    public OpenSansLight(Context context) {
        super(context);
        // The superclass constructor runs first, so this asset typeface overrides whatever
        // typeface the attributes or default style chose; each new instance loads the file again.
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Light.ttf");
        setTypeface(typefaceMedium);
    }

    public OpenSansLight(Context context, AttributeSet set) {
        super(context, set);
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Light.ttf");
        setTypeface(typefaceMedium);
    }

    public OpenSansLight(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Light.ttf");
        setTypeface(typefaceMedium);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the event's key code is compared, with no check of the action, so the listener runs
        // for both the down and the up event of a single Back press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back key is consumed here and passed on to the listener

            if (editTextOnBackPressedListener != null) {
                editTextOnBackPressedListener.onBackPressed();
            }
            // Back is reported as consumed whether or not a listener exists, so the input method
            // does not get it.
            return true;
        }

        // Keys other than Back keep the default pre-IME behaviour.
        return super.onKeyPreIme(keyCode, event);
    }

    public EditTextOnBackPressedListener getEditTextOnBackPressedListener() {
        return editTextOnBackPressedListener;
    }

    public void setEditTextOnBackPressedListener(EditTextOnBackPressedListener editTextOnBackPressedListener) {
        this.editTextOnBackPressedListener = editTextOnBackPressedListener;
    }
}
