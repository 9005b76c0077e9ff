/*
 * Checks Build.MANUFACTURER case-insensitively; isHuawei also matches "honor", so both brands take
 * the same path.
 */
package com.pet.cnn.util.notch.utils;

import android.os.Build;

/**
 * 手机厂商
 */
public class RomUtils {

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
