/*
 * Shows the signed-in member's profile page. On every resume it requests the current member and
 * the week's training data, then fills the avatar, name, mood line, points, level badge, totals
 * and seven weekday markers from the replies. The two requests run independently, and each
 * callback returns early if the fragment's view or activity is gone by the time it arrives. The
 * member reply also persists a few values through SpUtil and caches points, level, growth value
 * and phone presence in fields, which click later passes to the screens it opens. Opening the
 * device screen first checks that Bluetooth is on, then requests location and Bluetooth
 * permissions through PermissionX.
 */
package com.evbero.showme.android.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseFragment;
import com.evbero.showme.android.device.MyDeviceActivity;
import com.evbero.showme.android.info.SelfInfoActivity;
import com.evbero.showme.android.model.WeekSportDataDetailsModel;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesCurrentMember;
import com.evbero.showme.android.net.BMResponsesWeekSport;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.report.MyReportHomeActivity;
import com.evbero.showme.android.ui.setting.SetupActivity;
import com.evbero.showme.android.ui.myInfo.EffortActivity;
import com.evbero.showme.android.ui.myInfo.LevelActivity;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.ToastUtil;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.tv_motion_value)
    TextView tvMotionValue;
    @BindView(R.id.tv_add_up)
    TextView tvAddUp;
    @BindView(R.id.tv_series)
    TextView tvSeries;
    @BindView(R.id.tv_consume)
    TextView tvConsume;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.tv_all_consume)
    TextView tvAllConsume;
    @BindView(R.id.tv_all_add_up)
    TextView tvAllAddUp;
    @BindView(R.id.tv_all_series)
    TextView tvAllSeries;
    @BindView(R.id.oneImageView)
    ImageView imgOne;
    @BindView(R.id.twoImageView)
    ImageView imgTwo;
    @BindView(R.id.threeImageView)
    ImageView imgThree;
    @BindView(R.id.fourImageView)
    ImageView imgFour;
    @BindView(R.id.fiveImageView)
    ImageView imgFive;
    @BindView(R.id.sixImageView)
    ImageView imgSix;
    @BindView(R.id.sevenImageView)
    ImageView imgSeven;
    @BindView(R.id.tv_level)
    RoundTextView tvLevel;

    /**
     * Becomes true once a member reply carries a non-empty mobile phone. Nothing here sets it back
     * to false. It goes to the settings screen as phoneFlag.
     */
    private boolean isHavePhone;
    /**
     * These three are cached from the last successful member reply for the effort and level
     * screens. They stay 0 until a reply arrives, so a tap before then passes zeros.
     */
    private int effortValue;
    private int level;
    private int growthLevel;

    @Override
    protected int createLayout() {
        return R.layout.fragment_my_info;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        // Both requests are issued on every resume, so coming back from any screen opened by click
        // refreshes the whole page.
        super.onResume();

        HttpUtils.getInstance().getApiserver("https://app.fitness.example/", APIService.class).getCurrentMember()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesCurrentMember>() {
                    @Override
                    public void onNext(BMResponsesCurrentMember user) {
                        // The reply can arrive after the fragment is detached or its view is
                        // destroyed. Bound views and Glide.with would not be usable then, so the
                        // reply is dropped.
                        if (getView() == null || getActivity() == null) {
                            return;
                        }
                        // A nonzero error number leaves every view, stored value and cached field
                        // as it was.
                        if (user.getErrorNumber() == 0) {
                            SpUtil.putString("userId", user.getData().getId());
                            SpUtil.putInt("weight", user.getData().getWeight());
                            SpUtil.putString("userName", user.getData().getNickName());
                            // Unit suffixes are drawn smaller and in grey
                            SpannableString ss1;
                            // Both spans cover the three characters that follow the number, the
                            // space and the two-character unit, measured from the length of the
                            // number's decimal text. For a total of 350 they run from index 3 to
                            // 6.
                            ss1 = new SpannableString(user.getData().getSport().getTotalCalorie() + " 千卡");
                            ss1.setSpan(new AbsoluteSizeSpan(30),
                                    Integer.toString(user.getData().getSport().getTotalCalorie()).length(),
                                    Integer.toString(user.getData().getSport().getTotalCalorie()).length() + 3,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss1.setSpan(new ForegroundColorSpan(Color.GRAY),
                                    Integer.toString(user.getData().getSport().getTotalCalorie()).length(),
                                    Integer.toString(user.getData().getSport().getTotalCalorie()).length() + 3,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvAllConsume.setText(ss1);
                            // The duration is divided by 60 in floating point, and the text is cut
                            // to at most four characters. A total of 125 gives 2.0833333333333335,
                            // shown as 2.08; a total of 90 gives 1.5, kept whole.
                            String time = String.valueOf((double) user.getData().getSport().getTotalDuration() / 60);
                            time = time.substring(0, time.length() <= 4 ? time.length() : 4);
                            ss1 = new SpannableString(time + " 分钟");
                            // Same three-character suffix styling as the calorie text, offset by
                            // the length of the truncated time.
                            ss1.setSpan(new AbsoluteSizeSpan(30), time.length(),
                                    time.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss1.setSpan(new ForegroundColorSpan(Color.GRAY), time.length(),
                                    time.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvAllTime.setText(ss1);
                            String url = user.getData().getAvatarUrl();
                            tvMotionValue.setText("努力值：" + user.getData().getPoints());
                            // A null or empty avatar path falls back to the bundled logo. A
                            // present path is appended to the API host. Both images are
                            // circle-cropped.
                            if (url != null && !url.equals("")) {
                                Glide.with(getActivity()).load("https://app.fitness.example/" + user.getData().getAvatarUrl())
                                        .apply(RequestOptions.circleCropTransform())
                                        .into(imgAvatar);
                            } else {
                                Glide.with(getActivity()).load(R.drawable.logo_show_me)
                                        .apply(RequestOptions.circleCropTransform())
                                        .into(imgAvatar);
                            }

                            // Points go to the effort screen; level and growth value go to the
                            // level screen.
                            effortValue = user.getData().getPoints();
                            growthLevel = user.getData().getGrowthValue();
                            level = user.getData().getLevel();
                            tvLevel.setText(user.getData().getLevelName());
                            // Levels come in pairs that share one gradient, passed as start colour
                            // then end colour. A level outside 1 to 12 keeps whatever background
                            // the badge already had.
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

                            tvName.setText(user.getData().getNickName());
                            tvSlogan.setText("心情：" + user.getData().getWhatUp());
                            // The raw avatar path is saved under head, not the full URL, and it
                            // can be null here.
                            SpUtil.putString("head", url);
                            SpUtil.putString("totalDay", user.getData().getSport().getTotalDay() + "");
                            // The number sits between a two-character prefix and a one-character
                            // suffix. The enlarged black span therefore starts at index 2 and
                            // covers only the digits; 15 days gives indexes 2 to 4.
                            ss1 = new SpannableString("累计" + user.getData().getSport().getTotalDay() + "天");
                            ss1.setSpan(new AbsoluteSizeSpan(45), 2,
                                    Integer.toString(user.getData().getSport().getTotalDay()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 2,
                                    Integer.toString(user.getData().getSport().getTotalDay()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvAllAddUp.setText(ss1);
                            ss1 = new SpannableString("连续" + user.getData().getSport().getConsecutiveDay() + "天");
                            ss1.setSpan(new AbsoluteSizeSpan(45), 2,
                                    Integer.toString(user.getData().getSport().getConsecutiveDay()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 2,
                                    Integer.toString(user.getData().getSport().getConsecutiveDay()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvAllSeries.setText(ss1);
                            // A null or empty phone leaves the flag unchanged.
                            if (user.getData().getMobilePhone() != null && !user.getData().getMobilePhone().equals("")) {
                                isHavePhone = true;
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only reach DefaultObserver's handling; the page keeps its
                        // previous contents.
                        super.onError(e);
                    }
                });

        // Loaded once per resume, before the request, and shared by every weekday marker that gets
        // set.
        Drawable dra = getResources().getDrawable(R.drawable.training_yes);
        HttpUtils.getInstance().getApiserver("https://app.fitness.example/", APIService.class).getWeekSportData()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesWeekSport>() {
                    @Override
                    public void onNext(BMResponsesWeekSport responses) {
                        if (getView() == null || getActivity() == null) {
                            return;
                        }
                        if (responses.getErrorNumber() == 0) {
                            // These weekly totals go into views separate from the all-time ones
                            // filled by the member reply.
                            tvAddUp.setText(responses.getData().getTotalDay() + "");
                            tvSeries.setText(responses.getData().getConsecutiveDay() + "");
                            tvConsume.setText(responses.getData().getTotalCalorie() + "");
                            // One marker per weekday, checked when the user trained that day
                            for (int i = 0; i < responses.getData().getWeekSportDataDetails().size(); i++) {
                                WeekSportDataDetailsModel model = responses.getData().getWeekSportDataDetails().get(i);
                                switch (i) {
                                    case 0:
                                        if (model.getIsSport() == 1) {
                                            imgOne.setImageDrawable(dra);
                                        }
                                        break;
                                    case 1:
                                        if (model.getIsSport() == 1) {
                                            imgTwo.setImageDrawable(dra);
                                        }
                                        break;
                                    case 2:
                                        if (model.getIsSport() == 1) {
                                            imgThree.setImageDrawable(dra);
                                        }
                                        break;
                                    case 3:
                                        if (model.getIsSport() == 1) {
                                            imgFour.setImageDrawable(dra);
                                        }
                                        break;
                                    case 4:
                                        if (model.getIsSport() == 1) {
                                            imgFive.setImageDrawable(dra);
                                        }
                                        break;
                                    case 5:
                                        if (model.getIsSport() == 1) {
                                            imgSix.setImageDrawable(dra);
                                        }
                                        break;
                                    case 6:
                                        if (model.getIsSport() == 1) {
                                            imgSeven.setImageDrawable(dra);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Six views route here, and the view id picks the destination.
     */
    @OnClick({
            R.id.img_setting, R.id.rl_info, R.id.ll_my_report, R.id.ll_my_device,
            R.id.tv_motion_value, R.id.tv_level
    })
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_setting:
                Intent intent = new Intent(getActivity(), SetupActivity.class);
                // The settings screen receives whether the member has a phone on record, as cached
                // from the member reply.
                intent.putExtra("phoneFlag", isHavePhone);
                startActivity(intent);
                break;
            case R.id.rl_info:
                startActivity(new Intent(getActivity(), SelfInfoActivity.class));
                break;
            case R.id.ll_my_report:
                startActivity(new Intent(getActivity(), MyReportHomeActivity.class));
                break;
            case R.id.ll_my_device:
                // The device screen is not opened directly; it goes through the Bluetooth and
                // permission checks first.
                checkPermissions();
                break;
            case R.id.tv_motion_value:
                Intent effortIntent = new Intent(getActivity(), EffortActivity.class);
                effortIntent.putExtra("effort", effortValue);
                startActivity(effortIntent);
                break;
            case R.id.tv_level:
                Intent levelIntent = new Intent(getActivity(), LevelActivity.class);
                // Both values come from the last member reply, or are 0 if none has arrived yet.
                levelIntent.putExtra("level", level);
                levelIntent.putExtra("growthLevel", growthLevel);
                getActivity().startActivity(levelIntent);
                break;
        }
    }

    /**
     * Filled by checkPermissions and handed to PermissionX as the permission list.
     */
    private List<String> mPermissionList = new ArrayList<>();

    private void checkPermissions() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, no permission is requested. A toast is shown and the system
        // Bluetooth settings open instead.
        if (mBluetoothAdapter.isEnabled()) {
            mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            // From Android 12 (API 31), scanning, advertising and connecting need their own
            // runtime permissions. Earlier versions rely on the location permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mPermissionList.add(Manifest.permission.BLUETOOTH_SCAN);
                mPermissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE);
                mPermissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // PermissionX calls back to explain reasons for denied permissions, and to point the
            // user to app settings for ones denied permanently. After that, it reports the final
            // result.
            PermissionX.init(this)
                    .permissions(mPermissionList)
                    .onExplainRequestReason(new ExplainReasonCallback() {
                        @Override
                        public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                            // Shown for permissions the user denied, offering to request them
                            // again.
                            scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "去开启", "拒绝");
                        }
                    })
                    .onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                            // Shown for permissions that can no longer be requested in place,
                            // sending the user to the app's settings page.
                            scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "去开启", "拒绝");
                        }
                    })
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            // The device screen opens only when every listed permission is
                            // granted, with isAutoFinish false. Any denial shows a toast instead.
                            if (allGranted) {
                                Intent intent = new Intent(getActivity(), MyDeviceActivity.class);
                                intent.putExtra("isAutoFinish", false);
                                startActivity(intent);
                            } else {
                                ToastUtil.showLongToastCenter("您拒绝了蓝牙相关权限，功能可能会不可用。");
                            }
                        }
                    });
        } else {
            ToastUtil.showLongToastCenter("请打开手机蓝牙。");
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        }
    }
}
