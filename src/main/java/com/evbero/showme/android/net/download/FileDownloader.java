/*
 * Saves an RxJava stream of ResponseBody to disk on the io scheduler. The single live subscription
 * is kept in the static current, so a new download or cancelDownload can dispose it. writeFile
 * copies the body in chunks and stops early once disposed. The observer then reports the file or
 * the IOException, but only while still not disposed. Both public methods are synchronized on the
 * class, so starting and cancelling never interleave on current.
 */
package com.evbero.showme.android.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Saves a streamed download to a file on an IO thread and reports progress, the finished file or
 * the failure to a DownloadProgressHandler. One download runs at a time: cancelDownload stops the
 * current one, and a cancelled download reports nothing more.
 */
public class FileDownloader {

    /**
     * Bytes read per pass of the copy loop.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * Subscription of the running download, or null when none; only read and replaced inside the
     * synchronized methods.
     */
    private static DisposableObserver<ResponseBody> current;

    /**
     * Subscribes to the download and writes its body to dir/fileName (dir is created when
     * missing, an existing file is replaced). A fileName that starts with "/" is still taken
     * inside dir.
     */
    public static synchronized void downloadFile(Observable<ResponseBody> download, String dir, String fileName,
                                                 DownloadProgressHandler handler) {
        // Disposing the previous download first keeps one download at a time; its writer stops
        // before its next chunk and deletes its file.
        cancelDownload();
        current = download.subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // No observeOn is applied, so this write and every handler callback
                            // run on the io thread that delivered onNext.
                            File file = writeFile(body, new File(dir, fileName), this, handler);
                            if (!isDisposed()) {
                                handler.sendCompleted(file);
                            }
                        } catch (IOException e) {
                            if (!isDisposed()) {
                                handler.sendError(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handler.sendError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Stops the running download, if any; its partly written file is deleted.
     */
    public static synchronized void cancelDownload() {
        if (current != null && !current.isDisposed()) {
            current.dispose();
        }
        current = null;
    }

    private static File writeFile(ResponseBody body, File file, DisposableObserver<ResponseBody> observer,
                                  DownloadProgressHandler handler) throws IOException {
        File folder = file.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        // OkHttp gives -1 here when the length is unknown; the value is passed to DownloadInfo
        // unchanged.
        long total = body.contentLength();
        long written = 0;
        long start = System.currentTimeMillis();
        int lastProgress = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Checked after each read and before the write, so a cancelled download stops
                // without writing that chunk.
                if (observer.isDisposed()) {
                    break;
                }
                out.write(buffer, 0, read);
                written += read;
                DownloadInfo info = new DownloadInfo(total, written, System.currentTimeMillis() - start);
                // Progress is reported once per percent, not once per buffer.
                if (info.getProgress() != lastProgress) {
                    lastProgress = info.getProgress();
                    handler.sendProgress(info);
                }
            }
            out.flush();
        } finally {
            // Runs whether the loop ended normally, broke on cancel or threw: the body is always
            // closed, and a cancelled file is deleted.
            body.close();
            if (observer.isDisposed()) {
                file.delete();
            }
        }
        // Also returned after a cancel, by which point the file has been deleted; onNext checks
        // isDisposed before reporting it.
        return file;
    }
}
