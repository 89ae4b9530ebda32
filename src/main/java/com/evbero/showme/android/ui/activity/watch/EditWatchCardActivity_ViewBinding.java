/*
 * The constructor finds rv_list and img_back under the given root and fails with the quoted
 * description if either is missing. The list goes into the activity's field, and clicks on the
 * image reach click(View) through a debouncing listener. unbind nulls the field, detaches that
 * listener and throws on a second call.
 */
package com.evbero.showme.android.ui.activity.watch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

/**
 * Binds the card list of EditWatchCardActivity and routes the back button to click(View).
 */
public class EditWatchCardActivity_ViewBinding implements Unbinder {
  private EditWatchCardActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View viewImgBack;

  /**
   * Takes the window's decor view as root, so the content view must be set first.
   */
  public EditWatchCardActivity_ViewBinding(EditWatchCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditWatchCardActivity_ViewBinding(final EditWatchCardActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditWatchCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
