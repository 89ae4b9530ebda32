/*
 * Binds a DeviceUpdateDialog: fills its tvNewVersion field, binds tv_cancel both as the tvCancel
 * field and as a click source, and routes tv_update clicks to the same click method through
 * debouncing listeners. unbind, allowed once, clears the two fields and removes both listeners.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class DeviceUpdateDialog_ViewBinding implements Unbinder {
  private DeviceUpdateDialog target;

  private View tvCancelView;

  private View tvUpdateView;

  public DeviceUpdateDialog_ViewBinding(DeviceUpdateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceUpdateDialog_ViewBinding(final DeviceUpdateDialog target, View source) {
    this.target = target;

    View view;
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    // One lookup serves both the field and the click binding, so the message names both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'click'");
    // castView checks that the found view is a TextView and throws with this description if not.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'click'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewVersion = null;
    target.tvCancel = null;

    // tvCancelView is the same view as the tvCancel field nulled above; its listener is still
    // removed here through this reference.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
  }
}
