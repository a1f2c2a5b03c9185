/*
 * Provides a two-child drawer: the first child is the menu and the second the content, both laid
 * out at the left edge, and opening slides the content right by the menu width to uncover the
 * menu. onMeasure fixes menuWidth, and moveContent turns a translation into the content's
 * translationX and the menu's visibility. A horizontal drag is claimed in onInterceptTouchEvent
 * only in the direction the current status allows. onTouchEvent then makes the content follow the
 * finger from its translation at touch-down, and on release snaps to open or closed through
 * setStatus. setStatus is the one place that changes status and notifies the listener.
 */
package com.norlalia.statisticsliquor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单：第一个子布局是菜单，第二个是内容。打开时内容向右移开菜单的宽度，露出下面的菜单。
 * The menu is as wide as its layout_width when that is a size, otherwise 80% of this view.
 */
public class SlidingMenu extends ViewGroup {

    /**
     * The two resting states; during a drag the content passes through other translations while
     * status keeps its last value.
     */
    public enum Status {
        Open, Close
    }

    /**
     * Called from setStatus on every open() or close(), also when the status does not change.
     */
    public interface OnStatusListener {
        void statusChanged(Status status);
    }

    private OnStatusListener onStatusListener;
    /**
     * Starts closed; moveContent reads it for the menu's visibility and onLayout for the
     * translation to apply.
     */
    private Status status = Status.Close;
    /**
     * Stays 0 until the first onMeasure with two children, so an open() before that translates by
     * 0 until onLayout applies the real width.
     */
    private int menuWidth;

    /**
     * Minimum finger travel in pixels before a move counts as a drag, scaled for screen density by
     * the system.
     */
    private int touchSlop;
    private float downX;
    private float downY;
    /**
     * The content's translation at touch-down, so a drag starting on an open menu continues from
     * menuWidth rather than from 0.
     */
    private float downTranslation;
    private boolean dragging;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStatusListener(OnStatusListener onStatusListener) {
        this.onStatusListener = onStatusListener;
    }

    public void open() {
        setStatus(Status.Open);
    }

    public void close() {
        setStatus(Status.Close);
    }

    /**
     * Status is set before moveContent so that the menu's visibility follows the new status.
     */
    private void setStatus(Status status) {
        this.status = status;
        moveContent(status == Status.Open ? menuWidth : 0);
        if (onStatusListener != null) {
            onStatusListener.statusChanged(status);
        }
    }

    private View getMenu() {
        return getChildAt(0);
    }

    private View getContent() {
        return getChildAt(1);
    }

    /**
     * The menu stays visible while the content is moved off it or the status is Open; after
     * close() the translation is 0 and the status Close, so the menu becomes INVISIBLE.
     */
    private void moveContent(float translation) {
        if (getChildCount() < 2) {
            return;
        }
        getContent().setTranslationX(translation);
        getMenu().setVisibility(translation > 0 || status == Status.Open ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (getChildCount() >= 2) {
            int lpWidth = getMenu().getLayoutParams().width;
            // Example with a width of 1080: MATCH_PARENT or WRAP_CONTENT (negative) gives 864, a
            // layout_width of 600 gives 600, and 1200 is capped to 1080.
            menuWidth = lpWidth > 0 ? Math.min(lpWidth, width) : (int) (width * 0.8f);
            getMenu().measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            getContent().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() < 2) {
            return;
        }
        // The menu is never moved; the open state lives only in the content's translationX.
        getMenu().layout(0, 0, menuWidth, b - t);
        getContent().layout(0, 0, r - l, b - t);
        // Applying the translation again after layout moves the content to a new menuWidth; it is
        // skipped during a drag so that the content under the finger does not jump.
        if (!dragging) {
            moveContent(status == Status.Open ? menuWidth : 0);
        }
    }

    /**
     * Takes over a horizontal drag that can move the content: rightwards while closed, leftwards
     * while open.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Until a qualifying move arrives, the children get the events; once this returns true,
        // later events go to onTouchEvent.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Example with touchSlop 24 while closed: dx +30 and dy 10 start a drag, while dx
                // -30 does not, because a closed menu can only be pulled right.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                        && (status == Status.Close ? dx > 0 : dx < 0)) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                // Claiming DOWN makes the rest of the gesture arrive here when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // No direction check here; the clamp below keeps the translation within 0 to
                // menuWidth.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Example: open with menuWidth 800, so downTranslation is 800; a move of -300
                    // gives 500, and a move of +100 gives 900, clamped to 800.
                    float translation = downTranslation + ev.getX() - downX;
                    moveContent(Math.max(0, Math.min(menuWidth, translation)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Past half the menu opens it; before any layout the drag direction decides.
                    boolean open = menuWidth > 0 ? getContent().getTranslationX() > menuWidth / 2f
                            : ev.getX() > downX;
                    if (open) {
                        open();
                    } else {
                        close();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        // Taken from the content itself, so a drag that starts mid-animation or after a layout
        // starts from where the content actually is.
        downTranslation = getChildCount() >= 2 ? getContent().getTranslationX() : 0;
        dragging = false;
    }
}
