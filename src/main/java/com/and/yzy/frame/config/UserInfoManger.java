/*
 * Static store for the signed-in user's profile, location, search history, cart JSON and two
 * notification flags, kept in a private SharedPreferences file named user_info. init must run
 * first, because every getter and setter uses the static sp field; it also initialises ToastUtil.
 * Writes go through apply, so they take effect in memory at once and reach disk asynchronously.
 */
package com.and.yzy.frame.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.and.yzy.frame.util.ToastUtil;

/**
 * 登录用户信息，保存在SharedPreferences
 */
public class UserInfoManger {
    /**
     * Null until init runs, so any getter or setter called earlier throws NullPointerException.
     */
    private static SharedPreferences sp;

    /** Application.onCreate中调用 */
    public static void init(Context context) {
        // The application context keeps the preferences from holding on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        ToastUtil.init(context);
    }

    private static String get(String key) {
        // Keys that were never written read as the default given here, so string getters do not
        // return null for them.
        return sp.getString(key, "");
    }

    private static void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // a write sees the new value.
        sp.edit().putString(key, value).apply();
    }

    private static void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean isLogin() {
        return sp.getBoolean("isLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        put("isLogin", isLogin);
    }

    public static String getUserId() {
        return get("userId");
    }

    public static void setUserId(String userId) {
        put("userId", userId);
    }

    public static String getToken() {
        return get("token");
    }

    public static void setToken(String token) {
        put("token", token);
    }

    public static String getUserName() {
        return get("nickName");
    }

    public static void setUserName(String nickName) {
        put("nickName", nickName);
    }

    public static void setHeadPic(String headPic) {
        put("headPic", headPic);
    }

    public static String getPhone() {
        return get("phone");
    }

    public static void setPhone(String phone) {
        put("phone", phone);
    }

    public static int getIsMerchant() {
        // Stored as an int directly rather than through the string helpers; it reads 0 when never
        // set.
        return sp.getInt("isMerchant", 0);
    }

    public static void setIsMerchant(int isMerchant) {
        sp.edit().putInt("isMerchant", isMerchant).apply();
    }

    public static String getLat() {
        return get("lat");
    }

    public static void setLat(String lat) {
        put("lat", lat);
    }

    public static String getLng() {
        return get("lng");
    }

    public static void setLng(String lng) {
        put("lng", lng);
    }

    public static String getAddress() {
        return get("address");
    }

    public static void setAddress(String address) {
        put("address", address);
    }

    public static String getProvincesId() {
        return get("provincesId");
    }

    public static void setProvincesId(String provincesId) {
        put("provincesId", provincesId);
    }

    /** 搜索历史，逗号分隔 */
    public static String getHistory() {
        return get("history");
    }

    public static void setHistory(String history) {
        put("history", history);
    }

    /** 购物车JSON */
    public static String getShopcar() {
        return get("shopcar");
    }

    public static void setShopcar(String json) {
        put("shopcar", json);
    }

    public static boolean getJpush() {
        // Both flags default to true, so they read as on until set to false.
        return sp.getBoolean("jpush", true);
    }

    public static void setJpush(boolean on) {
        put("jpush", on);
    }

    public static boolean getJpushUser() {
        return sp.getBoolean("jpushUser", true);
    }

    public static void setJpushUser(boolean on) {
        put("jpushUser", on);
    }
}
