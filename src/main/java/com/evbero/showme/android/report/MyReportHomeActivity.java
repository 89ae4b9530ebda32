/*
 * Loads the report summary screen through a fixed chain of network requests, where each request
 * starts only from the previous one's successful onNext. The chain fetches the overall and daily
 * totals first. Then, for jump, grip, wrist and wheel in that order, it fetches an overview
 * followed by a first-page list for the current type. Overviews collect in allReportMap and lists
 * in allReportData, and only the last step hands allReportData to the adapter and redraws. A
 * non-zero error number shows the server message and stops the chain, while type switches from the
 * adapter rerun a single list query and redraw in place.
 */
package com.evbero.showme.android.report;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.AllReportAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.AllReportData;
import com.evbero.showme.android.model.DayReportData;
import com.evbero.showme.android.model.GripAllReport;
import com.evbero.showme.android.model.ItemReportBean;
import com.evbero.showme.android.model.WristAllReport;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.hjq.toast.Toaster;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 报告汇总页面
 */
public class MyReportHomeActivity extends BaseActivity {
    /**
     * Filled in by MyReportHomeActivity_ViewBinding from R.id.rv_list and set back to null when
     * that binding is unbound.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    /**
     * Every list query sends pageIndex and pageSize, and neither value changes in this class, so
     * each request asks for page 1 with 7 rows.
     */
    private int pageSize = 7;
    private int pageIndex = 1;
    /**
     * Starting type for each sport's list. All four are 1; they are passed to the adapter at
     * construction and used as the type in the first load's list queries, with the wheel step
     * reading gripCurrentChoose.
     */
    private int jumpCurrentChoose = 1, gripCurrentChoose = 1, wristCurrentChoose = 1, wheelCurrentChoose = 1;

    /**
     * Overview results keyed "all", "jump", "grip", "wrist", "wheel". As a LinkedHashMap it keeps
     * the order in which the chain inserts them after the clear in getAllReport.
     */
    private Map<String, Object> allReportMap = new LinkedHashMap<>();//运动状态总览查询
    /**
     * Per-sport list data, keyed like allReportMap. A later put for an existing key, as from
     * itemJumpClick, replaces that list but keeps the key's position.
     */
    private Map<String, List<ItemReportBean.DataDTO>> allReportData = new LinkedHashMap<>();//当前运动状态查询
    private AllReportAdapter allReportAdapter;

