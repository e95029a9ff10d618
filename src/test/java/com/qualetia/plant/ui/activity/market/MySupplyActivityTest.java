/*
 * Drives a merchant's own supply list through its tabs and checks each action against the fake
 * server's goods rows. row() scrolls a list position into view, and act() taps a button in that
 * row, pressing the confirmation dialog through confirm() when the action asks first. The first
 * test works through one shared state: delisting, refreshing, relisting and deleting change which
 * goods each tab lists, so every step depends on the ones before it. The second test starts a paid
 * promotion for one product and checks that a failed payment leaves it off the hot tab.
 */
package com.qualetia.plant.ui.activity.market;

import static com.qualetia.plant.ui.activity.market.MarketListsTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.services.ServicesPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** my supplies (delist, relist, refresh, delete, edit), promote a product (paid; unpaid stays unpromoted). */
public class MySupplyActivityTest extends AppTest {

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a position with no
     * bound view holder; settle() follows so the scroll is laid out before the lookup.
     */
    View row(Activity a, int pos) {
        RecyclerView rv = a.findViewById(R.id.rv_data);
        rv.scrollToPosition(pos);
        settle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Presses 确定 on the latest MaterialDialog. */
    static void confirm() {
        // Walks the dialog's content view by child index: the root's second child holds the
        // buttons, and its second child is the one pressed, so a change to the dialog layout
        // breaks this lookup.
        ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) box.getChildAt(1)).getChildAt(1).performClick();
    }

    private void act(Activity a, int pos, int id, boolean ask) {
        row(a, pos).findViewById(id).performClick();
        // The action runs only after its dialog is confirmed, so confirm() has to come before
        // settle().
        if (ask) confirm();
        settle();
    }

    @Test
    public void merchantManagesTheSuppliesOfTheirShop() {
        login(MERCHANT, "88888888");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_mine);
        main.findViewById(R.id.ly_g).performClick();
        MySupplyActivity m = next(main, MySupplyActivity.class);
        assertEquals("香樟,月季,红叶石楠", names(m));
        // Position 1 on the listed tab is goodsId 3; delisting sets its status to 0 and drops it
        // from this tab, leaving two names.
        act(m, 1, R.id.tv_up, true);
        assertEquals("下架成功", toast());
        assertEquals(0, server.find("goods", "goodsId", "3").getIntValue("status"));
        assertEquals("香樟,红叶石楠", names(m));
        // Position 1 is now goodsId 2; refreshing rewrites its createTime so it no longer begins
        // with the checked prefix, and the list order stays the same.
        act(m, 1, R.id.tv_refresh, true);
        assertEquals("刷新成功", toast());
        assertEquals("香樟,红叶石楠", names(m));
        assertFalse(server.find("goods", "goodsId", "2").getString("createTime").startsWith("2024"));
        // In the rl_down tab, tv_refresh at position 1 relists goodsId 4 with status 1 and no
        // dialog, and tv_up at position 0 deletes goodsId 3 after a confirmation.
        click(m, R.id.rl_down);
        assertEquals("月季,银杏", names(m));
        act(m, 1, R.id.tv_refresh, false);
        assertEquals(1, server.find("goods", "goodsId", "4").getIntValue("status"));
        assertEquals("月季", names(m));
        act(m, 0, R.id.tv_up, true);
        assertEquals("删除成功", toast());
        assertNull(server.find("goods", "goodsId", "3"));
        // Tapping the row body opens the edit form prefilled with the stored price 350; saving 360
        // finishes the form and updates goodsId 1.
        click(m, R.id.rl_hot);
        assertEquals("香樟", names(m));
        act(m, 0, R.id.ly_item, false);
        SupplyAddActivity edit = next(m, SupplyAddActivity.class);
        assertEquals("350", text(edit, R.id.et_price));
        type(edit, R.id.et_price, "360");
        click(edit, R.id.add);
        await(edit::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("360", server.find("goods", "goodsId", "1").getString("price"));
    }

    @Test
    public void promotingNeedsAChoiceAndStaysOffHotWhileUnpaid() {
        login(MERCHANT, "88888888");
        MySupplyActivity m = start(MySupplyActivity.class, null);
        // tv_push at position 1 promotes goodsId 3 through BuyVipActivity, which refuses to
        // continue until a promotion package is picked from promotegrid.
        act(m, 1, R.id.tv_push, false);
        BuyVipActivity b = next(m, BuyVipActivity.class);
        assertEquals("月季", text(b, R.id.tv_plant));
        click(b, R.id.button);
        assertEquals("请选择服务后购买", toast());
        GridView promote = b.findViewById(R.id.promotegrid);
        promote.performItemClick(null, 0, 0);
        assertEquals("立即支付 ￥49/7天", text(b, R.id.button));
        click(b, R.id.button);
        ServicesPayActivity pay = next(b, ServicesPayActivity.class);
        click(pay, R.id.img_ali);
        click(pay, R.id.buy);
        // The Alipay attempt fails but leaves an unpaid payment of serveType 3 for 49; WeChat is
        // refused with its own toast, and the product gets no hotExpirationTime, so the hot tab
        // still shows only goodsId 1.
        await(() -> "支付失败".equals(toast()));
        JSONObject p = server.find("payments", "goodsId", "3");
        assertEquals(3, p.getIntValue("serveType"));
        assertEquals(49.0, p.getDoubleValue("amount"), 0);
        assertFalse(p.getBooleanValue("paid"));
        click(pay, R.id.img_weixin);
        click(pay, R.id.buy);
        assertEquals("未安装微信或微信版本过低", toast());
        assertNull(server.find("goods", "goodsId", "3").get("hotExpirationTime"));
        click(m, R.id.rl_hot);
        assertEquals("香樟", names(m));
    }
}
