/*
 * Runs a keyword search over community posts, with a typing-driven suggestion list, paged results
 * and a locally stored search history. The activity switches between three panels that share one
 * screen: history (llSearch), suggestions (refreshKeyWord) and results (smartRefreshLayout). The
 * text watcher, the network callbacks and the click handlers each decide which panel is visible.
 * Suggestion requests are sent on each typed edit. Picking a suggestion or a history entry, or
 * pressing search, resets paging and loads results page by page into communityList. History is one
 * "&"-separated string in SpUtil under "searchHistory". The searchHistory field mirrors it and is
 * rewritten before each save.
 */
package com.evbero.showme.android.ui.fragment.community;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.SearchCommunityAdapter;
import com.evbero.showme.android.adapter.SearchHistoryAdapter;
import com.evbero.showme.android.adapter.SearchKeyWordAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.CommunityListBean;
import com.evbero.showme.android.model.SearchKeyWordBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.ui.activity.community.CommunityDetailActivity;
import com.evbero.showme.android.util.FlowLayoutManager;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.draggable.library.extension.ImageViewerHelper;
import com.hjq.toast.Toaster;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SearchCommunityActivity extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.img_search_clear)
    ImageView imgSearchClear;
    @BindView(R.id.refresh_keyword)
    SmartRefreshLayout refreshKeyWord;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_keyword_result)
    RecyclerView rvKeyWordList;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private SearchKeyWordAdapter searchKeyWordAdapter;
    /**
     * Shared with searchCommunityAdapter, which is built on this same list, so changes to it only
     * need a notify call to appear on screen.
     */
    private List<CommunityListBean.DataDTO.ItemsDTO> communityList = new LinkedList<>();
    private SearchCommunityAdapter searchCommunityAdapter;

    private SearchHistoryAdapter searchHistoryAdapter;

    /**
     * In-memory copy of the stored history, for example "b&a&c", with the newest entry first.
     */
    private String searchHistory;

    /**
     * Set to true only around a programmatic setText, so afterTextChanged, which runs during
     * setText, does not ask for suggestions for text the user did not type.
     */
    private boolean fillingKeyword;

    /**
     * Result paging starts at page 1, while suggestion paging below starts at 0.
     */
    private int pageSize = 20;
    private int pageIndex = 1;

    private int kwPageSize = 10;
    private int kwPageIndex = 0;

    @Override
    protected int createLayout() {
        return R.layout.activity_search_community;
    }

    @Override
    protected void initView() {
        super.initView();

        // The suggestion panel is never pulled to refresh, and its load-more is switched off here.
        refreshKeyWord.setEnableRefresh(false);
        refreshKeyWord.setEnableLoadMore(false);

        searchKeyWordAdapter = new SearchKeyWordAdapter(this);
        searchKeyWordAdapter.setItemClick(new SearchKeyWordAdapter.ItemClick() {
            @Override
            public void itemClick(int position, String keyword) {
                //存搜索关键字到本地
                if (TextUtils.isEmpty(searchHistory)) {
                    // With an empty history the keyword is stored alone, and the searchHistory
                    // field is not updated in this branch.
                    SpUtil.putString("searchHistory", keyword);
                } else {
                    if (searchHistory.contains(keyword))
                    {
                    } else {
                        //不包含进行存储
                        searchHistory = searchHistory.replace(keyword + "&", "");
                        searchHistory = searchHistory.replace(keyword, "");
                        // Puts the keyword first. If that makes more than 10 entries, everything
                        // after the last "&" is dropped, which removes the oldest entry.
                        searchHistory = keyword + "&" + searchHistory;
                        if (searchHistory.split("&").length > 10) {
                            searchHistory = searchHistory.substring(0, searchHistory.lastIndexOf("&"));
                        }
                        SpUtil.putString("searchHistory", searchHistory);
                    }
                }

                // The flag brackets the setText so the text watcher skips the suggestion request.
                fillingKeyword = true;
                editSearch.setText(keyword);
                fillingKeyword = false;
                // Moves the cursor to the end of the filled-in keyword.
                editSearch.setSelection(editSearch.getText().toString().length());
                searchFromPageOne(keyword);

            }
        });
        rvKeyWordList.setLayoutManager(new LinearLayoutManager(this));
        rvKeyWordList.setAdapter(searchKeyWordAdapter);

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each typed edit asks for suggestions; clearing the text hides the suggestion panel
                // and shows the current results, or the history when there are none.
                if (!TextUtils.isEmpty(editSearch.getText().toString())) {
                    imgSearchClear.setVisibility(View.VISIBLE);
                    // Typed text asks for suggestions. Text filled in by a click is skipped
                    // because fillingKeyword is true then.
                    if (!fillingKeyword) {
                        getKeyWord(editSearch.getText().toString());
                    }
                } else {
                    imgSearchClear.setVisibility(View.GONE);
                    refreshKeyWord.setVisibility(View.GONE);
                    // With no results loaded the history panel comes back; otherwise the previous
                    // results are shown again.
                    if (communityList.isEmpty()) {
                        llSearch.setVisibility(View.VISIBLE);
                    } else {
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Cleared before search(). If the text is empty, search() only notifies the
                    // adapter, so the results drop to nothing.
                    communityList.clear();
                    search();
                    // 隐藏键盘
                    hintKeyboard(SearchCommunityActivity.this);
                    return true;
                }
                return false;
            }
        });


        searchCommunityAdapter = new SearchCommunityAdapter(this, communityList);
        searchCommunityAdapter.setItemClick(new SearchCommunityAdapter.ItemClick() {

            @Override
            public void goodClick(int position) {
                // Sends the post id and its current isUp value; the flag is flipped only after the
                // server accepts.
                goodCommunity("" + searchCommunityAdapter.getmData().get(position).getId(), searchCommunityAdapter.getmData().get(position).getIsUp(), position);
            }

            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(SearchCommunityActivity.this, CommunityDetailActivity.class);
                intent.putExtra("id", "" + searchCommunityAdapter.getmData().get(position).getId());
                startActivity(intent);
            }

            @Override
            public void itemImageClick(List<CommunityListBean.DataDTO.ItemsDTO.attachmentDetailsDTO> thumblist, int position, int index) {
                // Each attachment becomes one viewer entry, a thumbnail and a full-size address,
                // both built by prefixing the stored paths with a fixed base. index picks the
                // image the viewer opens on.
                List<ImageViewerHelper.ImageInfo> list = new LinkedList();
                for (int i = 0; i < thumblist.size(); i++) {
                    ImageViewerHelper.ImageInfo e = new ImageViewerHelper.ImageInfo("https://app.community.example/"+thumblist.get(i).getThumbImageUrl(), "https://app.community.example/"+thumblist.get(i).getAttachmentUrl(), 0L);
                    list.add(e);
                }
                ImageViewerHelper.INSTANCE.showImages(SearchCommunityActivity.this, null, list, index, false);
            }
        });
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(searchCommunityAdapter);

        // Loads and shows the stored history when the screen opens.
        getHistory();
    }

    @Override
    protected void initListener() {
        super.initListener();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1. finishRefresh runs right away, before the
                // reply arrives.
                searchFromPageOne(editSearch.getText().toString());
                refreshLayout.finishRefresh();
            }
        });


        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page. If that page comes back empty, getCommunity steps
                // pageIndex back so the same page is asked for again.
                pageIndex++;
                getCommunity(editSearch.getText().toString());
                refreshLayout.finishLoadMore();
            }
        });
        refreshKeyWord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same step-forward pattern for suggestions; getKeyWord steps back when a page is
                // empty.
                kwPageIndex++;
                getKeyWord(editSearch.getText().toString());
                refreshLayout.finishLoadMore();
            }
        });

    }

    private void getHistory() {
        // Rebuilds the list from storage each time, so a cleared history shows as empty.
        searchHistory = SpUtil.getString("searchHistory", "");

        List<String> arr = new LinkedList<>();

        if (!TextUtils.isEmpty(searchHistory)) {
            String[] temp = searchHistory.split("&");
            for (int i = 0; i < temp.length; i++) {
                // Empty pieces are skipped. For example, "a&&b" shows only "a" and "b".
                if (!TextUtils.isEmpty(temp[i])) {
                    arr.add(temp[i]);
                }
            }
        }
        searchHistoryAdapter = new SearchHistoryAdapter(this);
        searchHistoryAdapter.setmData(arr);
        searchHistoryAdapter.setItemClick(new SearchHistoryAdapter.ItemClick() {
            @Override
            public void itemClick(String keyword) {
                // A history tap reorders the stored history before searching, so the panel is
                // refreshed only the next time getHistory runs.
                moveToFrontOfHistory(keyword);

                fillingKeyword = true;
                editSearch.setText(keyword);
                fillingKeyword = false;
                editSearch.setSelection(editSearch.getText().toString().length());
                searchFromPageOne(keyword);
            }
        });
        rvList.setLayoutManager(new FlowLayoutManager());
        rvList.setAdapter(searchHistoryAdapter);
    }

    @OnClick({R.id.img_back, R.id.img_search_clear, R.id.tv_search,R.id.img_delete_history})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search_clear:
                // Emptying the text fires afterTextChanged, which hides the clear icon and the
                // suggestions and brings back the history or the results.
                editSearch.setText("");
                editSearch.setSelection(editSearch.getText().toString().length());
                break;
            case R.id.tv_search:
                communityList.clear();
                search();
                break;
            case R.id.img_delete_history:
                // Clears both the field and the stored value, then getHistory rebuilds the panel
                // from the now-empty value.
                searchHistory="";
                SpUtil.putString("searchHistory","");
                getHistory();
                break;
        }
    }

    private void search() {
        // Empty input stops here, and a toast asks for search text.
        if (TextUtils.isEmpty(editSearch.getText().toString())) {
            searchCommunityAdapter.notifyDataSetChanged();
            Toaster.show("请输入搜索内容");
            return;
        }
        // An empty history is simply set to the query. Otherwise moveToFrontOfHistory reorders it.
        if (TextUtils.isEmpty(searchHistory)) {
            SpUtil.putString("searchHistory", editSearch.getText().toString());
        } else {
            moveToFrontOfHistory(editSearch.getText().toString());
        }
        llSearch.setVisibility(View.GONE);
        searchFromPageOne(editSearch.getText().toString());
    }

    /** Starts the results again at page 1, dropping the old rows so they are not added to. */
    private void searchFromPageOne(String keyword) {
        pageIndex = 1;
        communityList.clear();
        searchCommunityAdapter.notifyDataSetChanged();
        getCommunity(keyword);
    }

    /** Puts the keyword first in the stored history, taking out its earlier entry and keeping at most 10. */
    private void moveToFrontOfHistory(String keyword) {
        // Wrapping the string in "&" lets an exact match at either end be removed. For "a&b&c"
        // with "b": "&a&b&c&" becomes "&a&c&".
        searchHistory = ("&" + searchHistory + "&").replace("&" + keyword + "&", "&");
        // Drops the trailing "&" and puts the keyword first. Continuing the example, this gives
        // "b&a&c".
        searchHistory = keyword + searchHistory.substring(0, searchHistory.length() - 1);
        // With 11 entries, cutting at the last "&" removes the oldest one, leaving 10.
        if (searchHistory.split("&").length > 10) {
            searchHistory = searchHistory.substring(0, searchHistory.lastIndexOf("&"));
        }
        SpUtil.putString("searchHistory", searchHistory);
    }

    private void getKeyWord(String keyword) {
        Map<String, Object> params = new LinkedHashMap<>();
        // Asks for up to 10 suggestions per page of the current text.
        params.put("pageSize", kwPageSize);
        params.put("pageIndex", kwPageIndex);
        params.put("searchKeywordContent", keyword);
        apiService.getKeyWord(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe((new DefaultObserver<SearchKeyWordBean>() {
                    public void onNext(SearchKeyWordBean resb) {
                        // A non-empty page shows the suggestion panel in place of history and
                        // results, and highlights the typed text through setSearchContent.
                        if (resb.getErrorNumber() == 0) {
                            if (resb.getData() != null && resb.getData().size() > 0) {
                                searchKeyWordAdapter.setSearchContent(keyword);
                                searchKeyWordAdapter.setmData(resb.getData());
                                searchKeyWordAdapter.notifyDataSetChanged();
                                refreshKeyWord.setVisibility(View.VISIBLE);
                                llSearch.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            } else {
                                // An empty page undoes the load-more increment, without going
                                // below 0.
                                if (kwPageIndex > 0) {
                                    kwPageIndex--;
                                }
                            }
                        }
                    }

                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    private void getCommunity(String keyword) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        params.put("searchKeywordContent", keyword);
        apiService.getCommunityList(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe((new DefaultObserver<CommunityListBean>() {
                    public void onNext(CommunityListBean resb) {
                        if (resb.getErrorNumber() == 0) {
                            // getData() is null-checked here, but getItems() is assumed non-null.
                            if (resb.getData() != null && resb.getData().getItems().size() > 0) {
                                // New items are appended at the end, so pages pile up until
                                // searchFromPageOne clears the list.
                                communityList.addAll(communityList.size(), resb.getData().getItems());
                                searchCommunityAdapter.notifyDataSetChanged();
                                tvNoData.setVisibility(View.GONE);

                                llSearch.setVisibility(View.GONE);
                                refreshKeyWord.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                            } else {
                                // "No data" is shown only when nothing has loaded at all; an empty
                                // later page keeps the rows already shown.
                                if (communityList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    llSearch.setVisibility(View.GONE);
                                    refreshKeyWord.setVisibility(View.GONE);
                                    smartRefreshLayout.setVisibility(View.GONE);
                                }
                                // Steps back from the page that came back empty. For example, a
                                // load-more that moved to page 3 and got nothing returns to 2, and
                                // an empty first page drops pageIndex to 0.
                                if (pageIndex > 0) {
                                    --pageIndex;
                                }
                            }
                        }
                    }

                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 点赞
     */
    private void goodCommunity(String id, int isUp, int position) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", id);
        // Status 1 is sent when the post is not yet liked (isUp 0), and 2 otherwise.
        params.put("status", isUp == 0 ? 1 : 2);
        apiService.goodCommunity(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe((new DefaultObserver<BMResponsesBase>() {
                    public void onNext(BMResponsesBase resb) {
                        if (resb.getErrorNumber() == 0) {
                            // Flips the local state and redraws the row, only while position still
                            // points at the same item when the reply comes.
                            if (position < searchCommunityAdapter.getmData().size() && id.equals("" + searchCommunityAdapter.getmData().get(position).getId())) {
                                // isUp becomes 1 after a like and 0 after the opposite request,
                                // matching the status just sent.
                                searchCommunityAdapter.getmData().get(position).setIsUp(isUp == 0 ? 1 : 0);
                                searchCommunityAdapter.notifyItemChanged(position);
                            }
                        }
                    }

                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
