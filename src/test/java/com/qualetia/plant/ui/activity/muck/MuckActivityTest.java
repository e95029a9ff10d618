/*
 * Opens the fertiliser list from the home shortcut, waits for its two entries, and follows the
 * second to its detail page, which fills in its name and content once loaded. An unknown muckId
 * makes the detail page show the server's message as a toast.
 */
package com.qualetia.plant.ui.activity.muck;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;

import org.junit.Test;

/** the fertiliser zone, from the home shortcut, and a fertiliser's page. */
public class MuckActivityTest extends AppTest {

    @Test
    public void fertilisersAreListedAndOpenTheirPage() {
        MainAty main = start(MainAty.class, null);
        click(main, R.id.ly_muck);
        MuckActivity muck = next(main, MuckActivity.class);
        RecyclerView rv = muck.findViewById(R.id.rv_data);
        await(() -> rv.getAdapter().getItemCount() == 2);
        // Row 1 is read only after the wait, so that findViewByPosition can find its view.
        assertEquals("缓释颗粒肥", ((TextView) rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_name)).getText().toString());
        tapItem(rv, 1);
        MuckInfoActivity info = next(muck, MuckInfoActivity.class);
        await(() -> text(info, R.id.tv_name).equals("缓释颗粒肥"));
        assertEquals("一次施用三个月有效。", text(info, R.id.tv_content));
    }

    @Test
    public void anUnknownFertiliserShowsTheServersMessage() {
        start(MuckInfoActivity.class, new Intent().putExtra("muckId", "99"));
        await(() -> "肥料不存在".equals(toast()));
    }
}
