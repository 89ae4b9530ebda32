/*
 * Shows an app-update prompt, downloads the new APK on a background thread when the user taps
 * update, shows progress and speed, then hands the file to the system installer. The constructor
 * stores the version text, relative download path and updateType, while onCreate binds the views
 * and fills in the save directory, so path is only usable after the dialog has been created. Both
 * click and setDown run downloadFile on a new thread. Its progress and error callbacks post view
 * updates to the UI thread, and its completion callback goes through openFile, which checks the
 * install permission before installApk launches the installer. An updateType of 1 makes the update
 * forced: cancel is hidden and the dialog cannot be dismissed.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.download.DownLoadHelper;
import com.evbero.showme.android.net.download.DownloadInfo;
import com.evbero.showme.android.net.download.DownloadProgressHandler;
import com.evbero.showme.android.net.download.FileDownloader;
import com.evbero.showme.android.util.Utils;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.io.File;

public class AppUpdateDialog extends Dialog {

    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.progress_horizontal)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;

    private Context mContext;
    private String appVersion;
    private String url;
    /**
     * Holds an empty string until onCreate sets it to the app-specific documents directory plus
     * DownloadFile, so a download started before onCreate would get the empty string.
     */
    private String path = "";
    /**
     * A value of 1 means a forced update; any other value, including the default -1, leaves cancel
     * available.
     */
    private int updateType = -1;

    public AppUpdateDialog(Context context, String appVersion, String url, int updateType) {
        super(context, R.style.dialogstyle);
        this.mContext = context;
        this.appVersion = appVersion;
        this.url = url;
        this.updateType = updateType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //保持屏幕常亮
        Window dialogWindow = getWindow();
        // Keeps the screen on so it does not time out while the download runs.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setCanceledOnTouchOutside(false);
        View view = View.inflate(mContext, R.layout.dialog_appupdate, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        tvNewVersion.setText(appVersion);
        path = mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/DownloadFile";
        if (updateType == 1) {//强制更新
            tvCancel.setVisibility(View.GONE);
            setCancelable(false);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_update})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_update:
                // The buttons are hidden and progress is shown before the permission check, and
                // resetButtons undoes this when the download cannot start.
                tvUpdate.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                rlProgress.setVisibility(View.VISIBLE);
                //版本8.0以上必须做的判断，跳转到设置界面授权
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 each app needs its own permission to install packages, so the
                    // download only starts once that permission is held.
                    boolean canInstall = mContext.getPackageManager().canRequestPackageInstalls();
                    if (canInstall) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                downloadFile();
                            }
                        }).start();
                    } else {
                        // In forced mode no button comes back here, so setDown is the only way to
                        // start the download again.
                        if (updateType != 1) {
                            resetButtons();
                        }
                        // Opens the settings screen for this package so the user can allow
                        // installs from it.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toaster.show("请设置开启允许安装未知应用!");
                                // 开启权限请求界面
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mContext.getPackageName()));
                                mContext.startActivity(intent);
                            }
                        });
                    }
                } else {
                    // Below API 26 there is no per-app install permission, so the download starts
                    // at once.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            downloadFile();
                            Toaster.show("App下载中，下载完成将自动跳转到安装页面！");
                        }
                    }).start();

                }
                break;
        }
    }

    private void resetButtons() {
        tvUpdate.setVisibility(View.VISIBLE);
        if (updateType != 1) {
            tvCancel.setVisibility(View.VISIBLE);
        }
        rlProgress.setVisibility(View.GONE);
    }

    /**
     * Starts a download only in forced mode and only while the bar still reads 0. Once progress
     * has been reported, say 37%, further calls start nothing new.
     */
    public void setDown() {
        if (updateType == 1 && progressBar.getProgress() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    downloadFile();
                }
            }).start();
        }
    }

    private void downloadFile() {
        // Calls cancelDownload before every new request, since both click and setDown can start
        // one.
        FileDownloader.cancelDownload();
        // The request address is a fixed base with url appended, and the file is saved as
        // showMe.apk under path.
        FileDownloader.downloadFile(DownLoadHelper.getInstance().getApiService(APIService.class).downLoad("https://app.vendor.example/" + url), path, "showMe.apk", new DownloadProgressHandler() {
            @Override
            public void onProgress(DownloadInfo info) {
                // The value is shown with a percent sign and set directly on the bar, so it is
                // expected to lie in the 0 to 100 range.
                int progress = info.getProgress();
                Log.e("123123", progress + "====");
                info.getFileSize();
                long speed = info.getSpeed();
                info.getUsedTime();

                // The callback may arrive off the main thread, so view changes are posted to the
                // UI thread.
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvSpeed.setText(Utils.formatFileSize(speed) + "/s");
                        tvProgress.setText(progress + "%");
                        progressBar.setProgress(progress);
                    }
                });

            }

            @Override
            public void onCompleted(File pfile) {
                // Runs on whatever thread delivers completion; openFile posts its own UI work to
                // the main looper when permission is missing.
                openFile(mContext, pfile.getAbsolutePath());
                Log.e("123123", "下载完成：" + pfile.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                Log.e("123123", "下载文件异常：" + e.getMessage());
                // Failure restores the update button, and cancel only if the update is not forced,
                // so the user can try again.
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resetButtons();
                    }
                });
            }
        });
    }

    /**
     * Checks the install permission again at completion, because a download started through
     * setDown never checked it.
     */
    private void openFile(Context context, String path) {
        //版本8.0以上必须做的判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = context.getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                installApk(context, path);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toaster.show("请设置开启允许安装未知应用!");
                        // 开启权限请求界面
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            installApk(context, path);
        }
    }

    /**
     * Builds an ACTION_VIEW intent with the package-archive MIME type. NEW_TASK is added because
     * the given context need not be an Activity.
     */
    private void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //版本7.0以上必须做的判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 a plain file URI cannot be passed to another app, so a content URI from
            // the FileProvider with authority packageName.fileprovider is used, and the installer
            // gets read access to it.
            Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", new File(path));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept a plain file URI for the downloaded APK.
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

}
