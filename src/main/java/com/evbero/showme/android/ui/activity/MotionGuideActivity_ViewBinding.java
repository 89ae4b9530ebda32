/*
 * Binds MotionGuideActivity's title view and both RecyclerViews to its fields, and routes clicks
 * on the back image to its click method through a debouncing listener. unbind clears those fields
 * and the listener and may run once; a second call throws IllegalStateException.
 */
package com.evbero.showme.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class MotionGuideActivity_ViewBinding implements Unbinder {
  private MotionGuideActivity target;

  private View imgBackView;

  public MotionGuideActivity_ViewBinding(MotionGuideActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public MotionGuideActivity_ViewBinding(final MotionGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MotionGuideActivity target = this.target;
    // target doubles as the bound flag, so null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvType = null;
    target.rvContent = null;

    // Drops the listener so the view no longer holds a reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
