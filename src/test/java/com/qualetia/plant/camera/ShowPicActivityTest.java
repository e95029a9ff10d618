package com.qualetia.plant.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.qualetia.plant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowPicActivityTest {

    private ShowPicActivity start() {
        Intent intent = new Intent().putExtra("IMG_PATH", "/nonexistent.jpg").putExtra("PIC_WIDTH", 300).putExtra("PIC_HEIGHT", 400);
        ActivityController<ShowPicActivity> c = Robolectric.buildActivity(ShowPicActivity.class, intent);
        return c.setup().get();
    }

    @Test
    public void confirmingThePhotoClosesTheCameraScreens() {
        ShowPicActivity aty = start();
        assertEquals(300, aty.findViewById(R.id.img).getLayoutParams().width);
        aty.findViewById(R.id.capure_ok).performClick();
        List<Intent> sent = Shadows.shadowOf(aty.getApplication()).getBroadcastIntents();
        assertEquals("finish", sent.get(sent.size() - 1).getAction());
        assertTrue(aty.isFinishing());
    }

    @Test
    public void cancellingKeepsTheCameraOpen() {
        ShowPicActivity aty = start();
        aty.findViewById(R.id.capure_cancel).performClick();
        assertTrue(aty.isFinishing());
        assertTrue(Shadows.shadowOf(aty.getApplication()).getBroadcastIntents().isEmpty());
    }
}
