package com.norlalia.statisticsliquor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.norlalia.statisticsliquor.activity.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts the API stand-in (stubs/server) once per run on server.port, and
 * drives the app as a user does, from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final int PORT = Integer.parseInt(System.getProperty("server.port", "18080"));

    @BeforeClass
    public static void startServer() throws Exception {
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return;
        } catch (Exception notRunning) {
            Process server = new ProcessBuilder("python3", "stubs/server/server.py", "" + PORT)
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        }
    }

    @Before
    public void resetStatics() {
        application.isExit = false;
        application.mainActivity = null;
    }

    /** Stops the main screen's countdown and takes it and its pages off the bus, so later tests' "load" leaves them alone. */
    @After
    public void quietMainScreen() {
        quiet(application.mainActivity);
    }

    static void quiet(MainActivity main) {
        if (main == null || main.isDestroyed()) return;
        main.timer.cancel();
        unregister(main.getSupportFragmentManager());
        unregister(main);
    }

    private static void unregister(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            unregister(f);
            unregister(f.getChildFragmentManager());
        }
    }

    private static void unregister(Object o) {
        try {
            RxBus.get().unregister(o);
        } catch (RuntimeException notRegistered) {
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The activity that the given one started last, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static LoginActivity type(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.numberEt)).setText(user);
        ((EditText) login.findViewById(R.id.pwdEt)).setText(password);
        login.findViewById(R.id.loginTv).performClick();
        return login;
    }

    /** Logs in through the login screen and returns the main screen once its menu is built. */
    static MainActivity login(String user, String password) {
        return enter(type(launch(), user, password));
    }

    static MainActivity enter(LoginActivity login) {
        await(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        await(() -> main.findViewById(R.id.lv_menu) != null);
        return main;
    }

    /** A main screen of the cached session (as the login screen opens it), once its menu is built. */
    static ActivityController<MainActivity> screen() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> screen.get().findViewById(R.id.lv_menu) != null);
        return screen;
    }

    /** Logs in as admin and opens the menu entry at that position. */
    static MainActivity open(int position) {
        MainActivity main = login("admin", "123456");
        click(main, position);
        return main;
    }

    static void click(MainActivity main, int position) {
        ((ListView) main.findViewById(R.id.lv_menu)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen's page (or a page's sub-page) of that type, once its view is built. */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        Object[] page = new Object[1];
        await(() -> (page[0] = find(main.getSupportFragmentManager(), type)) != null);
        return type.cast(page[0]);
    }

    private static Fragment find(FragmentManager fragments, Class<?> type) {
        for (Fragment f : fragments.getFragments()) {
            Fragment found = type.isInstance(f) && f.getView() != null ? f : find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    static View page(MainActivity main, Class<? extends Fragment> type) {
        return fragment(main, type).getView();
    }

    /** Lays the view out on a 1080 by 1920 screen, so a list builds (and reuses) its row views. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits until no request is in flight and their answers have reached the main thread. */
    static void settle() throws Exception {
        Dispatcher dispatcher = client().dispatcher();
        await(() -> dispatcher.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the action while the requests that it sends wait behind one that gets no answer, then
     * lets them through, or fails them as a lost network would, and delivers their answers.
     */
    static void held(boolean lost, Runnable action) throws Exception {
        settle();
        Dispatcher dispatcher = client().dispatcher();
        try (ServerSocket silent = new ServerSocket(0)) {
            dispatcher.setMaxRequests(1);
            Call blocker = client().newCall(new Request.Builder().url("http://127.0.0.1:" + silent.getLocalPort()).build());
            blocker.enqueue(new Callback() {
                public void onFailure(Call call, IOException e) {
                }

                public void onResponse(Call call, Response response) {
                }
            });
            action.run();
            if (lost) dispatcher.cancelAll();
            else blocker.cancel();
        } finally {
            dispatcher.setMaxRequests(64);
        }
        settle();
    }

    /** The same path on a free local port, where nothing answers, as with the network lost. */
    static String unreachable(String url) throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            return url.replaceFirst("//[^/]+/", "//127.0.0.1:" + free.getLocalPort() + "/");
        }
    }

    private static OkHttpClient client() throws Exception {
        Field field = OkHttpUtils.class.getDeclaredField("client");
        field.setAccessible(true);
        return (OkHttpClient) field.get(null);
    }
}
