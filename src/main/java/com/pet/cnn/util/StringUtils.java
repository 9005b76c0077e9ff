package com.pet.cnn.util;

/**
 * 字符串截取
 */
public class StringUtils {

    /**
     * 超过 length 个字符时截断并加 "..."
     */
    public static String subStr(String str, int length) {
        if (str == null) {
            return "";
        }
        return str.length() > length ? str.substring(0, length) + "..." : str;
    }
}
