/*
 * Binds a SetTargetDialog in one pass. The constructor fills thirty-two fields of the dialog: a
 * seek bar, a custom EditText, six seek TextViews, four index TextViews, sixteen color cells and
 * three color groups. It also gives twenty-two views a debouncing listener that forwards to
 * target.click: start, the sixteen color cells, the back icon and the four rb_ views. The binder
 * keeps its own reference to each clicked view, so unbind can null the dialog's fields first and
 * still detach every listener afterwards. Lookups run in order, and the first absent or mistyped
 * id throws. unbind may run once.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;

public class SetTargetDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; its being null is what makes a second
   * unbind throw.
   */
  private SetTargetDialog target;

  /**
   * Same view as target.tvStart; kept here because unbind nulls the dialog's field before it
   * removes listeners.
   */
  private View viewTvStart;

  /**
   * viewRlColor1 to viewRlColor16 hold the sixteen color cells for the same reason; each cell is
   * also stored as a RelativeLayout in the matching rlColor field.
   */
  private View viewRlColor1;

  private View viewRlColor2;

  private View viewRlColor3;

  private View viewRlColor4;

  private View viewRlColor5;

  private View viewRlColor6;

  private View viewRlColor7;

  private View viewRlColor8;

  private View viewRlColor9;

  private View viewRlColor10;

  private View viewRlColor11;

  private View viewRlColor12;

  /**
   * Declared 14, 15, 16 and then 13, the same order as their lookups below; each field is
   * separate, so the order changes nothing.
   */
  private View viewRlColor14;

  private View viewRlColor15;

  private View viewRlColor16;

  private View viewRlColor13;

  /**
   * The back icon and the four rb_ views below are click targets only; the dialog has no fields
   * for them, so these are their sole references.
   */
  private View viewImgBack;

  private View viewRbTime;

  private View viewRbNumber;

  private View viewRbColor;

  private View viewRbSpeedColor;

  @UiThread
  public SetTargetDialog_ViewBinding(SetTargetDialog target) {
    // Looks under the dialog window's decor view, so the dialog's content view must be set first
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTargetDialog_ViewBinding(final SetTargetDialog target, View source) {
    this.target = target;

    // One local is reused for every view that is both a field and a click target, so each is found
    // once and then cast.
    View view;
    // findRequiredViewAsType finds and casts in one step; it throws naming 'seekBar' if the id is
    // absent or the view is no SeekBar.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'click'");
    // castView checks the type of the view already found; a view that is not a TextView throws
    // here, after the lookup succeeded.
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's re-enable
    // step has run on the main thread, so a double tap reaches click once, even across different
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; click tells start, cells, back and mode buttons apart by its id.
        target.click(p0);
      }
    });
    // Found only as a field; typing in it raises no call from this binder.
    target.editCustom = Utils.findRequiredViewAsType(source, R.id.edit_custom, "field 'editCustom'", EditText.class);
    // tvSeekTwo through tvSeekTen and tvSeek are six TextViews bound as fields only, with no
    // listener.
    target.tvSeekTwo = Utils.findRequiredViewAsType(source, R.id.tv_seek_two, "field 'tvSeekTwo'", TextView.class);
    target.tvSeekFour = Utils.findRequiredViewAsType(source, R.id.tv_seek_four, "field 'tvSeekFour'", TextView.class);
    target.tvSeekSix = Utils.findRequiredViewAsType(source, R.id.tv_seek_six, "field 'tvSeekSix'", TextView.class);
    target.tvSeekEight = Utils.findRequiredViewAsType(source, R.id.tv_seek_eight, "field 'tvSeekEight'", TextView.class);
    target.tvSeekTen = Utils.findRequiredViewAsType(source, R.id.tv_seek_ten, "field 'tvSeekTen'", TextView.class);
    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tv_seek, "field 'tvSeek'", TextView.class);
    // The four index TextViews are fields only; the four rb_ views bound at the end are the
    // clickable ones.
    target.tvTimeIndex = Utils.findRequiredViewAsType(source, R.id.tv_time_index, "field 'tvTimeIndex'", TextView.class);
    target.tvNumberIndex = Utils.findRequiredViewAsType(source, R.id.tv_number_index, "field 'tvNumberIndex'", TextView.class);
    target.tvColorIndex = Utils.findRequiredViewAsType(source, R.id.tv_color_index, "field 'tvColorIndex'", TextView.class);
    target.tvSpeedIndex = Utils.findRequiredViewAsType(source, R.id.tv_speed_index, "field 'tvSpeedIndex'", TextView.class);
    // Each color cell follows the same four steps: find, cast to RelativeLayout into the dialog
    // field, keep in the binder, attach a listener.
    view = Utils.findRequiredView(source, R.id.rl_color_1, "field 'rlColor1' and method 'click'");
    target.rlColor1 = Utils.castView(view, R.id.rl_color_1, "field 'rlColor1'", RelativeLayout.class);
    viewRlColor1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color_2, "field 'rlColor2' and method 'click'");
    target.rlColor2 = Utils.castView(view, R.id.rl_color_2, "field 'rlColor2'", RelativeLayout.class);
    viewRlColor2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color_3, "field 'rlColor3' and method 'click'");
    target.rlColor3 = Utils.castView(view, R.id.rl_color_3, "field 'rlColor3'", RelativeLayout.class);
    viewRlColor3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color_4, "field 'rlColor4' and method 'click'");
    target.rlColor4 = Utils.castView(view, R.id.rl_color_4, "field 'rlColor4'", RelativeLayout.class);
    viewRlColor4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color_5, "field 'rlColor5' and method 'click'");
    target.rlColor5 = Utils.castView(view, R.id.rl_color_5, "field 'rlColor5'", RelativeLayout.class);
    viewRlColor5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color_6, "field 'rlColor6' and method 'click'");
    target.rlColor6 = Utils.castView(view, R.id.rl_color_6, "field 'rlColor6'", RelativeLayout.class);
    viewRlColor6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color_7, "field 'rlColor7' and method 'click'");
    target.rlColor7 = Utils.castView(view, R.id.rl_color_7, "field 'rlColor7'", RelativeLayout.class);
    viewRlColor7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color_8, "field 'rlColor8' and method 'click'");
    target.rlColor8 = Utils.castView(view, R.id.rl_color_8, "field 'rlColor8'", RelativeLayout.class);
    viewRlColor8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color_9, "field 'rlColor9' and method 'click'");
    target.rlColor9 = Utils.castView(view, R.id.rl_color_9, "field 'rlColor9'", RelativeLayout.class);
    viewRlColor9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color_10, "field 'rlColor10' and method 'click'");
    target.rlColor10 = Utils.castView(view, R.id.rl_color_10, "field 'rlColor10'", RelativeLayout.class);
    viewRlColor10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color_11, "field 'rlColor11' and method 'click'");
    target.rlColor11 = Utils.castView(view, R.id.rl_color_11, "field 'rlColor11'", RelativeLayout.class);
    viewRlColor11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Cell 12 is the last before llColorSet; the cells after it are bound in the order 14, 15, 16,
    // 13.
    view = Utils.findRequiredView(source, R.id.rl_color_12, "field 'rlColor12' and method 'click'");
    target.rlColor12 = Utils.castView(view, R.id.rl_color_12, "field 'rlColor12'", RelativeLayout.class);
    viewRlColor12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // llColorSet is a field only; because lookups run in order, an absent ll_color_set throws
    // after cells 1 to 12 are already set.
    target.llColorSet = Utils.findRequiredViewAsType(source, R.id.ll_color_set, "field 'llColorSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_color_14, "field 'rlColor14' and method 'click'");
    target.rlColor14 = Utils.castView(view, R.id.rl_color_14, "field 'rlColor14'", RelativeLayout.class);
    viewRlColor14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color_15, "field 'rlColor15' and method 'click'");
    target.rlColor15 = Utils.castView(view, R.id.rl_color_15, "field 'rlColor15'", RelativeLayout.class);
    viewRlColor15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_color_16, "field 'rlColor16' and method 'click'");
    target.rlColor16 = Utils.castView(view, R.id.rl_color_16, "field 'rlColor16'", RelativeLayout.class);
    viewRlColor16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Cell 13 comes last among the cells, so a layout without rl_color_13 fails only after cells
    // 14 to 16 are bound.
    view = Utils.findRequiredView(source, R.id.rl_color_13, "field 'rlColor13' and method 'click'");
    target.rlColor13 = Utils.castView(view, R.id.rl_color_13, "field 'rlColor13'", RelativeLayout.class);
    viewRlColor13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // llDoubleColor and llColor are fields only, with no listener.
    target.llDoubleColor = Utils.findRequiredViewAsType(source, R.id.ll_double_color, "field 'llDoubleColor'", LinearLayout.class);
    target.llColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'llColor'", LinearLayout.class);
    // The description names only "method 'click'" because no field takes this view; it appears in
    // the error if img_back is absent.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The four rb_ views are looked up as plain View and never cast, so any view type with these
    // ids works.
    view = Utils.findRequiredView(source, R.id.rb_time, "method 'click'");
    viewRbTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_number, "method 'click'");
    viewRbNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_color, "method 'click'");
    viewRbColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This is the last lookup; once it returns, every field and listener named above is in place.
    view = Utils.findRequiredView(source, R.id.rb_speed_color, "method 'click'");
    viewRbSpeedColor = view;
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
    // Copied to a local so the dialog's fields can be cleared after this.target is set to null.
    SetTargetDialog target = this.target;
    // Guards against a second unbind, which would otherwise find the binder fields already null
    // and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its view references; code in the dialog that reads them
    // after unbind gets null.
    target.seekBar = null;
    target.tvStart = null;
    target.editCustom = null;
    target.tvSeekTwo = null;
    target.tvSeekFour = null;
    target.tvSeekSix = null;
    target.tvSeekEight = null;
    target.tvSeekTen = null;
    target.tvSeek = null;
    target.tvTimeIndex = null;
    target.tvNumberIndex = null;
    target.tvColorIndex = null;
    target.tvSpeedIndex = null;
    target.rlColor1 = null;
    target.rlColor2 = null;
    target.rlColor3 = null;
    target.rlColor4 = null;
    target.rlColor5 = null;
    target.rlColor6 = null;
    target.rlColor7 = null;
    target.rlColor8 = null;
    target.rlColor9 = null;
    target.rlColor10 = null;
    target.rlColor11 = null;
    target.rlColor12 = null;
    target.llColorSet = null;
    target.rlColor14 = null;
    target.rlColor15 = null;
    target.rlColor16 = null;
    target.rlColor13 = null;
    target.llDoubleColor = null;
    target.llColor = null;

    // Listeners go through the binder's own fields, since the dialog's matching fields were nulled
    // above and the back icon and rb_ views were never in them.
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewRlColor1.setOnClickListener(null);
    viewRlColor1 = null;
    viewRlColor2.setOnClickListener(null);
    viewRlColor2 = null;
    viewRlColor3.setOnClickListener(null);
    viewRlColor3 = null;
    viewRlColor4.setOnClickListener(null);
    viewRlColor4 = null;
    viewRlColor5.setOnClickListener(null);
    viewRlColor5 = null;
    viewRlColor6.setOnClickListener(null);
    viewRlColor6 = null;
    viewRlColor7.setOnClickListener(null);
    viewRlColor7 = null;
    viewRlColor8.setOnClickListener(null);
    viewRlColor8 = null;
    viewRlColor9.setOnClickListener(null);
    viewRlColor9 = null;
    viewRlColor10.setOnClickListener(null);
    viewRlColor10 = null;
    viewRlColor11.setOnClickListener(null);
    viewRlColor11 = null;
    viewRlColor12.setOnClickListener(null);
    viewRlColor12 = null;
    // Cells 14, 15, 16 and 13 are cleared in the same order as they were bound.
    viewRlColor14.setOnClickListener(null);
    viewRlColor14 = null;
    viewRlColor15.setOnClickListener(null);
    viewRlColor15 = null;
    viewRlColor16.setOnClickListener(null);
    viewRlColor16 = null;
    viewRlColor13.setOnClickListener(null);
    viewRlColor13 = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRbTime.setOnClickListener(null);
    viewRbTime = null;
    viewRbNumber.setOnClickListener(null);
    viewRbNumber = null;
    viewRbColor.setOnClickListener(null);
    viewRbColor = null;
    // After this line every binder field is null, so this binder cannot be reused.
    viewRbSpeedColor.setOnClickListener(null);
    viewRbSpeedColor = null;
  }
}
