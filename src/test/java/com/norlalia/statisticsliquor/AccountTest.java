/*
 * Drives the account flows through the login, main, dialog and exit screens against the local HTTP
 * server on PORT: password change, logout and an expired session. The accounts are real on that
 * server, so a password change lasts beyond the test, and each test that changes one restores it
 * in finally. expire logs the cached token out directly on the server, which makes the app's next
 * request get the answer for an unknown token. call posts form fields with its own OkHttpClient
 * and parses the JSON reply.
 */
package com.norlalia.statisticsliquor;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hwangjr.rxbus.RxBus;
import com.norlalia.statisticsliquor.activity.AlterActivity;
import com.norlalia.statisticsliquor.activity.ExitActivity;
import com.norlalia.statisticsliquor.activity.LoginActivity;
import com.norlalia.statisticsliquor.util.ACache;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {
    /**
     * Positions in the main screen's menu list, as passed to click.
     */
    private static final int PASSWORD = 4, LOGOUT = 5;

    /** The affirm button checks empty, unconfirmed and mismatched input, then the change's dialog clears the cache and opens login. */
    @Test
    public void changePasswordChecksInputThenSucceedsAndReturnsToLogin() throws Exception {
        MainActivity main = login("manager", "888888");
        try {
            click(main, PASSWORD);
            assertEquals("manager", text(main, R.id.userName));
            // These three are rejected before any request, each with its own toast, checked in
            // this order: empty new password, empty confirmation, mismatch.
            affirm(main, "", "");
            assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
            affirm(main, "654321", "");
            assertEquals("确认密码不能为空", ShadowToast.getTextOfLatestToast());
            affirm(main, "654321", "654320");
            assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
            affirm(main, "654321", "654321");
            // The change goes through the network, so the test polls until the dialog exists and
            // shows the success message; the message view is checked for null first because the
            // latest dialog may still be an earlier one.
            await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                    && "修改成功，需退出登录".equals(((TextView) ShadowDialog.getLatestDialog()
                    .findViewById(android.R.id.message)).getText().toString()));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs the work posted by the dialog's button before the cache and the finishing state
            // are checked.
            shadowOf(getMainLooper()).idle();
            assertNull(ACache.get(main).getAsString("token"));
            assertTrue(main.isFinishing());
            next(main, LoginActivity.class);
        } finally {
            // If the change went through, the server now holds 654321, so restore logs in with it
            // and sets 888888 back; if it did not, that login fails and nothing is changed.
            restore("manager", "654321", "888888");
        }
    }

    /** A refusal from the server shows its msg; with the token unknown the change opens ExitActivity. */
    @Test
    public void changePasswordShowsRefusalAndOpensExitScreenWhenTokenExpired() throws Exception {
        MainActivity main = login("manager", "888888");
        try {
            click(main, PASSWORD);
            // Reset so that the assertNull below sees only toasts from this click.
            ShadowToast.reset();
            // Spaces pass the local empty checks, so no toast appears at once; the message that
            // arrives later is the server's refusal, which is why it is awaited.
            affirm(main, "   ", "   ");
            assertNull(ShadowToast.getLatestToast());
            await(() -> "新密码不能为空".equals(ShadowToast.getTextOfLatestToast()));
            expire(main);
            affirm(main, "654321", "654321");
            await(() -> application.isExit);
            next(main, ExitActivity.class);
        } finally {
            // Covers the case where the server accepted the spaces as the new password.
            restore("manager", "   ", "888888");
        }
    }

    /** 退出登录 opens the dialog screen: 退出 just closes it; 重新登录 logs the token out, clears the cache, opens login and ends the main screen. */
    @Test
    public void logoutScreenExitClosesItAndReLoginClearsCacheAndOpensLogin() throws Exception {
        MainActivity main = login("manager", "888888");
        click(main, LOGOUT);
        AlterActivity alter = next(main, AlterActivity.class);
        alter.findViewById(R.id.exit).performClick();
        assertTrue(alter.isFinishing());
        assertFalse(main.isFinishing());

        click(main, LOGOUT);
        AlterActivity again = next(main, AlterActivity.class);
        // Read before reLogin, which clears the cache.
        String token = ACache.get(main).getAsString("token");
        again.findViewById(R.id.reLogin).performClick();
        // reLogin finishes only after its logout request returns, so the test waits.
        await(again::isFinishing);
        assertTrue(main.isFinishing());
        assertNull(ACache.get(main).getAsString("userName"));
        next(again, LoginActivity.class);
        // Logging the same token out again answers 201, the answer the app treats as an expired
        // session, which shows reLogin did log it out on the server.
        assertEquals(201, call("user/app/logout", "token", token).get("code").getAsInt());
    }

    /** A 201 answer opens ExitActivity once and back is ignored; 重新登录 and 退出 both clear the cache and end the main screen. */
    @Test
    public void expiredSessionOpensExitScreenOnceAndBothButtonsClearCache() throws Exception {
        MainActivity main = login("admin", "123456");
        // Waits for the dashboard's first figure and for idle requests, so that no earlier answer
        // arrives after the token is expired.
        await(() -> "68,420.5".equals(text(main, R.id.bigMoney)));
        settle();
        expire(main);
        // Posting "load" on the bus makes the subscribed screens reload; with the token gone the
        // answer is 201.
        RxBus.get().post("load");
        await(() -> application.isExit);
        ExitActivity exit = next(main, ExitActivity.class);
        // A second reload after isExit is set must start no further activity.
        RxBus.get().post("load");
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Back is ignored: the exit screen stays open.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.reLogin).performClick();
        assertTrue(exit.isFinishing() && main.isFinishing());
        assertFalse(application.isExit);
        assertNull(ACache.get(main).getAsString("userName"));
        // Takes the first main screen off the bus and stops its countdown, so it does not react
        // while the second session is tested; @After only quiets application.mainActivity.
        quiet(main);

        // Logs in again from the login screen that reLogin started.
        MainActivity second = enter(type(next(exit, LoginActivity.class), "admin", "123456"));
        settle();
        expire(second);
        // Opening menu entry 1 sends a request with the expired token, the second path into the
        // exit screen.
        click(second, 1);
        await(() -> application.isExit);
        ExitActivity exitAgain = next(second, ExitActivity.class);
        exitAgain.findViewById(R.id.exit).performClick();
        assertTrue(exitAgain.isFinishing() && second.isFinishing());
        assertFalse(application.isExit);
        assertNull(ACache.get(second).getAsString("userName"));
    }


    /**
     * The click handler runs synchronously, so the local validation toasts can be read right after
     * this returns.
     */
    private static void affirm(MainActivity main, String password, String confirm) {
        ((EditText) main.findViewById(R.id.newPwd)).setText(password);
        ((EditText) main.findViewById(R.id.confirmPassword)).setText(confirm);
        main.findViewById(R.id.affirm).performClick();
    }

    /** Makes the main screen's cached token unknown to the server by logging it out there. */
    private static void expire(MainActivity main) throws Exception {
        call("user/app/logout", "token", ACache.get(main).getAsString("token"));
    }

    /** Sets the user's password back if the tried one was taken. */
    private static void restore(String user, String tried, String original) throws Exception {
        // state is true only when the tried password was accepted, meaning the change took effect.
        JsonObject answer = call("user/app/login", "userName", user, "password", tried);
        if (answer.get("state").getAsBoolean()) {
            String token = answer.getAsJsonObject("data").get("token").getAsString();
            // Sets the original password back, then logs the token out so that no session is left
            // open on the server.
            call("user/app/updatePassword", "token", token, "password", original);
            call("user/app/logout", "token", token);
        }
    }

    /**
     * params alternate name and value, so their count must be even. The call blocks and uses a
     * fresh client, so settle, which watches the app's client, never waits on it. The response is
     * closed by try-with-resources once its body is parsed.
     */
    private static JsonObject call(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url("http://127.0.0.1:" + PORT + "/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
