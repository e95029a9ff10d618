/*
 * Checks an article page opened from the home feed: the header, the related list and the comments,
 * plus collecting, following and commenting. open taps the second recommended row and waits for
 * the title. row gives a list a fixed size so that row views exist, then reads one of their texts.
 * send fills and submits the latest comment dialog. The reply tests cover replying to another
 * user's comment, stored with parentCommentId, and to one's own, stored as a plain comment. A
 * guest is sent to quick login for both commenting and collecting.
 */
package com.qualetia.plant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.login.QuickLoginAty;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** read an article (collect, follow) and comment on / reply to it. */
public class InfoDetailActivityTest extends AppTest {

    /** Opens the home feed's second recommended article, 香樟冬季养护要点 (infoId 1). */
    private InfoDetailActivity open() {
        MainAty main = start(MainAty.class, null);
        RecyclerView rv = main.findViewById(R.id.rv_data);
        // Rows are awaited past two before tapping position 1, the article with infoId 1.
        await(() -> rv.getAdapter().getItemCount() > 2);
        tapItem(rv, 1);
        InfoDetailActivity a = next(main, InfoDetailActivity.class);
        await(() -> text(a, R.id.title).length() > 0);
        return a;
    }

    private String row(RecyclerView rv, int pos, int id) {
        // Without a measured size the list creates no row views and findViewByPosition would
        // return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return ((TextView) rv.getLayoutManager().findViewByPosition(pos).findViewById(id)).getText().toString();
    }

    private void send(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_comment)).setText(text);
        d.findViewById(R.id.tv_comment_send).performClick();
        settle();
    }

    @Test
    public void articleShowsAuthorCommentsAndRelatedAndCollectsAndUnfollows() {
        login(USER, "12345678");
        InfoDetailActivity a = open();
        assertEquals("香樟冬季养护要点", text(a, R.id.title));
        assertEquals("绿源苗圃", text(a, R.id.userName));
        assertEquals("苗木机构", text(a, R.id.roleName));
        assertEquals("21人浏览", text(a, R.id.browerTime));
        assertEquals("已关注", text(a, R.id.tv_attend));
        RecyclerView related = a.findViewById(R.id.info_rv_data), comments = a.findViewById(R.id.rv_data);
        assertEquals(1, related.getAdapter().getItemCount());
        assertEquals("月季修剪视频教程", row(related, 0, R.id.title));
        await(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("学到了，谢谢分享", row(comments, 0, R.id.tv_fcontent));
        // USER has already collected this article, so the first tap removes the enshrines record
        // for relationId 1 and the second adds it back.
        click(a, R.id.img_collect);
        assertEquals("已取消收藏", toast());
        assertNull(server.find("enshrines", "relationId", "1"));
        click(a, R.id.img_collect);
        assertEquals("收藏成功", toast());
        assertNotNull(server.find("enshrines", "relationId", "1"));
        // USER follows the author, so the tap unfollows and the follows record for userId 2
        // disappears.
        click(a, R.id.ly_attend);
        assertEquals("关注", text(a, R.id.tv_attend));
        assertNull(server.find("follows", "userId", "2"));
    }

    @Test
    public void commentAndReplyAreSentAndListed() {
        login(MERCHANT, "88888888");
        InfoDetailActivity a = open();
        RecyclerView comments = a.findViewById(R.id.rv_data);
        click(a, R.id.tv_comments);
        // An empty text is refused with a toast and no comment is added.
        send("");
        assertEquals("请输入评论内容", toast());
        send("冬季要浇防冻水");
        // The new comment comes first, stored with MERCHANT as fromUserId 1.
        await(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("冬季要浇防冻水", row(comments, 0, R.id.tv_fcontent));
        assertEquals("1", server.find("infoComments", "details", "冬季要浇防冻水").getString("fromUserId"));
        // The seeded comment has moved to row 1; its reply button opens the dialog for a reply to
        // it.
        comments.getLayoutManager().findViewByPosition(1).findViewById(R.id.img_comment).performClick();
        settle();
        send("谢谢支持");
        await(() -> comments.getAdapter().getItemCount() == 3);
        int reply = row(comments, 0, R.id.tv_fcontent).equals("谢谢支持") ? 0 : 1; // same second as the comment: either order
        // The reply row shows the text of the comment it answers in tv_tcontent, and the reply is
        // stored with parentCommentId 1.
        assertEquals("学到了，谢谢分享", row(comments, reply, R.id.tv_tcontent));
        assertEquals("1", server.find("infoComments", "details", "谢谢支持").getString("parentCommentId"));
    }

    @Test
    public void replyingToMyOwnCommentPostsAPlainComment() {
        login(USER, "12345678");
        InfoDetailActivity a = open();
        RecyclerView comments = a.findViewById(R.id.rv_data);
        await(() -> comments.getAdapter().getItemCount() == 1);
        // The result is unused: the call only lays the list out, so findViewByPosition below finds
        // row 0.
        row(comments, 0, R.id.tv_fcontent);
        comments.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_comment).performClick();
        settle();
        send("补充：幼树要包干");
        await(() -> comments.getAdapter().getItemCount() == 2);
        // The seeded comment is USER's own, so the reply is stored as a plain comment with an
        // empty parentCommentId.
        assertEquals("", server.find("infoComments", "details", "补充：幼树要包干").getString("parentCommentId"));
    }

    @Test
    public void guestIsSentToLoginToCommentOrCollect() {
        InfoDetailActivity a = open();
        click(a, R.id.tv_comments);
        next(a, QuickLoginAty.class);
        // Collecting also needs a login, so a second quick-login screen is expected from the same
        // article page.
        click(a, R.id.img_collect);
        next(a, QuickLoginAty.class);
    }
}
