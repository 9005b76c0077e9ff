package com.pet.cnn.base.push;

/**
 * 通知栏 工具类
 */
public class JPushNotificationUtil {
}
