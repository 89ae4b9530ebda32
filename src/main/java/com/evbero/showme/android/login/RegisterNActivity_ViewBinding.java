/*
 * Connects RegisterNActivity's annotated fields and its click handler to the layout, following
 * ButterKnife's pattern. The constructor looks up each view by id and casts it into the activity's
 * fields. For the five clickable ids it also installs a DebouncingOnClickListener that forwards to
 * target.click. It keeps those five views so that unbind can remove their listeners and clear
 * every field it set, and unbind may run only once.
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

public class RegisterNActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private RegisterNActivity target;

  /**
   * These five View fields exist only so that unbind can detach their listeners.
   */
  private View cbPwdSelectView;

  private View tvGetCodeView;

  private View imgBackView;

  private View tvRegisterView;

  private View tvGoLoginView;

  @UiThread
  public RegisterNActivity_ViewBinding(RegisterNActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterNActivity_ViewBinding(final RegisterNActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    // A view that feeds both a field and the click method is found once, then cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.cb_pwd_select, "field 'cbPwd' and method 'click'");
    target.cbPwd = Utils.castView(view, R.id.cb_pwd_select, "field 'cbPwd'", CheckBox.class);
    cbPwdSelectView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cbPrivacy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'click'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", RoundTextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'click'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'click'");
    tvGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterNActivity target = this.target;
    // A second unbind throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.editPwd = null;
    target.cbPwd = null;
    target.cbPrivacy = null;
    target.tvGetCode = null;
    target.tvErrorTips = null;

    cbPwdSelectView.setOnClickListener(null);
    cbPwdSelectView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvGoLoginView.setOnClickListener(null);
    tvGoLoginView = null;
  }
}
