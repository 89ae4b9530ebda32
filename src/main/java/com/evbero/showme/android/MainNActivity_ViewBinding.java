/*
 * Connects MainNActivity to its layout with ButterKnife. It looks up the four tab radio buttons in
 * the given view, stores rb_my in the activity's rbMy field, and routes clicks on all four to
 * click(View) through a DebouncingOnClickListener. unbind clears the field, detaches every
 * listener and drops the view references; it can run only once per binding.
 */
package com.evbero.showme.android;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainNActivity_ViewBinding implements Unbinder {
  private MainNActivity target;

  private View rbMyView;

  private View rbMotionView;

  private View rbSportView;

  private View rbCommunityView;

  /**
   * Uses the window's decor view as the search root, so the tab views must already be in the
   * activity's content.
   */
  public MainNActivity_ViewBinding(MainNActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainNActivity_ViewBinding(final MainNActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and this text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rb_my, "field 'rbMy' and method 'click'");
    target.rbMy = Utils.castView(view, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    rbMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_motion, "method 'click'");
    rbMotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sport, "method 'click'");
    rbSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_community, "method 'click'");
    rbCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainNActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMy = null;

    rbMyView.setOnClickListener(null);
    rbMyView = null;
    rbMotionView.setOnClickListener(null);
    rbMotionView = null;
    rbSportView.setOnClickListener(null);
    rbSportView = null;
    rbCommunityView.setOnClickListener(null);
    rbCommunityView = null;
  }
}
