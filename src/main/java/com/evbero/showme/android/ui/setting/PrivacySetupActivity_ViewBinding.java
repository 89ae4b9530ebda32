/*
 * Binds PrivacySetupActivity's title and web view fields and routes clicks on the back view to its
 * click method. unbind clears the fields and the listener, and it throws if called twice.
 */
package com.evbero.showme.android.ui.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class PrivacySetupActivity_ViewBinding implements Unbinder {
  private PrivacySetupActivity target;

  /**
   * The back view has no field on the activity, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View imgBackView;

  @UiThread
  public PrivacySetupActivity_ViewBinding(PrivacySetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySetupActivity_ViewBinding(final PrivacySetupActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The lookup is required, so a layout without img_back throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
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
    PrivacySetupActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on an imgBackView
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
