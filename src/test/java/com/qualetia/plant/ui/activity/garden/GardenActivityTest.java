/*
 * Tests for the garden list. The first reaches the garden from the mine tab, is refused with no
 * plant chosen or an empty search, searches and picks 香樟, and adds it. It then checks the server
 * record and that the list, reloaded after a restart, shows the new plant first. The second opens
 * a plant's growth records and posts a new one tied to that plant. The third adds ten gardens
 * through the API and shows the eleventh loading only when scrolled to.
 */
package com.qualetia.plant.ui.activity.garden;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.http.GardenApi;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.CircleAddActivity;
import com.qualetia.plant.ui.fragment.circle.CircleTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** my garden: add a plant found by search and see it; record its growth as posts. */
public class GardenActivityTest extends CircleTest {

    @Test
    public void plantFoundBySearchIsAddedAndListedInMyGarden() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_mine);
        // tab3 is the mine page's fragment, and ly_garden opens the garden list.
        main.getSupportFragmentManager().findFragmentByTag("tab3").getView().findViewById(R.id.ly_garden).performClick();
        // Built with a controller so the activity can later be stopped and resumed.
        ActivityController<GardenActivity> c = Robolectric.buildActivity(GardenActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView plants = c.get().findViewById(R.id.rv_data);
        // The seeded garden holds one plant, 月季.
        await(() -> ((BaseQuickAdapter) plants.getAdapter()).getData().size() == 1);
        assertEquals("月季", text(row(plants, 0), R.id.tv_name));
        click(c.get(), R.id.tv_add);
        GardenAddActivity add = next(c.get(), GardenAddActivity.class);
        click(add, R.id.sure);
        // Confirming with no plant chosen is refused.
        assertEquals("请选择植物", toast());
        click(add, R.id.ly_plant);
        GardenSelectActivity select = next(add, GardenSelectActivity.class);
        click(select, R.id.search);
        // Searching with an empty field is refused.
        assertEquals("请输入搜索内容", toast());
        type(select, R.id.et_plant, "香樟");
        click(select, R.id.search);
        RecyclerView found = select.findViewById(R.id.rv_data);
        await(() -> ((BaseQuickAdapter) found.getAdapter()).getData().size() > 0);
        tapItem(found, 0);
        // The selection's result is handed to the add screen by hand, as Robolectric does not
        // deliver it.
        shadowOf(add).receiveResult(select.getIntent(), 0, shadowOf(select).getResultIntent());
        assertEquals("香樟", text(add, R.id.tv_plant));
        click(add, R.id.sure);
        await(() -> "添加成功".equals(toast()));
        // The new garden belongs to the logged-in user, 2.
        assertEquals("2", server.find("gardens", "plantName", "香樟").getString("userId"));
        // Going through stop, restart and resume makes the list load again; it then has 2 rows,
        // the new 香樟 first.
        c.pause().stop().restart().start().resume();
        await(() -> ((BaseQuickAdapter) plants.getAdapter()).getData().size() == 2);
        assertEquals("香樟", text(row(plants, 0), R.id.tv_name));
    }

    @Test
    public void growthRecordIsPostedUnderThePlant() throws Exception {
        login(USER, "12345678");
        GardenActivity garden = start(GardenActivity.class, null);
        RecyclerView plants = garden.findViewById(R.id.rv_data);
        await(() -> ((BaseQuickAdapter) plants.getAdapter()).getData().size() == 1);
        row(plants, 0).performClick();
        GardenCircleActivity records = next(garden, GardenCircleActivity.class);
        // The toolbar title is built from the plant's name.
        assertEquals("月季的成长记录", ((androidx.appcompat.widget.Toolbar) records.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView posts = records.findViewById(R.id.rv_data);
        await(() -> ((BaseQuickAdapter) posts.getAdapter()).getData().size() == 1);
        assertEquals("阳台的#月季#开花了", text(row(posts, 0), R.id.desc));
        // Posts made from here carry the plant, stored as gardenPlantId "1".
        click(records, R.id.img_add);
        CircleAddActivity add = next(records, CircleAddActivity.class);
        type(add, R.id.et_content, "又长高了");
        pickPicture(add);
        click(add, R.id.add);
        await(() -> "发布成功".equals(toast()));
        assertEquals("1", server.find("bbs", "content", "又长高了").getString("gardenPlantId"));
    }

    @Test
    public void gardensBeyondTheFirstPageLoadWhenScrolledTo() throws Exception {
        login(USER, "12345678");
        // Ten more gardens go in with rising seconds, 11 to 20, so their order is fixed; with the
        // seed there are 11.
        for (int i = 1; i <= 10; i++)
            RetrofitUtils.createApi(GardenApi.class).gardenAdd("3", "月季" + i, "plant/3.jpg", "2024-03-02 09:00:" + (10 + i)).execute();
        GardenActivity garden = start(GardenActivity.class, null);
        RecyclerView plants = garden.findViewById(R.id.rv_data);
        // Only 10 arrive at first, one page's worth.
        await(() -> ((BaseQuickAdapter) plants.getAdapter()).getData().size() == 10);
        plants.scrollToPosition(10);
        // Scrolling to position 10 fetches the next page, which brings the eleventh row.
        await(() -> ((BaseQuickAdapter) plants.getAdapter()).getData().size() == 11);
        // The oldest garden, the seeded 月季, comes last.
        assertEquals("月季", text(row(plants, 10), R.id.tv_name));
    }
}
