/*
 * Tests the goods page's cart button, with the cart stored locally as JSON and read back through
 * AppJsonUtil as a ShopCar. When logged in, the first tap adds the product and opens the cart
 * screen, and a second tap is refused. When logged out, the tap opens the login and no cart is
 * stored.
 */
package com.qualetia.plant.ui.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.config.UserInfoManger;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.ShopCar;
import com.qualetia.plant.ui.activity.order.ShopCarActivity;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.AppJsonUtil;

import org.junit.Test;

/** add a product to the cart kept on the phone and see the cart. */
public class GoodsActivityTest extends AppTest {

    /** Started with the extra FamilyPlantDetailActivity's goods list gives it (that tap is covered by StepActivityTest). */
    private GoodsActivity open() {
        // goodId 3 is the 月季 product, and the wait ends once its name is shown.
        GoodsActivity goods = start(GoodsActivity.class, new Intent().putExtra("goodId", "3"));
        await(() -> text(goods, R.id.tv_name).equals("月季"));
        return goods;
    }

    @Test
    public void aProductAddedToTheCartIsShownThereAndRefusedTheSecondTime() {
        login(USER, "12345678");
        GoodsActivity goods = open();
        click(goods, R.id.btn_car);
        // Right after the tap, before the cart screen is examined, the first stored entry must
        // already be goods 3.
        assertEquals("3", AppJsonUtil.getMyObject(UserInfoManger.getShopcar(), ShopCar.class).getGoodsInfo().get(0).getGoodsId());
        ShopCarActivity cart = next(goods, ShopCarActivity.class);
        // The second tap is on the goods page again, while the cart already holds goods 3.
        click(goods, R.id.btn_car);
        assertEquals("购物车中已存在", toast());
        assertNull(shadowOf(goods).getNextStartedActivity());
        // The refused tap leaves the stored cart with one entry.
        assertEquals(1, AppJsonUtil.getMyObject(UserInfoManger.getShopcar(), ShopCar.class).getGoodsInfo().size());
        RecyclerView rv = cart.findViewById(R.id.rv_data);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("月季", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // A price of 25 is shown with a ￥ sign and no decimals.
        assertEquals("￥25", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void notLoggedInTheCartButtonOpensLogin() {
        GoodsActivity goods = open();
        click(goods, R.id.btn_car);
        next(goods, QuickLoginAty.class);
        // Without a login no cart is stored, so reading it back gives null.
        assertNull(AppJsonUtil.getMyObject(UserInfoManger.getShopcar(), ShopCar.class));
    }
}
