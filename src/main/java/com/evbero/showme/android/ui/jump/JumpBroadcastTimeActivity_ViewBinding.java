/*
 * Connects JumpBroadcastTimeActivity's layout to its fields: six display views are assigned, and
 * the pause and settings images pass taps to the activity's click method.
 */
package com.evbero.showme.android.ui.jump;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

/**
 * Binds the views and click handlers of JumpBroadcastTimeActivity; unbind may be called only once, a
 * second call throws.
 */
public class JumpBroadcastTimeActivity_ViewBinding implements Unbinder {
  private JumpBroadcastTimeActivity target;

  /**
   * Holder fields for the two click views, which have no activity field, kept for unbind.
   */
  private View viewPause;

  private View viewSetting;

  public JumpBroadcastTimeActivity_ViewBinding(JumpBroadcastTimeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public JumpBroadcastTimeActivity_ViewBinding(final JumpBroadcastTimeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, quoting the field, if the id is missing or the
    // view has another class.
    target.imgPower = Utils.findRequiredViewAsType(source, R.id.img_power, "field 'imgPower'", ImageView.class);
    target.tvJumpNowNumber = Utils.findRequiredViewAsType(source, R.id.tv_jump_now_number, "field 'tvJumpNowNumber'", TextView.class);
    target.tvJumpTime = Utils.findRequiredViewAsType(source, R.id.tv_jump_time, "field 'tvJumpTime'", TextView.class);
    target.tvJumpCalorie = Utils.findRequiredViewAsType(source, R.id.tv_jump_calorie, "field 'tvJumpCalorie'", TextView.class);
    target.tvJumpTargetTime = Utils.findRequiredViewAsType(source, R.id.tv_jump_target_time, "field 'tvJumpTargetTime'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_pause, "method 'click'");
    viewPause = view;
    // The debouncing listener drops a second tap that arrives before the main thread's next posted
    // message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'click'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    JumpBroadcastTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the check above is what stops a repeated unbind.
    this.target = null;

    target.imgPower = null;
    target.tvJumpNowNumber = null;
    target.tvJumpTime = null;
    target.tvJumpCalorie = null;
    target.tvJumpTargetTime = null;
    target.imgBg = null;

    // Both listeners capture target; removing them lets the views stop referring to the activity.
    viewPause.setOnClickListener(null);
    viewPause = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
