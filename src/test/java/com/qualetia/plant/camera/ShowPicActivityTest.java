package com.qualetia.plant.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.activity.DiscernActivity;
import com.qualetia.plant.ui.activity.discern.CameraActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** J24: identify a plant by photo — camera, confirm, the server's answer, the result's tabs. */
public class ShowPicActivityTest extends AppTest {

    /** Takes a "photo" as AutoFitTextureView's capture callback hands it on, and opens the confirm screen. */
    private ShowPicActivity shoot(CameraActivity camera, String name) throws IOException {
        File f = new File(camera.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        ShowPicActivity.turnToShowPicActivity(camera, 300, 400, f.getPath(), "1");
        return next(camera, ShowPicActivity.class);
    }

    private View page(DiscernActivity a, int i) {
        return a.getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass().getSimpleName().equals(
                new String[]{"ContentFgt", "DiseaseFgt", "InfoFgt"}[i])).findFirst().map(Fragment::getView).get();
    }

    @Test
    public void aConfirmedPhotoIsIdentifiedAndShowsInfoDiseasesAndArticles() throws IOException {
        CameraActivity camera = start(CameraActivity.class, null);
        ShowPicActivity show = shoot(camera, "yueji.jpg");
        assertEquals(300, show.findViewById(R.id.img).getLayoutParams().width);
        show.findViewById(R.id.capure_ok).performClick();
        assertTrue(show.isFinishing());
        await(camera::isFinishing);
        DiscernActivity result = next(camera, DiscernActivity.class);
        assertEquals("月季", text(result, R.id.tv_result));
        assertEquals("Rosa chinensis", ((android.widget.TextView) page(result, 0).findViewById(R.id.tv_type)).getText().toString());
        click(result, R.id.rl_disea);
        RecyclerView evils = page(result, 1).findViewById(R.id.data);
        await(() -> evils.getAdapter() != null && ((BaseQuickAdapter) evils.getAdapter()).getData().size() == 3);
        click(result, R.id.rl_info);
        RecyclerView infos = page(result, 2).findViewById(R.id.info_data);
        await(() -> infos.getAdapter() != null && ((BaseQuickAdapter) infos.getAdapter()).getData().size() == 1);
        // the GDT banner stand-in shows no ad
        assertEquals(0, ((android.view.ViewGroup) ((android.view.ViewGroup) result.findViewById(R.id.bannerContainer)).getChildAt(0)).getChildCount());
    }

    @Test
    public void anUnknownPlantKeepsTheCameraOpenWithTheServersMessage() throws IOException {
        CameraActivity camera = start(CameraActivity.class, null);
        shoot(camera, "1700000000000.jpg").findViewById(R.id.capure_ok).performClick();
        await(() -> "未能识别出植物,请换一张照片".equals(toast()));
        assertFalse(camera.isFinishing());
        assertNull(shadowOf(camera).getNextStartedActivity());
    }

    @Test
    public void cancellingKeepsTheCameraOpen() throws IOException {
        CameraActivity camera = start(CameraActivity.class, null);
        ShowPicActivity show = shoot(camera, "yueji.jpg");
        show.findViewById(R.id.capure_cancel).performClick();
        settle();
        assertTrue(show.isFinishing());
        assertFalse(camera.isFinishing());
        assertTrue(shadowOf(show.getApplication()).getBroadcastIntents().isEmpty());
    }
}
