/*
 * Wires a LoginActivity's views to its fields and click handler: the constructor finds the privacy
 * checkbox, the logo image and the phone and WeChat login views and stores them or attaches
 * debounced listeners that all forward to target.click(View); unbind later reverses this and may
 * run only once.
 */
package com.evbero.showme.android.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View imgLogoView;

  private View llPhoneLoginView;

  private View llWechatLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so views anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the quoted description names the field in that
    // error.
    target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cbPrivacy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imgLogo' and method 'click'");
    target.imgLogo = Utils.castView(view, R.id.imageView, "field 'imgLogo'", ImageView.class);
    // Keeps the view so unbind can detach its listener later.
    imgLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These two views get only a click handler and no field; all three share click(View), which
    // must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_phone_login, "method 'click'");
    llPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_login, "method 'click'");
    llWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPrivacy = null;
    target.imgLogo = null;

    // Removing listeners drops the anonymous classes that capture target, so the views no longer
    // reference the activity.
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
    llPhoneLoginView.setOnClickListener(null);
    llPhoneLoginView = null;
    llWechatLoginView.setOnClickListener(null);
    llWechatLoginView = null;
  }
}
