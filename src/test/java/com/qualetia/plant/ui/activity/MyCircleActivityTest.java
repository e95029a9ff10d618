/*
 * Drives the app as a logged-in user from the Me tab into the personal post list, checks that
 * exactly one post is listed, then deletes it through the confirmation dialog. It checks both the
 * fake server's bbs records and the refreshed adapter. The helpers used here (login, start, click,
 * next, await, row, text, find, toast, server) are inherited from CircleTest.
 */
package com.qualetia.plant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.fragment.circle.CircleTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** my posts and deleting one. */
public class MyCircleActivityTest extends CircleTest {

    @Test
    public void listsOnlyMyPostsAndDeletesOneAfterConfirming() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_mine);
        // Looks up the Me tab's fragment by its tag "tab3" after the tab click, then taps the
        // circle row on that fragment's own view.
        main.getSupportFragmentManager().findFragmentByTag("tab3").getView().findViewById(R.id.ly_circle).performClick();
        MyCircleActivity mine = next(main, MyCircleActivity.class);
        RecyclerView rv = mine.findViewById(R.id.rv_data);
        // The list loads asynchronously, so the test polls until the adapter's data holds exactly
        // one post before reading row 0.
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        assertEquals("阳台的#月季#开花了", text(row(rv, 0), R.id.desc));
        row(rv, 0).findViewById(R.id.bt_del).performClick();
        // The delete button only opens a dialog; nothing is removed until its "确定" button is
        // clicked.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        await(() -> "删除成功".equals(toast()));
        // The post with bbsId 1 must be gone from the server before the list is expected to
        // refresh to empty.
        assertNull(server.find("bbs", "bbsId", "1"));
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().isEmpty());
    }
}
