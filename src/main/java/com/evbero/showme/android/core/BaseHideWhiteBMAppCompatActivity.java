package com.evbero.showme.android.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.evbero.showme.android.login.LoginActivity;
import com.evbero.showme.android.util.ActivityStackManager;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.StatusBarUtil;

/**
 * Base of the plain screens that set their own layout: no action bar, a white status bar with
 * dark icons. These screens need a signed-in member: without a saved token the login screen
 * opens instead.
 */
public class BaseHideWhiteBMAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.addActivity(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        StatusBarUtil.setDarkMode(this);
        // Because of trim(), a token made only of spaces counts as missing.
        if (needToken() && TextUtils.isEmpty(SpUtil.getString("token", "").trim())) {
            startActivity(new Intent(this, LoginActivity.class));
            // finish() does not stop this method. Subclass code after super.onCreate still runs,
            // so a subclass must not rely on the member being signed in.
            finish();
        }
    }

    /**
     * Whether the screen needs a saved token.
     */
    protected boolean needToken() {
        // Screens that signed-out users may open return false.
        return true;
    }

    @Override
    protected void onDestroy() {
        ActivityStackManager.removeActivity(this);
        super.onDestroy();
    }
}
