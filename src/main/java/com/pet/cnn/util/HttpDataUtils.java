/*
 * Builds remote PNG URLs: the home date image from the current month and day given by
 * DateTimeUtil, and a record month image named by the month number, so month 3 ends in 3.png.
 */
package com.pet.cnn.util;

public class HttpDataUtils {
    /**
     * 获取首页日期图
     */
    public static String getHomeDateUrl() {
        return "https://feed-oss.oss-cn-beijing.aliyuncs.com/image/sign_in/date/"
                + DateTimeUtil.getCurrentMonthDate() + "/"
                + DateTimeUtil.getCurrentDayDate() + ".png";
    }

    /**
     * 获取月份图片地址
     */
    public static String getRecordMonthUrl(int month) {
        return "https://feed-oss.oss-cn-beijing.aliyuncs.com/pets/petRecordDate/" + month + ".png";
    }
}
