/*
 * Formats the current time and turns server timestamps into display text. parse accepts three
 * patterns, dayOffset counts calendar days back from today, and isThisYear chooses between the
 * short and long date forms. Each call creates its own SimpleDateFormat, so these static methods
 * share no formatter state.
 */
package com.pet.cnn.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类：服务端时间为 "yyyy-MM-dd HH:mm:ss" 文本
 */
public class DateTimeUtil {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    /**
     * Milliseconds, for comparison with differences between getTime values.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * 当前时间毫秒值
     */
    public static Long currentDateParserLong() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间的十位（秒）时间戳
     */
    public static long currentDateParserLongTen() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getCurrentDateYYYYMMDDUHMMSS() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    }

    /**
     * getCurrentDateYYYYMMDDUHMMSS 的文本转为毫秒值，解析失败为 0
     */
    public static long stringParserLong(String time) {
        try {
            return new SimpleDateFormat("yyyyMMdd_HHmmss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String getCurrentMonthDate() {
        return new SimpleDateFormat("yyyyMM").format(new Date());
    }

    public static String getCurrentDayDate() {
        return new SimpleDateFormat("dd").format(new Date());
    }

    public static String formatDateTime(long time) {
        return new SimpleDateFormat(FULL).format(new Date(time));
    }

    /**
     * 提醒时间晚于当前时间时为 true
     */
    public static boolean compareFeedDate(String date) {
        Date d = parse(date);
        // Text that cannot be parsed counts as not later than now.
        return d != null && d.getTime() > System.currentTimeMillis();
    }

    /**
     * 刚刚、N分钟前、N小时前、昨天、MM-dd（今年）、yyyy-MM-dd
     */
    public static String formatKnowledgeFriendly(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // Negative differences, meaning future times, skip every relative form and fall through to
        // the date forms.
        if (diff >= 0 && diff < MINUTE) {
            return "刚刚";
        }
        if (diff >= 0 && diff < HOUR) {
            // Integer division rounds down: 150000 ms gives "2分钟前".
            return diff / MINUTE + "分钟前";
        }
        // "Hours ago" is used only within the same calendar day. Something posted 3 hours earlier
        // but before midnight shows as "昨天" instead.
        if (diff >= 0 && diff < 24 * HOUR && dayOffset(date) == 0) {
            return diff / HOUR + "小时前";
        }
        if (dayOffset(date) == 1) {
            return "昨天";
        }
        return new SimpleDateFormat(isThisYear(date) ? "MM-dd" : "yyyy-MM-dd").format(date);
    }

    /**
     * 发布时间：当天显示相对时间，其余同 formatKnowledgeFriendly 并带时分
     */
    public static String formatPublishTime(String time) {
        Date date = parse(time);
        // Today's times and unparseable text both go to formatKnowledgeFriendly; unparseable text
        // comes back unchanged, or as "" for null.
        if (date == null || dayOffset(date) == 0) {
            return formatKnowledgeFriendly(time);
        }
        if (dayOffset(date) == 1) {
            return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
        }
        return new SimpleDateFormat(isThisYear(date) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * 系统通知：今天 HH:mm、昨天 HH:mm、MM-dd HH:mm、yyyy-MM-dd HH:mm
     */
    public static String formatSystemNoticeFriendly(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        String hm = new SimpleDateFormat("HH:mm").format(date);
        if (dayOffset(date) == 0) {
            // A time from today yields just the HH:mm text, with no prefix.
            return hm;
        }
        if (dayOffset(date) == 1) {
            return "昨天 " + hm;
        }
        return new SimpleDateFormat(isThisYear(date) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm").format(date);
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        // The patterns are tried from longest to shortest. Text with minutes but no seconds fails
        // the first pattern and matches the second; text with only a date matches the third. The
        // value is trimmed first.
        for (String pattern : new String[]{FULL, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * 与今天相差的天数（今天 0，昨天 1）
     */
    private static long dayOffset(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        for (Calendar c : new Calendar[]{day, today}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Both days are cut back to midnight before subtracting, and rounding absorbs 23- or
        // 25-hour days around daylight-saving changes. Dates in the future give negative values.
        return Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / (24.0 * HOUR));
    }

    private static boolean isThisYear(Date date) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTime(date);
        return c.get(Calendar.YEAR) == year;
    }
}
