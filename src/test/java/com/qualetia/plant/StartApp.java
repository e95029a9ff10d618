package com.qualetia.plant;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.login.GuideActivity;

import org.junit.Test;

import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): the launcher under Robolectric against the server stand-in;
 * agrees to the consent popup, leaves the guide, and saves a screenshot of the screen reached with its texts.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        GuideActivity guide = start(GuideActivity.class, null);
        // The guide opens the consent popup first; it is confirmed before the guide's enter button
        // is tapped.
        popup().findViewById(R.id.tv_confirm).performClick();
        click(guide, R.id.tv_enter);
        MainAty main = next(guide, MainAty.class);
        View root = main.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap throws on a zero width or
        // height.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Passing -Dscreenshot=<path> overrides the output file; without it the file is
        // target/start.png.
        String file = System.getProperty("screenshot", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + main.getClass().getSimpleName() + ", screenshot " + file);
        print(root);
    }

    private void print(View v) {
        // A view that is not visible is skipped together with its whole subtree, and empty texts
        // are not printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
