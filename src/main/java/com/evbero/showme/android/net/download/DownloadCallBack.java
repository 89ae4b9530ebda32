/*
 * Listener that a download reports to, with progress updates, the finished file or the error.
 */
package com.evbero.showme.android.net.download;

import java.io.File;

public interface DownloadCallBack {
  void onProgress(DownloadInfo downloadInfo);

  void onCompleted(File file);

  void onError(Throwable e);
}
