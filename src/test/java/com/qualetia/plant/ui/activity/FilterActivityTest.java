/*
 * Opens the plant library from MainAty, taps its first category cell, and checks FilterActivity's
 * list as an environment filter is applied and then lifted. names joins the adapter's plant names
 * with spaces, so a whole list can be compared as one string, for example "香樟 银杏".
 */
package com.qualetia.plant.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Plant;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.plant.PlantActivity;
import com.qualetia.plant.ui.appAdapter.FilterAdapter;

import org.junit.Test;

/** filtering plants by category, environment and use. */
public class FilterActivityTest extends AppTest {

    private String names(RecyclerView rv) {
        StringBuilder b = new StringBuilder();
        for (Plant p : ((FilterAdapter) rv.getAdapter()).getData()) b.append(p.getPlantName()).append(' ');
        return b.toString().trim();
    }

    @Test
    public void aCategoryCellOpensItsPlantsAndTheFiltersNarrowThem() {
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_plant);
        click(main, R.id.r3);
        RecyclerView library = main.findViewById(R.id.recycler_view);
        await(() -> library.getAdapter() != null);
        // Position 1 of the library list holds the category grid; its first cell is 乔木, which
        // lists 香樟 and 银杏.
        GridView kinds = library.getLayoutManager().findViewByPosition(1).findViewById(R.id.classly_grid);
        kinds.getChildAt(0).findViewById(R.id.text).performClick();
        FilterActivity filter = next(main, FilterActivity.class);
        RecyclerView rv = filter.findViewById(R.id.rv_data);
        await(() -> names(rv).equals("香樟 银杏"));
        assertEquals("乔木", text(filter, R.id.classly));

        click(filter, R.id.fit);
        GridView fits = popup().findViewById(R.id.filter_grid);
        // Cell 1 of the environment popup is 耐阴, which keeps only 银杏 and becomes the button's
        // label.
        fits.performItemClick(fits.getChildAt(1), 1, 1);
        await(() -> names(rv).equals("银杏"));
        assertEquals("耐阴", text(filter, R.id.fit));
        // choosing the same cell again lifts that filter
        fits.performItemClick(fits.getChildAt(1), 1, 1);
        await(() -> names(rv).equals("香樟 银杏"));
        assertEquals("按环境", text(filter, R.id.fit));

        // With the filter lifted the list is "香樟 银杏" again, so row 1 opens 银杏.
        tapItem(rv, 1);
        PlantActivity plant = next(filter, PlantActivity.class);
        await(() -> text(plant, R.id.tv_name).equals("银杏"));
    }
}
