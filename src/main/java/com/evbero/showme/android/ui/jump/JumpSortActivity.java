/*
 * Shows a jump-rope leaderboard and the member's own place in it. The day, week and month buttons
 * clear currentYear and set queryType; the time dialog sets currentYear instead. getSortList picks
 * one of two endpoints by whether currentYear is null, and pull-to-refresh reruns the same query.
 * Each reply fills the header with the member's count, name and avatar and resets the rank to
 * unranked. It then hands the list and the member id to the adapter, which calls showMyRank when
 * it finds the member's row.
 */
package com.evbero.showme.android.ui.jump;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.JumpSortAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.ChooseSortTimeDialog;
import com.evbero.showme.android.model.SortListBean;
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

import io.reactivex.Observable;

/**
 * 跳绳排行榜: today, this week or this month (getSortList, "type" 3, 2, 1), or a chosen year or
 * month (getSortListByYearDate, "yearDate" as "2024" or "2024-03"). The header shows the
 * member's own count and rank.
 */
public class JumpSortActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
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
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private JumpSortAdapter jumpSortAdapter;
    /**
     * 1.月；2.周；3.天
     */
    private int queryType = 3;
    private int month;
    /**
     * The chosen period as the dialog writes it ("2024年" or "2024年3月"); null while a
     * day/week/month board is shown.
     */
    private String currentYear;

    @Override
    protected int createLayout() {
        return R.layout.activity_jump_sort;
    }

    @Override
    protected void initView() {
        super.initView();
        jumpSortAdapter = new JumpSortAdapter(this);
        jumpSortAdapter.setMore(false);
        jumpSortAdapter.setUpdateUI(new JumpSortAdapter.UpdateUI() {
            @Override
            public void refreshMy(int position) {
                showMyRank(position);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(jumpSortAdapter);
        // Calendar months start at 0, so March gives 3. It is read once, so the month label keeps
        // the month in which the screen was opened.
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        tvQueryTips.setText("今日跳绳排行榜");
        // Load-more is off because each board arrives in one reply; the year or month board asks
        // for a single page.
        smartRefreshLayout.setEnableLoadMore(false);
        getSortList();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The refresh indicator closes right away, not when the reply arrives.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getSortList();
            refreshLayout.finishRefresh();
        });
    }

    @OnClick({R.id.img_back, R.id.rb_day, R.id.rb_week, R.id.rb_month, R.id.ll_choose_time})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rb_day:
                // Clearing currentYear makes getSortList use the type-based endpoint again.
                currentYear = null;
                queryType = 3;
                tvQueryTips.setText("今日跳绳排行榜");
                getSortList();
                break;
            case R.id.rb_week:
                currentYear = null;
                queryType = 2;
                tvQueryTips.setText("本周跳绳排行榜");
                getSortList();
                break;
            case R.id.rb_month:
                currentYear = null;
                queryType = 1;
                tvQueryTips.setText(month + "月跳绳排行榜");
                getSortList();
                break;
            case R.id.ll_choose_time:
                // The dialog gets the current choice in yearDate form, or null while a day, week
                // or month board is shown. Confirming leaves queryType unchanged, so it still
                // applies once a button clears currentYear.
                new ChooseSortTimeDialog(this, new ChooseSortTimeDialog.ChooseTimeClick() {
                    @Override
                    public void confirm(String time) {
                        currentYear = time;
                        tvChooseTime.setText(time);
                        tvQueryTips.setText(time + "跳绳排行榜");
                        getSortList();
                    }
                }, yearDate(currentYear)).show();
                break;
        }
    }

    private void getSortList() {
        Map<String, Object> map = new LinkedHashMap<>();
        Observable<SortListBean> observable;
        if (currentYear == null) {
            map.put("provinceId", "");
            map.put("type", queryType);
            observable = apiService.getSortList(Utils.chargeQueryMap(map));
        } else {
            // Fixed to the first page of 50 rows. categoryId 1 matches the category the timed
            // session uploads under.
            map.put("pageIndex", 1);
            map.put("pageSize", 50);
            map.put("categoryId", 1);
            map.put("yearDate", yearDate(currentYear));
            observable = apiService.getSortListByYearDate(Utils.chargeQueryMap(map));
        }
        observable.compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<SortListBean>() {
                    @Override
                    public void onNext(SortListBean sortListBean) {
                        // A reply after destroy is dropped: Glide refuses a destroyed activity.
                        if (tvMyJumpCount == null || isDestroyed()) {
                            return;
                        }
                        // On an error or empty data, the message goes to disMissDialog and the
                        // previous list and header stay.
                        if (sortListBean.getErrorNumber() != 0 || sortListBean.getData() == null) {
                            disMissDialog(sortListBean.getErrorMessage());
                            return;
                        }
                        // item1 is the member's own entry and item2 is the ranked list.
                        SortListBean.DataDTO.Item2DTO my = sortListBean.getData().getItem1();
                        if (my != null) {
                            tvMyJumpCount.setText(my.getTimes() + "");
                            tvMyName.setText(my.getNickName());
                            Glide.with(JumpSortActivity.this).load(my.getAvatarUrl()).error(R.drawable.logo_show_me)
                                    .apply(RequestOptions.circleCropTransform()).into(imgSortHead);
                        }
                        // Not ranked until the adapter finds the member's row.
                        tvMySortNo.setVisibility(View.GONE);
                        tvSortNo.setText("-");
                        rlSortBg.setBackground(ContextCompat.getDrawable(JumpSortActivity.this, R.drawable.sort_false_bg));
                        // Falls back to the stored userId when the reply has no own entry, so the
                        // adapter can still look for the member's row.
                        jumpSortAdapter.setMyId(my != null ? my.getMemberId() : SpUtil.getString("userId", ""));
                        jumpSortAdapter.setmData(sortListBean.getData().getItem2());
                        jumpSortAdapter.notifyDataSetChanged();
                        // A null or empty list shows the no-data text; the adapter is still given
                        // that list.
                        boolean empty = sortListBean.getData().getItem2() == null || sortListBean.getData().getItem2().isEmpty();
                        tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The position is shown exactly as the adapter passes it, in both the label and the header
     * badge, and the header switches to the ranked background.
     */
    private void showMyRank(int position) {
        tvMySortNo.setVisibility(View.VISIBLE);
        tvMySortNo.setText("我的排名：" + position + "名");
        tvSortNo.setText(position + "");
        rlSortBg.setBackground(ContextCompat.getDrawable(this, R.drawable.sort_true_bg));
    }

    /**
     * "2024年" gives "2024" and "2024年3月" gives "2024-03", the form the server and the dialog
     * read; null stays null.
     */
    private static String yearDate(String time) {
        // Trace for "2024年3月": the first four characters give "2024"; the text between 年 (index 4)
        // and 月 (index 6) is "3", padded to "03". Two-digit months stay as they are, e.g.
        // "2024-12". The year is always read from the first four characters.
        if (time == null) {
            return null;
        }
        String year = time.substring(0, 4);
        if (!time.contains("月")) {
            return year;
        }
        int monthOfYear = Integer.parseInt(time.substring(time.indexOf("年") + 1, time.indexOf("月")));
        return year + "-" + (monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear);
    }
}
