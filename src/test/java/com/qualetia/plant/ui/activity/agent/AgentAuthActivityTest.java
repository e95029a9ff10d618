/*
 * Tests for the agent application. The first picks both ID card photos, enters a name and number,
 * and submits. It then checks that the button locks as "资料审核中" and that the stored record and
 * uploaded back photo are correct. After server approval, reopening goes straight to
 * AgentShopActivity. The second reopens a rejected application with its data filled in, refuses a
 * short ID number, and resubmits with an 18-digit one while keeping the stored front photo.
 */
package com.qualetia.plant.ui.activity.agent;

import static com.qualetia.plant.ui.activity.auth.AuthTest.pickFromGallery;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;

import org.junit.Test;

/** becoming an agent — ID photos and submit, review lock, approval opens the agent shop. */
public class AgentAuthActivityTest extends AppTest {

    @Test
    public void submittedIdentityIsStoredAndLockedUntilApprovedThenTheShopOpens() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_mine);
        click(main, R.id.ly_supermarket);
        AgentAuthActivity auth = next(main, AgentAuthActivity.class);
        click(auth, R.id.card_front);
        pickFromGallery(auth, "front");
        click(auth, R.id.card_back);
        pickFromGallery(auth, "back");
        type(auth, R.id.edit_name, "李明");
        type(auth, R.id.edit_card, "330106199001010022");
        click(auth, R.id.btn_sure);
        await(() -> text(auth, R.id.btn_sure).equals("资料审核中"));
        // The button stays disabled while the application is under review.
        assertFalse(auth.findViewById(R.id.btn_sure).isEnabled());
        JSONObject a = server.find("auths", "merchantId", "2");
        // Stored with type 2, the same value the approval below uses.
        assertEquals(2, a.getIntValue("type"));
        assertEquals("李明", a.getString("realName"));
        // The uploaded back photo holds the bytes pickFromGallery wrote for "back".
        assertEquals("jpeg back", new String(server.upload(a.getString("cardBehind"))));
        server.approveAuth("2", 2);
        AgentAuthActivity again = start(AgentAuthActivity.class, null);
        // Once approved, opening the form forwards straight to the agent shop.
        assertEquals(AgentShopActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortIdNumberIsRefusedAndARejectedApplicationCanBeSentAgain() {
        login(MERCHANT, "88888888");
        // Status "3" makes the form show as rejected, with its fields filled in from the record.
        server.find("auths", "authId", "2").put("status", "3");
        AgentAuthActivity auth = start(AgentAuthActivity.class, null);
        assertEquals("资料审核未通过", text(auth, R.id.btn_sure));
        assertEquals("王强", text(auth, R.id.edit_name));
        assertTrue(((SimpleDraweeView) auth.findViewById(R.id.card_front)).getController().toString().contains("https://plant-images.example/auth/f1.jpg"));
        // This 14-digit number is refused with a toast; the 18-digit one below is accepted.
        type(auth, R.id.edit_card, "33010619800101");
        click(auth, R.id.btn_sure);
        assertEquals("请正确填写身份证号码", toast());
        type(auth, R.id.edit_card, "330106198001010011");
        click(auth, R.id.btn_sure);
        await(() -> text(auth, R.id.btn_sure).equals("资料审核中"));
        // No new front photo was picked, so the resubmission keeps the stored relative path, and
        // status returns to "1".
        assertEquals("auth/f1.jpg", server.find("auths", "status", "1").getString("cardFront"));
    }
}
