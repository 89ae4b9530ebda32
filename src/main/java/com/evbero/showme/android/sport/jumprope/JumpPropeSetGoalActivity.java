/*
 * Lets the user pick a target jump count and sends it to the connected rope over BLE, then opens
 * the counting screen. Setup marks the shared BLE helper's mode as "jumpNum" and sends a 0207
 * command. The start button makes two chained writes to the same service and characteristic. The
 * first is a CRC-wrapped fixed message. Only after that write succeeds is the chosen count sent,
 * and only the second success opens TransitionsOneActivity. The picker keeps the goal text view in
 * step with its position, and the start button reads the count from that text view alone.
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
 * 设置计划跳数
 *
 */

public class JumpPropeSetGoalActivity extends BaseHideWhiteBMAppCompatActivity {

    private TextView goJumpPropeNumTextView;
    private ImageView backAtJumpPropeSetGoalImageView;
    private TextView JumpNumAtSetGoalTextView;
    private TextView goJumpPropSetGoalTimeTextView ;
    private String oldUserDeviceIdStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_jump_prope_set_goal);
        // Marks the shared helper as being in count mode. The back arrow switches it to
        // "jumpFree", and the second write's success sets "jumpNum" again before leaving.
        BMBlueUtils.getInstance().setConnectType("jumpNum");
        BMBlueUtils.getInstance().sendCommand("0207", "0000000000000000");

        getSharedPreferences("jump_info",MODE_PRIVATE);
        // The id is the fixed prefix "A5" plus the helper's device code; with a null code it reads
        // "A5null". The start button rebuilds it from a fresh code before any write.
        oldUserDeviceIdStr = "A5"+BMBlueUtils.getInstance().getTmpDeviceCode();
        // With no device code yet, the 0207 command is sent a second time; setup carries on either
        // way.
        if (BMBlueUtils.getInstance().getTmpDeviceCode() ==  null){
            BMBlueUtils.getInstance().sendCommand("0207", "0000000000000000");
        }
        JumpNumAtSetGoalTextView = findViewById(R.id.JumpNumAtSetGoalTextView);
        goJumpPropSetGoalTimeTextView = findViewById(R.id.goJumpPropSetGoalTimeTextView);
        // Switching to the time goal replaces this screen: finish() takes it off the back stack
        // instead of leaving it under the time screen.
        goJumpPropSetGoalTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JumpPropeSetGoalActivity.this, JumpPropeSetGoalTimeActivity.class);
                startActivity(intent);
                finish();

            }
        });



        oldUserDeviceIdStr = "A5"+BMBlueUtils.getInstance().getTmpDeviceCode();
        goJumpPropeNumTextView = findViewById(R.id.goJumpPropeNumTextView);

        // Start button: reads the device code again at click time rather than using the one from
        // onCreate. Without a code it re-sends 0207 and sends nothing else, so the user has to tap
        // again.
        goJumpPropeNumTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                System.out.println("======进入获取========"+JumpNumAtSetGoalTextView.getText()
                        .toString());
                String deviceCode = BMBlueUtils.getInstance().getTmpDeviceCode();
                if (deviceCode == null) {
                    BMBlueUtils.getInstance().sendCommand("0207", "0000000000000000");
                    return;
                }
                oldUserDeviceIdStr = "A5"+deviceCode;
                String msgData = "030D00000003000001";
                // The first frame is the A5 id plus a fixed message, passed through
                // CommandUtils.getCRCCommand and lower-cased before hex decoding.
                String reqCancel = CommandUtils.getCRCCommand(oldUserDeviceIdStr+msgData);
                String hdataCancel = reqCancel.toLowerCase();
                byte[] hsrCommandCancel = HexUtils.hexStr2Bytes(hdataCancel);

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
                                /*向设备中下发设置的跳数*/
                                System.out.println("===========写入成功=====计数跳======"+HexUtils.bytes2HexStr(justWrite));

                                // Waits 100 ms after the first write is reported before building
                                // and sending the count.
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                System.out.println("======16进制的数值跳绳==="+Integer.toHexString(Integer.parseInt(JumpNumAtSetGoalTextView.getText().toString())));
                                // The count text is parsed as decimal and turned into unpadded
                                // lower-case hex, e.g. 100 gives "64" and 1000 gives "3e8".
                                String jumpImsi = Integer.toHexString(Integer.parseInt(JumpNumAtSetGoalTextView.getText().toString()));
                                // The decimal text is captured here, at the moment the first write
                                // succeeds, and later travels with the intent to the counting
                                // screen.
                                final String showJunNum = JumpNumAtSetGoalTextView.getText().toString();
                                // Left-pads to four hex digits: "64" becomes "0064" and "3e8"
                                // becomes "03e8". Picker values run from 50 ("32") to 1000
                                // ("3e8"), so only the two- and three-digit cases are reached from
                                // the picker.
                                switch(jumpImsi.length()){
                                    case 1 : jumpImsi="000"+jumpImsi;break;
                                    case 2 : jumpImsi="00"+jumpImsi;break;
                                    case 3 : jumpImsi="0"+jumpImsi;break;
                                    default: break;
                                }


                                // Only the last 16 characters of the A5 id are passed, together
                                // with the padded count, to build the second frame.
                                String s= CommandUtils.sendJumpPropeInsertNum(oldUserDeviceIdStr.substring(oldUserDeviceIdStr.length()-16), jumpImsi);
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
                                                System.out.println("===========写入成功=====计数跳数量======"+HexUtils.bytes2HexStr(justWrite));
                                                /*跳入计数页面*/
                                                BMBlueUtils.getInstance().setConnectType("jumpNum");

                                                Intent intent = new Intent(JumpPropeSetGoalActivity.this, TransitionsOneActivity.class);
                                                // The counting screen receives the goal as decimal
                                                // text under "jump_num", not as the hex sent to the
                                                // device.
                                                intent.putExtra("jump_num",showJunNum);
                                                startActivity(intent);
                                                finish();

                                            }

                                            @Override
                                            public void onWriteFailure(BleException exception) {
                                                System.out.println("===========写入失败====计数跳数量======"+exception.toString());
                                            }
                                        });

                            }

                            @Override
                            public void onWriteFailure(BleException exception) {
                                // A failure of either write is only logged. Nothing further is
                                // sent, and the user stays on this screen and can tap start again.
                                System.out.println("===========写入失败====计数跳======"+exception.toString());
                            }
                        });
            }
        });

        JumpNumAtSetGoalTextView = findViewById(R.id.JumpNumAtSetGoalTextView);
        // The default "100" matches picker value 2, set below, which displays data[1].
        JumpNumAtSetGoalTextView.setText("100");
        NumberPicker numberPicker = (NumberPicker) findViewById(R.id.number_picker);

        backAtJumpPropeSetGoalImageView = findViewById(R.id.backAtJumpPropeSetGoalImageView);
        backAtJumpPropeSetGoalImageView.setOnClickListener(new View.OnClickListener() {
            /*切回自由跳模式*/
            @Override
            public void onClick(View v) {
                // Switches the mode and closes the activity.
                BMBlueUtils.getInstance().setConnectType("jumpFree");
                finish();
            }
        });


        numberPicker.setDividerColorResource(R.color.blue_dingyi);
        // These first range and value calls are replaced a few lines down by the 1..20 range and
        // value 2.
        numberPicker.setMaxValue(59);
        numberPicker.setMinValue(0);
        numberPicker.setValue(3);
        // Fills the 20 labels 50, 100, ..., 1000 in steps of 50, so data[k] is 50*(k+1).
        String[] data = new String[20];
         int j = 0;
         for(int i = 50; i <= 1000; i=i+50){
             data[j] = Integer.toString(i);
             j++;
         }
        // Range 1..20 has exactly as many positions as there are labels, so picker value v shows
        // data[v-1].
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(20);
        numberPicker.setDisplayedValues(data);
        numberPicker.setValue(2);
        numberPicker.setFadingEdgeEnabled(true);
        numberPicker.setScrollerEnabled(true);
        // Wrapping lets the wheel go from 1000 straight round to 50.
        numberPicker.setWrapSelectorWheel(true);
        numberPicker.setAccessibilityDescriptionEnabled(true);
        numberPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("ContentValues", "Click on current value");
            }
        });
        numberPicker.setSelectedTextColorResource(R.color.blue_dingyi);
        // Copies the label of the new position into the text view that the start button parses;
        // e.g. newVal 3 sets "150".
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                System.out.println("=======:::::data[newVal]::::::======="+data[newVal-1]+"===oldVal=="+oldVal+"==="+newVal);
                JumpNumAtSetGoalTextView.setText(data[newVal-1]);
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
