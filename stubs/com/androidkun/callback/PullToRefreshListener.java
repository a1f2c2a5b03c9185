// Stand-in for the androidkun PullToRefreshListener: told when the list is pulled down at the top
// (refresh) and when its last row is reached (load more).
package com.androidkun.callback;

public interface PullToRefreshListener {
    void onRefresh();

    void onLoadMore();
}
