/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

/** What the refresh and load-more listeners get to end their work with. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
