/*
 * Opens the main screen, switches to the plant tab and picks its third page (r3), then waits for
 * the list adapter to be set. It checks the header grids at the top of the list. It taps the side
 * index bar to jump to the "H" section. It then follows the first plant in that section to its
 * detail page. The counts and names asserted are those of the data the app loads under test.
 */
package com.qualetia.plant.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.plant.PlantActivity;

import org.junit.Test;

/** the engineering-plant library A–Z on the 苗木 tab. */
public class EngineeringFragmentTest extends AppTest {

    @Test
    public void plantsAreListedByPinyinSectionsAndOpenTheirPage() {
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_plant);
        click(main, R.id.r3);
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        // The adapter is set only once the list data has arrived, so reading the item count before
        // this wait would fail on a null adapter.
        await(() -> rv.getAdapter() != null);
        assertEquals(8, rv.getAdapter().getItemCount());
        // recommended grid and the three category grids head the list
        GridView recommend = rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.grid);
        assertEquals(2, recommend.getAdapter().getCount());
        GridView kinds = rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.classly_grid);
        assertEquals(3, kinds.getAdapter().getCount());
        // the index bar jumps to the H section
        View bar = main.findViewById(R.id.sideBar);
        long t = SystemClock.uptimeMillis();
        // The touch y is 9.5/28 of the bar's height, the middle of the tenth of 28 equal slots.
        // For a bar 560 px tall that is y = 190, inside slot 9 (180 to 200 px); the test expects
        // that slot to be "H".
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 9.5f / 28, 0));
        settle();
        assertEquals("H", text(main, R.id.dialog));
        // Positions 0 and 1 hold the recommended and category grids, so the H section's first row
        // is position 2.
        assertEquals(2, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
        TextView name = rv.getLayoutManager().findViewByPosition(2).findViewById(R.id.tvName);
        assertEquals("红叶石楠", name.getText().toString());
        ((View) name.getParent()).performClick();
        PlantActivity plant = next(main, PlantActivity.class);
        await(() -> text(plant, R.id.tv_name).equals("红叶石楠"));
    }
}
