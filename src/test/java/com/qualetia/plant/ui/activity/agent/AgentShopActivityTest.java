/*
 * Drives the agent shop screen through one put-on-sale and take-off cycle and checks each step by
 * its toast and by the agentGoods records on the server. goods returns the shop's goods list, and
 * firstGoods settles pending work before it reads the name in the first laid-out row. The test
 * moves between the official catalogue and the agent's own goods with tv_official and tv_mine, and
 * the same category list serves both.
 */
package com.qualetia.plant.ui.activity.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.R;

import org.junit.Test;

/** my agent shop — official goods put on sale in my shop, and taken off again. */
public class AgentShopActivityTest extends AgentTest {

    private RecyclerView goods(Activity a) {
        return a.findViewById(R.id.rv_data);
    }

    /**
     * Settles first because the row at position 0 exists only after layout has run; if it is still
     * missing, findViewByPosition gives null and the chained findViewById throws a
     * NullPointerException.
     */
    private String firstGoods(Activity a) {
        RecyclerView rv = goods(a);
        settle();
        return ((TextView) rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void anOfficialProductIsAddedToMyShopAndTakenOff() {
        AgentShopActivity shop = shop();
        await(() -> ((BaseQuickAdapter) goods(shop).getAdapter()).getData().size() == 1);
        assertEquals("香樟", firstGoods(shop));
        click(shop, R.id.tv_official);
        RecyclerView categories = shop.findViewById(R.id.rv_category);
        await(() -> categories.getAdapter().getItemCount() == 2);
        // Index 1 is the second of the two awaited categories, and its first item is expected to
        // be 月季, the goods that is then listed under goodsId 3.
        tapItem(categories, 1);
        await(() -> "月季".equals(firstGoods(shop)));
        goods(shop).getLayoutManager().findViewByPosition(0).findViewById(R.id.btn).performClick();
        await(() -> "上架成功".equals(toast()));
        assertNotNull(server.find("agentGoods", "goodsId", "3"));
        // Tapping the same row again must be refused with 已添加该商品 instead of listing the goods
        // twice.
        goods(shop).getLayoutManager().findViewByPosition(0).findViewById(R.id.btn).performClick();
        await(() -> "已添加该商品".equals(toast()));
        click(shop, R.id.tv_mine);
        await(() -> categories.getAdapter().getItemCount() == 2);
        assertEquals("香樟", firstGoods(shop));
        goods(shop).getLayoutManager().findViewByPosition(0).findViewById(R.id.btn).performClick();
        await(() -> "下架成功".equals(toast()));
        // After 香樟 is taken off, the test expects no agentGoods record with goodsId 1 to remain.
        assertNull(server.find("agentGoods", "goodsId", "1"));
    }
}
