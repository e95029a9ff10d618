/*
 * Follows the vegetable-seed campaign from the home banner through its articles, rules and WeChat
 * shares to the claim form. Share counts are read from server user "2", who starts at 2 shares. A
 * claim is only accepted at 5 shares, so the first test shares three times before sending the
 * form. Once claimed, the form reopens read-only. The other tests check the form's field order,
 * the share threshold, and sharing while logged out or without WeChat installed.
 */
package com.qualetia.plant.ui.activity.vegetables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.WebViewActivity;
import com.qualetia.plant.ui.login.QuickLoginAty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** the free vegetable-seed campaign, opened by the home banner of type 2: articles and rules, shares counted, the claim form and my claim. */
public class VegetablesTest extends AppTest {

    /**
     * Registers a package under the WeChat package name in the shadow package manager, so sharing
     * finds WeChat installed.
     */
    private void installWeChat() {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /**
     * Taps share, picks WeChat in the dialog, and lets pending work run so the share can be
     * counted.
     */
    private void shareToWeChat(VegetablesActivity veg) {
        click(veg, R.id.tv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_share_weixin).performClick();
        settle();
    }

    @Test
    public void fiveSharesUnlockTheClaimWhichIsThenShownAsMine() {
        login(USER, "12345678");
        installWeChat();
        MainAty main = start(MainAty.class, null);
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.iv_header)).getChildAt(0);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 4);
        banner.setCurrentItem(2);
        settle();
        banner.setCurrentItem(3); // pages 2 and 3 stay, in that order
        settle();
        banner.getChildAt(banner.getChildCount() - 1).performClick();
        VegetablesActivity veg = next(main, VegetablesActivity.class);
        RecyclerView rv = veg.findViewById(R.id.rv_data);
        // The page is ready once its list has an adapter and the share count shows the user's
        // starting 2 shares.
        await(() -> rv.getAdapter() != null && "2次".equals(text(veg, R.id.tv_times)));
        assertEquals("樱桃番茄种子教程", text(veg, R.id.tv_title));
        tapItem(rv, 0);
        WebViewActivity web = next(veg, WebViewActivity.class);
        // Tapping an article opens a WebViewActivity that loads the article's URL.
        assertEquals("http://www.example/veg1.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        click(veg, R.id.tv_gui);
        assertEquals("游戏规则", next(veg, WebViewActivity.class).getIntent().getStringExtra("title"));

        JSONObject me = server.find("users", "userId", "2");
        // Each share raises shareNum by one, from 3 to 5. The loop variable is copied into n
        // because the lambda needs an effectively final value.
        for (int i = 3; i <= 5; i++) {
            shareToWeChat(veg);
            int n = i;
            await(() -> me.getIntValue("shareNum") == n);
        }
        click(veg, R.id.tv_get);
        SeedActivity seed = next(veg, SeedActivity.class);
        await(() -> text(seed, R.id.tv_description).endsWith("太空韭菜种子"));
        type(seed, R.id.et_name, "李明");
        type(seed, R.id.et_phone, "13800000002");
        type(seed, R.id.et_address, "杭州市西湖区文三路100号");
        click(seed, R.id.tv_send);
        await(seed::isFinishing);
        assertEquals("领取成功", toast());
        // A successful claim closes the form and stores the entered address in the user's claim
        // record.
        assertEquals("杭州市西湖区文三路100号", server.find("vegClaims", "userId", "2").getString("address"));

        click(veg, R.id.tv_get);
        SeedActivity mine = next(veg, SeedActivity.class);
        // Reopening shows the saved claim with the name field disabled and the send button hidden.
        await(() -> "李明".equals(text(mine, R.id.et_name)));
        assertFalse(mine.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_send).getVisibility());
    }

    @Test
    public void claimNeedsEveryFieldAndFiveShares() {
        login(USER, "12345678");
        SeedActivity seed = start(SeedActivity.class, null);
        assertEquals(View.VISIBLE, seed.findViewById(R.id.tv_send).getVisibility());
        click(seed, R.id.tv_send);
        // Fields are checked in order: the name first, then the address, with the phone filled in
        // between.
        assertEquals("请填写收货人姓名", toast());
        type(seed, R.id.et_name, "李明");
        type(seed, R.id.et_phone, "13800000002");
        click(seed, R.id.tv_send);
        assertEquals("请填写收货人详细地址", toast());
        type(seed, R.id.et_address, "杭州市西湖区文三路100号");
        click(seed, R.id.tv_send);
        // With all fields filled but only 2 shares, the server's refusal arrives as a toast. The
        // form stays open and no claim is stored.
        await(() -> "分享满5次才能领取".equals(toast()));
        assertFalse(seed.isFinishing());
        assertNull(server.find("vegClaims", "userId", "2"));
    }

    @Test
    public void sharingAsksToLogInThenForWeChat() {
        VegetablesActivity veg = start(VegetablesActivity.class, null);
        click(veg, R.id.tv_share);
        // Logged out, share opens quick login instead of the share dialog.
        next(veg, QuickLoginAty.class);
        login(USER, "12345678");
        click(veg, R.id.tv_share);
        assertEquals("请先安装微信", toast());
        // Without WeChat installed, sharing stops at the toast and the share count stays at 2.
        assertTrue(server.find("users", "userId", "2").getIntValue("shareNum") == 2);
    }
}
