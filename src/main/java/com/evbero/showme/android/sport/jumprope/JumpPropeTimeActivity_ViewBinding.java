/*
 * Finds the timed-jump screen's views inside a root view, fills thirteen activity fields, among
 * them a RecyclerView, and sends taps on the setting, pause, restart and finish images to the
 * activity's click method. Only the setting image is also an activity field. unbind clears fields
 * and listeners in one pass and refuses a second call.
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

public class JumpPropeTimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. The null left by unbind is the cleared marker that the second-call
   * check relies on.
   */
  private JumpPropeTimeActivity target;

  private View viewImgSetting;

  private View viewImgPause;

  private View viewImgReStart;

  private View viewImgFinish;

  @UiThread
  public JumpPropeTimeActivity_ViewBinding(JumpPropeTimeActivity target) {
    // The decor view holds the content only after the layout is set, so binding earlier makes the
    // first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JumpPropeTimeActivity_ViewBinding(final JumpPropeTimeActivity target, View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgPower = Utils.findRequiredViewAsType(source, R.id.img_power, "field 'imgPower'", ImageView.class);
    // Fetched untyped first, so the same view can feed both the field, through castView's class
    // check, and the listener.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'click'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    viewImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Each typed lookup throws IllegalStateException naming the field if the id is missing or the
    // class differs, so layout edits fail at bind time.
    target.imgJumpStatus = Utils.findRequiredViewAsType(source, R.id.img_jump_status, "field 'imgJumpStatus'", ImageView.class);
    target.tvJumpStatus = Utils.findRequiredViewAsType(source, R.id.tv_jump_status, "field 'tvJumpStatus'", TextView.class);
    target.tvJumpNumber = Utils.findRequiredViewAsType(source, R.id.tv_jump_number, "field 'tvJumpNumber'", TextView.class);
    target.tvJumpCalorie = Utils.findRequiredViewAsType(source, R.id.tv_jump_calorie, "field 'tvJumpCalorie'", TextView.class);
    target.tvJumpTargetTime = Utils.findRequiredViewAsType(source, R.id.tv_jump_target_time, "field 'tvJumpTargetTime'", TextView.class);
    target.rlPause = Utils.findRequiredViewAsType(source, R.id.rl_pause, "field 'rlPause'", RelativeLayout.class);
    target.llRePause = Utils.findRequiredViewAsType(source, R.id.ll_re_pause, "field 'llRePause'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.llNoPk = Utils.findRequiredViewAsType(source, R.id.ll_no_pk, "field 'llNoPk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_pause, "method 'click'");
    viewImgPause = view;
    // A debounced listener passes the first tap and drops repeats until it re-enables on a later
    // main-thread pass, so a quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons share this; click must branch on the view it receives.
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
    JumpPropeTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.imgPower = null;
    target.imgSetting = null;
    target.imgJumpStatus = null;
    target.tvJumpStatus = null;
    target.tvJumpNumber = null;
    target.tvJumpCalorie = null;
    target.tvJumpTargetTime = null;
    target.rlPause = null;
    target.llRePause = null;
    target.rvList = null;
    target.rlOrder = null;
    target.llNoPk = null;

    // target.imgSetting was nulled above, so the listener is removed through this binding's own
    // reference. Removing it also drops the listener's hold on the activity.
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewImgPause.setOnClickListener(null);
    viewImgPause = null;
    viewImgReStart.setOnClickListener(null);
    viewImgReStart = null;
    viewImgFinish.setOnClickListener(null);
    viewImgFinish = null;
  }
}
