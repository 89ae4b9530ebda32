/* Stand-in for AndroidAutoSize (me.jessyan:autosize, not served): only the members this app calls. */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Adapts the density of the given Resources so that the screen is sizeInDp wide (or high). */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenSize = isBaseOnWidth ? system.widthPixels : system.heightPixels;
        float targetDensity = screenSize / sizeInDp;
        float targetScaledDensity = targetDensity * (system.scaledDensity / system.density);
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = targetDensity;
        metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = targetScaledDensity;
    }
}
