/*
 * Bottom dialog with two wheels for picking a year and either a month or the whole year; it
 * returns the choice as text to a ChooseTimeClick callback. onCreate builds the year list from
 * 2023 through the current year and a thirteen-entry month list. It then preselects both wheels
 * from the currentYear argument or, if that lacks a dash, from today. Confirm reads the wheel
 * positions back through the same lists, so list order and wheel order must stay in step.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.ChooseTimeAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChooseSortTimeDialog extends Dialog {

    @BindView(R.id.options1)
    WheelView hourWheelView;
    @BindView(R.id.options2)
    WheelView minuteWheeView;

    private Context context;
    private ChooseTimeClick chooseTimeClick;
    /**
     * Expected as year-dash-month, e.g. "2024-03"; any other value, null included, falls back to
     * today's year and month.
     */
    private String currentYear;

    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();

    public ChooseSortTimeDialog(Context context, ChooseTimeClick chooseTimeClick, String currentYear) {
        super(context, R.style.dialog1);
        this.context = context;
        this.chooseTimeClick = chooseTimeClick;
        this.currentYear = currentYear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_choose_sort_time, null);

        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        setContentView(view);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);


        List<Calendar> timeList = new ArrayList<>();
        Calendar calendarStart = Calendar.getInstance();
        // Month argument 1 is February, because Calendar months start at 0, and the time of day is
        // left at now. The start and the end share that month and day, so only the year decides
        // the loop.
        calendarStart.set(2023, 1, 1);

        Calendar calendarFinal = Calendar.getInstance();
        calendarFinal.set(Calendar.getInstance().get(Calendar.YEAR), 1, 1);

        String year = "";
        String month = "";
        // parseInt drops a leading zero, so "2024-03" yields "3月", the same text the month list
        // holds at index 3. A non-numeric month part throws NumberFormatException.
        if (!TextUtils.isEmpty(currentYear) && currentYear.contains("-")) {
            year = currentYear.split("-")[0];
            month = Integer.parseInt(currentYear.split("-")[1]) + "月";
        }

        // compareTo < 1 means not after the end, and the start was created first, so its time of
        // day is not later. The current year is therefore included: in 2025 the list becomes 2023,
        // 2024, 2025.
        while (calendarStart.compareTo(calendarFinal) < 1) {
            timeList.add(calendarStart);
            yearList.add(calendarStart.get(Calendar.YEAR) + "");
            calendarStart.add(Calendar.YEAR, 1);
        }

        hourWheelView.setCyclic(false);
        if (!TextUtils.isEmpty(year)) {
            hourWheelView.setCurrentItem(yearList.indexOf(year));
        } else {
            hourWheelView.setCurrentItem(yearList.indexOf(Calendar.getInstance().get(Calendar.YEAR) + ""));
        }
        hourWheelView.setAdapter(new ChooseTimeAdapter(yearList));

        // Index 0 is the extra whole-year entry, so each month then sits at its own number, 1 to
        // 12.
        monthList.add("全年");
        for (int i = 0; i < 12; i++) {
            monthList.add((i + 1) + "月");
        }
        minuteWheeView.setCyclic(false);
        if (!TextUtils.isEmpty(month)) {
            minuteWheeView.setCurrentItem(monthList.indexOf(month));
        } else {
            // Calendar.MONTH is 0-based, so +1 gives the label: January, 0, matches "1月" at index
            // 1.
            minuteWheeView.setCurrentItem(monthList.indexOf((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月"));
        }
        minuteWheeView.setAdapter(new ChooseTimeAdapter(monthList));
    }

    @OnClick({R.id.img_back, R.id.tv_cancel, R.id.tv_confirm})
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.img_back || id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // With no callback, confirm leaves the dialog open and does nothing.
            if (chooseTimeClick != null) {
                String time = "";
                // Position 0 on the month wheel yields the year only, e.g. "2024年"; any other
                // position gives year plus month, e.g. "2024年3月".
                if (minuteWheeView.getCurrentItem() == 0) {
                    time = yearList.get(hourWheelView.getCurrentItem()) + "年";
                } else {
                    time = yearList.get(hourWheelView.getCurrentItem()) + "年" + monthList.get(minuteWheeView.getCurrentItem());
                }

                chooseTimeClick.confirm(time);
                dismiss();
            }
        }

    }

    public interface ChooseTimeClick {
        void confirm(String time);
    }
}
