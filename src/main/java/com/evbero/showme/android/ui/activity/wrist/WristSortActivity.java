/*
 * Shows a ranking chosen by two fields: pageType (1 speed board, 2 lap board) and queryType (1
 * month, 2 week, 3 today). It also shows the signed-in user's own place. initView sets up the list
 * and sends the first request. Each tab click or pull-to-refresh updates one of the two fields and
 * the header label, then calls getWristSort, which sends both fields to the server. Its callback
 * fills the user card and replaces the adapter's rows. The "more" link opens WristSortMoreActivity
 * with the current pageType.
 */
package com.evbero.showme.android.ui.activity.wrist;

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
import com.evbero.showme.android.adapter.WristSortAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.MotionSortBean;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class WristSortActivity extends BaseActivity {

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
    @BindView(R.id.tv_my_unit)
    TextView tvMyUnit;

    /**
     * Created once in initView. The same instance is reused for every response, which swaps its
     * rows and board kind.
     */
    private WristSortAdapter wristSortAdapter;

    /**
     * 1转速榜，2圈数榜
     * 默认转速榜
     */
    private int pageType = 1;

    /**
     * 1按月所有
     * 2按周所有
     * 3今天所有
     * 默认今天所有
     */
    private int queryType = 3;

    /**
     * 当前日期的月份
     */
    private int month;

    @Override
    protected int createLayout() {
        return R.layout.activity_wrist_sort;
    }

    @Override
    protected void initView() {
        super.initView();
        wristSortAdapter = new WristSortAdapter(this);
        wristSortAdapter.setMore(true);
        // pageType is pushed again on each response (in onNext), so after a tab switch the adapter
        // changes board kind only once data arrives.
        wristSortAdapter.setPageType(pageType);
        // The adapter takes this callback, but this screen ignores the rank it reports.
        wristSortAdapter.setUpdateUI(new WristSortAdapter.UpdateUI() {
            @Override
            public void refreshMy(int myNo) {
                //no used
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(wristSortAdapter);

        Calendar instance = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 for the label; May reads as 4
        // and is shown as 5. It is computed once here, so the label stays on the old month if the
        // screen is left open past a month change.
        month = instance.get(Calendar.MONTH) + 1;

        // Matches the defaults pageType=1 and queryType=3, so the header agrees with the first
        // request.
        tvQueryTips.setText("今日转速榜");

        // The leaderboard comes in one call with no paging, so only pull-to-refresh is enabled.
        smartRefreshLayout.setEnableLoadMore(false);

        getWristSort();
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getWristSort();
                // finishRefresh runs right after the request is sent, not when the reply arrives,
                // so the spinner stops before the new data appears.
                refreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.img_back, R.id.rb_month, R.id.rb_week, R.id.rb_day, R.id.rb_grip, R.id.rb_grip_game,
            R.id.tv_query_more})
    public void click(View view) {
        // Period tabs change queryType and keep pageType; board tabs change pageType and keep
        // queryType. Either way the label is rebuilt from both fields and a new request is sent.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rb_month:
                queryType = 1;
                // The wording follows pageType; for example, month 5 with pageType 2 gives
                // "5月圈数榜".
                tvQueryTips.setText((pageType == 1) ? (month + "月转速榜") : (month + "月圈数榜"));
                getWristSort();
                break;
            case R.id.rb_week:
                queryType = 2;
                tvQueryTips.setText((pageType == 1) ? "本周转速榜" : "本周圈数榜");
                getWristSort();
                break;
            case R.id.rb_day:
                queryType = 3;
                tvQueryTips.setText((pageType == 1) ? "今日转速榜" : "今日圈数榜");
                getWristSort();
                break;
            case R.id.rb_grip:
                pageType = 1;
                // The label starts empty and only queryType 1 to 3 set it, which covers every
                // value this class assigns.
                String queryTips_grip = "";
                if (queryType == 1) {
                    queryTips_grip = month + "月转速榜";
                } else if (queryType == 2) {
                    queryTips_grip = "本周转速榜";
                } else if (queryType == 3) {
                    queryTips_grip = "今日转速榜";
                }
                tvQueryTips.setText(queryTips_grip);

                getWristSort();
                break;
            case R.id.rb_grip_game:
                pageType = 2;
                String queryTips_game = "";
                if (queryType == 1) {
                    queryTips_game = month + "月圈数榜";
                } else if (queryType == 2) {
                    queryTips_game = "本周圈数榜";
                } else if (queryType == 3) {
                    queryTips_game = "今日圈数榜";
                }
                tvQueryTips.setText(queryTips_game);

                getWristSort();
                break;
            case R.id.tv_query_more:
                // Only the board kind is passed; the detail screen chooses its own period.
                Intent intent = new Intent(this, WristSortMoreActivity.class);
                intent.putExtra("pageType", pageType);
                startActivity(intent);
                break;
        }
    }

    private void getWristSort() {
        // LinkedHashMap keeps type before valueType when Utils.chargeQueryMap walks the entries.
        Map<String, Object> queryMaps = new LinkedHashMap<>();
        queryMaps.put("type", queryType);
        queryMaps.put("valueType", pageType);

        // Replies are not matched to the request that caused them, so after quick tab taps the
        // last reply to arrive is shown, whichever tab it was for.
        apiService
                .getWristSort(Utils.chargeQueryMap(queryMaps))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MotionSortBean>() {
                    @Override
                    public void onNext(MotionSortBean motionSortBean) {
                        // A reply after destroy is dropped: Glide refuses a destroyed activity.
                        if (motionSortBean.getErrorNumber() == 0 && !isDestroyed()) {
                            // tvMyJumpCount becomes null once the bindings are cleared; in that
                            // case the user card is skipped.
                            if (tvMyJumpCount != null) {
                                // item1 supplies the user card, and its memberId is also passed to
                                // the adapter. Concatenating "" turns the value into a String
                                // whatever its numeric type.
                                tvMyJumpCount.setText(motionSortBean.getData().getItem1().getValue() + "");
                                tvMyName.setText(motionSortBean.getData().getItem1().getNickName());
                                // If the avatar fails to load, the app logo is shown in its place;
                                // circleCropTransform trims the image to a circle.
                                Glide.with(WristSortActivity.this)
                                        .load(motionSortBean.getData().getItem1().getAvatarUrl())
                                        .error(R.drawable.logo_show_me)
                                        .apply(RequestOptions.circleCropTransform())
                                        .into(imgSortHead);
                            }

                            // The card is reset to the "not ranked" state first. The loop below
                            // overrides it only if the stored userId matches a memberId in item2.
                            tvMySortNo.setVisibility(View.GONE);
                            tvSortNo.setText("-");
                            rlSortBg.setBackground(ContextCompat.getDrawable(WristSortActivity.this, R.drawable.sort_false_bg));
                            // Rank is the list position plus one; a match at index 2 shows 3.
                            // Every match is applied, so with duplicate ids the last one wins. The
                            // stored userId defaults to "" when none is saved.
                            for (int i = 0; i < motionSortBean.getData().getItem2().size(); i++) {
                                if (motionSortBean.getData().getItem2().get(i).getMemberId().equals(SpUtil.getString("userId", ""))) {
                                    tvMySortNo.setVisibility(View.VISIBLE);
                                    tvMySortNo.setText("我的排名：" + (i + 1) + "名");
                                    tvSortNo.setText((i + 1) + "");
                                    rlSortBg.setBackground(ContextCompat.getDrawable(WristSortActivity.this, R.drawable.sort_true_bg));
                                }
                            }

                            // The adapter gets the board kind, item1's memberId and the item2
                            // rows. notifyDataSetChanged then redraws the whole list.
                            wristSortAdapter.setPageType(pageType);
                            wristSortAdapter.setMyId(motionSortBean.getData().getItem1().getMemberId());
                            wristSortAdapter.setmData(motionSortBean.getData().getItem2());
                            wristSortAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Only the base handling runs; the views keep their previous data.
                        super.onError(ex);
                    }
                });

    }

}
