/*
 * Exercises the order screens: a buyer's orders split into status tabs, signing for a shipped
 * item, and a seller's sales list. list() finds a tab's fragment by class and its RecyclerView,
 * count() reads the adapter's data, row() reads a view in the first laid-out row, and signText()
 * reads the sign button inside an order row's nested item list. clickText() presses dialog buttons
 * that have no id by searching for their text. The signing test places an order through OrderApi
 * directly, then edits order statuses on the fake server so that both orders show as shipped.
 */
package com.qualetia.plant.ui.activity.order;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.http.OrderApi;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.order.supply.MySupplyOrderActivity;
import com.qualetia.plant.ui.fragment.order.AllOrderFgt;
import com.qualetia.plant.ui.fragment.order.NoPayOrderFgt;
import com.qualetia.plant.ui.fragment.order.ReciveOrderFgt;
import com.qualetia.plant.ui.fragment.order.SendOrderFgt;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** my purchases by status (sign for an item), my sales by status. */
public class MyOrderActivityTest extends AppTest {

    /** The order list of the given tab fragment, once its first answer arrived. */
    static RecyclerView list(FragmentActivity a, Class<?> tab) {
        // Takes the first fragment that is an instance of tab; get() throws if no such fragment is
        // attached, and the fragment's view must already exist.
        return a.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get().getView().findViewById(R.id.rv_data);
    }

    static int count(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    static String row(RecyclerView rv, int id) {
        // Position 0 has to be laid out, or findViewByPosition returns null.
        return ((TextView) rv.getLayoutManager().findViewByPosition(0).findViewById(id)).getText().toString();
    }

    /** The sign button text of the first item of the given order row. */
    static String signText(RecyclerView orders, int position) {
        // Each order row holds its own RecyclerView of items; position selects the order row, and
        // the first item's status text is read.
        RecyclerView items = orders.getLayoutManager().findViewByPosition(position).findViewById(R.id.rv_data);
        return row(items, R.id.tv_goods_status);
    }

    /** Clicks the first view under root showing the given text (for views without an id). */
    static boolean clickText(View root, String text) {
        // Searches depth first, parents before children; a match returns performClick's result, so
        // a matching view without a click listener yields false and the search moves on to its
        // siblings.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick();
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void myPurchasesAreListedByStatusAndOpenTheirDetail() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_mine);
        click(main, R.id.ly_order);
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        RecyclerView all = list(orders, AllOrderFgt.class), unpaid = list(orders, NoPayOrderFgt.class);
        // The single unpaid order appears in both the all tab and the unpaid tab, while
        // SendOrderFgt stays empty.
        await(() -> count(all) == 1 && count(unpaid) == 1);
        assertEquals("待付款", row(all, R.id.tv_status));
        assertEquals(0, count(list(orders, SendOrderFgt.class)));
        tapItem(unpaid, 0);
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        await(() -> text(detail, R.id.order_num).equals("MM202403060001"));
        // The detail of an unpaid order offers payment on order_sure.
        assertEquals("立即支付", text(detail, R.id.order_sure));
    }

    @Test
    public void signingForTheLastShippedItemCompletesThatOrderAndMarksItsOwnRow() throws Exception {
        login(USER, "12345678");
        // The order is placed synchronously with execute(), and the new orderId is read from the
        // data object of the JSON reply.
        String id = JSON.parseObject(RetrofitUtils.createApi(OrderApi.class).order("1", "", "2", "[{\"goodsId\":\"3\",\"num\":1}]", "", "1")
                .execute().body().string()).getJSONObject("data").getString("orderId");
        JSONObject order = server.find("orders", "orderId", id), older = server.find("orders", "orderId", "1");
        // Setting status 3 on both orders and on their first items makes both appear in the
        // ReciveOrderFgt tab.
        for (JSONObject o : new JSONObject[]{order, older}) {
            o.put("status", 3);
            o.getJSONArray("goods").getJSONObject(0).put("status", 3);
        }
        MyOrderActivity orders = start(MyOrderActivity.class, null);
        RecyclerView shipped = list(orders, ReciveOrderFgt.class);
        await(() -> count(shipped) == 2);
        // The newly placed order is listed first, ahead of order 1.
        assertEquals(order.getString("orderNum"), row(shipped, R.id.tv_order));
        RecyclerView items = shipped.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_data);
        items.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_goods_status).performClick();
        // The sign dialog's confirm button has no id, so it is found by its text under the
        // dialog's decor view.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        await(() -> "签收成功".equals(toast()));
        // Signing the only item of the new order moves that order to status 4, while order 1 stays
        // at 3.
        assertEquals(4, order.getIntValue("status"));
        assertEquals(3, older.getIntValue("status"));
        settle();
        // After settle(), only the signed row's button text changes; the older row still offers
        // signing.
        assertEquals("已签收", signText(shipped, 0));
        assertEquals("签收", signText(shipped, 1));
    }

    @Test
    public void mySalesAreListedForTheSellerAndOpenTheSellersDetail() {
        login(MERCHANT, "88888888");
        MyOrderActivity orders = start(MyOrderActivity.class, null);
        RecyclerView bought = list(orders, AllOrderFgt.class);
        click(orders, R.id.tv_right);
        MySupplyOrderActivity sales = next(orders, MySupplyOrderActivity.class);
        // The supply order package has its own AllOrderFgt, so the full name is needed.
        RecyclerView sold = list(sales, com.qualetia.plant.ui.fragment.order.supply.AllOrderFgt.class);
        await(() -> count(sold) == 1);
        // The merchant has bought nothing, so the buyer list stays empty while the sales list
        // holds one order.
        assertEquals(0, count(bought));
        assertEquals("MM202403060001", row(sold, R.id.tv_order));
        // The seller's row hides the pay button.
        assertEquals(View.GONE, sold.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_pay).getVisibility());
        tapItem(sold, 0);
        OrderDetailActivity detail = next(sales, OrderDetailActivity.class);
        await(() -> text(detail, R.id.order_num).equals("MM202403060001"));
        assertEquals("等待买家支付订单", text(detail, R.id.tv_note1));
    }
}
