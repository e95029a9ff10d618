/*
 * Base for Robolectric tests that run the app's screens against an in-process ShopServer. Each
 * test gets a fresh server on a free port, with the app's HTTP layer pointed at it and the needed
 * permissions granted, and the server is stopped afterwards. The helpers drive screens the way a
 * user would: start or follow activities, type, click, tap list rows and read texts, toasts and
 * popups, settling the main looper after each step so server replies are handled. login signs in
 * through the server and stores the session as the app does.
 */
package com.qualetia.plant;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.AppManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ShopServer;

/** The app under Robolectric against its own server stand-in, started in-process on a free port for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Phone numbers of the merchant and plain user accounts that tests pass to login.
     */
    public static final String MERCHANT = "13800000001", USER = "13800000002";
    protected ShopServer server;
    protected String url;

    @Before
    public void startServer() {
        // Clears the activity stack left by an earlier test so it cannot receive this test's
        // replies.
        AppManger.getInstance().killAllActivity(); // screens of an earlier test
        // Port 0 makes the server take a free port, read back through port().
        server = ShopServer.start(0);
        url = "http://127.0.0.1:" + server.port() + "/";
        // The same base URL goes into the plant.server property and Retrofit, so requests made
        // either way reach this test's server.
        System.setProperty("plant.server", url);
        RetrofitUtils.setBaseUrl(url);
        // Granted up front so permission checks for location, camera and storage pass without
        // dialogs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main looper run until cond holds: the server's answers arrive on the main thread. */
    protected void await(BooleanSupplier cond) {
        // Gives the condition 10 seconds and sleeps 20 ms between checks so replies from the
        // server thread can be posted.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle runs everything queued on the main looper, which is where the HTTP callbacks
            // land.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Runs one idle pass, then keeps idling for 300 ms to catch replies that arrive a little
     * later; it has no condition and always returns.
     */
    protected void settle() {
        await(() -> true);
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) await(() -> true);
    }

    protected <T extends Activity> T start(Class<T> c, Intent intent) {
        // setup drives the activity through create, start and resume, so initData and its first
        // requests run before settle.
        T a = Robolectric.buildActivity(c, intent == null ? new Intent() : intent).setup().get();
        settle();
        return a;
    }

    /** Starts the activity that {@code from} asked to start, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started or a different activity was, naming the intent that was
        // found.
        if (i == null || !i.getComponent().getClassName().equals(expected.getName())) fail("started " + i);
        return start(expected, i);
    }

    /**
     * Sets text directly, with no key events; listeners on text changes still run.
     */
    protected void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected void click(Activity a, int id) {
        View v = a.findViewById(id);
        // performClick goes through the view's listener, and settle then lets any request it makes
        // finish.
        v.performClick();
        settle();
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a list row the way a finger does (the frame's item listener works on touches). */
    protected void tapItem(RecyclerView rv, int dataPosition) {
        // Adds the adapter's header count, e.g. data row 2 under one header is adapter position 3.
        int pos = dataPosition + ((BaseQuickAdapter) rv.getAdapter()).getHeaderLayoutCount();
        // Scrolling first makes the row laid out, since findViewByPosition gives null for a row
        // that is off screen.
        rv.scrollToPosition(pos);
        settle();
        View child = rv.getLayoutManager().findViewByPosition(pos);
        // Touches the centre of the row in RecyclerView coordinates.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, which the frame's touch-based item
        // listener reads as a tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The content of the popup window shown last. */
    protected View popup() {
        // Reads the popup content from the application's shadow, so it works whichever activity
        // showed it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    protected String toast() {
        // Text of the most recent toast, or null if none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the server's own login endpoint and keeps the user as the app's login does. */
    protected JSONObject login(String phone, String password) {
        try {
            // Posts the login JSON as one "data" form field and waits for the reply on this
            // thread.
            String body = new OkHttpClient().newCall(new Request.Builder().url(url + "api/login/ApiLogin")
                    .post(new FormBody.Builder().add("data", "{\"phone\":\"" + phone + "\",\"passwd\":\"" + password + "\"}").build())
                    .build()).execute().body().string();
            // The reply's data object carries the token and the user object stored below.
            JSONObject data = JSONObject.parseObject(body).getJSONObject("data");
            JSONObject user = data.getJSONObject("user");
            UserInfoManger.setIsLogin(true);
            UserInfoManger.setToken(data.getString("token"));
            UserInfoManger.setUserId(user.getString("userId"));
            UserInfoManger.setUserName(user.getString("nickName"));
            UserInfoManger.setPhone(user.getString("mobilePhone"));
            // Stored as an int read from the isMerchant field of the user object.
            UserInfoManger.setIsMerchant(user.getIntValue("isMerchant"));
            return user;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
