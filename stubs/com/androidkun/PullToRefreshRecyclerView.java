// Stand-in for the androidkun PullToRefreshRecyclerView: a RecyclerView that calls the listener's
// onRefresh when onRefresh() is called or when it is pulled down while at the top, and onLoadMore
// when scrolling stops with the last row visible. No header or footer is drawn.
package com.androidkun;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.androidkun.callback.PullToRefreshListener;

public class PullToRefreshRecyclerView extends RecyclerView {

    /** How far (in dp) a finger must pull down at the top before release refreshes. */
    public static final int PULL_THRESHOLD_DP = 60;

    private PullToRefreshListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    private float downY;
    private boolean tracking;
    private boolean pulled;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
    }

    /** Starts a refresh: the listener's onRefresh runs (if a listener is set). */
    public void onRefresh() {
        if (listener == null) {
            return;
        }
        refreshing = true;
        listener.onRefresh();
    }

    public void setRefreshComplete() {
        refreshing = false;
    }

    public void setLoadMoreComplete() {
        loadingMore = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                tracking = true;
                pulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking && !canScrollVertically(-1)) {
                    float threshold = PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
                    pulled = ev.getY() - downY > threshold;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tracking && pulled && pullRefreshEnabled && !refreshing) {
                    onRefresh();
                }
                tracking = false;
                pulled = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                pulled = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || listener == null || !loadingMoreEnabled
                || loadingMore || refreshing || getAdapter() == null) {
            return;
        }
        int count = getAdapter().getItemCount();
        if (count > 0 && lastVisiblePosition() == count - 1) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    private int lastVisiblePosition() {
        int last = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getBottom() > 0 && child.getTop() < getHeight()) {
                last = Math.max(last, getChildAdapterPosition(child));
            }
        }
        return last;
    }
}
