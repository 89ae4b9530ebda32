/*
 * Shows a paged, pull-to-refresh leaderboard for one month or a whole year, loading either the
 * standard ranking or the game ranking depending on the pageType intent extra. initView sets up
 * the adapter and starts the first load, and refresh, load-more and the time dialog each reset or
 * advance pageIndex before calling getData, which picks the request. Both request methods share
 * pageIndex, currentYear and the two accumulating lists, appending each page and handing the whole
 * list to the adapter. currentYear holds the dialog's label until a request rewrites it in place
 * into the yearDate form sent to the server.
 */
package com.evbero.showme.android.ui.grip;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.GripSortAdapter;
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

public class GripSortMoreActivity extends BaseActivity {

    /**
     * One adapter serves both ranking kinds; pageType tells it whether mData or gameData is the
     * list to render.
     */
    private GripSortAdapter gripSortAdapter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * One-based page number sent with every request; it goes back to 1 on refresh or when a new
     * period is chosen.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Each list accumulates every loaded page of its ranking, and both are cleared together
     * whenever paging restarts.
     */
    private List<MotionSortBean.DataDTO.Item2DTO> mData = new LinkedList<>();
    private List<GripGameSortBean.DataDTO.Item2DTO> gameData = new LinkedList<>();
    /**
     * Empty means the current month is queried. Otherwise it holds the label chosen in the dialog,
     * which the first request rewrites in place into yearDate form, so later pages reuse the
     * normalised value.
     */
    private String currentYear = "";
    private int pageType = -1;//pageType 1标准类，其余游戏类

    @Override
    protected int createLayout() {
        return R.layout.activity_grip_sort_more;
    }

    @Override
    protected void initView() {
        super.initView();
        pageType = getIntent().getIntExtra("pageType", -1);
        // Calendar.MONTH is zero-based, so one is added to show the real month number.
        tvChooseTime.setText(Calendar.getInstance().get(Calendar.MONTH) + 1 + "月");
        gripSortAdapter = new GripSortAdapter(this);
        gripSortAdapter.setMore(true);
        gripSortAdapter.setPageType(pageType);
        gripSortAdapter.setUpdateUI(new GripSortAdapter.UpdateUI() {
            @Override
            public void refreshMy(int status) {

            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(gripSortAdapter);
        // The first load uses page 1 and the current month, because currentYear is still empty.
        getData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both lists must be emptied before restarting at page 1, since responses are
                // appended rather than replacing earlier rows.
                pageIndex = 1;
                mData.clear();
                gameData.clear();
                getData();
                // finishRefresh runs as soon as the request is started, not when its response
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex advances before the request; a failed request takes the step back.
                pageIndex++;
                getData();
                refreshLayout.finishLoadMore();
            }
        });
    }


    private void getData() {
        // Any pageType other than 1, including the -1 default when the extra is absent, loads the
        // game ranking.
        if (pageType == 1) {
            getSortList();
        } else {
            getGameSort();
        }

    }

