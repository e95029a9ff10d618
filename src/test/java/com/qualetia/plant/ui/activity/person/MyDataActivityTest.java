/*
 * Edits the logged-in user's profile and checks both server user "2" and the Me tab. Nickname
 * changes are saved when the user types or leaves the field, without a save button. Choosing a sex
 * in a dialog, or delivering a picked picture through onResult, also writes to the record. The
 * first test keeps the main screen's controller so it can pause and resume the screen. That makes
 * the Me tab show the new nickname.
 */
package com.qualetia.plant.ui.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.fragment.circle.CircleTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** edit my profile: nickname, sex and picture, then shown on the Me tab. */
public class MyDataActivityTest extends CircleTest {

    @Test
    public void nicknameSexAndPictureAreSavedAndShownOnTheMeTab() throws Exception {
        login(USER, "12345678");
        // Built through a controller rather than start, so the screen can later be paused and
        // resumed.
        ActivityController<MainAty> c = Robolectric.buildActivity(MainAty.class).setup();
        MainAty main = c.get();
        click(main, R.id.tab_mine);
        // The fragment tagged "tab3" holds the Me tab, whose picture opens the profile screen.
        main.getSupportFragmentManager().findFragmentByTag("tab3").getView().findViewById(R.id.pic).performClick();
        MyDataActivity data = next(main, MyDataActivity.class);
        await(() -> "花友小李".equals(text(data, R.id.et_name)));
        assertEquals("女", text(data, R.id.tv_sex));
        JSONObject me = server.find("users", "userId", "2");

        // Typing alone must reach the server, which is why the wait polls the record and not the
        // view.
        type(data, R.id.et_name, "小李爱花");
        await(() -> "小李爱花".equals(me.getString("nickName")));

        click(data, R.id.tv_sex);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男").performClick();
        await(() -> "男".equals(text(data, R.id.tv_sex)));
        assertEquals("保存成功", toast());
        // Choosing "男" is stored as true in the boolean sex field, and the nickname saved earlier
        // is still there.
        assertTrue(me.getBooleanValue("sex"));
        assertEquals("小李爱花", me.getString("nickName"));

        click(data, R.id.pic);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册").performClick();
        settle();
        // The picker's result is delivered by calling onResult directly with a three-byte temp
        // file set as the compressed path.
        File f = File.createTempFile("head", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setCompressPath(f.getPath());
        data.onResult(new ArrayList<>(Collections.singletonList(m)));
        // The saved picture path starts with "up6/", and the server holds an upload under that
        // path.
        await(() -> me.getString("headPic").startsWith("up6/"));
        assertNotNull(server.upload(me.getString("headPic")));

        data.finish();
        // Pausing and resuming the main screen makes the Me tab reload and show the new nickname.
        c.pause().resume();
        TextView name = main.getSupportFragmentManager().findFragmentByTag("tab3").getView().findViewById(R.id.tv_name);
        await(() -> "小李爱花".equals(name.getText().toString()));
    }

    @Test
    public void emptyNicknameIsRefusedWhenLeavingTheField() {
        login(USER, "12345678");
        MyDataActivity data = start(MyDataActivity.class, null);
        await(() -> "花友小李".equals(text(data, R.id.et_name)));
        EditText name = data.findViewById(R.id.et_name);
        name.setText("");
        // Fires the focus-loss listener directly. An empty name shows a toast and keeps the old
        // nickname on the server.
        name.getOnFocusChangeListener().onFocusChange(name, false);
        settle();
        assertEquals("请输入昵称", toast());
        assertEquals("花友小李", server.find("users", "userId", "2").getString("nickName"));
    }
}
