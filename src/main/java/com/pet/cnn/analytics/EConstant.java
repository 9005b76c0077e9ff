package com.pet.cnn.analytics;

/**
 * 曝光埋点的开关与参数
 */
public class EConstant {

    /**
     * 为 true 时不记录曝光
     */
    public static boolean SWITCH_OFF = false;

    /**
     * 新记录的曝光数达到该值时上报一次
     */
    public static int PUSH_NUM = 10;

    /**
     * 上报地址（相对 ApiConfig.BaseUrl）
     */
    public static final String PUSH_PATH = "event/expose";
}
