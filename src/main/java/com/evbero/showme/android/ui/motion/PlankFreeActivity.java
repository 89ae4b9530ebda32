/*
 * Runs the free-mode plank screen, with controls to pause, resume or finish. Pause hides the
 * running panel and shows the resume and finish panel, and resume restores the running panel and
 * plank icon. Finish opens the end-of-exercise transition screen and closes this one. Every press
 * plays its voice prompt through playAudio first. pageType from the launching intent is the only
 * value passed forward.
 */
package com.evbero.showme.android.ui.motion;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.util.Utils;

/**
 * @description 自由模式
 **/
public class PlankFreeActivity extends BaseActivity {

    private String type = "平板支撑";
    /**
     * Exercise kind from the launching intent; -1 when the extra is absent, which leaves the
     * result screen on its layout's default background.
     */
    private int pageType;

    @BindView(R.id.img_jump_status)
    ImageView imgJumpStatus;
    @BindView(R.id.tv_jump_status)
    TextView tvJumpStatus;
    @BindView(R.id.rl_pause)
    RelativeLayout rlPause;
    @BindView(R.id.ll_re_pause)
    LinearLayout llRePause;
    @BindView(R.id.img_power)
    ImageView imgPower;

    @Override
    protected int createLayout() {
        return R.layout.activity_plank_free;
    }

    @Override
    protected void initView() {
        super.initView();
        pageType = getIntent().getIntExtra("pageType", -1);
    }

    /**
     * Pause and resume only flip rlPause and llRePause, so one panel shows at a time if the layout
     * starts them in opposite states.
     */
    @OnClick({R.id.img_pause, R.id.img_finish, R.id.img_re_start})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                playAudio(3);
                // Only pageType goes forward; the transition screen's other extras, such as score
                // and time, will be null.
                Intent intent = new Intent(PlankFreeActivity.this, FinishMotionTransitionActivity.class);
                intent.putExtra("pageType", pageType);
                startActivity(intent);
                // Closing this screen keeps the back stack from returning into a running session
                // after the results.
                finish();
                break;
            case R.id.img_pause:
                playAudio(2);
                rlPause.setVisibility(View.GONE);
                llRePause.setVisibility(View.VISIBLE);
                imgJumpStatus.setImageResource(R.drawable.clock);
                tvJumpStatus.setText("已暂停");
                break;
            case R.id.img_re_start:
                playAudio(1);
                rlPause.setVisibility(View.VISIBLE);
                llRePause.setVisibility(View.GONE);
                imgJumpStatus.setImageResource(R.mipmap.icon_plank);
                tvJumpStatus.setText("运动中");
                break;
        }
    }

    /**
     * Codes 1, 2 and 3 play the resume, pause and finish prompts; other codes play nothing.
     */
    private void playAudio(int type) {
        switch (type) {
            case 1:
                Utils.playMedia(false, getString(R.string.re_start));
                break;
            case 2:
                Utils.playMedia(false, getString(R.string.pause));
                break;
            case 3:
                Utils.playMedia(false, getString(R.string.finish));
                break;
        }
    }
}
