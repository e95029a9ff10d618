/*
 * Checks the market page of the Plants tab (fragment "tab1") for a logged-in user. It reads the
 * hot list, then the supply list (供), whose first item opens PlantDetailActivity with its goodId.
 * Tapping 求 moves the page pager to the purchase-request list, whose first item opens
 * PurchaseDetailActivity with its purchaseId.
 */
package com.qualetia.plant.ui.fragment.market;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.PurchaseInfo;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.market.PurchaseDetailActivity;
import com.qualetia.plant.ui.activity.plant.PlantDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** the market page of the Plants tab — hot header, supplies (供) and purchase requests (求). */
public class MarketFragmentTest extends AppTest {

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void plantsTabShowsHotSuppliesAndPurchaseRequests() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_plant);
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        RecyclerView hot = tab.findViewById(R.id.rv_hot);
        // Hot items are purchasePlant entries; one is loaded and it is 香樟.
        assertEquals("香樟", ((purchasePlant) ((BaseQuickAdapter) hot.getAdapter()).getItem(0)).getPlantName());
        assertEquals(1, ((BaseQuickAdapter) hot.getAdapter()).getData().size());
        RecyclerView g = tab.findViewById(R.id.rv_g);
        List<?> supplies = ((BaseQuickAdapter<?, ?>) g.getAdapter()).getData();
        assertEquals(3, supplies.size());
        tapItem(g, 0);
        assertEquals("1", next(main, PlantDetailActivity.class).getIntent().getStringExtra("goodId"));
        // The 求 label switches the pager to page 1, where rv_q lives.
        tab.findViewById(R.id.tv_qiu).performClick();
        settle();
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView q = tab.findViewById(R.id.rv_q);
        assertEquals("银杏", ((PurchaseInfo) ((BaseQuickAdapter) q.getAdapter()).getItem(0)).getPurchaseName());
        tapItem(q, 0);
        assertEquals("1", next(main, PurchaseDetailActivity.class).getIntent().getStringExtra("purchaseId"));
    }
}
