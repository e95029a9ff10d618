/*
 * Opens a hot topic from the circle feed, checks that the topic screen lists only that topic's
 * single post, and likes it. The feed and row helpers come from CircleTest, and the like is
 * checked first on the server's bbs record and then on the row's counter.
 */
package com.qualetia.plant.ui.activity.circle;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.fragment.circle.CircleTest;

import org.junit.Test;

/** one topic's posts, opened from the feed's hot topics; like there. */
public class TopicActivityTest extends CircleTest {

    @Test
    public void hotTopicShowsOnlyItsPostsWhichCanBeLiked() {
        login(MERCHANT, "88888888");
        MainAty main = start(MainAty.class, null);
        feed(main);
        // The hot-topic grid belongs to the feed fragment tagged tab2.
        GridView grid = main.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(R.id.grid);
        View tile = grid.getChildAt(0);
        // The #月季# tile may be first or second in the grid, so the second tile is used when the
        // first does not show that text.
        if (find(tile, "#月季#") == null) tile = grid.getChildAt(1);
        tile.performClick();
        TopicActivity topic = next(main, TopicActivity.class);
        assertEquals("#月季#", text(topic, R.id.tv_name));
        assertEquals("1人参与", text(topic, R.id.tv_person));
        RecyclerView rv = topic.findViewById(R.id.rv_data);
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        assertEquals("阳台的#月季#开花了", text(row(rv, 0), R.id.desc));
        row(rv, 0).findViewById(R.id.ly_like).performClick();
        // Tapping like clears the post's praise array, so the merchant had already praised it and
        // the tap removes that praise.
        await(() -> server.find("bbs", "bbsId", "1").getJSONArray("praise").isEmpty());
        // Settling lets the row rebind before its like counter is read as 0.
        settle();
        assertEquals("0", text(row(rv, 0), R.id.tv_like));
    }
}
