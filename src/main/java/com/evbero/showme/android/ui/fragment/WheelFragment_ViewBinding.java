/*
 * Connects views in an inflated fragment layout to a WheelFragment. The constructor does all the
 * work at once: it looks up eleven display views and stores them in the fragment's fields. It also
 * sends clicks from six more views to the fragment's single click(View) method, so click must tell
 * them apart by the view it receives. unbind undoes both steps and may run only once per binding.
 */
package com.evbero.showme.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundTextView;

public class WheelFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment's fields; null means this binding has already been
   * cleared.
   */
  private WheelFragment target;

  /**
   * Each click-bound view is kept here so unbind can detach its listener later; the eleven display
   * views need no copy because unbind reaches them through target.
   */
  private View rlStartJump;

  private View tvQueryMore;

  private View rlWheelSort;

  private View llGripShort;

  private View llWheelGame;

  private View rlVideo;

  public WheelFragment_ViewBinding(WheelFragment target, View source) {
    this.target = target;

    // Fails at bind time, naming the quoted field, if the id is absent from source or the view is
    // not the requested type, instead of failing later on first use.
    target.tvGripAllPower = Utils.findRequiredViewAsType(source, R.id.tv_grip_all_power, "field 'tvGripAllPower'", TextView.class);
    target.tvGripCalorie = Utils.findRequiredViewAsType(source, R.id.tv_grip_calorie, "field 'tvGripCalorie'", TextView.class);
    target.tvGripTime = Utils.findRequiredViewAsType(source, R.id.tv_grip_time, "field 'tvGripTime'", TextView.class);
    target.tvGripDay = Utils.findRequiredViewAsType(source, R.id.tv_grip_day, "field 'tvGripDay'", TextView.class);
    target.tvGripSeriesDay = Utils.findRequiredViewAsType(source, R.id.tv_grip_series_day, "field 'tvGripSeriesDay'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.iconPower = Utils.findRequiredViewAsType(source, R.id.icon_power, "field 'iconPower'", ImageView.class);
    target.llConnectStatus = Utils.findRequiredViewAsType(source, R.id.ll_connect_status, "field 'llConnectStatus'", LinearLayout.class);
    target.tvConnectDevice = Utils.findRequiredViewAsType(source, R.id.tv_connect_device, "field 'tvConnectDevice'", RoundTextView.class);
    target.llHaveBle = Utils.findRequiredViewAsType(source, R.id.ll_have_ble, "field 'llHaveBle'", LinearLayout.class);
    target.rlWheelProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_wheel_progress, "field 'rlWheelProgressBar'", ProgressBar.class);
    // One local carries each click view from lookup into both its stored field and its listener
    // registration.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_start_jump, "method 'click'");
    rlStartJump = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before calling
    // doClick; all six listeners forward the clicked view unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query_more, "method 'click'");
    tvQueryMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wheel_sort, "method 'click'");
    rlWheelSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grip_short, "method 'click'");
    llGripShort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wheel_game, "method 'click'");
    llWheelGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "method 'click'");
    rlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WheelFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding refuses a repeat call even if a later
    // step throws.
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
    target.rlWheelProgressBar = null;

    // Removing each listener drops the anonymous listener that captures target, then nulling the
    // field drops this binding's own view reference.
    rlStartJump.setOnClickListener(null);
    rlStartJump = null;
    tvQueryMore.setOnClickListener(null);
    tvQueryMore = null;
    rlWheelSort.setOnClickListener(null);
    rlWheelSort = null;
    llGripShort.setOnClickListener(null);
    llGripShort = null;
    llWheelGame.setOnClickListener(null);
    llWheelGame = null;
    rlVideo.setOnClickListener(null);
    rlVideo = null;
  }
}
