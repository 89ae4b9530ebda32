package com.evbero.showme.android.widget.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title that, while the pager scrolls, blends its colour between the normal and the selected
 * colour and grows from a smaller scale to full size as its page comes in (and back as it leaves).
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    private static final float MIN_SCALE = 0.8f;

    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // The colour moves from normal at 0 to selected at 1; for int colours the evaluator
        // returns an Integer.
        setTextColor((Integer) argbEvaluator.evaluate(enterPercent, getNormalColor(), getSelectedColor()));
        // enterPercent 0 gives 0.8, 0.5 gives 0.9, and 1 gives full size.
        setScale(MIN_SCALE + (1f - MIN_SCALE) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setTextColor((Integer) argbEvaluator.evaluate(leavePercent, getSelectedColor(), getNormalColor()));
        // This mirrors onEnter: leavePercent 0 keeps full size, and 1 shrinks to 0.8.
        setScale(1f - (1f - MIN_SCALE) * leavePercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
