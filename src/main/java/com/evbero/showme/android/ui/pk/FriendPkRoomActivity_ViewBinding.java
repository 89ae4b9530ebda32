/*
 * Connects FriendPkRoomActivity's five annotated views and four clickable views through
 * ButterKnife, and undoes that in unbind. The constructor looks each id up under the given root,
 * stores it in the activity's field and sends clicks on back, start, ranking and share to the
 * activity's single click method. The four clicked views are also held here so unbind can detach
 * their listeners.
 */
package com.evbero.showme.android.ui.pk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class FriendPkRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that the bindings are already cleared.
   */
  private FriendPkRoomActivity target;

  private View viewImgBack;

  private View viewTvStartPk;

  private View viewTvPkShort;

  private View viewTvShare;

  @UiThread
  public FriendPkRoomActivity_ViewBinding(FriendPkRoomActivity target) {
    // Without an explicit root, the activity's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendPkRoomActivity_ViewBinding(final FriendPkRoomActivity target, View source) {
    this.target = target;

    View view;
    // This Utils is ButterKnife's, not the app's; a missing id or a view of the wrong type throws
    // an exception that names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRoomNo = Utils.findRequiredViewAsType(source, R.id.tv_room_no, "field 'tvRoomNo'", TextView.class);
    target.tvPkModel = Utils.findRequiredViewAsType(source, R.id.tv_pk_model, "field 'tvPkModel'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // quick double tap on start does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_pk, "method 'click'");
    viewTvStartPk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pk_short, "method 'click'");
    viewTvPkShort = view;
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
    FriendPkRoomActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds the views after unbinding.
    target.tvTitle = null;
    target.tvRoomNo = null;
    target.tvPkModel = null;
    target.tvEndTime = null;
    target.rvList = null;

    // Each kept view loses its click listener before the reference is dropped.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvStartPk.setOnClickListener(null);
    viewTvStartPk = null;
    viewTvPkShort.setOnClickListener(null);
    viewTvPkShort = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
