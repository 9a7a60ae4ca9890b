/*
 * Scales a dp value by the display density; for example, 10 dp at density 2.0 gives 20 px.
 */
package com.briridex.ui.helper;

import android.content.Context;

public class UserInterfaceHelper {
    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
