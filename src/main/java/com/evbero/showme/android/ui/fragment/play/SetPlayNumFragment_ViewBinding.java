/*
 * Connects SetPlayNumFragment's seek bar, text views and arrow images to its fields and sends taps
 * on the two arrows and the save button to the fragment's click method. The constructor looks up
 * and casts each view by id from the given root view. It keeps the three clickable views here so
 * unbind can clear the fragment's fields and then detach their listeners.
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

public class SetPlayNumFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private SetPlayNumFragment target;

  private View imgChargeLeftView;

  private View imgChargeRightView;

  private View saveView;

  /**
   * Takes the fragment's inflated root view as source, because a fragment has no window of its own
   * to search.
   */
  @UiThread
  public SetPlayNumFragment_ViewBinding(final SetPlayNumFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the layout lacks the id or the view
    // has another type.
    target.arcSeekBar = Utils.findRequiredViewAsType(source, R.id.arcSeekBar, "field 'arcSeekBar'", ArcSeekBar.class);
    target.editTargetNum = Utils.findRequiredViewAsType(source, R.id.tv_target_num, "field 'editTargetNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    View view;
    // The arrow views serve both a field and the click method, so each one is found once and then
    // cast for its field.
    view = Utils.findRequiredView(source, R.id.img_charge_left, "field 'imgChargeLeft' and method 'click'");
    target.imgChargeLeft = Utils.castView(view, R.id.img_charge_left, "field 'imgChargeLeft'", ImageView.class);
    imgChargeLeftView = view;
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // cannot save twice.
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
    // The save button has no field on the fragment and is only reachable here.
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
    SetPlayNumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target reference first marks the binding as spent even if a later step throws.
    this.target = null;

    target.arcSeekBar = null;
    target.editTargetNum = null;
    target.tvType = null;
    target.imgChargeLeft = null;
    target.imgChargeRight = null;

    // Detaching the listeners drops the anonymous listeners' references to the fragment held by
    // these views.
    imgChargeLeftView.setOnClickListener(null);
    imgChargeLeftView = null;
    imgChargeRightView.setOnClickListener(null);
    imgChargeRightView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
