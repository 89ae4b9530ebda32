/*
 * Binds a PushUpFragment's view fields to the views with matching ids under a root view, and sends
 * clicks on the connect button and the start view to the fragment's click method. Every lookup is
 * required, so a layout missing any id makes the constructor fail. Unbind reverses the work once,
 * clearing the fields and detaching both listeners; a second call throws.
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

public class PushUpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private PushUpFragment target;

  private View tvConnectDeviceView;

  /**
   * The only reference to the start view, which has no field in the fragment; it is kept so unbind
   * can clear its listener.
   */
  private View rlStartJumpView;

  public PushUpFragment_ViewBinding(final PushUpFragment target, View source) {
    this.target = target;

    View view;
    target.tvGripAllPower = Utils.findRequiredViewAsType(source, R.id.tv_grip_all_power, "field 'tvGripAllPower'", TextView.class);
    target.tvGripCalorie = Utils.findRequiredViewAsType(source, R.id.tv_grip_calorie, "field 'tvGripCalorie'", TextView.class);
    target.tvGripTime = Utils.findRequiredViewAsType(source, R.id.tv_grip_time, "field 'tvGripTime'", TextView.class);
    target.tvGripDay = Utils.findRequiredViewAsType(source, R.id.tv_grip_day, "field 'tvGripDay'", TextView.class);
    target.tvGripSeriesDay = Utils.findRequiredViewAsType(source, R.id.tv_grip_series_day, "field 'tvGripSeriesDay'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.iconPower = Utils.findRequiredViewAsType(source, R.id.icon_power, "field 'iconPower'", ImageView.class);
    target.llConnectStatus = Utils.findRequiredViewAsType(source, R.id.ll_connect_status, "field 'llConnectStatus'", LinearLayout.class);
    // Found once as a plain View, so the same object receives both the field assignment and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_connect_device, "field 'tvConnectDevice' and method 'click'");
    target.tvConnectDevice = Utils.castView(view, R.id.tv_connect_device, "field 'tvConnectDevice'", RoundTextView.class);
    tvConnectDeviceView = view;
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
    PushUpFragment target = this.target;
    // The binding can be cleared only once; later calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGripAllPower = null;
    target.tvGripCalorie = null;
    target.tvGripTime = null;
    target.tvGripDay = null;
    target.tvGripSeriesDay = null;
    target.tvDeviceName = null;
    target.iconPower = null;
    target.llConnectStatus = null;
    target.tvConnectDevice = null;
    target.llHaveBle = null;

    // Clearing the listeners drops the anonymous classes that capture the fragment, so the views
    // stop keeping it reachable.
    tvConnectDeviceView.setOnClickListener(null);
    tvConnectDeviceView = null;
    rlStartJumpView.setOnClickListener(null);
    rlStartJumpView = null;
  }
}
