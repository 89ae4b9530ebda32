/*
 * Picks one of two history lists from the "type" extra and shows the passed-in total above it. A
 * single EffortHistoryAdapter is filled from one asynchronous request. initView sets up the titles
 * and the adapter before getHistory runs, because the response callback writes straight into that
 * adapter. Effort points come back as EffortHistoryBean and go through setEffortData; growth comes
 * back as LevelHistoryBean and goes through setLevelData.
 */
package com.evbero.showme.android.ui.myInfo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.EffortHistoryAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.EffortHistoryBean;
import com.evbero.showme.android.model.LevelHistoryBean;
import com.evbero.showme.android.util.Utils;
import com.hjq.toast.Toaster;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 明细: how the member earned them, for effort points ("type" 1, getPointHistory) or growth
 * value ("type" 2, getGrowthHistory), under the current total ("currentValue").
 */
public class EffortHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_current_name)
    TextView tvCurrentName;
    @BindView(R.id.tv_current_value)
    TextView tvCurrentValue;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    private int type; // 1：努力    2:等级
    private EffortHistoryAdapter effortHistoryAdapter;

    @Override
    protected int createLayout() {
        return R.layout.activity_effort_history;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without the extra, type defaults to 1, so the screen shows effort points.
        type = getIntent().getIntExtra("type", 1);
        int currentValue = getIntent().getIntExtra("currentValue", 0);
        // Every value other than 1 is treated as growth, here and in getHistory.
        tvTitle.setText(type == 1 ? "努力值明细" : "成长值明细");
        tvCurrentName.setText(type == 1 ? "当前努力值" : "当前成长值");
        tvCurrentValue.setText("" + currentValue);
        effortHistoryAdapter = new EffortHistoryAdapter(this, type);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(effortHistoryAdapter);
        getHistory();
    }

    private void getHistory() {
        Map<String, Object> map = new LinkedHashMap<>();
        // Only the first page, up to 50 items, is ever requested; later pages are not loaded.
        map.put("pageIndex", "1");
        map.put("pageSize", "50");
        if (type == 1) {
            // Retrofit's enqueue runs the request off the main thread and, on Android, delivers
            // the callback on the main thread, so the adapter can be changed there.
            apiService.getPointHistory(Utils.chargeQueryMap(map)).enqueue(new Callback<EffortHistoryBean>() {
                @Override
                public void onResponse(Call<EffortHistoryBean> call, Response<EffortHistoryBean> response) {
                    EffortHistoryBean bean = response.body();
                    // A missing body, as with a non-2xx status, leaves the list empty without a
                    // message.
                    if (bean == null) {
                        return;
                    }
                    // A nonzero errorNumber means the server refused; its message is toasted and
                    // the list is left unchanged.
                    if (bean.getErrorNumber() != 0) {
                        Toaster.show(bean.getErrorMessage());
                    } else {
                        effortHistoryAdapter.setEffortData(bean.getData().getItems());
                        // notifyDataSetChanged makes the RecyclerView redraw with the items just
                        // set.
                        effortHistoryAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<EffortHistoryBean> call, Throwable t) {
                }
            });
        } else {
            apiService.getGrowthHistory(Utils.chargeQueryMap(map)).enqueue(new Callback<LevelHistoryBean>() {
                @Override
                public void onResponse(Call<LevelHistoryBean> call, Response<LevelHistoryBean> response) {
                    LevelHistoryBean bean = response.body();
                    if (bean == null) {
                        return;
                    }
                    if (bean.getErrorNumber() != 0) {
                        Toaster.show(bean.getErrorMessage());
                    } else {
                        // Same handling as the effort branch, but the items go to the adapter's
                        // growth setter.
                        effortHistoryAdapter.setLevelData(bean.getData().getItems());
                        effortHistoryAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<LevelHistoryBean> call, Throwable t) {
                }
            });
        }
    }

    @OnClick({R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
