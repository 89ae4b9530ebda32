/*
 * Shows a day, week or month leaderboard and the current user's place in it. getSortList sends the
 * shared queryType (3 day, 2 week, 1 month, set by the tab clicks) to apiService.getWheelSort.
 * onNext fills the header from Item1 and finds the user's rank by searching Item2 for the stored
 * userId. It then hands Item2 to WheelSortAdapter. The adapter can also set the rank through its
 * refreshMy callback. Pull-to-refresh repeats the current query, and the "more" entry opens
 * WheelSortMoreActivity.
 */
package com.evbero.showme.android.ui.activity.wheel;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.WheelSortAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.WheelSortBean;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class WheelSortActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initView before the list is attached; getSortList replaces its whole data set on
     * every successful reply.
     */
    private WheelSortAdapter wheelSortAdapter;
    @BindView(R.id.rl_sort_bg)
    RelativeLayout rlSortBg;
    @BindView(R.id.tv_query_tips)
    TextView tvQueryTips;
    @BindView(R.id.tv_sort_no)
    TextView tvSortNo;
    @BindView(R.id.img_sort_head)
    RoundImageView imgSortHead;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_sort_no)
    TextView tvMySortNo;
    @BindView(R.id.tv_my_jump_count)
    TextView tvMyJumpCount;
    @BindView(R.id.tv_my_unit)
    TextView tvMyUnit;

    private int pageIndex = 1;
    /**
     * Starts at 3 to match the day tab title set in initView; the value is sent as the "type"
     * parameter of each request.
     */
    private int queryType = 3;
    /**
     * Calendar.MONTH counts from zero, so one is added: March gives 2 + 1 = 3. It is read only
     * once, so a screen left open into the next month keeps the old month in its title.
     */
    private int month;

    @Override
    protected int createLayout() {
        return R.layout.activity_wheel_sort;
    }

    @Override
    protected void initView() {
        super.initView();
        wheelSortAdapter = new WheelSortAdapter(this);
        // Lets the adapter report a rank. It has the same effect as a match in onNext: it shows
        // the number and switches the header to the highlighted background.
        wheelSortAdapter.setUpdateUI(new WheelSortAdapter.UpdateUI() {
            @Override
            public void refreshMy(int position) {
                tvMySortNo.setVisibility(View.VISIBLE);
                tvMySortNo.setText("我的排名：" + position + "名");
                tvSortNo.setText(position + "");
                rlSortBg.setBackground(ContextCompat.getDrawable(WheelSortActivity.this, R.drawable.sort_true_bg));
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(wheelSortAdapter);
        //获取当前是几月
        Calendar cal = Calendar.getInstance();
        month = cal.get(Calendar.MONTH) + 1;
        //显示日榜
        tvQueryTips.setText("今日健腹轮排行榜");

        // No page parameters are sent, so each reply is the full list and loading more has nothing
        // to add.
        smartRefreshLayout.setEnableLoadMore(false);
        // Runs after the adapter is attached, so the first reply has a list to fill.
        getSortList();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // finishRefresh is called just after the request is sent, so the spinner stops before the
        // reply arrives and the list changes later in onNext.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getSortList();
            refreshLayout.finishRefresh();
        });
    }

    /**
     * Builds the query with an empty provinceId and the current queryType. LinkedHashMap keeps
     * that insertion order when Utils.chargeQueryMap walks it.
     */
    private void getSortList() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("provinceId", "");
        map.put("type", queryType);

        apiService.getWheelSort(
                        Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<WheelSortBean>() {
                    @Override
                    public void onNext(WheelSortBean wheelSortBean) {
                        // A reply after destroy is dropped: Glide refuses a destroyed activity.
                        if (wheelSortBean.getErrorNumber() == 0 && !isDestroyed()) {
                            // unbind sets the bound fields to null, so this check skips the header
                            // fill once the views have been released.
                            if (null != tvMyJumpCount) {
                                tvMyJumpCount.setText(wheelSortBean.getData().getItem1().getValue() + "");
                                tvMyName.setText(wheelSortBean.getData().getItem1().getNickName());
                                //设置头像
                                Glide.with(WheelSortActivity.this)
                                        .load(wheelSortBean.getData().getItem1().getAvatarUrl())
                                        .error(R.drawable.logo_show_me)
                                        .apply(RequestOptions.circleCropTransform())
                                        .into(imgSortHead);

                            }


                            // The header is reset to the unranked state first, so a user missing
                            // from the new tab does not keep the rank shown for the previous tab.
                            tvMySortNo.setVisibility(View.GONE);
                            tvSortNo.setText("-");
                            rlSortBg.setBackground(ContextCompat.getDrawable(WheelSortActivity.this, R.drawable.sort_false_bg));
                            // The rank is the index plus one, so a match at index 0 shows "1". The
                            // loop does not stop at a match, so if the id appears twice the later
                            // position is kept.
                            for (int i = 0; i < wheelSortBean.getData().getItem2().size(); i++) {
                                if (wheelSortBean.getData().getItem2().get(i).getMemberId().equals(SpUtil.getString("userId", ""))) {
                                    tvMySortNo.setVisibility(View.VISIBLE);
                                    tvMySortNo.setText("我的排名：" + (i + 1) + "名");
                                    tvSortNo.setText((i + 1) + "");
                                    rlSortBg.setBackground(ContextCompat.getDrawable(WheelSortActivity.this, R.drawable.sort_true_bg));
                                }
                            }
                            // Item1's member id goes to the adapter along with the new list;
                            // notifyDataSetChanged then redraws every row.
                            wheelSortAdapter.setMyId(wheelSortBean.getData().getItem1().getMemberId());
                            wheelSortAdapter.setmData(wheelSortBean.getData().getItem2());
                            wheelSortAdapter.notifyDataSetChanged();
                        }
                    }

                    // This only delegates, so the header and list keep whatever the previous reply
                    // set.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Day, week and month set queryType and the title before reloading, because getSortList reads
     * queryType when it is called.
     */
    @OnClick({R.id.img_back, R.id.rb_day, R.id.rb_week, R.id.rb_month, R.id.tv_query_more})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rb_day:
                queryType = 3;
                //显示日榜
                tvQueryTips.setText("今日健腹轮排行榜");
                getSortList();
                break;
            case R.id.rb_week:
                queryType = 2;
                //显示周榜
                tvQueryTips.setText("本周健腹轮排行榜");
                getSortList();
                break;
            case R.id.rb_month:
                queryType = 1;
                //显示月榜
                tvQueryTips.setText(month + "月健腹轮排行榜");
                getSortList();
                break;
            case R.id.tv_query_more:
                startActivity(new Intent(this, WheelSortMoreActivity.class));
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
