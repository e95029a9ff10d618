/*
 * Opens supply "1" as a logged-in buyer with a fixed location and checks the page's fields. It
 * then follows the call, shop and share buttons through the intents and dialogs they produce. The
 * view count on the page matches the server's lookCount.
 */
package com.qualetia.plant.ui.activity.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.and.yzy.frame.config.UserInfoManger;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.activity.shop.MyShopActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** a supply's page — specs, seller, distance, similar items, call, shop, share. */
public class PlantDetailActivityTest extends AppTest {

    @Test
    public void showsTheSupplyWithItsSellerAndLetsTheBuyerCallAndVisitTheShop() {
        login(USER, "12345678");
        // The buyer's location must be set before the page opens, since the distance is shown from
        // it. With the seller at 30.25, 120.13, the 0.02-degree offsets come to about 2.2 km north
        // and 1.9 km east, or about 2.9 km.
        UserInfoManger.setLat("30.27");
        UserInfoManger.setLng("120.15");
        PlantDetailActivity d = start(PlantDetailActivity.class, new Intent().putExtra("goodId", "1"));
        assertEquals("香樟", text(d, R.id.tv_name));
        assertEquals("350", text(d, R.id.tv_price));
        assertEquals("浙江省 杭州市 西湖区", text(d, R.id.tv_district));
        assertEquals("绿源苗圃", text(d, R.id.tv_user_name));
        assertEquals("16人查看", text(d, R.id.tv_look));
        assertEquals("2.9km", text(d, R.id.tv_distance)); // seller at 30.25, 120.13
        assertEquals(View.VISIBLE, d.findViewById(R.id.ly_bottom).getVisibility());
        // The page and the server's lookCount agree at 16.
        assertEquals(16, server.find("goods", "goodsId", "1").getIntValue("lookCount"));
        // Grants the call permission first, so the call button shows its confirm dialog and then
        // dials.
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(d, R.id.call);
        // The dialog's content has a second row, and its second child is the confirm button.
        ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) box.getChildAt(1)).getChildAt(1).performClick();
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Confirming dials the seller's number through ACTION_DIAL.
        assertEquals("tel:13800000001", dial.getDataString());
        click(d, R.id.goin);
        Intent shop = shadowOf(d).getNextStartedActivity();
        assertEquals(MyShopActivity.class.getName(), shop.getComponent().getClassName());
        // Entering the shop passes the seller's userId "1".
        assertEquals("1", shop.getStringExtra("userId"));
        click(d, R.id.share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(share.findViewById(R.id.view_share_weixin));
    }
}
