package com.pet.cnn.util;

import android.text.InputFilter;

/**
 * 输入过滤：去掉换行与回车
 */
public class MyCharFilter {

    public static InputFilter newlineCharFilter() {
        return removing("\n");
    }

    public static InputFilter returnCharFilter() {
        return removing("\r");
    }

    private static InputFilter removing(String target) {
        return (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            return text.contains(target) ? text.replace(target, "") : null;
        };
    }
}
