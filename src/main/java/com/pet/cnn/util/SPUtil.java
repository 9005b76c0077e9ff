/*
 * Key-value storage backed by the MMKV instance with ID "Cnn", and every call goes through getSp.
 * That method first imports any SharedPreferences file of the same name, then empties it.
 * putString treats a change of "id" as a user change and deletes recorded event data.
 * clearUserCacheInfo removes the user's keys one at a time and deletes the JPush alias.
 */
package com.pet.cnn.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.pet.cnn.analytics.EDBHelper;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.util.logs.PetLogs;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

/**
 * SharedPreferences的工具类
 */

public class SPUtil {
    /**
     * Used both as the MMKV ID and as the name of the SharedPreferences file migrated from.
     */
    private static String KEY = "Cnn";

    /**
     * 获取默认名称的 SharedPreferences
     * KEY 的名称你可以根据需求去改
     *
     * @return
     */
    private static MMKV getSp() {
        MMKV sp = MMKV.mmkvWithID(KEY);
        //导入老的SharedPreferences数据后清空
        SharedPreferences oldPreferences = FeedApp.mContext.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        // This import and clear runs on every read and write. After the first call the file is
        // empty, so only values written to it by other code are merged in again.
        sp.importFromSharedPreferences(oldPreferences);
        oldPreferences.edit().clear().commit();
        return sp;
    }


    /**
     * 将boolean存到 sp中
     *
     * @param key
     * @param flag
     */
    public static void putBoolean(String key, boolean flag) {
        // Writes go through MMKV's SharedPreferences-style editor; putInt uses apply while the
        // other writers use commit.
        getSp().edit().putBoolean(key, flag).commit();
    }

    /**
     * 从sp中取出boolean值
     *
     * @param key
     * @return
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getSp().getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }


    /**
     * 将String存到 sp中
     *
     * @param key
     * @param str
     */
    public static void putString(String key, String str) {
        MMKV sp = getSp();
        // 处理用户登录的发生变更，检测id
        if ("id".equals(key)) {
            // A missing stored id counts as "", so the first non-empty id saved, or a null str,
            // also counts as a change and triggers the deletion.
            String id = sp.getString("id", "");
            if (!id.equals(str)) {
                PetLogs.debug("登录用户发生变化");
                // 删除所有的埋点数据
                EDBHelper.deleteEventListByDate(String.valueOf(System.currentTimeMillis()));
            }
        }
        PetLogs.debug("putString", key);
        sp.edit().putString(key, str).commit();
    }

    /**
     * 从sp中取出String值
     *
     * @param key
     * @return
     */
    public static String getString(String key, String defaultValue) {
        return getSp().getString(key, defaultValue);
    }

    public static String getString(String key) {
        // Missing String keys come back as "", so callers such as the owner checks in
        // PopupWindowUtils compare against "" rather than null.
        return getString(key, "");
    }

    /**
     * 将long值存放到sp中
     *
     * @param key
     * @param value
     */
    public static void putLong(String key, long value) {
        getSp().edit().putLong(key, value).commit();
    }


    /**
     * 取出 long 值
     *
     * @param key
     * @return
     */
    public static long getLong(String key, long defaultValue) {
        return getSp().getLong(key, defaultValue);
    }


    /**
     * 将int存到 sp中
     *
     * @param key
     * @param value
     */
    public static void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    /**
     * 从sp中取出int值
     *
     * @param key
     * @return
     */
    public static int getInt(String key, int defaultValue) {
        return getSp().getInt(key, defaultValue);
    }

    public static int getInt(String key) {
        // Missing int keys default to -1 in this overload.
        return getInt(key, -1);
    }

    /**
     * 将StringSet存到 sp中
     *
     * @param key
     * @param set
     */
    public static void putStringSet(String key, Set<String> set) {
        getSp().edit().putStringSet(key, set).commit();
    }

    /**
     * 从sp中取出StringSet值
     *
     * @param key
     * @return
     */
    public static Set<String> getStringSet(String key) {
        getSp();
        // A missing key yields a new empty HashSet rather than null.
        Set<String> stringSets = getStringSet(key, new HashSet<>());
        return stringSets;
    }

    public static Set<String> getStringSet(String key, Set<String> values) {
        return getSp().getStringSet(key, values);
    }


    /**
     * 从sp中移除指定key的值
     *
     * @param key
     */
    public static void remove(String key) {
        SharedPreferences.Editor edit = getSp().edit();
        edit.remove(key);
        edit.commit();
    }

    /**
     * 清除sp中的所有数据
     */
    public static void clear() {
        // Empties the whole "Cnn" store, not only the user keys listed in clearUserCacheInfo.
        getSp().edit().clear().commit();
    }


    /**
     * 删除极光的别名
     */
    public static void deleteJPushAlias() {
        //声明一个唯一序列
        Long aLong = DateTimeUtil.currentDateParserLong();
        // intValue narrows the long to its low 32 bits, and that int is passed to JPush as the
        // sequence for the alias deletion.
        int id = aLong.intValue();
        JPushInterface.deleteAlias(FeedApp.mContext, id);
    }

    /**
     * 用户登出的时候清除本地保存的缓存信息
     * <p>
     * 清除sp中 用户信息
     */
    public static void clearUserCacheInfo() {
        //删除极光的别名
        deleteJPushAlias();
        // Each remove commits on its own, so the keys are cleared one by one; the alias deletion
        // is issued before the stored token and id are removed.
        remove("token");
        remove("id");
        remove("name");
        remove("des");
        remove("sex");
        remove("birthday");
        remove("phone");
        remove("icon");
        remove("thirdLogin");
        remove("first");
        remove("area");
        remove("unionid");
        remove("statistics_startKnowledgeTime");
        remove("statistics_endKnowledgeTime");
        remove("statistics_startAppTime");
        remove("statistics_endAppTime");
        remove("close_message_hint");
        remove("userSchemeOpenPage");
        remove("userAccountState");
        remove("userAccountContent");
        remove(ContactUtils.reportContactStamp);
    }

}
