/*
 * Fills one RecyclerView from three requests. refresh resets the page index and starts the banner,
 * notice and post requests one after another, and each response is handled in its own callback.
 * The banner and notice callbacks rebuild the header rows through setHeaderRows, while the post
 * callback replaces or appends posts. mData is therefore shared by all three, and header rows must
 * stay at its front. EventBus is registered in initView and unregistered in onDestroy; it carries
 * like updates from the detail screen to this list and notice data to tabs that already exist.
 */
package com.evbero.showme.android.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.CommunityAdapter;
import com.evbero.showme.android.core.BaseFragment;
import com.evbero.showme.android.model.BannerBean;
import com.evbero.showme.android.model.CommunityListBean;
import com.evbero.showme.android.model.NoticeBean;
import com.evbero.showme.android.model.event.EventCommunityGoodBean;
import com.evbero.showme.android.model.event.NoticeEventBean;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.ui.activity.community.CommunityDetailActivity;
import com.evbero.showme.android.ui.fragment.community.NoticeAndActivityFragment;
import com.evbero.showme.android.ui.fragment.community.SearchCommunityActivity;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.draggable.library.extension.ImageViewerHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Community tab: one list whose first rows are the banner (pageType 1) and the notice/activity
 * tabs (pageType 2), followed by the posts of getCommunityList, a page at a time. A row kind is
 * shown only while it has something to show. Likes made here or on the detail screen are kept in
 * the list.
 */
