/*
 * Activity that only supplies its layout and otherwise relies on BaseActivity's default view
 * setup.
 */
package com.evbero.showme.android.ui.grip;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;

public class GripTimeActivity extends BaseActivity {
    @Override
    protected int createLayout() {
        return R.layout.activity_grip_time;
    }

    @Override
    protected void initView() {
        super.initView();
    }
}
