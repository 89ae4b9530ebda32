/*
 * Shows an available app update described by the serialized DataDTO in the intent extra
 * "updateInfo", downloads the package with FileDownloader on request, and hands the finished file
 * to the installer. The download listener drives the screen: pending swaps the update button for
 * the progress area, progress and paused move the bar, and completed starts installation. A forced
 * update (getForceUpdate() == 1) hides the cancel button and makes Back do nothing. Cancelling
 * pauses any running task, cancels the AppUpdateUtils task and closes the screen.
 */
package com.evbero.showme.android.ui.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.UpdateAppVersionBean;
import com.evbero.showme.android.util.Constants;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class AppUpdateActivity extends AppCompatActivity {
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Stays null until download() runs, which is why the cancel and Back paths check it before
     * pausing.
     */
    BaseDownloadTask downloadTask;

    private UpdateAppVersionBean.DataDTO updateInfo;
    private Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        mBind = ButterKnife.bind(this);

        // The extra must be present, because the getters below are called on it without a null
        // check.
        updateInfo = (UpdateAppVersionBean.DataDTO) getIntent().getSerializableExtra("updateInfo");
        if (!TextUtils.isEmpty(updateInfo.getUpdateDesc())) {
            tvTitle.setText(updateInfo.getUpdateDesc());
        }
        tvNewVersion.setText("V" + updateInfo.getLastVersion());

        // A value of 1 marks a forced update; the user can then only start the download, because
        // onBackPressed also checks this value.
        if (updateInfo.getForceUpdate() == 1) {
            tvCancel.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_cancel, R.id.tv_update})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (null != downloadTask) {
                    downloadTask.pause();
                }
                AppUpdateUtils.getInstance().cancelTask();
                finish();
                break;
            case R.id.tv_update:
                // Sets the shared static flag before the download starts; nothing in this class
                // resets it on cancel or error.
                Constants.isDownload = true;
                download();
                break;
        }
    }

    private void download() {
        // The URL is a fixed base plus the package path from the server, and the local target path
        // is derived from lastVersion, so each version gets its own file.
        downloadTask = FileDownloader.getImpl()
                .create("https://app.vendor.example/" + updateInfo.getLastPackageUrl())
                .setPath(AppUtils.getAppLocalPath(this, updateInfo.getLastVersion()));
        downloadTask.setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.e("123123", "===开始");
                tvProgress.setText("0%");
                progressBar.setProgress(0);
                tvUpdate.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("关闭页面");
                rlProgress.setVisibility(View.VISIBLE);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Computed in double to avoid int overflow on large files, e.g. 512 of 2048 bytes
                // gives 25. A negative result, from a negative total, is clamped to 0.
                int progress = (int) (soFarBytes * 100.0 / totalBytes);
                if (progress < 0) {
                    progress = 0;
                }
                tvProgress.setText(progress + "%");
                progressBar.setProgress(progress);
                Log.e("123123", "progress:" + progress);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // Installation uses the path the task actually wrote to, which is the one set in
                // download().
                AppUtils.installApkFile(AppUpdateActivity.this, new File(task.getPath()));
                Log.e("123123", "H5下载完成：" + task.getPath());
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Uses the same percentage formula as progress but updates only the bar, so the
                // text label keeps its last value.
                int progress = (int) (soFarBytes * 100.0 / totalBytes);
                if (progress < 0) {
                    progress = 0;
                }
                progressBar.setProgress(progress);
                Log.e("123123", "H5下载暂停，当前进度" + progress);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Log.e("123123", "error：" + e.getMessage());
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        }).start();
    }

    /**
     * Routes the hardware Back key through onBackPressed and consumes it, so the forced-update
     * check covers both paths.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so for a forced update Back is simply ignored.
        if (updateInfo.getForceUpdate() != 1) {
            if (null != downloadTask) {
                downloadTask.pause();
            }
            AppUpdateUtils.getInstance().cancelTask();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreate.
        if (null != mBind) {
            mBind.unbind();
        }
    }
}
