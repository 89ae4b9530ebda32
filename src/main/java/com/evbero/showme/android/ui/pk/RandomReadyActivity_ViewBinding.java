/*
 * Binds a RandomReadyActivity's views and back-button tap to its fields and its click method, then
 * undoes that binding. The two-argument constructor looks up seven required views by id in the
 * source tree and assigns them to the target. It wraps img_back in a debouncing listener that
 * forwards to target.click. unbind clears those fields and the listener, and can run only once per
 * binding object.
 */
package com.evbero.showme.android.ui.pk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class RandomReadyActivity_ViewBinding implements Unbinder {
  private RandomReadyActivity target;

  private View viewImgBack;

  @UiThread
  public RandomReadyActivity_ViewBinding(RandomReadyActivity target) {
    // The decor view is searched, so the activity's content view must already be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomReadyActivity_ViewBinding(final RandomReadyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRandomModel = Utils.findRequiredViewAsType(source, R.id.tv_random_model, "field 'tvRandomModel'", TextView.class);
    target.imgMeHead = Utils.findRequiredViewAsType(source, R.id.img_me_head, "field 'imgMeHead'", ImageView.class);
    target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
    target.imgOtherHead = Utils.findRequiredViewAsType(source, R.id.img_other_head, "field 'imgOtherHead'", ImageView.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    // Kept so unbind can detach the listener from this exact view.
    viewImgBack = view;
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
    RandomReadyActivity target = this.target;
    // unbind nulls target just below, so a second call lands here and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRandomModel = null;
    target.imgMeHead = null;
    target.tvMeName = null;
    target.imgOtherHead = null;
    target.tvOtherName = null;
    target.tvCountDown = null;

    // The anonymous listener holds the target activity, so clearing it lets the activity be
    // collected once unbound.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
