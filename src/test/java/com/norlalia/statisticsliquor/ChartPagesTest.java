/*
 * Opens each chart page from the menu as admin (entry 2 for channels, 3 for commodity attributes,
 * 4 for rankings, 5 for logistics) and checks the figures drawn from the server's answers. The web
 * pies are read by calling the page's JavaScript bridge named "Android" by reflection and parsing
 * the option JSON it returns; the native pies are read from their PieChart data set. The expiry
 * tests put "expired" in the cached token after login, so only the page's own requests get the 201
 * answer. One test repoints a static request URL in Constans to a port where nothing answers and
 * restores it in finally, because the field is shared by later tests.
 */
package com.norlalia.statisticsliquor;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norlalia.statisticsliquor.activity.ExitActivity;
import com.norlalia.statisticsliquor.fragment.ChannelFragment;
import com.norlalia.statisticsliquor.fragment.CommodityAttributeFragment;
import com.norlalia.statisticsliquor.fragment.LogisticsFragment;
import com.norlalia.statisticsliquor.fragment.ProvinceRankingFragment;
import com.norlalia.statisticsliquor.fragment.ShopRankingFragment;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The channel, commodity, ranking and logistics pages, opened from the menu as admin. */
public class ChartPagesTest extends AppTest {

    @Test
    public void channelPagesReadServerSharesThroughAndroidBridge() throws Exception {
        // open(2) logs in and picks the channel entry; page waits until the fragment's view is
        // built.
        View root = page(open(2), ChannelFragment.class);
        WebView pie1 = root.findViewById(R.id.channelPie1), pie2 = root.findViewById(R.id.channelPie2);
        // The test waits until both web views carry the bridge before reading their loaded pages
        // and options.
        await(() -> shadowOf(pie1).getJavascriptInterface("Android") != null
                && shadowOf(pie2).getJavascriptInterface("Android") != null);
        assertEquals("file:///android_asset/echarts/SourcePie1.html", shadowOf(pie1).getLastLoadedUrl());
        assertEquals("file:///android_asset/echarts/SourcePie2.html", shadowOf(pie2).getLastLoadedUrl());
        JsonObject one = options(pie1, "getPieChart1Options"), two = options(pie2, "getPieChart2Options");
        assertEquals(Arrays.asList("快喝APP", "微信小程序", "门店", "电话订购", "第三方平台"), pick(one, "name"));
        // getAsString on the JSON numbers yields their decimal text, so 38.5 is compared as
        // "38.5".
        assertEquals(Arrays.asList("38.5", "19.2", "26.2", "5.2", "10.8"), pick(one, "value"));
        assertEquals(Arrays.asList("白酒", "啤酒", "葡萄酒", "洋酒", "黄酒"), pick(two, "name"));
        assertEquals(Arrays.asList("73.0", "8.0", "8.5", "9.6", "0.9"), pick(two, "value"));
        // The legend lists the same names in the same order as the first pie's slices.
        assertEquals(pick(one, "name"), names(one.getAsJsonObject("legend").getAsJsonArray("data")));
    }

