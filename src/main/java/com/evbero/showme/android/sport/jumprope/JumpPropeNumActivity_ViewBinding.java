/*
 * Finds the counted-jump screen's views inside a root view, fills fourteen activity fields, among
 * them a RecyclerView, and sends taps on the setting, pause, finish and restart images to the
 * activity's click method. The setting image is both a field and a button; the other three buttons
 * live only in this binding. unbind clears the fields and listeners once and throws on any later
 * call.
 */
package com.evbero.showme.android.sport.jumprope;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;

public class JumpPropeNumActivity_ViewBinding implements Unbinder {
  private JumpPropeNumActivity target;

  /**
   * Same view as target.imgSetting, kept separately because unbind clears the activity field
   * before it removes the listener.
   */
  private View viewImgSetting;

  private View viewImgPause;

  private View viewImgFinish;

  private View viewImgReStart;

  @UiThread
  public JumpPropeNumActivity_ViewBinding(JumpPropeNumActivity target) {
    // Starts the lookup at the decor view, so the layout must already be set or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JumpPropeNumActivity_ViewBinding(final JumpPropeNumActivity target, View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgJumpStatus = Utils.findRequiredViewAsType(source, R.id.img_jump_status, "field 'imgJumpStatus'", ImageView.class);
    target.tvJumpStatus = Utils.findRequiredViewAsType(source, R.id.tv_jump_status, "field 'tvJumpStatus'", TextView.class);
    target.imgPower = Utils.findRequiredViewAsType(source, R.id.img_power, "field 'imgPower'", ImageView.class);
    target.tvJumpTime = Utils.findRequiredViewAsType(source, R.id.tv_jump_time, "field 'tvJumpTime'", TextView.class);
    target.tvJumpTargetNumber = Utils.findRequiredViewAsType(source, R.id.tv_jump_target_number, "field 'tvJumpTargetNumber'", TextView.class);
    target.tvJumpNowNumber = Utils.findRequiredViewAsType(source, R.id.tv_jump_now_number, "field 'tvJumpNowNumber'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    // The description names both uses, so a missing id reports the field and the method. castView
    // then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'click'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    viewImgSetting = view;
    // The debouncing listener lets one tap through and drops repeats until it re-enables on a
    // later main-thread pass, so click runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button calls the same click method, which can tell them apart only by the view
        // passed in.
        target.click(p0);
      }
    });
    target.llNoPk = Utils.findRequiredViewAsType(source, R.id.ll_no_pk, "field 'llNoPk'", LinearLayout.class);
    target.rlPause = Utils.findRequiredViewAsType(source, R.id.rl_pause, "field 'rlPause'", RelativeLayout.class);
    target.llRePause = Utils.findRequiredViewAsType(source, R.id.ll_re_pause, "field 'llRePause'", LinearLayout.class);
    target.tvJumpCalorie = Utils.findRequiredViewAsType(source, R.id.tv_jump_calorie, "field 'tvJumpCalorie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pause, "method 'click'");
    viewImgPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_finish, "method 'click'");
    viewImgFinish = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    JumpPropeNumActivity target = this.target;
    // A second unbind throws, since the first set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.imgJumpStatus = null;
    target.tvJumpStatus = null;
    target.imgPower = null;
    target.tvJumpTime = null;
    target.tvJumpTargetNumber = null;
    target.tvJumpNowNumber = null;
    target.rvList = null;
    target.rlOrder = null;
    target.imgSetting = null;
    target.llNoPk = null;
    target.rlPause = null;
    target.llRePause = null;
    target.tvJumpCalorie = null;

    // Reaches the setting view through viewImgSetting because target.imgSetting is already null
    // here. Removing the listener drops its hold on the activity.
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewImgPause.setOnClickListener(null);
    viewImgPause = null;
    viewImgFinish.setOnClickListener(null);
    viewImgFinish = null;
    viewImgReStart.setOnClickListener(null);
    viewImgReStart = null;
  }
}
