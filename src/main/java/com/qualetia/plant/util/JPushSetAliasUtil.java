/*
 * Registers an alias with the JPush SDK, tagging each request with a new sequence number.
 */
package com.qualetia.plant.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 登录后以用户id为极光推送别名
 */
public class JPushSetAliasUtil {
    /**
     * Static, so setAlias calls from all instances get distinct, increasing numbers.
     */
    private static int sequence;
    private final Context context;

    public JPushSetAliasUtil(Context context) {
        // Keeps the application context, so a short-lived Activity passed in is not retained.
        this.context = context.getApplicationContext();
    }

    public void setAlias(String alias) {
        JPushInterface.setAlias(context, ++sequence, alias);
    }
}
