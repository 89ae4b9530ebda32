/* Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView, not served): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * A bottom dialog over the builder's layout. The layout must hold the wheels as WheelViews with the
 * ids named options1, options2 and options3 (looked up by name in the app's package; options2 and
 * options3 may be left out when unused). The second wheel follows the first one's selection.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> items2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
        Context context = builder.context;
        View root = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        if (builder.customListener != null) {
            builder.customListener.customLayout(root);
        }
        wheel1 = findWheel(root, "options1");
        wheel2 = findWheel(root, "options2");
        wheel3 = findWheel(root, "options3");
        if (wheel1 == null) {
            throw new IllegalStateException("the picker layout has no WheelView with id options1");
        }
        setLabel(wheel1, builder.label1);
        setLabel(wheel2, builder.label2);
        setLabel(wheel3, builder.label3);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static WheelView findWheel(View root, String idName) {
        Context context = root.getContext();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View v = id == 0 ? null : root.findViewById(id);
        return v instanceof WheelView ? (WheelView) v : null;
    }

    private static void setLabel(WheelView wheel, String label) {
        if (wheel != null && !TextUtils.isEmpty(label)) {
            wheel.setLabel(label);
        }
    }

    /** The first wheel shows options1Items; the second shows options2Items.get(first wheel's index). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items2 = options2Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel1.setCurrentItem(0);
        if (wheel2 != null) {
            wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
            wheel1.setOnItemSelectedListener(index -> updateSecond(index));
            updateSecond(0);
        }
        if (wheel3 != null) {
            wheel3.setVisibility(View.GONE);
        }
    }

    private void updateSecond(int index) {
        if (items2 == null || wheel2 == null) {
            return;
        }
        List<T> list = index >= 0 && index < items2.size() ? items2.get(index) : null;
        int keep = wheel2.getCurrentItem();
        wheel2.setAdapter(new ArrayWheelAdapter<>(list));
        wheel2.setCurrentItem(list == null ? 0 : Math.min(keep, Math.max(0, list.size() - 1)));
    }

    /** Selects indexes from code, as scrolling the wheels would. */
    public void setSelectOptions(int option1, int option2) {
        wheel1.setCurrentItem(option1);
        updateSecond(option1);
        if (wheel2 != null) {
            wheel2.setCurrentItem(option2);
        }
    }

    /** Hands the wheels' current indexes to the OnOptionsSelectListener. */
    public void returnData() {
        // The view argument is always null in this stub, unlike the library, which passes the view
        // that was clicked.
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    wheel2 == null ? 0 : wheel2.getCurrentItem(),
                    wheel3 == null ? 0 : wheel3.getCurrentItem(), null);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
