/*
 * Persists booleans, strings, longs, ints and string sets by key in the default MMKV store through
 * static pass-through calls. Each getter returns the supplied default when the key is absent; the
 * one-argument overloads default to "" for strings, -1 for ints and a new empty HashSet for sets.
 * The store is fetched when the class loads, so MMKV must already be initialized before any method
 * here is first touched.
 */
package com.pet.cnn.util;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

public class MMKVUtil {

    /**
     * Fetched once in the static initializer and then shared by all methods.
     */
    private static MMKV kv = MMKV.defaultMMKV();

    /**
     * 存布尔值
     */
    public static void putBoolean(String key, boolean value) {
        kv.encode(key, value);
    }

    /**
     * 取布尔值
     *
     * @param defaultValue 不存在的时候，默认值
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        boolean result = kv.decodeBool(key, defaultValue);
        return result;
    }

    /**
     * 存字符型数据
     */
    public static void putString(String key, String value) {
        kv.encode(key, value);
    }

    /**
     * 取字符型数据
     */
    public static String getString(String key, String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }

    /**
     * 取字符型数据
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    /**
     * 存长整型数据
     */
    public static void putLong(String key, long value) {
        kv.encode(key, value);
    }

    /**
     * 取长整型数据
     */
    public static long getLong(String key, long defaultValue) {
        long result = kv.decodeLong(key, defaultValue);
        return result;
    }

    /**
     * 存整型数据
     */
    public static void putInt(String key, int value) {
        kv.encode(key, value);
    }

    /**
     * 取整型数据
     */
    public static int getInt(String key, int defaultValue) {
        int result = kv.decodeInt(key, defaultValue);
        return result;
    }

    /**
     * 取整型数据
     */
    public static int getInt(String key) {
        // Because absence yields -1, a stored -1 cannot be told apart from a missing key.
        return getInt(key, -1);
    }

    /**
     * 存字符串集合
     */
    public static void putStringSet(String key, Set<String> values) {
        kv.encode(key, values);
    }

    /**
     * 取字符串集合
     */
    public static Set<String> getStringSet(String key) {
        // A new set is made on every call, so changes a caller makes to the returned default never
        // leak into later calls.
        return getStringSet(key, new HashSet<String>());
    }

    /**
     * 取字符串集合
     */
    public static Set<String> getStringSet(String key, Set<String> defaultValues) {
        return kv.decodeStringSet(key, defaultValues);
    }

    /**
     * 移除key数据
     */
    public static void remove(String key) {
        kv.removeValueForKey(key);
    }

    /**
     * 清空所有字段
     */
    public static void clear() {
        // This wipes every key in the default store, including keys written by any other code that
        // uses the same default instance.
        kv.clearAll();
    }

}
