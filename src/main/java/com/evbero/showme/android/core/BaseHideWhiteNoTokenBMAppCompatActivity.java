package com.evbero.showme.android.core;

/**
 * The same plain screen, open without signing in (the privacy agreement is read from the login
 * screen).
 */
public class BaseHideWhiteNoTokenBMAppCompatActivity extends BaseHideWhiteBMAppCompatActivity {

    @Override
    protected boolean needToken() {
        // The screen opens without a saved token; the login check is skipped.
        return false;
    }
}
