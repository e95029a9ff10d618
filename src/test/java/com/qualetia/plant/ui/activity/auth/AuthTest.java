/*
 * Tests certification in three flows: an organisation application with a licence photo, a personal
 * application with three photos, and the organisation form's checks for missing input. photo
 * writes a small file into the activity's cache whose bytes are "jpeg " plus the name, so a test
 * can later compare the stored upload against that text. pickFromGallery answers the picture
 * dialog's gallery choice with such a file. authList logs in and walks from MainAty's Me tab to
 * the certification list, where both application flows start.
 */
package com.qualetia.plant.ui.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** certification, personal and organisation, from the Me tab's 认证中心. */
public class AuthTest extends AppTest {

    /** A small picture file standing in for a photo. */
    public static File photo(Activity a, String name) {
        // The cache directory needs no storage permission, and the same name always maps to the
        // same file, so calling again with that name overwrites it.
        File f = new File(a.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // These bytes are what the assertions compare with server.upload; for example, the
            // name "licence" gives the text "jpeg licence".
            out.write(("jpeg " + name).getBytes());
        } catch (IOException e) {
            // Wraps the checked IOException so callers need no throws clause, and a failed write
            // still fails the test.
            throw new RuntimeException(e);
        }
        return f;
    }

    /** Picks a photo through the 拍照/相册 dialog's 相册 and answers the gallery's request with a file (TakePhoto screens). */
    public static void pickFromGallery(Activity a, String name) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Takes the first child of the dialog's content frame as its layout root, and index 1 of
        // that root is clicked as 相册, so this depends on the dialog layout's child order.
        ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        // The gallery request must be the next activity started for result, and its action must be
        // ACTION_PICK, or the assertion fails before any result is sent.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result is RESULT_OK with a file Uri, which the screen takes as the chosen picture.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(a, name))));
    }

    private AuthListActivity authList(String phone, String pwd) {
        login(phone, pwd);
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_mine);
        click(main, R.id.ly_auth);
        return next(main, AuthListActivity.class);
    }

    @Test
    public void organisationApplicationUploadsTheLicenceAndStoresNameAndPhoneInTheirPlaces() {
        // The auths record checked below is looked up by merchantId 2, which is the id this login
        // submits under.
        AuthListActivity list = authList(USER, "12345678");
        assertEquals("未认证", text(list, R.id.tv_com_status));
        click(list, R.id.ly_com);
        ComAuthActivity com = next(list, ComAuthActivity.class);
        click(com, R.id.iv_license);
        pickFromGallery(com, "licence");
        type(com, R.id.et_nick_name, "李明");
        type(com, R.id.et_phone_number, "13900000009");
        click(com, R.id.btn);
        // The screen finishes itself once the submission is done, and only then is the toast it
        // left read.
        await(com::isFinishing);
        assertEquals("提交成功,请等待审核", toast());
        JSONObject a = server.find("auths", "merchantId", "2");
        assertEquals("李明", a.getString("realName"));
        assertEquals("13900000009", a.getString("phoneNumber"));
        // The stored license value is a key into server.upload, and the bytes behind it must match
        // what photo wrote for "licence".
        assertEquals("jpeg licence", new String(server.upload(a.getString("license"))));
        // A newly started list must now show 审核中 for the organisation.
        assertEquals("审核中", text(start(AuthListActivity.class, null), R.id.tv_com_status));
    }

    @Test
    public void personalApplicationUploadsThreePhotosAndLocksTheEntryWhileReviewed() {
        AuthListActivity list = authList(USER, "12345678");
        click(list, R.id.ly_person);
        PersonAuthActivity person = next(list, PersonAuthActivity.class);
        // These are the front, back and hand-held photo views, filled in this order, so card2 is
        // the one later checked as handHeldPhoto.
        int[] views = {R.id.iv_front, R.id.iv_back, R.id.iv_shou};
        for (int i = 0; i < 3; i++) {
            click(person, views[i]);
            LocalMedia m = new LocalMedia();
            m.setCompressPath(photo(person, "card" + i).getPath());
            // Calls the picker callback directly with a LocalMedia whose compressed path is the
            // written file, without going through the dialog.
            person.onResult(new ArrayList<>(java.util.Collections.singletonList(m)));
            // Settling lets each photo's handling finish before the next view is clicked.
            settle();
        }
        type(person, R.id.et_nick_name, "李明");
        type(person, R.id.et_phone_number, USER);
        type(person, R.id.et_card_number, "330106199001010022");
        click(person, R.id.btn);
        await(person::isFinishing);
        JSONObject a = server.find("auths", "merchantId", "2");
        // Type 0 is the personal application, the same value passed to approveAuth below.
        assertEquals(0, a.getIntValue("type"));
        assertEquals("330106199001010022", a.getString("personalNumber"));
        assertEquals("jpeg card2", new String(server.upload(a.getString("handHeldPhoto"))));
        AuthListActivity again = start(AuthListActivity.class, null);
        assertEquals("审核中", text(again, R.id.tv_person_status));
        click(again, R.id.ly_person);
        // While the application is under review, tapping the entry shows only 审核中 and starts no
        // screen.
        assertEquals("审核中", toast());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
        // Approving merchant 2's type-0 application on the server must turn the status on a new
        // list into 已认证.
        server.approveAuth("2", 0);
        assertEquals("已认证", text(start(AuthListActivity.class, null), R.id.tv_person_status));
    }

    @Test
    public void organisationFormAsksForWhatIsMissingBeforeUploading() {
        login(USER, "12345678");
        ComAuthActivity com = start(ComAuthActivity.class, null);
        click(com, R.id.btn);
        // With nothing filled in, the name check is reported first.
        assertEquals("请输入真实姓名", toast());
        type(com, R.id.et_nick_name, "李明");
        type(com, R.id.et_phone_number, USER);
        click(com, R.id.btn);
        // With name and phone filled but no licence, the licence check is reported, and no auths
        // record for merchant 2 exists afterwards.
        assertEquals("请上传营业执照", toast());
        assertEquals(null, server.find("auths", "merchantId", "2"));
    }
}
