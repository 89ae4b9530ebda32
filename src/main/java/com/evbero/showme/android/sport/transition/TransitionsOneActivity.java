package com.evbero.showme.android.sport.transition;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import butterknife.BindView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.PkRoomBean;
import com.evbero.showme.android.sport.jumprope.JumpPropeFreeActivity;
import com.evbero.showme.android.sport.jumprope.JumpPropeNumActivity;
import com.evbero.showme.android.sport.jumprope.JumpPropeTimeActivity;

/**
 * @description 跳绳开始前的倒计时页面
 * <p>
 * The target (jump_num, a count, or jump_time, seconds, both as text) was already written to the
 * rope by the screen that opened this one; without either it is a free session. After 3, 2, 1 the
 * session screen of that mode opens. That screen is started plainly (haveStart not given), so it
 * writes the start (0305) itself once the rope's notifications are open. A room PK from
 * ReadPKActivity also passes isPk, isShareIn and the room (pkRoomBean), handed on as a friend PK
 * (pkType 2) with its roomNo and roomId.
 **/
public class TransitionsOneActivity extends BaseActivity {

    /**
     * Counting down: the number is shown at each tick and the matching session screen opens at the
     * end.
     */
    @BindView(R.id.tv_count_number)
    TextView tvCountNumber;

    private CountDownTimer countDownTimer;

    @Override
    protected int createLayout() {
        return R.layout.activity_transitions_one;
    }

    @Override
    protected void initView() {
        super.initView();
        // No firmware prompt between the target and the session.
        haveEvent = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 3 s: the ticks at 3000, 2000 and 1000 ms left show 3, 2 and 1.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks often arrive a few ms late, e.g. 1995 ms left; rounding up still shows 2,
                // where a cast would show 1.
                showNumber((int) Math.ceil(millisUntilFinished / 1000.0));
            }

            @Override
            public void onFinish() {
                startSport();
            }
        };
        countDownTimer.start();
    }

    /**
     * Each number scales down from 20x and fades, as on the end-of-session screen.
     */
    private void showNumber(int number) {
        tvCountNumber.setText(String.valueOf(number));
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        // 910 ms is under the 1000 ms tick, so each number has faded out before the next one
        // appears.
        alphaAnimation.setDuration(910);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        ScaleAnimation scaleAnimation = new ScaleAnimation(20F, 1F, 20F, 1F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(910);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        // false: each animation keeps its own interpolator instead of sharing the set's.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        tvCountNumber.startAnimation(set);
    }

    private void startSport() {
        String jumpNum = getIntent().getStringExtra("jump_num");
        String jumpTime = getIntent().getStringExtra("jump_time");
        Intent intent;
        // A count target wins when both targets are given. isEmpty treats null and "" alike, so an
        // absent extra falls through to the next mode.
        if (!TextUtils.isEmpty(jumpNum)) {
            //计数
            intent = new Intent(this, JumpPropeNumActivity.class);
            intent.putExtra("jump_num", jumpNum);
        } else if (!TextUtils.isEmpty(jumpTime)) {
            //计时
            intent = new Intent(this, JumpPropeTimeActivity.class);
            intent.putExtra("jump_time", jumpTime);
        } else {
            //自由跳
            intent = new Intent(this, JumpPropeFreeActivity.class);
        }
        // Without isPk the session is a plain one and gets none of the PK extras.
        if (getIntent().getBooleanExtra("isPk", false)) {
            PkRoomBean pkRoomBean = (PkRoomBean) getIntent().getSerializableExtra("pkRoomBean");
            intent.putExtra("isPk", true);
            intent.putExtra("isShareIn", getIntent().getBooleanExtra("isShareIn", false));
            //房间PK按好友PK结算
            intent.putExtra("pkType", 2);
            // A missing room still starts the PK, only without roomNo and roomId.
            if (pkRoomBean != null) {
                intent.putExtra("roomNo", pkRoomBean.getRoomNo());
                intent.putExtra("roomId", pkRoomBean.getId());
            }
        }
        startActivity(intent);
        // Closed so that back from the session does not land on a countdown that has already
        // ended.
        finish();
    }

    @Override
    public void onBackPressed() {
        //倒计时中不能返回
    }

    /**
     * Back is swallowed here as well as in onBackPressed, so that key cannot leave the countdown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Stops a pending onFinish from starting the session after this screen is destroyed.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
