/*
 * Opens the plant-doctor question feed from the home screen without a login and checks its first
 * question. The first like tap opens QuickLoginAty, and after a login the same tap adds user 2 to
 * that question's praise on the server.
 */
package com.qualetia.plant.ui.activity.doctor;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.login.QuickLoginAty;

import org.junit.Test;

/** the plant-doctor question feed and liking a question. */
public class PlantDoctorActivityTest extends AppTest {

    @Test
    public void theFeedShowsQuestionsAndALikeNeedsALogin() {
        MainAty main = start(MainAty.class, null);
        click(main, R.id.ly_doctor);
        PlantDoctorActivity feed = next(main, PlantDoctorActivity.class);
        RecyclerView rv = feed.findViewById(R.id.rv_data);
        // Waits until the first row is laid out, because tv_title and ly_like are then found
        // through the activity in that row.
        await(() -> rv.getLayoutManager().findViewByPosition(0) != null);
        assertEquals("月季叶子发黄怎么办？", text(feed, R.id.tv_title));
        feed.findViewById(R.id.ly_like).performClick();
        next(feed, QuickLoginAty.class);

        // The login happens while the feed stays open, and the next tap uses it without the screen
        // being restarted.
        login(USER, "12345678");
        feed.findViewById(R.id.ly_like).performClick();
        await(() -> server.find("questions", "id", "q1").getJSONArray("praise").contains("2"));
    }
}
