/*
 * Shows the results of a finished exercise from values passed as intent extras, and offers two
 * actions: leave or share. initView reads every extra once into fields, picks a background from
 * pageType and reveals the wrist block only for kind 7. It then fills the text views. click either
 * closes the screen or repackages the same fields into an intent for MotionShareActivity, some
 * under new keys. The fields are the state shared by the two methods, so sharing sends exactly
 * what initView read.
 */
package com.evbero.showme.android.ui.motion;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.ui.share.MotionShareActivity;
import com.evbero.showme.android.util.Utils;

/**
 * @description 运动结束页面
 **/
public class FinishMotionResultActivity extends BaseActivity {

    @BindView(R.id.tv_result_number)
    TextView tvResultNumber;//结果（*）次
    @BindView(R.id.tv_motion_time)
    TextView tvMotionTime;//运动时长
    @BindView(R.id.tv_calorie)
    TextView tvCalorie;
    @BindView(R.id.tv_motion_speed)
    TextView tvMotionSpeed;
    @BindView(R.id.tv_growth)
    TextView tvScore;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.ll_wrist_data)
    LinearLayout llWristData;
    @BindView(R.id.tv_wrist_power)
    TextView tvWristPower;
    @BindView(R.id.tv_wrist_circle)
    TextView tvWristCircle;

    private int pageType;
    /**
     * All are raw strings from the intent and stay null when an extra is missing. wristPower and
     * wristCircle are read only when pageType is 7.
     */
    private String score, time, speed, number, calories, wristPower, wristCircle, finishTime, motionModel;

    @Override
    protected int createLayout() {
        return R.layout.activity_finish_motion_result;
    }

    @Override
    protected void initView() {
        super.initView();
        pageType = getIntent().getIntExtra("pageType", -1);
        score = getIntent().getStringExtra("score");
        time = getIntent().getStringExtra("time");
        speed = getIntent().getStringExtra("speed");
        number = getIntent().getStringExtra("number");
        calories = getIntent().getStringExtra("calories");
        finishTime = getIntent().getStringExtra("finishTime");
        motionModel = getIntent().getStringExtra("motionModel");

        // Values 1 to 7 each select a result background; any other value, including the -1
        // default, keeps whatever the layout sets.
        switch (pageType) {
            case 1:
                imgBg.setImageResource(R.mipmap.pulling_result_bg);
                break;

            case 2:
                imgBg.setImageResource(R.mipmap.icon_grip_bg);
                break;

            case 3:
                imgBg.setImageResource(R.mipmap.plank_result_bg);
                break;

            case 4:
                imgBg.setImageResource(R.mipmap.wheel_result_bg);
                break;

            case 5:
                imgBg.setImageResource(R.mipmap.dumbbell_result_bg);
                break;

            case 6:
                imgBg.setImageResource(R.mipmap.push_up_result_bg);
                break;

            // Only this case shows llWristData and fills its two text views, from wristPower and
            // from speed.
            case 7: // 健腰球
                imgBg.setImageResource(R.mipmap.wrist_ball_result_bg);
                llWristData.setVisibility(View.VISIBLE);
                wristPower = getIntent().getStringExtra("wristPower");
                wristCircle = getIntent().getStringExtra("wristCircle");
                tvWristPower.setText(wristPower); //做功数据
                tvWristCircle.setText(speed); //绕圈次数
                break;
        }
        tvResultNumber.setText(number);
        tvCalorie.setText(calories);

        // time must hold a whole number when present. An empty or missing value leaves the
        // layout's text, and a non-numeric one makes Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(time)) {
            tvMotionTime.setText(Utils.chargeMin(Integer.parseInt(time)));
        }

        tvMotionSpeed.setText(speed);
        // When the score extra is missing, string concatenation puts the word null into the
        // message.
        tvScore.setText("本次获得" + score + "成长值");
    }

    @OnClick({R.id.tv_out, R.id.tv_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_out:
                finish();
                break;
            case R.id.tv_share:
                Intent intent = new Intent(FinishMotionResultActivity.this, MotionShareActivity.class);
                // Kind 7 is forwarded to the share screen as 9; every other value passes through
                // unchanged, so 5 stays 5.
                intent.putExtra("pageType", pageType == 7 ? 9 : pageType);
                intent.putExtra("score", score);
                if (!TextUtils.isEmpty(time)) {
                    // The share screen receives the already formatted duration under the key
                    // times, not the raw value that arrived under time.
                    intent.putExtra("times", Utils.chargeMin(Integer.parseInt(time)));
                }
                // speed is passed on under the key space.
                intent.putExtra("space", speed);//速度 距离
                intent.putExtra("number", number);
                intent.putExtra("calories", calories);
                intent.putExtra("motionModel", motionModel);
                intent.putExtra("finishTime", finishTime);
                // The wrist extras are added only for kind 7, the one case where initView read
                // wristPower; wristCircle here is filled from speed.
                if (pageType == 7) {
                    intent.putExtra("wristPower", wristPower); //做功数据
                    intent.putExtra("wristCircle", speed); //绕圈次数
                }
                startActivity(intent);
                break;
        }
    }
}
