/*
 * Exercises three pickers started directly rather than through the main screen: the variety search
 * that opens a plant page, the specification selector, and the province list. The specification
 * selector and the province list return their choice to the caller. The result code and serialized
 * extra of each is read from the Robolectric shadow.
 */
package com.qualetia.plant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Specification;
import com.qualetia.plant.view.addresspick.YwpAddressBean;
import com.qualetia.plant.ui.activity.plant.PlantActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** the legacy variety search, spec and province pickers. */
public class PickersTest extends AppTest {

    @Test
    public void typingAVarietyListsMatchesThatOpenTheirPage() {
        SearchActivity search = start(SearchActivity.class, null);
        android.widget.GridView hot = search.findViewById(R.id.grid);
        // Waiting for the two hot varieties ensures the screen's first load has finished before
        // typing.
        await(() -> hot.getAdapter().getCount() == 2);
        // Typing the single character "月" narrows the search to one matching variety.
        type(search, R.id.et_plant, "月");
        RecyclerView rv = search.findViewById(R.id.rv_data);
        // The results list is hidden until there is a query, so the wait needs it both shown and
        // holding one match.
        await(() -> rv.isShown() && ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        tapItem(rv, 0);
        PlantActivity plant = next(search, PlantActivity.class);
        await(() -> text(plant, R.id.tv_name).equals("月季"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theChosenSpecIsReturned() {
        // Starts for plantId 1 with an empty list of already chosen specifications.
        SpecificationSelect pick = start(SpecificationSelect.class, new Intent().putExtra("plantId", "1").putExtra("specification", new ArrayList<Specification>()));
        RecyclerView rv = pick.findViewById(R.id.rv_data);
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("胸径", text(pick, R.id.t1));
        tapItem(rv, 0);
        click(pick, R.id.btn_finish);
        assertTrue(pick.isFinishing());
        // The specification screen finishes with result code 2, not RESULT_OK, so its caller has
        // to match code 2.
        assertEquals(2, shadowOf(pick).getResultCode());
        List<Specification> chosen = (List<Specification>) shadowOf(pick).getResultIntent().getSerializableExtra("specification");
        assertEquals("胸径", chosen.get(0).getSpecificationName());
    }

    @Test
    public void theChosenProvinceIsReturned() {
        CitySelectActivity pick = start(CitySelectActivity.class, null);
        RecyclerView rv = pick.findViewById(R.id.rv_data);
        await(() -> rv.getAdapter().getItemCount() == 6);
        // Tapping position 3 of the six provinces returns it at once with result code 1, without
        // any confirm button.
        tapItem(rv, 3);
        assertTrue(pick.isFinishing());
        assertEquals(1, shadowOf(pick).getResultCode());
        YwpAddressBean.AddressItemBean city = (YwpAddressBean.AddressItemBean) shadowOf(pick).getResultIntent().getSerializableExtra("city");
        assertEquals("浙江省", city.getName());
        // The returned bean carries both the province name and its id.
        assertEquals("330000", city.getId());
    }
}
