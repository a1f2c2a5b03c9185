/*
 * Exercises the 快喝APP page's three tabs, real-time data, city orders and hot sales, opened from
 * the main menu at index 7. Each tab click swaps the visible fragment and sets the title. The
 * tests read rows by building adapter views directly, pick a province and a city through two
 * successive alert dialogs, and tap the second-category strip with synthetic touch events at an
 * entry's centre. The strip has to be laid out before a tap, because the tap position comes from
 * its children's measured bounds.
 */
package com.norlalia.statisticsliquor;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norlalia.statisticsliquor.fragment.khapp.KH_CityOrderSales;
import com.norlalia.statisticsliquor.fragment.khapp.KH_HotSalesFragment;
import com.norlalia.statisticsliquor.fragment.khapp.KH_RealDataFragment;
import com.norlalia.statisticsliquor.view.HorizontalListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The quick-drink page (快喝APP, menu position 7 for admin with the World Cup entry at 6). */
public class QuickDrinkTest extends AppTest {

    @Test
    public void quickDrinkPageShowsRealTimeCityAndHotSalesAndTabsSetTheTitle() {
        MainActivity main = open();
        TextView title = main.findViewById(R.id.title);
        await(() -> title.getText().toString().equals("实时数据"));

        KH_RealDataFragment real = fragment(main, KH_RealDataFragment.class);
        ListView realList = real.getView().findViewById(R.id.khRealDataList);
        // Row 0 of the adapter is the header with today's and yesterday's totals; the same
        // instance is read again after the city filter, so it has to be updated in place.
        View head = realList.getAdapter().getView(0, null, realList);
        await(() -> text(head, R.id.todaySales).equals("128,930"));
        // Sixteen rows including the header, with province rows starting at index 1.
        assertEquals(16, realList.getAdapter().getCount());
        assertEquals("四川", row(realList, 1, R.id.shopName));
        assertEquals("18,650.5", row(realList, 1, R.id.sales));
        head.findViewById(R.id.more).performClick();
        // Province index 10, city index 0 filters the header to that city, and today's sales drop
        // from 128,930 to 18,650.
        pick(10, 0);
        await(() -> text(head, R.id.todaySales).equals("18,650"));
        assertEquals("16,420", text(head, R.id.yesterdaySales));
        assertEquals("236", text(head, R.id.todayOrderCount));
        assertEquals("211", text(head, R.id.yesterdayOrderCount));

        main.findViewById(R.id.order_size_ll).performClick();
        await(() -> title.getText().toString().equals("城市单量"));
        View city = fragment(main, KH_CityOrderSales.class).getView();
        await(() -> text(city, R.id.todatOrderCount).equals("528"));
        city.findViewById(R.id.more).performClick();
        // The first province and its first city; the city label then reads 北京市.
        pick(0, 0);
        await(() -> text(city, R.id.todatOrderCount).equals("512"));
        assertEquals("214", text(city, R.id.commonDelivery));
        assertEquals("298", text(city, R.id.immediatelyDelivery));
        assertEquals("北京市", text(city, R.id.city));

        main.findViewById(R.id.host_ll).performClick();
        await(() -> title.getText().toString().equals("热销"));
        KH_HotSalesFragment hot = fragment(main, KH_HotSalesFragment.class);
        ListView hotList = hot.getView().findViewById(R.id.khHotSalesList);
        // Both the five first-level rows and the six strip entries must be loaded before the strip
        // is used.
        await(() -> hotList.getAdapter().getCount() == 5 && hot.secondData.size() == 6);
        assertEquals("白酒", row(hotList, 0, R.id.shopName));
        // brandTv switches the list to fifteen brand rows.
        hot.getView().findViewById(R.id.brandTv).performClick();
        await(() -> hotList.getAdapter().getCount() == 15);
        layout(hotList);
        // Strip entry 3 filters to three rows, none of which shows the boult image.
        tapStrip(hot, 3);
        await(() -> hotList.getAdapter().getCount() == 3);
        // Laying the list out again makes getChildAt return the row views for the image check.
        layout(hotList);
        for (int i = 0; i < 3; i++) {
            assertNull(((ImageView) hotList.getChildAt(i).findViewById(R.id.boult)).getDrawable());
        }
        // Entry 1 brings back five rows headed by 五粮液, and singleTv then lists six single
        // products.
        tapStrip(hot, 1);
        await(() -> hotList.getAdapter().getCount() == 5);
        assertEquals("五粮液", row(hotList, 0, R.id.shopName));
        hot.getView().findViewById(R.id.singleTv).performClick();
        await(() -> hotList.getAdapter().getCount() == 6);
        assertEquals("茅台 飞天 53度 500ml", row(hotList, 0, R.id.shopName));

        main.findViewById(R.id.data_ll).performClick();
        await(() -> title.getText().toString().equals("实时数据"));
        // Returning to 实时数据 shows the same fragment instance again instead of a new one.
        assertFalse(real.isHidden());
    }

