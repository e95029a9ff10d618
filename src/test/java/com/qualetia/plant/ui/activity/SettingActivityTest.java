/*
 * Checks the settings screen as a logged-in user: logging out, the account-deletion information
 * screen, the two push switches, cache clearing, dialing customer service, and the address and
 * about screens. settings() logs in, starts MainAty into the main field and opens settings through
 * the Me tab. Every test starts from that path, which lets the logout test check that the first
 * main screen is finishing.
 */
package com.qualetia.plant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.config.UserInfoManger;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.address.AddressActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** log out, delete-account information, settings (push switches, cache, customer service, addresses, about). */
public class SettingActivityTest extends AppTest {
    /**
     * Held so the logout test can check that this first main screen is finishing.
     */
    private MainAty main;

    /** Settings as a logged-in user opens them from the 我的 tab. */
    private SettingActivity settings() {
        login(USER, "12345678");
        main = start(MainAty.class, null);
        click(main, R.id.tab_mine);
        click(main, R.id.setting);
        return next(main, SettingActivity.class);
    }

    @Test
    public void logOutClearsTheUserAndReopensTheMainScreen() {
        SettingActivity s = settings();
        click(s, R.id.tv_commit);
        // Logging out finishes both the old main screen and settings, empties the token and user
        // id, and starts a new MainAty.
        assertTrue(main.isFinishing());
        assertTrue(s.isFinishing());
        assertFalse(UserInfoManger.isLogin());
        assertEquals("", UserInfoManger.getToken());
        assertEquals("", UserInfoManger.getUserId());
        next(s, MainAty.class);
    }

    @Test
    public void deleteAccountShowsWhereToWrite() {
        SettingActivity s = settings();
        click(s, R.id.logout);
        CancelAccountActivity c = next(s, CancelAccountActivity.class);
        assertTrue(text(c, R.id.tv_phone).contains("account-service@mail.example"));
        // Leaving the deletion information screen does not log the user out.
        click(c, R.id.tv_commit);
        assertTrue(c.isFinishing());
        assertTrue(UserInfoManger.isLogin());
    }

    /** A finger's tap on a switch, then its slide animation runs to the end. */
    private void tap(View v) {
        // A real down and up pair at (10, 10) runs the switch's touch handling instead of
        // performClick; idling the main looper for one second lets the slide animation and any
        // posted work finish before assertions.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pushSwitchesStopAndResumePush() {
        SettingActivity s = settings();
        View push = s.findViewById(R.id.mine_swc), user = s.findViewById(R.id.mine_swc1);
        tap(push);
        tap(user);
        // With both switches off, push is stopped and both stored flags are false.
        assertTrue(JPushInterface.isPushStopped(s));
        assertFalse(UserInfoManger.getJpush());
        assertFalse(UserInfoManger.getJpushUser());
        // Turning only the main push switch back on is enough to resume push.
        tap(push);
        assertFalse(JPushInterface.isPushStopped(s));
        assertTrue(UserInfoManger.getJpush());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndShowsItsSize() throws Exception {
        // A 4096-byte file in the cache directory, written before settings opens, shows up as 4096
        // / 1024 = "4.00KB".
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[4096]);
        }
        SettingActivity s = settings();
        assertEquals("4.00KB", text(s, R.id.tv_size));
        click(s, R.id.rl_clear);
        assertFalse(f.exists());
        // An empty cache is shown as "0K", a different format from the non-zero size.
        assertEquals("0K", text(s, R.id.tv_size));
    }

    @Test
    public void customerServiceDialsAfterConfirming() {
        // CALL_PHONE is granted first so the dial path runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SettingActivity s = settings();
        click(s, R.id.tel);
        Dialog d = ShadowDialog.getLatestDialog();
        ArrayList<View> ok = new ArrayList<>();
        // Finds the dialog's confirm button by its text in the dialog's view tree.
        d.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        Intent dial = shadowOf(s).getNextStartedActivity();
        // Confirming starts an ACTION_DIAL intent with a tel: URI rather than dialing directly.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-55501234", dial.getDataString());
    }

    @Test
    public void addressesAndAboutOpenTheirScreens() {
        SettingActivity s = settings();
        click(s, R.id.tv_address);
        AddressActivity a = next(s, AddressActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_data);
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        // About is opened from the same settings instance, still present after the address screen
        // was started.
        click(s, R.id.about_we);
        AboutUsActivity about = next(s, AboutUsActivity.class);
        assertEquals("苗木之家 V1.0", text(about, R.id.tv_version));
    }
}
