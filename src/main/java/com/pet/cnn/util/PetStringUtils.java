package com.pet.cnn.util;

/**
 * 字符串工具
 */
public class PetStringUtils {

    /**
     * null、空串或 "null" 都视为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || isEmpty(str.toString());
    }

    /**
     * 为空时返回 ""
     */
    public static String getStringIfEmpty(String str) {
        return isEmpty(str) ? "" : str;
    }

    public static String getStringIfEmpty(CharSequence str) {
        return str == null ? "" : getStringIfEmpty(str.toString());
    }

    /**
     * 去掉空格、制表符和换行
     */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s*|\t|\r|\n", "");
    }
}
