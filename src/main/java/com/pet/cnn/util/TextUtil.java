package com.pet.cnn.util;

import android.widget.EditText;

/**
 * 输入框校验
 */
public class TextUtil {

    /**
     * 输入框内容不为空且长度为 length
     */
    public static boolean isEmptyLength(EditText editText, int length) {
        String text = editText.getText().toString().trim();
        return text.length() == length;
    }
}
