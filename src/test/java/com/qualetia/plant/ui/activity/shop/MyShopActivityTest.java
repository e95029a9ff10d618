/*
 * Opens a seller's shop in two ways. A buyer enters from a supply and sees the shop read-only. The
 * merchant enters from the Me tab and can edit it. The edit test checks that an empty company name
 * is refused. It then saves a new name and address and confirms both on the server and on a
 * reopened shop page.
 */
package com.qualetia.plant.ui.activity.shop;

import static com.qualetia.plant.ui.activity.market.PublishTest.choose;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.plant.PlantDetailActivity;

import org.junit.Test;

/** a seller's shop and its supplies, edit my shop. */
public class MyShopActivityTest extends AppTest {

    @Test
    public void buyerVisitsTheSellersShopFromASupply() {
        login(USER, "12345678");
        start(MainAty.class, null);
        PlantDetailActivity d = start(PlantDetailActivity.class, new Intent().putExtra("goodId", "1"));
        click(d, R.id.goin);
        MyShopActivity shop = next(d, MyShopActivity.class);
        assertEquals("绿源苗圃", text(shop, R.id.tv_compannyName));
        assertEquals("浙江省 杭州市 西湖区", text(shop, R.id.tv_district));
        assertEquals("13", text(shop, R.id.tv_look));
        // A visiting buyer does not see the edit button.
        assertEquals(View.GONE, shop.findViewById(R.id.tv_edit).getVisibility());
        RecyclerView rv = shop.findViewById(R.id.viewpager).findViewById(R.id.rv_data);
        // The shop lists 3 supplies; tapping the first opens its detail with goodId "1".
        assertEquals(3, ((BaseQuickAdapter) rv.getAdapter()).getData().size());
        tapItem(rv, 0);
        assertEquals("1", next(shop, PlantDetailActivity.class).getIntent().getStringExtra("goodId"));
        click(shop, R.id.ly_shili);
        next(shop, ShopShiliActivity.class);
    }

    @Test
    public void merchantEditsTheShopAndSeesItOnTheShopPage() {
        login(MERCHANT, "88888888");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_mine);
        // The merchant reaches their own shop from the Me tab, where the edit button is visible.
        main.findViewById(R.id.ly_shop).performClick();
        MyShopActivity shop = next(main, MyShopActivity.class);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_edit).getVisibility());
        click(shop, R.id.tv_edit);
        MyEditShopActivity edit = next(shop, MyEditShopActivity.class);
        assertEquals("绿源苗圃有限公司", text(edit, R.id.tv_companyName));
        click(edit, R.id.ly_company);
        ((EditText) popup().findViewById(R.id.pop_edit)).setText("");
        popup().findViewById(R.id.pop_sure).performClick();
        click(edit, R.id.save);
        assertEquals("请填写公司名称", toast());
        click(edit, R.id.ly_company);
        ((EditText) popup().findViewById(R.id.pop_edit)).setText("绿源园艺");
        popup().findViewById(R.id.pop_sure).performClick();
        click(edit, R.id.ly_address);
        // Three picker choices, in the order the address picker asks for them, set the new region.
        // The reopened shop shows it as the 余杭区 district.
        choose(2);
        choose(0);
        choose(5);
        click(edit, R.id.save);
        await(edit::isFinishing);
        assertEquals("保存成功", toast());
        JSONObject me = server.find("users", "userId", "1");
        assertEquals("绿源园艺", me.getString("companyName"));
        // The saved shop keeps its two existing pictures, joined by a comma.
        assertEquals("shop/1.jpg,shop/2.jpg", me.getString("pic"));
        // Reopens the shop directly with isMine true and userId "1" to read the saved district.
        MyShopActivity again = start(MyShopActivity.class, new Intent().putExtra("userId", "1").putExtra("isMine", true));
        assertEquals("浙江省 杭州市 余杭区", text(again, R.id.tv_district));
    }
}
