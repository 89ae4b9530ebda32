/*
 * Shows a tutorial as a list of tabs and a list of items for the selected tab. initView wires both
 * adapters and requests the tutorial by the id from the intent. The reply sets the title and tabs
 * and loads the first tab's items, and tapping a tab loads that tab's items the same way. Tapping
 * an item opens the detail screen with its position and the whole last-loaded item list. The
 * result updates that item's play count in place.
 */
package com.evbero.showme.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.GuideDetailAdapter;
import com.evbero.showme.android.adapter.GuideTypeAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.GuideTypeBean;
import com.evbero.showme.android.model.MotionGuideContentBean;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;

public class MotionGuideActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private GuideTypeAdapter guideTypeAdapter;
    private GuideDetailAdapter guideDetailAdapter;
    private int id;
    private MotionGuideContentBean motionGuideContentBean;

    private ActivityResultLauncher<Intent> myLauncher;

    @Override
    protected int createLayout() {
        return R.layout.activity_motion_guide;
    }

    @Override
    protected void initView() {
        super.initView();

        // Registered here because registerForActivityResult must be called before the activity is
        // started.
        myLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            // The detail screen is expected to return the position it was given
                            // and the new play count; -1 is the default when an extra is missing.
                            int index = result.getData().getIntExtra("index", -1);
                            int num = result.getData().getIntExtra("num", -1);
                            guideDetailAdapter.getmData().get(index).setTutorialVideoPlayTimes(num);
                            // Redraws just that row rather than the whole list.
                            guideDetailAdapter.notifyItemChanged(index);
                        }
                    }
                });

        // -1 when the caller passed no id; it is sent to the server as is.
        id = getIntent().getIntExtra("id", -1);
        guideTypeAdapter = new GuideTypeAdapter(this);
        guideTypeAdapter.setItemClick(new GuideTypeAdapter.ItemClick() {
            @Override
            public void itemClick(int position) {
                // Uses the tab id from the adapter's current data at the clicked position.
                getMotionDetailById(guideTypeAdapter.getmData().get(position).getTutorialTabId());
            }
        });
        rvType.setLayoutManager(new LinearLayoutManager(this));
        rvType.setAdapter(guideTypeAdapter);

        guideDetailAdapter = new GuideDetailAdapter(this);
        guideDetailAdapter.setItemClick(new GuideDetailAdapter.ItemClick() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(MotionGuideActivity.this, MotionGuideDetailActivity.class);
                intent.putExtra("index", position);
                // The whole bean from the latest getMotionDetailById reply goes along, so the
                // detail screen gets every item, not just the tapped one.
                intent.putExtra("allList", motionGuideContentBean);
                myLauncher.launch(intent);
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(guideDetailAdapter);

        // Starts the request chain; both lists stay empty until replies arrive.
        getMotionById(id);
    }

    @OnClick({R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void getMotionById(int id) {
        apiService.getMotionById(id)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<GuideTypeBean>() {
                    @Override
                    public void onNext(GuideTypeBean bean) {
                        // A non-zero error number or missing data leaves the screen as it is.
                        if (bean.getErrorNumber() != 0 || bean.getData() == null) {
                            return;
                        }
                        tvTitle.setText(bean.getData().getTutorialTitle());
                        guideTypeAdapter.setmData(bean.getData().getTutorialTabs());
                        guideTypeAdapter.notifyDataSetChanged();
                        // Fetches the first tab's items so the content list fills without a tap.
                        if (bean.getData().getTutorialTabs().size() > 0) {
                            getMotionDetailById(bean.getData().getTutorialTabs().get(0).getTutorialTabId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void getMotionDetailById(int tutorialTabId) {
        apiService.getTutorialListItems(tutorialTabId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MotionGuideContentBean>() {
                    @Override
                    public void onNext(MotionGuideContentBean bean) {
                        if (bean.getErrorNumber() != 0 || bean.getData() == null) {
                            return;
                        }
                        // Kept so that item clicks send the list on screen, replacing the previous
                        // tab's.
                        motionGuideContentBean = bean;
                        guideDetailAdapter.setmData(bean.getData());
                        guideDetailAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
