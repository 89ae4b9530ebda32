/*
 * Wires the four action rows of OperatePlayDialog (update, delete current day, delete all, cancel)
 * to the dialog's click method. The dialog gets no view fields, so this binder alone keeps the
 * views, and only so it can detach their listeners in unbind. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;

public class OperatePlayDialog_ViewBinding implements Unbinder {
  private OperatePlayDialog target;

  private View viewTvUpdatePlay;

  private View viewTvDeleteCurrentDay;

  private View viewTvDeleteAllPlay;

  private View viewTvCancel;

  @UiThread
  public OperatePlayDialog_ViewBinding(OperatePlayDialog target) {
    // Uses the dialog window's decor view as source, so the dialog's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperatePlayDialog_ViewBinding(final OperatePlayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the text "method 'click'" goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.tv_update_play, "method 'click'");
    viewTvUpdatePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method; click tells the rows apart by the id of p0.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_current_day, "method 'click'");
    viewTvDeleteCurrentDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_all_play, "method 'click'");
    viewTvDeleteAllPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    viewTvCancel = view;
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
    OperatePlayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Listeners are removed through the binder's own fields because the dialog holds no reference
    // to these views.
    viewTvUpdatePlay.setOnClickListener(null);
    viewTvUpdatePlay = null;
    viewTvDeleteCurrentDay.setOnClickListener(null);
    viewTvDeleteCurrentDay = null;
    viewTvDeleteAllPlay.setOnClickListener(null);
    viewTvDeleteAllPlay = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
