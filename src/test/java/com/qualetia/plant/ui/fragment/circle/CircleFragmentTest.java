/*
 * Tests for the circle feed and its tab. They check the hot topic grid, posts listed newest first
 * with their likes, comments and picture grid, and the picture viewer. They also cover switching
 * between the hot, topic and newest pages, a like toggled on and off, and a comment sent from the
 * bottom dialog. The last shows that a guest is sent to log in instead of publishing, liking or
 * commenting.
 */
package com.qualetia.plant.ui.fragment.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.ui.photo.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** the circle feed with hot topics and pictures; like and comment from the feed. */
public class CircleFragmentTest extends CircleTest {

    @Test
    public void feedShowsPostsNewestFirstWithHotTopicsAndPictures() {
        MainAty main = start(MainAty.class, null);
        RecyclerView rv = feed(main);
        // tab2 is the circle tab's fragment; its grid lists the 2 hot topics.
        GridView grid = main.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());
        assertNotNull(find(grid, "#月季#"));
        assertEquals("绿源苗圃", text(row(rv, 0), R.id.username));
        // Row 1 is the older seeded post, the one with pictures, a like and comments.
        View old = row(rv, 1);
        assertEquals("阳台的#月季#开花了", text(old, R.id.desc));
        // The praise line names the first liker followed by the liker count.
        assertEquals("绿源苗圃,等1人觉的很赞", text(old, R.id.tv_praise));
        assertNotNull(find(old, "真漂亮"));
        ViewGroup nine = old.findViewById(R.id.nineGrid);
        // Two pictures; tapping the second opens the viewer at "2/2".
        assertEquals(2, nine.getChildCount());
        nine.getChildAt(1).performClick();
        PhotoViewActivity photo = next(main, PhotoViewActivity.class);
        assertEquals("2/2", text(photo, R.id.text));
    }

    @Test
    public void newestAndTopicTabsShowTheirOwnPages() {
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_circle);
        // The page shown first is the one the other two tabs must differ from.
        Fragment hot = shownPage(main);
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        tab.findViewById(R.id.ly_topic).performClick();
        assertNotSame(hot, shownPage(main));
        tab.findViewById(R.id.ly_new).performClick();
        assertNotSame(hot, shownPage(main));
        RecyclerView rv = shownPage(main).getView().findViewById(R.id.rv_data);
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
        assertEquals("绿源苗圃", text(row(rv, 0), R.id.username));
    }

    @Test
    public void likeTogglesOnScreenAndOnTheServer() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        RecyclerView rv = feed(main);
        row(rv, 0).findViewById(R.id.ly_like).performClick();
        // The like reaches the server when user 2 is in the post's praise list; settle then lets
        // the row redraw.
        await(() -> server.find("bbs", "bbsId", "2").getJSONArray("praise").contains("2"));
        settle();
        // The count rises from 0 to 1 and the praise line names the new liker.
        assertEquals("1", text(row(rv, 0), R.id.tv_like));
        assertEquals("花友小李,等1人觉的很赞", text(row(rv, 0), R.id.tv_praise));
        row(rv, 0).findViewById(R.id.ly_like).performClick();
        // A second tap removes the like and the praise list empties.
        await(() -> server.find("bbs", "bbsId", "2").getJSONArray("praise").isEmpty());
        settle();
        assertEquals("0", text(row(rv, 0), R.id.tv_like));
    }

    @Test
    public void commentIsSentAndShownOnTopOfThePost() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        RecyclerView rv = feed(main);
        row(rv, 1).findViewById(R.id.ly_comment).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_comment_send).performClick();
        // The empty box is refused by CommentDialog's own check, before anything is sent.
        assertEquals("请输入评论内容", toast());
        ((TextView) dialog.findViewById(R.id.et_comment)).setText("养了几年了？");
        dialog.findViewById(R.id.tv_comment_send).performClick();
        // The feed's success toast is "发表成功".
        await(() -> "发表成功".equals(toast()));
        assertEquals("2", server.find("bbsComments", "details", "养了几年了？").getString("toUserId"));
        settle();
        View post = row(rv, 1);
        // The row redraws with a comment count of 3, and the new comment is shown under the post.
        assertEquals("3", text(post, R.id.tv_comment));
        assertNotNull(find(post, "养了几年了？"));
    }

    @Test
    public void guestIsSentToLoginToPublishLikeOrComment() {
        // No login here, so every action below needs one.
        MainAty main = start(MainAty.class, null);
        RecyclerView rv = feed(main);
        click(main, R.id.add);
        // Publishing, liking and sending a comment each start the quick-login screen.
        assertEquals(QuickLoginAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(rv, 0).findViewById(R.id.ly_like).performClick();
        assertEquals(QuickLoginAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(rv, 0).findViewById(R.id.ly_comment).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_comment)).setText("好苗");
        dialog.findViewById(R.id.tv_comment_send).performClick();
        assertEquals(QuickLoginAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The guest's comment never reaches the server.
        assertNull(server.find("bbsComments", "details", "好苗"));
    }
}
