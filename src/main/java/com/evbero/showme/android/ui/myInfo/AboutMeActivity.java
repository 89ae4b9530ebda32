/*
 * Fills the version text from the installed version name and closes the screen when the back image
 * is tapped.
 */
package com.evbero.showme.android.ui.myInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.util.Utils;

/**
 * 关于我们: the app's logo, name and version.
 */
public class AboutMeActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int createLayout() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void initView() {
        super.initView();
        // The version name follows the fixed prefix and "V" with no space between them.
        tvVersion.setText("版本号 V" + Utils.getVersionName(this));
    }

    @OnClick({R.id.img_back})
    public void click(View view) {
        // Only img_back is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
