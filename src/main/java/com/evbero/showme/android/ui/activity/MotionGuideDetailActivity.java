/*
 * Pages through a tutorial's videos in a banner and shows the name, play count and steps of the
 * page at index below it. initView reads the "index" and "allList" extras, builds both adapters
 * and wires two paths. Paging pauses every player and redraws through showItem. The adapter's play
 * request goes to play, which toggles the player and reports a first start through videoPlayEvent.
 * index, allList and counted are shared by these paths and by back(). Players pause in onPause and
 * are released in onDestroy.
 */
package com.evbero.showme.android.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.GuideDetailContentAdapter;
import com.evbero.showme.android.adapter.VideoBannerAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.MotionGuideContentBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.SampleCoverVideo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * One tutorial of a tab: its videos side by side, opened at the one tapped in the list, with the
 * name, play count and steps of the video on screen. The first start of a video in this visit is
 * counted on the server. Leaving hands back the video on screen and its play count.
 */
public class MotionGuideDetailActivity extends BaseActivity {

    /**
     * Filled from the layout by MotionGuideDetailActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_play_num)
    TextView tvPlayNum;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Every video of the tutorial, from the "allList" extra; when it is null or has no data,
     * initView stops early and back() sets no result.
     */
    private MotionGuideContentBean allList;
    /**
     * Page on screen: starts from the "index" extra, or 0 when it is absent, follows
     * onPageSelected, and is what back() hands back.
     */
    private int index;
    /**
     * Stays null when there are no videos, which is why pauseAll and onDestroy check it.
     */
    private VideoBannerAdapter videoBannerAdapter;
    private GuideDetailContentAdapter guideDetailContentAdapter;

    /**
     * Videos already counted in this visit, so pausing and starting again counts once.
     */
    private final Set<Integer> counted = new HashSet<>();

    @Override
    protected int createLayout() {
        return R.layout.activity_motion_guide_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        index = getIntent().getIntExtra("index", 0);
        allList = (MotionGuideContentBean) getIntent().getSerializableExtra("allList");

        // Set up before the empty check, so the step list has an adapter even when there is
        // nothing to show.
        guideDetailContentAdapter = new GuideDetailContentAdapter(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(guideDetailContentAdapter);

        if (allList == null || allList.getData() == null || allList.getData().size() == 0) {
            return;
        }
        videoBannerAdapter = new VideoBannerAdapter(this, allList.getData());
        videoBannerAdapter.setBannerClick(new VideoBannerAdapter.BannerClick() {
            @Override
            public void startPlay(int position) {
                play(position);
            }

            @Override
            public void bannerClick(int position) {
            }
        });
        // With looping off, a banner position is the same as a position in allList, which index,
        // play and counted all rely on.
        banner.setAdapter(videoBannerAdapter, false);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the video on screen may play.
                pauseAll();
                // Must be set before showItem, which reads the entry at index.
                index = position;
                showItem();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens on the tapped video without a scroll animation; showItem below fills the text for
        // that page directly instead of waiting for a page-change callback.
        banner.setCurrentItem(index, false);
        showItem();
    }

    /**
     * Redraws title, count and steps from the allList entry at index, so callers must have checked
     * that the list is not empty. A count of 12 shows as "12次播放".
     */
    private void showItem() {
        MotionGuideContentBean.DataDTO item = allList.getData().get(index);
        tvTitle.setText("" + item.getTutorialListItemName());
        tvPlayNum.setText(playTimes(item) + "次播放");
        guideDetailContentAdapter.setmData(item.getTutorialDetails());
        guideDetailContentAdapter.notifyDataSetChanged();
    }

    private void play(int position) {
        // Holders are looked up by position; a page the adapter has not handed out yet gives null,
        // and the request is dropped.
        VideoBannerAdapter.VideoViewHolder holder = videoBannerAdapter.getAllView().get(position);
        if (holder == null) {
            return;
        }
        SampleCoverVideo player = holder.standardGSYVideoPlayer;
        // A request on a playing video pauses it and reports nothing.
        if (player.isPlaying()) {
            player.onVideoPause();
            return;
        }
        pauseAll();
        player.startPlayLogic();
        MotionGuideContentBean.DataDTO item = allList.getData().get(position);
        // The position is marked before the request goes out, so starting again while the request
        // runs reports no second play; videoPlayEvent unmarks it on failure.
        if (!counted.contains(position)) {
            counted.add(position);
            videoPlayEvent(item, position);
        }
    }

    private void pauseAll() {
        if (videoBannerAdapter == null) {
            return;
        }
        for (VideoBannerAdapter.VideoViewHolder holder : videoBannerAdapter.getAllView().values()) {
            holder.standardGSYVideoPlayer.onVideoPause();
        }
    }

    /**
     * Reports one play of the item's tutorialListItemId. On errorNumber 0 the count held in
     * allList goes up by one, say 12 to 13, so showItem and back() see it later. The label changes
     * now only if position is still on screen, since the user may have paged away meanwhile.
     */
    private void videoPlayEvent(MotionGuideContentBean.DataDTO item, int position) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("tutorialListItemId", item.getTutorialListItemId());
        apiService.videoPlayEvent(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase data) {
                        if (data.getErrorNumber() == 0) {
                            item.setTutorialVideoPlayTimes(playTimes(item) + 1);
                            if (position == index) {
                                tvPlayNum.setText(playTimes(item) + "次播放");
                            }
                        } else {
                            // Not counted: the next start tries again.
                            counted.remove(position);
                        }
                    }

                    // A failed request frees the position as well, after DefaultObserver's own
                    // handling.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        counted.remove(position);
                    }
                });
    }

    /**
     * A null count reads as 0, so such a video shows "0次播放" and its first reported play makes it
     * 1.
     */
    private static int playTimes(MotionGuideContentBean.DataDTO item) {
        return item.getTutorialVideoPlayTimes() == null ? 0 : item.getTutorialVideoPlayTimes();
    }

    /**
     * The back image goes through back(), so it returns the same result as the back key.
     */
    @OnClick({R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                back();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumed so the default handling cannot close the screen without a result; back() closes
        // it itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hands the list the video on screen and its play count, then closes.
     */
    private void back() {
        // Without videos nothing is set and the caller gets RESULT_CANCELED. On page 2 with 13
        // plays the extras are index 2 and num 13.
        if (allList != null && allList.getData() != null && allList.getData().size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("index", index);
            intent.putExtra("num", playTimes(allList.getData().get(index)));
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        pauseAll();
    }

    @Override
    protected void onDestroy() {
        // No adapter means no videos and nothing to release.
        if (videoBannerAdapter != null) {
            for (VideoBannerAdapter.VideoViewHolder holder : videoBannerAdapter.getAllView().values()) {
                holder.standardGSYVideoPlayer.release();
            }
        }
        super.onDestroy();
    }
}
