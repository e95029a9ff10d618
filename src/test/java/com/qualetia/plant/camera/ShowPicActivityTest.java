/*
 * Drives photo identification from start to finish under Robolectric. shoot writes a one-colour
 * JPEG into the camera's cache and opens the confirm screen. identify goes from MainAty's discern
 * tab through the camera and the confirm tap to the DiscernActivity that the camera starts. page
 * finds a result tab's view by its fragment class name. The tests check that the answer follows
 * the picture's colour, that an unrecognised picture leaves the camera open with the server's
 * message, and that cancelling finishes only the confirm screen.
 */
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
import com.qualetia.plant.domain.Infomation;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.DiscernActivity;
import com.qualetia.plant.ui.activity.discern.CameraActivity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** identify a plant by photo — MainAty's 识别 button, camera, confirm, the server's answer from the picture, the result's tabs. */
public class ShowPicActivityTest extends AppTest {
    /** The colour the seed keeps for 月季. */
    private static final int ROSE = 0xe0607a;
    /** A green leaf nearest to 绿萝 and still near 虎皮兰. */
    private static final int LEAF = 0x78b448;

    /** Takes a photo of one colour, named by the time as AutoFitTextureView names it, and opens the confirm screen. */
    private ShowPicActivity shoot(CameraActivity camera, int rgb) throws IOException {
        // Every pixel of the 40×30 image gets the same RGB value, so the picture carries nothing
        // but the chosen colour.
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) img.setRGB(x, y, rgb);
        // The file name and the tag passed below use the same digits, so the path and the name
        // given to the confirm screen match.
        File f = new File(camera.getCacheDir(), "1710230400000.jpg");
        ImageIO.write(img, "jpg", f);
        // 300 and 400 are the sizes handed to the confirm screen; identify checks that the image
        // view's layout width comes out as 300.
        ShowPicActivity.turnToShowPicActivity(camera, 300, 400, f.getPath(), "1710230400000");
        return next(camera, ShowPicActivity.class);
    }

    /**
     * i picks a result tab by fragment class name (0 content, 1 disease, 2 info); get() throws
     * NoSuchElementException if that fragment is not attached yet.
     */
    private View page(DiscernActivity a, int i) {
        return a.getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass().getSimpleName().equals(
                new String[]{"ContentFgt", "DiseaseFgt", "InfoFgt"}[i])).findFirst().map(Fragment::getView).get();
    }

    /** From MainAty's 识别 button to the result of a confirmed photo. */
    private DiscernActivity identify(MainAty main, int rgb) throws IOException {
        click(main, R.id.tab_discern);
        CameraActivity camera = next(main, CameraActivity.class);
        ShowPicActivity show = shoot(camera, rgb);
        assertEquals(300, show.findViewById(R.id.img).getLayoutParams().width);
        // Confirming finishes the confirm screen at once, but the camera finishes only after the
        // server has answered, so the await must come before looking for the DiscernActivity it
        // started.
        show.findViewById(R.id.capure_ok).performClick();
        assertTrue(show.isFinishing());
        await(camera::isFinishing);
        return next(camera, DiscernActivity.class);
    }

    @Test
    public void aConfirmedPhotoIsIdentifiedByItsColoursAndAnewResultStartsAtItsFirstCandidate() throws IOException {
        // The same MainAty serves both identifications, so the second result shows that a new
        // DiscernActivity opens on its first candidate and not on the page left in the previous
        // one.
        MainAty main = start(MainAty.class, null);
        DiscernActivity leaf = identify(main, LEAF);
        assertEquals("绿萝", text(leaf, R.id.tv_result));
        ((androidx.viewpager.widget.ViewPager) leaf.findViewById(R.id.vp)).setCurrentItem(1);
        // Page 1 of the candidate pager is the second candidate for the leaf colour.
        assertEquals("虎皮兰", text(leaf, R.id.tv_result));
        leaf.onBackPressed();
        settle();
        DiscernActivity result = identify(main, ROSE);
        assertEquals("月季", text(result, R.id.tv_result));
        // Tab 0 of the result shows the Latin name of the top candidate.
        assertEquals("Rosa chinensis", ((android.widget.TextView) page(result, 0).findViewById(R.id.tv_type)).getText().toString());
        // The disease list loads asynchronously after the tab is chosen, so the count is awaited
        // instead of read at once; for 月季 it comes to three entries.
        click(result, R.id.rl_disea);
        RecyclerView evils = page(result, 1).findViewById(R.id.data);
        await(() -> evils.getAdapter() != null && ((BaseQuickAdapter) evils.getAdapter()).getData().size() == 3);
        click(result, R.id.rl_info);
        RecyclerView infos = page(result, 2).findViewById(R.id.info_data);
        await(() -> infos.getAdapter() != null && ((BaseQuickAdapter) infos.getAdapter()).getData().size() == 1);
        assertTrue(((Infomation) ((BaseQuickAdapter) infos.getAdapter()).getItem(0)).getTitle().contains("月季"));
        // the GDT banner stand-in shows no ad
        assertEquals(0, ((android.view.ViewGroup) ((android.view.ViewGroup) result.findViewById(R.id.bannerContainer)).getChildAt(0)).getChildCount());
    }

    @Test
    public void aPictureOfNoKnownPlantKeepsTheCameraOpenWithTheServersMessage() throws IOException {
        CameraActivity camera = start(CameraActivity.class, null);
        // This colour matches no known plant, so the server refuses the picture.
        shoot(camera, 0x2850dc).findViewById(R.id.capure_ok).performClick();
        await(() -> "未能识别出植物,请换一张照片".equals(toast()));
        // The refusal arrives only as a toast: the camera stays open and starts no activity.
        assertFalse(camera.isFinishing());
        assertNull(shadowOf(camera).getNextStartedActivity());
    }

    @Test
    public void cancellingKeepsTheCameraOpen() throws IOException {
        CameraActivity camera = start(CameraActivity.class, null);
        ShowPicActivity show = shoot(camera, ROSE);
        show.findViewById(R.id.capure_cancel).performClick();
        settle();
        assertTrue(show.isFinishing());
        assertFalse(camera.isFinishing());
        // Cancelling sends no broadcast at all, so no picture is handed on.
        assertTrue(shadowOf(show.getApplication()).getBroadcastIntents().isEmpty());
    }
}
