/*
 * Covers search, which opens from the main screen and shows hot words and history as chips. It
 * then shows the result pager, whose first tab holds separate lists for plants, articles, videos
 * and shops. The helpers reach into flex groups and into the pager's fragments by tab index.
 * History persists between openings of the search screen until the clear dialog is confirmed.
 */
package com.qualetia.plant.ui.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.InfoDetailActivity;
import com.qualetia.plant.ui.activity.plant.PlantActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** search: hot words and history, then the result tabs 综合/文章/视频/植物/店铺. */
public class HomeSearchActivityTest extends AppTest {

    /**
     * Always enters search from the main screen's search button, which is how the history test
     * reopens it.
     */
    private HomeSearchActivity open() {
        MainAty main = start(MainAty.class, null);
        click(main, R.id.home_search);
        return next(main, HomeSearchActivity.class);
    }

    /**
     * Reads the text of the i-th chip inside a flex group; each child is cast to TextView.
     */
    private String chip(HomeSearchActivity a, int group, int i) {
        return ((TextView) ((ViewGroup) a.findViewById(group)).getChildAt(i)).getText().toString();
    }

    /**
     * Fetches the fragment at the given pager tab from its adapter and finds a list by id in that
     * fragment's view.
     */
    private RecyclerView list(HomeSearchResult r, int tab, int id) {
        return ((FragmentPagerAdapter) ((ViewPager) r.findViewById(R.id.view_pager)).getAdapter()).getItem(tab).getView().findViewById(id);
    }

    @Test
    public void searchShowsEachKindInItsTabAndOpensThem() {
        HomeSearchActivity a = open();
        assertEquals("香樟", chip(a, R.id.flexbox_layout, 0));
        type(a, R.id.et_plant, "月季");
        click(a, R.id.search);
        HomeSearchResult r = next(a, HomeSearchResult.class);
        // Searching counts the word on the server, bringing its hot-word count to 8.
        assertEquals(8, server.find("hotWords", "word", "月季").getIntValue("count"));
        RecyclerView plants = list(r, 0, R.id.plant_data);
        await(() -> plants.getAdapter() != null);
        // The articles list on the combined tab is hidden for this word, while the video and shop
        // lists hold one item each.
        assertEquals(View.GONE, list(r, 0, R.id.info_data).getVisibility());
        assertEquals(1, list(r, 0, R.id.video_data).getAdapter().getItemCount());
        assertEquals(1, list(r, 0, R.id.shop_data).getAdapter().getItemCount());
        RecyclerView.Adapter<?> first = plants.getAdapter();
        click(r, R.id.search); // the same search again: one tap still opens the plant once
        // Repeating the same search replaces the plant adapter. The wait is for the new one, so
        // the tap below lands on the current list.
        await(() -> plants.getAdapter() != first);
        tapItem(plants, 0);
        Intent i = shadowOf(r).getNextStartedActivity();
        assertEquals(PlantActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("3", i.getExtras().getString("plantId"));
        // A single tap starts exactly one PlantActivity, with plantId "3". No second start
        // follows, so a repeated search does not stack listeners.
        assertNull(shadowOf(r).getNextStartedActivity());
        type(r, R.id.et_plant, "香樟");
        ((ViewPager) r.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        RecyclerView infos = list(r, 1, R.id.info_data);
        assertEquals(1, infos.getAdapter().getItemCount());
        tapItem(infos, 0);
        assertEquals("1", shadowOf(r).getNextStartedActivity().getExtras().getString("infoId"));
    }

    @Test
    public void emptySearchIsRefusedAndHistoryIsKeptUntilCleared() {
        HomeSearchActivity a = open();
        click(a, R.id.search);
        // An empty query is refused with a toast and opens nothing.
        assertEquals("请输入搜索内容", toast());
        type(a, R.id.et_plant, "银杏");
        click(a, R.id.search);
        HomeSearchActivity again = open();
        // The earlier search survives reopening as the first history chip. Tapping that chip
        // passes the word as the "search" extra.
        assertEquals("银杏", chip(again, R.id.his_flexbox_layout, 0));
        ((ViewGroup) again.findViewById(R.id.his_flexbox_layout)).getChildAt(0).performClick();
        assertEquals("银杏", shadowOf(again).getNextStartedActivity().getExtras().getString("search"));
        click(again, R.id.clear);
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) dialog.getChildAt(1)).getChildAt(1).performClick(); // 确定
        settle();
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.his_flexbox_layout)).getChildCount());
    }
}
