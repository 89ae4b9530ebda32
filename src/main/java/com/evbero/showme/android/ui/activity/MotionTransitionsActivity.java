/*
 * Plays one fade-and-shrink animation on the countdown number three times and lowers the number at
 * each repeat. When the last run ends, it opens the session screen chosen by pageType and closes
 * itself. The back key and back press are both swallowed, so the countdown always runs to its end.
 */
package com.evbero.showme.android.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import butterknife.BindView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.ui.motion.DumbbellFreeActivity;
import com.evbero.showme.android.ui.motion.PlankFreeActivity;

/**
 * @description 开始运动倒计时页面
 * The 3-2-1 countdown before a motion session. The starters pass pageType 1 (引体向上), 2 (平板支撑)
 * or 3 (俯卧撑); the session screen and the result screens after it take the result codes of
 * FinishMotionResultActivity (1 引体向上, 3 平板支撑, 6 俯卧撑), so the code is mapped here.
 **/
public class MotionTransitionsActivity extends BaseActivity {

    @BindView(R.id.tv_count_number)
    TextView tvCountNumber;

    /**
     * Two repeats after the first play: 3, 2, 1.
     */
    private int repeatCount = 2;
    /**
     * -1 when the extra is missing, which startMotion treats as pull-ups.
     */
    private int pageType;

    @Override
    protected int createLayout() {
        return R.layout.activity_motion_transitions;
    }

    @Override
    protected void initView() {
        super.initView();
        haveEvent = false;
        pageType = getIntent().getIntExtra("pageType", -1);

        // Starts at repeatCount + 1, that is 3.
        tvCountNumber.setText(String.valueOf(repeatCount + 1));

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        // 910 ms per run, so the three runs take about 2.7 seconds.
        alphaAnimation.setDuration(910);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setRepeatCount(repeatCount);
        alphaAnimation.setInterpolator(new LinearInterpolator());

        // While it fades, the number shrinks about its centre from twenty times its size down to
        // normal.
        ScaleAnimation scaleAnimation = new ScaleAnimation(20F, 1F, 20F, 1F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(910);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setRepeatCount(repeatCount);
        scaleAnimation.setInterpolator(new LinearInterpolator());

        // false lets each animation keep its own interpolator, both linear here.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);

        // Only the alpha animation has a listener; the scale animation has the same duration and
        // repeats, so these callbacks stand for the whole set.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            // Trace: 3 is on screen, the first repeat shows 2, the second shows 1, then the end
            // starts the session.
            int count = repeatCount + 1;

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startMotion();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                count--;
                tvCountNumber.setText(String.valueOf(count));
            }
        });
        tvCountNumber.startAnimation(set);
    }

    /**
     * Opens the session screen of the chosen motion and closes the countdown.
     */
    private void startMotion() {
        Intent intent;
        // Maps the starter's code to the result code: 2 goes to PlankFreeActivity with 3, 3 to
        // DumbbellFreeActivity with 6, and 1, -1 or anything else to DumbbellFreeActivity with 1.
        switch (pageType) {
            case 2:
                intent = new Intent(MotionTransitionsActivity.this, PlankFreeActivity.class);
                intent.putExtra("pageType", 3);
                break;
            case 3:
                intent = new Intent(MotionTransitionsActivity.this, DumbbellFreeActivity.class);
                intent.putExtra("pageType", 6);
                break;
            default:
                intent = new Intent(MotionTransitionsActivity.this, DumbbellFreeActivity.class);
                intent.putExtra("pageType", 1);
                break;
        }
        startActivity(intent);
        // Closing here keeps back from the session screen from landing on a finished countdown.
        finish();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumed before it can reach onBackPressed; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
