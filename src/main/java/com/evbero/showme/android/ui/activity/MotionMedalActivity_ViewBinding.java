/*
 * Finds rv_medal_list under the given root for MotionMedalActivity and sends clicks on img_back to
 * its click(View); unbind clears the field, detaches the listener and throws if run twice.
 */
package com.evbero.showme.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class MotionMedalActivity_ViewBinding implements Unbinder {
  private MotionMedalActivity target;

  private View imgBackView;

  /**
   * Must run on the main thread, since it reads and changes views; this form takes the window's
   * decor view as root, so the content view must be set first.
   */
  @UiThread
  public MotionMedalActivity_ViewBinding(MotionMedalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotionMedalActivity_ViewBinding(final MotionMedalActivity target, View source) {
    this.target = target;

    View view;
    target.rvMedalList = Utils.findRequiredViewAsType(source, R.id.rv_medal_list, "field 'rvMedalList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // Debouncing listener: a click right after another is dropped.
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
    MotionMedalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMedalList = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
