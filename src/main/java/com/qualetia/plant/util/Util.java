/*
 * Gives a device identifier and measures or empties the app's internal and external cache
 * directories.
 */
package com.qualetia.plant.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.math.BigDecimal;

public class Util {
    /** 设备唯一标识 */
    public static String getImer(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Falls back to the build serial when the secure setting returns null.
        return id == null ? Build.SERIAL : id;
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        // Sizes both cache directories recursively; a missing external cache counts as 0.
        double kb = (size(context.getCacheDir()) + size(context.getExternalCacheDir())) / 1024.0;
        if (kb < 1) return "0K";
        // Uses the largest unit whose value stays under 1024; 2,621,440 bytes is 2560 KB, so it is
        // reported as "2.50MB".
        if (kb < 1024) return format(kb) + "KB";
        if (kb / 1024 < 1024) return format(kb / 1024) + "MB";
        return format(kb / 1024 / 1024) + "GB";
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static String format(double d) {
        // Two decimals, rounded half up, as plain text without exponent notation.
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        for (File f : file.listFiles()) size += size(f);
        return size;
    }

    /** 删除目录下的内容 */
    private static void delete(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        for (File f : dir.listFiles()) {
            delete(f);
            // Children are deleted first, so a directory is empty when its own delete runs; the
            // top directory itself is kept.
            f.delete();
        }
    }
}
