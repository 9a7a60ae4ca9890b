/*
 * Button that swaps in a font file read from the app's assets. Its four constructors match the
 * platform Button ones, and each loads the file, then applies it after the superclass has
 * processed attributes and style.
 */
package com.briridex.ui.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class RobotoButton extends Button {

    /**
     * Package-private, so other classes in this package can read the loaded typeface.
     */
    Typeface typefaceRegular;

    public RobotoButton(Context context) {
        super(context);
        typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        setTypeface(typefaceRegular);
    }

    public RobotoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        setTypeface(typefaceRegular);
    }

    public RobotoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        setTypeface(typefaceRegular);
    }

    /**
     * The four-argument View constructor exists only from API level 21, so this path needs that
     * level or higher.
     */
    public RobotoButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        setTypeface(typefaceRegular);
    }
}
