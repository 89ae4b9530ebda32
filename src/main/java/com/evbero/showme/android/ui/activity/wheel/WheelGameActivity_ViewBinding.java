/*
 * Binds the single WebView of WheelGameActivity by id, searching the decor view when no root is
 * given, and clears that field in unbind.
 */
package com.evbero.showme.android.ui.activity.wheel;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class WheelGameActivity_ViewBinding implements Unbinder {
  private WheelGameActivity target;

  public WheelGameActivity_ViewBinding(WheelGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WheelGameActivity_ViewBinding(WheelGameActivity target, View source) {
    this.target = target;

    // Throws if web_view is not in the tree.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WheelGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
