/*
 * Binds the activity's views by id into its fields. Taps on the ready, start, back and share views
 * are routed to its click(View) method through debouncing listeners. The views that carry
 * listeners are kept in fields so unbind can clear those listeners, and unbind also nulls the
 * activity's bound fields. A second unbind throws.
 */
package com.evbero.showme.android.ui.pk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundTextView;

public class ReadPKActivity_ViewBinding implements Unbinder {
  private ReadPKActivity target;

  private View viewTvMyRead;

  private View viewTvStartPk;

  private View viewImgBack;

  private View viewTvShare;

  @UiThread
  public ReadPKActivity_ViewBinding(ReadPKActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadPKActivity_ViewBinding(final ReadPKActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when its id is missing, and the quoted text names the field or
    // method in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.imgReadStatus = Utils.findRequiredViewAsType(source, R.id.img_read_status, "field 'imgReadStatus'", ImageView.class);
    target.imgCreateHead = Utils.findRequiredViewAsType(source, R.id.img_create_head, "field 'imgCreateHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_read, "field 'tvMyRead' and method 'click'");
    target.tvMyRead = Utils.castView(view, R.id.tv_my_read, "field 'tvMyRead'", RoundTextView.class);
    viewTvMyRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_pk, "field 'tvStartPk' and method 'click'");
    target.tvStartPk = Utils.castView(view, R.id.tv_start_pk, "field 'tvStartPk'", RoundTextView.class);
    viewTvStartPk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back and share views are only clickable, so they are stored for unbind but assigned to
    // no activity field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'click'");
    viewTvShare = view;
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
    ReadPKActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.imgReadStatus = null;
    target.imgCreateHead = null;
    target.tvMyRead = null;
    target.tvStartPk = null;

    // Listeners are removed so these views no longer reference the activity through the click
    // callbacks.
    viewTvMyRead.setOnClickListener(null);
    viewTvMyRead = null;
    viewTvStartPk.setOnClickListener(null);
    viewTvStartPk = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
