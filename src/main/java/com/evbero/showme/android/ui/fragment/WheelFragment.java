/*
 * Drives a home tab for sport category 4. It fetches motion totals into five text views, keeps a
 * game config (GameSetBean) cached as JSON under the "gameSet" preference key, and routes taps to
 * other screens. The game entry either starts a web game from an unzipped folder or downloads the
 * zip, unpacks it next to itself and records that folder in the cached config. onResume runs both
 * network calls every time the tab is shown, whether from the lifecycle, from onHiddenChanged or
 * from a GameNotifyBean event. The progress bar also serves as a state flag: visible at 100 means
 * the game is missing or outdated, GONE means it is ready, and values in between mark a download
 * that is running or paused.
 */
package com.evbero.showme.android.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseFragment;
import com.evbero.showme.android.dialog.DownloadTipsDialog;
import com.evbero.showme.android.model.GameSetBean;
import com.evbero.showme.android.model.MotionDataBean;
import com.evbero.showme.android.model.event.GameNotifyBean;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.report.ItemMotionReportActivity;
import com.evbero.showme.android.ui.activity.MotionGuideActivity;
import com.evbero.showme.android.ui.activity.wheel.WheelFreeActivity;
import com.evbero.showme.android.ui.activity.wheel.WheelGameActivity;
import com.evbero.showme.android.ui.activity.wheel.WheelSortActivity;
import com.evbero.showme.android.util.FileUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.leo618.zip.IZipCallback;
import com.leo618.zip.ZipManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WheelFragment extends BaseFragment {
    private static final String TAG = "123123";
    /**
     * Created in initView; onResume uses it without a check, so initView must have run before the
     * first resume.
     */
    private APIService apiService;
    @BindView(R.id.tv_grip_all_power)
    TextView tvGripAllPower;
    @BindView(R.id.tv_grip_calorie)
    TextView tvGripCalorie;
    @BindView(R.id.tv_grip_time)
    TextView tvGripTime;
    @BindView(R.id.tv_grip_day)
    TextView tvGripDay;
    @BindView(R.id.tv_grip_series_day)
    TextView tvGripSeriesDay;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.icon_power)
    ImageView iconPower;
    @BindView(R.id.ll_connect_status)
    LinearLayout llConnectStatus;
    @BindView(R.id.tv_connect_device)
    RoundTextView tvConnectDevice;
    @BindView(R.id.ll_have_ble)
    LinearLayout llHaveBle;
    @BindView(R.id.rl_wheel_progress)
    ProgressBar rlWheelProgressBar;
    /**
     * Set when the user confirms a download and cleared on completion; while it is set, onPause
     * pauses it and getGameSet may restart the download.
     */
    private BaseDownloadTask downloadTask;
    /**
     * Local game configuration, loaded from the cached JSON in onResume or else taken from the
     * first server response, then merged with newer server entries. The category-4 filePath is set
     * only after a successful unzip, so an empty path means the game has not been unpacked.
     */
    private GameSetBean gameSetBean;

    @Override
    protected int createLayout() {
        return R.layout.fragment_wheel;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        super.initView();
        apiService=HttpUtils.getInstance().getApiserver("https://app.sports-api.example/",APIService.class);
        // Registration is guarded because initView may run again for the same instance, and
        // EventBus rejects registering a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show/hide get no onResume, so it is called here to refresh the
        // stats and the game state when the tab becomes visible.
        if (!hidden) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getWheelData();
        String gameSet = SpUtil.getString("gameSet", "");
        // With no cached config the game was never unpacked, so the bar is shown full to mark it
        // as not downloaded. Otherwise the cached JSON replaces the in-memory config, including
        // paths written by unZip, before getGameSet compares versions against it.
        if (TextUtils.isEmpty(gameSet)){
            rlWheelProgressBar.setVisibility(View.VISIBLE);
            rlWheelProgressBar.setProgress(100);
        }else {
            gameSetBean = new Gson().fromJson(gameSet, GameSetBean.class);
        }
        getGameSet();
    }
    /**
     * Any GameNotifyBean posted elsewhere triggers the same full refresh on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameNotifyBean bean) {
        onResume();
    }
    //抓取数据
    private void getWheelData() {
        // Requests totals for category 4; only responses with error number 0 change the views, and
        // failures go to DefaultObserver.
        apiService.getMotionData(4)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MotionDataBean>() {
                    @Override
                    public void onNext(MotionDataBean bean) {
                        if (bean.getErrorNumber() == 0) {
                            // A successful response without data resets all five counters to "0"
                            // rather than leaving the old values.
                            if (bean.getData() == null){
                                tvGripAllPower.setText("0");
                                tvGripCalorie.setText("0");
                                tvGripDay.setText("0");
                                tvGripTime.setText("0");
                                tvGripSeriesDay.setText("0");
                            }else {
                                // The views can be unbound when the response arrives after the
                                // view is gone, so nothing is written in that case.
                                if (tvGripAllPower == null){
                                    return;
                                }
                                tvGripAllPower.setText(bean.getData().getTotalNum()+"");
                                tvGripCalorie.setText(bean.getData().getTotalCalorie()+"");
                                tvGripDay.setText(bean.getData().getTotalDay()+"");
                                tvGripTime.setText(bean.getData().getTotalDurationHour()+"");
                                tvGripSeriesDay.setText(bean.getData().getConsecutiveDay()+"");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @OnClick({R.id.tv_query_more, R.id.rl_wheel_sort, R.id.rl_video, R.id.ll_wheel_game, R.id.rl_start_jump, R.id.ll_grip_short})
    public void click(View view) {
        switch (view.getId()) {

            //游戏
            case R.id.ll_wheel_game:
                // Nothing happens until a config exists, either from the cache or from getGameSet.
                if (gameSetBean == null){
                    break;
                }
                boolean path = true;
                String filePath = "";
                // Keeps the path of the last category-4 entry whose path is non-empty; path stays
                // true when there is none, which sends the tap to the download.
                for (int i=0;i<gameSetBean.getData().size();i++){
                    if (gameSetBean.getData().get(i).getSportCategoryId()==4){
                        if (!TextUtils.isEmpty(gameSetBean.getData().get(i).getFilePath())){
                            filePath = gameSetBean.getData().get(i).getFilePath();
                            path = false;
                        }
                    }
                }
                if (path){
                    downLoadH5();
                }else {
                    // A recorded folder without index.html counts as broken. The zip and folder
                    // are deleted, the bar goes back to the not-downloaded state, and the
                    // in-memory path is cleared so the next tap downloads. The cached JSON is not
                    // rewritten here.
                    if (!FileUtils.isFileExists(new File(filePath+"/index.html"))){
                        Toaster.show("游戏文件不存在，请重新下载");
                        AppUtils.deleteFile(getActivity().getFilesDir() + "/H5Game/wheelGame.zip");
                        AppUtils.deleteFile(getActivity().getFilesDir() + "/H5Game/wheelGame");
                        rlWheelProgressBar.setVisibility(View.VISIBLE);
                        rlWheelProgressBar.setProgress(100);
                        for (int i=0;i<gameSetBean.getData().size();i++){
                            if (gameSetBean.getData().get(i).getSportCategoryId()==4){
                                gameSetBean.getData().get(i).setFilePath(null);
                            }
                        }
                        return;
                    }
                    // The game screen receives the folder itself, not the index.html path.
                    Intent intentwheel=new Intent(getActivity(), WheelGameActivity.class);
                    intentwheel.putExtra("path",filePath);
                    startActivity(intentwheel);
                }

                break;
            //自由训练
            case R.id.rl_start_jump:
                Intent intent=new Intent(getActivity(), WheelFreeActivity.class);
                // pageType here and id below carry the same category number 4 used for the stats
                // request.
                intent.putExtra("pageType",4);
                startActivity(intent);
                break;
            case R.id.rl_video:
                Intent intentguid = new Intent(getActivity(), MotionGuideActivity.class);
                intentguid.putExtra("id",4);
                startActivity(intentguid);
                break;
            //排行榜
            case R.id.rl_wheel_sort:
            // Both ids open the same ranking screen.
            case R.id.ll_grip_short:
                startActivity(new Intent(getActivity(), WheelSortActivity.class));
                break;
            //查看更多
            case R.id.tv_query_more:
                Intent itemMotionReportActivity = new Intent(getActivity(), ItemMotionReportActivity.class);
                itemMotionReportActivity.putExtra("key", "wheel");startActivity(itemMotionReportActivity);
                break;
        }
    }

    /**
     * Fetches the server game list and reconciles it with gameSetBean. Each local category-4 entry
     * is compared with each server category-4 entry. When compareVersion(local, server) returns
     * -1, the old zip and folder are deleted and the server entry, which has no local path, takes
     * the entry's place, so the next tap downloads again. Without a local config the server list
     * is adopted as it is.
     */
    private void getGameSet() {
        apiService.getGameList()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<GameSetBean>() {
                    @Override
                    public void onNext(GameSetBean bean) {
                        if (bean.getErrorNumber() == 0) {
                            if (bean == null){
                                return;
                            }
                            if (gameSetBean != null){
                                boolean newVersion = false;
                                // Holds the local path of the last matched pair; it is used below
                                // to decide whether the existing game can be shown as ready.
                                String oldfilePath = "";
                                for (int i=0;i<gameSetBean.getData().size();i++){
                                    for (int j=0;j<bean.getData().size();j++){
                                        if (gameSetBean.getData().get(i).getSportCategoryId()==4 && bean.getData().get(j).getSportCategoryId()==4){
                                                oldfilePath = gameSetBean.getData().get(i).getFilePath();
                                            if (Utils.compareVersion(gameSetBean.getData().get(i).getVersion(),bean.getData().get(j).getVersion())==-1){
                                               //新版本
                                                if (rlWheelProgressBar != null){
                                                    rlWheelProgressBar.setVisibility(View.VISIBLE);
                                                    rlWheelProgressBar.setProgress(100);
                                                    AppUtils.deleteFile(gameSetBean.getData().get(i).getFilePath()+".zip");//删除原地址游戏zip包
                                                    AppUtils.deleteFile(gameSetBean.getData().get(i).getFilePath());//删除原地址游戏解压文件夹
                                                    gameSetBean.getData().set(i,bean.getData().get(j));
                                                    newVersion = true;
                                                }
                                            }
                                        }
                                    }
                                }
                                // A newer version leaves the bar at 100. Otherwise the bar is
                                // hidden only when the old folder still holds index.html, and it
                                // is left unchanged in every other case.
                                if (newVersion){
                                    if (rlWheelProgressBar != null){
                                        rlWheelProgressBar.setVisibility(View.VISIBLE);
                                        rlWheelProgressBar.setProgress(100);
                                    }
                                }else {
                                    if (!TextUtils.isEmpty(oldfilePath)){
                                        if (FileUtils.isFileExists(new File(oldfilePath+"/index.html"))){
                                            if (rlWheelProgressBar != null){
                                                rlWheelProgressBar.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            }else {
                                gameSetBean = bean;
                            }
                        }
                        //中断下载
                        if (downloadTask != null && rlWheelProgressBar != null) {
                            if (rlWheelProgressBar.getProgress() > 1 && rlWheelProgressBar.getProgress() != 100) {
                                downLoadH5();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (downloadTask != null) {
            // The task stays referenced after pausing, so getGameSet can see it and restart the
            // download.
            if (rlWheelProgressBar.getProgress() > 0){
                downloadTask.pause();
            }
        }
    }

    /**
     * Takes the package URL and size of the last category-4 entry and asks the user to confirm the
     * data cost. It then downloads into filesDir/H5Game/wheelGame.zip with up to three automatic
     * retries. It needs a non-null gameSetBean, and each confirmation replaces downloadTask with a
     * new task.
     */
    private void downLoadH5() {
        String filePathUrl = "";
        double fileSize = 0d;
        for (int i=0;i<gameSetBean.getData().size();i++){
            if (gameSetBean.getData().get(i).getSportCategoryId() == 4){
                filePathUrl = gameSetBean.getData().get(i).getPackageUrl();
                fileSize = gameSetBean.getData().get(i).getFileSize();
            }
        }
        String finalfilePathUrl = filePathUrl;
        // The size is a double shown in MB, so 12.5 reads "12.5MB". With no category-4 entry the
        // URL stays empty and the size reads 0.0.
        new DownloadTipsDialog(getActivity(), "下载需要消耗" + fileSize + "MB的流量", new DownloadTipsDialog.Click() {
            @Override
            public void ConfirmClick() {

                downloadTask = FileDownloader.getImpl().create("https://app.sports-api.example/"+ finalfilePathUrl)
                        .setPath(getActivity().getFilesDir() + "/H5Game/wheelGame.zip");
                // Identity encoding requests the body without transfer compression; a fixed
                // browser User-Agent is sent as well.
                downloadTask.addHeader("Accept-Encoding", "identity")
                        .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36")
                        .setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // The percentage is computed in double so that soFarBytes * 100
                                // cannot overflow an int. For example, 3,000,000 of 12,000,000
                                // bytes gives 25, and the bar drops to 75, so it empties as the
                                // download fills. A negative result, which a negative totalBytes
                                // would produce, is clamped to 0.
                                int current = (int) (soFarBytes * 100.0 / totalBytes);
                                if (current < 0) {
                                    current = 0;
                                }
                                if (rlWheelProgressBar != null){
                                    rlWheelProgressBar.setProgress(100 - current);
                                }
                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                if (rlWheelProgressBar != null){
                                    rlWheelProgressBar.setVisibility(View.GONE);
                                }
                                // Cleared before unzipping, so onPause and getGameSet no longer
                                // treat the download as running.
                                downloadTask = null;
                                unZip(task.getPath());
                                Log.e(TAG, "H5下载完成：" + task.getPath());
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // Writes the plain percentage to the bar, for example 40 when
                                // paused at 40%; getGameSet later reads a value between 1 and 100
                                // as a paused download to restart.
                                int current = (int) (soFarBytes * 100.0 / totalBytes);
                                if (current < 0) {
                                    current = 0;
                                }
                                if (rlWheelProgressBar != null){
                                    rlWheelProgressBar.setProgress(current);
                                }
                                Log.e(TAG, "H5下载暂停，当前进度" + current);
                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                // A failed download removes the partial zip and returns the bar to
                                // the not-downloaded state; downloadTask stays set.
                                AppUtils.deleteFile(getActivity().getFilesDir() + "/H5Game/wheelGame.zip");
                                if (rlWheelProgressBar != null){
                                    rlWheelProgressBar.setVisibility(View.VISIBLE);
                                    rlWheelProgressBar.setProgress(100);
                                    Toaster.show("下载失败，请重新点击下载");
                                }
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {

                            }
                        }).setAutoRetryTimes(3).start();
            }
        }).show();
    }
    private void unZip(String zippath) {
        // Unzips next to the archive, so ".../H5Game/wheelGame.zip" yields ".../H5Game/wheelGame",
        // the folder the game tap checks for index.html. The zip is kept on success.
        final String newPath = zippath.substring(0, zippath.lastIndexOf("."));
        ZipManager.debug(true);
        ZipManager.unzip(zippath, newPath, new IZipCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(boolean success) {
                // On success every category-4 entry gets the folder as its filePath and the whole
                // config is cached as JSON, which onResume reloads and the game tap reads.
                if (success){
                    for (int i=0;i<gameSetBean.getData().size();i++){
                        if (gameSetBean.getData().get(i).getSportCategoryId()==4){
                            gameSetBean.getData().get(i).setFilePath(newPath);
                        }
                    }
                    String s1 = new Gson().toJson(gameSetBean);
                    Log.e(TAG, "" + s1);
                    SpUtil.putString("gameSet", s1);
                }else {
                    // On failure the zip is deleted and the bar is reset, so the next tap starts a
                    // new download.
                    AppUtils.deleteFile(zippath);
                    rlWheelProgressBar.setVisibility(View.VISIBLE);
                    rlWheelProgressBar.setProgress(100);
                    Toaster.show("下载失败，请重新点击下载");
                }
            }

            @Override
            public void onProgress(int percentDone) {
            }
        });
    }
}
