/*
 * Masks digits four to seven of an 11-digit phone number for display.
 */
package com.qualetia.plant.util;

public class MyNumberFormat {
    /** 138****1234 */
    public static String toPwdPhone(long phone) {
        String s = String.valueOf(phone);
        return s.length() < 11 ? s : s.substring(0, 3) + "****" + s.substring(7);
    }
}
