/*
 * Attaches one click listener to each of the thirteen views of the color sheet, the close button
 * and twelve swatches, and every listener forwards to ChooseColorDialog.click. It binds none of
 * the dialog's fields and keeps only the views it listened on, so that unbind can detach those
 * listeners later. Construction does every lookup up front against the given root and throws if
 * any id is missing. unbind may run once; after that the target is null and a second call throws.
 */
package com.evbero.showme.android.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class ChooseColorDialog_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it as its already-cleared check.
   */
  private ChooseColorDialog target;

  /**
   * Each view field below mirrors one bound id and exists only so unbind can clear that view's
   * listener.
   */
  private View imgCloseView;

  private View imgColor1View;

  private View imgColor2View;

  private View imgColor3View;

  private View imgColor4View;

  private View imgColor5View;

  private View imgColor6View;

  private View imgColor7View;

  private View imgColor8View;

  private View imgColor9View;

  private View imgColor10View;

  private View imgColor11View;

  private View imgColor12View;

  /**
   * Searches the dialog window's decor view, so the dialog must already have its content view, as
   * ChooseColorDialog does before it binds.
   */
  public ChooseColorDialog_ViewBinding(ChooseColorDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. Those listeners keep the dialog
   * reachable from the views until unbind removes them.
   */
  public ChooseColorDialog_ViewBinding(final ChooseColorDialog target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing, naming the
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'click'");
    imgCloseView = view;
    // Debouncing drops a repeat tap that arrives before the listener re-enables itself on the next
    // main-thread post, so a double tap reports one color.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_color1, "method 'click'");
    imgColor1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_color2, "method 'click'");
    imgColor2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_color3, "method 'click'");
    imgColor3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_color4, "method 'click'");
    imgColor4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_color5, "method 'click'");
    imgColor5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_color6, "method 'click'");
    imgColor6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_color7, "method 'click'");
    imgColor7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_color8, "method 'click'");
    imgColor8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_color9, "method 'click'");
    imgColor9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_color10, "method 'click'");
    imgColor10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_color11, "method 'click'");
    imgColor11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_color12, "method 'click'");
    imgColor12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before touching the views makes a second unbind fail at this check rather
    // than dereference the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener breaks the view-to-dialog reference the anonymous listeners hold, so
    // the views no longer call back into the dismissed dialog.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgColor1View.setOnClickListener(null);
    imgColor1View = null;
    imgColor2View.setOnClickListener(null);
    imgColor2View = null;
    imgColor3View.setOnClickListener(null);
    imgColor3View = null;
    imgColor4View.setOnClickListener(null);
    imgColor4View = null;
    imgColor5View.setOnClickListener(null);
    imgColor5View = null;
    imgColor6View.setOnClickListener(null);
    imgColor6View = null;
    imgColor7View.setOnClickListener(null);
    imgColor7View = null;
    imgColor8View.setOnClickListener(null);
    imgColor8View = null;
    imgColor9View.setOnClickListener(null);
    imgColor9View = null;
    imgColor10View.setOnClickListener(null);
    imgColor10View = null;
    imgColor11View.setOnClickListener(null);
    imgColor11View = null;
    imgColor12View.setOnClickListener(null);
    imgColor12View = null;
  }
}
