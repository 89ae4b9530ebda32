/*
 * Lets the user replace one exercise's background by taking a photo, choosing one from the
 * gallery, or opening ChooseMotionBgActivity for server images. The settings list is loaded from
 * the "defMusicSetting" preference (or four built-in defaults) and the entry matching the "name"
 * extra is found. A photo or gallery image is copied into the app's files/motionBg folder, its
 * path is stored as that entry's background, the whole list is saved back as JSON, and two screens
 * are closed.
 */
package com.evbero.showme.android.ui.activity.motionSetting;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.MusicSettingBean;
import com.evbero.showme.android.util.ActivityStackManager;
import com.evbero.showme.android.util.FileUtils;
import com.evbero.showme.android.util.GlideEngine;
import com.evbero.showme.android.util.ImageCompressEngine;
import com.evbero.showme.android.util.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MotionBgSetActivity extends BaseActivity {

    /**
     * Keeps its default of 0 if no entry name matches, so the first entry would then be edited.
     */
    private int index;
    private MusicSettingBean currentMotion;
    /**
     * Same list and preference key as ChooseMotionBgActivity uses, so a change saved by either
     * screen is seen by the other.
     */
    private List<MusicSettingBean> allJson;
    private String motionName;

    @Override
    protected int createLayout() {
        return R.layout.activity_motion_bg_set;
    }

    @Override
    protected void initView() {
        super.initView();
        motionName = getIntent().getStringExtra("name");
        List<MusicSettingBean> defList = new LinkedList<>();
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
                currentMotion = allJson.get(i);
            }
        }

    }

    @OnClick({R.id.img_back, R.id.rl_take_photo, R.id.rl_choose_location, R.id.rl_choose})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_take_photo:
                takePhoto();
                break;
            case R.id.rl_choose_location:
                choosePhoto();
                break;
            case R.id.rl_choose:
                Intent intent = new Intent(this, ChooseMotionBgActivity.class);
                // The server screen needs both the category id for its request and the name to
                // find the same settings entry.
                intent.putExtra("motionId", getMotionId());
                intent.putExtra("motionName", motionName);
                startActivity(intent);
                break;
        }
    }

    private int getMotionId() {
        // Maps each default motion name to its server category id; any other name falls back to 1,
        // the same id used for the first name.
        switch (motionName) {
            case "跳绳":
                return 1;
            case "腕力球":
                return 9;
            case "握力器":
                return 2;
            case "健腹轮":
                return 4;
        }

        return 1;
    }

    private void takePhoto() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Goes on only when the picker returned at least one item; only the first
                        // one is used.
                        if (result.size() != 0 && result != null) {
                            if (result.size() != 0 && result != null) {
                                File file;
                                // The compressed file is preferred; the original real path is used
                                // when compression gave no path.
                                if (TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                    file = new File(result.get(0).getRealPath());
                                } else {
                                    file = new File(result.get(0).getCompressPath());
                                }

                                // Keeps the source file name under files/motionBg, e.g.
                                // ".../DCIM/IMG_01.jpg" becomes "files/motionBg/IMG_01.jpg".
                                String imgPath = getFilesDir() + "/motionBg/" + file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                                FileUtils.createOrExistsDir(getFilesDir() + "/motionBg/");
                                boolean b = FileUtils.copyFile(file.getPath(), imgPath);
                                Log.e("123123", "takePhoto:" + imgPath);
                                // The setting is saved and screens are closed only if the copy
                                // succeeded; after a failed copy the screen stays open with
                                // nothing changed.
                                if (b) {
                                    allJson.get(index).setMotionBg(imgPath);
                                    SpUtil.putString("defMusicSetting", new Gson().toJson(allJson));

                                    // Two closes, one fewer than ChooseMotionBgActivity makes
                                    // because that screen sits one level higher.
                                    ActivityStackManager.finishCurrentActivity();
                                    ActivityStackManager.finishCurrentActivity();
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Same flow as takePhoto, but the image comes from a single-pick gallery with no camera tile.
     */
    private void choosePhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)//单选
                .setMaxSelectNum(1)
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() != 0 && result != null) {
                            if (result.size() != 0 && result != null) {
                                File file;
                                if (TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                    file = new File(result.get(0).getRealPath());
                                } else {
                                    file = new File(result.get(0).getCompressPath());
                                }

                                String imgPath = getFilesDir() + "/motionBg/" + file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                                FileUtils.createOrExistsDir(getFilesDir() + "/motionBg/");
                                boolean b = FileUtils.copyFile(file.getPath(), imgPath);

                                // As in takePhoto, nothing is stored and no screen is closed if
                                // the copy failed.
                                if (b) {
                                    allJson.get(index).setMotionBg(imgPath);
                                    SpUtil.putString("defMusicSetting", new Gson().toJson(allJson));

                                    ActivityStackManager.finishCurrentActivity();
                                    ActivityStackManager.finishCurrentActivity();
                                }

                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

}
