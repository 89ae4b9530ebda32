/*
 * Connects SetPlayTargetNewActivity to its layout. The constructor looks up five input and display
 * views and six clickable views under a root view. It assigns the former to the activity's fields
 * and routes every click to the activity's click method through ButterKnife's
 * DebouncingOnClickListener. The clickable views are kept in fields so that unbind can remove
 * their listeners. unbind clears all references and may run only once.
 */
package com.evbero.showme.android.ui.myplay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class SetPlayTargetNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SetPlayTargetNewActivity target;

  private View viewImgBack;

  private View viewImgNumAdd;

  private View viewImgNumReduce;

  private View viewImgTimeAdd;

  private View viewImgTimeReduce;

  private View viewTvSave;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public SetPlayTargetNewActivity_ViewBinding(SetPlayTargetNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPlayTargetNewActivity_ViewBinding(final SetPlayTargetNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.editTargetNum = Utils.findRequiredViewAsType(source, R.id.edit_target_num, "field 'editTargetNum'", EditText.class);
    target.editTimeHour = Utils.findRequiredViewAsType(source, R.id.edit_target_time_hour, "field 'editTimeHour'", EditText.class);
    target.editTimeMin = Utils.findRequiredViewAsType(source, R.id.edit_target_time_min, "field 'editTimeMin'", EditText.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // All clickable views share the single click method, whose switch tells them apart by id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    // The debouncing listener ignores further clicks for a short moment after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_num_add, "method 'click'");
    viewImgNumAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_num_reduce, "method 'click'");
    viewImgNumReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_time_add, "method 'click'");
    viewImgTimeAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_time_reduce, "method 'click'");
    viewImgTimeReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'click'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPlayTargetNewActivity target = this.target;
    // A second call throws here instead of running on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTargetNum = null;
    target.editTimeHour = null;
    target.editTimeMin = null;
    target.llNum = null;
    target.tvHint = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgNumAdd.setOnClickListener(null);
    viewImgNumAdd = null;
    viewImgNumReduce.setOnClickListener(null);
    viewImgNumReduce = null;
    viewImgTimeAdd.setOnClickListener(null);
    viewImgTimeAdd = null;
    viewImgTimeReduce.setOnClickListener(null);
    viewImgTimeReduce = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
