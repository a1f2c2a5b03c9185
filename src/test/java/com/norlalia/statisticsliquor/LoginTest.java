package com.norlalia.statisticsliquor;

import android.view.View;

import com.norlalia.statisticsliquor.activity.LoginActivity;
import com.norlalia.statisticsliquor.activity.TouristActivity;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /** A good login caches the session, the password only as a salted hash, and opens the main screen. */
    @Test
    public void loginCachesSessionAndOpensMain() {
        MainActivity main = login("admin", "123456");
        ACache cache = ACache.get(main);
        assertEquals("admin", cache.getAsString("userName"));
        assertTrue(cache.getAsString("pwd").matches("[A-Za-z0-9+/=]{24}:[A-Za-z0-9+/=]{44}"));
        assertTrue(cache.getAsString("token").matches("[0-9a-f]{32}"));
        assertTrue(cache.getAsString("lastLoginTime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertFalse(cache.getAsString("lastLoginIp").isEmpty());
        assertEquals("saleCondition,member,source,mallAttribute,comSaleChart,logDis,app,jiuM",
                cache.getAsString("authoritys"));
    }

    /** With a cached user name the login screen opens the main screen at once. */
    @Test
    public void cachedUserGoesStraightToMain() {
        ACache.get(RuntimeEnvironment.getApplication()).put("userName", "admin");
        LoginActivity login = launch();
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** show=true from getShowStatus reveals the guest button, which opens the World Cup page. */
    @Test
    public void guestButtonShowsAndOpensTouristPage() {
        LoginActivity login = launch();
        View guest = login.findViewById(R.id.tourist_tv);
        await(() -> guest.getVisibility() == View.VISIBLE);
        assertEquals("true", ACache.get(login).getAsString("show"));
        guest.performClick();
        next(login, TouristActivity.class);
    }

    /** Empty account, then empty password, are refused with a toast and go nowhere. */
    @Test
    public void emptyAccountOrPasswordAsksForIt() {
        LoginActivity login = type(launch(), "", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, "admin", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** A refused login shows the server's message and caches nothing. */
    @Test
    public void refusedLoginShowsServerMessage() {
        LoginActivity login = type(launch(), "admin", "wrong");
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(ACache.get(login).getAsString("token"));
    }

    /** A login that reaches no server says 网络连接失败. */
    @Test
    public void unreachableServerShowsNetworkFailure() throws Exception {
        String url = Constans.login;
        Constans.login = unreachable(url);
        try {
            LoginActivity login = type(launch(), "admin", "123456");
            await(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(login.isFinishing());
        } finally {
            Constans.login = url;
        }
    }
}
