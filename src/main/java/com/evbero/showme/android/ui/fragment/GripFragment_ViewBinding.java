/*
 * Wires GripFragment to its layout. Eleven views are found by id and written into the fragment's
 * fields, and six views get a listener that passes each tap, with the tapped view, to the
 * fragment's single click method. unbind reverses this once: it nulls the fields and detaches
 * every listener, so the views stop referring to the fragment.
 */
package com.evbero.showme.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundTextView;

public class GripFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are gone, which is how a
   * second unbind is detected.
   */
  private GripFragment target;

  /**
   * Each click view is held in its own field, apart from the fragment's fields, so unbind can
   * clear its listener even when the fragment keeps no field for it.
   */
  private View viewTvConnectDevice;

  private View viewTvQueryMore;

  private View viewRlStartJump;

  private View viewLlGripShort;

  private View viewRlVideo;

  private View viewLlGripCurvePk;

  /**
   * Must run on the main thread, as it touches views and sets listeners.
   */
  @UiThread
  public GripFragment_ViewBinding(final GripFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted field name in the message, if the
    // id is missing from source or the view is not of the given class. A layout change therefore
    // fails here rather than as a later NullPointerException.
    target.tvGripCount = Utils.findRequiredViewAsType(source, R.id.tv_grip_count, "field 'tvGripCount'", TextView.class);
    target.tvGripCalorie = Utils.findRequiredViewAsType(source, R.id.tv_grip_calorie, "field 'tvGripCalorie'", TextView.class);
    target.tvGripDay = Utils.findRequiredViewAsType(source, R.id.tv_grip_day, "field 'tvGripDay'", TextView.class);
    target.tvGripTime = Utils.findRequiredViewAsType(source, R.id.tv_grip_time, "field 'tvGripTime'", TextView.class);
    target.tvGripSeriesDay = Utils.findRequiredViewAsType(source, R.id.tv_grip_series_day, "field 'tvGripSeriesDay'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // tv_connect_device is both a field and a click target: it is found once, cast to
    // RoundTextView for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_connect_device, "field 'tvConnectDevice' and method 'click'");
    target.tvConnectDevice = Utils.castView(view, R.id.tv_connect_device, "field 'tvConnectDevice'", RoundTextView.class);
    viewTvConnectDevice = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled its next
    // posted message, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llHaveBle = Utils.findRequiredViewAsType(source, R.id.ll_have_ble, "field 'llHaveBle'", LinearLayout.class);
    target.rlGripProgress = Utils.findRequiredViewAsType(source, R.id.rl_grip_progress, "field 'rlGripProgress'", ProgressBar.class);
    target.iconPower = Utils.findRequiredViewAsType(source, R.id.icon_power, "field 'iconPower'", ImageView.class);
    target.llConnectStatus = Utils.findRequiredViewAsType(source, R.id.ll_connect_status, "field 'llConnectStatus'", LinearLayout.class);
    // From here on the click views have no fragment field; the holder fields above are their only
    // reference in this class.
    view = Utils.findRequiredView(source, R.id.tv_query_more, "method 'click'");
    viewTvQueryMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_jump, "method 'click'");
    viewRlStartJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grip_short, "method 'click'");
    viewLlGripShort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "method 'click'");
    viewRlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grip_curve_pk, "method 'click'");
    viewLlGripCurvePk = view;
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
    GripFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above instead of
    // reaching the already-nulled holder fields.
    this.target = null;

    target.tvGripCount = null;
    target.tvGripCalorie = null;
    target.tvGripDay = null;
    target.tvGripTime = null;
    target.tvGripSeriesDay = null;
    target.tvDeviceName = null;
    target.tvConnectDevice = null;
    target.llHaveBle = null;
    target.rlGripProgress = null;
    target.iconPower = null;
    target.llConnectStatus = null;

    // Each listener captures target, so leaving one attached would keep the fragment reachable
    // from its view after unbind.
    viewTvConnectDevice.setOnClickListener(null);
    viewTvConnectDevice = null;
    viewTvQueryMore.setOnClickListener(null);
    viewTvQueryMore = null;
    viewRlStartJump.setOnClickListener(null);
    viewRlStartJump = null;
    viewLlGripShort.setOnClickListener(null);
    viewLlGripShort = null;
    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;
    viewLlGripCurvePk.setOnClickListener(null);
    viewLlGripCurvePk = null;
  }
}
