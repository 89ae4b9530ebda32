/*
 * Binds MyPkLogActivity's title, list and empty-text views by id and sends back-button clicks to
 * its click method, with unbind detaching the listener and clearing the fields.
 */
package com.evbero.showme.android.ui.pk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class MyPkLogActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, marking the bindings as cleared.
   */
  private MyPkLogActivity target;

  private View viewImgBack;

  @UiThread
  public MyPkLogActivity_ViewBinding(MyPkLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPkLogActivity_ViewBinding(final MyPkLogActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils: a missing id or wrong view type throws, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    // The debounced listener drops repeated clicks until the first has been handled.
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
    MyPkLogActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.tvEmpty = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
