/*
 * Tests for a post's detail page. They cover listed comments and replies, and commenting on the
 * post or replying to a comment through the bottom comment dialog. They also cover a post without
 * topics keeping its text, a like being counted, and the dialog being dropped when the page is
 * recreated. open() logs in, opens the older feed post and waits for the reply "谢谢". send() fills
 * the latest dialog and waits for the success toast.
 */
package com.qualetia.plant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.fragment.circle.CircleTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** a post's page with all its comments; comment and reply there; like there. */
@Config(qualifiers = "w360dp-h1200dp") // the post fills a small screen; its comments show below it
public class CircleDetailActivityTest extends CircleTest {

    private CircleDetailActivity open() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        row(feed(main), 1).performClick();
        CircleDetailActivity detail = next(main, CircleDetailActivity.class);
        // The reply "谢谢" appearing shows the comments have loaded.
        await(() -> find(detail.findViewById(R.id.circle_comment), "谢谢") != null);
        return detail;
    }

    private void send(String text) {
        // Lets the dialog fragment show before ShadowDialog is asked for it.
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_comment)).setText(text);
        dialog.findViewById(R.id.tv_comment_send).performClick();
        // This page's success toast is "评论成功", unlike the feed's "发表成功".
        await(() -> "评论成功".equals(toast()));
    }

    @Test
    public void postPageShowsCommentsAndRepliesAndTakesANewComment() {
        CircleDetailActivity detail = open();
        View list = detail.findViewById(R.id.circle_comment);
        assertEquals("阳台的#月季#开花了", text(list, R.id.desc));
        assertNotNull(find(list, "真漂亮"));
        assertNotNull(find(list, "花友小李回复了绿源苗圃"));
        // The post's own comment button addresses the comment to the post's author, user 2.
        list.findViewById(R.id.img_comment).performClick();
        send("第二朵也开了");
        assertEquals("2", server.find("bbsComments", "details", "第二朵也开了").getString("toUserId"));
        await(() -> find(list, "第二朵也开了") != null);
    }

    @Test
    public void replyToACommentGoesToItsAuthorAndIsShownUnderIt() {
        CircleDetailActivity detail = open();
        View row = find(detail.findViewById(R.id.circle_comment), "真漂亮");
        while (row.getParent() != detail.findViewById(R.id.circle_comment)) row = (View) row.getParent();
        row.findViewById(R.id.img_comment).performClick();
        send("下次一起看");
        // Replying to comment 1 records it as the parent and addresses its author, user 1.
        assertEquals("1", server.find("bbsComments", "details", "下次一起看").getString("parentCommentId"));
        assertEquals("1", server.find("bbsComments", "details", "下次一起看").getString("toUserId"));
        await(() -> find(detail.findViewById(R.id.circle_comment), "下次一起看") != null);
    }

    @Test
    public void postWithoutTopicsKeepsItsTextInTheFeedAndOnItsPage() {
        // Clears the post's topics on the server; the text must still show "#月季#" as written.
        server.find("bbs", "bbsId", "1").put("topicIds", "");
        MainAty main = start(MainAty.class, null);
        RecyclerView rv = feed(main);
        assertEquals("阳台的#月季#开花了", text(row(rv, 1), R.id.desc));
        row(rv, 1).performClick();
        CircleDetailActivity detail = next(main, CircleDetailActivity.class);
        await(() -> "阳台的#月季#开花了".equals(text(detail.findViewById(R.id.circle_comment), R.id.desc)));
    }

    @Test
    public void likeOnThePostPageIsCounted() {
        CircleDetailActivity detail = open();
        click(detail, R.id.ly_like);
        await(() -> "2".equals(text(detail.findViewById(R.id.circle_comment), R.id.tv_like)));
        // The praise list grows to two likers, matching the "2" shown.
        assertEquals(2, server.find("bbs", "bbsId", "1").getJSONArray("praise").size());
    }

    @Test
    public void openCommentBoxIsClosedWhenThePageIsRecreated() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        row(feed(main), 1).performClick();
        // Built through a controller so the activity can be recreated later in the test.
        ActivityController<CircleDetailActivity> c = Robolectric.buildActivity(CircleDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        await(() -> find(c.get().findViewById(R.id.circle_comment), "谢谢") != null);
        c.get().findViewById(R.id.circle_comment).findViewById(R.id.img_comment).performClick();
        settle();
        // The comment dialog is added under the tag "Dialog".
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag("Dialog"));
        c.recreate();
        settle();
        // The recreated CommentDialog has no listener, so its onCreate dismisses it and the
        // fragment is gone.
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("Dialog"));
    }
}
