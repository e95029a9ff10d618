/*
 * Buys a membership package from the Me tab and checks what the fake server records. The Alipay
 * attempt fails and leaves an unpaid payment, and the user's vipGrade changes only after
 * server.markPaid marks that payment as paid. The second test opens BuyVipActivity with an empty
 * extras bundle and presses the button with no package chosen.
 */
package com.qualetia.plant.ui.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.services.ServicesPayActivity;

import org.junit.Test;

/** buying a VIP membership from the Me tab; the payment stays unpaid until the billing side marks it paid. */
public class VipPurchaseTest extends AppTest {

    @Test
    public void diamondMembershipIsOrderedButGivesNoVipUntilPaid() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_mine);
        click(main, R.id.ly_vip);
        BuyVipActivity buy = next(main, BuyVipActivity.class);
        GridView grid = buy.findViewById(R.id.vipgrid);
        // The grid offers two packages; position 1 costs 999 and the pay screen describes it as
        // one year of diamond membership.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertEquals("立即支付 ￥999", text(buy, R.id.button));
        click(buy, R.id.button);
        ServicesPayActivity pay = next(buy, ServicesPayActivity.class);
        assertEquals("你将购买:钻石会员1年使用期限", text(pay, R.id.tv_dec));
        click(pay, R.id.img_ali);
        click(pay, R.id.buy);
        await(() -> "支付失败".equals(toast()));
        JSONObject p = server.find("payments", "userId", "2");
        // serveType 1 marks this membership payment, where a product promotion used 3; the user
        // stays at vipGrade 0 until the payment is marked paid, then moves to 2.
        assertEquals(1, p.getIntValue("serveType"));
        assertEquals(999.0, p.getDoubleValue("amount"), 0);
        assertFalse(p.getBooleanValue("paid"));
        assertEquals(0, server.find("users", "userId", "2").getIntValue("vipGrade"));
        server.markPaid(p.getString("paymentId"));
        assertEquals(2, server.find("users", "userId", "2").getIntValue("vipGrade"));
    }

    @Test
    public void buyingWithoutChoosingAPackageIsRefused() {
        login(USER, "12345678");
        BuyVipActivity buy = start(BuyVipActivity.class, new Intent().putExtras(new Bundle()));
        click(buy, R.id.button);
        assertEquals("请选择服务后购买", toast());
    }
}
