/*
 * Opens plant "1" and checks its names, uses and disease, then taps the first seller. That seller
 * opens the supply detail through an intent carrying goodId "1". A blank plantId is refused with a
 * toast.
 */
package com.qualetia.plant.ui.activity.plant;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;

import org.junit.Test;

/** a plant's encyclopedia page, its tabs and the sellers of it. */
public class PlantActivityTest extends AppTest {

    @Test
    public void showsThePlantItsTabsAndOpensASeller() {
        PlantActivity aty = start(PlantActivity.class, new Intent().putExtra("plantId", "1"));
        await(() -> text(aty, R.id.tv_name).equals("香樟"));
        assertEquals("[xiangzhang]", text(aty, R.id.tv_pinyin));
        assertEquals("Cinnamomum camphora", text(aty, R.id.tv_discName));
        assertEquals("行道树、庭荫树", text(aty, R.id.purpose));
        assertEquals("黄化病", text(aty, R.id.tv_disease));
        RecyclerView sellers = aty.findViewById(R.id.rv_data);
        // The sellers list fills asynchronously, so the tap waits until it has at least one item.
        await(() -> sellers.getAdapter().getItemCount() > 0);
        tapItem(sellers, 0);
        Intent i = org.robolectric.Shadows.shadowOf(aty).getNextStartedActivity();
        assertEquals(PlantDetailActivity.class.getName(), i.getComponent().getClassName());
        // The supply id travels as a serializable extra, so it is read with getSerializable.
        assertEquals("1", i.getExtras().getSerializable("goodId"));
    }

    @Test
    public void aMissingPlantIdIsRefused() {
        // An empty plantId is refused with the parameter-error toast.
        start(PlantActivity.class, new Intent().putExtra("plantId", ""));
        assertEquals("参数错误", toast());
    }
}
