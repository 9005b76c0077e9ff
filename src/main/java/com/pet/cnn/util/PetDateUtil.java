package com.pet.cnn.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 宠物相关的日期工具
 */
public class PetDateUtil {

    private static final String[] BIG_MONTHS = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};

    public static String date2Str(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    public static String date2Str(Calendar calendar, String format) {
        return date2Str(calendar.getTime(), format);
    }

    /**
     * 解析失败返回 null
     */
    public static Date str2Date(String str, String format) {
        try {
            return new SimpleDateFormat(format).parse(str);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Calendar str2Calendar(String str, String format) {
        Date date = str2Date(str, format);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar str2Calendar(String str) {
        return str2Calendar(str, "yyyy-MM-dd HH:mm:ss");
    }

    public static Calendar millis2Calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * 服务端日期转为给定格式，解析失败原样返回
     */
    public static String convertStr2Format(String str, String format) {
        Date date = str2Date(str, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            date = str2Date(str, "yyyy-MM-dd");
        }
        return date == null ? str : date2Str(date, format);
    }

    /**
     * @param month Calendar.MONTH，从 0 开始
     */
    public static String getBigMonthStr(int month) {
        return BIG_MONTHS[month];
    }

    /**
     * 按给定格式比较两个日期：第二个早于第一个为 -1，相同为 0，晚于为 1
     */
    public static int compareDateByFormat(String first, String second, String format) {
        Date d1 = str2Date(first, format);
        Date d2 = str2Date(second, format);
        if (d1 == null || d2 == null) {
            return 0;
        }
        return Integer.signum(d2.compareTo(d1));
    }

    /**
     * 日期（精确到天）晚于今天
     */
    public static boolean isFutureDate(Date date) {
        String day = date2Str(date, "yyyyMMdd");
        String today = date2Str(new Date(), "yyyyMMdd");
        return day.compareTo(today) > 0;
    }

    public static Date parseDate(String str) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(str);
    }

    public static Date parseHMSDate(String str) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str);
    }

    /**
     * 从生日到今天的整月数，未满一月不计
     */
    public static int getAgeByMonth(Date birthday) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return Math.max(months, 0);
    }

    /**
     * 星座
     */
    public static String getConstellation(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int[] startDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
                "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        return day < startDays[month] ? names[month] : names[month + 1];
    }
}
