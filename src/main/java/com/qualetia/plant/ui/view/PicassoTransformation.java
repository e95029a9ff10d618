/*
 * A Picasso transformation that scales each loaded bitmap to a fixed width, a fraction of the
 * screen width, while keeping its aspect ratio. The constructor reads the display width once and
 * divides it by aver. transform applies that width, and key tells Picasso's cache apart per width.
 */
package com.qualetia.plant.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.squareup.picasso.Transformation;

public class PicassoTransformation implements Transformation {
    int screenWidth;
    double targetWidth;
    public  PicassoTransformation(View view, int aver) {
        WindowManager wm = (WindowManager) view.getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        // This is integer division before widening to double: 1080 / 7 gives 154.0, not 154.28. An
        // aver of zero throws ArithmeticException.
        targetWidth = (screenWidth / aver);
    }
    @Override
    public Bitmap transform(Bitmap bitmap) {

        int width =bitmap.getWidth();
        int height =bitmap.getHeight();

        if (width==0||height==0) return bitmap;

        // The cast avoids integer division: 400 by 300 gives 1.333 rather than 1.
        double aspectRatio = (double) width / height;


        Bitmap result = null;
        if (bitmap != null) {
            // Adding 0.5 before the int cast rounds to the nearest pixel. With a target of 360 and
            // a 400x300 source, the height is 360 / 1.333 + 0.5, which gives 270. false turns off
            // filtering.
            result=Bitmap.createScaledBitmap(bitmap, (int) (targetWidth+0.5), (int) ((targetWidth / aspectRatio) + 0.5), false);
        }

        // Picasso expects the input to be recycled when a different bitmap is returned.
        // createScaledBitmap can return the same bitmap when the size already matches, and that
        // one must stay alive.
        if (bitmap != result) {
            bitmap.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // Both widths are in the key, so different screens or aver values get separate cache
        // entries.
        return "transformation"+screenWidth+"_"+targetWidth;
    }
}
