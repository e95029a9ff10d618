/*
 * Tests a purchase request's detail page with its quotes, the quote form behind it, and the Me-tab
 * lists of a buyer's requests and of a user's quotes. open() always loads purchaseId 1, and
 * quotes() counts the adapter's data, not the laid-out rows. The quoting test checks the form's
 * validation messages in order, submits a quote with a photo from PublishTest.photo(), and reopens
 * the page to find the new quote. The other tests check that a guest is sent to login, that a
 * quote needs a supply address, and that the buyer's own request hides the bottom bar.
 */
package com.qualetia.plant.ui.activity.market;

import static com.qualetia.plant.ui.activity.market.MySupplyActivityTest.confirm;
import static com.qualetia.plant.ui.activity.market.PublishTest.photo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.PurchaseQuotes;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.login.QuickLoginAty;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

/** a purchase request with its quotes, quote on it, my purchase requests, my quotes. */
public class PurchaseDetailActivityTest extends AppTest {

    private PurchaseDetailActivity open() {
        return start(PurchaseDetailActivity.class, new Intent().putExtra("purchaseId", "1"));
    }

    private int quotes(PurchaseDetailActivity d) {
        // Reads the adapter's data list, which holds every quote even when its row is not laid
        // out.
        return ((BaseQuickAdapter) ((RecyclerView) d.findViewById(R.id.rv_data)).getAdapter()).getData().size();
    }

    @Test
    public void sellerCallsTheBuyerAndQuotesThenSeesTheQuoteListed() throws Exception {
        login(USER, "12345678");
        start(MainAty.class, null);
        PurchaseDetailActivity d = open();
        assertEquals("银杏", text(d, R.id.tv_name));
        assertEquals(1, quotes(d));
        // The one quote already on request 1 carries its quoter's user record, reached through
        // getAppUserVo.
        assertEquals("花友小李", ((PurchaseQuotes) ((BaseQuickAdapter) ((RecyclerView) d.findViewById(R.id.rv_data)).getAdapter()).getItem(0)).getAppUserVo().getNickName());
        click(d, R.id.call);
        // The call button asks first; after confirm() presses the dialog's confirm button, an
        // intent with a tel: URI is started.
        confirm();
        assertEquals("tel:13800000001", shadowOf(d).getNextStartedActivity().getDataString());
        click(d, R.id.tv_quote);
        PurchaseQuoteActivity q = next(d, PurchaseQuoteActivity.class);
        click(q, R.id.Rl_commit);
        assertEquals("请输入您的报价", toast());
        type(q, R.id.edit_price, "930");
        RadioGroup rg = q.findViewById(R.id.radiogroup);
        // Checking the second radio button stores quoteAgent as 2 on the quote.
        rg.check(rg.getChildAt(1).getId());
        click(q, R.id.Rl_commit);
        assertEquals("请上传您的货品图片", toast());
        // The photo is handed to takeSuccess directly, as a TResult built from the temp file's
        // path, instead of opening a picker.
        q.takeSuccess(TResult.of(new ArrayList<>(Collections.singletonList(TImage.of(photo().get(0).getCompressPath())))));
        click(q, R.id.Rl_commit);
        await(() -> "报价成功".equals(toast()));
        JSONObject row = server.find("quotes", "deliveredPrice", "930");
        assertEquals("2", row.getString("quoteAgent"));
        // No truck price was typed, so it is stored as an empty string.
        assertEquals("", row.getString("truckPrice"));
        PurchaseDetailActivity again = open();
        assertEquals(2, quotes(again));
        // The reopened page lists two quotes with the new one first, and its row shows the supply
        // address.
        assertEquals("浙江省 杭州市 西湖区", ((TextView) ((RecyclerView) again.findViewById(R.id.rv_data)).getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void quotingNeedsLoginAndASupplyAddress() {
        MarketListsTest.here();
        PurchaseDetailActivity d = open();
        click(d, R.id.tv_quote);
        // A guest who taps quote is sent to QuickLoginAty instead of the form.
        assertEquals(QuickLoginAty.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        login(USER, "12345678");
        PurchaseDetailActivity again = open();
        click(again, R.id.tv_quote);
        PurchaseQuoteActivity q = next(again, PurchaseQuoteActivity.class);
        type(q, R.id.edit_price, "930");
        click(q, R.id.Rl_commit);
        // With only a price entered, the form asks for a supply address.
        assertEquals("请选择供货地址", toast());
    }

    @Test
    public void buyerSeesTheirRequestsWithoutQuoteOrCall() {
        login(MERCHANT, "88888888");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_mine);
        main.getSupportFragmentManager().findFragmentByTag("tab3").getView().findViewById(R.id.ly_q).performClick(); // the Home tab has a ly_q too
        MyPurchaseActivity mine = next(main, MyPurchaseActivity.class);
        assertEquals("银杏", MarketListsTest.names(mine));
        // Opening the buyer's own request shows the detail page with ly_bottom gone.
        tapItem(mine.findViewById(R.id.rv_data), 0);
        PurchaseDetailActivity d = next(mine, PurchaseDetailActivity.class);
        assertEquals(View.GONE, d.findViewById(R.id.ly_bottom).getVisibility());
    }

    @Test
    public void quoterSeesTheRequestsTheyQuotedOn() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_mine);
        // ly_price on the Me tab opens the list of requests the user quoted on.
        main.findViewById(R.id.ly_price).performClick();
        MyQuoteActivity mine = next(main, MyQuoteActivity.class);
        assertEquals("银杏", MarketListsTest.names(mine));
        tapItem(mine.findViewById(R.id.rv_data), 0);
        assertEquals("银杏", text(next(mine, PurchaseDetailActivity.class), R.id.tv_name));
    }
}
