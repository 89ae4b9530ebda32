/*
 * Shows the privacy agreement in a WebView and decides where the back icon leads, using the
 * "backValue" extra passed by the screen that opened it. The values "password" and "code" reopen
 * LoginActivity, and "wechat" opens MainNActivity. Any other value, including a missing extra,
 * just closes this screen.
 */
package com.evbero.showme.android.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseHideWhiteNoTokenBMAppCompatActivity;

/**
 * func：隐私协议页面
 */
public class PrivacyAgreementActivity extends BaseHideWhiteNoTokenBMAppCompatActivity {
    private ImageView backImageViewAtPrivacyAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agreement);

        // Starts empty so that a missing intent or extra falls to the default branch of the switch
        // below, and the switch never receives null.
        String backValue = new String();
        //接收上一个页面传来的数据
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("backValue") != null) {
            backValue = intent.getStringExtra("backValue");
        }
        // Copied into a final local because the anonymous click listener can only capture
        // effectively final values.
        final String finalBackValue = backValue;

        backImageViewAtPrivacyAgree = findViewById(R.id.backImageViewAtPrivacyAgree);

        backImageViewAtPrivacyAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the two navigating branches the new screen is started before finish, so this
                // activity is replaced rather than left underneath it.
                switch (finalBackValue) {
                    case "password":
                    case "code":
                        Intent intentLogin = new Intent(PrivacyAgreementActivity.this, LoginActivity.class);
                        startActivity(intentLogin);
                        finish();
                        break;
                    case "wechat":
                        Intent intentMain = new Intent(PrivacyAgreementActivity.this, MainNActivity.class);
                        startActivity(intentMain);
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }

            }
        });

        WebView webView = (WebView) findViewById(R.id.privacyAgreementWebsite);
        WebSettings webSettings = webView.getSettings();
        // Text zoom is a percentage, so 200 renders the page text at twice its normal size.
        webSettings.setTextZoom(200);
        webView.loadUrl("https://app.vendor.example//privacyagreement/android.html");
    }

}
