/*
 * Binds a DownloadTipsDialog: finds its tip TextView into tvTipsInfo and routes both btn_confirm
 * and btn_cancel clicks to the dialog's Click method, which tells them apart by id. unbind,
 * allowed once, clears the field and both listeners.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class DownloadTipsDialog_ViewBinding implements Unbinder {
  private DownloadTipsDialog target;

  private View confirmView;

  private View cancelView;

  public DownloadTipsDialog_ViewBinding(DownloadTipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadTipsDialog_ViewBinding(final DownloadTipsDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_tips_info is missing or is not a TextView.
    target.tvTipsInfo = Utils.findRequiredViewAsType(source, R.id.tv_tips_info, "field 'tvTipsInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'Click'");
    confirmView = view;
    // Debouncing keeps rapid repeat taps on confirm from reaching Click, and so ConfirmClick,
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'Click'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything means a repeated unbind fails at the check above.
    this.target = null;

    target.tvTipsInfo = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
