/*
 * A bottom-sheet dialog where the user picks a jump-rope target and light colors for the connected
 * BLE device, then starts the workout. The seek bar, the custom text field and the count/time
 * buttons all write the shared targetNumber and pageType, and setStartText keeps the start label
 * in step with them. Pressing start checks the connection and records the device code. A zero
 * target then sends the free-jump command, and any other target sends a count or time command. A
 * successful write opens TransitionsOneActivity and closes the dialog. Tapping a color tile
 * highlights it and sends that color string with the current model through BMBlueUtils.
 */
package com.evbero.showme.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.sport.transition.TransitionsOneActivity;
import com.evbero.showme.android.util.CommandUtils;
import com.evbero.showme.android.util.Constants;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.toast.Toaster;

public class SetTargetDialog extends BottomSheetDialog {
    /**
     * Used to inflate the layout, load tile drawables and start the workout activity.
     */
    private Context context;

    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.edit_custom)
    EditText editCustom;

    @BindView(R.id.tv_seek_two)
    TextView tvSeekTwo;
    @BindView(R.id.tv_seek_four)
    TextView tvSeekFour;
    @BindView(R.id.tv_seek_six)
    TextView tvSeekSix;
    @BindView(R.id.tv_seek_eight)
    TextView tvSeekEight;
    @BindView(R.id.tv_seek_ten)
    TextView tvSeekTen;
    @BindView(R.id.tv_seek)
    TextView tvSeek;

    //类型 1为计数 2为计时
    private int pageType = 1;
    /**
     * Holds jumps in count mode and minutes in time mode, and 0 means free jumping; the tv_start
     * branch reads it to choose the command.
     */
    private int targetNumber = 0;


    public SetTargetDialog(Context context) {
        super(context, R.style.dialog1);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the window layout params set below decide the sheet's
        // size.
        View contentView = View.inflate(context, R.layout.dialog_set_target, null);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });

        setContentView(contentView);
        // Must come after setContentView, since the bound views, llColorSet included, are found in
        // the dialog's content.
        ButterKnife.bind(this);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        lp.width = size.x; //width set
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the sheet is screen-wide and full
        // height.
        lp.height = -1; //height set
        getWindow().setAttributes(lp);


        // Shows the color panel only when a device is current and its style flag is 2; otherwise
        // the panel keeps its layout visibility.
        if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
            if (BMBlueUtils.getInstance().getCurrentDevice().getStyleFlag() == 2) {
                llColorSet.setVisibility(View.VISIBLE);
            }
        }


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 0 means free jumping in both modes, and targetNumber is cleared.
                // In count mode each step is 100 jumps, so progress 3 gives 300. In time mode each
                // step is one minute.
                if (pageType == 1) {
                    if (i == 0) {
                        targetNumber = 0;
                        tvStart.setText("开始不限次数跳绳");
                    } else {
                        targetNumber = (i * 100);
                        tvStart.setText("开始计数" + targetNumber + "个跳绳");
                    }
                } else {
                    if (i == 0) {
                        targetNumber = 0;
                        tvStart.setText("开始不限次数跳绳");
                    } else {
                        targetNumber = i;
                        tvStart.setText("开始计时" + i + "min跳绳");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        //编辑框输入 自定义次数跳绳
        editCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editCustom.getText().toString())) {
                    // Once there is text, it replaces the seek bar target. When the field is
                    // cleared, the seek bar target and label apply again.
                    targetNumber = Integer.parseInt(editCustom.getText().toString());

                    // The label shows the mode only, without the custom number.
                    tvStart.setText("开启自定义" + (pageType == 1 ? "计数" : "计时") + "跳绳");
                } else {
                    targetNumber = 0;
                    setStartText();
                }
            }
        });
    }

    @BindView(R.id.tv_time_index)
    TextView tvTimeIndex;
    @BindView(R.id.tv_number_index)
    TextView tvNumberIndex;
    @BindView(R.id.tv_color_index)
    TextView tvColorIndex;
    @BindView(R.id.tv_speed_index)
    TextView tvSpeedIndex;
    @BindView(R.id.rl_color_1)
    RelativeLayout rlColor1;
    @BindView(R.id.rl_color_2)
    RelativeLayout rlColor2;
    @BindView(R.id.rl_color_3)
    RelativeLayout rlColor3;
    @BindView(R.id.rl_color_4)
    RelativeLayout rlColor4;
    @BindView(R.id.rl_color_5)
    RelativeLayout rlColor5;
    @BindView(R.id.rl_color_6)
    RelativeLayout rlColor6;
    @BindView(R.id.rl_color_7)
    RelativeLayout rlColor7;
    @BindView(R.id.rl_color_8)
    RelativeLayout rlColor8;
    @BindView(R.id.rl_color_9)
    RelativeLayout rlColor9;
    @BindView(R.id.rl_color_10)
    RelativeLayout rlColor10;
    @BindView(R.id.rl_color_11)
    RelativeLayout rlColor11;
    @BindView(R.id.rl_color_12)
    RelativeLayout rlColor12;

    @BindView(R.id.ll_color_set)
    LinearLayout llColorSet;

    @BindView(R.id.rl_color_14)
    RelativeLayout rlColor14;

    @BindView(R.id.rl_color_15)
    RelativeLayout rlColor15;
    @BindView(R.id.rl_color_16)
    RelativeLayout rlColor16;
    /**
     * Set at each start press to "A5" plus the device's broadcast code; sendTarget uses its last
     * 16 characters.
     */
    private String oldUserDeviceIdStr;

    /**
     * Passed to sendColorCommand: rb_color sets 1, rb_speed_color sets 3 and tile 1 sets 2. Other
     * tiles reuse whatever value was last set.
     */
    private int model = 1;

    @BindView(R.id.rl_color_13)
    RelativeLayout rlColor13;
    @BindView(R.id.ll_double_color)
    LinearLayout llDoubleColor;
    @BindView(R.id.ll_color)
    LinearLayout llColor;

    @OnClick({R.id.tv_start, R.id.img_back, R.id.rb_time, R.id.rb_number,
            R.id.rb_color, R.id.rb_speed_color,
            R.id.rl_color_1, R.id.rl_color_2, R.id.rl_color_3,
            R.id.rl_color_4, R.id.rl_color_5, R.id.rl_color_6,
            R.id.rl_color_7, R.id.rl_color_8, R.id.rl_color_9,
            R.id.rl_color_10, R.id.rl_color_11, R.id.rl_color_12, R.id.rl_color_13,
            R.id.rl_color_14, R.id.rl_color_15, R.id.rl_color_16
    })
    public void click(View view) {
        // One handler serves every view in the annotation; ids not listed in a case fall through
        // to default and do nothing.
        switch (view.getId()) {
            case R.id.img_back:
                dismiss();
                break;

            // Shows the single-color tiles and hides the two-tone set. Switching mode sends
            // nothing to the device until a tile is tapped.
            case R.id.rb_color:
                model = 1;
                llColor.setVisibility(View.VISIBLE);
                llDoubleColor.setVisibility(View.GONE);
                tvColorIndex.setVisibility(View.VISIBLE);
                tvSpeedIndex.setVisibility(View.GONE);
                break;

            case R.id.rb_speed_color:
                model = 3;
                llColor.setVisibility(View.GONE);
                llDoubleColor.setVisibility(View.VISIBLE);
                tvColorIndex.setVisibility(View.GONE);
                tvSpeedIndex.setVisibility(View.VISIBLE);
                break;

            case R.id.rb_time:
                // Resetting the progress runs onProgressChanged while pageType is still 1, but
                // progress 0 gives the same label and a zero target in both modes.
                targetNumber = 0;
                tvNumberIndex.setVisibility(View.GONE);
                tvTimeIndex.setVisibility(View.VISIBLE);

                //拖动条
                seekBar.setProgress(0);
                pageType = 2;
                editCustom.setHint("自定义计时跳");
                // Clearing the field runs its text watcher, which zeroes targetNumber and rewrites
                // the label for the new pageType.
                editCustom.setText("");
                // Allows two characters, so a custom time is at most 99 minutes, which sendTarget
                // turns into 5940 seconds.
                editCustom.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2), Utils.getNumberFilter()});
                setStartText();
                setSeekValue();
                break;

            case R.id.rb_number:
                targetNumber = 0;
                tvNumberIndex.setVisibility(View.VISIBLE);
                tvTimeIndex.setVisibility(View.GONE);

                pageType = 1;
                //拖动条
                seekBar.setProgress(0);
                editCustom.setText("");
                editCustom.setHint("自定义计数跳");
                // Allows four characters, so a custom count is at most 9999.
                editCustom.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4), Utils.getNumberFilter()});
                setStartText();
                // Relabels the seek bar ticks from minutes to jump counts.
                setSeekValue();
                break;


            case R.id.rl_color_1:
                // Only this tile changes the model, so after tapping it, later tiles also send
                // with model 2 until a mode button resets it.
                model = 2;
                sendColor(1);

                break;
            case R.id.rl_color_2:

                sendColor(2);

                break;
            case R.id.rl_color_3:

                sendColor(3);

                break;
            case R.id.rl_color_4:

                sendColor(4);

                break;
            case R.id.rl_color_5:

                sendColor(5);

                break;
            case R.id.rl_color_6:

                sendColor(6);

                break;
            case R.id.rl_color_7:

                sendColor(7);

                break;
            case R.id.rl_color_8:

                sendColor(8);

                break;
            case R.id.rl_color_9:

                sendColor(9);

                break;
            case R.id.rl_color_10:

                sendColor(10);

                break;
            case R.id.rl_color_11:

                sendColor(11);

                break;
            case R.id.rl_color_12:

                sendColor(12);

                break;
            case R.id.rl_color_13:

                sendColor(13);

                break;
            case R.id.rl_color_14:
                sendColor(14);
                break;
            case R.id.rl_color_15:
                sendColor(15);
                break;
            case R.id.rl_color_16:
                sendColor(16);
                break;

            case R.id.tv_start:
                //发送运动模式给到设备 并进入运动页面
                if (BMBlueUtils.getInstance().getCurrentDevice() == null || (!BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice()))) {
                    //请连接设备后开始运动
                    Toaster.show("请连接设备后开始运动");
                    return;
                }
                // Built before either command, because sendTarget slices this string.
                oldUserDeviceIdStr = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode();
                // Zero comes from seek progress 0 or from an empty custom field, and it selects
                // the untimed free-jump command.
                if (targetNumber == 0) {
                    startFreeJump();
                } else {
                    sendModel();
                }
                break;
            default:
                break;
        }
    }

    private void sendModel() {
        // Only delegates, so the start button always goes through sendTarget for non-zero targets.
        sendTarget();
    }

    private void sendTarget() {
        String targetHexStr;
        if (pageType == 2) {
            // Time targets go out in seconds: 3 minutes gives 180, which is "b4" in lowercase hex.
            targetHexStr = Integer.toHexString(targetNumber * 60);
        } else {
            targetHexStr = Integer.toHexString(targetNumber);
        }

        // Left-pads to four hex digits. For "b4", the switch takes case 2 and gives "00b4"; count
        // 300 gives "12c", which becomes "012c". A one-digit value is padded by the if and then
        // lands in default. Values already four digits or longer pass unchanged.
        if (targetHexStr.length() < 4) {
            if (targetHexStr.length() == 1) {
                targetHexStr = "000" + targetHexStr;
            }
            switch (targetHexStr.length()) {
                case 1:
                    targetHexStr = "000" + targetHexStr;
                    break;
                case 2:
                    targetHexStr = "00" + targetHexStr;
                    break;
                case 3:
                    targetHexStr = "0" + targetHexStr;
                    break;
                default:

                    break;
            }
        }
        String command;
        if (pageType == 1) {
            // Takes the last 16 characters of "A5" plus the broadcast code, so that string must be
            // at least 16 long or substring throws.
            command = CommandUtils.sendJumpPropeInsertNum(oldUserDeviceIdStr.substring(oldUserDeviceIdStr.length() - 16), targetHexStr);
        } else {
            command = CommandUtils.sendJumpPropeInsertTime(oldUserDeviceIdStr.substring(oldUserDeviceIdStr.length() - 16), targetHexStr);
        }
        // The hex command from CommandUtils is turned into the raw bytes written to the device.
        byte[] bytes = HexUtils.hexStr2Bytes(command);
        String cmd = command;
        // Writes to the service UUID and the write characteristic from BMBlueUtils; the false flag
        // tells FastBle not to split the bytes into packets.
        BleManager.getInstance().write(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(), String.valueOf(
                Constants.SERVICE_UUID),
                BMBlueUtils.getInstance().getBleWriteUUId(),
                bytes,
                false, new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // cmd is a local copy of the command so the callback can log it.
                        Log.e("123123", (pageType == 1 ? "计数" : "计时") + "目标下发成功" + cmd);
                        Intent intent = new Intent(context, TransitionsOneActivity.class);
                        //传递参数给下一个Activity
                        if (pageType == 1) {
                            // Extras are strings. Count mode passes the jump count, for example
                            // "300".
                            intent.putExtra("jump_num", "" + targetNumber);
                        } else {
                            // Time mode passes seconds, so a 5-minute target sends "300" under
                            // jump_time.
                            intent.putExtra("jump_time", "" + (targetNumber * 60));
                        }

                        context.startActivity(intent);

                        // The dialog closes only after a successful write.
                        dismiss();
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // A failed write is only logged; the dialog stays open so the user can
                        // press start again.
                        Log.e("123123", (pageType == 1 ? "计数" : "计时") + "目标下发失败");
                    }
                });
    }

    private void sendColor(int colorIndex) {
        // Stops with a toast when the current device has no BLE device or no broadcast code.
        if ((BMBlueUtils.getInstance().getCurrentDevice().getBleDevice() == null) ||
                (BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() == null)) {
            //请连接设备后开始运动
            Toaster.show("请连接设备后开始运动");
            return;
        }

        // Clears every tile's background first, so only the tile chosen below shows the highlight
        // drawable.
        clearChoose();

        //光效显示

        String colorStr = "";
        // Picks the color string and highlight for the tapped tile. Tiles 1 and 13 send the same
        // long string, and 14 to 16 send multi-color strings of the same length.
        switch (colorIndex) {
            case 1:
                colorStr = "FF0000FF4500FFFF0000FF0000FFFF0000FF8B00FF";
                rlColor1.setBackground(ContextCompat.getDrawable(context, R.mipmap.color_41_un));
                break;
            case 2:
                colorStr = "FF0000";
                rlColor2.setBackground(ContextCompat.getDrawable(context, R.mipmap.color_39_un));

                break;
            case 3:
                colorStr = "FF4500";
                rlColor3.setBackground(ContextCompat.getDrawable(context, R.mipmap.color_65_un));

                break;
            case 4:
                colorStr = "FFFF00";
                rlColor4.setBackground(ContextCompat.getDrawable(context, R.mipmap.color_64_un));
                break;
            case 5:
                colorStr = "00FF00";
                rlColor5.setBackground(ContextCompat.getDrawable(context, R.mipmap.color_67_un));
                break;
            case 6:
                colorStr = "00FFFF";
                rlColor6.setBackground(ContextCompat.getDrawable(context, R.mipmap.color_66_un));

                break;
            case 7:
                colorStr = "0000FF";
                rlColor7.setBackground(ContextCompat.getDrawable(context, R.mipmap.color_44_un));

                break;
            case 8:
                colorStr = "8B00FF";
                rlColor8.setBackground(ContextCompat.getDrawable(context, R.mipmap.color_45_un));

                break;
            case 9:
                colorStr = "FF00FF";
                rlColor9.setBackground(ContextCompat.getDrawable(context, R.mipmap.color_50_un));

                break;
            case 10:
                colorStr = "FFFAFA";
                rlColor10.setBackground(ContextCompat.getDrawable(context, R.mipmap.color_48_un));

                break;
            case 11:
                colorStr = "FF69B4";
                rlColor11.setBackground(ContextCompat.getDrawable(context, R.mipmap.color_56_un));

                break;
            case 12:
                colorStr = "4169E1";
                rlColor12.setBackground(ContextCompat.getDrawable(context, R.mipmap.color_55_un));

                break;
            case 13:
                //全彩
                colorStr = "FF0000FF4500FFFF0000FF0000FFFF0000FF8B00FF";
                rlColor13.setBackground(ContextCompat.getDrawable(context, R.mipmap.speed_color_choose));

                break;
            case 14:
                colorStr = "48D8CA37BFD72D9DDE237BE5174FEF0D2CF50001FF";
                rlColor14.setBackground(ContextCompat.getDrawable(context, R.mipmap.speed_color_two_un));

                break;
            case 15:
                colorStr = "CBFE00A3F11085E61C66DB2848D13428C63F00B850";
                rlColor15.setBackground(ContextCompat.getDrawable(context, R.mipmap.speed_color_three_un));

                break;
            case 16:
                colorStr = "FFD43AFFB635FF952FFF772AFF5A24FF3E20FF1C1A";
                rlColor16.setBackground(ContextCompat.getDrawable(context, R.mipmap.speed_color_four_un));

                break;
            default:
                break;
        }
        // Sends the chosen string with the current model; an index outside 1 to 16 would send an
        // empty string.
        BMBlueUtils.getInstance().sendColorCommand(model, colorStr);

    }


    /**
     * Sends the untimed workout command and opens the workout screen without target extras.
     */
    private void startFreeJump() {
        String freeJumpHexStr = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() + "030D0000000700000000000000";
        // The command built from the device code and the fixed tail is passed through
        // getCRCCommand and lowercased before the hex is turned into bytes.
        byte[] bytes = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(freeJumpHexStr).toLowerCase());
        BleManager.getInstance().write(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(), String.valueOf(
                Constants.SERVICE_UUID),
                BMBlueUtils.getInstance().getBleWriteUUId(),
                bytes,
                false, new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // The command is rebuilt here only for logging.
                        Log.e("123123", "自由模式成功：" + CommandUtils.getCRCCommand(freeJumpHexStr).toLowerCase());
                        Intent intent = new Intent(context, TransitionsOneActivity.class);
                        // No extras are added, unlike sendTarget, so the next screen gets no
                        // jump_num or jump_time.
                        context.startActivity(intent);
                        dismiss();
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // Failure is only logged with FastBle's description, and the dialog stays
                        // open.
                        Log.e("123123", "自由模式失败：" + exception.getDescription() + "," + CommandUtils.getCRCCommand(freeJumpHexStr).toLowerCase());
                    }
                });
    }


    /*
  设置默认数值按钮的值
     */
    private void setStartText() {
        // Rebuilds the label from the seek bar. Non-zero progress also resets targetNumber:
        // progress 4 gives 400 jumps in count mode or 4 minutes in time mode. At progress 0
        // targetNumber is left as the caller set it.
        if (pageType == 1) {
            if (seekBar.getProgress() == 0) {
                tvStart.setText("开始不限次数跳绳");
            } else {
                targetNumber = (seekBar.getProgress() * 100);
                tvStart.setText("开始计数" + targetNumber + "个跳绳");
            }
        } else {
            if (seekBar.getProgress() == 0) {
                tvStart.setText("开始不限次数跳绳");
            } else {
                targetNumber = (seekBar.getProgress() * 1);
                // The time label puts "min" before the words for timed jumping, so it reads
                // differently from the text onProgressChanged writes for the same progress.
                tvStart.setText("开始" + (seekBar.getProgress() * 1) + "min计时跳绳");
            }
        }
    }

    private void setSeekValue() {
        // Only changes the tick labels, which read in hundreds of jumps or in minutes to match the
        // step size used in onProgressChanged.
        if (pageType == 1) {
            tvSeek.setText("自由跳");
            tvSeekTwo.setText("200");
            tvSeekFour.setText("400");
            tvSeekSix.setText("600");
            tvSeekEight.setText("800");
            tvSeekTen.setText("1000");
        } else {
            tvSeek.setText("自由跳");
            tvSeekTwo.setText("2min");
            tvSeekFour.setText("4min");
            tvSeekSix.setText("6min");
            tvSeekEight.setText("8min");
            tvSeekTen.setText("10min");
        }
    }




    private void clearChoose() {
        // Removes the highlight from all sixteen tiles; any new tile must be added here and in the
        // click annotation.
        rlColor1.setBackground(null);
        rlColor2.setBackground(null);
        rlColor3.setBackground(null);
        rlColor4.setBackground(null);
        rlColor5.setBackground(null);
        rlColor6.setBackground(null);
        rlColor7.setBackground(null);
        rlColor8.setBackground(null);
        rlColor9.setBackground(null);
        rlColor10.setBackground(null);
        rlColor11.setBackground(null);
        rlColor12.setBackground(null);
        rlColor13.setBackground(null);
        rlColor14.setBackground(null);
        rlColor15.setBackground(null);
        rlColor16.setBackground(null);


    }

}
