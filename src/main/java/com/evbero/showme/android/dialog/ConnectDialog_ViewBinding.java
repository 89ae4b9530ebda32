/*
 * Hooks the cancel view of a ConnectDialog to its Click method through a debouncing listener and
 * detaches it again in unbind, which may run only once before it throws.
 */
package com.evbero.showme.android.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class ConnectDialog_ViewBinding implements Unbinder {
  private ConnectDialog target;

  private View tvCancelView;

  public ConnectDialog_ViewBinding(ConnectDialog target) {
    // Looks views up in the window's decor view, which needs the content already set.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectDialog_ViewBinding(final ConnectDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'Click'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConnectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    // Only the listener needs clearing; this binding sets no view fields on the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
