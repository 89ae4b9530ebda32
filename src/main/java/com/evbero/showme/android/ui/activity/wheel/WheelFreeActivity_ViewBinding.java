/*
 * Connects WheelFreeActivity to its layout. The constructor looks up seventeen views by id and
 * stores them in the activity's fields. It then attaches a click listener to eight image buttons,
 * each forwarding to the activity's click(View). The buttons come as a portrait set and a set with
 * _land ids, and all of them are required in the same view tree. unbind must run once, after the
 * constructor; it nulls the activity's fields and detaches every listener.
 */
package com.evbero.showme.android.ui.activity.wheel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;

public class WheelFreeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as spent, so a
   * second unbind throws.
   */
  private WheelFreeActivity target;

  /**
   * Held only so unbind can take the listener off again; the activity keeps no field for this
   * view.
   */
  private View viewImgFinish;

  private View viewImgPause;

  private View viewImgReStart;

  private View viewImgSetting;

  private View viewImgFinishLand;

  private View viewImgPauseLand;

  private View viewImgReStartLand;

  private View viewImgSettingLand;

  @UiThread
  public WheelFreeActivity_ViewBinding(WheelFreeActivity target) {
    // With no root given, the window's decor view is searched. The content view must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelFreeActivity_ViewBinding(final WheelFreeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source and casts the view to the given class.
    // The quoted text only names the member in that error.
    target.tvWheelCalorie = Utils.findRequiredViewAsType(source, R.id.tv_wheel_calorie, "field 'tvWheelCalorie'", TextView.class);
    target.tvWheelNum = Utils.findRequiredViewAsType(source, R.id.tv_wheel_num, "field 'tvWheelNum'", TextView.class);
    target.tvWheelTime = Utils.findRequiredViewAsType(source, R.id.tv_wheel_time, "field 'tvWheelTime'", TextView.class);
    target.tvJumpStatus = Utils.findRequiredViewAsType(source, R.id.tv_jump_status, "field 'tvJumpStatus'", TextView.class);
    target.imgJumpStatus = Utils.findRequiredViewAsType(source, R.id.img_jump_status, "field 'imgJumpStatus'", ImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    // The landscape views are looked up in the same tree as the portrait ones, so the layout must
    // hold both sets at once.
    target.tvWheelCalorieLand = Utils.findRequiredViewAsType(source, R.id.tv_wheel_calorie_land, "field 'tvWheelCalorieLand'", TextView.class);
    target.tvWheelNumLand = Utils.findRequiredViewAsType(source, R.id.tv_wheel_num_land, "field 'tvWheelNumLand'", TextView.class);
    target.tvWheelTimeLand = Utils.findRequiredViewAsType(source, R.id.tv_wheel_time_land, "field 'tvWheelTimeLand'", TextView.class);
    target.tvJumpStatusLand = Utils.findRequiredViewAsType(source, R.id.tv_jump_status_land, "field 'tvJumpStatusLand'", TextView.class);
    target.imgJumpStatusLand = Utils.findRequiredViewAsType(source, R.id.img_jump_status_land, "field 'imgJumpStatusLand'", ImageView.class);
    target.llInfoPor = Utils.findRequiredViewAsType(source, R.id.ll_info_por, "field 'llInfoPor'", LinearLayout.class);
    target.rlPause = Utils.findRequiredViewAsType(source, R.id.rl_pause, "field 'rlPause'", RelativeLayout.class);
    target.llRePause = Utils.findRequiredViewAsType(source, R.id.ll_re_pause, "field 'llRePause'", LinearLayout.class);
    target.llInfoLand = Utils.findRequiredViewAsType(source, R.id.ll_info_land, "field 'llInfoLand'", LinearLayout.class);
    target.rlPauseLand = Utils.findRequiredViewAsType(source, R.id.rl_pause_land, "field 'rlPauseLand'", RelativeLayout.class);
    target.llRePauseLand = Utils.findRequiredViewAsType(source, R.id.ll_re_pause_land, "field 'llRePauseLand'", LinearLayout.class);
    // Click views are found without a type check, since only View.setOnClickListener is needed on
    // them.
    view = Utils.findRequiredView(source, R.id.img_finish, "method 'click'");
    viewImgFinish = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread has run once
    // since the last accepted click, so a fast double tap reaches click only once. The listener
    // holds target, which keeps the activity reachable from the view until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pause, "method 'click'");
    viewImgPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_re_start, "method 'click'");
    viewImgReStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'click'");
    viewImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // All eight listeners call the same method, which must tell the buttons apart by the view it
    // is given, portrait and landscape alike.
    view = Utils.findRequiredView(source, R.id.img_finish_land, "method 'click'");
    viewImgFinishLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pause_land, "method 'click'");
    viewImgPauseLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_re_start_land, "method 'click'");
    viewImgReStartLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting_land, "method 'click'");
    viewImgSettingLand = view;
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
    WheelFreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the binding counts as spent even if a later step throws.
    this.target = null;

    // Code in the activity that reads these fields after unbind gets null.
    target.tvWheelCalorie = null;
    target.tvWheelNum = null;
    target.tvWheelTime = null;
    target.tvJumpStatus = null;
    target.imgJumpStatus = null;
    target.imgBg = null;
    target.tvWheelCalorieLand = null;
    target.tvWheelNumLand = null;
    target.tvWheelTimeLand = null;
    target.tvJumpStatusLand = null;
    target.imgJumpStatusLand = null;
    target.llInfoPor = null;
    target.rlPause = null;
    target.llRePause = null;
    target.llInfoLand = null;
    target.rlPauseLand = null;
    target.llRePauseLand = null;

    // Removing the listeners cuts the link from each view back to the activity that the listeners
    // hold through target.
    viewImgFinish.setOnClickListener(null);
    viewImgFinish = null;
    viewImgPause.setOnClickListener(null);
    viewImgPause = null;
    viewImgReStart.setOnClickListener(null);
    viewImgReStart = null;
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewImgFinishLand.setOnClickListener(null);
    viewImgFinishLand = null;
    viewImgPauseLand.setOnClickListener(null);
    viewImgPauseLand = null;
    viewImgReStartLand.setOnClickListener(null);
    viewImgReStartLand = null;
    viewImgSettingLand.setOnClickListener(null);
    viewImgSettingLand = null;
  }
}
