/*
 * Drives the order detail screen through payment, the seller and buyer steps, and cancellation,
 * checking order "1" on the test server after each action. Each step logs in as the acting side,
 * opens the screen, taps one button and checks the toast and the stored status. The steps in the
 * seller test must run in the written order, because each button only appears for the status the
 * previous step left behind: 0, then 1, 2, 3 and 4.
 */
package com.qualetia.plant.ui.activity.order;

import static com.qualetia.plant.ui.activity.order.MyOrderActivityTest.count;
import static com.qualetia.plant.ui.activity.order.MyOrderActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.activity.order.supply.MySupplyOrderActivity;
import com.qualetia.plant.ui.fragment.order.NoPayOrderFgt;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** pay for an order from the list or its detail (Alipay stand-in answers unpaid, WeChat refused), act on an order step by step. */
public class OrderDetailActivityTest extends AppTest {
    /**
     * Server record of order "1". The tests change it with put and read it again without fetching
     * a fresh copy, so they rely on it being the record the screens read and write.
     */
    private JSONObject order;

    /**
     * Logs in, opens order "1" and returns only once its order number has loaded, so callers can
     * read the bottom button at once.
     */
    private OrderDetailActivity open(String phone, String password) {
        login(phone, password);
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("orderId", "1"));
        await(() -> text(detail, R.id.order_num).equals("MM202403060001"));
        return detail;
    }

    /**
     * Waits for the screen to close before reading the toast, so it only suits actions that finish
     * the detail screen.
     */
    private void act(OrderDetailActivity detail, int button, String toast) {
        click(detail, button);
        await(detail::isFinishing);
        assertEquals(toast, toast());
    }

    @Test
    public void payingLeavesTheOrderUnpaidAndSaysSo() {
        login(USER, "12345678");
        MyOrderActivity orders = start(MyOrderActivity.class, null);
        RecyclerView unpaid = list(orders, NoPayOrderFgt.class);
        await(() -> count(unpaid) == 1);
        // Lets the list lay out first; otherwise the first row's view, and so its pay button, may
        // not exist yet.
        settle();
        View payRow = unpaid.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_pay);
        payRow.performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("¥700.00", ((android.widget.TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString());
        pay.findViewById(R.id.tv_pay_sure).performClick();
        await(() -> "支付失败".equals(toast()));
        // A failed payment leaves the row's pay button disabled.
        assertFalse(payRow.isEnabled());

        tapItem(unpaid, 0);
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        await(() -> text(detail, R.id.order_sure).equals("立即支付"));
        click(detail, R.id.order_sure);
        pay = ShadowDialog.getLatestDialog();
        assertEquals("¥700.00", ((android.widget.TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString());
        pay.findViewById(R.id.tv_pay_sure).performClick();
        await(() -> "支付失败".equals(toast()));
        assertFalse(detail.findViewById(R.id.order_sure).isEnabled());

        // With WeChat chosen, the payment is refused before anything is sent, so the order stays
        // at status 1 and unpaid.
        OrderDetailActivity again = open(USER, "12345678");
        click(again, R.id.order_sure);
        pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rb_wechat).performClick();
        pay.findViewById(R.id.tv_pay_sure).performClick();
        await(() -> "未安装微信或微信版本过低".equals(toast()));
        order = server.find("orders", "orderId", "1");
        assertEquals(1, order.getIntValue("status"));
        assertFalse(order.getBooleanValue("paid"));
    }

    @Test
    public void sellerAcceptsAndShipsBuyerRemindsAndConfirmsReceipt() {
        order = server.find("orders", "orderId", "1");
        order.put("status", 0);
        login(MERCHANT, "88888888");
        MySupplyOrderActivity sales = start(MySupplyOrderActivity.class, null);
        RecyclerView sold = list(sales, com.qualetia.plant.ui.fragment.order.supply.AllOrderFgt.class);
        await(() -> count(sold) == 1);
        tapItem(sold, 0);
        OrderDetailActivity accept = next(sales, OrderDetailActivity.class);
        await(() -> text(accept, R.id.tv_note1).equals("等待卖家确认订单"));
        assertTrue(accept.findViewById(R.id.order_aplly).isShown());
        act(accept, R.id.order_aplly, "接受订单");
        assertEquals(1, order.getIntValue("status"));

        // The buyer sees the reminder button rather than the pay button only after the order is
        // marked paid.
        server.markPaid("1");
        OrderDetailActivity remind = open(USER, "12345678");
        assertEquals("催促发货", text(remind, R.id.order_sure));
        act(remind, R.id.order_sure, "已经催促卖家发货,请耐心等候");
        assertEquals(2, order.getIntValue("status"));

        OrderDetailActivity ship = open(MERCHANT, "88888888");
        assertEquals("去发货", text(ship, R.id.order_sure));
        act(ship, R.id.order_sure, "发货成功");
        assertEquals(3, order.getIntValue("status"));

        OrderDetailActivity receive = open(USER, "12345678");
        assertEquals("确认收货", text(receive, R.id.order_sure));
        act(receive, R.id.order_sure, "确认收货");
        assertEquals(4, order.getIntValue("status"));
        assertEquals("等待平台审核后放款至您的账户", text(open(USER, "12345678"), R.id.tv_note1));
    }

    @Test
    public void cancellingTakesTheReasonPickedAndShowsIt() {
        order = server.find("orders", "orderId", "1");
        order.put("status", 0);
        OrderDetailActivity detail = open(USER, "12345678");
        assertEquals("取消订单", text(detail, R.id.order_sure));
        click(detail, R.id.order_sure);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_options)).setValue(1);
        picker.findViewById(R.id.tv_picker_sure).performClick();
        await(detail::isFinishing);
        // Cancelling stores status 9. A reopened screen then shows the cancelled note and the
        // chosen reason, and hides the progress view.
        assertEquals(9, order.getIntValue("status"));
        OrderDetailActivity cancelled = open(USER, "12345678");
        assertEquals("订单已取消", text(cancelled, R.id.tv_note1));
        assertEquals("取消原因:价格谈不拢,不买了", text(cancelled, R.id.tv_note2));
        assertEquals(View.GONE, cancelled.findViewById(R.id.jiedian).getVisibility());
    }
}
