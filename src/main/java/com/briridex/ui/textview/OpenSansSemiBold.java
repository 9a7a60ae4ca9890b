/*
 * Text view fixed to one font file from the app's asset folder. Its three constructors mirror the
 * superclass ones, so it can be built in code or inflated from XML, and each sets the font last.
 */
package com.briridex.ui.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class OpenSansSemiBold extends AppCompatTextView {

    private Typeface typefaceMedium;

    public OpenSansSemiBold(Context context) {
        super(context);
        // This runs after super, so any typeface the attributes or default style applied is
        // replaced.
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Semibold.ttf");
        setTypeface(typefaceMedium);
    }

    public OpenSansSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Semibold.ttf");
        setTypeface(typefaceMedium);
    }

    public OpenSansSemiBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Semibold.ttf");
        setTypeface(typefaceMedium);
    }

}
