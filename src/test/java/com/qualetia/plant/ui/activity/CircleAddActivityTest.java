/*
 * Tests for publishing a circle post. The first opens the composer from the feed's add menu, adds
 * a topic chip, a picked picture and a searched place, and checks the stored post and uploaded
 * file. It then checks that the post shows first in the refreshed feed. The second shows that text
 * is required before a picture, and that nothing is stored when either is missing.
 */
package com.qualetia.plant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.poi.PoiSearchActivity;
import com.qualetia.plant.ui.fragment.circle.CircleTest;

import org.junit.Test;

/** publish a post with a picture, a topic and a place, then seen in the feed. */
public class CircleAddActivityTest extends CircleTest {

    @Test
    public void postWithPictureTopicAndPlaceIsPublishedAndShownInTheFeed() throws Exception {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        RecyclerView feed = feed(main);
        click(main, R.id.add);
        // The popup's second child is its entry list; entry 0 opens the composer.
        ListView menu = (ListView) ((ViewGroup) popup()).getChildAt(1);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        CircleAddActivity add = next(main, CircleAddActivity.class);
        type(add, R.id.et_content, "新栽的");
        // Tapping a topic chip puts the topic before the typed text, giving the stored content
        // "#月季#新栽的" and topicIds "2".
        find(add.findViewById(R.id.flexbox_layout), "#月季").performClick();
        pickPicture(add);
        click(add, R.id.tv_address);
        PoiSearchActivity poi = next(add, PoiSearchActivity.class);
        RecyclerView places = poi.findViewById(R.id.rv_data);
        await(() -> ((BaseQuickAdapter) places.getAdapter()).getData().size() > 0);
        String place = text(row(places, 0), R.id.tv_name);
        tapItem(places, 0);
        // Robolectric does not return results between activities, so the place search's result is
        // handed to the composer by hand.
        shadowOf(add).receiveResult(poi.getIntent(), 0, shadowOf(poi).getResultIntent());
        assertEquals(place, text(add, R.id.tv_address));
        click(add, R.id.add);
        await(() -> "发布成功".equals(toast()));
        assertTrue(add.isFinishing());
        JSONObject post = server.find("bbs", "location", place);
        assertEquals("#月季#新栽的", post.getString("content"));
        assertEquals("2", post.getString("topicIds"));
        // A single "up5/…" path with no comma means exactly one picture was uploaded.
        assertTrue(post.getString("coverPic").matches("up5/[^,]+"));
        assertNotNull(server.upload(post.getString("coverPic")));
        // After the pull refresh the feed grows from the two seeded posts to 3, and the new post
        // is row 0.
        pull(shownPage(main).getView().findViewById(R.id.ptr_frame));
        await(() -> ((BaseQuickAdapter) feed.getAdapter()).getData().size() == 3);
        assertEquals("#月季#新栽的", text(row(feed, 0), R.id.desc));
    }

    @Test
    public void postNeedsTextAndAPicture() {
        login(USER, "12345678");
        CircleAddActivity add = start(CircleAddActivity.class, null);
        // The text check comes first: with both missing, only the text message appears.
        click(add, R.id.add);
        assertEquals("请输入内容", toast());
        type(add, R.id.et_content, "新栽的");
        click(add, R.id.add);
        assertEquals("请选择图片", toast());
        assertNull(server.find("bbs", "content", "新栽的"));
    }
}
