/*
 * Opens a SKU page with plantSkuId, plantId and merchantId all set to 1. It checks the price,
 * name, merchant and specification text and the single similar item. It then follows the merchant
 * entry to that merchant's three-item list and opens the second item as another SKU page.
 */
package com.qualetia.plant.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;

import org.junit.Test;

/** a merchant's SKU page with its specifications and the merchant's goods of the same plant, and the merchant's list leading to another SKU. */
public class PlantSkuDetailActivityTest extends AppTest {

    /**
     * Counts the adapter's data list rather than getItemCount, which can include rows the adapter
     * adds that are not data.
     */
    private static int count(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    @Test
    public void aSkuShowsItsMerchantAndSimilarGoodsAndLeadsToTheMerchantsList() {
        PlantSkuDetailActivity sku = start(PlantSkuDetailActivity.class, new Intent().putExtra("plantSkuId", "1").putExtra("plantId", "1").putExtra("merchantId", "1"));
        // Waiting for the price marks the detail response as shown before the other fields are
        // read without waiting.
        await(() -> text(sku, R.id.tv_price).equals("350元"));
        assertEquals("香樟", text(sku, R.id.tv_sku_name));
        assertEquals("绿源苗圃有限公司", text(sku, R.id.tv_merchant_name));
        assertEquals("杆径8-10", text(sku, R.id.tv_specification));
        RecyclerView similar = sku.findViewById(R.id.rv_data);
        await(() -> count(similar) == 1);

        click(sku, R.id.goin);
        MerchantActivity merchant = next(sku, MerchantActivity.class);
        RecyclerView list = merchant.findViewById(R.id.rv_data);
        await(() -> count(list) == 3);
        // Position 1 is the second of the merchant's three items, a different SKU from the one
        // first opened.
        tapItem(list, 1);
        PlantSkuDetailActivity other = next(merchant, PlantSkuDetailActivity.class);
        await(() -> text(other, R.id.tv_sku_name).equals("红叶石楠"));
    }
}
