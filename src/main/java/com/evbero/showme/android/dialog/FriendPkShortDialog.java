/*
 * Shows a centered result dialog for a friend PK room. The constructor stores the room name, type,
 * target value, end time, the user's id and the ranking bean, and onCreate fills the header and
 * picks one of two panels. With roomType 1 the target is formatted as a timed jump, and any other
 * type as a count jump. If any entry has a positive number (type 1) or a positive use time (other
 * types), the list panel is shown and filled by a PkFriendDialogAdapter, which reports the user's
 * own rank back through its UpdateUi callback; otherwise the empty panel is shown.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.PkFriendDialogAdapter;
import com.evbero.showme.android.model.FriendPkShortListBean;
import com.evbero.showme.android.util.Utils;

public class FriendPkShortDialog extends Dialog {
    private Context context;
    private FriendPkShortListBean friendPkShortListBean;
    private String roomName;
    /**
     * Numeric string. It is parsed with Integer.parseInt for the type 1 header and for the adapter
     * target, so a non-numeric value throws NumberFormatException in onCreate.
     */
    private String roomValue;
    /**
     * A value of 1 selects the timed mode everywhere in this class; every other value is handled
     * as the count mode.
     */
    private int roomType;
    /**
     * Date string passed to Utils.dateToStamp, whose result must parse as a long in onCreate.
     */
    private String endTime;
    private String myId;

    @BindView(R.id.rv_list) RecyclerView rvList;
    @BindView(R.id.tv_pk_tips) TextView tvPkTips;
    @BindView(R.id.tv_pk_number) TextView tvPkNumber;
    @BindView(R.id.tv_pk_project) TextView tvPkProject;
    @BindView(R.id.tv_sort_no) TextView tvSortNo;
    @BindView(R.id.tv_pk_result) TextView tvPkResult;
    @BindView(R.id.tv_pk_name) TextView tvPkName;
    /*根据短排名列表的情况，显示不同的界面*/
    /*有短排名*/
    @BindView(R.id.ll_have_short) LinearLayout llHaveShort;
    /*无短排名*/
    @BindView(R.id.rl_no_short) RelativeLayout rlNoShort;

    private PkFriendDialogAdapter pkFriendDialogAdapter;

    public FriendPkShortDialog(Context context, FriendPkShortListBean bean,String roomName,int roomType, String roomValue,String endTime,String myId) {
        super(context, R.style.dialog1);
        this.context = context;
        this.friendPkShortListBean = bean;
        this.roomName = roomName;
        this.roomType = roomType;
        this.roomValue = roomValue;
        this.endTime = endTime;
        this.myId = myId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_friend_pk_result, null);
        setCanceledOnTouchOutside(true);
        //dialog在哪个位置显示
        getWindow().setGravity(Gravity.CENTER);
        //点击返回键和外层消失事件
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        setContentView(view);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view; every bound field stays null until then.
        ButterKnife.bind(this);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        getWindow().setAttributes(wlp);

        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "level_typeface.ttf");
        tvPkName.setTypeface(typeface);
        tvPkName.setText(roomName);

        // For roomType 1 the value goes through Utils.chargeMinUnit before the timed suffix; for
        // any other type with roomValue "50", the text is 50 followed by the count suffix,
        // unparsed.
        tvPkNumber.setText(roomType == 1 ? (Utils.chargeMinUnit(Integer.parseInt(roomValue)) + "·计时跳") : (roomValue + "个·计数跳"));
        // Remaining time in milliseconds is the end stamp minus the current clock, so an end time
        // that has already passed gives a negative value.
        tvPkProject.setText(Utils.millisecondsConvertToDHMS(Long.parseLong(Utils.dateToStamp(endTime))-System.currentTimeMillis()));

        // Stops at the first entry with a positive figure. An empty data list leaves this false
        // and shows the empty panel. Type 1 checks number and other types check use time.
        boolean haveShort = false;
        for (int i = 0; i < friendPkShortListBean.getData().size(); i++) {
            int num = roomType == 1 ? friendPkShortListBean.getData().get(i).getNumber() : friendPkShortListBean.getData().get(i).getUseTime();
            if (num > 0) {
                haveShort = true;
                break;
            }
        }
        if (haveShort){
            llHaveShort.setVisibility(View.VISIBLE);
            rlNoShort.setVisibility(View.GONE);

            // The adapter passes a zero-based position to setSort, so position 0 shows rank 1. It
            // also receives myId, which it can use to find the user's own entry.
            pkFriendDialogAdapter = new PkFriendDialogAdapter(context, new PkFriendDialogAdapter.UpdateUi() {
                @Override
                public void setSort(int sort, FriendPkShortListBean.DataDTO myRank) {
                    tvSortNo.setVisibility(View.VISIBLE);
                    tvSortNo.setText("当前排名：第"+(sort+1)+"名");
                    tvPkResult.setText("当前成绩：" + myRank.getScore());
                    tvPkResult.setTextSize(13);
                }
            },myId);
            // For non-type-1 rooms roomValue is parsed only here, so a non-numeric value fails in
            // this branch even though the header used the raw string.
            pkFriendDialogAdapter.setTargetNum(Integer.parseInt(roomValue));
            pkFriendDialogAdapter.setPkType(roomType);//设置pk类型
            pkFriendDialogAdapter.setData(friendPkShortListBean.getData());
            rvList.setLayoutManager(new LinearLayoutManager(context));
            rvList.setAdapter(pkFriendDialogAdapter);
        } else {
            /*无短排名，显示无短排名界面*/
            llHaveShort.setVisibility(View.GONE);
            rlNoShort.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Connected to the close icon by the binding class. Dismissing also runs the empty dismiss
     * listener registered in onCreate.
     */
    @OnClick({R.id.img_close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}
