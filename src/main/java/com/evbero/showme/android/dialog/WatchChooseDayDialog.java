package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.WatchDayAdapter;
import com.evbero.showme.android.model.PlayDayBean;

import java.util.List;

/**
 * Month calendar for the watch detail screens: seven columns of the days Utils.getMonthDay builds
 * (blank cells before the first weekday), arrows to the month before and after, and the chosen day
 * marked. The screens own the month arithmetic: the arrows only report the shown year and month,
 * and the screen answers with setDayList.
 */
public class WatchChooseDayDialog extends Dialog {

    private Context context;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.rv_day_list)
    RecyclerView rvDayList;

    private final WatchDayAdapter watchDayAdapter;
    private List<PlayDayBean> dayList;
    private int year;
    private int month;
    private ChooseDayClick chooseDayClick;

    /**
     * @param chooseDay the marked day, yyyy-MM-dd
     */
    public WatchChooseDayDialog(Context context, List<PlayDayBean> dayList, int year, int month, String chooseDay) {
        super(context, R.style.dialog1);
        this.context = context;
        this.dayList = dayList;
        this.year = year;
        this.month = month;
        // The screens change the list and the marked day before the dialog is first shown, so the
        // adapter lives from the start and the views are joined to it in onCreate.
        watchDayAdapter = new WatchDayAdapter(context);
        watchDayAdapter.setmData(dayList);
        watchDayAdapter.setChooseDay(chooseDay);
        watchDayAdapter.setItemClick(new WatchDayAdapter.ItemClick() {
            @Override
            public void itemClick(int myPosition) {
                if (chooseDayClick != null) {
                    // Reads this.dayList at click time. That is the list last given to setDayList
                    // and also the adapter's data, so the position matches the tapped cell.
                    chooseDayClick.onChooseDay(WatchChooseDayDialog.this.dayList.get(myPosition).getAllData());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_watch_choose_day, null);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        // The one-argument bind searches the window's decor view, so it must come after
        // setContentView or the required views are missing and binding throws.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // Seven columns give one week per row. The blank cells at the head of the list push the
        // first day under its weekday.
        rvDayList.setLayoutManager(new GridLayoutManager(context, 7));
        rvDayList.setAdapter(watchDayAdapter);
        // Shows the year and month held now, which setDayList may have changed before the first
        // show.
        showMonth();
    }

    public void setChooseDayClick(ChooseDayClick chooseDayClick) {
        this.chooseDayClick = chooseDayClick;
    }

    /**
     * Shows another month.
     */
    public void setDayList(List<PlayDayBean> dayList, int year, int month) {
        this.dayList = dayList;
        this.year = year;
        this.month = month;
        watchDayAdapter.setmData(dayList);
        // The whole grid is redrawn because the new month can have a different number of cells.
        watchDayAdapter.notifyDataSetChanged();
        showMonth();
    }

    /**
     * Marks the day (yyyy-MM-dd).
     */
    public void setDayChoose(String day) {
        watchDayAdapter.setChooseDay(day);
        // Redraws every cell, since both the old and the new marked day change.
        watchDayAdapter.notifyDataSetChanged();
    }

    private void showMonth() {
        // tvMonth is null until onCreate binds the views. A call before the first show only stores
        // the month, and onCreate shows it later.
        if (tvMonth != null) {
            tvMonth.setText(year + "年" + month + "月");
        }
    }

    @OnClick({R.id.img_back, R.id.img_left, R.id.img_right})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            dismiss();
        } else if (id == R.id.img_left) {
            if (chooseDayClick != null) {
                chooseDayClick.onLeft(year, month);
            }
        } else if (id == R.id.img_right) {
            if (chooseDayClick != null) {
                chooseDayClick.onRight(year, month);
            }
        }
    }

    public interface ChooseDayClick {
        /**
         * @param day yyyy-MM-dd
         */
        void onChooseDay(String day);

        /**
         * The month before the shown one was asked for.
         */
        void onLeft(int year, int month);

        /**
         * The month after the shown one was asked for.
         */
        void onRight(int year, int month);
    }
}
