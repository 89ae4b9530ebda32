/*
 * Shows a titled web page, taking the title and URL from the launching intent's "title" and "url"
 * extras. The back view closes the screen.
 */
package com.evbero.showme.android.ui.setting;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;

public class PrivacySetupActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Only img_back is bound to this handler, so the switch has one case.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.img_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        tvTitle.setText(title);
        // Renders page text at 200 percent of its normal size.
        webView.getSettings().setTextZoom(200);
        webView.loadUrl(url);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_privacy_setup;
    }
}
