/*
 * Shows a list of finished workout records, one row per record, with a title, a formatted stats
 * line and a month/day date. The list is handed in through setData and read by index in
 * onBindViewHolder. That method picks the layout of the stats text from the record's category id
 * and builds a SpannableString whose number runs are enlarged, bolded and blackened by character
 * offsets. Row taps are reported through the CallbackListener given to setListener, carrying the
 * bound position. The adapter holds the list by reference and does not refresh itself when the
 * list changes.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.SportDetailBean;
import com.evbero.showme.android.util.Utils;

import java.util.Calendar;
import java.util.List;

public class ReportDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Records shown in order; null until setData is called, and while null getItemCount reports
     * zero rows so no bind happens.
     */
    private List<SportDetailBean.DataDTO> data;
    private CallbackListener listener;


    public ReportDetailAdapter(Context context) {
        this.mContext = context;
    }

    public List<SportDetailBean.DataDTO> getData() {
        return data;
    }

    /**
     * Stores the list reference as given without notifying RecyclerView, so the caller must
     * trigger a refresh after replacing it.
     */
    public void setData(List<SportDetailBean.DataDTO> response) {
        this.data = response;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        return new ItemReportHolder(LayoutInflater.from(mContext).inflate(R.layout.item_report_detail, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemReportHolder itemReportHolder = (ItemReportHolder) holder;
        // The title starts as the category name; only the jump-rope case appends its type name
        // after a middle-dot separator.
        String jumpType = data.get(position).getCategoryName();
        Calendar instance = Calendar.getInstance();
        // Utils.strChargeDate parses the end-time string into the calendar, which later supplies
        // the month and day for the date label.
        instance.setTime(Utils.strChargeDate(data.get(position).getEndTime()));
        // Stays null for any category id not handled below, so such rows get no stats text and
        // only the bare category name as title.
        SpannableString motionInfo = null;
        // Each handled category reads a different nested sub-record (jump rope, dynamometer, power
        // roller, wrist ball). The sub-record matching the row's category must be present, or the
        // call on it fails.
        switch (data.get(position).getCategoryId()) {
            case 1:
                jumpType += " · " + data.get(position).getSportJumpRope().getTypeName();
                String durationSR = Utils.chargeM("" + data.get(position).getDuration());
                String numberSR = "" + data.get(position).getSportJumpRope().getTimes();
                String calorieSR = "" + data.get(position).getCalories();
                // The span offsets below depend on exact separator lengths: the minutes label plus
                // full-width comma is 3 chars, and the count label plus comma is 2. With duration
                // "12", count "300" and calorie "45" the text is "12分钟，300个,45千卡", and the number
                // spans are [0,2), [5,8) and [10,12).
                motionInfo = new SpannableString(durationSR + "分钟，" + numberSR + "个," + calorieSR + "千卡");
                // Each number run gets three spans: a 70 px absolute size, bold style and black
                // color. The unit labels keep the TextView's own styling.
                motionInfo.setSpan(new AbsoluteSizeSpan(70), 0, durationSR.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new AbsoluteSizeSpan(70), durationSR.length() + 3, durationSR.length() + 3 + numberSR.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new AbsoluteSizeSpan(70), durationSR.length() + 3 + numberSR.length() + 2, durationSR.length() + 3 + numberSR.length() + 2 + calorieSR.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new StyleSpan(Typeface.BOLD), 0, durationSR.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new StyleSpan(Typeface.BOLD), durationSR.length() + 3, durationSR.length() + 3 + numberSR.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new StyleSpan(Typeface.BOLD), durationSR.length() + 3 + numberSR.length() + 2, durationSR.length() + 3 + numberSR.length() + 2 + calorieSR.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new ForegroundColorSpan(Color.BLACK), 0, durationSR.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new ForegroundColorSpan(Color.BLACK), durationSR.length() + 3, durationSR.length() + 3 + numberSR.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new ForegroundColorSpan(Color.BLACK), durationSR.length() + 3 + numberSR.length() + 2, durationSR.length() + 3 + numberSR.length() + 2 + calorieSR.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 2:
                //力量训练
                String durationL = "" + data.get(position).getDuration();
                String calorieL = "" + data.get(position).getCalories();
                String numberL = "" + data.get(position).getSportDynamometer().getTimes();
                // Duration goes through Utils.chargeM before the text is built, and the length of
                // that converted string is what the last span relies on.
                durationL = Utils.chargeM(durationL);
                // Here the order is count, calories, duration, with separators of 2 chars after
                // the count and 3 after the calorie label. The last span ends at length minus 2 to
                // skip the two-char minutes label, so "20", "15", "8" give spans [0,2), [4,6),
                // [9,10).
                motionInfo = new SpannableString(numberL + "个，" + calorieL + "千卡," + durationL + "分钟");
                motionInfo.setSpan(new AbsoluteSizeSpan(70), 0, numberL.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new AbsoluteSizeSpan(70), numberL.length() + 2, numberL.length() + 2 + calorieL.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new AbsoluteSizeSpan(70), numberL.length() + 2 + calorieL.length() + 3, motionInfo.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new StyleSpan(Typeface.BOLD), 0, numberL.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new StyleSpan(Typeface.BOLD), numberL.length() + 2, numberL.length() + 2 + calorieL.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new StyleSpan(Typeface.BOLD), numberL.length() + 2 + calorieL.length() + 3, motionInfo.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new ForegroundColorSpan(Color.BLACK), 0, numberL.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new ForegroundColorSpan(Color.BLACK), numberL.length() + 2, numberL.length() + 2 + calorieL.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new ForegroundColorSpan(Color.BLACK), numberL.length() + 2 + calorieL.length() + 3, motionInfo.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 4:
                //体能训练
                String calorie = "" + data.get(position).getCalories();
                String numberT = "" + data.get(position).getSportPowerRoller().getTimes();
                // A two-char separator follows the count, so the calorie span starts at count
                // length plus 2; "30" and "12" give [0,2) and [4,6).
                motionInfo = new SpannableString(numberT + "个," + calorie + "千卡");
                motionInfo.setSpan(new AbsoluteSizeSpan(70), 0, numberT.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new AbsoluteSizeSpan(70), numberT.length() + 2, numberT.length() + 2 + calorie.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new StyleSpan(Typeface.BOLD), 0, numberT.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new StyleSpan(Typeface.BOLD), numberT.length() + 2, numberT.length() + 2 + calorie.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new ForegroundColorSpan(Color.BLACK), 0, numberT.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new ForegroundColorSpan(Color.BLACK), numberT.length() + 2, numberT.length() + 2 + calorie.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 9:
                //功能性训练
                String calorieGN = "" + data.get(position).getCalories();
                String numberGN = "" + data.get(position).getSportWristBall().getTimes();
                String maxumumGN = "" + data.get(position).getSportWristBall().getMaxRpm();
                String strengthGN = "" + data.get(position).getSportWristBall().getPower();
                // Four runs with separators of 2 (turn label and comma), 4 ("rpm,") and 3 ("KG,");
                // the last span ends at length minus 2 to leave out the kcal label. With "50",
                // "900", "5", "20" the spans are [0,2), [4,7), [11,12) and [15,17).
                motionInfo = new SpannableString(numberGN + "圈，" + maxumumGN + "rpm," + strengthGN + "KG," + calorieGN + "千卡");
                motionInfo.setSpan(new AbsoluteSizeSpan(70), 0, numberGN.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new AbsoluteSizeSpan(70), numberGN.length() + 2, numberGN.length() + 2 + maxumumGN.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new AbsoluteSizeSpan(70), numberGN.length() + 2 + maxumumGN.length() + 4, numberGN.length() + 2 + maxumumGN.length() + 4 + strengthGN.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new AbsoluteSizeSpan(70), numberGN.length() + 2 + maxumumGN.length() + 4 + strengthGN.length() + 3, motionInfo.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new StyleSpan(Typeface.BOLD), 0, numberGN.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new StyleSpan(Typeface.BOLD), numberGN.length() + 2, numberGN.length() + 2 + maxumumGN.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new StyleSpan(Typeface.BOLD), numberGN.length() + 2 + maxumumGN.length() + 4, numberGN.length() + 2 + maxumumGN.length() + 4 + strengthGN.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new StyleSpan(Typeface.BOLD), numberGN.length() + 2 + maxumumGN.length() + 4 + strengthGN.length() + 3, motionInfo.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new ForegroundColorSpan(Color.BLACK), 0, numberGN.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new ForegroundColorSpan(Color.BLACK), numberGN.length() + 2, numberGN.length() + 2 + maxumumGN.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new ForegroundColorSpan(Color.BLACK), numberGN.length() + 2 + maxumumGN.length() + 4, numberGN.length() + 2 + maxumumGN.length() + 4 + strengthGN.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                motionInfo.setSpan(new ForegroundColorSpan(Color.BLACK), numberGN.length() + 2 + maxumumGN.length() + 4 + strengthGN.length() + 3, motionInfo.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
        }
        itemReportHolder.tvJumpType.setText(jumpType);
        itemReportHolder.tvMotionInfo.setText(motionInfo);
        // Calendar.MONTH is zero-based, hence the +1. Month and day are each zero-padded to two
        // digits, so the 7th of March gives "03/07".
        String jumpDay = instance.get(Calendar.MONTH) + 1 < 10 ? "0" + (instance.get(Calendar.MONTH) + 1) : (instance.get(Calendar.MONTH) + 1) + "";
        jumpDay += "/";
        jumpDay += instance.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + instance.get(Calendar.DAY_OF_MONTH) : instance.get(Calendar.DAY_OF_MONTH) + "";
        itemReportHolder.tvJumpDay.setText(jumpDay);
        // A new listener is attached on every bind and captures the position this row was bound
        // at. It does nothing until setListener has supplied a callback.
        itemReportHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.queryDetail(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * Caches the three TextViews of the row layout so binding does not look them up again.
     */
    public class ItemReportHolder extends RecyclerView.ViewHolder {
        TextView tvJumpType;
        TextView tvMotionInfo;
        TextView tvJumpDay;

        public ItemReportHolder(@NonNull View itemView) {
            super(itemView);
            tvJumpType = itemView.findViewById(R.id.tv_jump_type);
            tvJumpDay = itemView.findViewById(R.id.tv_jump_day);
            tvMotionInfo = itemView.findViewById(R.id.tv_motion_info);
        }
    }

    public void setListener(CallbackListener callback) {
        this.listener = callback;
    }

    /**
     * Implemented by the host to open a record's detail; receives the position of the tapped row,
     * which indexes getData().
     */
    public interface CallbackListener {
        void queryDetail(int position);
    }

}
