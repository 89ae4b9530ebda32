/*
 * Shows a PK room's waiting screen: the creator's avatar and ready badge, a five-column grid of
 * the other members, and buttons to get ready, start, share and leave. The room first arrives as a
 * PkRoomBean intent extra and is replaced by each EventBusPkBean event. In both paths the first
 * member is taken as the creator and removed from the list the adapter shows. Ready, start and
 * leave are sent to the server through apiService. The match itself starts from the event: status
 * 2 writes the mode command to the connected rope over BLE, then the target, then opens
 * TransitionsOneActivity.
 */
package com.evbero.showme.android.ui.pk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.ReadPKUserAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.PkIsStartDialog;
import com.evbero.showme.android.dialog.ShareDialog;
import com.evbero.showme.android.model.PkRoomBean;
import com.evbero.showme.android.model.event.EventBusPkBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.sport.transition.TransitionsOneActivity;
import com.evbero.showme.android.util.CommandUtils;
import com.evbero.showme.android.util.Constants;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.SignalRUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.WechatShare;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadPKActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_my_read)
    RoundTextView tvMyRead;
    @BindView(R.id.img_read_status)
    ImageView imgReadStatus;
    @BindView(R.id.img_create_head)
    ImageView imgCreateHead;
    @BindView(R.id.tv_start_pk)
    RoundTextView tvStartPk;


    /**
     * Current room; after initView or onEvent its member list no longer contains the creator, who
     * is kept in createInfoBean instead.
     */
    private PkRoomBean pkRoomBean;

    private PkRoomBean.MemberDatasDTO createInfoBean;
    private ReadPKUserAdapter readPKUserAdapter;

    private Typeface typeface;
    private String roomId;

    /**
     * Whether this user is marked ready; it is flipped only inside a successful setReady response.
     */
    private boolean isReady = false;

    /**
     * Kept in a field so the cancel button's listener can dismiss this same dialog.
     */
    private AlertDialog alertDialog;
    /**
     * Read from the isShareIn extra; when set, leaving opens MainNActivity, and the flag is passed
     * on to TransitionsOneActivity.
     */
    private boolean isShareIn = false;
    private String oldUserDeviceIdStr;

    @Override
    protected void initView() {
        super.initView();
        haveEvent = false;
        // The typeface is loaded from assets once per activity instance and then reused.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getAssets(), "level_typeface.ttf");
        }
        tvTitle.setTypeface(typeface);
        // Device id prefix "A5" plus the broadcast code of the current device; sendTarget later
        // keeps only its last 16 characters. Without a current device it stays unset.
        if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
            oldUserDeviceIdStr = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode();
        }
        isShareIn = getIntent().getBooleanExtra("isShareIn", false);
        pkRoomBean = (PkRoomBean) getIntent().getSerializableExtra("pkAllInfo");
        // The creator must be read before remove(0) below, or the first other member would be
        // taken as creator; removing it leaves only the other members for the grid.
        createInfoBean = pkRoomBean.getMemberDatas().get(0);
        if (createInfoBean.getMemberId().equals(SpUtil.getString("userId", ""))) {
            // For the creator both buttons start hidden, and onEvent shows them once another
            // member is present. For anyone else setCreateInfo hides the start button, so after
            // initView it is hidden for every user.
            tvStartPk.setVisibility(View.INVISIBLE);
            tvMyRead.setVisibility(View.GONE);
        }
        pkRoomBean.getMemberDatas().remove(0);
        roomId = getIntent().getStringExtra("roomId");
        setCreateInfo();
        //房间列表相关配置
        rvList.setLayoutManager(new GridLayoutManager(this, 5));

        readPKUserAdapter = new ReadPKUserAdapter(this);
        readPKUserAdapter.setData(pkRoomBean.getMemberDatas());
        rvList.setAdapter(readPKUserAdapter);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_read_pkactivity;
    }

    @OnClick({R.id.img_back, R.id.tv_my_read, R.id.tv_share, R.id.tv_start_pk})
    public void click(View view) {
        // Ready and start need a current device whose BLE link is connected; otherwise only a
        // toast is shown and no request is made.
        switch (view.getId()) {
            case R.id.img_back:
                outRoom();
                break;
            case R.id.tv_my_read:
                if (BMBlueUtils.getInstance().getCurrentDevice() != null &&
                        BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())) {
                    setReady();
                } else {
                    Toaster.show("请连接设备后开始pk比赛");
                }
                break;
            case R.id.tv_share:
                share();
                break;
            case R.id.tv_start_pk:
                if (BMBlueUtils.getInstance().getCurrentDevice() != null &&
                        BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())) {
                    startPk();
                } else {
                    Toaster.show("请连接设备后开始pk比赛");
                }

                break;
        }
    }

    /**
     * 开始比赛
     */
    private void startPk() {
        Map<String, Object> stringObjectMap = new LinkedHashMap<>();
        stringObjectMap.put("roomId", roomId);
        // Only errors are handled here. A successful response changes nothing on this screen; the
        // match begins when onEvent receives status 2.
        apiService.startPk(Utils.chargeQueryMap(stringObjectMap)).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase bmResponses) {
                if (bmResponses.getErrorNumber() != 0) {
                    Toaster.show(bmResponses.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * 设置就绪
     */
    private void setReady() {
        Map<String, Object> stringObjectMap = new LinkedHashMap<>();
        stringObjectMap.put("roomId", roomId);
        // The status sent comes from the state before the toggle: 1 when isReady is already true, 2
        // when it is false. isReady flips only after the server accepts the change.
        stringObjectMap.put("memberStatus", isReady ? 1 : 2);
        apiService.setReady(Utils.chargeQueryMap(stringObjectMap)).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase bmResponses) {
                if (bmResponses.getErrorNumber() == 0) {
                    // The label shows the next action, not the current state. After a successful
                    // "get ready" call, isReady is still false when this line runs, so the text is
                    // "取消准备" ("cancel ready").
                    String str = isReady ? "我已准备就绪" : "取消准备";
                    tvMyRead.setText(str);
                    // The colours use the same pre-flip value: a gradient background and white
                    // text when isReady was true, the dimmer text colour otherwise.
                    if (isReady) {
                        tvMyRead.setTextColor(ContextCompat.getColor(ReadPKActivity.this, R.color.white));
                        tvMyRead.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(ReadPKActivity.this, R.color.FC62FF)
                                , ContextCompat.getColor(ReadPKActivity.this, R.color.c703FFF));
                    } else {
                        tvMyRead.setTextColor(ContextCompat.getColor(ReadPKActivity.this, R.color.c99FFFFFF));
                    }
                    isReady = !isReady;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    private void share() {
        // Builds the invite as a query string of room number, room name, owner nickname, match
        // type label and roomId. The whole string is Base64-encoded with NO_WRAP, so it has no
        // line breaks, before it is appended to the share page address.
        String queryString = new StringBuilder()
                .append("roomNo=")
                .append(pkRoomBean.getRoomNo())
                .append("&roomName=")
                .append(pkRoomBean.getName())
                .append("&createName=")
                .append(pkRoomBean.getOwnerNickName())
                .append("&roomType=")
                .append(pkRoomBean.getPKType() == 1 ? "计时比赛" : "计数比赛")
                .append("&roomId=")
                .append(roomId)
                .toString();
        String strings = Base64.encodeToString(queryString.getBytes(), Base64.NO_WRAP);
        ShareDialog shareDialog = new ShareDialog(this, false);
        shareDialog.setClickListener(new ShareDialog.ShareClick() {
            @Override
            public void savePhone() {

            }

            @Override
            public void shareWechat() {
                // The two share actions differ only in the final argument, 1 here and 0 in
                // sharePYQ.
                WechatShare.shareWeb(ReadPKActivity.this, "https://app.jumprope.example//share/smshare.html?" + strings, "ShowMe",
                        "邀请你加入" + pkRoomBean.getRoomNo() + "房间进行PK跳绳比赛", 1);
            }

            @Override
            public void sharePYQ() {
                WechatShare.shareWeb(ReadPKActivity.this, "https://app.jumprope.example//share/smshare.html?" + strings, "ShowMe",
                        "邀请你加入" + pkRoomBean.getRoomNo() + "房间进行PK跳绳比赛", 0);
            }
        });
        shareDialog.show();

    }

    private void outRoom() {
        // Leaving needs confirmation; nothing is stopped or sent unless the positive button is
        // pressed.
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("确认退出房间么？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //主动断开 signalR
                        SignalRUtils.getInstance().stop();
                        Map<String, Object> stringObjectMap = new LinkedHashMap<>();
                        stringObjectMap.put("roomId", pkRoomBean.getId());
                        // The leave request is fire-and-forget: its response is ignored and the
                        // activity finishes right after subscribing. The id sent here is
                        // pkRoomBean.getId(), not the roomId field.
                        apiService.outRoom(Utils.chargeQueryMap(stringObjectMap)).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }

                            @Override
                            public void onNext(BMResponsesBase bmResponses) {

                            }
                        });
                        // When the screen was reached with isShareIn set, MainNActivity is opened
                        // before this one finishes.
                        if (isShareIn) {
                            Intent intent = new Intent(ReadPKActivity.this, MainNActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    //创建者信息
    private void setCreateInfo() {
        // Called from initView and from every onEvent. For the creator, status 2 sets the ready
        // label and its dimmer colour; for any other user the start button is hidden.
        if (SpUtil.getString("userId", "").equals(createInfoBean.getMemberId())) {
            if (createInfoBean.getMemberStatus() == 2) {
                tvMyRead.setText("我已准备就绪");
                tvMyRead.setTextColor(ContextCompat.getColor(this, R.color.c99FFFFFF));
            }
        } else {
            tvStartPk.setVisibility(View.INVISIBLE);
        }
        // An empty or null avatar path falls back to the bundled logo; otherwise the path is
        // appended to the app host. Both images are cropped to a circle.
        if (TextUtils.isEmpty(createInfoBean.getMemberAvatatUrl())) {
            Glide.with(this).load(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(imgCreateHead);
        } else {
            Glide.with(this).load("https://app.jumprope.example/" + createInfoBean.getMemberAvatatUrl()).apply(RequestOptions.circleCropTransform()).into(imgCreateHead);
        }
        // The creator's ready badge shows only for member status 2, the value setReady sends when
        // a user gets ready.
        if (createInfoBean.getMemberStatus() == 2) {
            imgReadStatus.setVisibility(View.VISIBLE);
        } else {
            imgReadStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; it opens the same leave confirmation as the back icon.
        outRoom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from being called when this activity is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusPkBean eventBusPkBean) {
        // Runs on the main thread with a fresh room snapshot as JSON. The whole bean and roomId
        // are replaced, so the previous member list is discarded.
        pkRoomBean = new Gson().fromJson(eventBusPkBean.getAllInfo(), PkRoomBean.class);
        roomId = eventBusPkBean.getId();
        createInfoBean = pkRoomBean.getMemberDatas().get(0);
        // Same split as in initView: the first member becomes the creator and is removed before
        // the adapter receives the list.
        pkRoomBean.getMemberDatas().remove(0);
        if (createInfoBean.getMemberId().equals(SpUtil.getString("userId", ""))) {
            // For the creator, start and ready are shown only while at least one other member
            // remains after the split. For example, a size of 0 hides them again.
            if (pkRoomBean.getMemberDatas().size() >= 1) {
                tvStartPk.setVisibility(View.VISIBLE);
                tvMyRead.setVisibility(View.VISIBLE);
            } else {
                tvStartPk.setVisibility(View.INVISIBLE);
                tvMyRead.setVisibility(View.GONE);
            }
        }
        setCreateInfo();
        readPKUserAdapter.setData(pkRoomBean.getMemberDatas());
        readPKUserAdapter.notifyDataSetChanged();
        //开始pk比赛
        if (pkRoomBean.getStatus() == 2) {
            sendModel();
        } else if (pkRoomBean.getStatus() == 4) {
            new PkIsStartDialog(this, pkRoomBean.getStatus(), new PkIsStartDialog.OutRoom() {
                @Override
                public void closePage() {
                    finish();
                }
            }, "").show();
        }
    }

    private void sendModel() {
        // The mode command is the stored device id, a fixed hex body and a final type byte: 01 for
        // timed rooms, 02 otherwise. It then goes through getCRCCommand and is lowercased before
        // conversion to bytes.
        String pkModel = oldUserDeviceIdStr + "030D000000030000";
        if (pkRoomBean.getPKType() == 1) {
            pkModel = pkModel + "01";
        } else {
            pkModel = pkModel + "02";
        }
        String crcCommand = CommandUtils.getCRCCommand(pkModel);

        byte[] bytes = HexUtils.hexStr2Bytes(crcCommand.toLowerCase());

        // Written to the current device's characteristic under Constants.SERVICE_UUID. The target
        // write starts only from this success callback, so a failed mode write leaves the screen
        // in place with just a log entry.
        BleManager.getInstance().write(
                BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(),
                String.valueOf(Constants.SERVICE_UUID),
                "00002d11-0000-1000-8000-00805f9b34fb",
                bytes,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        Log.e("123123", "Pk" + (pkRoomBean.getPKType() == 1 ? "计时" : "计数") + "模式下发成功");
                        try {
                            // Pauses 100 ms on the callback thread between the mode write and the
                            // target write.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        //调目标
                        sendTarget();
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.e("123123", "Pk" + (pkRoomBean.getPKType() == 1 ? "计时" : "计数") + "模式下发失败");
                    }
                });
    }

    /**
     * 下发比赛目标（时间或个数）
     */
    private void sendTarget() {
        // The target is setTime for timed rooms and setNum otherwise, written as lowercase hex and
        // padded to four characters.
        String targetTime;
        if (pkRoomBean.getPKType() == 1) {
            targetTime = Integer.toHexString(pkRoomBean.getSetTime());
        } else {
            targetTime = Integer.toHexString(pkRoomBean.getSetNum());
        }
        // Examples: setTime 60 gives 3c, padded to 003c; setNum 300 gives 12c, padded to 012c; 5
        // becomes 0005 in the first branch, so the switch no longer matches. Hex strings of four
        // or more characters are left unchanged.
        if (targetTime.length() < 4) {
            if (targetTime.length() == 1) {
                targetTime = "000" + targetTime;
            }
            switch (targetTime.length()) {
                case 3:
                    targetTime = "0" + targetTime;
                    break;
                case 2:
                    targetTime = "00" + targetTime;
                    break;
                case 1:
                    targetTime = "000" + targetTime;
                    break;
            }
        }
        String paramInsertTime;
        if (pkRoomBean.getPKType() == 1) {
            // Only the last 16 characters of the stored device id are passed to the command
            // builder.
            paramInsertTime = CommandUtils.sendJumpPropeInsertTime(oldUserDeviceIdStr.substring(oldUserDeviceIdStr.length() - 16), targetTime);
        } else {
            paramInsertTime = CommandUtils.sendJumpPropeInsertNum(oldUserDeviceIdStr.substring(oldUserDeviceIdStr.length() - 16), targetTime);
        }
        byte[] bytes = HexUtils.hexStr2Bytes(paramInsertTime);

        BleManager.getInstance().write(
                BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(),
                String.valueOf(Constants.SERVICE_UUID),
                "00002d11-0000-1000-8000-00805f9b34fb",
                bytes,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        Log.e("123123", "Pk" + (pkRoomBean.getPKType() == 1 ? "计时" : "计数") + "目标下发成功");
                        // Once the target is written, the PK screen opens with the room bean,
                        // isShareIn and the target as a decimal string under jump_time or
                        // jump_num, and this screen finishes. A failed target write only logs.
                        Intent intent = new Intent(ReadPKActivity.this, TransitionsOneActivity.class);
                        intent.putExtra("isPk", true);
                        intent.putExtra("isShareIn", isShareIn);
                        intent.putExtra("pkRoomBean", pkRoomBean);
                        if (pkRoomBean.getPKType() == 1) {
                            intent.putExtra("jump_time", "" + pkRoomBean.getSetTime());
                        } else {
                            intent.putExtra("jump_num", "" + pkRoomBean.getSetNum());

                        }
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.e("123123", "Pk" + (pkRoomBean.getPKType() == 1 ? "计时" : "计数") + "目标下发失败");
                    }
                });
    }
}
