/*
 * Shows a leaderboard that switches between two boards, chosen by pageType, and three time ranges,
 * chosen by queryType; the radio buttons in click change these and refetch. Each fetch posts
 * queryType as the "type" parameter. On a successful reply it fills a header with the user's own
 * entry (item1), marks the user's rank if the stored userId appears in the ranked list (item2),
 * and hands that list to GripSortAdapter. getSortByPageType is the dispatch point for start-up,
 * pull-to-refresh and range changes, while the two board buttons call their board's fetch
 * directly.
 */
package com.evbero.showme.android.ui.grip;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.GripSortAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.GripGameSortBean;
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

public class GripSortActivity extends BaseActivity {
    /**
     * Read from the "pageType" intent extra in initView and passed on to GripSortMoreActivity; any
     * value other than 1 is treated as the second board by getSortByPageType.
     */
    private int pageType = 1;// 1:握力榜;2:无尽征途榜

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created once in initView; each successful reply replaces its data and tells it the current
     * pageType and the user's member id.
     */
    private GripSortAdapter gripSortAdapter;

    @BindView(R.id.tv_sort_no)
    TextView tvSortNo;

    @BindView(R.id.tv_my_unit)
    TextView tvMyUnit;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_sort_no)
    TextView tvMySortNo;
    @BindView(R.id.tv_my_jump_count)
    TextView tvMyJumpCount;
    @BindView(R.id.img_sort_head)
    RoundImageView imgSortHead;
    @BindView(R.id.rl_sort_bg)
    RelativeLayout rlSortBg;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_query_tips)
    TextView tvQueryTips;
    @BindView(R.id.rb_grip)
    RadioButton rbGrip;
    @BindView(R.id.rb_grip_game)
    RadioButton rbGripGame;

    /**
     * One-based month, set once in initView and used only in the month titles, so it stays fixed
     * if the screen is left open across a month end.
     */
    private int month;
    /**
     * Shared by both boards, so switching boards keeps the chosen range.
     */
    private int queryType = 3;//1.月；2.周；3.天

    @Override
    protected int createLayout() {
        return R.layout.activity_grip_sort;
    }

    @Override
    protected void initView() {
        super.initView();
        // Falls back to board 1 when the extra is absent.
        pageType = getIntent().getIntExtra("pageType", 1);
        gripSortAdapter = new GripSortAdapter(this);
        gripSortAdapter.setMore(true);
        gripSortAdapter.setPageType(pageType);
        // The callback body is empty, so refreshMy calls from the adapter have no effect on this
        // screen.
        gripSortAdapter.setUpdateUI(new GripSortAdapter.UpdateUI() {
            @Override
            public void refreshMy(int type) {

            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(gripSortAdapter);
        // Calendar.MONTH counts from zero, so in March get returns 2 and month becomes 3, giving
        // titles such as "3月握力榜".
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // This title assumes queryType 3 for both boards, matching the request.
        tvQueryTips.setText(pageType == 1 ? "今日握力榜" : "今日无尽征途榜");

        // Only board 2 is checked in code; for board 1 the radio buttons keep whatever state the
        // layout gives them.
        if (pageType == 2) {
            rbGripGame.setChecked(true);
        }
        // Paging is off, so the list changes only through pull-to-refresh or the buttons.
        smartRefreshLayout.setEnableLoadMore(false);
        getSortByPageType();
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSortByPageType();
                // finishRefresh runs right after the request is started, so the refresh indicator
                // closes without waiting for the reply.
                refreshLayout.finishRefresh();

            }
        });
    }

    private void getSortByPageType() {
        if (pageType == 1) {
            getGripSort();
        } else {
            getGameSort();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_query_more, R.id.rb_week, R.id.rb_month, R.id.rb_day, R.id.rb_grip, R.id.rb_grip_game})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_query_more:
                // Only pageType is passed on; the chosen queryType is not sent to the next screen.
                Intent intent = new Intent(GripSortActivity.this, GripSortMoreActivity.class);
                intent.putExtra("pageType", pageType);
                startActivity(intent);
                break;
            case R.id.rb_grip:
                // The title is rebuilt from the kept queryType so the range stays the same across
                // a board switch; a queryType outside 1 to 3 would leave the title empty.
                pageType = 1;
                String queryTips = "";
                if (queryType == 1) {
                    queryTips = month + "月握力榜";
                } else if (queryType == 2) {
                    queryTips = "本周握力榜";
                } else if (queryType == 3) {
                    queryTips = "今日握力榜";
                }
                tvQueryTips.setText(queryTips);
                getGripSort();
                break;
            case R.id.rb_grip_game:
                pageType = 2;
                String gameTips = "";
                if (queryType == 1) {
                    gameTips = month + "月无尽征途榜";
                } else if (queryType == 2) {
                    gameTips = "本周无尽征途榜";
                } else if (queryType == 3) {
                    gameTips = "今日无尽征途榜";
                }
                tvQueryTips.setText(gameTips);
                getGameSort();
                break;
            // The range buttons change only queryType and refetch whichever board is shown.
            case R.id.rb_month:
                queryType = 1;
                tvQueryTips.setText(pageType == 1 ? month + "月握力榜" : month + "月无尽征途榜");
                getSortByPageType();
                break;
            case R.id.rb_week:
                queryType = 2;
                tvQueryTips.setText(pageType == 1 ? "本周握力榜" : "本周无尽征途榜");
                getSortByPageType();
                break;
            case R.id.rb_day:
                queryType = 3;
                tvQueryTips.setText(pageType == 1 ? "今日握力榜" : "今日无尽征途榜");
                getSortByPageType();
                break;
        }
    }

    private void getGripSort() {
        Map<String, Object> mapParam = new LinkedHashMap<>();
        // Sends the same 1 to 3 range code that the queryType field documents.
        mapParam.put("type", queryType);
        okhttp3.RequestBody map = Utils.chargeQueryMap(mapParam);
        apiService.getGripSort(map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MotionSortBean>() {
                    @Override
                    public void onNext(MotionSortBean motionSortBean) {
                        // Any nonzero error number leaves the header and list as they were, and a
                        // reply after destroy is dropped: Glide refuses a destroyed activity.
                        if (motionSortBean.getErrorNumber() == 0 && !isDestroyed()) {
                            // tvMyJumpCount is null once the view binding's unbind has run, so the
                            // header is skipped then.
                            if (tvMyJumpCount != null) {
                                tvMyJumpCount.setText(motionSortBean.getData().getItem1().getValue() + "");
                                tvMyName.setText(motionSortBean.getData().getItem1().getNickName());
                                // If the avatar fails to load, logo_show_me is shown instead.
                                Glide.with(GripSortActivity.this).load(motionSortBean.getData().getItem1().getAvatarUrl()).error(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(imgSortHead);
                            }

                            // Reset before the search so that a rank from the previous board or
                            // range does not stay on screen when the user is absent from this
                            // list.
                            tvMySortNo.setVisibility(View.GONE);
                            tvSortNo.setText("-");
                            rlSortBg.setBackground(ContextCompat.getDrawable(GripSortActivity.this, R.drawable.sort_false_bg));

                            // The rank is the one-based list position: a match at index 4 shows
                            // "我的排名：5名" and 5. The loop does not stop at a match, so if the id
                            // appears twice the later position wins. An unset userId is read as
                            // the empty string.
                            for (int i = 0; i < motionSortBean.getData().getItem2().size(); i++) {
                                if (motionSortBean.getData().getItem2().get(i).getMemberId().equals(SpUtil.getString("userId", ""))) {
                                    tvMySortNo.setVisibility(View.VISIBLE);
                                    tvMySortNo.setText("我的排名：" + (i + 1) + "名");
                                    tvSortNo.setText((i + 1) + "");
                                    rlSortBg.setBackground(ContextCompat.getDrawable(GripSortActivity.this, R.drawable.sort_true_bg));
                                }
                            }
                            // pageType is sent again because the board may have changed since
                            // initView; the adapter is also told which member is the user.
                            gripSortAdapter.setPageType(pageType);
                            gripSortAdapter.setMyId(motionSortBean.getData().getItem1().getMemberId());
                            gripSortAdapter.setmData(motionSortBean.getData().getItem2());
                            gripSortAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Same flow as getGripSort but against getCurveGameSort, with the header showing item1's score
     * instead of its value.
     */
    private void getGameSort() {
        Map<String, Object> mapParam = new LinkedHashMap<>();
        mapParam.put("type", queryType);
        okhttp3.RequestBody map = Utils.chargeQueryMap(mapParam);
        apiService.getCurveGameSort(map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<GripGameSortBean>() {
                    @Override
                    public void onNext(GripGameSortBean motionSortBean) {
                        if (motionSortBean.getErrorNumber() == 0 && !isDestroyed()) {
                            if (tvMyJumpCount != null) {
                                tvMyJumpCount.setText(motionSortBean.getData().getItem1().getScore() + "");
                                tvMyName.setText(motionSortBean.getData().getItem1().getNickName());
                                Glide.with(GripSortActivity.this).load(motionSortBean.getData().getItem1().getAvatarUrl()).error(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(imgSortHead);
                            }

                            tvMySortNo.setVisibility(View.GONE);
                            tvSortNo.setText("-");
                            rlSortBg.setBackground(ContextCompat.getDrawable(GripSortActivity.this, R.drawable.sort_false_bg));

                            // Same one-based rank search as the grip board, with the same
                            // last-match-wins rule.
                            for (int i = 0; i < motionSortBean.getData().getItem2().size(); i++) {
                                if (motionSortBean.getData().getItem2().get(i).getMemberId().equals(SpUtil.getString("userId", ""))) {
                                    tvMySortNo.setVisibility(View.VISIBLE);
                                    tvMySortNo.setText("我的排名：" + (i + 1) + "名");
                                    tvSortNo.setText((i + 1) + "");
                                    rlSortBg.setBackground(ContextCompat.getDrawable(GripSortActivity.this, R.drawable.sort_true_bg));
                                }
                            }
                            gripSortAdapter.setPageType(pageType);
                            gripSortAdapter.setMyId(motionSortBean.getData().getItem1().getMemberId());
                            // Uses setGameData rather than setmData because this list comes from a
                            // GripGameSortBean reply.
                            gripSortAdapter.setGameData(motionSortBean.getData().getItem2());
                            gripSortAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
