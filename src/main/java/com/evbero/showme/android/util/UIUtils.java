/*
 * Converts dp to pixels and reads the screen width from the context's display metrics.
 */
package com.evbero.showme.android.util;

import android.content.Context;

public class UIUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds, so 10dp at density 2.75 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
