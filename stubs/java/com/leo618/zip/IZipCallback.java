/* Stand-in for leo618 zip (com.leo618:zip, not served): only the members this app calls. */
package com.leo618.zip;

/** Progress of an unzip, told on the main thread. */
public interface IZipCallback {
    void onStart();

    void onProgress(int percentDone);

    void onFinish(boolean success);
}
