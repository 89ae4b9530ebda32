/* Stand-in for leo618 zip (com.leo618:zip, not served): only the members this app calls. */
package com.leo618.zip;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unzips with java.util.zip on a background thread; the callback runs on the main thread. */
public final class ZipManager {
    private static final String TAG = "ZipManager";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static boolean sDebug;

    private ZipManager() {
    }

    public static void debug(boolean debug) {
        sDebug = debug;
    }

    /** Extracts every entry of the zip at targetZipFilePath into destinationFolderPath (made if missing). */
    public static void unzip(final String targetZipFilePath, final String destinationFolderPath, final IZipCallback callback) {
        HANDLER.post(callback::onStart);
        new Thread(() -> {
            boolean success;
            try {
                extract(new File(targetZipFilePath), new File(destinationFolderPath), callback);
                success = true;
            } catch (IOException e) {
                if (sDebug) {
                    Log.e(TAG, "unzip " + targetZipFilePath + " failed", e);
                }
                success = false;
            }
            final boolean result = success;
            HANDLER.post(() -> callback.onFinish(result));
        }, "ZipManager").start();
    }

    private static void extract(File zip, File dest, IZipCallback callback) throws IOException {
        long total = Math.max(1, zip.length());
        String destPath = dest.getCanonicalPath() + File.separator;
        int lastPercent = -1;
        try (FileInputStream fileIn = new FileInputStream(zip); ZipInputStream in = new ZipInputStream(fileIn)) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    mkdirs(out);
                } else {
                    mkdirs(out.getParentFile());
                    try (OutputStream os = new FileOutputStream(out)) {
                        copy(in, os, buffer);
                    }
                }
                final int percent = (int) Math.min(100, fileIn.getChannel().position() * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    HANDLER.post(() -> callback.onProgress(percent));
                }
                if (sDebug) {
                    Log.d(TAG, "unzipped " + entry.getName());
                }
            }
        }
        mkdirs(dest);
    }

    private static void mkdirs(File dir) throws IOException {
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
