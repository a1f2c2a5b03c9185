/*
 * Drives the guest ranking screen under Robolectric. open() reaches it from LoginActivity through
 * the guest entry and waits for a first page of ten rows, then each test acts as a user would and
 * reads the outcome back through the list's adapter, text fields by id and the latest toast. pick
 * confirms a date in the DatePickerDialog that a date field opens. scrollToEnd produces the
 * idle-at-last-row state that PullToRefreshRecyclerView turns into onLoadMore, and pull produces
 * the downward drag it turns into onRefresh. The one state shared across tests is the static
 * Constans.sjb address, which one test swaps and restores.
 */
package com.norlalia.statisticsliquor;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.androidkun.PullToRefreshRecyclerView;
import com.norlalia.statisticsliquor.activity.LoginActivity;
import com.norlalia.statisticsliquor.activity.TouristActivity;
import com.norlalia.statisticsliquor.net.Constans;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TouristActivityTest extends AppTest {

    /** Guest entry to the World Cup page: the first province and its first ranking page. */
    @Test
    public void opensOnFirstProvincesFirstPage() {
        TouristActivity t = open();
        assertEquals("快喝世界杯PK赛", text(t, R.id.title_text));
        assertEquals("四川", text(t, R.id.pr_name));
        assertEquals(10, count(t));
        assertEquals("成都春熙路店 147 18.75% ￥1875", row(t, 0));
    }

    /** Picking a province in the picker shows its name and reloads its ranking. */
    @Test
    public void provincePickerReloadsRanking() {
        TouristActivity t = open();
        t.findViewById(R.id.pr).performClick();
        // The picker is a plain AlertDialog here, so tapping item 1, the second province, through
        // its shadow both selects it and closes the dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> count(t) == 4);
        assertEquals("北京", text(t, R.id.pr_name));
        assertEquals("北京国贸店 93 32.07% ￥1603", row(t, 0));
    }

    /** Scrolling to the end loads the next page until an empty one says so; a pull starts over. */
    @Test
    public void loadMoreByPageUntilNoMoreDataThenPullRefreshes() {
        TouristActivity t = open();
        scrollToEnd(t);
        await(() -> count(t) == 13);
        // Index 10 is the first row after the ten of page one, so the second page was appended
        // rather than replacing the list.
        assertEquals("乐山市中店 26 3.32% ￥332", row(t, 10));
        scrollToEnd(t);
        // The second load-more gets no rows, which the activity reports with a toast while keeping
        // all 13.
        await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(13, count(t));
        pull(t);
        await(() -> count(t) == 10);
        assertEquals("成都春熙路店 147 18.75% ￥1875", row(t, 0));
    }

    /** A failed load-more or refresh ends its indicator, and the next load-more asks for the page that failed. */
    @Test
    public void failedLoadsEndTheirIndicatorAndKeepThePage() throws Exception {
        TouristActivity t = open();
        // lost comes from unreachable(url); loads sent to it are expected to fail.
        String url = Constans.sjb, lost = unreachable(url);
        // Constans.sjb is static and read by later tests, so the finally block restores it even
        // when an assertion fails.
        try {
            Constans.sjb = lost;
            scrollToEnd(t);
            settle();
            // The activity must end the load-more after a failure: the list ignores every later
            // idle report while isLoadingMore is true.
            assertFalse(list(t).isLoadingMore());
            Constans.sjb = url;
            scrollToEnd(t);
            await(() -> count(t) == 13);
            // Getting the same row 10 as in the test above means the retry loaded page two again
            // rather than a later page.
            assertEquals("乐山市中店 26 3.32% ￥332", row(t, 10));
            Constans.sjb = lost;
            pull(t);
            settle();
            // A refresh left marked running would make the list ignore later pulls and load-mores,
            // so the failure must clear it too.
            assertFalse(list(t).isRefreshing());
        } finally {
            Constans.sjb = url;
        }
    }

    /** A start and an end date filter the ranking; 清除 empties both and shows all time again. */
    @Test
    public void datesFilterRankingAndClearRemovesThem() {
        TouristActivity t = open();
        pick(t, R.id.starttime, LocalDate.of(2026, 12, 1));
        await(() -> row(t, 0).startsWith("成都高新店 65 "));
        assertEquals("2026-12-01", text(t, R.id.starttime));
        pick(t, R.id.overtime, LocalDate.of(2026, 12, 16));
        await(() -> row(t, 0).startsWith("成都高新店 46 "));
        assertEquals("2026-12-16", text(t, R.id.overtime));
        t.findViewById(R.id.clear).performClick();
        await(() -> row(t, 0).startsWith("成都春熙路店 147 "));
        assertEquals("", text(t, R.id.starttime));
        assertEquals("", text(t, R.id.overtime));
    }

    /** No future start, no end before a start, no end before the start or in the future. */
    @Test
    public void dateChecksRejectWithToasts() {
        TouristActivity t = open();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        t.findViewById(R.id.overtime).performClick();
        assertEquals("请先选择开始时间", ShadowToast.getTextOfLatestToast());
        // No dialog has been shown yet in this test, so null proves the rejected click opened
        // none.
        assertNull(ShadowDialog.getLatestDialog());
        pick(t, R.id.starttime, tomorrow);
        assertEquals("开始日期不能大于当前日期", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(t, R.id.starttime));
        pick(t, R.id.starttime, LocalDate.of(2026, 12, 1));
        pick(t, R.id.overtime, LocalDate.of(2026, 11, 30));
        assertEquals("结束日期不能小于开始时间", ShadowToast.getTextOfLatestToast());
        pick(t, R.id.overtime, tomorrow);
        assertEquals("结束日期不能大于当前日期", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(t, R.id.overtime));
    }

    /** Rejected start and end dates leave the shown ones in force for the next load. */
    @Test
    public void rejectedDatesAreNotUsed() {
        TouristActivity t = open();
        pick(t, R.id.starttime, LocalDate.of(2026, 12, 1));
        await(() -> row(t, 0).startsWith("成都高新店 65 "));
        pick(t, R.id.overtime, LocalDate.of(2026, 11, 30));
        pick(t, R.id.starttime, LocalDate.now().plusDays(1));
        // The pull reloads with whatever dates the activity kept; only the accepted start may
        // apply, giving the same 65-order first row as before.
        pull(t);
        await(() -> count(t) == 10);
        assertEquals("2026-12-01", text(t, R.id.starttime));
        assertEquals("", text(t, R.id.overtime));
        assertEquals("成都高新店 65 44.83% ￥4483", row(t, 0));
    }

    static TouristActivity open() {
        LoginActivity login = launch();
        await(() -> login.findViewById(R.id.tourist_tv).getVisibility() == View.VISIBLE);
        login.findViewById(R.id.tourist_tv).performClick();
        TouristActivity t = next(login, TouristActivity.class);
        await(() -> count(t) == 10);
        return t;
    }

    static PullToRefreshRecyclerView list(TouristActivity t) {
        return t.findViewById(R.id.tourist);
    }

    /**
     * A missing adapter counts as 0, so await conditions can poll before the first load sets one.
     */
    static int count(TouristActivity t) {
        RecyclerView.Adapter<?> a = list(t).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /** Row i as the list would show it: name, orders, share and reward. */
    @SuppressWarnings("unchecked")
    static String row(TouristActivity t, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list(t).getAdapter();
        if (a == null || a.getItemCount() <= i) return "";
        RecyclerView.ViewHolder h = a.createViewHolder(list(t), 0);
        a.bindViewHolder(h, i);
        View v = h.itemView;
        return ((TextView) v.findViewById(R.id.pr_name)).getText() + " " + ((TextView) v.findViewById(R.id.order_number)).getText()
                + " " + ((TextView) v.findViewById(R.id.order_roit)).getText() + " " + ((TextView) v.findViewById(R.id.money)).getText();
    }

    /**
     * DatePicker months start at 0, so December is passed as 11. Idling the main looper lets the
     * activity's date handling and any toast run before the caller asserts.
     */
    static void pick(TouristActivity t, int field, LocalDate date) {
        t.findViewById(field).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void scrollToEnd(TouristActivity t) {
        PullToRefreshRecyclerView rv = list(t);
        rv.scrollToPosition(count(t) - 1);
        await(() -> true);
        // The scroll must be laid out first, because the list reports load-more only when the last
        // adapter position has a child inside its bounds.
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * Scrolling to the top first matters because the list counts a pull only when it cannot scroll
     * further up. The drag is 100 dp in pixels against a 60 dp threshold: at density 2, going down
     * at 10 and up at 210 gives 200 px, which is more than 120.
     */
    static void pull(TouristActivity t) {
        PullToRefreshRecyclerView rv = list(t);
        rv.scrollToPosition(0);
        await(() -> true);
        long now = SystemClock.uptimeMillis();
        float down = 10, up = down + 100 * t.getResources().getDisplayMetrics().density;
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, down, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, up, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, up, 0));
    }
}