    /**
     * 点击事件
     */
    @OnClick({R.id.img_back})
    public void click(View view) {
        // Only the back image is routed here by the binding; any other id falls through and
        // nothing happens.
        int ids = view.getId();
        if (ids == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_my_report_home;
    }


    @Override
    protected void initView() {
        super.initView();
        // The adapter must exist before getAllReport runs, because the final callbacks call
        // setAllReportData and notifyDataSetChanged on it.
        allReportAdapter = new AllReportAdapter(this, jumpCurrentChoose, gripCurrentChoose, wristCurrentChoose, wheelCurrentChoose);
        // Passed while still empty; the request chain adds its entries later, and a redraw is
        // asked for only once the wheel list arrives.
        allReportAdapter.setAllReportMap(allReportMap);
        allReportAdapter.setListener(new AllReportAdapter.CallbackListener() {
            @Override
            public void queryDetail(int title, String key, boolean isAll) {//进入历史记录
                // Opens the history screen with the sport key under "key" and the isAll flag under
                // "type"; title is not put into the intent.
                Intent intent = new Intent(MyReportHomeActivity.this, ItemMotionReportActivity.class);
                intent.putExtra("key", key);
                intent.putExtra("type", isAll);
                startActivity(intent);
            }

            @Override
            public void queryReportByType(int position, int type, String key) {//切换查询
                // Reloads one sport's list for the chosen type without rerunning the chain, e.g.
                // key "grip" with type 2 refetches grip data and redraws.
                itemJumpClick(type, key);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(allReportAdapter);
        // Started last so the adapter and layout manager are in place before any response callback
        // touches them.
        getAllReport();
    }

    /**
     * Holds the overall ("all") and daily ("day") results together. getDayReport stores this whole
     * map as the "all" entry of allReportMap.
     */
    Map<String, Object> reportTitle = new LinkedHashMap<>();

    /**
     * 获取运动总览成绩，随后依次加载各项报告
     */
    private void getAllReport() {
        // Only allReportMap is emptied; reportTitle and allReportData keep earlier entries, which
        // the chain then overwrites key by key.
        allReportMap.clear();
        apiService.getAllSportData()
                .compose(RxUtils.rxObserableSchedulerHelper())//线程调度
                .subscribe(new DefaultObserver<AllReportData>() {
                    @Override
                    public void onNext(AllReportData response) {
                        // Error number 0 means success. Any other value shows the server message
                        // and ends the chain here, so no later section is requested.
                        if (response.getErrorNumber() == 0) {
                            reportTitle.put("all", response);
                            getDayReport();
                        } else {
                            Toaster.show(response.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures get only DefaultObserver's handling; the chain does not
                        // continue past this step.
                        super.onError(e);
                    }
                });
    }

    private void getDayReport() {
        apiService.getDaySportData()
                .compose(RxUtils.rxObserableSchedulerHelper())//线程调度
                .subscribe(new DefaultObserver<DayReportData>() {
                    @Override
                    public void onNext(DayReportData response) {
                        if (response.getErrorNumber() == 0) {
                            reportTitle.put("day", response);
                            // The "all" entry is added only once both totals have arrived, which
                            // makes it the first key in allReportMap.
                            allReportMap.put("all", reportTitle);
                            getJumpAllReport();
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
     * 获取跳绳总成绩
     */
    private void getJumpAllReport() {
        apiService.getJumpAllReport()
                .compose(RxUtils.rxObserableSchedulerHelper())//线程调度
                .subscribe(new DefaultObserver<AllReportData>() {
                    @Override
                    public void onNext(AllReportData response) {
                        if (response.getErrorNumber() == 0) {
                            allReportMap.put("jump", response);
                            // Moves on to the jump list for the current choice; overview before
                            // list is the order kept for every sport.
                            getJumpTypeReport(jumpCurrentChoose);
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
     * 获取跳绳类型的运动
     */
    private void getJumpTypeReport(int type) {
        // Request body fields, converted by Utils.chargeQueryMap; with the defaults this is
        // pageIndex 1, type 1, pageSize 7.
        Map<String, Object> queryMap = new LinkedHashMap<>();
        queryMap.put("pageIndex", pageIndex);
        queryMap.put("type", type);
        queryMap.put("pageSize", pageSize);
        RequestBody body = Utils.chargeQueryMap(queryMap);
        apiService.getJumpByTimeType(body)
                .compose(RxUtils.rxObserableSchedulerHelper())//线程调度
                .subscribe(new DefaultObserver<ItemReportBean>() {
                    @Override
                    public void onNext(ItemReportBean response) {
                        if (response.getErrorNumber() == 0) {
                            // Stored without a redraw, since the adapter receives allReportData
                            // only at the end of the chain.
                            allReportData.put("jump", response.getData());
                            getGripAllReport();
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
     * 运动状态类型切换运动
     */
    private void itemJumpClick(int type, String key) {
        Map<String, Object> queryMap = new LinkedHashMap<>();
        queryMap.put("pageIndex", pageIndex);
        queryMap.put("type", type);
        queryMap.put("pageSize", pageSize);
        // The same body goes to whichever endpoint the key selects. "jump", "grip" and "wrist"
        // pick their list queries, and any other key, including "wheel", picks the wheel query; a
        // null key throws on equals.
        RequestBody body = Utils.chargeQueryMap(queryMap);
        (key.equals("jump") ? apiService.getJumpByTimeType(body)//跳绳运动
                : key.equals("grip") ? apiService.getGripByType(body)//握力
                : key.equals("wrist") ? apiService.getWristByType(body)//手腕
                : apiService.getWheelTypeReport(body))
                .compose(RxUtils.rxObserableSchedulerHelper())//线程调度
                .subscribe(new DefaultObserver<ItemReportBean>() {
                    @Override
                    public void onNext(ItemReportBean response) {
                        if (response.getErrorNumber() == 0) {
                            // Replaces only this key's list, e.g. "wrist" after a type switch,
                            // then pushes the whole map to the adapter and redraws every row.
                            allReportData.put(key, response.getData());
                            allReportAdapter.setAllReportData(allReportData);
                            allReportAdapter.notifyDataSetChanged();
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
     * 获取握力总览成绩
     */
    private void getGripAllReport() {
        apiService.getGripAllReport()
                .compose(RxUtils.rxObserableSchedulerHelper())//线程调度
                .subscribe(new DefaultObserver<GripAllReport>() {
                    @Override
                    public void onNext(GripAllReport response) {
                        if (response.getErrorNumber() == 0) {
                            allReportMap.put("grip", response);
                            // Grip list next, using gripCurrentChoose as its type.
                            getGripTypeReport(gripCurrentChoose);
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
     * 获取握力类型的运动
     */
    private void getGripTypeReport(int type) {
        Map<String, Object> queryMap = new LinkedHashMap<>();
        queryMap.put("pageIndex", pageIndex);
        queryMap.put("type", type);
        queryMap.put("pageSize", pageSize);
        RequestBody body = Utils.chargeQueryMap(queryMap);
        apiService.getGripByType(body)
                .compose(RxUtils.rxObserableSchedulerHelper())//线程调度
                .subscribe(new DefaultObserver<ItemReportBean>() {
                    @Override
                    public void onNext(ItemReportBean response) {
                        if (response.getErrorNumber() == 0) {
                            allReportData.put("grip", response.getData());
                            // Chain continues with the wrist overview only after the grip list
                            // succeeds.
                            getWristReport();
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
     * 获取手腕总览成绩
     */
    private void getWristReport() {
        apiService.getWristReport()
                .compose(RxUtils.rxObserableSchedulerHelper())//线程调度
                .subscribe(new DefaultObserver<WristAllReport>() {
                    @Override
                    public void onNext(WristAllReport response) {
                        if (response.getErrorNumber() == 0) {
                            allReportMap.put("wrist", response);
                            // Wrist list next, using wristCurrentChoose as its type.
                            getWristTypeReport(wristCurrentChoose);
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
     * 获取手腕类型的运动
     */
    private void getWristTypeReport(int type) {
        Map<String, Object> queryMap = new LinkedHashMap<>();
        queryMap.put("pageIndex", pageIndex);
        queryMap.put("type", type);
        queryMap.put("pageSize", pageSize);
        RequestBody body = Utils.chargeQueryMap(queryMap);
        apiService.getWristByType(body)
                .compose(RxUtils.rxObserableSchedulerHelper())//线程调度
                .subscribe(new DefaultObserver<ItemReportBean>() {
                    @Override
                    public void onNext(ItemReportBean response) {
                        if (response.getErrorNumber() == 0) {
                            allReportData.put("wrist", response.getData());
                            // Chain continues with the wheel overview only after the wrist list
                            // succeeds.
                            getWheelReport();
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
     * 获取滚轮总览成绩
     */
    private void getWheelReport() {
        apiService.getWheelAllReport()
                .compose(RxUtils.rxObserableSchedulerHelper())//线程调度
                .subscribe(new DefaultObserver<GripAllReport>() {
                    @Override
                    public void onNext(GripAllReport response) {
                        if (response.getErrorNumber() == 0) {
                            allReportMap.put("wheel", response);
                            // The wheel list's type comes from gripCurrentChoose; both fields
                            // start at 1, so the first load asks for type 1.
                            getWheelTypeReport(gripCurrentChoose);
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
     * 获取滚轮类型的运动
     */
    private void getWheelTypeReport(int type) {
        Map<String, Object> queryMap = new LinkedHashMap<>();
        queryMap.put("pageIndex", pageIndex);
        queryMap.put("type", type);
        queryMap.put("pageSize", pageSize);
        RequestBody body = Utils.chargeQueryMap(queryMap);
        apiService.getWheelTypeReport(body)
                .compose(RxUtils.rxObserableSchedulerHelper())//线程调度
                .subscribe(new DefaultObserver<ItemReportBean>() {
                    @Override
                    public void onNext(ItemReportBean response) {
                        if (response.getErrorNumber() == 0) {
                            allReportData.put("wheel", response.getData());
                            // End of the chain: the adapter gets all four lists at once and the
                            // whole list redraws. If any earlier step failed, this line is never
                            // reached and no list data is shown.
                            allReportAdapter.setAllReportData(allReportData);
                            allReportAdapter.notifyDataSetChanged();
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

}
