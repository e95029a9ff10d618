// Stand-in for the JPush push service (no push server here): alias and stopped/resumed state are kept in memory
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean sStopped;
    private static String sAlias;

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static String getAlias() {
        return sAlias;
    }
}
