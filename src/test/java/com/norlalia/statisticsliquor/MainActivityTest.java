/*
 * Drives the main screen after a login through its menu, pages, countdown, sliding drawer and
 * update dialog, and checks what each page shows. Each test starts from a login or a launched
 * screen. It then acts by clicking menu entries by adapter position, posting the "load" event on
 * RxBus, or feeding touch events, and waits on the resulting view state. Menu positions depend on
 * the account's authorities and on the cached show flag, so the same index can name different
 * pages. One test points the static Constans.showStatus elsewhere and puts it back in a finally
 * block, because later tests share that field.
 */
package com.norlalia.statisticsliquor;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.norlalia.statisticsliquor.activity.LoginActivity;
import com.norlalia.statisticsliquor.activity.TouristActivity;
import com.norlalia.statisticsliquor.bean.MenuBean;
import com.norlalia.statisticsliquor.fragment.KHAppFragment;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.norlalia.statisticsliquor.view.SlidingMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;


import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /** Admin gets all eight pages plus the World Cup entry at 6, the sales page first, a running countdown, and entries switch pages. */
    @Test
    public void mainScreenBuildsMenuShowsFirstPageCountdownAndSwitchesPages() {
        MainActivity main = login("admin", "123456");
        // Eleven names with the World Cup entry at index 6; the click indices below follow this
        // order, so 1 is 会员, 9 is 修改密码 and 6 starts TouristActivity.
        assertEquals(Arrays.asList("销售情况", "会员", "来源渠道", "商品属性", "省公司销售排行", "物流配送",
                "快喝世界杯PK赛", "快喝APP", "玖妈妈", "修改密码", "退出登录"), menu(main));
        assertEquals("销售情况", text(main, R.id.title));
        await(() -> "68,420.5".equals(text(main, R.id.bigMoney)));
        // The pattern accepts 1 to 9 or 10 to 29 followed by s, so the check holds at any tick
        // without pinning an exact value.
        await(() -> text(main, R.id.time).matches("([1-9]|[12][0-9])s"));

        click(main, 1);
        assertEquals("会员", text(main, R.id.title));
        await(() -> main.findViewById(R.id.this_monthmember_orders).isShown());
        // isShown is false when the view or any ancestor is hidden, so this proves the sales page
        // itself was hidden by the switch.
        assertFalse(main.findViewById(R.id.bigMoney).isShown());
        click(main, 9);
        assertEquals("修改密码", text(main, R.id.title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.affirm).getVisibility());
        // Unlike the sales and member pages, the password page hides the countdown.
        assertEquals(View.GONE, main.findViewById(R.id.time).getVisibility());
        click(main, 6);
        next(main, TouristActivity.class);
    }

    /** Manager's menu follows its four authorities, the World Cup entry lands at 6 (last) and the first page is 会员. */
    @Test
    public void managerMenuFollowsCachedAuthorities() {
        MainActivity main = login("manager", "888888");
        // Seven entries, with the World Cup entry appended after 退出登录 instead of inserted, so
        // index 6 is the last one.
        assertEquals(Arrays.asList("会员", "省公司销售排行", "物流配送", "玖妈妈", "修改密码", "退出登录",
                "快喝世界杯PK赛"), menu(main));
        assertEquals("会员", text(main, R.id.title));
        // In this shorter list index 3 is 玖妈妈, not 商品属性 as it is for admin.
        click(main, 3);
        assertEquals("玖妈妈", text(main, R.id.title));
        assertEquals(View.GONE, main.findViewById(R.id.time).getVisibility());
        click(main, 6);
        next(main, TouristActivity.class);
    }

    /** Clerk's two authorities make a menu of four: the World Cup entry goes last and opens by its name. */
    @Test
    public void shortMenuTakesWorldCupEntryLast() {
        MainActivity main = login("clerk", "666666");
        // Five entries, so the World Cup entry sits at index 4.
        assertEquals(Arrays.asList("销售情况", "物流配送", "修改密码", "退出登录", "快喝世界杯PK赛"), menu(main));
        click(main, 4);
        next(main, TouristActivity.class);
    }

    /** With getShowStatus unreachable the menu comes from the cached flag; show false leaves 快喝APP at 6, which opens no World Cup page. */
    @Test
    public void unreachableShowStatusBuildsMenuFromCachedFlag() throws Exception {
        LoginActivity login = launch();
        // Waits until the login screen has cached show as true, then overwrites it with false, so
        // the menu below can only have come from the cached value.
        await(() -> "true".equals(ACache.get(login).getAsString("show")));
        ACache.get(login).put("show", "false");
        String url = Constans.showStatus;
        // The original address is kept in url and restored in finally; otherwise later tests would
        // keep the unreachable one.
        Constans.showStatus = unreachable(url);
        try {
            MainActivity main = enter(type(login, "admin", "123456"));
            assertEquals(Arrays.asList("销售情况", "会员", "来源渠道", "商品属性", "省公司销售排行", "物流配送",
                    "快喝APP", "玖妈妈", "修改密码", "退出登录"), menu(main));
            click(main, 6);
            fragment(main, KHAppFragment.class);
            // No activity was started: index 6 now shows a fragment in place.
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            Constans.showStatus = url;
        }
    }

    /** Leaving stops the countdown; answers that come after (201 or a lost network) are dropped by the screen and every page. */
    @Test
    public void answersAfterLeavingTheMainScreenAreDropped() throws Exception {
        quiet(login("admin", "123456"));
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        String token = cache.getAsString("token");
        // Two passes: with lost false an expired token makes the late answer a refusal; with lost
        // true the valid token stays and held gets true, so the late answer is a lost network.
        for (boolean lost : new boolean[]{false, true}) {
            // First leaves a freshly built main screen, which covers the requests the screen sends
            // before any page is opened.
            held(lost, () -> leave(Robolectric.buildActivity(MainActivity.class).setup()));
            // Index 6 is skipped because it starts TouristActivity instead of showing a page that
            // sends requests.
            for (int entry : new int[]{0, 1, 2, 3, 4, 5, 7, 8, 9}) {
                ActivityController<MainActivity> screen = screen();
                settle();
                // The token is changed only after the screen has settled, so only the requests
                // made by ask see it; it is restored right after the block.
                cache.put("token", lost ? token : "expired");
                held(lost, () -> {
                    ask(screen.get(), entry);
                    leave(screen);
                });
                cache.put("token", token);
                // A refusal that arrives after the screen is gone must not set the application's
                // exit flag.
                assertFalse(application.isExit);
                try {
                    // java.util.Timer.schedule throws IllegalStateException once the timer is
                    // cancelled, so reaching fail means leaving did not cancel the countdown.
                    screen.get().timer.schedule(new TimerTask() {
                        public void run() {
                        }
                    }, 60000);
                    fail("the countdown still runs");
                } catch (IllegalStateException cancelled) {
                }
            }
        }
    }

    /** Recreating the main screen (a rotation) with the ranking and quick-drink pages added builds it again. */
    @Test
    public void recreatedMainScreenWithSubPagesBuildsAgain() throws Exception {
        quiet(login("admin", "123456"));
        ActivityController<MainActivity> screen = screen();
        click(screen.get(), 4);
        click(screen.get(), 7);
        settle();
        // recreate runs the full teardown and rebuild, like a rotation; the title check shows that
        // the rebuilt screen is back on its first page.
        screen.recreate();
        // screen.get() is read anew each time because recreate replaces the activity instance.
        await(() -> screen.get().findViewById(R.id.lv_menu) != null);
        assertEquals("销售情况", text(screen.get(), R.id.title));
    }

    /** The countdown's "load" reloads the visible page and leaves a hidden one alone. */
    @Test
    public void loadReloadsTheVisiblePageOnly() throws Exception {
        MainActivity main = login("admin", "123456");
        await(() -> "68,420.5".equals(text(main, R.id.bigMoney)));
        settle();
        TextView sales = main.findViewById(R.id.bigMoney);
        // Blanking the field makes the refill observable: only a fresh answer can restore
        // 68,420.5.
        sales.setText("");
        RxBus.get().post("load");
        await(() -> "68,420.5".equals(sales.getText().toString()));

        click(main, 1);
        await(() -> main.findViewById(R.id.this_monthmember_orders).isShown());
        settle();
        // The sales page is now hidden; blanking it again lets the last check prove that load did
        // not refill it.
        sales.setText("");
        TextView members = main.findViewById(R.id.this_monthmember_orders);
        members.setText("");
        RxBus.get().post("load");
        await(() -> members.getText().length() > 0);
        // Settles before the last check so that a late sales answer, had one been sent, would
        // already have landed.
        settle();
        assertEquals("", sales.getText().toString());
    }

    /** Home button and drags open and close the menu; a drag reports its status, so the home button then does the opposite. */
    @Test
    public void homeButtonAndDragToggleMenuAndDragReportsStatus() {
        MainActivity main = login("admin", "123456");
        // The SlidingMenu is two levels above the menu list; child 0 is the menu and child 1 the
        // content, whose translationX reads 0 when closed and 240 when open.
        SlidingMenu menu = (SlidingMenu) main.findViewById(R.id.lv_menu).getParent().getParent();
        View content = menu.getChildAt(1);
        RoboMenuItem home = new RoboMenuItem(android.R.id.home);
        assertEquals(0f, content.getTranslationX(), 0);
        main.onOptionsItemSelected(home);
        assertEquals(240f, content.getTranslationX(), 0);
        main.onOptionsItemSelected(home);
        assertEquals(0f, content.getTranslationX(), 0);

        // A rightward drag starting at x 20 opens the menu to 240.
        drag(menu, 20, 300);
        assertEquals(240f, content.getTranslationX(), 0);
        assertTrue(menu.getChildAt(0).isShown());
        // After a drag opened the menu, home closes it, which shows the drag updated the state the
        // home button reads.
        main.onOptionsItemSelected(home);
        assertEquals(0f, content.getTranslationX(), 0);
        main.onOptionsItemSelected(home);
        // The home press above opened the menu; this leftward drag closes it, so the next home
        // press opens it again.
        drag(menu, 300, 20);
        assertEquals(0f, content.getTranslationX(), 0);
        main.onOptionsItemSelected(home);
        assertEquals(240f, content.getTranslationX(), 0);
        // Choosing a menu entry closes an open drawer.
        click(main, 1);
        assertEquals(0f, content.getTranslationX(), 0);
    }

    /** The server's versionCode 2 beats the manifest's 1: the dialog names the link and 下载 opens it. */
    @Test
    public void updateDialogOffersDownloadLink() {
        MainActivity main = login("admin", "123456");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String url = "https://download.example/statisticsliquor-1.1.apk";
        // The message is the prefix 下载地址： followed by the address from the update answer.
        assertEquals("下载地址：" + url, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the button runs before the started intent is
        // read.
        shadowOf(getMainLooper()).idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    /** Makes the page at that entry send its requests: sales reloads, quick-drink opens all tabs, the password page submits. */
    private static void ask(MainActivity main, int entry) {
        // Entry 0 is the page already shown after login, so a load post makes it send requests
        // where a click would not.
        if (entry == 0) RxBus.get().post("load");
        else click(main, entry);
        // On the quick-drink page both tab views are clicked, so their fragments send requests
        // too.
        if (entry == 7) {
            main.findViewById(R.id.order_size_ll).performClick();
            main.findViewById(R.id.host_ll).performClick();
        }
        // The same text goes in the new and confirm fields before affirm is clicked, so the page
        // submits.
        if (entry == 9) {
            ((EditText) main.findViewById(R.id.newPwd)).setText("123456");
            ((EditText) main.findViewById(R.id.confirmPassword)).setText("123456");
            main.findViewById(R.id.affirm).performClick();
        }
        // Idles the main looper so queued work from these actions runs before the caller leaves
        // the screen.
        shadowOf(getMainLooper()).idle();
    }

    /** The user leaves the screen: it finishes and is destroyed. */
    private static void leave(ActivityController<MainActivity> screen) {
        // finish comes first, so the activity is already finishing when the controller steps
        // through pause, stop and destroy in that order.
        screen.get().finish();
        screen.pause().stop().destroy();
    }

    private static List<String> menu(MainActivity main) {
        // Collects each MenuBean's name in adapter order; the lists compared in the tests depend
        // on this order.
        ListAdapter adapter = ((ListView) main.findViewById(R.id.lv_menu)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) names.add(((MenuBean) adapter.getItem(i)).name);
        return names;
    }

    private static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // Four points: start, midway, end, and end again for the up; for 20 to 300 they are 20,
        // 160, 300 and 300.
        float[] xs = {from, (from + to) / 2, to, to};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            // All events share down time t and y 200, 10 ms apart; each is recycled after dispatch
            // because obtain draws from a pool.
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], 200, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
