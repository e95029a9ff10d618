package com.qualetia.plant.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.fragment.home.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J1: first launch — consent popup, guide pages, then the main screen. */
public class GuideActivityTest extends AppTest {

    private View consent() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        return pop.getContentView();
    }

    @Test
    public void agreeingThenSkippingTheGuideOpensTheHomeTab() {
        GuideActivity guide = start(GuideActivity.class, null);
        consent().findViewById(R.id.tv_confirm).performClick();
        settle();
        click(guide, R.id.tv_enter);
        MainAty main = next(guide, MainAty.class);
        assertTrue(guide.isFinishing());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment && f.isVisible()));
        // agreed once: the next launch goes straight on
        GuideActivity again = start(GuideActivity.class, null);
        assertEquals(MainAty.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingClosesTheApp() {
        GuideActivity guide = start(GuideActivity.class, null);
        consent().findViewById(R.id.tv_cancel).performClick();
        settle();
        assertTrue(guide.isFinishing());
    }
}
