/*
 * Converts Chinese text to toneless pinyin with the Android ICU transliterator.
 */
package com.qualetia.plant.util;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（无声调，如"银杏"→"yinxing"）
 */
public class Pinyin4jUtil {
    private static Transliterator sTrans;

    public static synchronized String converterToSpell(String chines) {
        if (chines == null) return "";
        // Built on first use and reused; Latin-ASCII strips the tone marks that Han-Latin adds,
        // and the following replace joins the syllables.
        if (sTrans == null) sTrans = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        return sTrans.transliterate(chines).replace(" ", "");
    }
}
