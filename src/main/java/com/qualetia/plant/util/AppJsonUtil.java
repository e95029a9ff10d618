/*
 * Reads fields out of server replies shaped as success, msg and data, using fastjson. The get*
 * methods parse the whole string on each call and read from data or data.key; the getMy* methods
 * work on a bare JSON body instead, and getJsonString serialises back. The list methods never
 * return null: a missing array becomes an empty list.
 */
package com.qualetia.plant.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析服务器返回 {"success","msg","data"}
 */
public class AppJsonUtil {
    /** data 转对象 */
    public static <T> T getObject(String result, Class<T> cls) {
        // An absent data field yields null.
        return JSON.parseObject(result).getObject("data", cls);
    }

    /** data.key 转对象 */
    public static <T> T getObject(String result, String key, Class<T> cls) {
        JSONObject data = JSON.parseObject(result).getJSONObject("data");
        // A missing data object makes the lookup return null instead of dereferencing it.
        return data == null ? null : data.getObject(key, cls);
    }

    /** data 转列表 */
    public static <T> ArrayList<T> getArrayList(String result, Class<T> cls) {
        return list(JSON.parseObject(result).getJSONArray("data"), cls);
    }

    /** data.key 转列表 */
    public static <T> ArrayList<T> getArrayList(String result, String key, Class<T> cls) {
        JSONObject data = JSON.parseObject(result).getJSONObject("data");
        return list(data == null ? null : data.getJSONArray(key), cls);
    }

    private static <T> ArrayList<T> list(JSONArray array, Class<T> cls) {
        // Copies into an ArrayList because callers receive that concrete type; a null array gives
        // a fresh empty list.
        return array == null ? new ArrayList<T>() : new ArrayList<>(array.toJavaList(cls));
    }

    /** json 顶层 key 的字符串值 */
    public static String getString(String json, String key) {
        return JSON.parseObject(json).getString(key);
    }

    public static int getInt(String json, String key) {
        // getIntValue yields 0 for a missing key, so 0 and absent cannot be told apart;
        // getBooleanValue likewise yields false.
        return JSON.parseObject(json).getIntValue(key);
    }

    public static boolean getBoolean(String json, String key) {
        return JSON.parseObject(json).getBooleanValue(key);
    }

    public static <T> T getMyObject(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    public static <T> ArrayList<T> getMyArrayList(String json, Class<T> cls) {
        List<T> list = JSON.parseArray(json, cls);
        // parseArray may return null, hence the fallback to an empty list.
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }

    public static String getJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}
