/*
 * Connects PlankFreeActivity to its layout. The constructor looks up five views into the
 * activity's fields and routes the pause, finish and resume views to its click method. Those three
 * views are kept so unbind can remove their listeners. unbind nulls everything it set and throws
 * if called again.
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

public class PlankFreeActivity_ViewBinding implements Unbinder {
  private PlankFreeActivity target;

  private View view7f0a0420;

  private View view7f0a0409;

  private View view7f0a0427;

  public PlankFreeActivity_ViewBinding(PlankFreeActivity target) {
    // Without an explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PlankFreeActivity_ViewBinding(final PlankFreeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, so layout mistakes
    // surface as soon as the activity binds.
    target.rlPause = Utils.findRequiredViewAsType(source, R.id.rl_pause, "field 'rlPause'", RelativeLayout.class);
    target.llRePause = Utils.findRequiredViewAsType(source, R.id.ll_re_pause, "field 'llRePause'", LinearLayout.class);
    target.imgPower = Utils.findRequiredViewAsType(source, R.id.img_power, "field 'imgPower'", ImageView.class);
    target.imgJumpStatus = Utils.findRequiredViewAsType(source, R.id.img_jump_status, "field 'imgJumpStatus'", ImageView.class);
    target.tvJumpStatus = Utils.findRequiredViewAsType(source, R.id.tv_jump_status, "field 'tvJumpStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pause, "method 'click'");
    view7f0a0420 = view;
    // The debouncing listener ignores repeat clicks until its posted re-enable runs, so a double
    // tap on finish opens only one transition screen.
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
    PlankFreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind fail the check above.
    this.target = null;

    target.rlPause = null;
    target.llRePause = null;
    target.imgPower = null;
    target.imgJumpStatus = null;
    target.tvJumpStatus = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so these
    // views no longer hold it.
    view7f0a0420.setOnClickListener(null);
    view7f0a0420 = null;
    view7f0a0409.setOnClickListener(null);
    view7f0a0409 = null;
    view7f0a0427.setOnClickListener(null);
    view7f0a0427 = null;
  }
}
