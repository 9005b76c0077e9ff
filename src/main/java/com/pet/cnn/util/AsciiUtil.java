/*
 * Converts half-width ASCII text to its full-width Unicode form, character by character.
 */
package com.pet.cnn.util;

/**
 * 全角半角转换
 */
public class AsciiUtil {

    /**
     * 半角转全角：空格转为全角空格，其余可见 ASCII 字符加 65248
     */
    public static String dbc2sbcCase(String src) {
        if (src == null) {
            return null;
        }
        char[] chars = src.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ' ') {
                chars[i] = '\u3000';
            } else if (chars[i] > 32 && chars[i] < 127) {
                // Codes 33 to 126 shift by 65248 into the full-width block: 'A' (65) becomes
                // 65313, which is U+FF21. Control characters and non-ASCII characters are left
                // unchanged.
                chars[i] = (char) (chars[i] + 65248);
            }
        }
        return new String(chars);
    }
}
