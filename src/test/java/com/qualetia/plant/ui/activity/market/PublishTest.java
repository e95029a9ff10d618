/*
 * Covers the two publish flows that start from the home release button: a plant is picked through
 * PlantSearch, the supply or purchase form is filled, and the record stored by the fake server is
 * checked. publish() opens the chosen popup entry and runs a search, spec() fills the
 * specification screen and hands its result back by hand, photo() writes a picked image to disk,
 * and choose() clicks an entry in the latest list dialog. Each form test also checks the
 * validation messages in the order the form raises them. The last test shows that a plain user
 * gets a dialog instead of a new screen for either entry.
 */
package com.qualetia.plant.ui.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.plant.PlantSearch;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** publish a supply, publish a purchase request; both only for certified merchants. */
public class PublishTest extends AppTest {

    private PlantSearch publish(int item, String key) {
        MainAty main = start(MainAty.class, null);
        main.findViewById(R.id.home_release).performClick();
        // The release button opens a popup that holds both publish entries; item selects which one
        // is tapped.
        popup().findViewById(item).performClick();
        settle();
        PlantSearch ps = next(main, PlantSearch.class);
        EditText e = ps.findViewById(R.id.edt_search);
        e.setText(key);
        // The search is started by sending IME_ACTION_SEARCH to the field after its text is set,
        // and settle() lets the result list fill.
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        return ps;
    }

    /** Fills the first spec (杆径 from-to) in SpecificationAddActivity and hands it back. */
    private void spec(Activity form) {
        click(form, R.id.tv_specification);
        SpecificationAddActivity sp = next(form, SpecificationAddActivity.class);
        ((EditText) sp.findViewById(R.id.edt_1)).setText("8");
        ((EditText) sp.findViewById(R.id.edt_2)).setText("10");
        click(sp, R.id.sure);
        // The specification screen's result intent is delivered to the form by hand through
        // receiveResult; the form then labels the field as chosen, and the stored
        // goodsSpecification later contains 8-10.
        shadowOf(form).receiveResult(new Intent(form, SpecificationAddActivity.class), Activity.RESULT_OK, shadowOf(sp).getResultIntent());
        assertEquals("已选择", text(form, R.id.tv_specification));
    }

    /** The photo the user picked in PictureSelector, as its callback hands it over. */
    static ArrayList<LocalMedia> photo() throws Exception {
        // A real three-byte file is written so that an upload can be made from its compress path;
        // the supply test later checks through server.upload that the stored coverPic exists.
        File f = File.createTempFile("pick", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setCompressPath(f.getPath());
        ArrayList<LocalMedia> l = new ArrayList<>();
        l.add(m);
        return l;
    }

    public static void choose(int which) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Each call acts on whichever AlertDialog opened last, so successive calls step through a
        // chain of list dialogs.
        d.getListView().performItemClick(null, which, which);
    }

    @Test
    public void merchantPublishesASupplyWithSpecPhotoAndArea() throws Exception {
        login(MERCHANT, "88888888");
        PlantSearch ps = publish(R.id.view_addsupply, "银杏");
        ListView lv = ps.findViewById(R.id.lv_search);
        lv.performItemClick(null, 0, 0);
        SupplyAddActivity add = next(ps, SupplyAddActivity.class);
        assertEquals("银杏", text(add, R.id.tv_name));
        // With nothing filled in, the form first reports the missing specification; only after a
        // spec is set does it report the missing price.
        click(add, R.id.add);
        assertEquals("请选择规格", toast());
        spec(add);
        click(add, R.id.add);
        assertEquals("请输入货品价格", toast());
        type(add, R.id.et_price, "880");
        type(add, R.id.et_number, "30");
        type(add, R.id.et_description, "胸径12公分");
        click(add, R.id.tv_city);
        // Indexes 2, 0 and 5 step through province, city and district dialogs, giving the shown
        // city text and the stored districtId 330110.
        choose(2);
        choose(0);
        choose(5);
        settle();
        assertEquals("浙江省杭州市余杭区", text(add, R.id.tv_city));
        // onResult is called directly with the picked photo, so the picture selector is never
        // opened.
        add.onResult(photo());
        click(add, R.id.add);
        // The form finishing marks the end of publishing; the toast and the stored row are checked
        // after it.
        await(() -> add.isFinishing());
        assertEquals("发布成功", toast());
        JSONObject g = server.find("goods", "goodsRemark", "胸径12公分");
        assertEquals("银杏", g.getString("plantName"));
        assertEquals("330110", g.getString("districtId"));
        assertTrue(g.getString("goodsSpecification").contains("8-10"));
        assertNotNull(server.upload(g.getString("coverPic")));
    }

    @Test
    public void merchantPublishesAPurchaseRequest() {
        login(MERCHANT, "88888888");
        PlantSearch ps = publish(R.id.view_addpurchase, "香樟");
        ((ListView) ps.findViewById(R.id.lv_search)).performItemClick(null, 0, 0);
        PurchaseAddActivity add = next(ps, PurchaseAddActivity.class);
        assertEquals("香樟", text(add, R.id.tv_name));
        type(add, R.id.et_number, "60");
        // Even with a quantity typed, the form first reports the missing specification.
        click(add, R.id.add);
        assertEquals("请选择规格", toast());
        spec(add);
        type(add, R.id.et_low_price, "300");
        type(add, R.id.et_high_price, "400");
        type(add, R.id.et_description, "要求土球完整");
        add.findViewById(R.id.tv_buy_city).performClick();
        settle();
        View pop = popup();
        for (int i : new int[]{2, 0, 2}) { // 浙江省 杭州市 西湖区
            ((ListView) pop.findViewById(R.id.lv_address)).performItemClick(null, i, i);
            // Settling after each pick lets the address list refill with the next level before the
            // next index is clicked.
            settle();
        }
        pop.findViewById(R.id.tv_address_sure).performClick();
        click(add, R.id.tv_time);
        Dialog time = ShadowDialog.getLatestDialog();
        ((DatePicker) time.findViewById(R.id.dp_time)).updateDate(2099, 5, 30);
        // DatePicker months count from zero, so updateDate(2099, 5, 30) means June 30 and is shown
        // as 2099-06-30.
        time.findViewById(R.id.tv_picker_sure).performClick();
        assertEquals("2099-06-30", text(add, R.id.tv_time));
        click(add, R.id.add);
        await(() -> add.isFinishing());
        assertEquals("发布成功", toast());
        JSONObject p = server.find("purchases", "purchaseNum", "60");
        assertEquals("香樟", p.getString("purchaseName"));
        assertEquals("300", p.getString("priceDown"));
        assertEquals("2099-06-30", p.getString("expirationTime"));
        // The detail page is opened with the purchaseId of the stored row; its city text ends with
        // a newline.
        PurchaseDetailActivity d = start(PurchaseDetailActivity.class, new Intent().putExtra("purchaseId", p.getString("purchaseId")));
        assertEquals("要求土球完整", text(d, R.id.tv_description));
        assertEquals("浙江省 杭州市 西湖区\n", text(d, R.id.tv_buy_city));
    }

    @Test
    public void plainUserGetsTheCertificationDialogInsteadOfPublishing() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        // Both entries are tried in one activity, and each dialog is dismissed so that the next
        // isShowing check can pass only if a new dialog appeared.
        for (int item : new int[]{R.id.view_addsupply, R.id.view_addpurchase}) {
            main.findViewById(R.id.home_release).performClick();
            popup().findViewById(item).performClick();
            settle();
            // A null next started activity means the entry opened no form.
            assertNull(shadowOf(main).getNextStartedActivity());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }
}
