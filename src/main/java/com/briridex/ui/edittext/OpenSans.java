/*
 * An app-compat edit text that draws its text with a typeface read from the app's assets. It also
 * intercepts the Back key before the input method can act on it and reports that key to an
 * optional listener set through the accessor pair.
 */
package com.briridex.ui.edittext;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.briridex.ui.edittext.listeners.EditTextOnBackPressedListener;

public class OpenSans extends AppCompatEditText {
    private Typeface typefaceMedium;
    private EditTextOnBackPressedListener editTextOnBackPressedListener;

    public OpenSans(Context context) {
        super(context);
        // Each constructor reads the font file from assets again after the superclass has applied
        // its attributes, so this typeface replaces any typeface set through XML or style.
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans.ttf");
        setTypeface(typefaceMedium);
    }

    public OpenSans(Context context, AttributeSet set) {
        super(context, set);
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans.ttf");
        setTypeface(typefaceMedium);
    }

    public OpenSans(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans.ttf");
        setTypeface(typefaceMedium);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The event's own key code is tested rather than the keyCode argument, and no action is
        // checked, so both the down and the up event of one Back press reach the listener.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back key is consumed here and passed on to the listener

            if (editTextOnBackPressedListener != null) {
                editTextOnBackPressedListener.onBackPressed();
            }
            // Returning true marks the key as handled, so the input method never receives Back,
            // even when no listener is set.
            return true;
        }

        // Every other key goes through normal pre-IME handling.
        return super.onKeyPreIme(keyCode, event);
    }

    public EditTextOnBackPressedListener getEditTextOnBackPressedListener() {
        return editTextOnBackPressedListener;
    }

    public void setEditTextOnBackPressedListener(EditTextOnBackPressedListener editTextOnBackPressedListener) {
        this.editTextOnBackPressedListener = editTextOnBackPressedListener;
    }
}
