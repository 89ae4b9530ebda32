/*
 * Connects SetPlayTimeFragment's minute and second fields, their container layouts, the seek bar,
 * the label and the arrow images to its fields. Taps on the two arrows and the save button go to
 * the fragment's click method. The constructor resolves each view by id from the fragment's root
 * view and keeps the three clickable views in fields of its own. unbind nulls the fragment's
 * fields first, then detaches those listeners, and may run only once per binding.
 */
package com.evbero.showme.android.ui.fragment.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.ArcSeekBar;
import com.evbero.showme.android.widget.shape.RoundRelativeLayout;

public class SetPlayTimeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected and rejected.
   */
  private SetPlayTimeFragment target;

  private View imgChargeLeftView;

  private View imgChargeRightView;

  private View saveView;

  @UiThread
  public SetPlayTimeFragment_ViewBinding(final SetPlayTimeFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.editMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'editMin'", TextView.class);
    target.editSeCond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'editSeCond'", TextView.class);
    // The two RoundRelativeLayout containers are bound as fields only and get no click handling
    // here.
    target.rlMinPar = Utils.findRequiredViewAsType(source, R.id.rl_min_par, "field 'rlMinPar'", RoundRelativeLayout.class);
    target.rlSecondPar = Utils.findRequiredViewAsType(source, R.id.rl_second_par, "field 'rlSecondPar'", RoundRelativeLayout.class);
    target.arcSeekBar = Utils.findRequiredViewAsType(source, R.id.arcSeekBar, "field 'arcSeekBar'", ArcSeekBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    View view;
    // Each arrow view is looked up once and serves both its field and the click method.
    view = Utils.findRequiredView(source, R.id.img_charge_left, "field 'imgChargeLeft' and method 'click'");
    target.imgChargeLeft = Utils.castView(view, R.id.img_charge_left, "field 'imgChargeLeft'", ImageView.class);
    imgChargeLeftView = view;
    // The debouncing listener ignores a click that comes right after another one, so rapid taps
    // cannot start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_charge_right, "field 'imgChargeRight' and method 'click'");
    target.imgChargeRight = Utils.castView(view, R.id.img_charge_right, "field 'imgChargeRight'", ImageView.class);
    imgChargeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The save button binds only the click method, so this object holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'click'");
    saveView = view;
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
    SetPlayTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target reference first marks the binding as spent before any field is touched.
    this.target = null;

    target.editMin = null;
    target.editSeCond = null;
    target.rlMinPar = null;
    target.rlSecondPar = null;
    target.arcSeekBar = null;
    target.tvType = null;
    target.imgChargeLeft = null;
    target.imgChargeRight = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so views
    // that outlive the fragment no longer keep it reachable.
    imgChargeLeftView.setOnClickListener(null);
    imgChargeLeftView = null;
    imgChargeRightView.setOnClickListener(null);
    imgChargeRightView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
