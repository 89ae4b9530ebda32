/*
 * Formats a count of seconds as zero-padded HH:MM:SS; for example 3725 gives 01:02:05, and hours
 * do not wrap at 24.
 */
package com.evbero.showme.android.util;

public class TimeUtils {
    public static String getTimeAdd(int s) {
        StringBuffer sb = new StringBuffer();
        int t = s / 3600;
        sb.append((t < 10 ? "0" : "") + t + ":");
        t = s % 3600 / 60;
        sb.append((t < 10 ? "0" : "") + t + ":");
        t = s % 60;
        sb.append((t < 10 ? "0" : "") + t);
        return sb.toString();
    }
}
