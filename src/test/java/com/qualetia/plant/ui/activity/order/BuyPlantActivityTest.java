/*
 * Orders a product from its detail page and checks the order the fake server stores. open() sets a
 * stored location, loads the detail page for a goods id, waits for its name, and taps buy to reach
 * BuyPlantActivity; pickToday() confirms the date picker without changing it. The tests cover the
 * default address, choosing another address from AddressActivity with the result handed back by
 * hand, and the order in which the form refuses a guest, a missing address and a missing date.
 */
package com.qualetia.plant.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.config.UserInfoManger;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.activity.address.AddressActivity;
import com.qualetia.plant.ui.activity.plant.PlantDetailActivity;
import com.qualetia.plant.ui.login.QuickLoginAty;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** order a product from its detail page, with the default or a chosen address and an arrival date. */
public class BuyPlantActivityTest extends AppTest {

    private BuyPlantActivity open(String goodId) {
        UserInfoManger.setLat("30.27");  // as MainAty's location stores it
        UserInfoManger.setLng("120.15");
        PlantDetailActivity detail = start(PlantDetailActivity.class, new Intent().putExtra("goodId", goodId));
        // Buy is tapped only after the detail page shows a name, so the product has loaded first.
        await(() -> !text(detail, R.id.tv_name).isEmpty());
        click(detail, R.id.buy);
        return next(detail, BuyPlantActivity.class);
    }

    private void pickToday(BuyPlantActivity buy) {
        click(buy, R.id.ly_time);
        // Confirming the picker untouched keeps its starting date, and the order's arrivalTime
        // must match what tv_time then shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker_sure).performClick();
        settle();
    }

    @Test
    public void orderingWithTheDefaultAddressReachesTheSeller() {
        login(USER, "12345678");
        BuyPlantActivity buy = open("1");
        await(() -> text(buy, R.id.user_name).equals("李明"));
        pickToday(buy);
        type(buy, R.id.et_des, "请带土球");
        click(buy, R.id.buy);
        await(buy::isFinishing);
        assertEquals("下单成功,请关注订单状态", toast());
        JSONObject order = server.find("orders", "remark", "请带土球");
        assertEquals("1", order.getString("sellerId"));
        assertEquals(text(buy, R.id.tv_time), order.getString("arrivalTime"));
        assertEquals("文三路100号", order.getString("address"));
        // One unit is ordered by default.
        assertEquals(1, order.getJSONArray("goods").getJSONObject(0).getIntValue("num"));
    }

    @Test
    public void theAddressRowOpensTheAddressListToChooseOne() {
        login(USER, "12345678");
        BuyPlantActivity buy = open("2");
        click(buy, R.id.ly_address);
        // The for-result request is peeked before next() takes it, so that its intent can be
        // passed to receiveResult together with the list's result.
        Intent asked = shadowOf(buy).peekNextStartedActivityForResult().intent;
        AddressActivity list = next(buy, AddressActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_data);
        await(() -> rv.getAdapter().getItemCount() > 0);
        tapItem(rv, 0);
        // Tapping an address finishes the list at once, with the choice as its result.
        assertTrue(list.isFinishing());
        shadowOf(buy).receiveResult(asked, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("李明", text(buy, R.id.user_name));
        assertEquals("文三路100号", text(buy, R.id.tv_address));
    }

    @Test
    public void notLoggedInOpensLoginAndMissingAddressOrDateIsRefused() {
        // Each later login opens a fresh form, so every check runs under the new account.
        BuyPlantActivity buy = open("1");
        click(buy, R.id.buy);
        next(buy, QuickLoginAty.class);

        login(MERCHANT, "88888888");
        BuyPlantActivity noAddress = open("1");
        // MERCHANT has neither an address nor a date, yet the address message comes, so the
        // address is checked before the date.
        click(noAddress, R.id.buy);
        assertEquals("请选择收货地址", toast());

        login(USER, "12345678");
        BuyPlantActivity noDate = open("1");
        await(() -> text(noDate, R.id.user_name).equals("李明"));
        click(noDate, R.id.buy);
        assertEquals("请选择到货时间", toast());
        // None of the refused attempts created an order for buyer 1.
        assertNull(server.find("orders", "buyerId", "1"));
    }
}
