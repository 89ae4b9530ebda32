/*
 * Connects MotionGuideDetailActivity to its layout. The constructor finds four views by id, stores
 * them in the activity's fields, then sends clicks on the back image to click(View); unbind undoes
 * both. The one-argument constructor searches the window's decor view, so the content view must
 * already be set.
 */
package com.evbero.showme.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.youth.banner.Banner;

public class MotionGuideDetailActivity_ViewBinding implements Unbinder {
  private MotionGuideDetailActivity target;

  /**
   * Kept only so unbind can detach the back image's listener.
   */
  private View imgBackView;

  public MotionGuideDetailActivity_ViewBinding(MotionGuideDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MotionGuideDetailActivity_ViewBinding(final MotionGuideDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description when the layout lacks the id or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // The debouncing listener drops a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MotionGuideDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.banner = null;
    target.tvPlayNum = null;
    target.rvContent = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
