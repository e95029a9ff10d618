/*
 * Opens the 苗木 tab's 家庭 page and waits until both its lists are filled: the hot grid with 2 plants
 * and the full list with 3. Tapping the first hot plant opens PlantActivity on that plant. The
 * recommend button leads to StepActivity.
 */
package com.qualetia.plant.ui.fragment.plant;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.house.StepActivity;
import com.qualetia.plant.ui.activity.plant.PlantActivity;

import org.junit.Test;

/** household plants on the 苗木 tab's 家庭 page. */
public class HouseFragmentTest extends AppTest {

    @Test
    public void hotAndAllHouseholdPlantsAreShownAndOpenTheirPage() {
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_plant);
        click(main, R.id.r2);
        // The page is a child fragment of the "tab1" fragment, so it is found by type among that
        // fragment's children.
        View page = main.getSupportFragmentManager().findFragmentByTag("tab1").getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HouseFragment).findFirst().get().getView();
        GridView hot = page.findViewById(R.id.grid);
        RecyclerView all = page.findViewById(R.id.rv_data);
        // The two lists fill independently, so the wait covers both counts together.
        await(() -> hot.getAdapter().getCount() == 2 && all.getAdapter().getItemCount() == 3);
        // getView(0, null, hot) builds a fresh cell from the adapter, so the name check does not
        // depend on the grid having laid out its children.
        assertEquals("绿萝", ((TextView) hot.getAdapter().getView(0, null, hot).findViewById(R.id.tv_name)).getText().toString());
        // performItemClick calls the grid's item listener directly with position 0.
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        PlantActivity plant = next(main, PlantActivity.class);
        await(() -> text(plant, R.id.tv_name).equals("绿萝"));

        click(main, R.id.tv_recommend);
        next(main, StepActivity.class);
    }
}
