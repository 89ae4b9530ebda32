/*
 * Lets the user set a play target for one sport, either as a count or as a duration, and saves it
 * for the days passed in through the intent. initView reads the intent extras and installs focus
 * listeners, which record the chosen mode in type. It also installs text watchers, which keep each
 * field a non-empty, non-negative number within its cap. The plus and minus buttons step the same
 * fields and rely on those watchers to tidy the text they write. saveTask reads whichever mode was
 * chosen last and sends the count, or the total seconds, with the dates. On success it closes
 * activities until MainNActivity is on top.
 */
package com.evbero.showme.android.ui.myplay;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.PlayDayBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.util.ActivityStackManager;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.hjq.toast.Toaster;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SetPlayTargetNewActivity extends BaseActivity {

    @BindView(R.id.edit_target_num)
    EditText editTargetNum;
    @BindView(R.id.edit_target_time_hour)
    EditText editTimeHour;
    @BindView(R.id.edit_target_time_min)
    EditText editTimeMin;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Stays -1 until a field gains focus or a step button is tapped; saveTask refuses to save
     * while it is -1.
     */
    private int type = -1; //1.个数 2.时间
    /**
     * One-shot flag for the minutes watcher. It is set just before that watcher writes the minutes
     * field itself, so the nested afterTextChanged call returns at once and clears it instead of
     * normalising the text again.
     */
    boolean isInput = false;
    private int motionId;
    private String motionName;
    /**
     * Days chosen earlier, read from the intent; saveTask turns each one into a midnight timestamp
     * string.
     */
    private List<PlayDayBean> chooseDay;

    @Override
    protected void initView() {
        super.initView();

        // motionId defaults to -1 when the extra is absent and is sent unchanged as
        // sportCategoryId.
        chooseDay = (List<PlayDayBean>) getIntent().getSerializableExtra("chooseDay");
        motionId = getIntent().getIntExtra("motionId", -1);
        motionName = getIntent().getStringExtra("motionName");

        // For motionId 9 the count row and its hint are hidden, leaving only the duration inputs.
        if (motionId == 9) {
            llNum.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
        }
        // Focusing the count field selects count mode and highlights it. Losing focus only
        // restores the normal colour, so type keeps the last mode chosen.
        editTargetNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    type = 1;
                    editTargetNum.setTextColor(getResources().getColor(R.color.cA9A4FF));
                } else {
                    editTargetNum.setTextColor(getResources().getColor(R.color.linecolor));
                }
            }
        });
        // Either time field selects duration mode and highlights both fields, since hours and
        // minutes form one value.
        editTimeHour.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    type = 2;
                    editTimeHour.setTextColor(getResources().getColor(R.color.cA9A4FF));
                    editTimeMin.setTextColor(getResources().getColor(R.color.cA9A4FF));
                } else {
                    editTimeHour.setTextColor(getResources().getColor(R.color.linecolor));
                    editTimeMin.setTextColor(getResources().getColor(R.color.linecolor));
                }
            }
        });
        editTimeMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    type = 2;
                    editTimeHour.setTextColor(getResources().getColor(R.color.cA9A4FF));
                    editTimeMin.setTextColor(getResources().getColor(R.color.cA9A4FF));
                } else {
                    editTimeHour.setTextColor(getResources().getColor(R.color.linecolor));
                    editTimeMin.setTextColor(getResources().getColor(R.color.linecolor));
                }
            }
        });
        editTargetNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is refilled with "0" so the later Integer.parseInt calls in the
                // step buttons and saveTask have a number to read. The setText re-enters this
                // watcher, which then finds "0" and changes nothing.
                if (TextUtils.isEmpty(editTargetNum.getText().toString())) {
                    editTargetNum.setText("0");
                    editTargetNum.setSelection(editTargetNum.getText().toString().length());
                } else {
                    // A leading zero is dropped once the text is longer than one digit, so typing
                    // 5 after "0" gives "05" and then "5". The cursor is moved to the end after
                    // each rewrite.
                    if (Integer.parseInt(editTargetNum.getText().toString().substring(0, 1)) == 0) {
                        if (editTargetNum.getText().toString().length() > 1) {
                            editTargetNum.setText(editTargetNum.getText().toString().substring(1));
                            editTargetNum.setSelection(editTargetNum.getText().toString().length());
                        }
                    }
                    // Reads the text again after any rewrite above, so "12345" is replaced with
                    // "9999" and a toast is shown.
                    if (Integer.parseInt(editTargetNum.getText().toString()) > 9999) {
                        editTargetNum.setText("9999");
                        editTargetNum.setSelection(editTargetNum.getText().toString().length());
                        Toaster.show("最大数量9999个");
                    }

                }


            }
        });
        editTimeHour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same empty-to-"0" rule as the count field.
                if (TextUtils.isEmpty(editTimeHour.getText().toString())) {
                    editTimeHour.setText("0");
                    editTimeHour.setSelection(editTimeHour.getText().toString().length());
                } else {
                    // Hours above 8 become 8 and minutes are reset to 0, so "9" gives 8:00. The
                    // minutes setText also runs the minutes watcher.
                    if (Integer.parseInt(editTimeHour.getText().toString()) > 8) {
                        editTimeHour.setText("8");
                        editTimeHour.setSelection(editTimeHour.getText().length());
                        editTimeMin.setText("0");
                        Toaster.show("最长8小时");
                    }
                    // Runs after the cap, so "08" stays 8 but loses its leading zero.
                    if (Integer.parseInt(editTimeHour.getText().toString().substring(0, 1)) == 0) {

                        if (editTimeHour.getText().toString().length() > 1) {

                            editTimeHour.setText(editTimeHour.getText().toString().substring(1));
                            editTimeHour.setSelection(editTimeHour.getText().toString().length());
                        }
                    }

                }


            }
        });
        editTimeMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the call caused by this watcher's own setText on the minutes field,
                // clearing the flag for the next real edit.
                if (isInput) {
                    isInput = false;
                    return;
                }
                if (TextUtils.isEmpty(editTimeMin.getText().toString())) {
                    editTimeMin.setText("0");
                    editTimeMin.setSelection(editTimeMin.getText().toString().length());
                } else {

                    // Strips a leading zero. The rewrite re-enters this watcher, which then takes
                    // the normalising branch with the stripped text.
                    if (Integer.parseInt(editTimeMin.getText().toString().substring(0, 1)) == 0
                            && editTimeMin.getText().toString().length() > 1) {
                        editTimeMin.setText(editTimeMin.getText().toString().substring(1));
                        editTimeMin.setSelection(editTimeMin.getText().toString().length());
                    } else {
                        if (!isInput) {
                            // Combines both fields into seconds and splits them again, so minutes
                            // above 59 roll into hours: 2 h and 75 min gives 11700 s, shown as 3
                            // and 15.
                            int totleTime = Integer.parseInt(editTimeHour.getText().toString()) * 60 * 60 + Integer.parseInt(editTimeMin.getText().toString()) * 60;
                            // At 8 hours or more both fields are reset to 8:00. isInput is set
                            // first so that the minutes setText below is skipped by this watcher
                            // instead of being recomputed.
                            if (totleTime >= 8 * 60 * 60) {
                                isInput = true;
                                editTimeHour.setText("8");
                                editTimeMin.setText("0");
                                editTimeMin.setSelection(editTimeMin.getText().length());
                                Toaster.show("最长8小时");
                                return;
                            }
                            int hour = totleTime / 3600;
                            int min = (totleTime % 3600) / 60;
                            if (hour >= 8) {
                                hour = 8;
                                min = 0;
                                Toaster.show("最长8小时");
                            }
                            // isInput must be set before the writes. The hours setText runs only
                            // the hours watcher, and the minutes setText is the call that consumes
                            // the flag.
                            isInput = true;
                            editTimeHour.setText(hour+"");
                            editTimeMin.setText(min+"");
                            editTimeMin.setSelection(editTimeMin.getText().length());

                        }
                    }

                }


            }
        });

        // Input filters from Utils are attached after the watchers, with 5 as the argument for the
        // count field and 2 for each time field.
        editTargetNum.setFilters(new InputFilter[]{Utils.getNumberFilter(), Utils.getNumFilter(5)});
        editTimeHour.setFilters(new InputFilter[]{Utils.getNumberFilter(), Utils.getNumFilter(2)});
        editTimeMin.setFilters(new InputFilter[]{Utils.getNumberFilter(), Utils.getNumFilter(2)});

    }

    /**
     * One handler serves all six clickable views. Each step button sets type first, so tapping it
     * also chooses the mode saveTask will use.
     */
    @OnClick({R.id.img_back, R.id.img_num_reduce, R.id.img_num_add, R.id.img_time_reduce, R.id.img_time_add, R.id.tv_save})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_num_reduce:
                type = 1;
                reduceNum();
                break;
            case R.id.img_num_add:
                type = 1;
                addNum();
                break;
            case R.id.img_time_reduce:
                type = 2;
                reduceTime();
                break;
            case R.id.img_time_add:
                type = 2;
                addTime();
                break;
            case R.id.tv_save:
                saveTask();
                break;
        }
    }

    /**
     * Highlights the count field, then adds 100 clamped at 9999, so 9950 becomes 9999. At 9999
     * only the toast is shown. The setText passes through the count watcher.
     */
    private void addNum() {
        editTargetNum.setTextColor(getResources().getColor(R.color.cA9A4FF));
        editTimeHour.setTextColor(getResources().getColor(R.color.linecolor));
        editTimeMin.setTextColor(getResources().getColor(R.color.linecolor));

        int nowNum = Integer.parseInt(editTargetNum.getText().toString());
        if (nowNum == 9999) {
            Toaster.show("最大数量9999个");
            return;
        }
        nowNum = nowNum + 100;
        nowNum = nowNum > 9999 ? 9999 : nowNum;
        editTargetNum.setText(nowNum + "");
    }

    /**
     * Subtracts 100 clamped at 0, so 50 becomes 0; at 0 nothing changes.
     */
    private void reduceNum() {
        editTargetNum.setTextColor(getResources().getColor(R.color.cA9A4FF));
        editTimeHour.setTextColor(getResources().getColor(R.color.linecolor));
        editTimeMin.setTextColor(getResources().getColor(R.color.linecolor));
        int nowNum = Integer.parseInt(editTargetNum.getText().toString());
        if (nowNum == 0) {
            return;
        } else {
            nowNum = nowNum - 100;
            nowNum = nowNum < 0 ? 0 : nowNum;
        }
        editTargetNum.setText(nowNum + "");
    }

    /**
     * Adds one minute, working in seconds across both fields: 1:59 is 7140 s, plus 60 gives 7200
     * s, shown as 2 and 0. At 8 hours or more it only shows the toast.
     */
    private void addTime() {
        editTargetNum.setTextColor(getResources().getColor(R.color.linecolor));
        editTimeHour.setTextColor(getResources().getColor(R.color.cA9A4FF));
        editTimeMin.setTextColor(getResources().getColor(R.color.cA9A4FF));
        int totalTime = Integer.parseInt(editTimeHour.getText().toString()) * 60 * 60 + Integer.parseInt(editTimeMin.getText().toString()) * 60;
        if (totalTime >= 8 * 60 * 60) {
            Toaster.show("最长8小时");
            return;
        }
        totalTime = totalTime + 60 * 1;
        if (totalTime >= 8 * 60 * 60) {
            // Reaching exactly 8 hours writes "08" and "00", and the field watchers strip those
            // leading zeros.
            editTimeHour.setText("08");
            editTimeMin.setText("00");
        } else {
            // The total is below 8 hours here, so the modulo by one day leaves it unchanged before
            // the split.
            long totalTime2 = totalTime % (24 * 60 * 60);
            long hour;
            hour = totalTime2 / (60 * 60);
            long min;
            min = (totalTime2 % (60 * 60)) / 60;
            editTimeHour.setText(hour + "");
            editTimeMin.setText(min + "");
        }
    }

    /**
     * Subtracts one minute the same way: 2:00 is 7200 s, minus 60 gives 7140 s, shown as 1 and 59.
     * Nothing happens at 0.
     */
    private void reduceTime() {
        editTargetNum.setTextColor(getResources().getColor(R.color.linecolor));
        editTimeHour.setTextColor(getResources().getColor(R.color.cA9A4FF));
        editTimeMin.setTextColor(getResources().getColor(R.color.cA9A4FF));
        int totalTime = Integer.parseInt(editTimeHour.getText().toString()) * 60 * 60 + Integer.parseInt(editTimeMin.getText().toString()) * 60;
        if (totalTime <= 0) {
            return;
        }
        totalTime = totalTime - 60 * 1;
        if (totalTime <= 0) {
            // Writes "00" to both fields, and the watchers reduce each one to "0".
            editTimeHour.setText("00");
            editTimeMin.setText("00");
        } else {
            int hour = totalTime / (60 * 60);
            int min = (totalTime % (60 * 60)) / 60;
            if (hour >= 8) {
                hour = 8;
                min = 0;
            }
            editTimeHour.setText(hour + "");
            editTimeMin.setText(min + "");
        }
    }


    @Override
    protected int createLayout() {
        return R.layout.activity_set_play_target_new;
    }

    /**
     * Checks that a mode was chosen and that its value is above zero. The other mode's field is
     * still parsed but is not sent.
     */
    private void saveTask() {
        if (type == -1) {
            Toaster.show("请选择个数或时间后保存");
            return;
        }
        int num = Integer.parseInt(editTargetNum.getText().toString());
        if (type == 1) {
            if (num == 0) {
                Toaster.show("数量必须大于0");
                return;
            }
        }
        int totleTime = Integer.parseInt(editTimeHour.getText().toString()) * 60 * 60 + Integer.parseInt(editTimeMin.getText().toString()) * 60;
        if (type == 2) {
            if (totleTime == 0) {
                Toaster.show("时间必须大于0");
                return;
            }
        }

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("sportCategoryId", motionId);
        map.put("targetMode", type);    //目标模式（1:数目 2:时长）
        // A duration is sent in seconds, so 1 h 30 min gives 5400.
        map.put("targetValue", type == 1 ? num : totleTime); //目标值（数目、时长）
        List<String> dateList = new LinkedList<>();

        // Each chosen day's getAllData() text gets " 00:00:00" appended, keeping the order of the
        // list.
        for (int i = 0; i < chooseDay.size(); i++) {
            dateList.add(chooseDay.get(i).getAllData() + " 00:00:00");
        }
        map.put("taskDates", dateList); //日历

        // The map passes through Utils.chargeQueryMap before the request, and the observer below
        // handles the response.
        apiService.saveTask(Utils.chargeQueryMap(map)).compose(RxUtils
                .rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase value) {
                // A non-zero error number counts as failure: its message is shown and the page
                // stays open.
                if (value.getErrorNumber() != 0) {
                    Toaster.show(value.getErrorMessage());
                } else {
                    // On success, activities are finished one at a time from the top until
                    // MainNActivity is the top one, which returns the user there.
                    boolean finish = false;
                    while (!finish) {
                        //逐个关闭页面，直到回到MainNActivity
                        String topActivityName = ActivityStackManager.getTopActivityName();
                        String className = MainNActivity.class.getName();
                        if (topActivityName.equals(className)) {
                            finish = true;
                        } else {
                            ActivityStackManager.finishCurrentActivity();
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are left to DefaultObserver's handling.
                super.onError(e);
            }
        });
    }
}
