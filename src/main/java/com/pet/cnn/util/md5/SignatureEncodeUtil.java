/*
 * Signs a parameter map the same way as SignatureUtil, optionally URL-encoding each value before
 * it is joined.
 */
package com.pet.cnn.util.md5;

import java.util.Map;

/**
 * 表单参数签名，encode 为 true 时参数值先做 URL 编码
 */
public class SignatureEncodeUtil {

    public static String generateSign(Map<String, String> params, String key, boolean encode) {
        return SignatureUtil.md5(SignatureUtil.joinSorted(params, encode) + "&key=" + key);
    }
}
