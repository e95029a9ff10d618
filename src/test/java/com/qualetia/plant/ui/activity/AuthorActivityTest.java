/*
 * Robolectric tests that open an author's profile by tapping a post's avatar in the circle feed.
 * They check the header counts, the three pager tabs, tab switching, and opening an article. They
 * also check the follow button for a follower, for a guest who is sent to log in, and for the
 * author, who sees no button. open() and tab() wait for the fake server's data before returning.
 */
package com.qualetia.plant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Infomation;
import com.qualetia.plant.domain.PlantBBS;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.fragment.circle.CircleTest;
import com.qualetia.plant.ui.login.QuickLoginAty;

import org.junit.Test;

/** an author's profile from the circle feed: counts, articles, videos, posts, follow. */
public class AuthorActivityTest extends CircleTest {

    /** Taps the avatar of the newest circle post, by 绿源苗圃 (userId 1). */
    private AuthorActivity open() {
        MainAty main = start(MainAty.class, null);
        RecyclerView rv = feed(main);
        // Waits until both seeded posts have arrived, so the row at position 1 exists.
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
        // Robolectric lays nothing out by itself; a 5000 px tall exact layout gives both rows
        // views to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.pic).performClick();
        AuthorActivity a = next(main, AuthorActivity.class);
        // A non-empty name shows the profile has loaded.
        await(() -> text(a, R.id.tv_name).length() > 0);
        return a;
    }

    private BaseQuickAdapter tab(AuthorActivity a, int i) {
        // Page i of the pager, where 0 holds articles, 1 videos and 2 posts, as the test's casts
        // and titles show.
        RecyclerView rv = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter()).getItem(i).getView().findViewById(R.id.rv_data);
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() > 0);
        return (BaseQuickAdapter) rv.getAdapter();
    }

    @Test
    public void profileShowsCountsArticlesVideosPostsAndUnfollows() {
        login(USER, "12345678");
        AuthorActivity a = open();
        assertEquals("绿源苗圃", text(a, R.id.tv_name));
        // The logged-in user already follows this author, so fans reads 1 and the button reads
        // 已关注.
        assertEquals("1", text(a, R.id.tv_fans));
        assertEquals("0", text(a, R.id.tv_attent));
        assertEquals("已关注", text(a, R.id.tv_attend));
        assertEquals(2, tab(a, 0).getData().size());
        assertEquals("月季修剪视频教程", ((Infomation) tab(a, 1).getItem(0)).getTitle());
        assertEquals(1, tab(a, 1).getData().size());
        assertEquals("新到一批#香樟#，欢迎看苗", ((PlantBBS) tab(a, 2).getItem(0)).getContent());
        click(a, R.id.tv_video);
        // The video label switches the pager to page 1.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        click(a, R.id.tv_info);
        tapItem(a.findViewById(R.id.rv_data), 0);
        assertEquals("2", next(a, InfoDetailActivity.class).getIntent().getStringExtra("infoId"));
        // Tapping while followed unfollows, and the follow record for user 2 is removed from the
        // server.
        click(a, R.id.ly_attend);
        assertEquals("关注", text(a, R.id.tv_attend));
        assertNull(server.find("follows", "userId", "2"));
    }

    @Test
    public void guestMustLogInToFollowAndOwnProfileHasNoFollowButton() {
        AuthorActivity a = open();
        click(a, R.id.ly_attend);
        // A guest tapping follow is sent to the quick-login screen.
        next(a, QuickLoginAty.class);
        login(MERCHANT, "88888888");
        // The merchant is the post's author, so the reopened profile is their own and hides the
        // follow button.
        assertEquals(View.GONE, open().findViewById(R.id.ly_attend).getVisibility());
    }
}
