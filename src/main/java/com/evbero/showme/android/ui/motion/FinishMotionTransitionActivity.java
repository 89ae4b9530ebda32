/*
 * Plays a short end-of-exercise animation, then moves on to FinishMotionResultActivity. initView
 * first stops notifications from the current Bluetooth device. It then copies the exercise values
 * from its own intent and starts a combined fade and shrink on the count text. The alpha
 * animation's end callback builds the result intent from those copied values and closes this
 * screen. That callback is the only way forward, because back presses are swallowed while the
 * animation runs.
 */
package com.evbero.showme.android.ui.motion;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import butterknife.BindView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.clj.fastble.BleManager;

/**
 * @description 结束运动页面
 **/
public class FinishMotionTransitionActivity extends BaseActivity {

    @BindView(R.id.tv_count_number)
    TextView tvCountNumber;

    /**
     * Zero repeats means each animation plays once, so the screen lasts about one 910 ms run.
     */
    private int repeatCount = 0;
    private int pageType;

    @Override
    protected int createLayout() {
        return R.layout.activity_finish_motion;
    }

    @Override
    protected void initView() {
        super.initView();
        // Notifications are stopped only when a current device exists, using that device's service
        // and notify UUIDs.
        if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
            BleManager.getInstance().stopNotify(
                    BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(),
                    BMBlueUtils.getInstance().getCurrentDevice().getServiceUUID(),
                    BMBlueUtils.getInstance().getCurrentDevice().getNotifyUUID());
        }
        pageType = getIntent().getIntExtra("pageType", -1);
        // These locals are captured by the listener below; extras missing from the launching
        // intent reach the result screen as null.
        String score = getIntent().getStringExtra("score");
        String time = getIntent().getStringExtra("time");
        String speed = getIntent().getStringExtra("speed");
        String number = getIntent().getStringExtra("number");
        String calories = getIntent().getStringExtra("calories");

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(910);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setRepeatCount(repeatCount);
        alphaAnimation.setInterpolator(new LinearInterpolator());

        // The text starts at 20 times its size and shrinks to normal around its own centre.
        // Meanwhile the alpha animation fades it from opaque to clear over the same 910 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(20F, 1F, 20F, 1F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(910);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setRepeatCount(repeatCount);
        scaleAnimation.setInterpolator(new LinearInterpolator());

        // Passing false lets each child keep its own linear interpolator instead of one shared by
        // the set.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);

        tvCountNumber.startAnimation(set);

        // Only the alpha animation has a listener. Both animations run 910 ms, so its end marks
        // the end of the whole effect.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            int count = repeatCount;

            @Override
            public void onAnimationStart(Animation animation) {
                count--;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the text first keeps it from showing again at normal size and full
                // opacity, since neither animation keeps its final state after ending.
                tvCountNumber.setVisibility(View.GONE);
                Intent intent = new Intent(FinishMotionTransitionActivity.this, FinishMotionResultActivity.class);
                intent.putExtra("pageType", pageType);
                intent.putExtra("score", score);
                intent.putExtra("time", time);
                intent.putExtra("speed", speed);
                intent.putExtra("number", number);
                intent.putExtra("calories", calories);
                startActivity(intent);
                // finish() takes this screen off the back stack, so leaving the results does not
                // replay the animation.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Left empty, so back does nothing here and the screen closes only when the animation ends.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key consumes it; every other key gets the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //物理返回键被拦截
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
