/*
 * Shows a paged ranking for one board kind, taken from the "pageType" extra. The period is a
 * year-month or a whole year picked in ChooseSortTimeDialog. pageIndex, mData and currentYear are
 * shared by refresh, load-more and the dialog; each resets or advances them and then calls
 * getSortList. getSortList turns currentYear into a yearDate parameter and appends the returned
 * rows to mData, which the adapter displays. A reset must therefore clear mData before the
 * request.
 */
package com.evbero.showme.android.ui.activity.wrist;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.WristSortAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.ChooseSortTimeDialog;
import com.evbero.showme.android.model.GripGameSortBean;
import com.evbero.showme.android.model.MotionSortBean;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WristSortMoreActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;

    private WristSortAdapter wristSortAdapter;

    /**
     * Page numbers start at 1. Refresh and a newly chosen date reset it to 1; load-more adds one.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Holds every page loaded so far; each reply is appended, not replaced.
     */
    private List<MotionSortBean.DataDTO.Item2DTO> mData = new LinkedList<>();
    private List<GripGameSortBean.DataDTO.Item2DTO> gameData = new LinkedList<>();

    /**
     * 当前年份日期：年-月
     */
    private String currentYear = "";

    /**
     * 1转速榜，2圈数榜
     */
    private int pageType = -1;

    @Override
    protected int createLayout() {
        return R.layout.activity_wrist_sort_more;
    }

    @Override
    protected void initView() {
        super.initView();

        // If the extra is missing this is -1, which is sent unchanged as valueType.
        pageType = getIntent().getIntExtra("pageType", -1);

        Calendar instance = Calendar.getInstance();
        // Shows the current month, matching the default yearDate used while currentYear is empty.
        tvChooseTime.setText((instance.get(Calendar.MONTH) + 1) + "月");

        wristSortAdapter = new WristSortAdapter(this);
        wristSortAdapter.setMore(true);
        wristSortAdapter.setPageType(pageType);
        wristSortAdapter.setUpdateUI(new WristSortAdapter.UpdateUI() {
            @Override
            public void refreshMy(int myNo) {
                //no used
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(wristSortAdapter);

        getSortList();
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first matters because onNext appends; without it, old rows would show
                // twice.
                pageIndex = 1;
                mData.clear();
                gameData.clear();
                getSortList();
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request; onError steps it back so the
                // next attempt asks for the same page.
                pageIndex++;
                getSortList();
                // finishLoadMore runs at once; the spinner does not wait for the reply.
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.img_back, R.id.ll_choose_time})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_choose_time:
                // The dialog opens with the current currentYear as its selection. confirm resets
                // paging and stores the raw chosen text, which getSortList then rewrites.
                new ChooseSortTimeDialog(WristSortMoreActivity.this, new ChooseSortTimeDialog.ChooseTimeClick() {
                    @Override
                    public void confirm(String chooseTime) {
                        pageIndex = 1;
                        mData.clear();
                        gameData.clear();

                        tvChooseTime.setText(chooseTime);
                        currentYear = chooseTime;
                        getSortList();
                    }
                }, currentYear)
                        .show();
                break;
        }
    }

    private void getSortList() {
        Map<String, Object> maps = new LinkedHashMap<>();
        maps.put("pageIndex", pageIndex);
        maps.put("pageSize", pageSize);
        maps.put("valueType", pageType);

        //处理时间
        if (TextUtils.isEmpty(currentYear)) {
            // No date chosen yet: yearDate is the current year and zero-padded month, so month 5
            // is sent as the year followed by "-05".
            Calendar instance = Calendar.getInstance();
            int month = instance.get(Calendar.MONTH) + 1;
            int year = instance.get(Calendar.YEAR);
            maps.put("yearDate", year + "-" + (month < 10 ? "0" + month : month));
        } else {
            // Text containing "全年" sends only its first four characters as the year.
            if (currentYear.contains("全年")) {
                maps.put("yearDate", currentYear.substring(0, 4));
            } else {
                // Text with both 年 and 月 becomes year-dash-month, so "YYYY年5月" turns into
                // "YYYY-5"; text without 月 just loses 年.
                if (currentYear.contains("月")) {
                    currentYear = currentYear.replace("年", "-").replace("月", "");
                } else {
                    currentYear = currentYear.replace("年", "");
                }
                // Length 6 means a one-digit month such as "YYYY-5". The last character is taken
                // as the month and padded, giving "YYYY-05". Two-digit months give length 7 and
                // pass unchanged.
                if (currentYear.length() == 6) {
                    int month = Integer.parseInt(currentYear.substring(currentYear.length() - 1, currentYear.length()));
                    currentYear = currentYear.substring(0, currentYear.indexOf("-")) + "-" + (month < 10 ? "0" + month : month);
                }
                // currentYear now holds the rewritten form, so later page loads skip the rewrite:
                // "YYYY-05" has no 年 or 月 and length 7.
                maps.put("yearDate", currentYear);
            }
        }

        apiService
                .getWristSortByTime(Utils.chargeQueryMap(maps))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MotionSortBean>() {
                    @Override
                    public void onNext(MotionSortBean motionSortBean) {
                        // A non-zero errorNumber hides the list and shows the no-data text, even
                        // when earlier pages are already in mData.
                        if (motionSortBean.getErrorNumber() == 0) {
                            mData.addAll(motionSortBean.getData().getItem2());

                            // The check is on the accumulated list, so an empty later page keeps
                            // the rows already shown.
                            if (mData.size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);

                                wristSortAdapter.setPageType(pageType);
                                // setmData receives the same mData instance each time;
                                // notifyDataSetChanged redraws every row.
                                wristSortAdapter.setMyId(motionSortBean.getData().getItem1().getMemberId());
                                wristSortAdapter.setmData(mData);
                                wristSortAdapter.notifyDataSetChanged();
                            } else {
                                tvNoData.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }

                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // Page 1 is never stepped back, so pageIndex stays at least 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });

    }
}
