/*
 * Builds the two target pages, or reuses them after recreation, and gives both one PageClick that
 * toggles between them. showNum records which page is visible, and only showPage changes it; the
 * toggle reads it, so the two must stay in step.
 */
package com.evbero.showme.android.ui.myplay;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.PlayDayBean;
import com.evbero.showme.android.ui.fragment.play.SetPlayNumFragment;
import com.evbero.showme.android.ui.fragment.play.SetPlayTimeFragment;

import java.util.List;

/**
 * 设置目标: the target of a new plan, for the sport "motionId"/"motionName" on the days "chooseDay".
 * It hosts a count page (SetPlayNumFragment) and a time page (SetPlayTimeFragment); the arrows of
 * either page switch to the other, and each page saves the plan itself. Sport 9 has a time target
 * only, so it opens on the time page (whose arrows it hides).
 */
public class SetPlayTargetActivity extends BaseActivity {

    /**
     * Set on both pages: their left and right arrows ask the host to show the other page.
     */
    public interface PageClick {
        void page();
    }

    private Fragment numFragment;
    private Fragment timeFragment;
    private boolean showNum;

    @Override
    protected int createLayout() {
        return R.layout.activity_set_play_target;
    }

    @Override
    protected void initView() {
        super.initView();
        int motionId = getIntent().getIntExtra("motionId", -1);
        String motionName = getIntent().getStringExtra("motionName");
        List<PlayDayBean> chooseDay = (List<PlayDayBean>) getIntent().getSerializableExtra("chooseDay");
        // After recreation the fragment manager has already restored the pages under these tags.
        // Reusing them when both exist avoids adding a second pair.
        numFragment = getSupportFragmentManager().findFragmentByTag("num");
        timeFragment = getSupportFragmentManager().findFragmentByTag("time");
        boolean restored = numFragment != null && timeFragment != null;
        if (!restored) {
            numFragment = SetPlayNumFragment.newInstance(motionId, chooseDay, motionName);
            timeFragment = SetPlayTimeFragment.newInstance(motionId, chooseDay, motionName);
        }
        PageClick pageClick = new PageClick() {
            @Override
            public void page() {
                showPage(!showNum);
            }
        };
        ((SetPlayNumFragment) numFragment).setPageClick(pageClick);
        ((SetPlayTimeFragment) timeFragment).setPageClick(pageClick);
        if (!restored) {
            // commitNow adds both pages at once, so the show and hide in showPage find them
            // already added.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_play_target, numFragment, "num")
                    .add(R.id.fl_play_target, timeFragment, "time")
                    .commitNow();
        }
        // Also runs after recreation, so any sport other than 9 reopens on the count page.
        showPage(motionId != 9);
    }

    private void showPage(boolean num) {
        // Set before the transaction so a toggle inside it reads the new page.
        showNum = num;
        getSupportFragmentManager().beginTransaction()
                .show(num ? numFragment : timeFragment)
                .hide(num ? timeFragment : numFragment)
                .commitNow();
    }

    @OnClick({R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