public class CommunityFragment extends BaseFragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private APIService apiService;
    private CommunityAdapter communityAdapter;

    /**
     * The rows of the adapter: header rows first, then the posts. The adapter keeps this very list.
     */
    private final List<CommunityListBean.DataDTO.ItemsDTO> mData = new LinkedList<>();
    private final List<BannerBean.DataDTO> bannerData = new LinkedList<>();
    private final List<String> fragmentTitle = new LinkedList<>();
    private final List<Fragment> allHomeFragment = new LinkedList<>();

    private int pageSize = 20;
    /**
     * A 1-based page number. refresh sets it to 1, load-more raises it, and an empty later page
     * lowers it again.
     */
    private int pageIndex = 1;

    @Override
    protected int createLayout() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView() {
        super.initView();
        // The check stops a repeated initView from registering twice, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        apiService = HttpUtils.getInstance().getApiserver("https://app.community.example/", APIService.class);

        // mData, bannerData, fragmentTitle and allHomeFragment start empty and are filled later by
        // the request callbacks, each followed by a notify call on this adapter.
        communityAdapter = new CommunityAdapter(getActivity(), getChildFragmentManager(), mData, bannerData, fragmentTitle, allHomeFragment);
        communityAdapter.setItemClick(new CommunityAdapter.ItemClick() {
            @Override
            public void itemClick(int position) {
                // position counts the header rows too, so it is used directly as an index into
                // mData.
                openDetail(mData.get(position).getId());
            }

            @Override
            public void goodClick(int position) {
                goodCommunity(mData.get(position));
            }

            @Override
            public void bannerClick(String path) {
                // A banner of the platform itself links to one of its posts by id.
                openDetail(path);
            }

            // position is not used. positions picks which image the viewer opens on, so it must
            // index attachmentDetails, whose order the list below keeps. Each entry pairs the
            // thumbnail path with the full-size path, both prefixed with the API host.
            @Override
            public void itemImageClick(List<CommunityListBean.DataDTO.ItemsDTO.attachmentDetailsDTO> attachmentDetails, int position, int positions) {
                List<ImageViewerHelper.ImageInfo> list = new LinkedList<>();
                for (int i = 0; i < attachmentDetails.size(); i++) {
                    list.add(new ImageViewerHelper.ImageInfo("https://app.community.example/" + attachmentDetails.get(i).getThumbImageUrl(), "https://app.community.example/" + attachmentDetails.get(i).getAttachmentUrl(), 0L));
                }
                ImageViewerHelper.INSTANCE.showImages(getActivity(), null, list, positions, false);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(communityAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is stopped as soon as the requests are started, without
                // waiting for their answers.
                refresh();
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moved back by getCommunityList when the page comes back empty.
                pageIndex++;
                getCommunityList();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first load goes through the same path as pull-to-refresh.
        refresh();
    }

    private void refresh() {
        // Set before the requests start, so getCommunityList records page 1 and its answer
        // replaces the posts instead of appending to them.
        pageIndex = 1;
        getBanner();
        getNotice();
        getCommunityList();
    }

    @OnClick({R.id.img_search})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                startActivity(new Intent(getActivity(), SearchCommunityActivity.class));
                break;
        }
    }

    private void openDetail(String id) {
        Intent intent = new Intent(getActivity(), CommunityDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    private void getBanner() {
        apiService.getBanner().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BannerBean>() {
                    @Override
                    public void onNext(BannerBean bean) {
                        // A failed answer or a null list keeps the previous banners. An empty list
                        // clears them, and setHeaderRows then drops the banner row.
                        if (bean.getErrorNumber() == 0 && bean.getData() != null) {
                            bannerData.clear();
                            bannerData.addAll(bean.getData());
                            setHeaderRows();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The announcements come as tabs of entries: the first is the notices, the next the
     * activities. Tabs already made are refreshed through NoticeEventBean.
     */
    private void getNotice() {
        apiService.getNotice().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoticeBean>() {
                    @Override
                    public void onNext(NoticeBean bean) {
                        if (bean.getErrorNumber() != 0 || bean.getData() == null) {
                            return;
                        }
                        // A tab is created only once per index. Indexes already in allHomeFragment
                        // get their new data by event, and only extra entries add a title and a
                        // fragment. Neither list is shrunk here, so the tab count only grows.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (i < allHomeFragment.size()) {
                                EventBus.getDefault().post(new NoticeEventBean(i, bean.getData().get(i)));
                            } else {
                                // Index 0 gets the notice title and every later index the activity
                                // title.
                                fragmentTitle.add(i == 0 ? "公告" : "活动");
                                allHomeFragment.add(NoticeAndActivityFragment.newInstance(i, bean.getData().get(i)));
                            }
                        }
                        setHeaderRows();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void getCommunityList() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        params.put("searchKeywordContent", "");
        // Captured now because pageIndex can change again before the answer arrives. The choice
        // between replacing and appending follows the page that was asked for.
        int requestPage = pageIndex;
        apiService.getCommunityList(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<CommunityListBean>() {
                    @Override
                    public void onNext(CommunityListBean bean) {
                        if (bean.getErrorNumber() != 0 || bean.getData() == null) {
                            return;
                        }
                        if (requestPage == 1) {
                            // A first page replaces the posts and keeps the header rows.
                            for (int i = mData.size() - 1; i >= 0; i--) {
                                // pageType 1 and 2 are the banner and notice rows made by
                                // setHeaderRows; any other value is treated as a post.
                                if (mData.get(i).getPageType() != 1 && mData.get(i).getPageType() != 2) {
                                    mData.remove(i);
                                }
                            }
                        }
                        // The emptiness check reads the live pageIndex. For example, if page 3
                        // comes back empty, pageIndex drops to 2 and the next load-more asks for 3
                        // again. An empty page 1 leaves only the header rows.
                        if (bean.getData().getItems() != null && bean.getData().getItems().size() > 0) {
                            mData.addAll(bean.getData().getItems());
                        } else if (pageIndex > 1) {
                            // An empty later page takes back the load-more step.
                            pageIndex--;
                        }
                        communityAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Puts the banner row and the notice row at the top while they have content.
     */
    private void setHeaderRows() {
        // Removing from the end keeps the indexes still to be visited valid while rows are
        // deleted.
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i).getPageType() == 1 || mData.get(i).getPageType() == 2) {
                mData.remove(i);
            }
        }
        // The notice row is inserted at 0 first and the banner row then in front of it, so the
        // list reads banner, notice, posts. A missing kind simply leaves its row out.
        if (allHomeFragment.size() > 0) {
            CommunityListBean.DataDTO.ItemsDTO notice = new CommunityListBean.DataDTO.ItemsDTO();
            notice.setPageType(2);
            mData.add(0, notice);
        }
        if (bannerData.size() > 0) {
            CommunityListBean.DataDTO.ItemsDTO banner = new CommunityListBean.DataDTO.ItemsDTO();
            banner.setPageType(1);
            mData.add(0, banner);
        }
        communityAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the like or its undo for the post; the row has already changed its count on screen,
     * and the post's own values follow once the server accepts.
     */
    private void goodCommunity(CommunityListBean.DataDTO.ItemsDTO item) {
        // A null isUp counts as not liked. status 1 asks for a like and 2 takes it back.
        int isUp = item.getIsUp() == null ? 0 : item.getIsUp();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", item.getId());
        params.put("status", isUp == 0 ? 1 : 2);
        apiService.goodCommunity(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase resb) {
                        if (resb.getErrorNumber() == 0) {
                            // item is the object captured at click time, and no notify call
                            // follows, so the row shows these values the next time it is bound.
                            item.setIsUp(isUp == 0 ? 1 : 0);
                            item.setUpNum(item.getUpNum() + (isUp == 0 ? 1 : -1));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The detail screen reports the like state (1 liked, 2 not) and count it was left with.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCommunityGoodBean bean) {
        for (int i = 0; i < mData.size(); i++) {
            CommunityListBean.DataDTO.ItemsDTO item = mData.get(i);
            // Header rows are skipped by pageType. The event id is turned into a string to match
            // the post's id, and every matching row is updated.
            if (item.getPageType() != 1 && item.getPageType() != 2 && String.valueOf(bean.getId()).equals(item.getId())) {
                // Any value other than 1 is stored as not liked (0).
                item.setIsUp(bean.isUp() == 1 ? 1 : 0);
                item.setUpNum(bean.getUpNum());
                // i is also the adapter position, because the adapter's rows are mData, header
                // rows included.
                communityAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded to match the conditional registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
