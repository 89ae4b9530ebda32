/*
 * Connects DumbbellFreeActivity to its layout. The constructor looks up five views and stores them
 * in the activity's fields. It also wires the pause, finish and resume views to the activity's
 * click method. Those three views are kept in fields so unbind can detach their listeners later.
 * Build it after the layout is set, and call unbind only once, because a second call throws.
 */
package com.evbero.showme.android.ui.motion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class DumbbellFreeActivity_ViewBinding implements Unbinder {
  private DumbbellFreeActivity target;

  private View view7f0a0420;

  private View view7f0a0409;

  private View view7f0a0427;

  public DumbbellFreeActivity_ViewBinding(DumbbellFreeActivity target) {
    // With no explicit root, views are searched from the window's decor view, which contains the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public DumbbellFreeActivity_ViewBinding(final DumbbellFreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. A layout
    // missing any of these fails at bind time rather than later inside click.
    target.rlPause = Utils.findRequiredViewAsType(source, R.id.rl_pause, "field 'rlPause'", RelativeLayout.class);
    target.llRePause = Utils.findRequiredViewAsType(source, R.id.ll_re_pause, "field 'llRePause'", LinearLayout.class);
    target.imgPower = Utils.findRequiredViewAsType(source, R.id.img_power, "field 'imgPower'", ImageView.class);
    target.imgJumpStatus = Utils.findRequiredViewAsType(source, R.id.img_jump_status, "field 'imgJumpStatus'", ImageView.class);
    target.tvJumpStatus = Utils.findRequiredViewAsType(source, R.id.tv_jump_status, "field 'tvJumpStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pause, "method 'click'");
    view7f0a0420 = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so a double tap on finish does not start the transition screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_finish, "method 'click'");
    view7f0a0409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_re_start, "method 'click'");
    view7f0a0427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DumbbellFreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above; the local copy is still
    // used to null the activity's fields.
    this.target = null;

    target.rlPause = null;
    target.llRePause = null;
    target.imgPower = null;
    target.imgJumpStatus = null;
    target.tvJumpStatus = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views
    // stop referencing it.
    view7f0a0420.setOnClickListener(null);
    view7f0a0420 = null;
    view7f0a0409.setOnClickListener(null);
    view7f0a0409 = null;
    view7f0a0427.setOnClickListener(null);
    view7f0a0427 = null;
  }
}
