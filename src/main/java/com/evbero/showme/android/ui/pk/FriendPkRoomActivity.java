/*
 * Shows one friend PK room and lets the member start their own jump in it. initView fills the
 * header and a five-column member grid from the intent's room, and each onResume replaces that
 * room with the server's copy and redraws it, so setRoomView is the one place the views are filled
 * from roomInfo. Starting runs in a fixed order: the start button checks the room status and the
 * connected rope, startPk asks the server, sendTarget writes the target to the rope, and only a
 * successful write opens the session screen. The ranking dialog and the share link are built from
 * the same roomInfo.
 */
package com.evbero.showme.android.ui.pk;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.FriendPkListAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.FriendPkShortDialog;
import com.evbero.showme.android.model.CreateFriendPkBean;
import com.evbero.showme.android.model.FriendPkRoomListBean;
import com.evbero.showme.android.model.FriendPkShortListBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.sport.jumprope.JumpPropeNumActivity;
import com.evbero.showme.android.sport.jumprope.JumpPropeTimeActivity;
import com.evbero.showme.android.util.CommandUtils;
import com.evbero.showme.android.util.Constants;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.WechatShare;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.hjq.toast.Toaster;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @description 好友PK房间
 * <p>
 * Opened by CreatePKActivity after creating (pkRoomInfo) or joining (pkRoomInfo and myInfo) a
 * friend room, and by MyPkLogActivity for a room still open. The room is open until its end time;
 * each member jumps once the room's target is on the rope, and the session screen reports the
 * result as a friend PK (pkType 2). The members' grid and the ranking are read from the server,
 * so a result shows here when the screen comes back.
 */
public class FriendPkRoomActivity extends BaseActivity {

