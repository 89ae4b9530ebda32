/*
 * Binds PlankFragment's eleven annotated view fields from the inflated layout and routes clicks on
 * the connect button and the start area to its click method. The constructor fails if any id is
 * missing or has the wrong class. unbind clears the fields, detaches both listeners and throws if
 * called again.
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

public class PlankFragment_ViewBinding implements Unbinder {
  private PlankFragment target;

  /**
   * Kept only so unbind can clear the listeners set in the constructor.
   */
  private View connectDeviceView;

  private View startJumpView;

  public PlankFragment_ViewBinding(PlankFragment target, View source) {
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
    // tv_connect_device is both the tvConnectDevice field and a click source, so it is looked up
    // once and that same instance is cast and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_connect_device, "field 'tvConnectDevice' and method 'click'");
    target.tvConnectDevice = Utils.castView(view, R.id.tv_connect_device, "field 'tvConnectDevice'", RoundTextView.class);
    connectDeviceView = view;
    // Clicks are debounced, so a double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llHaveBle = Utils.findRequiredViewAsType(source, R.id.ll_have_ble, "field 'llHaveBle'", LinearLayout.class);
    // rl_start_jump has no field in the fragment and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.rl_start_jump, "method 'click'");
    startJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing so a second unbind fails at the check above.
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

    // Removing the listeners drops the reference to the fragment that each one captured.
    connectDeviceView.setOnClickListener(null);
    connectDeviceView = null;
    startJumpView.setOnClickListener(null);
    startJumpView = null;
  }
}