    /** Both pie requests answered 201: the exit screen opens once, not once per request. */
    @Test
    public void channelPageWithExpiredTokenOpensExitScreenOnce() {
        MainActivity main = login("admin", "123456");
        // Swapped in after login, so the main screen's own start-up requests used the valid token.
        ACache.get(main).put("token", "expired");
        application.isExit = false;
        ((ListView) main.findViewById(R.id.lv_menu)).performItemClick(null, 2, 2);
        // Waits until the page has logged at least twice under this tag, one entry for each pie
        // request answered.
        await(() -> ShadowLog.getLogsForTag("渠道").size() >= 2);
        int exits = 0;
        // Drains every activity the main screen started and counts only ExitActivity, so a second
        // start would make the count 2.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(ExitActivity.class.getName())) exits++;
        }
        assertEquals(1, exits);
    }

    /** With the channel request lost, the type shares' own 201 opens the exit screen. */
    @Test
    public void typeSharesExpiredAnswerStandsOnItsOwn() throws Exception {
        MainActivity main = login("admin", "123456");
        ACache.get(main).put("token", "expired");
        String url = Constans.getPlaceSalesProportion;
        // The channel request now fails as a lost network would, which leaves the type shares' own
        // 201 answer as the only path to the exit screen.
        Constans.getPlaceSalesProportion = unreachable(url);
        try {
            click(main, 2);
            await(() -> application.isExit);
            next(main, ExitActivity.class);
        } finally {
            Constans.getPlaceSalesProportion = url;
        }
    }

    /** Month picked July, then December with the gross-profit tab kept; December's -5.4 is no slice. */
    @Test
    public void commodityPageFillsTabsByMonthAndLeavesNegativeContributionsOutOfPie() {
        View root = page(open(3), CommodityAttributeFragment.class);
        PieChart pie = root.findViewById(R.id.mPieChart);
        await(() -> pie.getData() != null);
        // Before any pick, the label shows the current month with a space after the colon; after a
        // pick it has none, as the next assertion shows.
        assertEquals("日期: " + new SimpleDateFormat("yyyy-MM").format(new Date()), text(root, R.id.date_tv));
        // Opens the year list at item 36 (2026 - 1990) and then the month list at item 6.
        month(root, 2026, 7);
        await(() -> text(root, R.id.circulateTv).equals("612,000"));
        assertEquals("日期:2026-07", text(root, R.id.date_tv));
        // July's answer gives five slices.
        assertEquals(5, pie.getData().getDataSetByIndex(0).getEntryCount());
        root.findViewById(R.id.brandTv).performClick();
        // The tab switch needs no wait: it shows figures of the month already loaded.
        assertEquals("171,400", text(root, R.id.circulateTv));
        month(root, 2026, 12);
        // The brand tab stays selected across the pick, so December's brand figure appears in the
        // same field.
        await(() -> text(root, R.id.circulateTv).equals("149,600"));
        assertEquals("107,900", text(root, R.id.strategyTv));
        assertEquals("41,800", text(root, R.id.disparkTv));
        assertEquals("13,000", text(root, R.id.otherTv));
        List<String> slices = new ArrayList<>();
        for (PieEntry e : pie.getData().getDataSetByIndex(0).getValues()) slices.add(e.getLabel());
        // Four slices only, with the negative contribution left out.
        assertEquals(Arrays.asList("五粮液", "茅台", "泸州老窖", "剑南春"), slices);
        root.findViewById(R.id.singleTv).performClick();
        // The single-item tab shows its figures as percentages.
        assertEquals("28.99%", text(root, R.id.circulateTv));
        assertEquals("16.05%", text(root, R.id.otherTv));
        root.findViewById(R.id.categoryTv).performClick();
        assertEquals("516,000", text(root, R.id.circulateTv));
        assertEquals("81,000", text(root, R.id.otherTv));
    }

    /** A 201 answer to a month pick leaves the shown month's figures to the tabs. */
    @Test
    public void commodityTabsKeepShownMonthAfterExpiredAnswer() {
        MainActivity main = open(3);
        View root = page(main, CommodityAttributeFragment.class);
        // Waits for the first month's figures before the token is replaced.
        await(() -> text(root, R.id.circulateTv).equals("516,000"));
        ACache.get(main).put("token", "expired");
        month(root, 2026, 7);
        await(() -> application.isExit);
        root.findViewById(R.id.brandTv).performClick();
        // 149,600 is the brand figure of the month shown before the pick, not July's 171,400, so
        // the refused answer changed nothing.
        assertEquals("149,600", text(root, R.id.circulateTv));
    }

    /** After the metric switch the reused row of a province that kept its rank (重庆) shows no arrow. */
    @Test
    public void rankingPageSwitchesMetricWithBadgesAndArrowsAndOpensShopCityPicker() {
        MainActivity main = open(4);
        View root = page(main, ProvinceRankingFragment.class);
        ListView list = root.findViewById(R.id.provinceRankingList);
        // layout builds the row views; child 0 is not a ranked row, since ranks 1 to 4 sit at
        // children 1 to 4.
        await(() -> list.getAdapter().getCount() == 16);
        layout(list);
        assertEquals("店均销售额", text(root, R.id.junXiaoE));
        assertEquals("北京", text(list.getChildAt(1), R.id.shopName));
        assertEquals("35,000", text(list.getChildAt(1), R.id.sales));
        root.findViewById(R.id.more).performClick();
        // Item 0 of the metric dialog switches the list to sales.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("销售额", text(root, R.id.junXiaoE));
        // The adapter refreshes after a network answer, so the test polls a fresh row view, then
        // lays the list out again so that the old rows are reused.
        await(() -> text(list.getAdapter().getView(1, null, list), R.id.shopName).equals("四川"));
        layout(list);
        assertEquals("2,860,000", text(list.getChildAt(1), R.id.sales));
        assertEquals("130", text(list.getChildAt(1), R.id.countTv));
        assertEquals("福建", text(list.getChildAt(15), R.id.shopName));
        // Ranks 1 to 3 get their own theme colours and rank 4 gets gray.
        int[] badges = {R.color.theme10, R.color.theme11, R.color.theme12, R.color.gray};
        for (int i = 0; i < 4; i++) {
            TextView badge = list.getChildAt(i + 1).findViewById(R.id.ranking);
            assertEquals("" + (i + 1), badge.getText().toString());
            assertEquals(main.getResources().getColor(badges[i]),
                    ((ColorDrawable) badge.getBackground()).getColor());
        }
        assertEquals(R.mipmap.cion2, arrow(list.getChildAt(1)));
        assertEquals(R.mipmap.icon3, arrow(list.getChildAt(2)));
        // The fourth row is reused from before the switch, and its arrow must be cleared, not left
        // over.
        assertNull(((ImageView) list.getChildAt(4).findViewById(R.id.boult)).getDrawable());
        main.findViewById(R.id.shopRankingTv).performClick();
        View shops = page(main, ShopRankingFragment.class);
        // Opening the shop ranking hides the province page instead of removing it.
        assertTrue(fragment(main, ProvinceRankingFragment.class).isHidden());
        layout(shops.findViewById(R.id.shopRankingList));
        shops.findViewById(R.id.more).performClick();
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(cities.isShowing());
        // The shop page's picker lists cities, starting with this one.
        assertEquals("北京市", cities.getListView().getAdapter().getItem(0));
    }

    @Test
    public void logisticsPageShowsPieRateAndAverageArrivalTime() {
        View root = page(open(5), LogisticsFragment.class);
        await(() -> text(root, R.id.zhunShi).equals("97.2%"));
        assertEquals("41 分钟", text(root, R.id.timeLength));
        PieChart pie = root.findViewById(R.id.mPieChart);
        // Percent display is on while each entry holds a raw count, shown below as its float
        // value.
        assertTrue(pie.isUsePercentValuesEnabled());
        List<String> slices = new ArrayList<>();
        for (PieEntry e : pie.getData().getDataSetByIndex(0).getValues()) {
            slices.add(e.getLabel() + " " + e.getValue());
        }
        assertEquals(Arrays.asList("即时配送 5200.0", "普通配送 3100.0", "门店自提 900.0", "第三方物流 600.0"), slices);
    }

    private static int arrow(View row) {
        // The mipmap resource the row's arrow drawable was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.boult)).getDrawable()).getCreatedFromResId();
    }

    /** Picks a year, then a month, in the commodity page's month picker. */
    private static void month(View root, int year, int month) {
        root.findViewById(R.id.more).performClick();
        // Each click picks from the dialog currently on top: first the year list, then the month
        // list that the year pick opens; for example, 2026 and 12 give items 36 and 11.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(year - 1990);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(month - 1);
    }

    /** The option JSON that the page's bridge method hands the ECharts page. */
    private static JsonObject options(WebView web, String method) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        // getMethod finds only public methods, including inherited ones; setAccessible allows the
        // call even when the bridge's class itself is not public.
        Method get = bridge.getClass().getMethod(method);
        get.setAccessible(true);
        return JsonParser.parseString((String) get.invoke(bridge)).getAsJsonObject();
    }

    private static List<String> pick(JsonObject option, String key) {
        List<String> out = new ArrayList<>();
        // Reads the given key from each slice of the first series, in order.
        for (JsonElement e : option.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("data")) {
            out.add(e.getAsJsonObject().get(key).getAsString());
        }
        return out;
    }

    private static List<String> names(JsonArray data) {
        List<String> out = new ArrayList<>();
        // Legend entries are objects with a name, compared with the slices' names.
        for (JsonElement e : data) out.add(e.getAsJsonObject().get("name").getAsString());
        return out;
    }
}
