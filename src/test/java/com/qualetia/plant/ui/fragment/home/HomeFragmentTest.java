/*
 * Tests the home tab's category pager. The feed helper starts MainAty, waits for the pager
 * adapter, selects a page and returns that page's list once it has data. The recommended page
 * carries the banner, the header article list and the recommended-author list in InfoAdapter's
 * header. A category page (InfoFgt) mixes videos and articles, and only articles open a detail
 * screen. Opened screens are checked through the intent Robolectric recorded or the detail screen
 * itself.
 */
package com.qualetia.plant.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.WebViewActivity;
import com.qualetia.plant.ui.activity.AuthorActivity;
import com.qualetia.plant.ui.activity.InfoDetailActivity;
import com.qualetia.plant.ui.appAdapter.InfoAdapter;
import com.qualetia.plant.ui.fragment.infoCategory.InfoFgt;

import org.junit.Test;

/** home feed by category: tabs, 推荐 with banner, header, recommended authors and list, one list per category. */
public class HomeFragmentTest extends AppTest {

    /**
     * Set by feed() so each test can reach the started activity and its pager afterwards.
     */
    private MainAty main;
    private ViewPager pager;

    /**
     * The pager adapter is set only after the categories load, hence the first wait. The page
     * fragment is taken from the adapter's getItem(tab) and its list is awaited until it holds
     * more than one item.
     */
    private RecyclerView feed(int tab) {
        main = start(MainAty.class, null);
        pager = main.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(tab);
        settle();
        RecyclerView rv = ((androidx.fragment.app.Fragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab)).getView().findViewById(R.id.rv_data);
        await(() -> rv.getAdapter().getItemCount() > 1);
        return rv;
    }

    /**
     * Detail screens receive the article to show as the "infoId" extra; this reads it from a
     * recorded intent.
     */
    private String infoId(Intent i) {
        return i.getExtras().getString("infoId");
    }

    @Test
    public void recommendedTabListsArticlesAndOpensTheTappedOne() {
        RecyclerView rv = feed(0);
        // Three pages: "推荐" at 0, one category at 1, "行业资讯" at 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        assertEquals("行业资讯", pager.getAdapter().getPageTitle(2));
        InfoAdapter list = (InfoAdapter) rv.getAdapter();
        assertEquals(2, list.getData().size());
        assertEquals("苗木行情分析：乔木价格回暖", list.getItem(0).getTitle());
        tapItem(rv, 0);
        InfoDetailActivity detail = next(main, InfoDetailActivity.class);
        // The detail screen loads its article separately, so the title is awaited before it is
        // compared.
        await(() -> text(detail, R.id.title).length() > 0);
        assertEquals("苗木行情分析：乔木价格回暖", text(detail, R.id.title));
    }

    @Test
    public void headerArticleAuthorsAndBannersOpenTheirScreens() {
        // The author list lives inside InfoAdapter's header layout, not in the page itself, and
        // gets its adapter later than the main list.
        RecyclerView authors = ((InfoAdapter) feed(0).getAdapter()).getHeaderLayout().findViewById(R.id.rv_data);
        await(() -> authors.getAdapter() != null);
        settle();
        assertEquals(1, authors.getAdapter().getItemCount());
        assertEquals("绿源苗圃", ((TextView) authors.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name)).getText().toString());
        tapItem(authors, 0);
        // Tapping an author opens AuthorActivity with that author's merchantId.
        Intent author = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("1", author.getExtras().getString("merchantId"));
        RecyclerView head = main.findViewById(R.id.rv_head);
        assertEquals(1, head.getAdapter().getItemCount());
        tapItem(head, 0);
        assertEquals("1", infoId(shadowOf(main).getNextStartedActivity()));
        // The first child of iv_header holds the banner pages. Page 0 links to article 1 in
        // InfoDetailActivity, and page 1 links to a web page opened in WebViewActivity with its
        // url extra.
        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.iv_header)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", infoId(i));
        banner.getChildAt(1).performClick();
        i = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://www.example/spring.html", i.getExtras().getString("url"));
    }

    @Test
    public void categoryTabListsItsArticlesAndVideosAndOnlyArticlesOpen() {
        RecyclerView rv = feed(1);
        assertEquals(InfoFgt.class, ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getClass());
        InfoAdapter list = (InfoAdapter) rv.getAdapter();
        assertEquals(2, list.getData().size());
        assertEquals("月季修剪视频教程", list.getItem(0).getTitle());
        // Item 0 is a video: tapping it starts nothing. Item 1 is an article and opens with infoId
        // "1".
        tapItem(rv, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        tapItem(rv, 1);
        assertEquals("1", infoId(shadowOf(main).getNextStartedActivity()));
    }
}
