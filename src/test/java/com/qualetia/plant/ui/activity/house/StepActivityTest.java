/*
 * Walks the household-plant wizard from its start screen through a space choice and a function
 * choice to the recommendations, a plant's detail, and the intent that opens a product. At each
 * step the test waits for a one-item list to load and taps that item, which starts the next
 * screen.
 */
package com.qualetia.plant.ui.activity.house;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.activity.goods.GoodsActivity;

import org.junit.Test;

/** the household-plant recommendation wizard down to a product. */
public class StepActivityTest extends AppTest {

    @Test
    public void spaceAndFunctionLeadToRecommendedPlantsAndTheirGoods() {
        StepActivity step = start(StepActivity.class, null);
        click(step, R.id.ly_out);
        StepOneActivity one = next(step, StepOneActivity.class);
        RecyclerView spaces = one.findViewById(R.id.rv_data);
        await(() -> spaces.getAdapter().getItemCount() == 1);
        tapItem(spaces, 0);
        StepTwoActivity two = next(one, StepTwoActivity.class);
        RecyclerView functions = two.findViewById(R.id.rv_data);
        await(() -> functions.getAdapter().getItemCount() == 1);
        tapItem(functions, 0);
        RecommendActivity rec = next(two, RecommendActivity.class);
        // The toolbar title carries the number of recommended plants, here one.
        await(() -> "为您推荐1种植物".equals(String.valueOf(((Toolbar) rec.findViewById(R.id.toolbar)).getTitle())));
        tapItem(rec.findViewById(R.id.rv_data), 0);
        FamilyPlantDetailActivity detail = next(rec, FamilyPlantDetailActivity.class);
        await(() -> text(detail, R.id.tv_plant).equals("月季"));
        assertEquals("勤施薄肥", text(detail, R.id.tv_yang));
        RecyclerView goods = detail.findViewById(R.id.rv_data);
        await(() -> goods.getAdapter().getItemCount() == 1);
        tapItem(goods, 0);
        // The goods tap is checked only through the intent it started; GoodsActivityTest starts
        // that screen with the same goodId extra.
        Intent i = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), i.getComponent().getClassName());
        // The extra holds the string "3", the same value GoodsActivityTest passes.
        assertEquals("3", i.getExtras().getSerializable("goodId"));
    }
}
