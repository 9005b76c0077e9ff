package com.pet.cnn.util;

/**
 * 登录令牌：保存在 SPUtil 的 "token"
 */
public class TokenUtil {

    public static String getToken() {
        return SPUtil.getString("token");
    }

    /**
     * 已登录（有 token）
     */
    public static boolean isToken() {
        return !PetStringUtils.isEmpty(getToken());
    }
}
