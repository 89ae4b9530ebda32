package com.evbero.showme.android.net.download;

/**
 * Progress of one download, as handed to DownloadCallBack.onProgress.
 */
public class DownloadInfo {

    /**
     * Percent done, 0 to 100; stays 0 while the size is unknown.
     */
    private int progress;

    /**
     * Total size in bytes, or -1 when the server does not say.
     */
    private long fileSize;

    /**
     * Bytes written so far.
     */
    private long currentSize;

    /**
     * Average speed so far, in bytes per second.
     */
    private long speed;

    /**
     * Milliseconds since the download started.
     */
    private long usedTime;

    public DownloadInfo(long fileSize, long currentSize, long usedTime) {
        this.fileSize = fileSize;
        this.currentSize = currentSize;
        this.usedTime = usedTime;
        // Multiplying before dividing keeps the integer percent, e.g. 512 of 2048 bytes gives 25.
        // An unknown size of -1 gives 0.
        this.progress = fileSize > 0 ? (int) (currentSize * 100 / fileSize) : 0;
        // For example, 3,000,000 bytes in 1,500 ms gives 2,000,000. Zero elapsed time gives 0
        // instead of dividing by zero.
        this.speed = usedTime > 0 ? currentSize * 1000 / usedTime : 0;
    }

    public int getProgress() {
        return progress;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getSpeed() {
        return speed;
    }

    public long getUsedTime() {
        return usedTime;
    }
}
