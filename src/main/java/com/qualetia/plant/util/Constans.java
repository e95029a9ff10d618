/*
 * Holds the voice file directory path, built once from the external storage root when the class
 * loads.
 */
package com.qualetia.plant.util;

import android.os.Environment;

public class Constans {
    /** 语音文件目录 */
    public static final String voicePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/plant/voice/";
}