    /** Picking a strip entry leaves it the only one selected and drawn highlighted; 全部 lifts the filter. */
    @Test
    public void secondCategoryStripKeepsExactlyOneEntrySelected() {
        MainActivity main = open();
        main.findViewById(R.id.host_ll).performClick();
        KH_HotSalesFragment hot = fragment(main, KH_HotSalesFragment.class);
        ListView hotList = hot.getView().findViewById(R.id.khHotSalesList);
        await(() -> hotList.getAdapter().getCount() == 5 && hot.secondData.size() == 6);
        hot.getView().findViewById(R.id.singleTv).performClick();
        // singleTv fills fifteen rows before any filtering.
        await(() -> hotList.getAdapter().getCount() == 15);
        tapStrip(hot, 4);
        await(() -> hotList.getAdapter().getCount() == 3);
        assertEquals("轩尼诗 VSOP 700ml", row(hotList, 0, R.id.shopName));
        tapStrip(hot, 2);
        // The first name is checked too, because entries 4 and 2 both give three rows.
        await(() -> hotList.getAdapter().getCount() == 3 && row(hotList, 0, R.id.shopName).startsWith("雪花"));
        assertSelected(hot, 2);
        tapStrip(hot, 0);
        // Entry 0, 全部, restores all fifteen rows.
        await(() -> hotList.getAdapter().getCount() == 15);
        assertSelected(hot, 0);
    }

    /**
     * For each entry, compares the tag flag and the text colour of a freshly built strip view with
     * the expected index; white is read from the colour resource, so the check follows that
     * resource.
     */
    static void assertSelected(KH_HotSalesFragment hot, int selected) {
        HorizontalListView strip = hot.getView().findViewById(R.id.horizListView);
        ListAdapter adapter = strip.getAdapter();
        int white = hot.getResources().getColor(R.color.white);
        for (int i = 0; i < hot.secondData.size(); i++) {
            assertEquals("entry " + i, i == selected, hot.secondData.get(i).tag);
            TextView tag = adapter.getView(i, null, null).findViewById(R.id.tag);
            assertEquals("entry " + i, i == selected, tag.getCurrentTextColor() == white);
        }
    }

    static MainActivity open() {
        // open(7) can return before the tab bar exists, so this waits for host_ll.
        MainActivity main = open(7);
        await(() -> main.findViewById(R.id.host_ll) != null);
        return main;
    }

    /** Picks province and city in the CityPicker stand-in's two dialogs. */
    static void pick(int province, int city) {
        // The first click picks from the province dialog; the newest dialog is then fetched again
        // for the city list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(province);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(city);
    }

    /** Taps entry i of the second-category strip once it is laid out. */
    static void tapStrip(KH_HotSalesFragment hot, int i) {
        HorizontalListView strip = hot.getView().findViewById(R.id.horizListView);
        // All six entries must be children and entry i must be measured; otherwise its bounds are
        // zero and the tap misses.
        await(() -> strip.getChildCount() == 6 && strip.getChildAt(i).getWidth() > 0);
        View child = strip.getChildAt(i);
        // The child's centre in strip coordinates, corrected by the strip's horizontal scroll.
        float x = child.getLeft() + child.getWidth() / 2f - strip.getScrollX();
        float y = child.getHeight() / 2f;
        // A down and an up at the same point, 50 ms apart, read as a tap.
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String row(ListView list, int i, int id) {
        // Builds the row with no recycled view, so each call reflects the adapter's current data.
        return text(list.getAdapter().getView(i, null, list), id);
    }

}
