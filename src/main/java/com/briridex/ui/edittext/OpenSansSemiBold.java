/*
 * An app-compat edit text whose typeface is the semibold font file from the app's assets. Back key
 * events are intercepted before the input method handles them and passed to an optional listener,
 * which callers set or read through the accessor methods.
 */
package com.briridex.ui.edittext;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.briridex.ui.edittext.listeners.EditTextOnBackPressedListener;

public class OpenSansSemiBold extends AppCompatEditText {
    private Typeface typefaceMedium;
    private EditTextOnBackPressedListener editTextOnBackPressedListener;

    public OpenSansSemiBold(Context context) {
        super(context);
        // Called after super so that this asset typeface replaces any typeface picked from
        // attributes or style; the font file is read once per constructed view.
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Semibold.ttf");
        setTypeface(typefaceMedium);
    }

    public OpenSansSemiBold(Context context, AttributeSet set) {
        super(context, set);
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Semibold.ttf");
        setTypeface(typefaceMedium);
    }

    public OpenSansSemiBold(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Semibold.ttf");
        setTypeface(typefaceMedium);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The key code comes from the event, not the keyCode parameter, and the action is never
        // checked, so a Back press calls the listener on both its down and its up event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back key is consumed here and passed on to the listener

            if (editTextOnBackPressedListener != null) {
                editTextOnBackPressedListener.onBackPressed();
            }
            // The event counts as consumed even when the listener is null, so Back never reaches
            // the input method.
            return true;
        }

        // All other keys fall through to the superclass.
        return super.onKeyPreIme(keyCode, event);
    }

    public EditTextOnBackPressedListener getEditTextOnBackPressedListener() {
        return editTextOnBackPressedListener;
    }

    public void setEditTextOnBackPressedListener(EditTextOnBackPressedListener editTextOnBackPressedListener) {
        this.editTextOnBackPressedListener = editTextOnBackPressedListener;
    }
}
