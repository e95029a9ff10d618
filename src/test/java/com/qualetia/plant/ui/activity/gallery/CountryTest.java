/*
 * Tests design services: browsing services and packages, opening a package's pictures, booking a
 * package as an unpaid order, refusing a booking without contact details, and paying and
 * confirming an order. row scrolls a list to a position and settles so that the row view exists
 * when it is returned. The payment test holds CountryOrderActivity through its own
 * ActivityController so that it can pause and resume it, and each resume is when the screen
 * reports the payment state.
 */
package com.qualetia.plant.ui.activity.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.Gallery;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** design services (browse, package pictures, book) and my design-service orders (pay, confirm). */
public class CountryTest extends AppTest {

    private View row(RecyclerView rv, int i) {
        // scrollToPosition does not lay out by itself; settling runs the layout so that
        // findViewByPosition can return the row.
        rv.scrollToPosition(i);
        settle();
        return rv.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void packagePicturesOpenAndABookingBecomesAnUnpaidOrder() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.ly_design);
        CountryActivity country = next(main, CountryActivity.class);
        RecyclerView services = country.findViewById(R.id.rv_service), meals = country.findViewById(R.id.rv_meal);
        // Waits for the single package, and by then the two services are expected to be loaded as
        // well.
        await(() -> meals.getAdapter().getItemCount() == 1);
        assertEquals(2, services.getAdapter().getItemCount());
        row(meals, 0).findViewById(R.id.pic).performClick();
        CountryDetailActivity detail = next(country, CountryDetailActivity.class);
        Gallery gal = detail.findViewById(R.id.Gal);
        assertEquals(1, gal.getAdapter().getCount());
        gal.performItemClick(null, 0, 0);
        // The test goes on with the country screen's views while the detail screen is open; check
        // selects the package that is booked.
        row(meals, 0).findViewById(R.id.check).performClick();
        type(country, R.id.et_name, "李明");
        type(country, R.id.et_phone, USER);
        type(country, R.id.et_address, "杭州市西湖区文三路100号");
        click(country, R.id.sure);
        await(country::isFinishing);
        assertEquals("预约成功,请在阳台订单中支付", toast());
        // The order is found by the package's courtyardType, where status 0 means unpaid and
        // payment 299.0 is what the booking charges.
        JSONObject o = server.find("serviceOrders", "courtyardType", "田园风阳台");
        assertEquals(0, o.getIntValue("status"));
        assertEquals(299.0, o.getDoubleValue("payment"), 0);
        // After booking, the order list opens with two orders, the new one among them.
        CountryOrderActivity orders = next(country, CountryOrderActivity.class);
        assertEquals(2, ((RecyclerView) orders.findViewById(R.id.rv_data)).getAdapter().getItemCount());
    }

    @Test
    public void bookingWithoutContactDetailsIsRefused() {
        login(USER, "12345678");
        CountryActivity country = start(CountryActivity.class, null);
        click(country, R.id.sure);
        assertEquals("请填写联系人、电话和地址", toast());
    }

    @Test
    public void weChatPaymentIsCheckedOnReturnAndAShippedOrderCanBeConfirmed() {
        login(USER, "12345678");
        ActivityController<CountryOrderActivity> c = Robolectric.buildActivity(CountryOrderActivity.class).setup();
        CountryOrderActivity orders = c.get();
        RecyclerView rv = orders.findViewById(R.id.rv_data);
        await(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).findViewById(R.id.tv_pay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rb_wechat).performClick();
        // Choosing WeChat and confirming starts the payment, but nothing is marked paid on the
        // server yet.
        pay.findViewById(R.id.tv_pay_sure).performClick();
        settle();
        // Resuming the screen makes it check the order, and an unpaid order gives 订单未支付.
        c.pause().resume();
        await(() -> "订单未支付".equals(toast()));
        // Once the order number is marked paid, the next resume reports 支付成功 and the order's
        // status becomes 1.
        server.markPaid("SV202403100001");
        c.pause().resume();
        await(() -> "支付成功".equals(toast()));
        assertEquals(1, server.find("serviceOrders", "serviceOrderId", "1").getIntValue("status"));
        // Setting status 3 directly on the server record makes a new list show the order with its
        // pay button hidden and with tv_sure available.
        server.find("serviceOrders", "serviceOrderId", "1").put("status", 3);
        CountryOrderActivity again = start(CountryOrderActivity.class, null);
        RecyclerView rv2 = again.findViewById(R.id.rv_data);
        await(() -> rv2.getAdapter().getItemCount() == 1);
        assertFalse(row(rv2, 0).findViewById(R.id.tv_pay).isShown());
        row(rv2, 0).findViewById(R.id.tv_sure).performClick();
        await(() -> "订单已确认".equals(toast()));
        // Confirming moves the order from status 3 to 4.
        assertEquals(4, server.find("serviceOrders", "serviceOrderId", "1").getIntValue("status"));
    }
}
