/*
 * Checks the figures, tab switches and charts of three report pages against known server answers.
 * The pages are the sales page shown after login, the recharge page at menu index 8 and the member
 * page at index 1. Each test waits for the date line to read as expected, then reads the formatted
 * values, the MPAndroidChart data sets and axis maxima, and the X labels produced by the axis's
 * own value formatter. Two tests change the cached token so that the session is refused, then
 * check what the app does next.
 */
package com.norlalia.statisticsliquor;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.hwangjr.rxbus.RxBus;
import com.norlalia.statisticsliquor.activity.LoginActivity;
import com.norlalia.statisticsliquor.fragment.JiumamaFragment;
import com.norlalia.statisticsliquor.fragment.MemberFragment;
import com.norlalia.statisticsliquor.fragment.SalesStatusFragment;
import com.norlalia.statisticsliquor.util.ACache;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sales, member and recharge pages, opened from the menu as admin. */
public class SalesPagesTest extends AppTest {

    /** Axis top: the peak 1,612,000 gives 2,000,000, i.e. 200 in the chart's ten-thousands. */
    @Test
    public void salesPageShowsFiguresTabsAndChartTopAtNextLeadingDigit() {
        MainActivity main = login("admin", "123456");
        View root = page(main, SalesStatusFragment.class);
        await(() -> text(root, R.id.presentDate).equals("日期: 2026-12-17"));
        assertEquals("68,420.5", text(root, R.id.bigMoney));
        assertEquals("75,310", text(root, R.id.yesterdaySale));
        assertEquals("412", text(root, R.id.yesterdayOrders));
        assertEquals("18,230.6", text(root, R.id.yesterdayGrossProfit));
        assertEquals("1,184,000", text(root, R.id.thisMonthSale));
        assertEquals("6,850", text(root, R.id.thisMonthOrders));
        assertEquals("312,480", text(root, R.id.thisMonthGrossProfit));
        LineChart chart = root.findViewById(R.id.line_chart);
        IDataSet<? extends Entry> set = chart.getData().getDataSetByIndex(0);
        assertEquals(12, set.getEntryCount());
        assertEquals(161.2f, set.getEntryForIndex(9).getY(), 0.001f);
        // The axis formatter labels the entry at index 9 as 10.
        assertEquals("10", label(chart.getXAxis(), set.getEntryForIndex(9).getX()));
        assertEquals(200f, chart.getAxisLeft().getAxisMaximum(), 0f);
        // The tab switches take effect without a new wait: 172 and 68,420.5 both come from answers
        // already held.
        root.findViewById(R.id.monthAvgPriceTv).performClick();
        assertEquals("172", text(root, R.id.bigMoney));
        root.findViewById(R.id.todaySaleTv).performClick();
        assertEquals("68,420.5", text(root, R.id.bigMoney));
    }

    /** A 201 answer to a reload leaves the shown figures to the month-average tab. */
    @Test
    public void salesTabsKeepShownFiguresAfterExpiredAnswer() {
        MainActivity main = login("admin", "123456");
        View root = page(main, SalesStatusFragment.class);
        await(() -> text(root, R.id.bigMoney).equals("68,420.5"));
        // An expired token gets the reload refused; isExit turning true shows that this answer was
        // handled.
        ACache.get(main).put("token", "expired");
        RxBus.get().post("load");
        await(() -> application.isExit);
        root.findViewById(R.id.monthAvgPriceTv).performClick();
        assertEquals("172", text(root, R.id.bigMoney));
    }

