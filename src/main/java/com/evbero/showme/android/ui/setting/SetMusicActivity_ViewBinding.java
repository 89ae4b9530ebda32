/*
 * Binds SetMusicActivity's RecyclerView field and routes clicks on both the back view and the
 * title view to the activity's one click method, which switches on the view id. unbind nulls the
 * field, removes both listeners and throws if the binding was already cleared.
 */
package com.evbero.showme.android.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class SetMusicActivity_ViewBinding implements Unbinder {
  private SetMusicActivity target;

  private View imgBackView;

  /**
   * Neither clickable view has an activity field, so these two references are what unbind uses to
   * detach the listeners.
   */
  private View tvTitleView;

  @UiThread
  public SetMusicActivity_ViewBinding(SetMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMusicActivity_ViewBinding(final SetMusicActivity target, View source) {
    this.target = target;

    View view;
    target.rvSetList = Utils.findRequiredViewAsType(source, R.id.rv_set_list, "field 'rvSetList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The shared view variable is reassigned here, but the first listener is already attached, so
    // reusing the variable leaves it in place.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'click'");
    tvTitleView = view;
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
    SetMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSetList = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
