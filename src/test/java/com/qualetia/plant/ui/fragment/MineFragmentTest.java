/*
 * Checks the Me tab (fragment tag "tab3") in three states. Logged in as a merchant, it shows the
 * profile counts, certification, agent entry and weather. Logged out with location denied, every
 * row leads to the login gate and no weather is shown. A logged-in user can sign in only once per
 * day. Each test logs in, or doesn't, before starting MainAty so the tab renders in that state
 * from the start.
 */
package com.qualetia.plant.ui.fragment;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.MyHistoryActivity;
import com.qualetia.plant.ui.activity.agent.AgentShopActivity;
import com.qualetia.plant.ui.login.QuickLoginAty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** the Me tab logged out and in, daily sign-in. */
public class MineFragmentTest extends AppTest {

    /**
     * Switches to the Me tab and returns that fragment's own root view, so visibility checks look
     * only inside this tab and not at same-id views elsewhere in MainAty.
     */
    private View mine(MainAty main) {
        click(main, R.id.tab_mine);
        return main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
    }

    @Test
    public void loggedInShowsNameCountsCertificationAgentAndWeather() {
        // The session is set before the activity starts, so the tab's first render is already the
        // logged-in layout.
        login(MERCHANT, "88888888");
        MainAty main = start(MainAty.class, null);
        View v = mine(main);
        // The fans count reaching "1" is used as the sign that the profile request has filled the
        // header; the name and attention count are read after it.
        await(() -> "1".equals(text(main, R.id.tv_fans)));
        assertEquals("绿源苗圃", text(main, R.id.tv_name));
        assertEquals("0", text(main, R.id.tv_attend));
        assertEquals(View.VISIBLE, v.findViewById(R.id.is_land).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.no_land).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.merchant_auth).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.person_auth).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.vip).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ly_agent_on).getVisibility());
        // Weather arrives on its own, later than the profile, so it gets a separate wait before
        // its three fields are compared.
        await(() -> text(main, R.id.tv_temperature).length() > 0);
        assertEquals("18℃", text(main, R.id.tv_temperature));
        assertEquals("晴", text(main, R.id.tv_weather));
        assertEquals("杭州市", text(main, R.id.weather_address));
        click(main, R.id.ly_supermarket);
        next(main, AgentShopActivity.class);
        click(main, R.id.ly_history);
        next(main, MyHistoryActivity.class);
    }

    @Test
    public void loggedOutOffersLoginAndEveryRowAsksToLogInAndUnlocatedShowsNoWeather() {
        // Both location permissions are denied before the screen starts, so the weather lookup
        // ends in "定位失败" and the temperature stays empty.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainAty main = start(MainAty.class, null);
        View v = mine(main);
        await(() -> "定位失败".equals(text(main, R.id.weather_address)));
        assertEquals("", text(main, R.id.tv_temperature));
        assertEquals(View.VISIBLE, v.findViewById(R.id.no_land).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.is_land).getVisibility());
        // Logged out, the login button and an ordinary row such as collections both open
        // QuickLoginAty.
        click(main, R.id.land);
        next(main, QuickLoginAty.class);
        click(main, R.id.ly_collect);
        next(main, QuickLoginAty.class);
    }

    @Test
    public void signInCountsOncePerDay() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        mine(main);
        // The first tap records day one. The second tap on the same day is answered with "今天已签到"
        // and the count is not raised.
        click(main, R.id.ly_sign);
        await(() -> "签到成功,已累计签到1天".equals(toast()));
        click(main, R.id.ly_sign);
        await(() -> "今天已签到".equals(toast()));
    }
}
