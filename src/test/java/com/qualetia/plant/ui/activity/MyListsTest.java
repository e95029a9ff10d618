/*
 * Covers four screens reached from the Me tab: the level screen, the following and fans lists,
 * browsing history and collections. The open helper starts MainAty only when the shared main field
 * is null, and otherwise reuses it. A test that logs in as a different user must therefore reset
 * main to force a new main screen. list waits until a screen's list has data, and merchantIdOpened
 * checks that the next started activity is AuthorActivity and returns its merchantId extra.
 */
package com.qualetia.plant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.fragment.circle.CircleTest;

import org.junit.Test;

/** my level, whom I follow and my fans, browsing history, collections by category: all from the Me tab. */
public class MyListsTest extends CircleTest {
    /**
     * Shared by open calls within one test; null means the next open starts a new MainAty for
     * whoever is logged in.
     */
    private MainAty main;

    /** Opens the Me tab, waits for the profile, and taps the row with this id. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        if (main == null) main = start(MainAty.class, null);
        click(main, R.id.tab_mine);
        View mine = main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        // Both profile counts read "0" until the profile loads, so a change in either one marks it
        // loaded; a user with no follows and no fans would keep this condition false.
        await(() -> !"0".equals(text(mine, R.id.tv_attend)) || !"0".equals(text(mine, R.id.tv_fans)));
        mine.findViewById(row).performClick();
        return next(main, screen);
    }

    /**
     * Returns the screen's rv_data list only once its adapter data has at least one item, so
     * callers can read row 0 right away.
     */
    private RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.rv_data);
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() > 0);
        return rv;
    }

    /**
     * Takes the next started activity from the Robolectric shadow's queue, which removes it, so
     * each call checks a different launch.
     */
    private String merchantIdOpened(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), i.getComponent().getClassName());
        return i.getExtras().getString("merchantId");
    }

    @Test
    public void levelScreenNamesMyLevelAndListsAllFive() {
        login(MERCHANT, "88888888");
        MyLvActivity lv = open(R.id.tv_name, MyLvActivity.class);
        assertEquals("LV2.菊花", text(lv, R.id.tv_lv));
        // The level list is counted with getItemCount, and all five levels must appear whatever
        // the user's own level is.
        assertEquals(5, ((RecyclerView) lv.findViewById(R.id.rv_data)).getAdapter().getItemCount());
    }

    @Test
    public void followsAndFansListThePeopleAndOpenTheirPages() {
        login(USER, "12345678");
        MyAttendActivity attend = open(R.id.ly_attend, MyAttendActivity.class);
        RecyclerView rv = list(attend.getWindow().getDecorView());
        assertEquals("绿源苗圃", text(row(rv, 0), R.id.tv_name));
        assertEquals("已关注", text(row(rv, 0), R.id.tv_attend));
        tapItem(rv, 0);
        assertEquals("1", merchantIdOpened(attend));

        // Switching to the merchant account needs main cleared, so open starts a fresh main screen
        // that loads the merchant's profile.
        login(MERCHANT, "88888888");
        main = null;
        MyFansActivity fans = open(R.id.ly_fans, MyFansActivity.class);
        rv = list(fans.getWindow().getDecorView());
        assertEquals(1, ((BaseQuickAdapter) rv.getAdapter()).getData().size());
        assertEquals("花友小李", text(row(rv, 0), R.id.tv_name));
        tapItem(rv, 0);
        assertEquals("2", merchantIdOpened(fans));
    }

    @Test
    public void historyListsTheArticleIOpened() {
        login(USER, "12345678");
        main = start(MainAty.class, null);
        RecyclerView feed = main.findViewById(R.id.rv_data);
        // Waits for more than two feed items so that position 1 exists before tapping it.
        await(() -> feed.getAdapter().getItemCount() > 2);
        tapItem(feed, 1);
        InfoDetailActivity read = next(main, InfoDetailActivity.class);
        await(() -> text(read, R.id.title).length() > 0);
        // Finishing the article returns to main, which open then reuses because main is already
        // set.
        read.finish();
        MyHistoryActivity history = open(R.id.ly_history, MyHistoryActivity.class);
        RecyclerView rv = list(history.getWindow().getDecorView());
        assertEquals("香樟冬季养护要点", text(row(rv, 0), R.id.title));
        tapItem(rv, 0);
        // The history row carries infoId 1, the article opened earlier in this test.
        assertEquals("1", shadowOf(history).getNextStartedActivity().getExtras().getString("infoId"));
    }

    @Test
    public void collectionsHaveAPlantTabAndOneTabPerArticleCategory() {
        login(USER, "12345678");
        MyColllectActivity collect = open(R.id.ly_collect, MyColllectActivity.class);
        ViewPager pager = collect.findViewById(R.id.view_pager);
        // The pager adapter is only set after the categories load, so tab counts are read after it
        // appears.
        await(() -> pager.getAdapter() != null);
        TabLayout tabs = collect.findViewById(R.id.tabLayout);
        // Three tabs means one plant tab plus one tab for each of the two article categories.
        assertEquals(3, tabs.getTabCount());
        assertEquals("苗木", tabs.getTabAt(0).getText().toString());
        assertEquals("养护知识", tabs.getTabAt(1).getText().toString());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        RecyclerView plants = list(pages.getItem(0).getView());
        assertEquals("银杏", text(row(plants, 0), R.id.tv_name));
        // Moving to tab 1 and settling lets that page's fragment build its view and start loading
        // before list waits on it.
        pager.setCurrentItem(1);
        settle();
        RecyclerView care = list(pages.getItem(1).getView());
        assertEquals("香樟冬季养护要点", text(row(care, 0), R.id.title));
        tapItem(care, 0);
        assertEquals("1", shadowOf(collect).getNextStartedActivity().getExtras().getString("infoId"));
        // The third category has no collected articles; its list is read without waiting and must
        // be empty.
        assertEquals(0, ((BaseQuickAdapter) ((RecyclerView) pages.getItem(2).getView().findViewById(R.id.rv_data)).getAdapter()).getData().size());
    }
}
