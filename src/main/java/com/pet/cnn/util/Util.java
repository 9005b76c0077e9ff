package com.pet.cnn.util;

/**
 * 防重复点击
 */
public class Util {

    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上次允许的点击超过一秒时为 true
     */
    public static boolean isNotFastClick() {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = currentClickTime;
            return true;
        }
        return false;
    }
}
