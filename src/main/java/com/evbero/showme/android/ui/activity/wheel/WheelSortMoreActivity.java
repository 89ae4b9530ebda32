/*
 * Shows a paged leaderboard for a chosen month or year. getSortList asks getWheelSortByYearDate
 * for pages of 20 with categoryId 1 and a yearDate string, and adds each page to mData, which the
 * adapter displays. Refresh, load-more and the date dialog all share pageIndex, mData and
 * currentYear. Every path that starts over sets pageIndex to 1 and clears mData before it
 * requests. An empty currentYear means the current month; otherwise the dialog's text is rewritten
 * into year or year-month form. An empty result or an error number swaps the list for the no-data
 * text.
 */
package com.evbero.showme.android.ui.activity.wheel;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.WheelSortAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.ChooseSortTimeDialog;
import com.evbero.showme.android.model.WheelSortBean;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WheelSortMoreActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;

    /**
     * Runs in "more" mode. Its refreshMy callback does nothing, so rank reports from the adapter
     * change nothing on this screen.
     */
    private WheelSortAdapter jumpSortAdapter;
    /**
     * Starts at 1 and is reset to 1 on refresh and on a new date; load-more raises it.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Collects every page loaded so far. The same list object is given to the adapter, so added
     * pages show after a notify.
     */
    private List<WheelSortBean.DataDTO.Item2DTO> mData = new LinkedList<>();
    /**
     * Empty means the current month. Otherwise it holds the dialog's text, which getSortList
     * rewrites in place, so the dialog receives the rewritten form the next time it opens.
     */
    private String currentYear = "";

    @Override
    protected int createLayout() {
        return R.layout.activity_wheel_sort_more;
    }

    @Override
    protected void initView() {
        super.initView();
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        // Shows only the month number, for example "3月". While currentYear is empty, the request
        // uses the current month.
        tvChooseTime.setText(month + "月");
        jumpSortAdapter = new WheelSortAdapter(this);
        jumpSortAdapter.setMore(true);
        jumpSortAdapter.setUpdateUI(new WheelSortAdapter.UpdateUI() {
            @Override
            public void refreshMy(int position) {
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(jumpSortAdapter);
        getSortList();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The page number and the list are reset before the request; otherwise onNext would add
        // page 1 after the old rows.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            mData.clear();
            getSortList();
            refreshLayout.finishRefresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is raised before the request; a failed request lowers it again.
            pageIndex++;
            getSortList();
            // Called straight after the request is sent, not when the reply arrives.
            refreshLayout.finishLoadMore();
        });
    }

    @OnClick({R.id.img_back, R.id.ll_choose_time})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_choose_time: {
                // The current currentYear is passed to the dialog. On confirm the list is cleared
                // and redrawn at once, so the old ranking disappears while the new one loads.
                new ChooseSortTimeDialog(this, new ChooseSortTimeDialog.ChooseTimeClick() {
                    @Override
                    public void confirm(String date) {
                        pageIndex = 1;
                        mData.clear();
                        tvChooseTime.setText(date);
                        currentYear = date;
                        jumpSortAdapter.notifyDataSetChanged();
                        getSortList();
                    }
                }, currentYear).show();
            }
            break;
        }
    }

    private void getSortList() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("categoryId", 1);

        if (TextUtils.isEmpty(currentYear)) {
            String date;
            //默认展示本月的排名
            Calendar cal = Calendar.getInstance();
            // 获取当前月份
            int month = cal.get(Calendar.MONTH) + 1;
            int year = cal.get(Calendar.YEAR);
            // Pads the month to two digits: month 3 gives "-03" and month 11 gives "-11".
            if (month < 10) {
                date = year + "-0" + month;
            } else {
                date = year + "-" + month;
            }
            map.put("yearDate", date);
        } else {
            // Text containing "全年" sends only its first four characters, the year.
            if (currentYear.contains("全年")) {
                map.put("yearDate", currentYear.substring(0, 4));
            } else {
                //将日期格式化成后台需要的格式
                if (currentYear.contains("月")) {
                    currentYear = currentYear.replace("年", "-").replace("月", "");
                } else {
                    currentYear = currentYear.replace("年", "");
                }
                // A length of 6 is a four-digit year, a dash and a one-digit month. The last
                // character is read as the month and padded, so "YYYY-3" becomes "YYYY-03".
                // Two-digit months give a length of 7 and stay as they are.
                if (currentYear.length() == 6) {
                    int month = Integer.parseInt(currentYear.substring(currentYear.length() - 1, currentYear.length()));
                    if (month < 10) {
                        currentYear = currentYear.substring(0, currentYear.indexOf("-")) + "-0" + month;
                    } else {
                        currentYear = currentYear.substring(0, currentYear.indexOf("-")) + "-" + month;
                    }
                }
                map.put("yearDate", currentYear);
            }
        }

        apiService.getWheelSortByYearDate(
                        Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<WheelSortBean>() {
                    @Override
                    public void onNext(WheelSortBean dataBeansBeans) {
                        // A non-zero error number shows the no-data view even if earlier pages
                        // were already loaded.
                        if (dataBeansBeans.getErrorNumber() == 0) {

                            mData.addAll(dataBeansBeans.getData().getItem2());
                            // mData can still be empty here only when nothing has been loaded
                            // since the last reset.
                            if (mData.size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                // The adapter always receives the whole accumulated list, not just
                                // the new page.
                                jumpSortAdapter.setMyId(dataBeansBeans.getData().getItem1().getMemberId());
                                jumpSortAdapter.setmData(mData);
                                jumpSortAdapter.notifyDataSetChanged();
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
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This undoes the increment made by load-more; on page 1 there is nothing
                        // to undo.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }
}
