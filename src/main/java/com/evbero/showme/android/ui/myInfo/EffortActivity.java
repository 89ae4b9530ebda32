/*
 * Shows the effort total handed in by the caller. The history link opens EffortHistoryActivity
 * with that same total, so both screens show one number.
 */
package com.evbero.showme.android.ui.myInfo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;

/**
 * 努力值: the member's effort points (the "effort" extra, from the My tab's current member), with
 * the way to its history (EffortHistoryActivity, type 1).
 */
public class EffortActivity extends BaseActivity {

    @BindView(R.id.tv_effort_value)
    TextView tvEffortValue;

    /**
     * Kept after initView so click can pass the shown total on as "currentValue".
     */
    private int effort;

    @Override
    protected int createLayout() {
        return R.layout.activity_effort;
    }

    @Override
    protected void initView() {
        super.initView();
        effort = getIntent().getIntExtra("effort", 0);
        // The "" + concatenation turns the int into text; passing the int itself would make
        // setText look it up as a string resource id.
        tvEffortValue.setText("" + effort);
    }

    @OnClick({R.id.img_back, R.id.tv_effort_history})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_effort_history:
                Intent intent = new Intent(this, EffortHistoryActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("currentValue", effort);
                startActivity(intent);
                break;
        }
    }
}
