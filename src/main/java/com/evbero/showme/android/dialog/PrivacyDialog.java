/*
 * Shows a centered dialog as wide as its window with three actions. The agreement link opens
 * PrivacyAgreementActivity and leaves the dialog open, cancel only closes it, and confirm closes
 * it and then calls the callback.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.evbero.showme.android.R;
import com.evbero.showme.android.login.PrivacyAgreementActivity;

/**
 * Asks the user to accept the user and privacy agreement before a log-in or registration goes on. The agreement
 * itself opens in PrivacyAgreementActivity; agreeing closes the dialog and calls confirm().
 */
public class PrivacyDialog extends Dialog {

    public interface PrivacyClick {
        void confirm();
    }

    /**
     * Used without a null check in the confirm listener, so the constructor needs a non-null
     * callback.
     */
    private final PrivacyClick privacyClick;

    public PrivacyDialog(Context context, PrivacyClick privacyClick) {
        super(context, R.style.dialogstyle);
        this.privacyClick = privacyClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.dialog_privacy);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        findViewById(R.id.tv_privacy_agreement).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PrivacyAgreementActivity.class);
            // An empty backValue is passed; what the activity does with it is decided there.
            intent.putExtra("backValue", "");
            getContext().startActivity(intent);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener((View v) -> {
            // Dismissing first means confirm runs with the dialog already closed.
            dismiss();
            privacyClick.confirm();
        });
    }
}