    @OnClick({R.id.img_back, R.id.ll_choose_time})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_choose_time:
                new ChooseSortTimeDialog(this, new ChooseSortTimeDialog.ChooseTimeClick() {
                    @Override
                    public void confirm(String time) {
                        // A new period restarts paging: page 1, empty lists and the chosen label
                        // stored for the request to normalise; the adapter redraws the emptied
                        // list before the new response arrives.
                        pageIndex = 1;
                        mData.clear();
                        gameData.clear();
                        tvChooseTime.setText(time);
                        currentYear = time;
                        gripSortAdapter.notifyDataSetChanged();
                        getData();
                    }
                }, currentYear).show();
                break;
        }

    }


    /**
     * 排行榜
     */
    private void getSortList() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        if (TextUtils.isEmpty(currentYear)) {
            int currentMonth;
            // This local int shadows the currentYear field inside this branch only.
            int currentYear;
            //默认查询当前
            Calendar c = Calendar.getInstance();
            currentMonth = c.get(Calendar.MONTH) + 1;//获得当前月份
            currentYear = c.get(Calendar.YEAR);//获取当前年份
            map.put("yearDate", currentYear + "-" + (currentMonth < 10 ? "0" + currentMonth : currentMonth));
        } else {
            if (currentYear.contains("全年")) {
                // For a whole-year label, the first four characters, the year, become yearDate.
                map.put("yearDate", currentYear.substring(0, 4));
            } else {
                // A label of a four-digit year, 年, 5 and 月 becomes yyyy-5; a label with only 年
                // becomes the bare year.
                if (currentYear.contains("月")) {
                    currentYear = currentYear.replace("年", "-").replace("月", "");
                } else {
                    currentYear = currentYear.replace("年", "");
                }
                // Six characters means a four-digit year, a dash and a one-digit month, so the
                // month is zero-padded and yyyy-5 becomes yyyy-05. Two-digit months (length 7) and
                // bare years (length 4) pass unchanged, and running this again on a normalised
                // value changes nothing.
                if (currentYear.length() == 6) {
                    int month = Integer.parseInt(currentYear.substring(currentYear.length() - 1, currentYear.length()));
                    currentYear = currentYear.substring(0, currentYear.indexOf("-")) + "-" + (month < 10 ? "0" + month : month);
                }
                map.put("yearDate", currentYear);
            }

        }
        apiService.getGripSortByDate(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MotionSortBean>() {
                    @Override
                    public void onNext(MotionSortBean o) {
                        if (o.getErrorNumber() == 0) {
                            // Each successful page is appended, and the adapter receives the whole
                            // accumulated list plus the memberId from item1.
                            mData.addAll(o.getData().getItem2());
                            // The empty state appears only when no page so far has returned rows;
                            // an empty later page leaves the earlier rows shown.
                            if (mData.size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                gripSortAdapter.setMyId(o.getData().getItem1().getMemberId());
                                gripSortAdapter.setmData(mData);
                                gripSortAdapter.notifyDataSetChanged();
                            } else {
                                tvNoData.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-zero error number hides the list even when earlier pages were
                            // already loaded.
                            tvNoData.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This undoes the load-more increment but never goes below page 1, so a
                        // failed first or refreshed load keeps pageIndex at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * 游戏排行榜
     */
    private void getGameSort() {
        // Same paging parameters and date normalisation as getSortList, but it calls the game
        // ranking endpoint and fills gameData through setGameData.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        if (TextUtils.isEmpty(currentYear)) {
            int currentMonth;
            int currentYear;
            //默认查询当前
            Calendar c = Calendar.getInstance();
            currentMonth = c.get(Calendar.MONTH) + 1;//获得当前月份
            currentYear = c.get(Calendar.YEAR);//获取当前年份
            map.put("yearDate", currentYear + "-" + (currentMonth < 10 ? "0" + currentMonth : currentMonth));
        } else {
            if (currentYear.contains("全年")) {
                map.put("yearDate", currentYear.substring(0, 4));
            } else {
                if (currentYear.contains("月")) {
                    currentYear = currentYear.replace("年", "-").replace("月", "");
                } else {
                    currentYear = currentYear.replace("年", "");
                }
                if (currentYear.length() == 6) {
                    int month = Integer.parseInt(currentYear.substring(currentYear.length() - 1, currentYear.length()));
                    currentYear = currentYear.substring(0, currentYear.indexOf("-")) + "-" + (month < 10 ? "0" + month : month);
                }
                map.put("yearDate", currentYear);
            }

        }
        apiService.getCurveGameSortByDate(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<GripGameSortBean>() {
                    @Override
                    public void onNext(GripGameSortBean o) {
                        // Handling mirrors getSortList: append, toggle the empty state, and roll
                        // pageIndex back on error.
                        if (o.getErrorNumber() == 0) {
                            gameData.addAll(o.getData().getItem2());
                            if (gameData.size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                gripSortAdapter.setMyId(o.getData().getItem1().getMemberId());
                                gripSortAdapter.setGameData(gameData);
                                gripSortAdapter.notifyDataSetChanged();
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
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }
}
