/*
 * Returns the current screen width in pixels, read from the context's display metrics.
 */
package com.and.yzy.frame.util;

import android.content.Context;

public class DensityUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
