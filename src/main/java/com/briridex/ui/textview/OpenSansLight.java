/*
 * Text view whose three constructors all load a font file from the app's assets. Each sets it
 * after the superclass constructor, so it overrides any typeface chosen by XML attributes or the
 * theme.
 */
package com.briridex.ui.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class OpenSansLight extends AppCompatTextView {

    private Typeface typefaceRegular;

    /**
     * Building from code goes through here; inflating from XML uses the attribute constructors
     * below. All three load the same asset.
     */
    public OpenSansLight(Context context) {
        super(context);
        typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Light.ttf");
        setTypeface(typefaceRegular);
    }

    public OpenSansLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Light.ttf");
        setTypeface(typefaceRegular);
    }

    public OpenSansLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Light.ttf");
        setTypeface(typefaceRegular);
    }

}
