/*
 * Runs the free-mode dumbbell screen, where the exercise can be paused, resumed or finished. A
 * pause press swaps the running panel for a resume and finish panel, and a resume press swaps it
 * back. A finish press hands off to the end-of-exercise transition screen. Each press plays a
 * voice prompt through playAudio before it changes any views. The pageType read from the launching
 * intent is the only state carried forward, so the result screen can pick its background.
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
public class DumbbellFreeActivity extends BaseActivity {

    private String type = "哑铃";
    /**
     * Exercise kind from the launching intent; it is -1 when the extra is missing, which matches
     * no case in the result screen's background switch.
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
        return R.layout.activity_dumbbell_free;
    }

    @Override
    protected void initView() {
        super.initView();
        pageType = getIntent().getIntExtra("pageType", -1);
    }

    /**
     * Pause and resume only flip the visibility of rlPause and llRePause. Exactly one of the two
     * panels shows at a time, provided the layout starts them in opposite states.
     */
    @OnClick({R.id.img_pause, R.id.img_finish, R.id.img_re_start})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                playAudio(3);
                // Only pageType is sent on, so score, time and the other values read by the
                // transition screen arrive as null.
                Intent intent = new Intent(DumbbellFreeActivity.this, FinishMotionTransitionActivity.class);//结束页面
                intent.putExtra("pageType", pageType);
                startActivity(intent);
                // finish() removes this screen from the back stack, so coming back from later
                // screens does not land in a running session.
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
                imgJumpStatus.setImageResource(R.mipmap.icon_dumbbell);
                tvJumpStatus.setText("运动中");
                break;
        }
    }

    /**
     * Codes 1, 2 and 3 play the resume, pause and finish prompt strings; any other code plays
     * nothing.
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
