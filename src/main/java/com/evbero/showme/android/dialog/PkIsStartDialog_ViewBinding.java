/*
 * Fills tvTips, tvTipsInfo and btnConfirm of a PkIsStartDialog and forwards confirm clicks to its
 * click method. unbind clears the three fields and the listener, and throws if called twice.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class PkIsStartDialog_ViewBinding implements Unbinder {
  private PkIsStartDialog target;

  private View viewBtnConfirm;

  public PkIsStartDialog_ViewBinding(PkIsStartDialog target) {
    // The decor view holds the layout only after setContentView, while PkIsStartDialog binds with
    // its inflated view as source before that call.
    this(target, target.getWindow().getDecorView());
  }

  public PkIsStartDialog_ViewBinding(final PkIsStartDialog target, View source) {
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTipsInfo = Utils.findRequiredViewAsType(source, R.id.tv_tips_info, "field 'tvTipsInfo'", TextView.class);
    // btn_confirm is both a field and a click target, so it is found once and then cast; castView
    // throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'click'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PkIsStartDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvTipsInfo = null;
    target.btnConfirm = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
