/*
 * Lists the member's PK history and routes each row to the right follow-up screen. Every onResume
 * reloads the history from the server into logList, which the adapter rows and the row callbacks
 * both read by position. A row's go button rejoins the friend room through the server and opens
 * FriendPkRoomActivity with the reply; its view button opens the random match's detail screen for
 * pkType 1 and otherwise fetches and shows the room's ranking dialog.
 */
package com.evbero.showme.android.ui.pk;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.PkLogListAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.FriendPkShortDialog;
import com.evbero.showme.android.model.FriendPkShortListBean;
import com.evbero.showme.android.model.JoinFriendRoomBean;
import com.evbero.showme.android.model.PkLogListBean;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.hjq.toast.Toaster;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @description 我的PK记录
 * <p>
 * The member's random matches (pkType 1) and friend rooms (pkType 2), newest first. An open
 * friend room is entered again ("去PK"); an ended one shows its ranking, an ended random match
 * its result card (RandomPkDetailActivity).
 */
public class MyPkLogActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private PkLogListAdapter pkLogListAdapter;
    /**
     * Cleared and refilled in place on each refresh, and indexed by the adapter positions the row
     * callbacks receive.
     */
    private List<PkLogListBean.DataDTO> logList = new LinkedList<>();
    /**
     * Kept only so onDestroy can dismiss a ranking dialog still on screen.
     */
    private FriendPkShortDialog friendPkShortDialog;

    @Override
    protected int createLayout() {
        return R.layout.activity_my_pk_log;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "level_typeface.ttf"));
        tvTitle.setText("我的PK");
        // Both callbacks receive an adapter position and read the row from logList at that index.
        pkLogListAdapter = new PkLogListAdapter(this, new PkLogListAdapter.PkBtnClick() {
            @Override
            public void goPk(int position) {
                // Rejoins by the row's room code rather than its id.
                joinRoom(logList.get(position));
            }

            @Override
            public void queryPkLog(int position) {
                PkLogListBean.DataDTO item = logList.get(position);
                if (item.getPkType() == 1) {
                    // The result card reads the target as seconds for a timed match and as a
                    // count for a counted one ("计数").
                    startActivity(new Intent(MyPkLogActivity.this, RandomPkDetailActivity.class)
                            .putExtra("roomId", item.getId())
                            .putExtra("jump_model", item.getRoomType() == 1 ? "计时" : "计数")
                            .putExtra("jump_target", "" + (item.getRoomType() == 1 ? item.getSetTime() : item.getSetNum()))
                            .putExtra("createTime", item.getCreatetime()));
                } else {
                    // Any pkType other than 1 is treated as a friend room and shows its ranking.
                    getShort(item);
                }
            }
        });
        // The adapter gets logList before the first load, so it starts empty until getPkLog fills
        // it.
        pkLogListAdapter.setData(logList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(pkLogListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so a room played or joined elsewhere appears when this screen
        // is back on top.
        getPkLog();
    }

    @OnClick({R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * 获取PK记录
     */
    private void getPkLog() {
        // The map stays empty: the request adds no parameter of its own.
        Map<String, Object> map = new LinkedHashMap<>();
        apiService.getPkLogList(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<PkLogListBean>() {
                    @Override
                    public void onNext(PkLogListBean bdata) {
                        if (bdata.getErrorNumber() == 0) {
                            // On error 0 the list is rebuilt; a null data array leaves it empty
                            // and shows the empty text.
                            logList.clear();
                            if (bdata.getData() != null) {
                                logList.addAll(bdata.getData());
                            }
                            pkLogListAdapter.notifyDataSetChanged();
                            tvEmpty.setVisibility(logList.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            // On an error the previous rows and empty-text state stay as they
                            // were.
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
     * 再次进入好友房间
     */
    private void joinRoom(PkLogListBean.DataDTO item) {
        Map<String, Object> map = new LinkedHashMap<>();
        // The join request sends the row's room code under roomNum.
        map.put("roomNum", item.getRoomNo());
        apiService.joinFriendPk(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<JoinFriendRoomBean>() {
                    @Override
                    public void onNext(JoinFriendRoomBean bdata) {
                        if (bdata.getErrorNumber() == 0) {
                            // Item1 is the room, passed as pkRoomInfo, which FriendPkRoomActivity
                            // reads; item2 goes as myInfo.
                            startActivity(new Intent(MyPkLogActivity.this, FriendPkRoomActivity.class)
                                    .putExtra("pkRoomInfo", bdata.getData().getItem1())
                                    .putExtra("myInfo", bdata.getData().getItem2()));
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
     * 好友房间的最终排名
     */
    private void getShort(PkLogListBean.DataDTO item) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", item.getId());
        apiService.getPkShort(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<FriendPkShortListBean>() {
                    @Override
                    public void onNext(FriendPkShortListBean bdata) {
                        if (bdata.getErrorNumber() == 0) {
                            // Same ranking dialog as in the room screen, but its name, type,
                            // target, end time come from the log row.
                            friendPkShortDialog = new FriendPkShortDialog(MyPkLogActivity.this, bdata, item.getName(),
                                    item.getRoomType(),
                                    "" + (item.getRoomType() == 1 ? item.getSetTime() : item.getSetNum()),
                                    item.getEndTime(), SpUtil.getString("userId", ""));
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

    @Override
    protected void onDestroy() {
        // Dismisses an open ranking dialog before the activity is destroyed so its window is not
        // left attached.
        if (friendPkShortDialog != null && friendPkShortDialog.isShowing()) {
            friendPkShortDialog.dismiss();
        }
        super.onDestroy();
    }
}
