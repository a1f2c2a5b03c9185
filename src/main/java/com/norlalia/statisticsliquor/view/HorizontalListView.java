/*
 * Lays out every adapter item in one horizontal row and lets the user drag the row sideways and
 * tap items. Adapter changes, through setAdapter or the data observer, set mDataChanged and
 * request layout. The next onMeasure then rebuilds all children from the adapter, and onLayout
 * places them left to right and re-clamps the scroll offset. The view takes all touches and feeds
 * them to a GestureDetector, which scrolls on drags and calls performItemClick on taps.
 */
package com.norlalia.statisticsliquor.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：适配器的每一项从左到右排开，可以左右拖动，点击某一项回调 OnItemClickListener。
 * Child i is the view of adapter position i; the whole strip scrolls with getScrollX().
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * True when the children no longer match the adapter; only fillChildren clears it.
     */
    private boolean mDataChanged;
    private GestureDetector mGesture;

    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            // Invalidation is handled like a change, so the children are rebuilt either way.
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector keep following the gesture, so the
                // later scroll and tap callbacks fire.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Adding getScrollX converts the touch to content coordinates, where the child
                // bounds live. With scrollX 150, a tap at x 50 hits content x 200.
                int x = (int) e.getX() + getScrollX();
                int y = (int) e.getY();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                        // Child index i equals adapter position i because fillChildren adds one
                        // child per position, in order.
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which raises scrollX and
                // reveals later items. clamp keeps the offset inside the content.
                scrollTo(clamp(getScrollX() + (int) distanceX), 0);
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // The observer moves from the old adapter to the new one, so changes in the old
            // adapter no longer trigger rebuilds.
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        mDataChanged = true;
        // New data starts scrolled to the beginning.
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void fillChildren() {
        removeAllViewsInLayout();
        int count = mAdapter != null ? mAdapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            // Each rebuild asks the adapter for a new view at every position; no view is passed
            // back for reuse.
            View child = mAdapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(child, -1, params, true);
        }
        mDataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            fillChildren();
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int innerHeight = Math.max(0, heightSize - getPaddingTop() - getPaddingBottom());
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // A child gets its fixed width or else any width it wants, since the row scrolls
            // instead of fitting its children.
            int childWidthSpec = params.width > 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec;
            // Fixed heights are exact, and match_parent under an exact parent fills the inner
            // height. Otherwise a child may be at most the inner height, or unbounded when this
            // view is unbounded.
            if (params.height > 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (params.height == LayoutParams.MATCH_PARENT && heightMode == MeasureSpec.EXACTLY) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
            }
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Without an exact height the row is as tall as its tallest child plus padding, capped
        // under AT_MOST.
        int height = maxHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Re-clamping keeps the offset valid when the content has shrunk, for example after items
        // were removed.
        scrollTo(clamp(getScrollX()), 0);
    }

    private int clamp(int scrollX) {
        int contentWidth = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getWidth();
        }
        // The largest offset is the content width minus the view width, never below 0. Three
        // 200-px children in a 450-px view with no padding allow offsets from 0 to 150.
        return Math.max(0, Math.min(scrollX, contentWidth - getWidth()));
    }

    /**
     * All touches go to the strip itself: a tap clicks the item under it, a drag scrolls.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While the strip can scroll, keep parents (e.g. the sliding menu) from taking the drag.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null && clamp(Integer.MAX_VALUE) > 0) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mGesture.onTouchEvent(ev);
    }
}
