/*
 * Shows the result of a jump-rope session from the values passed in the launching Intent, and in
 * PK mode also a two-player comparison card. initView reads the extras, computes jumps per minute
 * and fills the on-screen labels. For PK results other than pkType 2 it also inflates an
 * off-screen share layout, which setView and setBG fill and style in parallel with the visible
 * card. The share button either opens MotionShareActivity with the shown texts, or renders the
 * off-screen layout to a bitmap and hands it to the share dialog. The exit button first asks a
 * connected Bluetooth device to end the session.
 */
package com.evbero.showme.android.sport.jumprope;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.ShareDialog;
import com.evbero.showme.android.model.FinishRandomPkBean;
import com.evbero.showme.android.ui.share.MotionShareActivity;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.UIUtils;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.WechatShare;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.widget.shape.RoundLinearLayout;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.clj.fastble.BleManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class JumpPropeResultActivity extends BaseActivity {

    /**
     * Shown in both paths of initView; in the PK path it also gets a gradient background and white
     * text.
     */
    @BindView(R.id.tv_share)
    RoundTextView tvShare;


    /**
     * Read once in initView; later it also decides which branch the share and exit buttons take.
     */
    private boolean isPk;
    @BindView(R.id.tv_jump_number)
    TextView tvJumpNumber;
    @BindView(R.id.tv_jump_speed)
    TextView tvJumpSpeed;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_my_number)
    TextView tvMyNumber;
    @BindView(R.id.tv_other_number)
    TextView tvOtherNumber;
    @BindView(R.id.tv_calorie)
    TextView tvCalorie;
    @BindView(R.id.tv_growth)
    TextView tvGrowth;
    /**
     * These four come from Intent extras and default to 0 when an extra is missing.
     */
    private int jumpNum;
    private int jumpSecond;
    private int jumpCalorie;
    private int jumpGrowth;

    @BindView(R.id.ll_pk_result)
    RoundLinearLayout llPkResult;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.img_my_head)
    ImageView imgMyHead;
    @BindView(R.id.tv_other_name)
    TextView tvOtherName;
    @BindView(R.id.img_other_head)
    ImageView imgOtherHead;
    @BindView(R.id.tv_pk_model)
    TextView tvPkModel;


    /**
     * Inflated with a null parent and never attached to the window. It exists only to be measured,
     * laid out and drawn into a bitmap by createBitmapByView. It stays null unless isPk is true
     * and pkType is not 2.
     */
    private View view;

    @BindView(R.id.ll_result_bg)
    LinearLayout llResultBg;
    @BindView(R.id.rl_my_value_bg)
    RelativeLayout rlMyValueBg;

    @BindView(R.id.rl_other_value_bg)
    RelativeLayout rlOtherValueBg;

    /**
     * The fields from here to tvOtherSpeed are looked up inside the off-screen share layout, not
     * bound by ButterKnife, so they are set only in the same case as view.
     */
    private TextView shareModel;
    private TextView tvRandomTime;
    private TextView tvTips;
    private ImageView imgShareMe;
    private ImageView imgShareOther;
    private TextView tvShareMe;
    private TextView tvShareOther;
    private TextView tvResultType;
    private LinearLayout llShareResultBg;
    private RelativeLayout rlMeNumBg;
    private RelativeLayout rlMeCalorieBg;
    private RelativeLayout rlMeSpeedBg;
    private RelativeLayout rlOtherNumBg;
    private RelativeLayout rlOtherCalorieBg;
    private RelativeLayout rlOtherSpeedBg;
    private TextView tvMeNum;
    private TextView tvMeCalorie;
    private TextView tvMeSpeed;
    private TextView tvOtherNum;
    private TextView tvOtherCalorie;
    private TextView tvOtherSpeed;
    /**
     * Defaults to 0. Value 2 skips building the PK card and share layout. A non-zero value in PK
     * mode makes the exit button just finish instead of opening MainNActivity.
     */
    private int pkType = 0;
    private String finishTime;

    @Override
    protected int createLayout() {
        return R.layout.activity_jump_prope_result;
    }

    @Override
    protected void initView() {
        super.initView();
        isPk = getIntent().getBooleanExtra("isPk", false);
        jumpNum = getIntent().getIntExtra("jump_num", 0);
        jumpSecond = getIntent().getIntExtra("jump_time", 0);
        jumpCalorie = getIntent().getIntExtra("jumpCalorie", 0);
        jumpGrowth = getIntent().getIntExtra("jumpGrowth", 0);
        pkType = getIntent().getIntExtra("pkType", 0);
        finishTime = getIntent().getStringExtra("finishTime");
        // Jumps per minute, computed in double. For example, 120 jumps in 90 seconds gives 120 /
        // 90 * 60 = 80.0, shown as "80". A zero jump_time makes the quotient Infinity, or NaN when
        // the count is also 0, and intValue turns these into Integer.MAX_VALUE or 0.
        Double jumpSpeed = (double) jumpNum / (double) jumpSecond * 60;
        if (isPk) {
            // With pkType 2 neither the PK card setup nor the share layout is built, so llPkResult
            // keeps whatever visibility the layout file gives it.
            if (pkType != 2) {
                tvShare.setVisibility(View.VISIBLE);
                view = LayoutInflater.from(this).inflate(R.layout.include_random_share, null, false);
                tvTips = view.findViewById(R.id.tv_tips);
                // Loads the font from the app's assets folder on each call; the asset must exist
                // or createFromAsset fails.
                Typeface typeface1 = Typeface.createFromAsset(getAssets(), "level_typeface.ttf");
                tvTips.setTypeface(typeface1);
                ImageView imgDownload = view.findViewById(R.id.img_download);
                // Debug builds swap the download image on the share card for its debug variant.
                if (Utils.isDebug()) {
                    imgDownload.setImageResource(R.mipmap.download_qr_code_debug);
                }


                shareModel = view.findViewById(R.id.tv_random_model);
                llShareResultBg = view.findViewById(R.id.ll_share_result_bg);
                tvRandomTime = view.findViewById(R.id.tv_random_time);
                imgShareMe = view.findViewById(R.id.img_share_me_head);
                imgShareOther = view.findViewById(R.id.img_share_other_head);
                tvShareMe = view.findViewById(R.id.tv_share_me_name);
                tvShareOther = view.findViewById(R.id.tv_share_other_name);
                tvResultType = view.findViewById(R.id.tv_result_type);
                rlMeNumBg = view.findViewById(R.id.rl_me_num_bg);
                rlMeCalorieBg = view.findViewById(R.id.rl_calorie_bg);
                rlMeSpeedBg = view.findViewById(R.id.rl_speed_bg);
                rlOtherNumBg = view.findViewById(R.id.rl_other_num_bg);
                rlOtherCalorieBg = view.findViewById(R.id.rl_other_calorie_bg);
                rlOtherSpeedBg = view.findViewById(R.id.rl_other_speed_bg);
                tvMeNum = view.findViewById(R.id.tv_me_num);
                tvMeCalorie = view.findViewById(R.id.tv_me_calorie);
                tvMeSpeed = view.findViewById(R.id.tv_me_speed);
                tvOtherNum = view.findViewById(R.id.tv_other_num);
                tvOtherCalorie = view.findViewById(R.id.tv_other_calorie);
                tvOtherSpeed = view.findViewById(R.id.tv_other_speed);
                // The Typeface and colour changes here only affect the PK path; the plain path
                // keeps the button's layout-file styling.
                tvShare.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(this, R.color.FC62FF), ContextCompat.getColor(this, R.color.c703FFF));
                tvShare.setTextColor(ContextCompat.getColor(this, R.color.white));
                // The share card shows this device's speed from the local session values, not from
                // the PK member data used for the opponent.
                tvMeSpeed.setText(jumpSpeed.intValue()+"个/min");
                // Must run after all share-layout views above are found, because setView and setBG
                // write into them.
                setView();
            }
        } else {
            tvShare.setVisibility(View.VISIBLE);
            llPkResult.setVisibility(View.GONE);
        }
        // These labels are filled in every path. The non-PK share intent later reads them back as
        // text.
        tvJumpNumber.setText(Integer.toString(jumpNum));
        tvUseTime.setText(Utils.chargeMinUnit(jumpSecond));
        tvJumpSpeed.setText("" + jumpSpeed.intValue());
        tvCalorie.setText("" + jumpCalorie);
        tvGrowth.setText("获得" + jumpGrowth + "成长值");
    }

    /**
     * Fills the visible PK card and the share card from the Intent extras. It picks out this
     * user's entry and the opponent's entry, then styles both sides by ranking. It requires a
     * FinishRandomPkBean under "pkResult" with non-null data, item2 and member list.
     */
    private void setView() {
        llPkResult.setVisibility(View.VISIBLE);
        String selectTarget = getIntent().getStringExtra("jump_target");
        String selectModel = getIntent().getStringExtra("jump_model");
        // The card title joins the model and target extras with a middle dot, for example model
        // "A" and target "B" give "A·B".
        tvPkModel.setText(selectModel + "·" + selectTarget);

        FinishRandomPkBean pkResult = (FinishRandomPkBean) getIntent().getSerializableExtra("pkResult");
        List<FinishRandomPkBean.DataDTO.Item2DTO.PkMembersDTO> pkMembers = pkResult.getData().getItem2().getPkMembers();
        // Once hidden here, the card stays hidden; nothing below sets it visible again, even when
        // two entries are found.
        if (pkMembers.size() != 2) {
            llPkResult.setVisibility(View.GONE);
        }

        FinishRandomPkBean.DataDTO.Item2DTO.PkMembersDTO myItem = null, otherItem = null;

        // An entry is mine when its memberId equals the "userId" stored in SpUtil, with "" as the
        // fallback. Every other entry overwrites otherItem, so with more than two members the last
        // non-matching one is kept.
        for (int i = 0; i < pkMembers.size(); i++) {
            if (pkMembers.get(i).getMemberId().equals(SpUtil.getString("userId", ""))) {
                myItem = pkMembers.get(i);
            } else {
                otherItem = pkMembers.get(i);
            }
        }
        // Both sides are needed. If no entry matches the stored user id, or all entries match it,
        // the card is hidden and the share card is left unfilled.
        if (myItem != null && otherItem != null) {
            tvMyName.setText(myItem.getMemberName());
            tvOtherName.setText(otherItem.getMemberName());
            loadHead(imgMyHead, myItem.getMemberAvatarUrl());
            loadHead(imgOtherHead, otherItem.getMemberAvatarUrl());
            tvShareMe.setText(myItem.getMemberName());
            tvShareOther.setText(otherItem.getMemberName());

            loadHead(imgShareMe, myItem.getMemberAvatarUrl());
            loadHead(imgShareOther, otherItem.getMemberAvatarUrl());
            // For the count-jump model the share card shows the target count and the count-match
            // label; otherwise it shows the formatted set time and the timed-match label. The
            // result column is labelled time or count to match.
            shareModel.setText(selectModel.equals("计数跳") ? pkResult.getData().getItem2().getSetNum() + "个 · 计数比赛" : Utils.chargeMinShare(pkResult.getData().getItem2().getSetTime()) + " · 计时比赛");
            tvResultType.setText(selectModel.equals("计数跳") ? "时间" : "个数");
            tvRandomTime.setText("比赛时间：" + pkResult.getData().getItem2().getCreatetime());
            // In the count-jump model players race to a set count, so the result shown is time
            // used. In the other model it is the number of jumps.
            tvMeNum.setText(selectModel.equals("计数跳") ? Utils.chargeMinUnit(myItem.getUseTime()) : myItem.getNumber() + "个");
            tvMeCalorie.setText((myItem.getCalories() + "kcal"));
            tvOtherCalorie.setText((otherItem.getCalories() + "kcal"));
            // The opponent's speed is computed the same way as the local speed, from the member's
            // count and use time. For example, 150 jumps in 120 seconds gives 75.0 and the label
            // "75个/min". A use time of 0 gives the same Infinity or NaN behaviour as in initView.
            Double otherSpace = (double) otherItem.getNumber() / (double) otherItem.getUseTime() * 60;
            tvOtherSpeed.setText(Double.valueOf(otherSpace).intValue() + "个/min");

            // Ranking 1 means this user finished first. setBG then gets the opponent as the losing
            // member; otherwise it gets this user. In the first branch the count-jump text for the
            // opponent is this user's time prefixed with "大于", and in either mode both the visible
            // and the share label get the same value.
            if (myItem.getPkSportRanking() == 1) {
                setBG(1, otherItem);
                tvMyNumber.setText(selectModel.equals("计数跳") ? Utils.chargeMinUnit(myItem.getUseTime()) : myItem.getNumber() + "个");
                String value = selectModel.equals("计数跳") ? (otherItem.getUseTime() > 0 ? "大于" + Utils.chargeMinUnit(myItem.getUseTime()) : "大于" + Utils.chargeMinUnit(myItem.getUseTime())) : otherItem.getNumber() + "个";
                tvOtherNum.setText(value);
                tvOtherNumber.setText(value);


            } else {
                setBG(2, myItem);
                tvMyNumber.setText(selectModel.equals("计数跳") ? Utils.chargeMinUnit(myItem.getUseTime()) : myItem.getNumber() + "个");
                String value = selectModel.equals("计数跳") ? (otherItem.getUseTime() > 0 ? Utils.chargeMinUnit(otherItem.getUseTime()) : Utils.chargeMinUnit(otherItem.getUseTime())) : otherItem.getNumber() + "个";
                tvOtherNumber.setText(value);
                tvOtherNum.setText(value);
            }
            // For a draw both entries have ranking 1, so setBG(1) has already run above. Calling
            // setBG(3) afterwards replaces those backgrounds and weights with the equal variants,
            // but the value texts from the first branch remain.
            if (myItem.getPkSportRanking() == 1 && otherItem.getPkSportRanking() == 1) {
                setBG(3, null);
            }

        } else {
            llPkResult.setVisibility(View.GONE);
        }


    }

    // type 1: I won, 2: the other side won, 3: draw; item is the losing member (unused for a draw)
    private void setBG(int type, FinishRandomPkBean.DataDTO.Item2DTO.PkMembersDTO item) {
        // All eight variants are fetched on every call, although each case uses only some of them.
        // The same Drawable instance is set as background on up to three views.
        Drawable numLeftLong = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_left_long);
        Drawable numLeftShort = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_left_short);
        Drawable numLeftShortZero = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_left_short_zero);
        Drawable numLeftEqual = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_left_equal);
        Drawable numRightLong = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_right_long);
        Drawable numRightShort = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_right_short);
        Drawable numRightShortZero = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_right_short_zero);
        Drawable numRightEqual = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_right_equal);

        switch (type) {
            case 1:
                llResultBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.jump_result_win_left));
                rlMyValueBg.setBackground(numLeftLong);
                rlOtherValueBg.setBackground(numRightShort);
                // Zero width with weights splits each row between the two sides. At 1 to 0.7 the
                // winner gets 1 / 1.7 ≈ 59% of the space and the loser ≈ 41%. A draw uses 1 to 1
                // for an even split.
                rlMyValueBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                rlOtherValueBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));


                llShareResultBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.jump_result_win_left));
                rlMeNumBg.setBackground(numLeftLong);
                rlMeCalorieBg.setBackground(numLeftLong);
                rlMeSpeedBg.setBackground(numLeftLong);
                rlOtherNumBg.setBackground(numRightShort);
                rlOtherCalorieBg.setBackground(numRightShort);
                rlOtherSpeedBg.setBackground(numRightShort);
                rlMeNumBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                rlMeCalorieBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                rlMeSpeedBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                rlOtherNumBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                rlOtherCalorieBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                rlOtherSpeedBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                // The loser's side uses the zero variant of the short bar for each stat that is 0.
                // Count and calories are ints, but pace is compared as the string "0", so a value
                // such as "0.0" keeps the normal short bar.
                if (item.getNumber() == 0) {
                    rlOtherValueBg.setBackground(numRightShortZero);
                    rlOtherNumBg.setBackground(numRightShortZero);
                }
                if (item.getCalories() == 0) {
                    rlOtherCalorieBg.setBackground(numRightShortZero);
                }
                if (item.getPace().equals("0")) {
                    rlOtherSpeedBg.setBackground(numRightShortZero);
                }

                break;
            case 2:
                llResultBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.jump_result_win_right));
                rlMyValueBg.setBackground(numLeftShort);
                rlOtherValueBg.setBackground(numRightLong);

                rlMyValueBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                rlOtherValueBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                llShareResultBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.jump_result_win_right));
                rlMeNumBg.setBackground(numLeftShort);
                rlMeCalorieBg.setBackground(numLeftShort);
                rlMeSpeedBg.setBackground(numLeftShort);
                rlOtherNumBg.setBackground(numRightLong);
                rlOtherCalorieBg.setBackground(numRightLong);
                rlOtherSpeedBg.setBackground(numRightLong);
                rlMeNumBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                rlMeCalorieBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                rlMeSpeedBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                rlOtherNumBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                rlOtherCalorieBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                rlOtherSpeedBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                // Same zero checks as case 1, applied to the left (my) side because here the
                // member passed in is this user.
                if (item.getNumber() == 0) {
                    rlMyValueBg.setBackground(numLeftShortZero);
                    rlMeNumBg.setBackground(numLeftShortZero);
                }
                if (item.getCalories() == 0) {
                    rlMeCalorieBg.setBackground(numLeftShortZero);
                }
                if (item.getPace().equals("0")) {
                    rlMeSpeedBg.setBackground(numLeftShortZero);
                }
                break;
            case 3:
                // No member data is read for a draw, so the null item argument is never
                // dereferenced and no zero variants are applied.
                llResultBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.jump_result_equal));
                rlOtherValueBg.setBackground(numRightEqual);
                rlMyValueBg.setBackground(numLeftEqual);
                rlMyValueBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                rlOtherValueBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

                llShareResultBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.jump_result_win_right));
                rlMeNumBg.setBackground(numLeftEqual);
                rlMeCalorieBg.setBackground(numLeftEqual);
                rlMeSpeedBg.setBackground(numLeftEqual);
                rlOtherNumBg.setBackground(numRightEqual);
                rlOtherCalorieBg.setBackground(numRightEqual);
                rlOtherSpeedBg.setBackground(numRightEqual);
                rlMeNumBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                rlMeCalorieBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                rlMeSpeedBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                rlOtherNumBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                rlOtherCalorieBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                rlOtherSpeedBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                llShareResultBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                break;
        }
    }

    private void loadHead(ImageView iv, String url) {
        // Circle-crops the avatar, and falls back to the app logo when the URL fails to load. The
        // request is tied to this Activity's lifecycle through Glide.with(this).
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).error(R.drawable.logo_show_me).into(iv);
    }

    /**
     * Handles both the exit and share buttons, bound by ButterKnife.
     */
    @OnClick({R.id.tv_out, R.id.tv_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_out:
                sendEnd();
                // Exit always tries to end the device session first. A PK with non-zero pkType
                // simply closes this screen; every other case opens MainNActivity before
                // finishing.
                if (isPk && pkType != 0) {
                    finish();
                } else {
                    startActivity(new Intent(this, MainNActivity.class));
                    finish();
                }
                break;
            case R.id.tv_share:
                // The PK share uses the rendered image card. Any other case passes the shown texts
                // to MotionShareActivity.
                if (isPk) {
                    sharePk();
                } else {
                    Intent intent = new Intent(this, MotionShareActivity.class);
                    intent.putExtra("motionModel", getIntent().getStringExtra("jump_model"));

                    // These values are read back from the labels, so they carry the same
                    // formatting that initView applied. They are empty only if initView did not
                    // run.
                    intent.putExtra("times", tvUseTime.getText().toString());
                    intent.putExtra("calories", tvCalorie.getText().toString());
                    intent.putExtra("number", tvJumpNumber.getText().toString());
                    intent.putExtra("space", tvJumpSpeed.getText().toString());
                    intent.putExtra("finishTime",finishTime);
                    intent.putExtra("pageType",1);
                    startActivity(intent);
                }
                break;
        }
    }

    private void sendEnd() {
        // The end command is sent only when a current device exists, BleManager reports it
        // connected, and it has a broadcast code; otherwise nothing happens.
        if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
            if (BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())) {
                if (BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() != null) {
                    BMBlueUtils.getInstance().sendEnd();
                }
            }
        }
    }

    /**
     * Builds a fresh ShareDialog on each press. Each option renders a new bitmap at the moment it
     * is chosen, so the image reflects the share layout's state at that time.
     */
    private void sharePk() {
        ShareDialog shareDialog = new ShareDialog(this, true);
        shareDialog.setClickListener(new ShareDialog.ShareClick() {
            @Override
            public void shareWechat() {
                Bitmap bitmap = createBitmapByView();
                // The two share options differ only in the integer passed to shareImg.
                WechatShare.shareImg(JumpPropeResultActivity.this, bitmap, 1);
            }

            @Override
            public void sharePYQ() {
                Bitmap bitmap = createBitmapByView();
                WechatShare.shareImg(JumpPropeResultActivity.this, bitmap, 0);
            }

            @Override
            public void savePhone() {
                // If storage access is already granted, the image is saved at once. Otherwise it
                // is requested through XXPermissions with the app's interceptor, and the save runs
                // from the grant callback.
                if (XXPermissions.isGranted(JumpPropeResultActivity.this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    Bitmap bitmap = createBitmapByView();
                    Utils.saveImageToGallery(JumpPropeResultActivity.this, bitmap);
                } else {
                    XXPermissions.with(JumpPropeResultActivity.this).permission(Permission.MANAGE_EXTERNAL_STORAGE).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant returns without saving. No denial callback is
                            // overridden, so a refusal produces no action here.
                            if (!all) {
                                return;
                            }
                            Bitmap bitmap = createBitmapByView();
                            Utils.saveImageToGallery(JumpPropeResultActivity.this, bitmap);
                        }
                    });
                }
            }
        });
        shareDialog.show();

    }

    /**
     * Renders the detached share layout at full screen width and a fixed height of 700 dp
     * converted to pixels. It uses view, so it requires the PK share layout built in initView.
     */
    private Bitmap createBitmapByView() {
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = UIUtils.dip2px(this, 700);
        // EXACTLY forces the layout to the screen width regardless of what its root asks for.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // the raw pixel height is passed as the height measure spec
        view.measure(widthSpec, height);
        // Layout must follow measure before drawing; without it view.getWidth() below would be 0
        // and createBitmap would fail.
        view.layout(0, 0, view.getMeasuredWidth(), height);
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 2100 pixel card takes about 9 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill shows through wherever the share layout has no background of its own.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
