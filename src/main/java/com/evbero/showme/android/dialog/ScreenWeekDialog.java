/*
 * Runs a bottom-sheet weekday picker. The constructor builds one unselected PlayDayBean per WEEKS
 * label. onCreate gives that same list to ScreenWeekAdapter, and on confirm click reads the
 * isChoose flags back from it. The dialog and the adapter share these bean objects, so any flag
 * changed through the adapter is what confirm sees.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.ScreenWeekAdapter;
import com.evbero.showme.android.model.PlayDayBean;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog in which the member picks the days of the week a plan repeats on. The seven
 * weekday chips (Monday first) toggle through ScreenWeekAdapter; confirm hands the chosen ones to
 * ChooseWeek, back closes the dialog.
 */
public class ScreenWeekDialog extends Dialog {

    /**
     * The weekday labels, Monday first; the index + 1 is the ISO day of the week.
     */
    public static final String[] WEEKS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @BindView(R.id.rv_week_list)
    RecyclerView rvWeekList;

    private Context mContext;
    private ChooseWeek chooseWeek;
    /**
     * Built once in the constructor and never reset, so choices stay set if the same dialog
     * instance is shown again after a dismiss.
     */
    private List<PlayDayBean> weekDays;

    public interface ChooseWeek {
        /**
         * The chosen weekdays, in the order Monday to Sunday; never empty.
         */
        void chooseWeek(List<PlayDayBean> chooseDays);
    }

    public ScreenWeekDialog(Context context, ChooseWeek chooseWeek) {
        super(context, R.style.dialogstyle);
        mContext = context;
        this.chooseWeek = chooseWeek;
        weekDays = new ArrayList<>();
        for (String week : WEEKS) {
            PlayDayBean bean = new PlayDayBean();
            bean.setWeek(week);
            bean.setChoose(false);
            weekDays.add(bean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screen_week);
        // Must follow setContentView, because the bindings look up rv_week_list and the click
        // targets in the inflated layout; before this call rvWeekList is null.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Docks the window at the bottom, full screen width, with the height following the
        // content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        ScreenWeekAdapter adapter = new ScreenWeekAdapter(mContext);
        adapter.setmData(weekDays);
        // Four columns, so the seven days fall into a row of four and a row of three.
        rvWeekList.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvWeekList.setAdapter(adapter);
    }

    @OnClick({R.id.img_back, R.id.tv_confirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Collected in list order, so the callback always gets days Monday to Sunday; e.g.
                // picking Saturday then Tuesday still yields [周二, 周六].
                List<PlayDayBean> chosen = new ArrayList<>();
                for (PlayDayBean bean : weekDays) {
                    if (bean.isChoose()) {
                        chosen.add(bean);
                    }
                }
                // With nothing chosen the dialog stays open, shows a toast and does not call the
                // listener.
                if (chosen.isEmpty()) {
                    Toaster.show("请选择计划日期");
                    return;
                }
                // The dialog closes before the callback runs; with a null listener confirm only
                // closes it.
                dismiss();
                if (chooseWeek != null) {
                    chooseWeek.chooseWeek(chosen);
                }
                break;
            default:
                break;
        }
    }
}
