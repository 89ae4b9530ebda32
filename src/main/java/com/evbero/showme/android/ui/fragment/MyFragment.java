/*
 * Builds the member's "my" page: profile header, cumulative sport totals, watch health readings, a
 * horizontal strip of days and the sport tasks planned for the chosen day. Each onResume fetches
 * the current member and fills the header, then rebuilds both adapters and requests the day list.
 * That request selects a day and chains into getDetailTask, which fills the task list. Task
 * actions from a row or its dialog either open the add-sport screen through getTaskProject or
 * delete a category, and a successful delete reruns playTaskDay so both lists reload. Fields set
 * by these responses (level, effort, phone flag, chosen day) feed the click handler's navigation
 * extras.
 */
package com.evbero.showme.android.ui.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.MyPlayAdapter;
import com.evbero.showme.android.adapter.MyPlayDayAdapter;
import com.evbero.showme.android.core.BaseFragment;
import com.evbero.showme.android.dialog.OperatePlayDialog;
import com.evbero.showme.android.info.SelfInfoActivity;
import com.evbero.showme.android.model.PlayTaskDayBean;
import com.evbero.showme.android.model.TaskDetailBean;
import com.evbero.showme.android.model.TaskProjectBean;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.BMResponsesCurrentMember;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.report.MyReportHomeActivity;
import com.evbero.showme.android.ui.activity.MotionMedalActivity;
import com.evbero.showme.android.ui.activity.watch.WatchHomeActivity;
import com.evbero.showme.android.ui.myInfo.EffortActivity;
import com.evbero.showme.android.ui.myInfo.LevelActivity;
import com.evbero.showme.android.ui.myplay.AddMotionTypeActivity;
import com.evbero.showme.android.ui.setting.SetupActivity;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by ButterKnife from the layout returned by createLayout, so every bound id must
 * exist in that layout or binding fails at runtime.
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_motion_value)
    TextView tvMotionValue;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.tv_level)
    RoundTextView tvLevel;
    @BindView(R.id.tv_add_up)
    TextView tvAddUp;
    @BindView(R.id.tv_series)
    TextView tvSeries;
    @BindView(R.id.tv_consume)
    TextView tvConsume;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_my_play_list)
    RecyclerView rvMyPlayList;
    @BindView(R.id.threeImageView)
    ImageView imgThree;
    @BindView(R.id.fiveImageView)
    ImageView imgFive;
    @BindView(R.id.sevenImageView)
    ImageView imgSeven;
    @BindView(R.id.sixImageView)
    ImageView imgSix;
    @BindView(R.id.oneImageView)
    ImageView imgOne;
    @BindView(R.id.twoImageView)
    ImageView imgTwo;
    @BindView(R.id.fourImageView)
    ImageView imgFour;
    @BindView(R.id.rv_day_list)
    RecyclerView rvDayList;
    @BindView(R.id.tv_all_series)
    TextView tvAllSeries;
    @BindView(R.id.tv_all_add_up)
    TextView tvAllAddUp;
    @BindView(R.id.tv_all_consume)
    TextView tvAllConsume;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_blood_oxygen)
    TextView tvBloodOxygen;
    @BindView(R.id.tv_current_step)
    TextView tvWatchStep;
    @BindView(R.id.tv_red_doc)
    RoundTextView tvRedDoc;

    /**
     * Lists the sport tasks of the chosen day; its rows supply the sport category id used by both
     * delete requests.
     */
    private MyPlayAdapter myPlayAdapter;
    /**
     * Holds the day strip; its current choice is the single source for which day's tasks are shown
     * and which date the delete requests send.
     */
    private MyPlayDayAdapter myPlayDayAdapter;
    /**
     * Date value of the chosen day, taken from the day item's getRealData(); it becomes "taskDate"
     * in both delete requests and is reassigned whenever a day is loaded or an operate dialog
     * opens.
     */
    private String currentPlayData = "";

    /**
     * Single handler for all clickable header and section views; the extras passed come from
     * fields filled by the last member response, so before that response arrives they still hold
     * their defaults (0 or false).
     */
    @OnClick({R.id.ll_my_report, R.id.ll_watch_info, R.id.rl_info, R.id.ll_my_device, R.id.tv_level, R.id.tv_go_day, R.id.tv_motion_value, R.id.img_setting})
    public void click(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_level:
                intent = new Intent(getActivity(), LevelActivity.class);
                intent.putExtra("level", level);
                intent.putExtra("growthLevel", growthLevel);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_motion_value:
                intent = new Intent(getActivity(), EffortActivity.class);
                intent.putExtra("effort", effortValue);
                startActivity(intent);
                break;
            case R.id.ll_my_device:
                intent = new Intent(getActivity(), MotionMedalActivity.class);
                intent.putExtra("show", 0);
                startActivity(intent);
                break;
            case R.id.rl_info:
                startActivity(new Intent(getActivity(), SelfInfoActivity.class));
                break;
            case R.id.ll_watch_info:
                checkDevicePermissions();
                break;
            case R.id.img_setting:
                intent = new Intent(getActivity(), SetupActivity.class);
                intent.putExtra("phoneFlag", isHavePhone);
                startActivity(intent);
                break;
            case R.id.ll_my_report:
                startActivity(new Intent(getActivity(), MyReportHomeActivity.class));
                break;
            // Jumps back to the day last reported by the day adapter through backDayPosition,
            // marks it chosen, scrolls to it and reloads its tasks; currentPlayData is not touched
            // here, but operatePlay re-reads the chosen day before any delete.
            case R.id.tv_go_day:
                myPlayDayAdapter.setCurrentChoose(dayPosition);
                rvDayList.scrollToPosition(dayPosition);
                myPlayDayAdapter.notifyDataSetChanged();
                // Reads the date from the item that was just made current, so the task list
                // matches the highlighted day.
                getDetailTask(myPlayDayAdapter.getmData().get(myPlayDayAdapter.getCurrentChoose()).getRealData());
                break;
            default:
                break;
        }
    }

    /**
     * Opens the watch screen only after Bluetooth is on and the needed runtime permissions are
     * held, asking for them when they are not.
     */
    private void checkDevicePermissions() {
        List<String> list = new ArrayList<>();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off the user is sent to the system Bluetooth settings and the method
        // stops; returning here needs another tap to continue.
        if (!bluetoothAdapter.isEnabled()) {
            Toaster.show("请打开手机蓝牙。");
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            return;
        }

        boolean permissionState;
        // API level 31 and above checks the three Bluetooth runtime permissions; older levels
        // check the two location permissions instead, which those levels require for Bluetooth
        // scanning.
        if (Build.VERSION.SDK_INT >= 31) {
            permissionState = (XXPermissions.isGranted(getActivity(), Permission.BLUETOOTH_SCAN) &&
                    XXPermissions.isGranted(getActivity(), Permission.BLUETOOTH_ADVERTISE) &&
                    XXPermissions.isGranted(getActivity(), Permission.BLUETOOTH_CONNECT));
        } else {
            permissionState = (XXPermissions.isGranted(getActivity(), Permission.ACCESS_COARSE_LOCATION) &&
                    XXPermissions.isGranted(getActivity(), Permission.ACCESS_FINE_LOCATION));
        }
        if (permissionState) {
            startActivity(new Intent(getActivity(), WatchHomeActivity.class));
        } else {
            // The request list always carries both location permissions and adds the three
            // Bluetooth ones on API 31+, so on newer devices it can ask for more than the check
            // above looked at.
            list.add(Permission.ACCESS_COARSE_LOCATION);
            list.add(Permission.ACCESS_FINE_LOCATION);
            if (Build.VERSION.SDK_INT >= 31) {
                list.add(Permission.BLUETOOTH_SCAN);
                list.add(Permission.BLUETOOTH_ADVERTISE);
                list.add(Permission.BLUETOOTH_CONNECT);
            }
            XXPermissions.with(getActivity())
                    .permission(list)
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant returns without navigating, so the watch screen
                            // opens only when every requested permission was granted.
                            if (!all) {
                                return;
                            }
                            startActivity(new Intent(getActivity(), WatchHomeActivity.class));
                        }
                    });
        }
    }

    /**
     * Left empty; all loading for this page happens in onResume, so it reruns on every return to
     * the fragment.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_my_info;
    }

    /**
     * Set to true only when the member response carries a non-empty phone number and never cleared
     * in this class; it is passed to the settings screen as "phoneFlag".
     */
    private boolean isHavePhone;

    /**
     * Every resume starts the member request, recreates both adapters and their click callbacks,
     * and reattaches them, so any earlier day choice held by the old day adapter is dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The member request runs asynchronously; its result fills the header, stores several
        // values through SpUtil and sets level, growthLevel, effortValue and isHavePhone for later
        // clicks.
        HttpUtils.getInstance().getApiserver("https://app.fitness.example/", APIService.class)
                .getCurrentMember()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesCurrentMember>() {
                    @Override
                    public void onNext(BMResponsesCurrentMember bmResponsesCurrentMember) {
                        // The response can arrive after the fragment has lost its view or
                        // activity, so it returns before touching any bound view.
                        if (getView() == null || getActivity() == null) {
                            return;
                        }
                        // Only an error number of 0 updates the page; any other value leaves the
                        // previous content on screen.
                        if (bmResponsesCurrentMember.getErrorNumber() == 0) {
                            SpUtil.putString("userId", bmResponsesCurrentMember.getData().getId());
                            SpUtil.putInt("weight", bmResponsesCurrentMember.getData().getWeight());
                            SpUtil.putString("userName", bmResponsesCurrentMember.getData().getNickName());
                            // Appends a three-character unit (space plus two characters) to the
                            // calorie total so the unit can be styled separately from the number.
                            Spannable wordtoSpan = new SpannableString(bmResponsesCurrentMember.getData().getSport().getTotalCalorie() + " 千卡");
                            // The span starts right after the digits and covers the unit; for a
                            // total of 1250 the text is "1250 千卡", so indices 4 to 7 get size 30
                            // and, on the next line, gray.
                            wordtoSpan.setSpan(new AbsoluteSizeSpan(30), Integer.toString(bmResponsesCurrentMember.getData().getSport().getTotalCalorie()).length(), Integer.toString(bmResponsesCurrentMember.getData().getSport().getTotalCalorie()).length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            wordtoSpan.setSpan(new ForegroundColorSpan(Color.GRAY), Integer.toString(bmResponsesCurrentMember.getData().getSport().getTotalCalorie()).length(), Integer.toString(bmResponsesCurrentMember.getData().getSport().getTotalCalorie()).length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvAllConsume.setText(wordtoSpan);

                            // Duration is converted to a minute string by Utils, and the same
                            // three-character unit styling is applied using the length of that
                            // string rather than of the raw number.
                            String minute = Utils.chargeTimeToMin(bmResponsesCurrentMember.getData().getSport().getTotalDuration());
                            Spannable wordtoSpan2 = new SpannableString(minute+" 分钟");
                            wordtoSpan2.setSpan(new AbsoluteSizeSpan(30), minute.length(), minute.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            wordtoSpan2.setSpan(new ForegroundColorSpan(Color.GRAY), minute.length(), minute.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvAllTime.setText(wordtoSpan2);

                            String head = bmResponsesCurrentMember.getData().getAvatarUrl();
                            Glide.with(getActivity()).load(bmResponsesCurrentMember.getData().getAvatarUrl()).error(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(imgAvatar);
                            // These three values are kept for the level and effort screens opened
                            // from click.
                            effortValue = bmResponsesCurrentMember.getData().getPoints();
                            growthLevel = bmResponsesCurrentMember.getData().getGrowthValue();
                            level = bmResponsesCurrentMember.getData().getLevel();
                            tvMotionValue.setText("努力值：" + bmResponsesCurrentMember.getData().getPoints());
                            tvLevel.setText(bmResponsesCurrentMember.getData().getLevelName());
                            // Levels share gradients in pairs (1–2, 3–4 up to 11–12); levels
                            // outside 1 to 12 match no case and keep whatever gradient the view
                            // already had.
                            switch (level) {
                                case 1:
                                case 2:
                                    tvLevel.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(getContext(), R.color.ffE5ECFF), ContextCompat.getColor(getContext(), R.color.ff7E95D2));
                                    break;
                                case 3:
                                case 4:
                                    tvLevel.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(getContext(), R.color.ffE8E6F9), ContextCompat.getColor(getContext(), R.color.ff9089C7));
                                    break;

                                case 5:
                                case 6:
                                    tvLevel.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(getContext(), R.color.ffF8EADF), ContextCompat.getColor(getContext(), R.color.ffD1A686));
                                    break;

                                case 7:
                                case 8:
                                    tvLevel.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(getContext(), R.color.ffFEFBF3), ContextCompat.getColor(getContext(), R.color.ffE5C069));
                                    break;
                                case 9:
                                case 10:
                                    tvLevel.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(getContext(), R.color.ffFFF4E9), ContextCompat.getColor(getContext(), R.color.ffFDA84D));
                                    break;
                                case 11:
                                case 12:
                                    tvLevel.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(getContext(), R.color.ffEAE6FA), ContextCompat.getColor(getContext(), R.color.ffA490F3));
                                    break;
                            }
                            tvName.setText(bmResponsesCurrentMember.getData().getNickName());
                            tvSlogan.setText("心情：" + bmResponsesCurrentMember.getData().getWhatUp());
                            SpUtil.putString("head", head);
                            SpUtil.putString("totalDay", bmResponsesCurrentMember.getData().getSport().getTotalDay() + "");
                            // The label has a two-character prefix, so the span runs from index 2
                            // over the digits only; for 15 days the text is "累计15天" and indices 2
                            // to 4 are enlarged to 45 and drawn black.
                            Spannable wordtoSpan4 = new SpannableString("累计" + bmResponsesCurrentMember.getData().getSport().getTotalDay() + "天");
                            wordtoSpan4.setSpan(new AbsoluteSizeSpan(45), 2, Integer.toString(bmResponsesCurrentMember.getData().getSport().getTotalDay()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            wordtoSpan4.setSpan(new ForegroundColorSpan(Color.BLACK), 2, Integer.toString(bmResponsesCurrentMember.getData().getSport().getTotalDay()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvAllAddUp.setText(wordtoSpan4);

                            tvAddUp.setText(bmResponsesCurrentMember.getData().getSport().getTotalDay() + "天");
                            // Same layout as the total-days label, applied to the consecutive-day
                            // count.
                            Spannable wordtoSpan5 = new SpannableString("连续" + bmResponsesCurrentMember.getData().getSport().getConsecutiveDay() + "天");
                            wordtoSpan5.setSpan(new AbsoluteSizeSpan(45), 2, Integer.toString(bmResponsesCurrentMember.getData().getSport().getConsecutiveDay()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            wordtoSpan5.setSpan(new ForegroundColorSpan(Color.BLACK), 2, Integer.toString(bmResponsesCurrentMember.getData().getSport().getConsecutiveDay()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvAllSeries.setText(wordtoSpan5);
                            tvSeries.setText(bmResponsesCurrentMember.getData().getSport().getConsecutiveDay() + "天");

                            // Both null and empty phone values skip saving, leaving isHavePhone
                            // unchanged.
                            if (bmResponsesCurrentMember.getData().getMobilePhone() != null && !bmResponsesCurrentMember.getData().getMobilePhone().equals("")) {
                                SpUtil.putString("phone", bmResponsesCurrentMember.getData().getMobilePhone());
                                isHavePhone = true;
                            }

                            // A heart rate of 0 is shown as a dash placeholder instead of a
                            // number.
                            String hr = bmResponsesCurrentMember.getData().getMemberHealth().getHeartRateValue() == 0 ? "- - 次/分钟" : bmResponsesCurrentMember.getData().getMemberHealth().getHeartRateValue() + " 次/分钟";
                            Spannable spannable = new SpannableString(hr);
                            // The large span starts at the unit: for 72 the text is "72 次/分钟" and
                            // the span begins at index 2, the space; for the placeholder it begins
                            // at index 3, so the dashes keep the default size.
                            spannable.setSpan(new AbsoluteSizeSpan(35), bmResponsesCurrentMember.getData().getMemberHealth().getHeartRateValue() == 0 ? 3 : (bmResponsesCurrentMember.getData().getMemberHealth().getHeartRateValue() + "").length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvHeartRate.setText(spannable);

                            // Blood oxygen uses the same rule: 0 becomes the dash placeholder,
                            // otherwise the value followed by " %".
                            String blood = bmResponsesCurrentMember.getData().getMemberHealth().getBloodOxygenValue() == 0 ? "- - %" : bmResponsesCurrentMember.getData().getMemberHealth().getBloodOxygenValue() + " %";
                            Spannable spannable1 = new SpannableString(blood);
                            // For 98 the text is "98 %" and size 35 covers " %" from index 2; for
                            // the placeholder "- - %" it starts at index 3, covering the same two
                            // characters.
                            spannable1.setSpan(new AbsoluteSizeSpan(35), bmResponsesCurrentMember.getData().getMemberHealth().getBloodOxygenValue() == 0 ? 3 : ("" + bmResponsesCurrentMember.getData().getMemberHealth().getBloodOxygenValue()).length(), spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvBloodOxygen.setText(spannable1);

                            // Today's step count of 0 also shows the dash placeholder; no span is
                            // applied here.
                            tvWatchStep.setText(bmResponsesCurrentMember.getData().getMemberHealth().getTodayStep() == 0 ? "- - " : bmResponsesCurrentMember.getData().getMemberHealth().getTodayStep()+"");
                            // The badge shows only when at least one achievement is waiting to be
                            // collected.
                            if (bmResponsesCurrentMember.getData().getWaitGetAchieves() > 0) {
                                tvRedDoc.setVisibility(View.VISIBLE);
                            } else {
                                tvRedDoc.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        // The day adapter reports two things back: a tapped day, which loads that day's tasks, and
        // a day position, stored in dayPosition for the go-to-day button.
        myPlayDayAdapter = new MyPlayDayAdapter(getActivity());
        myPlayDayAdapter.setItemClick(new MyPlayDayAdapter.ItemClick() {
            @Override
            public void itemClick(int position) {
                // Storing the tapped day's date first keeps later delete requests tied to the day
                // whose tasks are being shown.
                currentPlayData = myPlayDayAdapter.getmData().get(position).getRealData();
                getDetailTask(currentPlayData);
            }

            @Override
            public void backDayPosition(int position) {
                dayPosition = position;
            }
        });
        // The day strip scrolls horizontally, while the task list below uses the default vertical
        // layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDayList.setLayoutManager(linearLayoutManager);
        rvDayList.setAdapter(myPlayDayAdapter);
        // The day list's response ends in getDetailTask, which fills myPlayAdapter, so that field
        // must already be assigned when the response is handled; here it is assigned right after
        // the request starts.
        playTaskDay();
        // Task rows offer adding a sport, which fetches the project list first, and operating on
        // an existing row, which opens a dialog with update and two delete choices.
        myPlayAdapter = new MyPlayAdapter(getActivity());
        myPlayAdapter.setItemClick(new MyPlayAdapter.ItemClick() {
            @Override
            public void addPlay() {
                getTaskProject();
            }

            @Override
            public void operatePlay(int position) {
                // Re-reads the chosen day before opening the dialog so both deletes send the date
                // of the day currently highlighted.
                currentPlayData = myPlayDayAdapter.getmData().get(myPlayDayAdapter.getCurrentChoose()).getRealData();
                OperatePlayDialog operatePlayDialog = new OperatePlayDialog(getActivity(), new OperatePlayDialog.OperateClick() {
                    @Override
                    public void updatePlay() {
                        getTaskProject();
                    }

                    @Override
                    public void deleteDayPlay() {
                        // The category id of the tapped row is turned into a String and removed
                        // for the chosen day only.
                        deleteCurrentDayTask(myPlayAdapter.getmData().get(position).getSportCategoryId() + "");
                    }

                    @Override
                    public void deleteAllDayPlay() {
                        // Removes the tapped row's category from the chosen day onward, as the
                        // request name suggests; the server decides the exact range.
                        deleteLaterTask(myPlayAdapter.getmData().get(position).getSportCategoryId() + "");
                    }
                });
                operatePlayDialog.show();
            }
        });

        rvMyPlayList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMyPlayList.setAdapter(myPlayAdapter);
    }

    /**
     * Loads the day strip, keeps the adapter's current choice, scrolls it to the left edge and
     * then loads that day's tasks; it is also the refresh path after a successful delete.
     */
    private void playTaskDay() {
        HttpUtils.getInstance().getApiserver("https://app.fitness.example/", APIService.class)
                .getPlayTaskDay()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<PlayTaskDayBean>() {
                    @Override
                    public void onNext(PlayTaskDayBean bean) {
                        if (bean.getErrorNumber() == 0) {
                            myPlayDayAdapter.setmData(bean.getData());
                            myPlayDayAdapter.notifyDataSetChanged();
                            ((LinearLayoutManager) rvDayList.getLayoutManager()).scrollToPositionWithOffset(myPlayDayAdapter.getCurrentChoose(), 0);
                            // Assumes the returned list is non-empty and the adapter's current
                            // choice is a valid index into it.
                            currentPlayData = myPlayDayAdapter.getmData().get(myPlayDayAdapter.getCurrentChoose()).getRealData();
                            getDetailTask(currentPlayData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the tasks for one date and replaces the task list's data on success; on a non-zero
     * error number the old tasks stay.
     */
    private void getDetailTask(String date) {
        Map<String, Object> map = new LinkedHashMap<>();
        // The date goes under the key "id", and the map is turned into query parameters by
        // Utils.chargeQueryMap.
        map.put("id", date);
        HttpUtils.getInstance().getApiserver("https://app.fitness.example/", APIService.class)
                .getTaskByDate(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<TaskDetailBean>() {
                    @Override
                    public void onNext(TaskDetailBean bean) {
                        if (bean.getErrorNumber() == 0) {
                            myPlayAdapter.setmData(bean.getData());
                            myPlayAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the sport projects before the add screen opens, so that screen starts with the full
     * project data.
     */
    private void getTaskProject() {
        HttpUtils.getInstance().getApiserver("https://app.fitness.example/", APIService.class)
                .getTaskProject()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<TaskProjectBean>() {
                    @Override
                    public void onNext(TaskProjectBean bean) {
                        if (bean.getErrorNumber() == 0) {
                            Intent intent = new Intent(getActivity(), AddMotionTypeActivity.class);
                            // The whole response object travels as an extra, which requires it to
                            // be Serializable or Parcelable.
                            intent.putExtra("taskProject", bean);
                            startActivity(intent);
                        } else {
                            Toaster.show(bean.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Deletes one sport category for the date in currentPlayData; on success the day list and
     * tasks are reloaded, otherwise the server's message is shown.
     */
    private void deleteCurrentDayTask(String categoryId) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("sportCategoryId", categoryId);
        // taskDate is read from the field when the request is built, so it reflects the day chosen
        // when the dialog was opened.
        map.put("taskDate", currentPlayData);
        HttpUtils.getInstance().getApiserver("https://app.fitness.example/", APIService.class)
                .deleteCurrentTask(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bean) {
                        if (bean.getErrorNumber() == 0) {
                            Toaster.show("删除成功");
                            // Reloading through playTaskDay rather than getDetailTask refreshes
                            // the day strip as well, since removing tasks can change what the days
                            // show.
                            playTaskDay();
                        } else {
                            Toaster.show(bean.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same request shape as deleteCurrentDayTask, sent to the later-days endpoint, with the same
     * success and error handling.
     */
    private void deleteLaterTask(String categoryId) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("sportCategoryId", categoryId);
        map.put("taskDate", currentPlayData);
        HttpUtils.getInstance().getApiserver("https://app.fitness.example/", APIService.class)
                .deleteLaterTask(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bean) {
                        if (bean.getErrorNumber() == 0) {
                            Toaster.show("删除成功");
                            playTaskDay();
                        } else {
                            Toaster.show(bean.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Filled from the member response and passed as extras to the level and effort screens; they
     * stay 0 until that response succeeds.
     */
    private int effortValue, growthLevel, level;
    /**
     * Day index reported by the day adapter's backDayPosition callback and used by the go-to-day
     * button; it stays -1 until the adapter reports a position.
     */
    private int dayPosition = -1;
}
