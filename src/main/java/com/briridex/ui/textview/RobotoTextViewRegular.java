/*
 * Platform text view that always shows a font file from the app's assets. Each of its four
 * constructors calls the matching superclass one first, then loads the file and sets it, replacing
 * any typeface from XML.
 */
package com.briridex.ui.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoTextViewRegular extends TextView {

    /**
     * Package-private, so code in this package can reach it. It is set once per constructor and
     * never shared across views.
     */
    Typeface typefaceRegular;

    public RobotoTextViewRegular(Context context) {
        super(context);
        typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        setTypeface(typefaceRegular);
    }

    public RobotoTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        setTypeface(typefaceRegular);
    }

    public RobotoTextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        setTypeface(typefaceRegular);
    }

    /**
     * This needs API level 21 or higher, where the platform View gains the four-argument
     * constructor.
     */
    public RobotoTextViewRegular(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        setTypeface(typefaceRegular);
    }
}
