/*
 * Copies this process's logcat output into logs/log-xxx.log under the external cache folder, or
 * the internal cache when external storage is absent. start creates the folder and launches a
 * daemon LogDumper thread unless one is still alive. stop sets a flag and kills the logcat
 * process, so a blocked read returns and the thread ends. Both methods are synchronized on the
 * single helper.
 */
package com.evbero.showme.android.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Copies this process's logcat into &lt;external cache&gt;/logs/log-xxx.log, the file MainNActivity
 * uploads and then deletes. start() appends to the file, stop() ends the copying.
 */
public class LogcatHelper {

    private static final String TAG = "LogcatHelper";
    private static LogcatHelper instance;

    private final String logPath;
    private LogDumper logDumper;

    private LogcatHelper(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        // The folder is fixed when the first getInstance call runs; contexts passed on later calls
        // are ignored.
        logPath = base + "/logs";
    }

    public static synchronized LogcatHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold an activity.
            instance = new LogcatHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public synchronized void start() {
        // At most one dumper runs; a second start while it is alive does nothing.
        if (logDumper != null && logDumper.isAlive()) {
            return;
        }
        File dir = new File(logPath);
        if (!dir.exists() && !dir.mkdirs()) {
            // If the folder cannot be created, logging silently does not start.
            return;
        }
        // The pid filter limits the copy to this app's own log lines.
        logDumper = new LogDumper(String.valueOf(android.os.Process.myPid()), new File(dir, "log-xxx.log"));
        logDumper.start();
    }

    public synchronized void stop() {
        if (logDumper != null) {
            logDumper.stopLogs();
            logDumper = null;
        }
    }

    private static class LogDumper extends Thread {
        private final String pid;
        private final File file;
        /**
         * Volatile because stopLogs writes it from the caller's thread while run reads it on the
         * dumper thread.
         */
        private volatile boolean running = true;
        private Process logcatProc;

        LogDumper(String pid, File file) {
            super("LogcatHelper");
            // A daemon thread never keeps the process alive on its own.
            setDaemon(true);
            this.pid = pid;
            this.file = file;
        }

        void stopLogs() {
            running = false;
            if (logcatProc != null) {
                // Killing logcat ends the stream, so readLine returns even when no new line ever
                // arrives.
                logcatProc.destroy();
            }
        }

        @Override
        public void run() {
            // Append mode makes the file grow across start calls until another component deletes
            // it.
            try (OutputStream out = new FileOutputStream(file, true)) {
                logcatProc = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time", "--pid=" + pid});
                BufferedReader reader = new BufferedReader(new InputStreamReader(logcatProc.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while (running && (line = reader.readLine()) != null) {
                    out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                Log.w(TAG, "logcat not available: " + e.getMessage());
            } finally {
                // Runs on every exit path, so no logcat child process is left behind after the
                // thread ends.
                if (logcatProc != null) {
                    logcatProc.destroy();
                }
            }
        }
    }
}
