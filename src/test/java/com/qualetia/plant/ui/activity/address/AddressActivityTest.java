/*
 * Adds an address through the merchant's settings, choosing province, city and district in the
 * popup picker, then checks the stored record and the refreshed list. A second test submits a new
 * form again and again and checks that each missing field is named in turn. pick waits for a named
 * entry to appear in the picker's list, clicks it, then settles so the next level can load.
 */
package com.qualetia.plant.ui.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.SettingActivity;

import org.junit.Test;

/** my addresses, adding one with the district picker; the first one becomes the default. */
public class AddressActivityTest extends AppTest {

    /**
     * The wait returns performItemClick's result once the name is found and false otherwise, so it
     * retries until that level's entries have loaded.
     */
    private void pick(ListView lv, String name) {
        await(() -> {
            for (int i = 0; i < lv.getAdapter().getCount(); i++) if (name.equals(lv.getAdapter().getItem(i))) return lv.performItemClick(null, i, i);
            return false;
        });
        settle();
    }

    @Test
    public void anAddressAddedWithTheDistrictPickerIsListedAsDefault() {
        login(MERCHANT, "88888888");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_mine);
        click(main, R.id.setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.tv_address);
        AddressActivity list = next(setting, AddressActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_data);
        click(list, R.id.tv_add);
        // The request is peeked, not removed, so its intent can be passed back later with
        // receiveResult while next still finds the screen.
        Intent asked = shadowOf(list).peekNextStartedActivityForResult().intent;
        SaveAddressActivity add = next(list, SaveAddressActivity.class);
        type(add, R.id.tv_name, "王强");
        type(add, R.id.tv_phone, "13800000001");
        type(add, R.id.tv_address, "花园路8号");
        click(add, R.id.tv_city);
        View picker = popup();
        ListView lv = picker.findViewById(R.id.lv_address);
        pick(lv, "浙江省");
        pick(lv, "杭州市");
        pick(lv, "西湖区");
        picker.findViewById(R.id.tv_address_sure).performClick();
        // Confirming the picker writes province, city and district joined into the city field.
        assertEquals("浙江省杭州市西湖区", text(add, R.id.tv_city));
        click(add, R.id.sure);
        await(add::isFinishing);
        JSONObject a = server.find("addresses", "receiverName", "王强");
        // The server stores the district's code rather than its name.
        assertEquals("330106", a.getString("receiverDistrict"));
        // As the merchant's first address it is saved as the default.
        assertEquals(1, a.getIntValue("isDefault"));

        // Robolectric does not deliver results by itself, so the add screen's code and intent are
        // handed to the list screen, which then reloads.
        shadowOf(list).receiveResult(asked, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        // Settling lays out the rows so findViewByPosition can return row 0.
        settle();
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("花园路8号", ((android.widget.TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_default).isShown());
    }

    @Test
    public void eachMissingFieldIsNamedBeforeSaving() {
        login(USER, "12345678");
        SaveAddressActivity add = start(SaveAddressActivity.class, null);
        click(add, R.id.sure);
        // Fields are checked in order: receiver, phone, city, district, then detailed address.
        assertEquals("请输入收货人", toast());
        type(add, R.id.tv_name, "李明");
        click(add, R.id.sure);
        assertEquals("请输入收货人电话号码", toast());
        type(add, R.id.tv_phone, "13800000002");
        click(add, R.id.sure);
        assertEquals("请选择城市", toast());
        click(add, R.id.tv_city);
        // Confirming the picker with nothing chosen gives the district prompt instead of filling
        // the field.
        popup().findViewById(R.id.tv_address_sure).performClick();
        assertEquals("请选择地区", toast());
        // popup() is called again for each level to get the picker's current view.
        for (String name : new String[]{"江苏省", "苏州市", "吴中区"}) pick(popup().findViewById(R.id.lv_address), name);
        popup().findViewById(R.id.tv_address_sure).performClick();
        click(add, R.id.sure);
        assertEquals("请输入详细地址", toast());
        // The missing detailed address keeps the screen open.
        assertFalse(add.isFinishing());
    }
}
