/*
 * Attaches a debouncing click listener from the dialog's tv_cancel view to its Click method and
 * removes it in unbind; a second unbind throws IllegalStateException.
 */
package com.evbero.showme.android.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class DisConnectDialog_ViewBinding implements Unbinder {
  private DisConnectDialog target;

  private View tvCancelView;

  public DisConnectDialog_ViewBinding(DisConnectDialog target) {
    // Delegates with the decor view as lookup root, so the content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DisConnectDialog_ViewBinding(final DisConnectDialog target, View source) {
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
    DisConnectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    // No dialog fields are bound, so only the listener is cleared.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
