/*
 * Connects ChooseMotionBgActivity's RecyclerView and Save button fields to views looked up in the
 * activity's decor view or a given root, and sends Save and Cancel clicks to its click method
 * through debouncing listeners. Both click views are kept so unbind can detach their listeners;
 * unbind also nulls the activity's view fields and throws if called a second time.
 */
package com.evbero.showme.android.ui.activity.motionSetting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundTextView;

public class ChooseMotionBgActivity_ViewBinding implements Unbinder {
  private ChooseMotionBgActivity target;

  private View tvSaveView;

  private View tvCancelView;

  public ChooseMotionBgActivity_ViewBinding(ChooseMotionBgActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMotionBgActivity_ViewBinding(final ChooseMotionBgActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Save is both a field and a click source, so it is looked up once, cast into tvSave, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'click'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", RoundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Cancel has a listener but no field, so it is held only here, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMotionBgActivity target = this.target;
    // Clearing target first makes any second unbind fail here before it touches the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvSave = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
