/*
 * Connects a JumpAiActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also attaches debounced click listeners to
 * the exit and switch views, and both listeners forward to the activity's click method. unbind
 * reverses this by nulling those fields and detaching both listeners. It works once per binding,
 * because a second call finds target already null and throws.
 */
package com.evbero.showme.android.ui.jump;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.t.CameraSurfaceView;
import com.evbero.showme.android.widget.SquareProgress;
import com.evbero.showme.android.widget.shape.RoundTextView;

public class JumpAiActivity_ViewBinding implements Unbinder {
  private JumpAiActivity target;

  /**
   * Kept only so unbind can remove the listener set on the exit view, since the activity has no
   * field holding that view.
   */
  private View viewExit;

  /**
   * Same role as viewExit, for the switch view.
   */
  private View viewSwitch;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public JumpAiActivity_ViewBinding(JumpAiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JumpAiActivity_ViewBinding(final JumpAiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error if the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.svPreview = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'svPreview'", CameraSurfaceView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.clCountDown = Utils.findRequiredViewAsType(source, R.id.cl_count_down, "field 'clCountDown'", ConstraintLayout.class);
    target.tvCountNumber = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'tvCountNumber'", TextView.class);
    target.rlPar = Utils.findRequiredViewAsType(source, R.id.rl_par, "field 'rlPar'", RelativeLayout.class);
    target.squareProgress = Utils.findRequiredViewAsType(source, R.id.square, "field 'squareProgress'", SquareProgress.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", RoundTextView.class);
    target.includedModel = Utils.findRequiredViewAsType(source, R.id.included_model, "field 'includedModel'", LinearLayout.class);
    // Both listeners hand the clicked view to the same target.click, so that one method receives
    // clicks from the exit and the switch views alike.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'click'");
    viewExit = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_switch, "method 'click'");
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    JumpAiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.svPreview = null;
    target.llTips = null;
    target.tvStatus = null;
    target.clCountDown = null;
    target.tvCountNumber = null;
    target.rlPar = null;
    target.squareProgress = null;
    target.tvTips = null;
    target.includedModel = null;

    // Detaching the listeners drops their references to the activity, which they captured as
    // target.
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
  }
}
