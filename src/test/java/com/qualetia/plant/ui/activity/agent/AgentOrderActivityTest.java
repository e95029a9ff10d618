/*
 * Checks the agent order screen's three tabs: all, not completed and completed. list finds a tab's
 * fragment by class among the fragment manager's fragments and returns its list, failing with that
 * class if the fragment is absent. The test sees one unpaid order under all and not completed,
 * then sets that order's status to 5 on the server. A new screen then shows the order only under
 * completed.
 */
package com.qualetia.plant.ui.activity.agent;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.fragment.agent.AgentAllOrderFgt;
import com.qualetia.plant.ui.fragment.agent.AgentComPleOrderFgt;
import com.qualetia.plant.ui.fragment.agent.AgentNoComPleOrderFgt;

import org.junit.Test;

/** my agent orders by status: all, not completed, completed. */
public class AgentOrderActivityTest extends AgentTest {

    private RecyclerView list(AgentOrderActivity a, Class<? extends Fragment> tab) {
        // The fragments must already be added; a tab that is not yet in the fragment manager makes
        // this throw.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (tab.isInstance(f)) return f.getView().findViewById(R.id.rv_data);
        throw new AssertionError(tab);
    }

    private int size(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    @Test
    public void ordersOfMyInviteesAreSortedIntoNotCompletedAndCompleted() {
        AgentShopActivity shop = shop();
        click(shop, R.id.ly_agent_order);
        AgentOrderActivity orders = next(shop, AgentOrderActivity.class);
        RecyclerView all = list(orders, AgentAllOrderFgt.class);
        // Only the all tab is awaited; the other two are read without waiting, so they must have
        // loaded by then.
        await(() -> size(all) == 1);
        assertEquals(1, size(list(orders, AgentNoComPleOrderFgt.class)));
        assertEquals(0, size(list(orders, AgentComPleOrderFgt.class)));
        View row = all.getLayoutManager().findViewByPosition(0);
        assertEquals("MM202403060001", ((TextView) row.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("未支付", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        // Status 5 counts as completed and is shown as "交易成功".
        server.find("orders", "orderId", "1").put("status", 5);
        // A new screen is started so the changed status is fetched.
        AgentOrderActivity again = start(AgentOrderActivity.class, null);
        RecyclerView done = list(again, AgentComPleOrderFgt.class);
        await(() -> size(done) == 1);
        assertEquals(0, size(list(again, AgentNoComPleOrderFgt.class)));
        assertEquals("交易成功", ((TextView) done.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_order_status)).getText().toString());
    }
}
