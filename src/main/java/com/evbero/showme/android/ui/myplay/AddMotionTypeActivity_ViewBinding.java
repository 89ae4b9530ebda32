/*
 * Connects AddMotionTypeActivity to its layout. The constructor stores the grid in rvMotionType
 * and sends back-button clicks to click(View); unbind() clears both and throws if called again.
 */
package com.evbero.showme.android.ui.myplay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class AddMotionTypeActivity_ViewBinding implements Unbinder {
  private AddMotionTypeActivity target;

  private View imgBackView;

  @UiThread
  public AddMotionTypeActivity_ViewBinding(AddMotionTypeActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMotionTypeActivity_ViewBinding(final AddMotionTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if no RecyclerView with this id is in the layout.
    target.rvMotionType = Utils.findRequiredViewAsType(source, R.id.rv_motion_type, "field 'rvMotionType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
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
    AddMotionTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the null check catches a second call.
    this.target = null;

    target.rvMotionType = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
