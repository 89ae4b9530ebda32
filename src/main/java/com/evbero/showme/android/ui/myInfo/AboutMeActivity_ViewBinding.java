/*
 * Assigns AboutMeActivity's version text view and passes taps on the back image to its click
 * method. unbind reverses both, and a second call throws.
 */
package com.evbero.showme.android.ui.myInfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  /**
   * Held only so unbind can remove the listener, since the activity has no field for the back
   * image.
   */
  private View imgBackView;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // Searches the window's decor view, so the content view must already be set, or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if tv_version is missing or is not a
    // TextView.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // Debouncing drops a repeat tap that arrives before the main thread's next posted message.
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
    AboutMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvVersion = null;

    // The listener captures target, so it is removed to stop the view from holding the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
