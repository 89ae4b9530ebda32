/*
 * Reports whether an active, connected network exists, treating any missing piece as offline.
 */
package com.evbero.showme.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetConnectedUtils {

    public static boolean isNetConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null here, and a network that exists but is still connecting
        // also yields false.
        return info != null && info.isConnected();
    }
}
