/*
 * Shows a grid of server-provided background images for one exercise and saves the chosen image's
 * local file path as that exercise's background. The settings list is read from the
 * "defMusicSetting" preference as JSON, and the entry whose name matches the "motionName" extra is
 * located. The image list is fetched by the "motionId" category, and local file paths remembered
 * from earlier downloads are merged in by image id. Tapping an image that has a file path selects
 * it; tapping one without a path downloads it first, and the Save button writes the selection back
 * to the preference.
 */
package com.evbero.showme.android.ui.activity.motionSetting;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.ChooseImgAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.MotionBgBean;
import com.evbero.showme.android.model.MusicSettingBean;
import com.evbero.showme.android.util.ActivityStackManager;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ChooseMotionBgActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_save)
    RoundTextView tvSave;

    private ChooseImgAdapter chooseImgAdapter;
    /**
     * Whole settings list, always written back in full; entries are matched to motions by name,
     * not by position.
     */
    private List<MusicSettingBean> allJson = new LinkedList<>();
    /**
     * Stays -1 until a name matches in initView; with duplicate names the last match wins because
     * the loop does not break.
     */
    private int index = -1;
    /**
     * Empty until an image is tapped or downloaded; saving without a pick keeps the stored
     * background.
     */
    private String choosePath = "";

    @Override
    protected int createLayout() {
        return R.layout.activity_choose_motion_bg;
    }

    @Override
    protected void initView() {
        super.initView();

        String motionName = getIntent().getStringExtra("motionName");
        List<MusicSettingBean> defList = new LinkedList<>();
        // Defaults used only when the preference has no value yet; they are serialized to JSON
        // here so that the same parsing path handles both cases.
        defList.add(new MusicSettingBean("跳绳", true, true, false, 1, 50, 50, 30));
        defList.add(new MusicSettingBean("腕力球", true, true, false, 2, 30, 30, 30));
        defList.add(new MusicSettingBean("握力器", true, true, false, 1, 50, 50, 30));
        defList.add(new MusicSettingBean("健腹轮", true, true, false, 1, 10, 20, 60));

        String defsetJson = SpUtil.getString("defMusicSetting", new Gson().toJson(defList));
        Type type = new TypeToken<List<MusicSettingBean>>() {
        }.getType();
        allJson = new Gson().fromJson(defsetJson, type);

        for (int i = 0; i < allJson.size(); i++) {
            if (allJson.get(i).getName().equals(motionName)) {
                index = i;
            }
        }

        chooseImgAdapter = new ChooseImgAdapter(this);
        chooseImgAdapter.setCurrentMotionBg(allJson.get(index).getMotionBg());
        chooseImgAdapter.setItemClick(new ChooseImgAdapter.ItemClick() {
            @Override
            public void download(int position) {
                // A non-empty file path means the image is already on disk from an earlier
                // download, so selecting it needs no network.
                if (!TextUtils.isEmpty(chooseImgAdapter.getData().get(position).getFilePath())) {
                    choosePath = chooseImgAdapter.getData().get(position).getFilePath();
                    chooseImgAdapter.setCurrentMotionBg(choosePath);
                    chooseImgAdapter.notifyDataSetChanged();
                    // Recoloring Save is the only visible cue that a pick is pending; the same
                    // styling is applied after a download completes.
                    tvSave.getDelegate().setBackgroundColor(getResources().getColor(R.color.cA9A4FF));
                    tvSave.setTextColor(getResources().getColor(R.color.white));
                } else {
                    // The download URL is a fixed base (a prefix of the literal) followed by the
                    // item's relative path from the server response.
                    String downBg = "https://apps.demo.example/".substring(0, 25) + chooseImgAdapter.getData().get(position).getRelativePath();
                    downloadBg(position, downBg);
                }
            }
        });
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(chooseImgAdapter);
        // Sent as SportCategoryId; -1 when the caller did not pass an id.
        int motionId = getIntent().getIntExtra("motionId", -1);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("SportCategoryId", motionId);
        apiService.getMotionBg(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MotionBgBean>() {
                    @Override
                    public void onNext(MotionBgBean bean) {
                        if (bean.getErrorNumber() == 0) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // Copies stored file paths onto the fresh server items with the
                                // same id, e.g. a stored image with id 5 and a saved path makes
                                // server item 5 selectable without downloading again; server items
                                // with no stored match keep no path.
                                for (int i = 0; i < allJson.get(index).getMotionBgLlist().size(); i++) {
                                    for (int j = 0; j < bean.getData().size(); j++) {
                                        if (allJson.get(index).getMotionBgLlist().get(i).getId() == bean.getData().get(j).getId()) {
                                            bean.getData().get(j).setFilePath(allJson.get(index).getMotionBgLlist().get(i).getFilePath());
                                        }
                                    }
                                }
                                // The adapter list is replaced only when the server returns items,
                                // so an empty result leaves the grid as it was.
                                chooseImgAdapter.setData(bean.getData());
                                chooseImgAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-zero error number shows the server's message instead of
                            // updating the grid.
                            Toaster.show(bean.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                // index is never changed after initView, so this branch depends on whether the
                // motion name matched and whether an image was picked.
                if (index >= 0 && !TextUtils.isEmpty(choosePath)) {
                    // Only the background path of this motion's entry changes; the rest of the
                    // list is saved back unchanged.
                    allJson.get(index).setMotionBg(choosePath);
                    SpUtil.putString("defMusicSetting", new Gson().toJson(allJson));

                } else {
                    Toaster.show("请选择图片后保存");
                }
                // Three closes are made here, one more than MotionBgSetActivity makes after a
                // photo, so the screen that opened this one is closed too.
                ActivityStackManager.finishCurrentActivity();
                ActivityStackManager.finishCurrentActivity();
                ActivityStackManager.finishCurrentActivity();
                break;
        }
    }

    private void downloadBg(int position, String bgUrl) {
        // The local file name is the URL's last segment, e.g. ".../bg/run3.png" is saved as
        // "files/motionBg/run3.png".
        String locationPath = bgUrl.substring(bgUrl.lastIndexOf("/") + 1);
        Log.e("123123", "下载地址" + getFilesDir() + "/motionBg/" + locationPath);
        FileDownloader.getImpl().create(bgUrl)
                .setPath(getFilesDir() + "/motionBg/" + locationPath)
                .addHeader("Accept-Encoding", "identity")
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36")
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // A finished download becomes the current selection right away, the same
                        // as tapping an image that already has a file.
                        chooseImgAdapter.setCurrentMotionBg(task.getPath());
                        chooseImgAdapter.getData().get(position).setDownloading(false);
                        chooseImgAdapter.getData().get(position).setFilePath(task.getPath());
                        chooseImgAdapter.notifyDataSetChanged();
                        choosePath = task.getPath();
                        // Saves the whole adapter list, with the new file path, as this motion's
                        // stored list so the merge in onNext finds the file next time; the
                        // background itself is written only on Save.
                        allJson.get(index).setMotionBgLlist(chooseImgAdapter.getData());
                        SpUtil.putString("defMusicSetting", new Gson().toJson(allJson));
                        tvSave.getDelegate().setBackgroundColor(getResources().getColor(R.color.cA9A4FF));
                        tvSave.setTextColor(getResources().getColor(R.color.white));
                        Log.e("123123", locationPath + "下载完成：" + task.getPath());
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Runs after the retries set below are used up; the item keeps no file
                        // path, so a tap starts a new download.
                        Toaster.show("下载失败，请重新点击下载");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).setAutoRetryTimes(3)
                .start();

    }

}
