/*
 * Three public static strings that any code can read or overwrite; nothing here assigns them.
 */
package com.pet.cnn.http;

/**
 * desc: 临时用户信息缓存
 */
public class UserInfoCache {

    public static String TOKEN;
    public static String NIKENAME;
    public static String USERID;
}
