package com.galnodor.otalib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the OTA library's SharedPreferences helper (the library itself is not
 * available). It must be given a Context with init() before use; BleGattCallback does that.
 * Until then getString returns the default.
 */
public class EasySP {
    private static final String SP_NAME = "ota_lib";
    private static SharedPreferences sp;

    /**
     * Calling init again replaces the preferences. Every call opens the same "ota_lib" file.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        // getApplicationContext can return null for some contexts; the given context is used then.
        sp = (app != null ? app : context).getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp == null ? defValue : sp.getString(key, defValue);
    }
}
