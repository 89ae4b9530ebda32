/*
 * Lets the user set voice prompts for one exercise, picked by the "name" intent extra, and stores
 * the settings for every exercise as one JSON list under the "defMusicSetting" preference key.
 * initView loads that list, falling back to four built-in entries, finds the entry whose name
 * matches, and shows its switches, labels and chosen goal in the views. Each handled click in
 * click() changes that entry inside allJson and then writes the whole list back with Gson, so the
 * stored JSON follows the in-memory list. The background row opens a separate screen once camera
 * and storage permissions are granted.
 */
package com.evbero.showme.android.ui.activity.motionSetting;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.MusicSettingBean;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

/**
 * initView must run before any click: click() reads allJson and index, which only initView sets.
 */
public class MotionSettingActivity extends BaseActivity {

    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_tips_music)
    TextView tvTips;
    @BindView(R.id.tv_tips_music_info)
    TextView tvTipsInfo;
    @BindView(R.id.tv_tips_num_music)
    TextView tvTipsNum;
    @BindView(R.id.tv_tips_num_music_info)
    TextView tvTipsNumInfo;
    @BindView(R.id.swtich_music)
    Switch swMusic;
    @BindView(R.id.rtv_num_50)
    RoundTextView rtvNum50;
    @BindView(R.id.rtv_num_100)
    RoundTextView rtvNum100;
    @BindView(R.id.rtv_time_30)
    RoundTextView rtvTime30;
    @BindView(R.id.rtv_time_60)
    RoundTextView rtvTime60;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_more_num)
    LinearLayout llMoreNum;
    @BindView(R.id.swtich_number_music)
    Switch swNumMusic;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Same object as allJson.get(index), not a copy, so edits made through allJson in click() also
     * show up here.
     */
    private MusicSettingBean currentMotion;
    /**
     * The full list for all exercises; it is always saved as a whole so entries for other
     * exercises are kept.
     */
    private List<MusicSettingBean> allJson;
    /**
     * Position of the current exercise in allJson. Each handler in click() uses it to find the
     * entry to edit.
     */
    private int index;
    /**
     * Exercise name from the launching intent. It selects the entry and is passed on to the
     * background screen.
     */
    private String name;


    /**
     * Butter Knife sends the click of every listed view here. Type 1 marks a count goal and type 2
     * a time goal; diy tells whether the custom value (diyNum or diyTime) or the preset value is
     * used.
     */
    @OnClick({R.id.img_back, R.id.rtv_num_50, R.id.rtv_num_100, R.id.rtv_time_30, R.id.rtv_time_60, R.id.img_num_add, R.id.img_num_reduce, R.id.img_time_add, R.id.img_time_reduce, R.id.swtich_number_music, R.id.swtich_music, R.id.rl_bg})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // A preset count button: it highlights only itself, sets type 1 with diy off, and
            // stores the preset in value. The "健腹轮" entry uses smaller presets, matching the
            // labels initView gives it.
            case R.id.rtv_num_50:

                clearChoose();
                rtvNum50.setTextColor(getResources().getColor(R.color.blue_dingyi));
                rtvNum50.getDelegate().setStrokeColor(getResources().getColor(R.color.blue_dingyi));


                // Edits go through allJson.get(index), not currentMotion; both point to the same
                // entry.
                allJson.get(index).setType(1);
                allJson.get(index).setDiy(false);
                if (allJson.get(index).getName().equals("健腹轮")) {
                    allJson.get(index).setValue(10);

                } else {
                    allJson.get(index).setValue(50);
                }
                SpUtil.putString("defMusicSetting", new Gson().toJson(allJson));
                break;
            // The first setValue(100) is replaced by the branch below, so "健腹轮" ends with 20 and
            // every other exercise with 100.
            case R.id.rtv_num_100:

                clearChoose();
                rtvNum100.setTextColor(getResources().getColor(R.color.blue_dingyi));
                rtvNum100.getDelegate().setStrokeColor(getResources().getColor(R.color.blue_dingyi));
                allJson.get(index).setType(1);
                allJson.get(index).setDiy(false);
                allJson.get(index).setValue(100);
                if (allJson.get(index).getName().equals("健腹轮")) {
                    allJson.get(index).setValue(20);

                } else {
                    allJson.get(index).setValue(100);
                }
                SpUtil.putString("defMusicSetting", new Gson().toJson(allJson));
                break;
            // Time presets are seconds: 30 here, or 60 for "健腹轮", which initView labels "1分钟".
            case R.id.rtv_time_30:

                clearChoose();
                rtvTime30.setTextColor(getResources().getColor(R.color.blue_dingyi));
                rtvTime30.getDelegate().setStrokeColor(getResources().getColor(R.color.blue_dingyi));
                allJson.get(index).setType(2);
                allJson.get(index).setDiy(false);
                if (allJson.get(index).getName().equals("健腹轮")) {
                    allJson.get(index).setValue(60);
                } else {
                    allJson.get(index).setValue(30);
                }
                SpUtil.putString("defMusicSetting", new Gson().toJson(allJson));
                break;
            // Second time preset: 60 seconds, or 120 for "健腹轮", labelled "2分钟".
            case R.id.rtv_time_60:


                clearChoose();
                rtvTime60.setTextColor(getResources().getColor(R.color.blue_dingyi));
                rtvTime60.getDelegate().setStrokeColor(getResources().getColor(R.color.blue_dingyi));
                allJson.get(index).setType(2);
                allJson.get(index).setDiy(false);

                if (allJson.get(index).getName().equals("健腹轮")) {
                    allJson.get(index).setValue(120);
                } else {
                    allJson.get(index).setValue(60);
                }

                SpUtil.putString("defMusicSetting", new Gson().toJson(allJson));
                break;


            // Raises the custom count by one step: 10 for "健腹轮", 50 otherwise. Example: diyNum 450
            // becomes 500 and shows "500个"; the next tap shows the limit toast.
            case R.id.img_num_add:
                clearChoose();
                tvNum.setTextColor(getResources().getColor(R.color.blue_dingyi));
                int oldNum = allJson.get(index).getDiyNum();
                int newNum;
                // The early return comes after clearChoose and the label highlight, so the custom
                // count label is highlighted but type, diy and diyNum stay as they were and
                // nothing is saved.
                if (oldNum == 500) {
                    Toaster.show("最多500个");
                    return;
                } else {
                    if (allJson.get(index).getName().equals("健腹轮")) {
                        newNum = oldNum + 10;
                    } else {
                        newNum = oldNum + 50;
                    }

                    tvNum.setText(newNum + "个");
                }
                allJson.get(index).setType(1);
                allJson.get(index).setDiy(true);
                allJson.get(index).setDiyNum(newNum);
                SpUtil.putString("defMusicSetting", new Gson().toJson(allJson));
                break;
            // Lowers the custom count by one step. The floor equals the step size, so "健腹轮" stops
            // at 10 and the others at 50; at the floor a toast shows and nothing is saved.
            case R.id.img_num_reduce:
                clearChoose();
                tvNum.setTextColor(getResources().getColor(R.color.blue_dingyi));
                int oldNum2 = allJson.get(index).getDiyNum();
                int newNum2;
                if (allJson.get(index).getName().equals("健腹轮")) {
                    if (oldNum2 == 10) {
                        Toaster.show("最少10个");
                        return;
                    }
                } else {
                    if (oldNum2 == 50) {
                        Toaster.show("最少50个");
                        return;
                    }
                }
                // Example: a "健腹轮" entry with diyNum 30 becomes 20 and shows "20个".
                if (allJson.get(index).getName().equals("健腹轮")) {
                    newNum2 = oldNum2 - 10;
                } else {
                    newNum2 = oldNum2 - 50;
                }

                tvNum.setText(newNum2 + "个");
                allJson.get(index).setType(1);
                allJson.get(index).setDiy(true);
                allJson.get(index).setDiyNum(newNum2);
                SpUtil.putString("defMusicSetting", new Gson().toJson(allJson));
                break;
            // Raises the custom time in seconds by 60 for "健腹轮" or 30 otherwise, up to the
            // 600-second cap. The label text comes from Utils.chargeMinShare.
            case R.id.img_time_add:
                clearChoose();
                tvTime.setTextColor(getResources().getColor(R.color.blue_dingyi));
                int oldTime = allJson.get(index).getDiyTime();
                int newTime;
                // At the cap the handler returns before saving, like the count handlers, after the
                // highlight has already moved.
                if (oldTime == 600) {
                    Toaster.show("最多10分钟");
                    return;
                } else {
                    if (allJson.get(index).getName().equals("健腹轮")) {
                        newTime = oldTime + 60;
                    } else {
                        newTime = oldTime + 30;
                    }

                    tvTime.setText(Utils.chargeMinShare(newTime));
                }
                allJson.get(index).setType(2);
                allJson.get(index).setDiy(true);
                allJson.get(index).setDiyTime(newTime);
                SpUtil.putString("defMusicSetting", new Gson().toJson(allJson));
                break;
            // Lowers the custom time. The floor equals the step: 60 seconds for "健腹轮", 30 for the
            // others. Example: 90 becomes 60 for a 30-second exercise.
            case R.id.img_time_reduce:
                clearChoose();
                tvTime.setTextColor(getResources().getColor(R.color.blue_dingyi));
                int oldTime2 = allJson.get(index).getDiyTime();
                int newTime2;

                if (allJson.get(index).getName().equals("健腹轮")) {
                    if (oldTime2 == 60) {
                        Toaster.show("最少1分钟");
                        return;
                    }

                    newTime2 = oldTime2 - 60;
                } else {
                    if (oldTime2 == 30) {
                        Toaster.show("最少30秒");
                        return;
                    }
                    newTime2 = oldTime2 - 30;
                }

                tvTime.setText(Utils.chargeMinShare(newTime2));
                allJson.get(index).setType(2);
                allJson.get(index).setDiy(true);
                allJson.get(index).setDiyTime(newTime2);
                SpUtil.putString("defMusicSetting", new Gson().toJson(allJson));
                break;
            // By the time the click is delivered, isChecked() already shows the new switch state.
            // That state is saved and also shows or hides the extra count-prompt options.
            case R.id.swtich_number_music:
                allJson.get(index).setEnableNum(swNumMusic.isChecked());
                SpUtil.putString("defMusicSetting", new Gson().toJson(allJson));
                if (swNumMusic.isChecked()) {
                    llMoreNum.setVisibility(View.VISIBLE);
                } else {
                    llMoreNum.setVisibility(View.GONE);
                }
                break;
            // Only saves the main voice-prompt flag; no views change.
            case R.id.swtich_music:
                allJson.get(index).setEnable(swMusic.isChecked());
                SpUtil.putString("defMusicSetting", new Gson().toJson(allJson));
                break;
            // This row is hidden for "腕力球" in initView, so only the other exercises reach the
            // background screen.
            case R.id.rl_bg:
                check();
                break;
        }
    }

    /**
     * Opens MotionBgSetActivity with the exercise name, but only when both storage management and
     * camera permissions are held.
     */
    private void check() {


        // If either permission is missing, both are asked for together through XXPermissions with
        // the project's interceptor.
        if (!XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE") || !XXPermissions.isGranted(this, "android.permission.CAMERA")) {

            XXPermissions.with(this)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .permission("android.permission.CAMERA")
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // When only some permissions are granted, the screen is not opened and
                            // nothing else happens.
                            if (!all) {
                                return;
                            }
                            Intent intent = new Intent(MotionSettingActivity.this, MotionBgSetActivity.class);
                            intent.putExtra("name", name);
                            startActivity(intent);
                        }


                    });
        } else {
            // Both permissions were already held, so the screen opens at once without a request.
            Intent intent = new Intent(this, MotionBgSetActivity.class);
            intent.putExtra("name", name);
            startActivity(intent);
        }
    }

    /**
     * Resets all four preset buttons and both custom labels to grey. The click handlers call this
     * first, so that only the choice made afterwards is highlighted.
     */
    private void clearChoose() {

        rtvNum50.getDelegate().setStrokeColor(getResources().getColor(R.color.c969696));
        rtvNum100.getDelegate().setStrokeColor(getResources().getColor(R.color.c969696));
        rtvTime30.getDelegate().setStrokeColor(getResources().getColor(R.color.c969696));
        rtvTime60.getDelegate().setStrokeColor(getResources().getColor(R.color.c969696));

        rtvNum50.setTextColor(getResources().getColor(R.color.c969696));
        rtvNum100.setTextColor(getResources().getColor(R.color.c969696));
        rtvTime30.setTextColor(getResources().getColor(R.color.c969696));
        rtvTime60.setTextColor(getResources().getColor(R.color.c969696));
        tvNum.setTextColor(getResources().getColor(R.color.c969696));
        tvTime.setTextColor(getResources().getColor(R.color.c969696));

    }

    @Override
    protected int createLayout() {
        return R.layout.activity_motion_setting;
    }


    /**
     * Loads the saved settings and sets every view. It relies on the fields bound by the base
     * class before it runs.
     */
    @Override
    protected void initView() {
        super.initView();

        name = getIntent().getStringExtra("name");

        // Default entries for the four exercises, used only when nothing is stored under the key
        // yet.
        List<MusicSettingBean> defJson = new LinkedList<>();
        defJson.add(new MusicSettingBean("跳绳", true, true, false, 1, 50, 50, 30));
        defJson.add(new MusicSettingBean("腕力球", true, true, false, 2, 30, 30, 30));
        defJson.add(new MusicSettingBean("握力器", true, true, false, 1, 50, 50, 30));
        defJson.add(new MusicSettingBean("健腹轮", true, true, false, 1, 10, 20, 60));

        // The defaults are serialized so the stored value and the fallback both go through the
        // same Gson parse below.
        String defMusic = SpUtil.getString("defMusicSetting", new Gson().toJson(defJson));

        // A TypeToken keeps the generic element type, so Gson builds MusicSettingBean objects
        // instead of maps.
        Type listType = new TypeToken<List<MusicSettingBean>>() {
        }.getType();

        allJson = new Gson().fromJson(defMusic, listType);

        // The loop does not stop early, so when two entries share the name, the last one is used.
        for (int i = 0; i < allJson.size(); i++) {

            if (allJson.get(i).getName().equals(name)) {
                index = i;
                currentMotion = allJson.get(i);
            }
        }

        // When no entry matches the name, all view setup below is skipped and the views keep their
        // layout defaults.
        if (currentMotion != null) {
            swNumMusic.setChecked(currentMotion.isEnableNum());
            swMusic.setChecked(currentMotion.isEnable());
            if (currentMotion.isEnableNum()) {
                llMoreNum.setVisibility(View.VISIBLE);
            } else {
                llMoreNum.setVisibility(View.GONE);
            }
            tvTips.setText(currentMotion.getName() + "语音");
            tvTipsInfo.setText(currentMotion.getName() + "语音：为您播报" + currentMotion.getName() + "运动中的开始和结束提示。");
            tvTipsNum.setText(currentMotion.getName() + "报数语音");
            // "腕力球" gets a prompt text that mentions only time, because its count row is hidden
            // below.
            if (currentMotion.getName().equals("腕力球")) {
                tvTipsNumInfo.setText("报数语音：当您的" + currentMotion.getName() + "运动每次达到预设定时间系统将为您播报语音提醒。");
            } else {
                tvTipsNumInfo.setText("报数语音：当您的" + currentMotion.getName() + "运动每次达到预定个数或预设定时间系统将为您播报语音提醒。");
            }

            if (currentMotion.getName().equals("健腹轮")) {
                rtvNum50.setText("10个");
                rtvNum100.setText("20个");
                rtvTime30.setText("1分钟");
                rtvTime60.setText("2分钟");
            } else {
                rtvNum50.setText("50个");
                rtvNum100.setText("100个");
                rtvTime30.setText("30秒");
                rtvTime60.setText("60秒");
            }
            int type = currentMotion.getType();
            int value = currentMotion.getValue();
            boolean diy = currentMotion.isDiy();

            // For "腕力球" the count row and background row are hidden, and the time row follows the
            // count-prompt switch. The other exercises show both rows and set the preset labels
            // again.
            if (currentMotion.getName().equals("腕力球")) {
                llNum.setVisibility(View.GONE);
                rlBg.setVisibility(View.GONE);
                swNumMusic.setChecked(currentMotion.isEnableNum());
                swMusic.setChecked(currentMotion.isEnable());
                if (currentMotion.isEnableNum()) {
                    llTime.setVisibility(View.VISIBLE);
                } else {
                    llTime.setVisibility(View.GONE);
                }
            } else {
                llNum.setVisibility(View.VISIBLE);
                rlBg.setVisibility(View.VISIBLE);
                if (currentMotion.getName().equals("健腹轮")) {
                    rtvNum50.setText("10个");
                    rtvNum100.setText("20个");
                    rtvTime30.setText("1分钟");
                    rtvTime60.setText("2分钟");
                } else {
                    rtvNum50.setText("50个");
                    rtvNum100.setText("100个");
                    rtvTime30.setText("30秒");
                    rtvTime60.setText("60秒");
                }
            }
            // Both custom values are always shown, even when a preset is the current choice; only
            // the highlight shows which one is active.
            tvNum.setText(currentMotion.getDiyNum() + "个");
            tvTime.setText(Utils.chargeMinShare(currentMotion.getDiyTime()));

            // Restores the highlight from the stored type, diy and value. A type other than 1 is
            // treated as time.
            if (type == 1) {
                if (diy) {
                    tvNum.setTextColor(getResources().getColor(R.color.blue_dingyi));
                } else {
                    // Only the first preset value is checked; any other value highlights the
                    // second button. Example: a stored 20 for "健腹轮" highlights rtvNum100.
                    if (currentMotion.getName().equals("健腹轮")) {
                        if (value == 10) {
                            rtvNum50.setTextColor(getResources().getColor(R.color.blue_dingyi));
                            rtvNum50.getDelegate().setStrokeColor(getResources().getColor(R.color.blue_dingyi));
                        } else {
                            rtvNum100.setTextColor(getResources().getColor(R.color.blue_dingyi));
                            rtvNum100.getDelegate().setStrokeColor(getResources().getColor(R.color.blue_dingyi));
                        }
                    } else {
                        if (value == 50) {
                            rtvNum50.setTextColor(getResources().getColor(R.color.blue_dingyi));
                            rtvNum50.getDelegate().setStrokeColor(getResources().getColor(R.color.blue_dingyi));
                        } else {
                            rtvNum100.setTextColor(getResources().getColor(R.color.blue_dingyi));
                            rtvNum100.getDelegate().setStrokeColor(getResources().getColor(R.color.blue_dingyi));
                        }
                    }
                }
            } else {
                if (diy) {
                    tvTime.setTextColor(getResources().getColor(R.color.blue_dingyi));
                } else {
                    if (currentMotion.getName().equals("健腹轮")) {
                        // For "健腹轮" the first time button stands for 60 seconds; any other stored
                        // value selects the second button.
                        if (value == 60) {
                            rtvTime30.setTextColor(getResources().getColor(R.color.blue_dingyi));
                            rtvTime30.getDelegate().setStrokeColor(getResources().getColor(R.color.blue_dingyi));
                        } else {
                            rtvTime60.setTextColor(getResources().getColor(R.color.blue_dingyi));
                            rtvTime60.getDelegate().setStrokeColor(getResources().getColor(R.color.blue_dingyi));
                        }
                    } else {
                        if (value == 30) {
                            rtvTime30.setTextColor(getResources().getColor(R.color.blue_dingyi));
                            rtvTime30.getDelegate().setStrokeColor(getResources().getColor(R.color.blue_dingyi));
                        } else {
                            rtvTime60.setTextColor(getResources().getColor(R.color.blue_dingyi));
                            rtvTime60.getDelegate().setStrokeColor(getResources().getColor(R.color.blue_dingyi));
                        }
                    }
                }
            }
        }
    }


}
