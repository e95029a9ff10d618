/*
 * Checks the message screen's two tabs, system notices and replies to the user, each a fragment
 * found by tag that holds a list. rv(), list() and shown() reach a tab's RecyclerView, its adapter
 * data, and the text in its first laid-out row. The logged-in test waits for both lists to load,
 * checks their rows, then changes the notice on the fake server and pulls to refresh to see the
 * new title. A guest gets a login toast and an empty notice list.
 */
package com.qualetia.plant.ui.activity.message;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.PlantComments;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.fragment.circle.CircleTest;

import org.junit.Test;

/** my messages: system notices and replies to me. */
public class MessageActivityTest extends CircleTest {

    private RecyclerView rv(MessageActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rv_data);
    }

    private BaseQuickAdapter list(MessageActivity a, String tag) {
        return (BaseQuickAdapter) rv(a, tag).getAdapter();
    }

    private String shown(MessageActivity a, String tag, int id) {
        // Works only once row 0 is laid out, because findViewByPosition returns null before that;
        // this is why the test calls settle() before reading rows.
        View row = rv(a, tag).getLayoutManager().findViewByPosition(0);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private MessageActivity open() {
        MainAty main = start(MainAty.class, null);
        click(main, R.id.home_info);
        return next(main, MessageActivity.class);
    }

    @Test
    public void noticesAndRepliesToMeAreListed() throws Exception {
        login(USER, "12345678");
        MessageActivity a = open();
        // The two tabs load separately, so the wait covers both before any row is read.
        await(() -> list(a, "notice").getData().size() == 1 && list(a, "reply").getData().size() == 1);
        assertEquals("真漂亮", ((PlantComments) list(a, "reply").getItem(0)).getDetails());
        assertEquals("绿源苗圃", ((PlantComments) list(a, "reply").getItem(0)).getFromUserName());
        settle();
        assertEquals("欢迎使用苗木之家", shown(a, "notice", R.id.tv_title));
        assertEquals("发布供应、求购请先完成认证。", shown(a, "notice", R.id.tv_content));
        assertEquals("2024-01-01 00:00:00", shown(a, "notice", R.id.tv_time));
        assertEquals("绿源苗圃", shown(a, "reply", R.id.tv_title));
        assertEquals("真漂亮", shown(a, "reply", R.id.tv_content));
        server.find("notices", "id", "1").put("title", "认证已通过");
        // Pulling the notice tab's refresh frame loads the list again, so the title edited on the
        // server appears in the first row.
        pull(a.getSupportFragmentManager().findFragmentByTag("notice").getView().findViewById(R.id.ptr_frame));
        await(() -> "认证已通过".equals(shown(a, "notice", R.id.tv_title)));
    }

    @Test
    public void guestIsAskedToLogIn() {
        MessageActivity a = open();
        assertEquals("请先登录", toast());
        assertEquals(0, list(a, "notice").getData().size());
    }
}
