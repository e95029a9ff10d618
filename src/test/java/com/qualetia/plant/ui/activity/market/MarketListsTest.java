/*
 * Tests the market lists: supplies with area and category filters, supply search through
 * PlantSearch, purchase requests with their search and detail, and hot products. data returns the
 * adapter items behind a screen's rv_data. names joins their names with commas, taking the plant
 * name of a purchasePlant and the purchase name of anything else as a PurchaseInfo, so an empty
 * list compares as "". here stores the coordinates MainAty would otherwise supply, and pick clicks
 * a ListView row after building its view through the adapter.
 */
package com.qualetia.plant.ui.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.config.UserInfoManger;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.PurchaseInfo;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.plant.PlantDetailActivity;
import com.qualetia.plant.ui.activity.plant.PlantSearch;
import com.qualetia.plant.ui.login.QuickLoginAty;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

/** supply listings with their filters, purchase requests, hot products. */
public class MarketListsTest extends AppTest {

    static List<?> data(Activity a) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv_data)).getAdapter()).getData();
    }

    static String names(Activity a) {
        // Any item that is not a purchasePlant is cast to PurchaseInfo, so an item of a third type
        // would throw ClassCastException.
        return data(a).stream().map(o -> o instanceof purchasePlant ? ((purchasePlant) o).getPlantName() : ((PurchaseInfo) o).getPurchaseName())
                .collect(Collectors.joining(","));
    }

    /** The location MainAty takes from the AMap stand-in, for screens started without it. */
    static void here() {
        // The coordinates are stored as the strings 30.27 and 120.15.
        UserInfoManger.setLat("30.27");
        UserInfoManger.setLng("120.15");
    }

    static void pick(ListView lv, int i) {
        // getView is called without a view to recycle, so performItemClick gets a real row view,
        // and the position is also passed as the row id.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
    }

    @Test
    public void homeMarketListsSuppliesAndFiltersThem() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        main.findViewById(R.id.ly_market).performClick();
        SupplyActivity s = next(main, SupplyActivity.class);
        assertEquals("香樟,月季,红叶石楠", names(s));
        // area: 浙江省 → 杭州市 → 余杭区
        click(s, R.id.tv_area);
        // Positions 2, 0 and 5 pick the province, the city and the district in turn, and each pick
        // is settled before the next list is read from the popup.
        pick(popup().findViewById(R.id.lvPro), 2);
        settle();
        pick(popup().findViewById(R.id.lvCity), 0);
        settle();
        pick(popup().findViewById(R.id.lvArea), 5);
        settle();
        assertEquals("余杭区", text(s, R.id.tv_area));
        // Of the three supplies, only 红叶石楠 is in 余杭区.
        assertEquals("红叶石楠", names(s));
        tapItem(s.findViewById(R.id.rv_data), 0);
        // The filtered row opens the plant detail with goodId 2.
        assertEquals("2", next(s, PlantDetailActivity.class).getIntent().getStringExtra("goodId"));
        // category 乔木 → plant 香樟 (still in 余杭区: nothing)
        click(s, R.id.ly_classly);
        pick(popup().findViewById(R.id.lvCategory), 1);
        settle();
        pick(popup().findViewById(R.id.lvPlant), 0);
        settle();
        assertEquals("香樟", text(s, R.id.tv_classly));
        // The category filter keeps the area filter, and no 香樟 supply is in 余杭区, so the list is
        // empty.
        assertEquals("", names(s));
    }

    @Test
    public void searchPickedInPlantSearchFiltersSupplies() {
        SupplyActivity s = start(SupplyActivity.class, null);
        click(s, R.id.rl_search);
        PlantSearch ps = next(s, PlantSearch.class);
        // PlantSearch is opened with type 3 when started from the supply list.
        assertEquals(3, ps.getIntent().getIntExtra("type", 0));
        EditText e = ps.findViewById(R.id.edt_search);
        e.setText("月");
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        pick(ps.findViewById(R.id.lv_search), 0);
        // Picking a result finishes the search screen, and its result is then handed to
        // SupplyActivity by hand.
        assertTrue(ps.isFinishing());
        // The result data passed back is the search screen's own result intent.
        shadowOf(s).receiveResult(new Intent(s, PlantSearch.class), Activity.RESULT_OK, shadowOf(ps).getResultIntent());
        settle();
        assertEquals("月季", names(s));
        // not logged in: a supply opens the login
        tapItem(s.findViewById(R.id.rv_data), 0);
        // No login happens in this test, so tapping a supply opens the login.
        assertEquals(QuickLoginAty.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchaseRequestsAreListedSearchedAndOpened() {
        login(MERCHANT, "88888888");
        // The location is set before MainAty starts, since the purchase list is opened from it.
        here();
        MainAty main = start(MainAty.class, null);
        main.getSupportFragmentManager().findFragmentByTag("tab0").getView().findViewById(R.id.ly_q).performClick(); // the Me tab has a ly_q too
        settle();
        PurchaseActivity p = next(main, PurchaseActivity.class);
        assertEquals("银杏", names(p));
        click(p, R.id.rl_search);
        PlantSearch ps = next(p, PlantSearch.class);
        EditText e = ps.findViewById(R.id.edt_search);
        e.setText("香樟");
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        pick(ps.findViewById(R.id.lv_search), 0);
        shadowOf(p).receiveResult(new Intent(p, PlantSearch.class), Activity.RESULT_OK, shadowOf(ps).getResultIntent());
        settle();
        assertEquals("香樟", text(p, R.id.tv_search));
        // The chosen 香樟 shows in tv_search, and no purchase request matches it.
        assertEquals("", names(p));
        // A fresh screen has no search applied, so 银杏 is listed again and its row opens the
        // detail.
        PurchaseActivity again = start(PurchaseActivity.class, null);
        tapItem(again.findViewById(R.id.rv_data), 0);
        PurchaseDetailActivity d = next(again, PurchaseDetailActivity.class);
        assertEquals("银杏", text(d, R.id.tv_name));
    }

    @Test
    public void hotProductsListOnlyPromotedSupplies() {
        login(USER, "12345678");
        here();
        MainAty main = start(MainAty.class, null);
        click(main, R.id.ly_product);
        HotActivity h = next(main, HotActivity.class);
        // Of the supplies, only 香樟 is promoted, so the hot list holds that one entry.
        assertEquals("香樟", names(h));
        tapItem(h.findViewById(R.id.rv_data), 0);
        PlantDetailActivity d = next(h, PlantDetailActivity.class);
        assertEquals("香樟", text(d, R.id.tv_name));
    }
}
