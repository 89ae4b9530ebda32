/*
 * Connects an AiTargetDialog to its view tree. The constructor finds six TextViews under source
 * and stores them in the dialog's fields, then gives seven views a listener that forwards to the
 * dialog. unbind undoes both steps and may run only once; a second call throws
 * IllegalStateException.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

/**
 * Binds the choices, the start button and the back icon of AiTargetDialog; all clicks go to
 * target.click.
 */
public class AiTargetDialog_ViewBinding implements Unbinder {
  private AiTargetDialog target;

  /**
   * Holds the views that got a listener, in the order of ids, so unbind can detach them; null
   * after unbind.
   */
  private View[] clickViews;

  @UiThread
  public AiTargetDialog_ViewBinding(AiTargetDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiTargetDialog_ViewBinding(final AiTargetDialog target, View source) {
    this.target = target;

    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvOneMin = Utils.findRequiredViewAsType(source, R.id.tv_one_min, "field 'tvOneMin'", TextView.class);
    target.tvThreeMin = Utils.findRequiredViewAsType(source, R.id.tv_three_min, "field 'tvThreeMin'", TextView.class);
    target.tvFiveMin = Utils.findRequiredViewAsType(source, R.id.tv_five_min, "field 'tvFiveMin'", TextView.class);
    target.tvTenMin = Utils.findRequiredViewAsType(source, R.id.tv_ten_min, "field 'tvTenMin'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    // The five choices and tv_start are looked up a second time here for their listeners; img_back
    // only gets a listener and has no field in the dialog.
    int[] ids = {R.id.img_back, R.id.tv_free, R.id.tv_one_min, R.id.tv_three_min, R.id.tv_five_min, R.id.tv_ten_min, R.id.tv_start};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'click'");
      clickViews[i] = view;
      // The debouncing listener drops a click that comes before the previous click's re-enable
      // step has run on the main thread, so a double tap calls click once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AiTargetDialog target = this.target;
    // this.target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFree = null;
    target.tvOneMin = null;
    target.tvThreeMin = null;
    target.tvFiveMin = null;
    target.tvTenMin = null;
    target.tvStart = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
