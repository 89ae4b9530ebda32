/*
 * Shows the sport-mode screen: a horizontal category filter, AI jump rope, jump PK, and two
 * downloadable HTML games (grip trainer, category id 2; ab wheel, category id 4). The shared
 * GameSetBean lists each game package by sport category. It is restored from the "gameSet" JSON in
 * SpUtil on every resume, then reconciled with the server list, and updated with the unpacked
 * directory after a download is unzipped. Tapping a game either opens a confirm dialog, downloads
 * the zip into the app files dir under /H5Game and unzips it, or starts the game activity with the
 * unpacked path once its index.html exists. The progress bars act as "needs download" overlays:
 * they are filled to 100 and drain as bytes arrive.
 */
package com.evbero.showme.android.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.SportInTypeAdapter;
import com.evbero.showme.android.core.BaseFragment;
import com.evbero.showme.android.dialog.AiTargetDialog;
import com.evbero.showme.android.dialog.DownloadTipsDialog;
import com.evbero.showme.android.model.GameSetBean;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.ui.activity.wheel.WheelGameActivity;
import com.evbero.showme.android.ui.grip.CheckPowerActivity;
import com.evbero.showme.android.ui.jump.JumpAiActivity;
import com.evbero.showme.android.ui.pk.CreatePKActivity;
import com.evbero.showme.android.util.FileUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundLinearLayout;
import com.clj.fastble.BleManager;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.leo618.zip.IZipCallback;
import com.leo618.zip.ZipManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SportInFragment extends BaseFragment {
    @BindView(R.id.tv_ai_jump)
    TextView tvAiJump;
    @BindView(R.id.tv_jump_pk)
    TextView tvJumpPk;
    @BindView(R.id.rl_ai_jump)
    RelativeLayout rlAiJump;
    @BindView(R.id.rl_jump_pk)
    RelativeLayout rlJumpPk;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_single)
    LinearLayout llSingle;
    @BindView(R.id.rv_type_list)
    RecyclerView rvTypeList;
    /**
     * Visibility of this bar is the wheel game's ready flag. GONE means the package is unpacked
     * and a tap launches the game. Any other state means a tap starts the download dialog.
     */
    @BindView(R.id.rl_wheel_progress)
    ProgressBar rlWheelProgressBar;
    @BindView(R.id.rl_wheel_game)
    RelativeLayout llWheelGame;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    @BindView(R.id.rl_grip_item)
    RelativeLayout rlGripItem;
    @BindView(R.id.img_wheel_btn)
    ImageView imgWheelBtn;
    @BindView(R.id.img_grip_btn)
    ImageView imgGripBtn;
    @BindView(R.id.tv_wheel_game)
    TextView tvWheelGame;
    @BindView(R.id.tv_grip_name)
    TextView tvGripName;
    /**
     * Overlay over the grip card. It is filled to 100 when the package must be downloaded, drained
     * during the download, and hidden once the game is unpacked.
     */
    @BindView(R.id.rl_grip_progress)
    ProgressBar rlGripProgress;
    @BindView(R.id.tv_grip_no)
    TextView tvGripNo;
    /**
     * Ranking panel. getGripNo shows it only for a positive ranking and hides it when the server
     * reports an error.
     */
    @BindView(R.id.ll_grip_info)
    RoundLinearLayout llGripInfo;
    @BindView(R.id.img_pk_btn)
    ImageView imgPkBtn;
    /**
     * The label order fixes the positions 0 to 3 that the ItemClick switch keys on. A label added
     * without a matching case leaves every panel unchanged when picked.
     */
    private List<String> typeList = new LinkedList<>();
    private SportInTypeAdapter sportInTypeAdapter;
    private APIService apiService;
    /**
     * Null until either the cached JSON or the server list has been read. An entry whose filePath
     * is non-empty has been unzipped to that directory. It is written back to SpUtil by unZip and
     * getGameSet.
     */
    private GameSetBean gameSetBean;

    @Override
    protected void initView() {
        super.initView();
        // The same base address is prefixed to each entry's relative package URL in downLoadH5 and
        // downLoadGrip.
        apiService = HttpUtils.getInstance().getApiserver("https://app.sportgear.example/", APIService.class);
        typeList.add("全部");
        typeList.add("跳绳");
        typeList.add("握力器");
        typeList.add("健腹轮");
        sportInTypeAdapter = new SportInTypeAdapter(getActivity(), new SportInTypeAdapter.Click() {
            @Override
            public void ItemClick(int pos) {
                // Position 0 shows every panel. Position 1 keeps the jump-rope panels and hides
                // the grip and wheel cards with INVISIBLE, so the layout keeps their space.
                // Position 2 shows only the grip card. Position 3 shows only the wheel card.
                // Positions 2 and 3 never touch llMore, so it keeps whatever visibility the last
                // choice gave it.
                switch (pos) {
                    case 0:
                        llSingle.setVisibility(View.VISIBLE);
                        llMore.setVisibility(View.VISIBLE);
                        rlAiJump.setVisibility(View.VISIBLE);
                        rlGripItem.setVisibility(View.VISIBLE);
                        llWheelGame.setVisibility(View.VISIBLE);
                        rlNone.setVisibility(View.GONE);
                        break;
                    case 1:
                        llSingle.setVisibility(View.VISIBLE);
                        llMore.setVisibility(View.VISIBLE);
                        rlGripItem.setVisibility(View.INVISIBLE);
                        rlAiJump.setVisibility(View.VISIBLE);
                        llWheelGame.setVisibility(View.INVISIBLE);
                        rlNone.setVisibility(View.GONE);
                        break;
                    case 2:
                        llSingle.setVisibility(View.GONE);
                        rlAiJump.setVisibility(View.GONE);
                        rlGripItem.setVisibility(View.VISIBLE);
                        llWheelGame.setVisibility(View.INVISIBLE);
                        rlNone.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        llSingle.setVisibility(View.GONE);
                        rlAiJump.setVisibility(View.GONE);
                        rlGripItem.setVisibility(View.GONE);
                        llWheelGame.setVisibility(View.VISIBLE);
                        rlNone.setVisibility(View.GONE);
                        break;
                }
            }
        });
        sportInTypeAdapter.setmData(typeList);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTypeList.setLayoutManager(layoutManager2);
        rvTypeList.setAdapter(sportInTypeAdapter);
        // The font asset is loaded each time initView runs and is applied only to the four card
        // titles.
        Typeface mTypeface = Typeface.createFromAsset(getActivity().getAssets(), "level_typeface.ttf");
        tvJumpPk.setTypeface(mTypeface);
        tvAiJump.setTypeface(mTypeface);
        tvGripName.setTypeface(mTypeface);
        tvWheelGame.setTypeface(mTypeface);

    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_sprot;
    }

    /**
     * Intentionally empty. All data loading happens in onResume, which also runs on every show or
     * hide through onHiddenChanged.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * One handler serves every bound view. The button, the card and the progress overlay of each
     * game route to the same branch, so tapping any of them behaves the same.
     */
    @OnClick({R.id.img_btn, R.id.img_wheel_btn, R.id.rl_wheel_game, R.id.rl_wheel_progress, R.id.img_grip_btn, R.id.rl_grip_item
            , R.id.rl_grip_progress, R.id.img_pk_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_grip_progress:
            case R.id.img_grip_btn:
            case R.id.rl_grip_item:
                // isDownLoad stays true unless a category-2 entry has a non-empty filePath. If
                // several entries match, the last one with a path wins. An empty path means the
                // package must be fetched first.
                boolean isDownLoad = true;
                String path = "";
                // Taps are ignored until the game list has been loaded from the cache or the
                // server.
                if (gameSetBean == null) {
                    break;
                }
                for (int i = 0; i < gameSetBean.getData().size(); i++) {
                    if (gameSetBean.getData().get(i).getSportCategoryId() == 2) {
                        if (!TextUtils.isEmpty(gameSetBean.getData().get(i).getFilePath())) {
                            path = gameSetBean.getData().get(i).getFilePath();
                            isDownLoad = false;
                        }
                    }
                }
                if (isDownLoad) {
                    downLoadGrip();
                } else {
                    // Launching needs both the recorded directory and its index.html. The path
                    // comes from unZip, so it is the zip path without ".zip".
                    if (FileUtils.isFileExists(new File(path + "/index.html"))) {
                        // The grip game starts only when a current device exists, is connected
                        // over BLE, has a broadcast code and reports device category 2. Any other
                        // state only shows the toast.
                        if (BMBlueUtils.getInstance().getCurrentDevice() != null && BleManager.getInstance()
                                .isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())
                                && BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() != null
                                && BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId() == 2) {
                            Intent intent = new Intent(getActivity(), CheckPowerActivity.class);
                            intent.putExtra("path", path);
                            startActivity(intent);
                            // Keeps a comma-terminated list of recently used modes with the grip
                            // entry first. Any existing grip entry is removed, then the entry is
                            // prepended. With the three-item default, where the grip entry is
                            // last, the result is the grip entry followed by the other two in
                            // their old order.
                            SpUtil.putString("allSport", "曲线挑战赛，" + SpUtil.getString("allSport", "PK挑战，AI跳绳，曲线挑战赛，").replace("曲线挑战赛，", ""));
                        } else {
                            Toaster.show("请连接设备或去淘宝/抖音官方旗舰店购买握力器");
                        }
                    } else {
                        Toaster.show("游戏文件不存在，请重新下载");
                        // The directory was recorded but the game is missing, so both the zip and
                        // the unpacked folder are removed and the overlay is refilled. Clearing
                        // filePath in memory makes the next tap take the download path. The cached
                        // JSON keeps the old path until unZip or getGameSet writes the bean again.
                        AppUtils.deleteFile(getActivity().getFilesDir() + "/H5Game/gripGame.zip");
                        AppUtils.deleteFile(getActivity().getFilesDir() + "/H5Game/gripGame");
                        rlGripProgress.setVisibility(View.VISIBLE);
                        rlGripProgress.setProgress(100);
                        for (int i = 0; i < gameSetBean.getData().size(); i++) {
                            if (gameSetBean.getData().get(i).getSportCategoryId() == 2) {
                                gameSetBean.getData().get(i).setFilePath(null);
                            }
                        }
                    }
                }
                break;
            case R.id.img_pk_btn:
                startActivity(new Intent(getActivity(), CreatePKActivity.class));
                break;
            case R.id.img_wheel_btn:
            case R.id.rl_wheel_progress:
            case R.id.rl_wheel_game:
                // While the overlay is visible, the wheel game is treated as not ready and every
                // tap goes straight to the download dialog.
                if (rlWheelProgressBar.getVisibility() == View.GONE) {
                    path = "";
                    isDownLoad = true;
                    for (int i = 0; i < gameSetBean.getData().size(); i++) {
                        if (gameSetBean.getData().get(i).getSportCategoryId() == 4) {
                            if (!TextUtils.isEmpty(gameSetBean.getData().get(i).getFilePath())) {
                                path = gameSetBean.getData().get(i).getFilePath();
                                isDownLoad = false;
                            }
                        }
                    }
                    if (isDownLoad) {
                        downLoadH5();
                    } else {
                        if (FileUtils.isFileExists(new File(path + "/index.html"))) {
                            Intent intent = new Intent(getActivity(), WheelGameActivity.class);
                            intent.putExtra("path", path);
                            startActivity(intent);
                        } else {
                            Toaster.show("游戏文件不存，请重新下载");
                            AppUtils.deleteFile(getActivity().getFilesDir() + "/H5Game/wheelGame.zip");
                            AppUtils.deleteFile(getActivity().getFilesDir() + "/H5Game/wheelGame");
                            rlWheelProgressBar.setVisibility(View.VISIBLE);
                            rlWheelProgressBar.setProgress(100);
                            imgWheelBtn.setImageResource(R.mipmap.icon_sport_in_false);
                        }
                    }
                } else {
                    downLoadH5();
                }
                break;
            case R.id.img_btn:
                // Camera access is required before the AI jump dialog. If the request returns with
                // only part of the permissions granted (all == false), nothing is shown.
                if (!XXPermissions.isGranted(getActivity(), "android.permission.CAMERA")) {
                    XXPermissions.with(getActivity())
                            .permission("android.permission.CAMERA")
                            .interceptor(new PermissionInterceptor())
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (!all) {
                                        return;
                                    }
                                    showAiDialog();
                                }
                            });
                } else {
                    showAiDialog();
                }
                break;
        }
    }

    /**
     * The target chosen in the dialog travels to JumpAiActivity as the int extra "target".
     */
    private void showAiDialog() {
        new AiTargetDialog(getActivity(), new AiTargetDialog.Click() {
            @Override
            public void startJump(int target) {
                Intent intent = new Intent(getActivity(), JumpAiActivity.class);
                intent.putExtra("target", target);
                startActivity(intent);
            }
        }).show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The grip button icon is refreshed only when the unpacked game exists at the fixed folder
        // /H5Game/gripGame, the same folder unZip produces from gripGame.zip. The ready icon also
        // requires a connected category-2 device. Without the folder, the icon keeps whatever
        // getGameSet or unZip last set.
        if (FileUtils.isFileExists(new File(getActivity().getFilesDir() + "/H5Game/gripGame/index.html"))) {
            if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
                if (BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId() == 2
                        && BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())) {
                    imgGripBtn.setImageResource(R.mipmap.icon_sport_in_true);
                } else {
                    imgGripBtn.setImageResource(R.mipmap.icon_sport_in_false);
                }
            } else {
                imgGripBtn.setImageResource(R.mipmap.icon_sport_in_false);
            }
        }
        getGripNo();
        // With no cached list, the wheel overlay is filled to mark it as needing a download.
        // Otherwise the cached bean is restored first, so taps work before the server replies.
        String info = SpUtil.getString("gameSet", "");
        if (TextUtils.isEmpty(info)) {
            rlWheelProgressBar.setVisibility(View.VISIBLE);
            rlWheelProgressBar.setProgress(100);
        } else {
            gameSetBean = new Gson().fromJson(info, GameSetBean.class);
        }
        // The server list is fetched on every resume. getGameSet compares its versions with the
        // bean restored just above.
        getGameSet();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwarding to onResume makes hiding or showing this fragment through a transaction
        // refresh the device icon, ranking and game list. This runs on both hide and show.
        onResume();
    }

    /**
     * Loads today's grip ranking for the saved city and shows it when there is one.
     */
    private void getGripNo() {
        // Keyed by the city saved in SpUtil, or an empty string if none was saved.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", SpUtil.getString("city", ""));
        apiService.getGripNp(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase base) {
                        if (base.getErrorNumber() == 0) {
                            // The ranking arrives as a numeric string. Only a value above zero
                            // updates the panel. Zero leaves it as it was, and a non-zero error
                            // number hides it.
                            if (Integer.parseInt(base.getData()) > 0) {
                                llGripInfo.setVisibility(View.VISIBLE);
                                tvGripNo.setText("今日排名:第" + Integer.parseInt(base.getData()) + "名");
                            }
                        } else {
                            llGripInfo.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are left to DefaultObserver, and the ranking panel keeps its
                        // current state.
                        super.onError(e);
                    }
                });
    }


    /**
     * Picks the URL and size of the category-4 package (the last matching entry wins) and asks for
     * confirmation with the size in MB. Nothing is downloaded unless ConfirmClick runs.
     */
    private void downLoadH5() {
        if (gameSetBean == null) {
            return;
        }
        String downLoadPath = "";
        double size = 0;
        for (int i = 0; i < gameSetBean.getData().size(); i++) {
            if (gameSetBean.getData().get(i).getSportCategoryId() == 4) {
                downLoadPath = gameSetBean.getData().get(i).getPackageUrl();
                size = gameSetBean.getData().get(i).getFileSize();
            }
        }
        String finalPath = downLoadPath;
        new DownloadTipsDialog(getActivity(), "下载需要消耗" + size + "MB的流量", new DownloadTipsDialog.Click() {
            @Override
            public void ConfirmClick() {
                Log.e("123123", "=====: " + "https://app.sportgear.example/" + finalPath);
                // The zip lands at /H5Game/wheelGame.zip in the files dir. unZip later strips
                // ".zip" from this path, which gives the folder the click handler and the cleanup
                // code use.
                FileDownloader.getImpl().create("https://app.sportgear.example/" + finalPath)
                        .setPath(getActivity().getFilesDir() + "/H5Game/wheelGame.zip")
                        .setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // The bar drains as bytes arrive. For example, 30 of 120 bytes
                                // gives 25%, and the bar is set to 75. A negative result, as when
                                // totalBytes is reported negative, is clamped to 0 so the bar
                                // stays full.
                                int progress = (int) (soFarBytes * 100.0 / totalBytes);
                                if (progress < 0) progress = 0;
                                rlWheelProgressBar.setProgress(100 - progress);
                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                rlWheelProgressBar.setVisibility(View.GONE);
                                // The overlay is hidden before unzipping. unZip restores it if
                                // extraction fails.
                                unZip(task.getPath(), 4);
                                Log.e("123123", "H5下载完成：" + task.getPath());
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                int progress = (int) (soFarBytes * 100.0 / totalBytes);
                                if (progress < 0) progress = 0;
                                rlWheelProgressBar.setProgress(progress);
                                Log.e("123123", "H5下载暂停，当前进度" + progress);
                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                // The partial zip is removed and the overlay is refilled. With the
                                // overlay visible, the next tap reopens the download dialog.
                                AppUtils.deleteFile(getActivity().getFilesDir() + "/H5Game/wheelGame.zip");
                                rlWheelProgressBar.setVisibility(View.VISIBLE);
                                rlWheelProgressBar.setProgress(100);
                                imgWheelBtn.setImageResource(R.mipmap.icon_download_true);
                                Toaster.show("下载失败，请重新点击下载");
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {
                            }
                        })
                        .start();
            }
        }).show();
    }

    /**
     * Works like downLoadH5 for category 2 and assumes the bean is already loaded. It requests an
     * uncompressed body with a browser user agent and allows three automatic retries. The
     * callbacks check rlGripProgress for null because they can fire after the bound view has been
     * cleared.
     */
    private void downLoadGrip() {
        String downLoadPath = "";
        double size = 0;
        for (int i = 0; i < gameSetBean.getData().size(); i++) {
            if (gameSetBean.getData().get(i).getSportCategoryId() == 2) {
                downLoadPath = gameSetBean.getData().get(i).getPackageUrl();
                size = gameSetBean.getData().get(i).getFileSize();
            }
        }
        String finalPath = downLoadPath;
        new DownloadTipsDialog(getActivity(), "下载需要消耗" + size + "MB的流量", new DownloadTipsDialog.Click() {
            @Override
            public void ConfirmClick() {
                FileDownloader.getImpl().create("https://app.sportgear.example/" + finalPath)
                        .setPath(getActivity().getFilesDir() + "/H5Game/gripGame.zip")
                        .addHeader("Accept-Encoding", "identity")
                        .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36")
                        .setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // Same draining scheme as the wheel download. For example, 50 of
                                // 200 bytes gives 25%, so the bar is set to 75.
                                int progress = (int) (soFarBytes * 100.0 / totalBytes);
                                if (progress < 0) progress = 0;
                                if (rlGripProgress != null) {
                                    rlGripProgress.setProgress(100 - progress);
                                }
                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                if (rlGripProgress != null) {
                                    rlGripProgress.setVisibility(View.GONE);
                                }
                                // Category 2 tells unZip to update the grip entry and the grip
                                // icon.
                                unZip(task.getPath(), 2);
                                Log.e("123123", "H5下载完成：" + task.getPath());
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                int progress = (int) (soFarBytes * 100.0 / totalBytes);
                                if (progress < 0) progress = 0;
                                if (rlGripProgress != null) {
                                    rlGripProgress.setProgress(progress);
                                }
                                Log.e("123123", "H5下载暂停，当前进度" + progress);
                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                // The partial zip is removed so a retry starts clean. The toast is
                                // shown only while the view is still bound.
                                AppUtils.deleteFile(getActivity().getFilesDir() + "/H5Game/gripGame.zip");
                                if (rlGripProgress != null) {
                                    rlGripProgress.setVisibility(View.VISIBLE);
                                    rlGripProgress.setProgress(100);
                                    Toaster.show("下载失败，请重新点击下载");
                                }
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {
                            }
                        })
                        .setAutoRetryTimes(3)
                        .start();
            }
        }).show();
    }


    /**
     * Unpacks a downloaded game package next to the zip and stores the unpacked path for the given sport category.
     */
    private void unZip(String path, int sportType) {
        // The output folder is the zip path without its extension. For example,
        // .../H5Game/gripGame.zip unpacks to .../H5Game/gripGame. A path with no dot would make
        // lastIndexOf return -1 and substring would throw.
        String unZipPath = path.substring(0, path.lastIndexOf("."));
        ZipManager.debug(true);
        ZipManager.unzip(path, unZipPath, new IZipCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percentDone) {
            }

            @Override
            public void onFinish(boolean success) {
                // After a successful unpack, the grip icon shows ready only if a category-2 device
                // is connected, while the wheel icon always shows ready. Then every entry of this
                // category gets the new folder as its filePath, and the whole bean is persisted so
                // the game stays usable after a restart.
                if (success) {
                    if (sportType == 2) {
                        if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
                            if (BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId() == 2
                                    && BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())) {
                                imgGripBtn.setImageResource(R.mipmap.icon_sport_in_true);
                            } else {
                                imgGripBtn.setImageResource(R.mipmap.icon_sport_in_false);
                            }
                        } else {
                            imgGripBtn.setImageResource(R.mipmap.icon_sport_in_false);
                        }
                    } else {
                        imgWheelBtn.setImageResource(R.mipmap.icon_sport_in_true);
                    }
                    for (int i = 0; i < gameSetBean.getData().size(); i++) {
                        if (gameSetBean.getData().get(i).getSportCategoryId() == sportType) {
                            gameSetBean.getData().get(i).setFilePath(unZipPath);
                        }
                    }
                    String data = new Gson().toJson(gameSetBean);
                    Log.e("123123", "" + data);
                    SpUtil.putString("gameSet", data);
                } else {
                    // After a failed unpack, the zip is deleted and that game's overlay and
                    // download icon are restored, so the next tap downloads again.
                    AppUtils.deleteFile(path);
                    if (sportType == 2) {
                        rlGripProgress.setVisibility(View.VISIBLE);
                        rlGripProgress.setProgress(100);
                        imgGripBtn.setImageResource(R.mipmap.icon_download_true);

                    } else {
                        rlWheelProgressBar.setVisibility(View.VISIBLE);
                        rlWheelProgressBar.setProgress(100);
                        imgWheelBtn.setImageResource(R.mipmap.icon_download_true);
                    }
                    Toaster.show("下载失败，请重新点击下载");
                }
            }
        });
    }

    /**
     * Fetches the game package list; cached packages older than the server version are deleted so they get downloaded again.
     */
    private void getGameSet() {
        // Uses the server list to find cached games whose version is older than the server's. It
        // resets them so they are downloaded again and updates the overlays to match.
        apiService.getGameList()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<GameSetBean>() {
                    @Override
                    public void onNext(GameSetBean gameSetBean1) {
                        // Responses with a non-zero error number are ignored. The bean restored in
                        // onResume stays in use.
                        if (gameSetBean1.getErrorNumber() == 0) {
                            if (gameSetBean1 != null) {
                                // Entries are matched by category on both sides. compareVersion
                                // returning -1 is taken to mean the local copy is older. In that
                                // case the zip, the unpacked folder and the whole cache dir are
                                // deleted, filePath is cleared, and the server version and URL are
                                // adopted. Only categories already in the local bean are compared.
                                // Server entries for other categories are not added.
                                if (gameSetBean != null) {
                                    String wheelPath = "";
                                    String gripPath = "";
                                    boolean wheelIsChange = false;
                                    boolean gripIsChange = false;
                                    for (int i = 0; i < gameSetBean.getData().size(); i++) {
                                        for (int j = 0; j < gameSetBean1.getData().size(); j++) {
                                            if (gameSetBean.getData().get(i).getSportCategoryId() == 4
                                                    && gameSetBean1.getData().get(j).getSportCategoryId() == 4) {
                                                // The path is captured before it may be cleared
                                                // below, and it is used only when the version did
                                                // not change.
                                                wheelPath = gameSetBean.getData().get(i).getFilePath();
                                                if (Utils.compareVersion(gameSetBean.getData().get(i).getVersion(), gameSetBean1.getData().get(j).getVersion()) == -1) {
                                                    FileUtils.delete(new File(gameSetBean.getData().get(i).getFilePath() + ".zip"));
                                                    if (!TextUtils.isEmpty(gameSetBean.getData().get(i).getFilePath())) {
                                                        FileUtils.delete(new File(gameSetBean.getData().get(i).getFilePath()));
                                                        FileUtils.delete(getActivity().getCacheDir());
                                                    }
                                                    gameSetBean.getData().get(i).setFilePath(null);
                                                    gameSetBean.getData().get(i).setVersion(gameSetBean1.getData().get(j).getVersion());
                                                    gameSetBean.getData().get(i).setPackageUrl(gameSetBean1.getData().get(j).getPackageUrl());
                                                    wheelIsChange = true;
                                                }
                                            }
                                            if (gameSetBean.getData().get(i).getSportCategoryId() == 2
                                                    && gameSetBean1.getData().get(j).getSportCategoryId() == 2) {
                                                gripPath = gameSetBean.getData().get(i).getFilePath();
                                                if (Utils.compareVersion(gameSetBean.getData().get(i).getVersion(), gameSetBean1.getData().get(j).getVersion()) == -1) {
                                                    FileUtils.delete(new File(gameSetBean.getData().get(i).getFilePath() + ".zip"));
                                                    if (!TextUtils.isEmpty(gameSetBean.getData().get(i).getFilePath())) {
                                                        FileUtils.delete(new File(gameSetBean.getData().get(i).getFilePath()));
                                                        FileUtils.delete(getActivity().getCacheDir());
                                                    }
                                                    gameSetBean.getData().get(i).setFilePath(null);
                                                    gameSetBean.getData().get(i).setVersion(gameSetBean1.getData().get(j).getVersion());
                                                    gameSetBean.getData().get(i).setPackageUrl(gameSetBean1.getData().get(j).getPackageUrl());
                                                    gripIsChange = true;
                                                }
                                            }
                                        }
                                    }
                                    // The bean is written back on every successful reply, even if
                                    // nothing changed, so the cache always holds the latest
                                    // versions and URLs.
                                    SpUtil.putString("gameSet", new Gson().toJson(gameSetBean));
                                    // An outdated wheel game gets a full overlay and the download
                                    // icon. An unchanged one whose index.html exists gets a hidden
                                    // overlay and the ready icon. Otherwise the overlay keeps its
                                    // onResume state.
                                    if (wheelIsChange) {
                                        rlWheelProgressBar.setVisibility(View.VISIBLE);
                                        rlWheelProgressBar.setProgress(100);
                                        imgWheelBtn.setImageResource(R.mipmap.icon_download_true);
                                    } else {
                                        if (!TextUtils.isEmpty(wheelPath)) {
                                            if (FileUtils.isFileExists(new File(wheelPath + "/index.html"))) {
                                                rlWheelProgressBar.setVisibility(View.GONE);
                                                imgWheelBtn.setImageResource(R.mipmap.icon_sport_in_true);
                                            }
                                        }
                                    }
                                    // Only the grip overlay is set here. The grip icon depends on
                                    // the device connection and is handled by onResume and unZip.
                                    if (gripIsChange) {
                                        rlGripProgress.setVisibility(View.VISIBLE);
                                        rlGripProgress.setProgress(100);
                                    } else {
                                        if (!TextUtils.isEmpty(gripPath)) {
                                            if (FileUtils.isFileExists(new File(gripPath + "/index.html"))) {
                                                rlGripProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    }

                                } else {
                                    // With no cached list, the server bean is adopted as-is. It is
                                    // not persisted here, so the first write to SpUtil happens
                                    // when a package is unzipped. Each category that offers a
                                    // package URL gets the download icon.
                                    gameSetBean = gameSetBean1;
                                    for (int i = 0; i < gameSetBean1.getData().size(); i++) {
                                        if (gameSetBean1.getData().get(i).getSportCategoryId() == 4) {
                                            if (!TextUtils.isEmpty(gameSetBean1.getData().get(i).getPackageUrl())) {
                                                imgWheelBtn.setImageResource(R.mipmap.icon_download_true);
                                            }
                                        }
                                        if (gameSetBean1.getData().get(i).getSportCategoryId() == 2) {
                                            if (!TextUtils.isEmpty(gameSetBean1.getData().get(i).getPackageUrl())) {
                                                imgGripBtn.setImageResource(R.mipmap.icon_download_true);
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (gameSetBean != null) {
                                    for (int i = 0; i < gameSetBean.getData().size(); i++) {
                                        if (gameSetBean.getData().get(i).getSportCategoryId() == 4) {
                                            if (!TextUtils.isEmpty(gameSetBean.getData().get(i).getPackageUrl())) {
                                                imgWheelBtn.setImageResource(R.mipmap.icon_download_true);
                                            }
                                        }
                                        if (gameSetBean.getData().get(i).getSportCategoryId() == 2) {
                                            if (!TextUtils.isEmpty(gameSetBean.getData().get(i).getPackageUrl())) {
                                                imgGripBtn.setImageResource(R.mipmap.icon_download_true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures go to DefaultObserver. The bean restored from the cache
                        // stays in use and no overlay changes.
                        super.onError(e);
                    }
                });
    }


}
