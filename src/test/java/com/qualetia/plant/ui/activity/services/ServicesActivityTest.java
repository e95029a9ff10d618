/*
 * Opens a membership page through its intent extras, checks its title and price button, and
 * follows it to the payment screen. Buying while logged in records a payment on the server without
 * raising the user's grade. Buying while logged out goes to login and records nothing.
 */
package com.qualetia.plant.ui.activity.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSONObject;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.login.QuickLoginAty;

import org.junit.Test;

/** by the service page: a membership's page opens its payment as a VIP purchase (serveType 1). */
public class ServicesActivityTest extends AppTest {

    /**
     * Starts the page with url, name, price, id and type 0. It checks that the toolbar and button
     * show the name and yearly price, then returns the payment screen the button opens.
     */
    private ServicesPayActivity payFor(String name, String price, String id) {
        ServicesActivity page = start(ServicesActivity.class, new Intent().putExtra("url", "vip.html").putExtra("name", name)
                .putExtra("price", price).putExtra("servicesId", id).putExtra("type", 0));
        assertEquals(name, ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("立即开通，￥" + price + "元/年", text(page, R.id.sure));
        click(page, R.id.sure);
        return next(page, ServicesPayActivity.class);
    }

    @Test
    public void goldMembershipPageLeadsToAnUnpaidVipPayment() {
        login(USER, "12345678");
        ServicesPayActivity pay = payFor("黄金会员", "365", "1");
        assertEquals("你将购买:黄金会员1年使用期限", text(pay, R.id.tv_dec));
        click(pay, R.id.buy);
        await(() -> server.find("payments", "userId", "2") != null);
        JSONObject p = server.find("payments", "userId", "2");
        // A membership payment is stored with serveType 1 and the page's price of 365.
        assertEquals(1, p.getIntValue("serveType"));
        assertEquals(365.0, p.getDoubleValue("amount"), 0);
        // The payment is only created, not completed, so the user's vipGrade stays 0.
        assertEquals(0, server.find("users", "userId", "2").getIntValue("vipGrade"));
    }

    @Test
    public void payingWhenLoggedOutOpensLogin() {
        ServicesPayActivity pay = payFor("钻石会员", "999", "2");
        click(pay, R.id.buy);
        assertEquals(QuickLoginAty.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // Logged out, the buy button opens quick login and no payment reaches the server.
        assertNull(server.find("payments", "userId", "2"));
    }
}
