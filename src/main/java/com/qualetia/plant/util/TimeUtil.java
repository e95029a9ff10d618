/*
 * Parses and formats dates with a fresh SimpleDateFormat on each call, in the default locale and
 * time zone, and builds relative "ago" labels.
 */
package com.qualetia.plant.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        return new SimpleDateFormat(formatType).parse(strTime);
    }

    public static String DatetoString(Date date) throws ParseException {
        return new SimpleDateFormat(FULL).format(date);
    }

    /** 刚刚 / N分钟前 / N小时前 / N天前 / N个月前 / N年前 */
    public static String getTimeFormatText(Date date) {
        if (date == null) return "";
        // Works in whole minutes and divides down; 3000 minutes is 50 hours, then 2 days, giving
        // "2天前".
        long diff = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (diff < 1) return "刚刚";
        if (diff < 60) return diff + "分钟前";
        if ((diff /= 60) < 24) return diff + "小时前";
        if ((diff /= 24) < 30) return diff + "天前";
        // Months and years are approximated as 30 and 365 days; a future date gives a negative
        // diff and so "刚刚".
        if (diff < 365) return diff / 30 + "个月前";
        return diff / 365 + "年前";
    }

    /** 养护记录日期 */
    public static String getTimeForCure(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy年MM月dd日").format(date);
    }

    /** 从time(yyyy-MM-dd...)到今天的天数 */
    public static String getDays(String time) {
        try {
            Date start = new SimpleDateFormat("yyyy-MM-dd").parse(time);
            // Elapsed milliseconds are divided by one day and partial days truncated; parse reads
            // only the leading yyyy-MM-dd and ignores any trailing time.
            return String.valueOf((System.currentTimeMillis() - start.getTime()) / 86400000L);
        } catch (ParseException e) {
            return "0";
        }
    }
}
