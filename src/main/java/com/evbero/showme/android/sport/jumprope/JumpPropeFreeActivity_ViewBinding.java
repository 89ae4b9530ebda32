/*
 * Finds the free-jump screen's views inside a root view, stores nine of them in the activity's
 * fields and sends taps on four image buttons to the activity's click method. The one-argument
 * constructor starts the lookup at the window's decor view, so it must run after the layout is
 * set. unbind undoes both halves and may be called only once.
 */
package com.evbero.showme.android.sport.jumprope;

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

public class JumpPropeFreeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is what makes a second unbind
   * throw.
   */
  private JumpPropeFreeActivity target;

  /**
   * The four button views have no activity field, so these references are what let unbind remove
   * their listeners.
   */
  private View viewImgReStart;

  private View viewImgSetting;

  private View viewImgPause;

  private View viewImgFinish;

  @UiThread
  public JumpPropeFreeActivity_ViewBinding(JumpPropeFreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JumpPropeFreeActivity_ViewBinding(final JumpPropeFreeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field name in its
    // message, if the id is absent or the view is of another class. A layout change therefore
    // breaks at bind time.
    target.imgPower = Utils.findRequiredViewAsType(source, R.id.img_power, "field 'imgPower'", ImageView.class);
    target.tvJumpNowNumber = Utils.findRequiredViewAsType(source, R.id.tv_jump_now_number, "field 'tvJumpNowNumber'", TextView.class);
    target.tvJumpCalorie = Utils.findRequiredViewAsType(source, R.id.tv_jump_calorie, "field 'tvJumpCalorie'", TextView.class);
    target.tvJumpTime = Utils.findRequiredViewAsType(source, R.id.tv_jump_time, "field 'tvJumpTime'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgJumpStatus = Utils.findRequiredViewAsType(source, R.id.img_jump_status, "field 'imgJumpStatus'", ImageView.class);
    target.tvJumpStatus = Utils.findRequiredViewAsType(source, R.id.tv_jump_status, "field 'tvJumpStatus'", TextView.class);
    target.rlPause = Utils.findRequiredViewAsType(source, R.id.rl_pause, "field 'rlPause'", RelativeLayout.class);
    target.llRePause = Utils.findRequiredViewAsType(source, R.id.ll_re_pause, "field 'llRePause'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_re_start, "method 'click'");
    viewImgReStart = view;
    // The debouncing listener drops a repeat tap until it re-enables itself on a later main-thread
    // pass, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons share one handler; the view passed in is what tells them apart.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    JumpPropeFreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPower = null;
    target.tvJumpNowNumber = null;
    target.tvJumpCalorie = null;
    target.tvJumpTime = null;
    target.imgBg = null;
    target.imgJumpStatus = null;
    target.tvJumpStatus = null;
    target.rlPause = null;
    target.llRePause = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    viewImgReStart.setOnClickListener(null);
    viewImgReStart = null;
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewImgPause.setOnClickListener(null);
    viewImgPause = null;
    viewImgFinish.setOnClickListener(null);
    viewImgFinish = null;
  }
}
