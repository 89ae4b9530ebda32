/*
 * Wires WristFreeActivity to its layout. The constructor looks up each required view in the
 * source, assigns the activity's fields, and gives the velocimeter, finish and settings views
 * debounced listeners that forward to click. The one-argument constructor uses the window's decor
 * view as the source. unbind nulls the activity's view fields, removes the three listeners and
 * throws if it is called a second time.
 */
package com.evbero.showme.android.ui.activity.wrist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.VelocimeterView.VelocimeterView;

public class WristFreeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the already-unbound flag.
   */
  private WristFreeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, and likewise for the next two
   * fields.
   */
  private View velocimeterClickView;

  private View finishClickView;

  private View settingClickView;

  public WristFreeActivity_ViewBinding(WristFreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WristFreeActivity_ViewBinding(final WristFreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.velocimeter, "field 'velocimeterView' and method 'click'");
    target.velocimeterView = Utils.castView(view, R.id.velocimeter, "field 'velocimeterView'", VelocimeterView.class);
    velocimeterClickView = view;
    // The debouncing listener ignores a second tap that comes too quickly after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvWristMaxSpeed = Utils.findRequiredViewAsType(source, R.id.tv_wrist_speed, "field 'tvWristMaxSpeed'", TextView.class);
    target.tvWristTime = Utils.findRequiredViewAsType(source, R.id.tv_wrist_time, "field 'tvWristTime'", TextView.class);
    target.tvCircleNum = Utils.findRequiredViewAsType(source, R.id.tv_circle_num, "field 'tvCircleNum'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_wrist_calorie, "field 'tvCalorie'", TextView.class);
    target.tvWristPower = Utils.findRequiredViewAsType(source, R.id.tv_wrist_power, "field 'tvWristPower'", TextView.class);
    target.tvWristCircle = Utils.findRequiredViewAsType(source, R.id.tv_wrist_circle, "field 'tvWristCircle'", TextView.class);
    // The finish view gets only a listener and is stored in no activity field.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'click'");
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'click'");
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WristFreeActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.velocimeterView = null;
    target.tvWristMaxSpeed = null;
    target.tvWristTime = null;
    target.tvCircleNum = null;
    target.tvCalorie = null;
    target.tvWristPower = null;
    target.tvWristCircle = null;

    velocimeterClickView.setOnClickListener(null);
    velocimeterClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
  }
}
