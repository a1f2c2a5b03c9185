/*
 * Unit checks of the helpers the screens lean on, with each test building its own objects from the
 * Robolectric application context. The cache test calls ACache.get anew for every step and ends
 * with clear, so it leaves nothing stored for other tests. Date checks are built around the
 * current day so they pass on any run day, and the sliding menu is driven by synthetic touch
 * events from drag.
 */
package com.norlalia.statisticsliquor;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norlalia.statisticsliquor.util.ACache;
import com.norlalia.statisticsliquor.util.Format;
import com.norlalia.statisticsliquor.util.Utils;
import com.norlalia.statisticsliquor.view.SlidingMenu;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Rules the screens rest on: the cache, date checks, number formats and the sliding menu. */
public class UtilTest extends AppTest {

    /** Values survive a new ACache.get (as after a restart), a shorter value replaces a longer one, clear empties. */
    @Test
    public void cacheSurvivesNewInstanceAndClearEmptiesIt() {
        Context context = RuntimeEnvironment.getApplication();
        ACache.get(context).put("token", "a-long-old-token");
        // This writes a shorter value over a longer one: a read that kept the old value's tail
        // would not equal 新.
        ACache.get(context).put("token", "新");
        ACache.get(context).put("userName", "admin");
        assertEquals("新", ACache.get(context).getAsString("token"));
        assertNull(ACache.get(context).getAsString("never"));
        ACache.get(context).clear();
        assertNull(ACache.get(context).getAsString("token"));
        assertNull(ACache.get(context).getAsString("userName"));
    }

    /**
     * gettimelong accepts a yyyy-MM-dd day up to today and refuses later or differently written
     * days. getbooleanstarttoend accepts an end on or after the start, the same day included, and
     * refuses an earlier or empty end.
     */
    @Test
    public void dateChecksAcceptTodayAndRefuseLaterOrUnreadableDates() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String today = day.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = day.format(calendar.getTime());
        assertTrue(Utils.gettimelong(today));
        assertTrue(Utils.gettimelong("2018-06-14"));
        assertFalse(Utils.gettimelong(tomorrow));
        assertFalse(Utils.gettimelong("2018/06/14"));
        assertTrue(Utils.getbooleanstarttoend(today, today));
        assertTrue(Utils.getbooleanstarttoend("2026-11-30", "2026-12-01"));
        assertFalse(Utils.getbooleanstarttoend("2026-12-01", "2026-11-30"));
        assertFalse(Utils.getbooleanstarttoend("2026-12-01", ""));
    }

    /**
     * doublemultiply turns a fraction into a percent rounded half up to two places, with trailing
     * zeros dropped: 0.12345 becomes 12.345, then 12.35, and 0.5 gives 50. formatPrice also groups
     * thousands, so 999.995 rounds to 1000.00 and shows as 1,000.
     */
    @Test
    public void percentAndPriceRoundHalfUpToTwoDecimals() {
        assertEquals("12.34", Utils.doublemultiply(0.1234));
        assertEquals("12.35", Utils.doublemultiply(0.12345));
        assertEquals("50", Utils.doublemultiply(0.5));
        assertEquals("0", Utils.doublemultiply(0));
        assertEquals("-4.68", Utils.doublemultiply(-0.0468));
        assertEquals("1,234,567.89", Format.formatPrice(1234567.891, false));
        // The double nearest 2.675 lies just below it, so expecting 2.68 means the rounding works
        // from the decimal value, not the binary one.
        assertEquals("2.68", Format.formatPrice(2.675, false));
        assertEquals("1,000", Format.formatPrice(999.995, false));
        assertEquals("-5.4", Format.formatPrice(-5.4, false));
        assertEquals("0", Format.formatPrice(0, false));
    }

    /** open/close and drags report each status; a drag under half the menu or a tap changes nothing. */
    @Test
    public void slidingMenuReportsStatusOnOpenCloseAndDrag() {
        Context context = RuntimeEnvironment.getApplication();
        SlidingMenu menu = new SlidingMenu(context);
        // This puts a 200-wide menu child in a 400 by 800 layout, so open content sits at
        // translation 200 and closed content at 0.
        menu.addView(new View(context), new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT));
        View content = new View(context);
        content.setClickable(true);
        menu.addView(content);
        menu.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 400, 800);
        List<SlidingMenu.Status> reported = new ArrayList<>();
        menu.setOnStatusListener(reported::add);

        menu.open();
        assertEquals(200f, content.getTranslationX(), 0);
        menu.close();
        assertEquals(0f, content.getTranslationX(), 0);
        drag(menu, 20, 100, 200, 300);
        assertEquals(200f, content.getTranslationX(), 0);
        // This drag moves 80 px left, under half of 200, so the menu stays open, yet Open is
        // reported again.
        drag(menu, 300, 260, 220);
        assertEquals(200f, content.getTranslationX(), 0);
        drag(menu, 300, 300);
        drag(menu, 300, 200, 100, 20);
        assertEquals(0f, content.getTranslationX(), 0);
        // Trace: open, close, the 280-px drag open, the short drag that stays open, then the drag
        // closed; the tap adds nothing.
        assertEquals(Arrays.asList(SlidingMenu.Status.Open, SlidingMenu.Status.Close, SlidingMenu.Status.Open,
                SlidingMenu.Status.Open, SlidingMenu.Status.Close), reported);
    }

    /** A touch that goes down at xs[0], moves through the rest and lifts at the last. */
    static void drag(SlidingMenu menu, int... xs) {
        // All events share down time 0, so they form one gesture; y stays at 400, mid-height, and
        // only x moves.
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xs[0], 400, 0));
        for (int i = 1; i < xs.length; i++) {
            menu.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, MotionEvent.ACTION_MOVE, xs[i], 400, 0));
        }
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, xs[xs.length - 1], 400, 0));
    }
}