    /**
     * Most slots the grid shows, members and the invite slot together.
     */
    private static final int MAX_MEMBERS = 10;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_room_no)
    TextView tvRoomNo;
    @BindView(R.id.tv_pk_model)
    TextView tvPkModel;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Room on screen: it starts as the intent's pkRoomInfo and is replaced by each successful
     * refresh, so later steps read the server's latest status, target and members. Every method
     * uses it without a null check, so the screen needs the pkRoomInfo extra.
     */
    private CreateFriendPkBean.DataDTO roomInfo;
    private FriendPkListAdapter friendPkListAdapter;
    /**
     * Kept only so onDestroy can dismiss a ranking dialog that is still open.
     */
    private FriendPkShortDialog friendPkShortDialog;
    /**
     * "A5" followed by the current device's broadcast code, rebuilt each time a target is sent;
     * only its last 16 characters go into the command.
     */
    private String oldUserDeviceIdStr;

    @Override
    protected int createLayout() {
        return R.layout.activity_friend_pk_room;
    }

    @Override
    protected void initView() {
        super.initView();
        haveEvent = false;
        tvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "level_typeface.ttf"));
        roomInfo = (CreateFriendPkBean.DataDTO) getIntent().getSerializableExtra("pkRoomInfo");

        // The invite slot's share callback goes to shareRoom, the same path as the share button.
        friendPkListAdapter = new FriendPkListAdapter(this, MAX_MEMBERS);
        friendPkListAdapter.setListener(new FriendPkListAdapter.CallbackListener() {
            @Override
            public void share() {
                shareRoom();
            }
        });
        // With five columns, the ten slots fill two rows.
        rvList.setLayoutManager(new GridLayoutManager(this, 5));
        rvList.setAdapter(friendPkListAdapter);
        // Draws the intent's room at once, before the first refresh from onResume returns.
        setRoomView();
    }

    private void setRoomView() {
        tvTitle.setText(roomInfo.getName());
        tvRoomNo.setText("暗号：" + roomInfo.getRoomNo());
        // roomType 1 is a timed room with its seconds, 2 a counted one with its jumps.
        tvPkModel.setText(roomInfo.getRoomType() == 1 ? Utils.chargeMinShare(roomInfo.getSetTime()) + "·计时跳"
                : roomInfo.getSetNum() + "个·计数跳");
        // Status 3 is the ended state, as in the start button; any other status shows the time
        // left.
        if (roomInfo.getStatus() == 3) {
            tvEndTime.setText("比赛已结束");
        } else {
            // The end time is turned into epoch milliseconds and now is subtracted (3,600,000 for
            // an hour left). It is worked out only when the room is redrawn, so the text does not
            // tick down between refreshes, and it goes negative once the end time has passed
            // without status 3.
            tvEndTime.setText("剩余时间：" + Utils.millisecondsConvertToDHMS(
                    Long.parseLong(Utils.dateToStamp(roomInfo.getEndTime())) - System.currentTimeMillis()));
        }
        // Each redraw hands the adapter the room type and the current member list.
        friendPkListAdapter.setRoomType(roomInfo.getRoomType());
        friendPkListAdapter.setImageList(roomInfo.getPkMembers());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A result reported from the session screen shows once this screen is back on top.
        getRoomData();
    }

    /**
     * 获取房间成员及成绩
     */
    private void getRoomData() {
        // LinkedHashMap keeps the keys in insertion order when chargeQueryMap builds the query.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", roomInfo.getId());
        apiService.getFriendPkList(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<FriendPkRoomListBean>() {
                    @Override
                    public void onNext(FriendPkRoomListBean bdata) {
                        // A reply with error 0 but no data changes nothing and the last room stays
                        // on screen; only a non-zero error shows its message.
                        if (bdata.getErrorNumber() == 0 && bdata.getData() != null) {
                            roomInfo = bdata.getData();
                            setRoomView();
                        } else if (bdata.getErrorNumber() != 0) {
                            Toaster.show(bdata.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to DefaultObserver's handling, and the screen keeps the room
                        // it already shows.
                        super.onError(e);
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.tv_start_pk, R.id.tv_pk_short, R.id.tv_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_start_pk:
                // Checks run in order: an ended room is refused first, then the rope must be
                // present, connected and of device category 1.
                if (roomInfo.getStatus() == 3) {
                    Toaster.show("比赛已结束");
                } else if (BMBlueUtils.getInstance().getCurrentDevice() != null &&
                        BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())
                        && BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId() == 1) {
                    startPk();
                } else {
                    Toaster.show("请连接设备后开始pk比赛");
                }
                break;
            case R.id.tv_pk_short:
                getShort();
                break;
            case R.id.tv_share:
                shareRoom();
                break;
        }
    }

    /**
     * 开始比赛：the room marks me as jumping, then the target goes to the rope.
     */
    private void startPk() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", roomInfo.getId());
        // The server must accept the start before anything reaches the rope; a refusal shows its
        // message and sends no target.
        apiService.startFriendPk(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase response) {
                        if (response.getErrorNumber() == 0) {
                            sendTarget();
                        } else {
                            Toaster.show(response.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 下发比赛目标（时间或个数）
     */
    private void sendTarget() {
        // The start button has already checked that a device is connected, so the current device
        // is read here without a null check.
        oldUserDeviceIdStr = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode();
        boolean timed = roomInfo.getRoomType() == 1;
        // The target becomes four lowercase hex digits: a timed room of 60 seconds gives "003c", a
        // counted room of 500 gives "01f4"; values above 65535 produce more digits.
        String targetHex = String.format("%04x", timed ? roomInfo.getSetTime() : roomInfo.getSetNum());
        // Keeps the last 16 characters; the broadcast code needs at least 14 characters, or
        // substring throws StringIndexOutOfBoundsException.
        String devId16 = oldUserDeviceIdStr.substring(oldUserDeviceIdStr.length() - 16);
        String command = timed ? CommandUtils.sendJumpPropeInsertTime(devId16, targetHex)
                : CommandUtils.sendJumpPropeInsertNum(devId16, targetHex);
        // The false argument turns off FastBle's packet splitting, so the command goes in one
        // write.
        BleManager.getInstance().write(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(),
                String.valueOf(Constants.SERVICE_UUID),
                BMBlueUtils.getInstance().getBleWriteUUId(),
                HexUtils.hexStr2Bytes(command),
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "好友PK" + (timed ? "计时" : "计数") + "目标下发成功" + command);
                        // The write callback can arrive off the main thread, so opening the
                        // session screen is posted to the UI thread.
                        runOnUiThread(() -> startSport());
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "好友PK目标下发失败");
                        // A failed write shows the disconnected message; the server was already
                        // told the member started.
                        runOnUiThread(() -> Toaster.show("设备已断开"));
                    }
                });
    }

    private void startSport() {
        Intent intent;
        // Room type 1 opens the timed session with the seconds, any other type the counted session
        // with the jump count, both passed as strings.
        if (roomInfo.getRoomType() == 1) {
            intent = new Intent(this, JumpPropeTimeActivity.class);
            intent.putExtra("jump_time", "" + roomInfo.getSetTime());
        } else {
            intent = new Intent(this, JumpPropeNumActivity.class);
            intent.putExtra("jump_num", "" + roomInfo.getSetNum());
        }
        intent.putExtra("isPk", true);
        // pkType 2 marks the session as a friend PK for its result report.
        intent.putExtra("pkType", 2);
        intent.putExtra("roomId", roomInfo.getId());
        intent.putExtra("roomNo", roomInfo.getRoomNo());
        // The room code is passed under both roomNo and roomNum.
        intent.putExtra("roomNum", roomInfo.getRoomNo());
        // This screen is not finished, so backing out of the session returns here and onResume
        // reloads the members and results.
        startActivity(intent);
    }

    /**
     * 当前排名
     */
    private void getShort() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", roomInfo.getId());
        apiService.getPkShort(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<FriendPkShortListBean>() {
                    @Override
                    public void onNext(FriendPkShortListBean bdata) {
                        if (bdata.getErrorNumber() == 0) {
                            // Each tap builds a new dialog from the ranking reply, the room name
                            // and type, the target as a string (seconds or count) and the end
                            // time, plus the saved userId; the field keeps only the newest one.
                            friendPkShortDialog = new FriendPkShortDialog(FriendPkRoomActivity.this, bdata, roomInfo.getName(),
                                    roomInfo.getRoomType(),
                                    "" + (roomInfo.getRoomType() == 1 ? roomInfo.getSetTime() : roomInfo.getSetNum()),
                                    roomInfo.getEndTime(), SpUtil.getString("userId", ""));
                            friendPkShortDialog.show();
                        } else {
                            Toaster.show(bdata.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Invites a friend over WeChat with the room's code, as the room PK invitation does.
     */
    private void shareRoom() {
        // Query of room code, name, the type's label and room id, e.g.
        // roomNo=123&roomName=…&roomType=计时比赛&roomId=….
        String queryString = new StringBuilder()
                .append("roomNo=")
                .append(roomInfo.getRoomNo())
                .append("&roomName=")
                .append(roomInfo.getName())
                .append("&roomType=")
                .append(roomInfo.getRoomType() == 1 ? "计时比赛" : "计数比赛")
                .append("&roomId=")
                .append(roomInfo.getId())
                .toString();
        // NO_WRAP keeps the Base64 text on one line so it can sit after the "?" of the share link.
        String strings = Base64.encodeToString(queryString.getBytes(), Base64.NO_WRAP);
        WechatShare.shareWeb(this, "https://app.jumprope.example//share/smshare.html?" + strings, "ShowMe",
                "邀请你加入" + roomInfo.getRoomNo() + "房间进行PK跳绳比赛", 1);
    }

    @Override
    protected void onDestroy() {
        // Dismisses an open ranking dialog before the activity goes away, so its window is not
        // left attached to a destroyed activity.
        if (friendPkShortDialog != null && friendPkShortDialog.isShowing()) {
            friendPkShortDialog.dismiss();
        }
        super.onDestroy();
    }
}
