package com.evbero.showme.android.net.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * A DownloadCallBack whose three methods are called on the main thread, so they may touch views.
 * FileDownloader reports through the send methods from its worker thread.
 */
public abstract class DownloadProgressHandler implements DownloadCallBack {

    /**
     * Bound to the main looper, so an instance may be created on any thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    void sendProgress(DownloadInfo downloadInfo) {
        // Posts run in order, so progress sent before completion is delivered first.
        mainHandler.post(() -> onProgress(downloadInfo));
    }

    void sendCompleted(File file) {
        mainHandler.post(() -> onCompleted(file));
    }

    void sendError(Throwable e) {
        mainHandler.post(() -> onError(e));
    }
}
