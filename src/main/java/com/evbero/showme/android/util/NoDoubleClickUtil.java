package com.evbero.showme.android.util;

/**
 * Drops repeated taps: true means the click may go ahead, false that the same view was tapped
 * again within the interval.
 */
public class NoDoubleClickUtil {

    private static final long MIN_CLICK_INTERVAL = 800;
    private static long lastClickTime = 0;
    private static int lastViewId = -1;

    public static boolean checkDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        // Only the same view is throttled; a tap on another view always passes and becomes the new
        // reference.
        if (viewId == lastViewId && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastViewId = viewId;
        lastClickTime = now;
        return true;
    }
}
