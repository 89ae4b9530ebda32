/*
 * Lets the user pick a timed-session length in minutes and sends it to the connected rope over
 * BLE, then opens the timing screen. Setup marks the shared BLE helper's mode as "jumpTime" and
 * sends 0207 at least twice. The start button makes two chained writes: a time-entry frame first
 * and, only after that succeeds, the chosen length converted to seconds. The second success opens
 * TransitionsOneActivity. The picker writes its label into the text view the start button later
 * reads. This screen does not finish itself when it opens the count screen or the timing screen,
 * and the system back key is swallowed.
 */
package com.evbero.showme.android.sport.jumprope;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseHideWhiteBMAppCompatActivity;
import com.evbero.showme.android.sport.transition.TransitionsOneActivity;
import com.evbero.showme.android.util.CommandUtils;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Locale;

/**
 * 设置跳绳计时
 *
 */

public class JumpPropeSetGoalTimeActivity extends BaseHideWhiteBMAppCompatActivity {

    private TextView goJumpPropSetGoalTextView;
    private ImageView backAtJumpPropeSetGoalTimeImageView;
    private TextView jumpTimeAtSetGoalTimeTextView;
    private TextView goJumpPropeTimeTextView ;
    private String oldUserDeviceIdStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_jump_prope_set_goal_time);
        // Marks the shared helper as being in time mode; the second write's success sets it again
        // before leaving.
        BMBlueUtils.getInstance().setConnectType("jumpTime");
        BMBlueUtils.getInstance().sendCommand("0207", "0000000000000000");


        jumpTimeAtSetGoalTimeTextView = findViewById(R.id.jumpTimeAtSetGoalTimeTextView);

        getSharedPreferences("jump_info",MODE_PRIVATE);
        // If the device code is null the string becomes "A5null"; the start button re-reads the
        // code and sends nothing while the id is shorter than 16 characters.
        oldUserDeviceIdStr = "A5"+BMBlueUtils.getInstance().getTmpDeviceCode();
        if (BMBlueUtils.getInstance().getTmpDeviceCode() ==  null){
            BMBlueUtils.getInstance().sendCommand("0207", "0000000000000000");
        }

        backAtJumpPropeSetGoalTimeImageView= findViewById(R.id.backAtJumpPropeSetGoalTimeImageView);
        // The back arrow only closes this screen; unlike the count screen, it does not change the
        // helper's mode.
        backAtJumpPropeSetGoalTimeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the count-goal screen on top of this one without closing it and with no animation.
        // That screen's own time link finishes it and starts a new time screen.
        goJumpPropSetGoalTextView = findViewById(R.id.goJumpPropSetGoalTextView);
        goJumpPropSetGoalTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JumpPropeSetGoalTimeActivity.this, JumpPropeSetGoalActivity.class);
                startActivity(intent);
                overridePendingTransition(0,0);
            }
        });
        BMBlueUtils.getInstance().sendCommand("0207", "0000000000000000");

        /*下发跳绳计时命令*/
        goJumpPropeTimeTextView = findViewById(R.id.goJumpPropeTimeTextView);

        // Start button: refreshes the id from the current device code when there is one, otherwise
        // keeps the value built in onCreate.
        goJumpPropeTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                System.out.println("======进入获取========"+jumpTimeAtSetGoalTimeTextView.getText()
                        .toString());
                String tmpDeviceCode = BMBlueUtils.getInstance().getTmpDeviceCode();
                if (tmpDeviceCode != null) {
                    oldUserDeviceIdStr = "A5" + tmpDeviceCode;
                }
                if (oldUserDeviceIdStr == null || oldUserDeviceIdStr.length() < 16) {
                    return;
                }
                // The first frame is built by CommandUtils from just the last 16 characters of the
                // A5 id.
                String sCommand = CommandUtils.sendJumpPropeTimeEnter(oldUserDeviceIdStr.substring(oldUserDeviceIdStr.length()-16));
                byte[] hsrCommandCancel = HexUtils.hexStr2Bytes(sCommand);
                // Both writes use this service and characteristic. The false argument is fastble's
                // split flag, so each buffer goes out as a single write.
                BleManager.getInstance().write(
                        BMBlueUtils.getInstance().getBleDevice(),
                        "0000b201-0000-1000-8000-00805f9b34fb",
                        "00002d11-0000-1000-8000-00805f9b34fb",
                        hsrCommandCancel,
                        false,

                        new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                /*向设备中下发设置的时长*/
                                System.out.println("===========写入成功=====计数跳======"+HexUtils.bytes2HexStr(justWrite));
                                // Waits 100 ms after the first write is reported before sending
                                // the duration.
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                System.out.println("======16进制的数值跳绳==="+Integer.toHexString(Integer.parseInt(jumpTimeAtSetGoalTimeTextView.getText().toString())*60));
                                // Minutes are multiplied by 60 and written as unpadded lower-case
                                // hex seconds: 10 minutes gives 600, "258"; 60 minutes gives 3600,
                                // "e10".
                                String jumpImsi = Integer.toHexString(Integer.parseInt(jumpTimeAtSetGoalTimeTextView.getText().toString())*60);
                                jumpTimeAtSetGoalTimeTextView.getText().toString();
                                // Pads to four hex digits: "258" becomes "0258", and 5 minutes
                                // (300 s, "12c") becomes "012c". Every picker value from 5 to 60
                                // minutes gives 300 to 3600 s, which is three hex digits, so only
                                // case 3 is reached from the picker.
                                switch(jumpImsi.length()){
                                    case 1 : jumpImsi="000"+jumpImsi;break;
                                    case 2 : jumpImsi="00"+jumpImsi;break;
                                    case 3 : jumpImsi="0"+jumpImsi;break;
                                    default: break;
                                }
                                System.out.println("=====hexTime==下发时间==="+jumpImsi);


                                // The second frame is the same 16-character id tail plus the
                                // padded seconds.
                                String s= CommandUtils.sendJumpPropeInsertTime(oldUserDeviceIdStr.substring(oldUserDeviceIdStr.length()-16), jumpImsi);
                                byte[] hsrCommand = HexUtils.hexStr2Bytes(s);

                                BleManager.getInstance().write(
                                        BMBlueUtils.getInstance().getBleDevice(),
                                        "0000b201-0000-1000-8000-00805f9b34fb",
                                        "00002d11-0000-1000-8000-00805f9b34fb",
                                        hsrCommand,
                                        false,
                                        new BleWriteCallback() {
                                            @Override
                                            public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                                /*跳入计时页面*/
                                                BMBlueUtils.getInstance().setConnectType("jumpTime");

                                                System.out.println("===========写入成功=====计时跳数量======"+HexUtils.bytes2HexStr(justWrite));
                                        Intent intent = new Intent(JumpPropeSetGoalTimeActivity.this, TransitionsOneActivity.class);
                                        // The timing screen receives the minutes as decimal text
                                        // under "jump_time". The text is read at this point, so it
                                        // is the value current when the second write succeeds.
                                        intent.putExtra("jump_time",jumpTimeAtSetGoalTimeTextView.getText().toString());
                                                startActivity(intent);
                                        // There is no finish() here, so this screen stays on the
                                        // back stack under the timing screen.
                                        overridePendingTransition(0,0);

                                            }

                                            @Override
                                            public void onWriteFailure(BleException exception) {
                                                System.out.println("===========写入失败====计时跳数量======"+exception.toString());
                                            }
                                        });

                            }

                            // A failure of either write is only logged; nothing further is sent
                            // and the user stays here.
                            @Override
                            public void onWriteFailure(BleException exception) {
                                System.out.println("===========写入失败====计数跳======"+exception.toString());
                            }
                        });

            }
        });


        NumberPicker numberPicker = (NumberPicker) findViewById(R.id.number_picker_at_time);
        numberPicker.setDividerColorResource(R.color.blue_dingyi);
        // These first range and value calls are replaced below by the 1..12 range and value 2.
        numberPicker.setMaxValue(59);
        numberPicker.setMinValue(0);
        numberPicker.setValue(3);
        // Twelve labels 5, 10, ..., 60 minutes, so data[k] is 5*(k+1).
        String[] data = new String[12];
        int j = 0;
        for(int i = 5; i <= 60; i=i+5){
            data[j] = Integer.toString(i);
            j++;
        }
        // Range 1..12 matches the twelve labels, so picker value v shows data[v-1]; the starting
        // value 2 shows "10".
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(12);
        numberPicker.setDisplayedValues(data);
        numberPicker.setValue(2);
        numberPicker.setFadingEdgeEnabled(true);
        numberPicker.setScrollerEnabled(true);
        numberPicker.setWrapSelectorWheel(true);
        numberPicker.setAccessibilityDescriptionEnabled(true);
        numberPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("ContentValues", "Click on current value");
            }
        });
        numberPicker.setSelectedTextColorResource(R.color.blue_dingyi);
        // Copies the new label into the text view the start button parses. No code here sets that
        // text before the first change, so until then it holds whatever the layout gives it.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                System.out.println("=======:::::data[newVal]::::::======="+data[newVal-1]+"===oldVal=="+oldVal+"==="+newVal);
                jumpTimeAtSetGoalTimeTextView.setText(data[newVal-1]);
            }
        });
        // Only logs when scrolling settles; the text view is updated by the value-change listener,
        // not here.
        numberPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                    Log.d("ContentValues", String.format(Locale.US, "newVal: %d", view.getValue()));
                    System.out.println("=====:::::===="+scrollState);
                }
            }
        });
    }
    /*屏蔽*/
    @Override
    public void onBackPressed() {
    }
}
