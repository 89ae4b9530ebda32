package com.evbero.showme.android.util;

import android.app.Activity;

import java.util.LinkedList;

/**
 * The app's open activities in start order; the base activities add themselves in onCreate and
 * remove themselves in onDestroy. The last one is the current (top) activity.
 */
public class ActivityStackManager {

    private static final LinkedList<Activity> activityStack = new LinkedList<>();

    public static synchronized void addActivity(Activity activity) {
        // Removing first moves a re-added activity to the top instead of listing it twice.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The top activity, or null when none is open.
     */
    public static synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.getLast();
    }

    /**
     * Full class name of the top activity, or "" when none is open.
     */
    public static synchronized String getTopActivityName() {
        Activity activity = currentActivity();
        return activity == null ? "" : activity.getClass().getName();
    }

    /**
     * Finishes the top activity and takes it off the stack at once, so the next call reaches the
     * one below it.
     */
    public static synchronized void finishCurrentActivity() {
        if (activityStack.isEmpty()) {
            return;
        }
        // The activity is taken off before finish(), so its later removeActivity finds nothing and
        // a loop does not reach it again.
        Activity activity = activityStack.removeLast();
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public static synchronized void finishAllActivity() {
        // The loop ends because every call removes one entry. The lock is reentrant, so calling
        // the synchronized finishCurrentActivity here is allowed.
        while (!activityStack.isEmpty()) {
            finishCurrentActivity();
        }
    }
}
