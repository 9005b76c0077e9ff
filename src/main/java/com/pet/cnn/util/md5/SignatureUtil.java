/*
 * Builds request signatures: parameters are sorted, joined as k=v pairs, suffixed with "&key=" and
 * the key, and hashed with MD5. SignatureEncodeUtil reuses joinSorted and md5 from the same
 * package.
 */
package com.pet.cnn.util.md5;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：MD5(内容 + "&key=" + 签名密钥)，32 位大写十六进制
 */
public class SignatureUtil {

    /**
     * @param content 已拼好的 "k=v&k=v" 文本或 JSON 文本
     */
    public static String generateSign(String content, String key) {
        return md5(content + "&key=" + key);
    }

    /**
     * 参数按名字排序，跳过空值和 sign，拼成 "k=v&k=v" 后签名
     */
    public static String generateSign(Map<String, String> params, String key) {
        return generateSign(joinSorted(params, false), key);
    }

    static String joinSorted(Map<String, String> params, boolean encode) {
        StringBuilder builder = new StringBuilder();
        // TreeMap orders keys by String compareTo, so uppercase keys sort before lowercase ones,
        // and a null key throws here. Example: {b=2, a=1, sign=x, c=""} joins to "a=1&b=2".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String value = entry.getValue();
            if (value == null || value.length() == 0 || "sign".equals(entry.getKey())) {
                continue;
            }
            if (encode) {
                try {
                    // This is form encoding, so a space becomes "+". UTF-8 is always supported,
                    // which is why the checked exception is only wrapped.
                    value = java.net.URLEncoder.encode(value, "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            builder.append(builder.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(value);
        }
        return builder.toString();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps a negative byte from widening to eight hex digits; the
                // 16 digest bytes give 32 characters.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
