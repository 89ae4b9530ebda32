/*
 * Binds a PullingFragment's view fields to the views with matching ids under a root view, and
 * sends clicks on the connect button and the start view to the fragment's click method. Every
 * lookup is required, so the constructor fails if the root lacks any of the ids. Unbind undoes the
 * work once: it clears the fields and detaches both listeners, using the target and the two
 * clickable views that the constructor stored.
 */
package com.evbero.showme.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundTextView;

public class PullingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds it null and throws.
   */
  private PullingFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the listener after that field
   * has been cleared.
   */
  private View tvConnectDeviceView;

  /**
   * The start view has no matching field in the fragment, so this reference is unbind's only
   * handle for detaching its listener.
   */
  private View rlStartJumpView;

  public PullingFragment_ViewBinding(final PullingFragment target, View source) {
    this.target = target;

    View view;
    target.tvGripAllPower = Utils.findRequiredViewAsType(source, R.id.tv_grip_all_power, "field 'tvGripAllPower'", TextView.class);
    target.tvGripCount = Utils.findRequiredViewAsType(source, R.id.tv_grip_count, "field 'tvGripCount'", TextView.class);
    target.tvGripCalorie = Utils.findRequiredViewAsType(source, R.id.tv_grip_calorie, "field 'tvGripCalorie'", TextView.class);
    target.tvGripTime = Utils.findRequiredViewAsType(source, R.id.tv_grip_time, "field 'tvGripTime'", TextView.class);
    target.tvGripDay = Utils.findRequiredViewAsType(source, R.id.tv_grip_day, "field 'tvGripDay'", TextView.class);
    target.tvGripSeriesDay = Utils.findRequiredViewAsType(source, R.id.tv_grip_series_day, "field 'tvGripSeriesDay'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.iconPower = Utils.findRequiredViewAsType(source, R.id.icon_power, "field 'iconPower'", ImageView.class);
    target.llConnectStatus = Utils.findRequiredViewAsType(source, R.id.ll_connect_status, "field 'llConnectStatus'", LinearLayout.class);
    // One lookup serves both the field and the click hook: the view is found once as a plain View,
    // then cast to RoundTextView.
    view = Utils.findRequiredView(source, R.id.tv_connect_device, "field 'tvConnectDevice' and method 'click'");
    target.tvConnectDevice = Utils.castView(view, R.id.tv_connect_device, "field 'tvConnectDevice'", RoundTextView.class);
    tvConnectDeviceView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing a click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llHaveBle = Utils.findRequiredViewAsType(source, R.id.ll_have_ble, "field 'llHaveBle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_start_jump, "method 'click'");
    rlStartJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PullingFragment target = this.target;
    // Guards against a second unbind, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGripAllPower = null;
    target.tvGripCount = null;
    target.tvGripCalorie = null;
    target.tvGripTime = null;
    target.tvGripDay = null;
    target.tvGripSeriesDay = null;
    target.tvDeviceName = null;
    target.iconPower = null;
    target.llConnectStatus = null;
    target.tvConnectDevice = null;
    target.llHaveBle = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable after unbind.
    tvConnectDeviceView.setOnClickListener(null);
    tvConnectDeviceView = null;
    rlStartJumpView.setOnClickListener(null);
    rlStartJumpView = null;
  }
}
