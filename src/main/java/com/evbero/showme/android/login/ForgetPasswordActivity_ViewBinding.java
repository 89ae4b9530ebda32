/*
 * Connects ForgetPasswordActivity's eight view fields to the window's decor view and sends taps on
 * four views to its click method. Those views are the back arrow, the show-password box, the
 * get-code button and the confirm button. The checkbox and get-code button are both fields and
 * click targets. The back arrow and confirm button exist here only as listener holders. Each click
 * target's view is stored privately so unbind can remove its listener after nulling the activity's
 * fields. Every lookup is required: a missing id throws here instead of causing a later
 * NullPointerException. unbind runs once; a second call throws.
 */
package com.evbero.showme.android.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundTextView;

/**
 * Tracks the target and the four views whose listeners it owns.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which also marks the bindings as cleared.
   */
  private ForgetPasswordActivity target;

  private View imgBackView;

  private View cbPwdSelectView;

  private View tvGetCodeView;

  private View tvConfirmView;

  /**
   * The decor view holds the layout only after the activity's content view is set, so this must
   * run after that.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in the written order, and the first missing id throws.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editPwdConfirm = Utils.findRequiredViewAsType(source, R.id.edit_pwd_confirm, "field 'editPwdConfirm'", EditText.class);
    // One lookup serves both the cbPwd field and the listener that drives the password show/hide
    // switch.
    view = Utils.findRequiredView(source, R.id.cb_pwd_select, "field 'cbPwd' and method 'click'");
    target.cbPwd = Utils.castView(view, R.id.cb_pwd_select, "field 'cbPwd'", CheckBox.class);
    cbPwdSelectView = view;
    // Debounced, so one quick double tap reaches click once and the visibility toggle is not
    // applied twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Cast to RoundTextView because the activity recolours this button through its delegate.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'click'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", RoundTextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The error text view is only assigned; it gets no listener.
    target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", TextView.class);
    // The back arrow and confirm button have no fields; the message names only the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Confirm runs the full input check and the reset request in the activity's click.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Releases the views and listeners set above.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Stops a repeated unbind before it dereferences already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editPhone = null;
    target.editCode = null;
    target.editPwd = null;
    target.editPwdConfirm = null;
    target.cbPwd = null;
    // After this the countdown's null checks in the activity skip their updates.
    target.tvGetCode = null;
    target.tvErrorTips = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    cbPwdSelectView.setOnClickListener(null);
    cbPwdSelectView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
