/*
 * Static wrappers around one SharedPreferences file named "config". Whichever method runs first
 * fetches it from the application context and caches it in sp for every later call. Put methods
 * write through apply(), which updates the in-memory values at once and saves to disk in the
 * background, so a get right after a put sees the new value. Get methods return the given default
 * when the key is absent.
 */
package com.evbero.showme.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbero.showme.android.components.BMApplication;

public class SpUtil {
    /**
     * Cached preferences instance; the first method to run decides which mode flag the file is
     * opened with.
     */
    private static SharedPreferences sp;

    /**
     * Application-level context from BMApplication, so no caller has to pass a Context.
     */
    private static Context getContext() {
        return BMApplication.getInstance();
    }
    public static void putBoolean(String key, boolean value) {
        if (sp == null) {
            sp = getContext().getSharedPreferences("config", Context.MODE_MULTI_PROCESS);
        }
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        if (sp == null) {
            sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return sp.getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        if (sp == null) {
            sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // Under SharedPreferences rules, a null value removes the key.
        sp.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        if (sp == null) {
            sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp.getString(key, defValue);
    }

    public static void remove(String key) {
        if (sp == null) {
            sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // Removing a key that is not present leaves the file unchanged.
        sp.edit().remove(key).apply();
    }

    public static int getInt(String key, int defValue) {
        if (sp == null) {
            sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // Returns defValue when the key is missing, for example getInt("count", 0) gives 0 on a
        // fresh install.
        return sp.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        if (sp == null) {
            sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sp.edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        if (sp == null) {
            sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sp.edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        if (sp == null) {
            sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp.getLong(key, defValue);
    }

    public static void putFloat(String key, float value) {
        if (sp == null) {
            sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sp.edit().putFloat(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        if (sp == null) {
            sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp.getFloat(key, defValue);
    }
}
