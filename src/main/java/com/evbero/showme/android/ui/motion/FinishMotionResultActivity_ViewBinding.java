/*
 * Binds FinishMotionResultActivity to its layout. The constructor fills nine view fields on the
 * activity and routes the leave and share views to its click method through debouncing listeners.
 * The two clickable views are kept so unbind can remove their listeners, and unbind also nulls the
 * nine fields. Build it only after the activity's layout exists, and run unbind just once.
 */
package com.evbero.showme.android.ui.motion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class FinishMotionResultActivity_ViewBinding implements Unbinder {
  private FinishMotionResultActivity target;

  private View view7f0a08c6;

  private View view7f0a0905;

  public FinishMotionResultActivity_ViewBinding(FinishMotionResultActivity target) {
    // Without an explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FinishMotionResultActivity_ViewBinding(final FinishMotionResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type. All nine ids must exist in the
    // result layout, including the wrist views that only kind 7 shows.
    target.tvResultNumber = Utils.findRequiredViewAsType(source, R.id.tv_result_number, "field 'tvResultNumber'", TextView.class);
    target.tvMotionTime = Utils.findRequiredViewAsType(source, R.id.tv_motion_time, "field 'tvMotionTime'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
    target.tvMotionSpeed = Utils.findRequiredViewAsType(source, R.id.tv_motion_speed, "field 'tvMotionSpeed'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_growth, "field 'tvScore'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.llWristData = Utils.findRequiredViewAsType(source, R.id.ll_wrist_data, "field 'llWristData'", LinearLayout.class);
    target.tvWristPower = Utils.findRequiredViewAsType(source, R.id.tv_wrist_power, "field 'tvWristPower'", TextView.class);
    target.tvWristCircle = Utils.findRequiredViewAsType(source, R.id.tv_wrist_circle, "field 'tvWristCircle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'click'");
    view7f0a08c6 = view;
    // Debouncing stops a quick double tap on share from opening the share screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'click'");
    view7f0a0905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinishMotionResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail on the check above instead of touching
    // cleared fields.
    this.target = null;

    target.tvResultNumber = null;
    target.tvMotionTime = null;
    target.tvCalorie = null;
    target.tvMotionSpeed = null;
    target.tvScore = null;
    target.imgBg = null;
    target.llWristData = null;
    target.tvWristPower = null;
    target.tvWristCircle = null;

    // Detaching the listeners removes the views' references to the activity held by the anonymous
    // listener classes.
    view7f0a08c6.setOnClickListener(null);
    view7f0a08c6 = null;
    view7f0a0905.setOnClickListener(null);
    view7f0a0905 = null;
  }
}