    /** Axis top: 447,000 and 402,000 round up to 500,000; months 202601.. show as 01..12 on both tabs. */
    @Test
    public void rechargePageShowsBothTabsWithShortMonthsAndTopAtNextLeadingDigit() {
        // For admin, with the World Cup entry at 6, index 8 is 玖妈妈.
        MainActivity main = open(8);
        View root = page(main, JiumamaFragment.class);
        await(() -> text(root, R.id.presentDate).equals("日期: 2026-12-17"));
        assertEquals("本周充值量", text(root, R.id.one_one));
        assertEquals("86,400", text(root, R.id.yesterdaySale));
        assertEquals("79,200", text(root, R.id.yesterdayOrders));
        // Rates keep two decimals and carry a minus sign for a fall, as in -19.07%.
        assertEquals("9.09%", text(root, R.id.yesterdayGrossProfit));
        assertEquals("331,000", text(root, R.id.thisMonthSale));
        assertEquals("409,000", text(root, R.id.thisMonthOrders));
        assertEquals("-19.07%", text(root, R.id.thisMonthGrossProfit));
        LineChart chart = root.findViewById(R.id.line_chart);
        assertEquals(447000f, chart.getData().getDataSetByIndex(0).getEntryForIndex(9).getY(), 0f);
        assertEquals(500000f, chart.getAxisLeft().getAxisMaximum(), 0f);
        assertEquals("01", label(chart.getXAxis(), 1));
        root.findViewById(R.id.monthAvgPriceTv).performClick();
        // Waits on the first caption, because the consumption figures arrive after the click.
        await(() -> text(root, R.id.one_one).equals("本周消耗量"));
        assertEquals("本月消耗量", text(root, R.id.two_one));
        assertEquals("最近12个月消耗趋势图", text(root, R.id.bottom_text));
        assertEquals("71,300", text(root, R.id.yesterdaySale));
        assertEquals("-4.68%", text(root, R.id.yesterdayGrossProfit));
        assertEquals("-20.74%", text(root, R.id.thisMonthGrossProfit));
        IDataSet<? extends Entry> set = chart.getData().getDataSetByIndex(0);
        assertEquals(12, set.getEntryCount());
        assertEquals(402000f, set.getEntryForIndex(9).getY(), 0f);
        assertEquals("01", label(chart.getXAxis(), 1));
        // Labels at x 1 and 12 read 01 and 12: the month is shown with a leading zero.
        assertEquals("12", label(chart.getXAxis(), 12));
    }

    @Test
    public void memberPageShowsFiguresAndMonthlyBarsWithTotalLine() {
        MainActivity main = open(1);
        View root = page(main, MemberFragment.class);
        await(() -> text(root, R.id.date).equals("日期:2026-12-17"));
        assertEquals("4,236", text(root, R.id.this_monthmember_orders));
        assertEquals("23,600", text(root, R.id.thisMonthRegisterMember));
        assertEquals("32.5%", text(root, R.id.thisMonthRePurchaseMember));
        assertEquals("28,700", text(root, R.id.lastMonthRegisterMember));
        assertEquals("29.8%", text(root, R.id.lastMonthRePurchaseMember));
        CombinedChart chart = root.findViewById(R.id.bar_chart);
        BarData bars = chart.getData().getBarData();
        String[] names = {"新注册会员", "活跃会员", "复购会员"};
        // Three bar sets of twelve entries each, labelled 1 to 12 without leading zeros, unlike
        // the recharge chart.
        for (int k = 0; k < 3; k++) {
            IDataSet<? extends Entry> set = bars.getDataSetByIndex(k);
            assertEquals(names[k], set.getLabel());
            assertEquals(12, set.getEntryCount());
            for (int i = 0; i < 12; i++) {
                assertEquals("" + (i + 1), label(chart.getXAxis(), set.getEntryForIndex(i).getX()));
            }
        }
        assertEquals(2.13f, bars.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.0001f);
        // The line part of the combined chart holds the total, read separately from the bar data.
        IDataSet<? extends Entry> total = chart.getData().getLineData().getDataSetByIndex(0);
        assertEquals("总量", total.getLabel());
        assertEquals("12", label(chart.getXAxis(), total.getEntryForIndex(11).getX()));
        assertEquals(9.67f, total.getEntryForIndex(11).getY(), 0.0001f);
    }

    @Test
    public void memberPageWithoutTokenGoesBackToLogin() {
        MainActivity main = login("admin", "123456");
        // An empty token, then a click on menu position 1, which opens the member page.
        ACache.get(main).put("token", "");
        ((ListView) main.findViewById(R.id.lv_menu)).performItemClick(null, 1, 1);
        await(main::isFinishing);
        assertEquals("登陆异常，重新登陆", ShadowToast.getTextOfLatestToast());
        boolean login = false;
        // Drains every started intent, because the LoginActivity start need not be the first one
        // recorded.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            login |= i.getComponent().getClassName().equals(LoginActivity.class.getName());
        }
        assertTrue(login);
    }


    private static String label(XAxis axis, float x) {
        // Formats x exactly as the chart draws it, through the axis's own value formatter.
        return axis.getValueFormatter().getFormattedValue(x, axis);
    }
}
