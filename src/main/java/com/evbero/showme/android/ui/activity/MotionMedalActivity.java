/*
 * Asks the server once, when the screen starts, for the member's medal groups and gives them to
 * MedalParAdapter. The "show" extra is read before the request and decides whether each group is
 * marked open first. The back image only closes the screen.
 */
package com.evbero.showme.android.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.MedalParAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.MedalBean;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.hjq.toast.Toaster;

/**
 * 运动勋章: the member's medals (getMedalData) by group and category, through MedalParAdapter,
 * MedalChildAdapter and MedalGrandSonAdapter. The "show" extra is 1 when a sport's page asks for
 * its medals: then the groups open at once; from the My tab (0) they start closed.
 */
public class MotionMedalActivity extends BaseActivity {

    @BindView(R.id.rv_medal_list)
    RecyclerView rvMedalList;

    private MedalParAdapter medalParAdapter;
    /**
     * Only 1 opens the groups; 0, the default when the extra is missing, and any other value leave
     * them as the server sent them.
     */
    private int show;

    @Override
    protected int createLayout() {
        return R.layout.activity_motion_medal;
    }

    @Override
    protected void initView() {
        super.initView();
        show = getIntent().getIntExtra("show", 0);
        medalParAdapter = new MedalParAdapter(this);
        rvMedalList.setLayoutManager(new LinearLayoutManager(this));
        rvMedalList.setAdapter(medalParAdapter);
        getMedalData();
    }

    private void getMedalData() {
        apiService.getMedalData()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MedalBean>() {
                    @Override
                    public void onNext(@NonNull MedalBean medalBean) {
                        // A non-zero errorNumber shows the server's message and leaves the list as
                        // it was, which is empty on this first and only load.
                        if (medalBean.getErrorNumber() != 0) {
                            Toaster.show(medalBean.getErrorMessage());
                            return;
                        }
                        // The flag is set on the beans before the adapter receives them, so the
                        // groups are drawn open from the start.
                        if (show == 1 && medalBean.getData() != null) {
                            for (MedalBean.DataDTO group : medalBean.getData()) {
                                group.setOpen(true);
                            }
                        }
                        // The whole list is replaced, so the adapter redraws everything.
                        medalParAdapter.setmData(medalBean.getData());
                        medalParAdapter.notifyDataSetChanged();
                    }

                    // Network errors get only DefaultObserver's handling, and the list stays
                    // empty.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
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
