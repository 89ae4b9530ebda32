/*
 * Finds MotionBgSetActivity's four clickable views, namely back, server images, gallery and
 * camera, in a given root or the activity's decor view. It sends each click through a debouncing
 * listener to the activity's click method. The views are kept only so unbind can detach their
 * listeners; none is stored on the activity.
 */
package com.evbero.showme.android.ui.activity.motionSetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class MotionBgSetActivity_ViewBinding implements Unbinder {
  private MotionBgSetActivity target;

  private View imgBackView;

  private View rlChooseView;

  private View rlChooseLocationView;

  private View rlTakePhotoView;

  public MotionBgSetActivity_ViewBinding(MotionBgSetActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MotionBgSetActivity_ViewBinding(final MotionBgSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing any of these ids fails here and not on the
    // first click.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose, "method 'click'");
    rlChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_location, "method 'click'");
    rlChooseLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_take_photo, "method 'click'");
    rlTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MotionBgSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlChooseView.setOnClickListener(null);
    rlChooseView = null;
    rlChooseLocationView.setOnClickListener(null);
    rlChooseLocationView = null;
    rlTakePhotoView.setOnClickListener(null);
    rlTakePhotoView = null;
  }
}
