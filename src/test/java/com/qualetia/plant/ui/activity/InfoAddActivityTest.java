/*
 * Publishes an article from the home publish popup. tapPublishInfo starts MainAty and taps the
 * popup's add-article entry; open then waits until InfoAddActivity's category spinner holds two
 * categories. The main test supplies the cover through the picture selector's result listener,
 * checks the stored record and the uploaded bytes, and finds the article first on the home pager's
 * third page. The guest test checks the redirect to quick login, then that the title and the
 * content are required, in that order.
 */
package com.qualetia.plant.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.Spinner;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.appAdapter.InfoAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** publish an article from the home publish popup, with a cover picture, then find it in the feed. */
public class InfoAddActivityTest extends AppTest {

    /**
     * Set by tapPublishInfo and read afterwards to find the activity that the tap started.
     */
    private MainAty main;

    private void tapPublishInfo() {
        main = start(MainAty.class, null);
        click(main, R.id.home_release);
        popup().findViewById(R.id.view_addinfo).performClick();
        settle();
    }

    private InfoAddActivity open() {
        tapPublishInfo();
        InfoAddActivity a = next(main, InfoAddActivity.class);
        // The categories load asynchronously, so their count is awaited before index 1 is
        // selected.
        await(() -> ((Spinner) a.findViewById(R.id.sp_category)).getCount() == 2);
        return a;
    }

    @Test
    public void articleWithCoverIsPublishedAndListedUnderItsCategory() throws Exception {
        login(MERCHANT, "88888888");
        InfoAddActivity a = open();
        type(a, R.id.et_title, "银杏秋季移栽");
        type(a, R.id.et_content, "带土球移栽成活率高");
        ((Spinner) a.findViewById(R.id.sp_category)).setSelection(1);
        // lastClickTime is a static field, hence setLong is called with a null target.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -600); // the gallery ignores taps within 600 ms of the clock's start
        click(a, R.id.img_cover);
        File f = File.createTempFile("cover", ".jpg");
        Files.write(f.toPath(), new byte[]{7, 8, 9});
        LocalMedia m = new LocalMedia();
        m.setCompressPath(f.getPath());
        // The gallery UI is skipped: the selector's result listener is called with one media whose
        // compressed path is the temp file, as if it had been picked.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(m)));
        click(a, R.id.tv_commit);
        await(a::isFinishing);
        assertEquals("发布成功", toast());
        JSONObject info = server.find("infos", "title", "银杏秋季移栽");
        // Spinner index 1 is stored as infoCategoryId 3, and MERCHANT as userId 1.
        assertEquals("3", info.getString("infoCategoryId"));
        assertEquals("1", info.getString("userId"));
        // The uploaded cover holds exactly the temp file's three bytes.
        assertArrayEquals(new byte[]{7, 8, 9}, server.upload(info.getString("coverPic")));
        MainAty again = start(MainAty.class, null);
        ViewPager pager = again.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null);
        // Page 2 of the home pager lists articles; more than one row means the seeded ones and the
        // new one have loaded, and the new one comes first.
        RecyclerView rv = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.rv_data);
        await(() -> rv.getAdapter().getItemCount() > 1);
        assertEquals("银杏秋季移栽", ((InfoAdapter) rv.getAdapter()).getItem(0).getTitle());
    }

    @Test
    public void guestsMustLogInAndTitleAndContentAreRequired() {
        tapPublishInfo();
        // A guest's tap opens quick login instead of the editor; after logging in, open repeats
        // the tap.
        next(main, QuickLoginAty.class);
        login(USER, "12345678");
        InfoAddActivity a = open();
        click(a, R.id.tv_commit);
        assertEquals("请输入标题", toast());
        type(a, R.id.et_title, "标题");
        click(a, R.id.tv_commit);
        assertEquals("请输入内容", toast());
        // Neither refused attempt stored an article.
        assertNull(server.find("infos", "title", "标题"));
    }
}
