/*
 * Connects UpdatePhoneDialog to its views. It finds the phone, code and error-tip views by id and
 * assigns them to the dialog's fields. The send-code view is bound both as a field and as a click
 * target. The cancel and confirm buttons get listeners that forward each tap to the dialog's click
 * method. Every button is kept so that unbind can detach its listener and null the dialog's
 * fields.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundTextView;

public class UpdatePhoneDialog_ViewBinding implements Unbinder {
  private UpdatePhoneDialog target;

  private View view2131364099;

  private View view2131361956;

  private View view2131361958;

  public UpdatePhoneDialog_ViewBinding(UpdatePhoneDialog target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneDialog_ViewBinding(final UpdatePhoneDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, naming the field in the
    // message.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", TextView.class);
    // One lookup serves both roles. The view is then cast to RoundTextView for the field, which
    // throws if it has another type.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'click'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", RoundTextView.class);
    view2131364099 = view;
    // Rapid repeat taps are dropped before forwarding, which keeps one tap from starting two
    // countdowns or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'click'");
    view2131361956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'click'");
    view2131361958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.tvErrorTips = null;
    target.tvSendCode = null;

    // Detaching the listeners releases the dialog from the views; the countdown in the dialog
    // checks for the nulled tvSendCode.
    view2131364099.setOnClickListener(null);
    view2131364099 = null;
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
  }
}
