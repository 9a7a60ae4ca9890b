/*
 * Platform text view that forces a font file from the app's assets. Every constructor delegates to
 * the matching superclass one, then loads and applies the font, so it wins over any typeface set
 * by attributes or style.
 */
package com.briridex.ui.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoTextViewMedium extends TextView {

    /**
     * Package-private reference to the loaded font. Each instance reads the asset again rather
     * than sharing one.
     */
    Typeface typefaceMedium;

    public RobotoTextViewMedium(Context context) {
        super(context);
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        setTypeface(typefaceMedium);
    }

    public RobotoTextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        setTypeface(typefaceMedium);
    }

    public RobotoTextViewMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        setTypeface(typefaceMedium);
    }

    /**
     * Usable only where the platform supplies the four-argument View constructor, API level 21 and
     * up.
     */
    public RobotoTextViewMedium(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        setTypeface(typefaceMedium);
    }
}
