package com.pet.cnn.analytics.utils;

import com.pet.cnn.util.SPUtil;

/**
 * The id of this install, made once by FeedApp.generateDeviceId.
 */
public class DeviceIdUtil {

    public static final String DEVICE_ID_KEY = "deviceId";

    public static String getDeviceId() {
        return SPUtil.getString(DEVICE_ID_KEY);
    }
}
