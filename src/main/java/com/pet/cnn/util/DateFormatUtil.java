package com.pet.cnn.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.pet.cnn.config.ApiConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil {

    /**
     * Each call builds a new formatter with the default time zone and locale.
     */
    public static String getHMS(long date) {
        String hms = new SimpleDateFormat("HH:mm:ss").format(date);
        return hms;
    }

    public static String getYMD(long date){
        String ymd = new SimpleDateFormat("yyyy-MM-dd").format(date);
        return ymd;
    }

    public static String getYearTime(long date){
        String year = new SimpleDateFormat("yyyy").format(date);
        return year;
    }

    public static String getmonthTime(long date){
        String month = new SimpleDateFormat("MM").format(date);
        return month;
    }

    public static String getDayTime(long date){
        String day = new SimpleDateFormat("dd").format(date);
        return day;
    }

    public static boolean isToday(long date){
        boolean juge;
        Calendar nowCalendar = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();

        targetCalendar.setTimeInMillis(date);
        if (targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            juge = (nowCalendar.get(Calendar.DAY_OF_YEAR) - targetCalendar.get(Calendar.DAY_OF_YEAR)) == 0;
        } else {
            juge = false;
        }

        return juge;
    }

    public static boolean isYesterday(long date){
        boolean juge;
        Calendar nowCalendar = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();

        targetCalendar.setTimeInMillis(date);
        // Only true when both dates fall in the same calendar year and their day-of-year differs
        // by exactly 1.
        if (targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            juge = (nowCalendar.get(Calendar.DAY_OF_YEAR) - targetCalendar.get(Calendar.DAY_OF_YEAR)) == 1;
        } else {
            juge = false;
        }

        return juge;
    }

    public static boolean isThisYear(long date){
        boolean juge;
        Calendar nowCalendar = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();

        targetCalendar.setTimeInMillis(date);

        juge = targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR);

        return juge;
    }

    /**
     * Integer.valueOf throws NumberFormatException for null or non-numeric text.
     */
    public static boolean isToYear(String time){
        boolean juge;
        Calendar nowCalendar = Calendar.getInstance();
        juge = Integer.valueOf(time) == nowCalendar.get(Calendar.YEAR);
        return juge;
    }


    /**
按“日+月”显示时间，日与月使用不同的字号
 @param date 毫秒时间戳
 @param todayOrYesterdayShow 是否显示“今天”“昨天”
 @return 带样式的时间文本
 */
public static CharSequence  getArticleTime(long date, boolean todayOrYesterdayShow){
    String month = getmonthTime(date);
    String day = getDayTime(date);

    if (todayOrYesterdayShow) {
        if (isToday(date)) {
            return "今天";
        }

        if (isYesterday(date)) {
            return "昨天";
        }
    }

    // Day comes first, then month and "月". Parsing to Integer drops leading zeros. For 3 May the
    // text is "35月", with "3" at 27dp and "5月" at 12dp.
    SpannableString ss = new SpannableString(String.valueOf(Integer.valueOf(day)) + (String.valueOf(Integer.valueOf(month)))+"月");
    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF08072B")), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    ss.setSpan(new AbsoluteSizeSpan(27, true), 0, (String.valueOf(Integer.valueOf(day))).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    ss.setSpan(new AbsoluteSizeSpan(12, true), (String.valueOf(Integer.valueOf(day))).length(), ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return ss;
}

    /**
     * PET app的时间格式显示
     */
    public static String getPetArticleTime(long date, boolean todayOrYesterdayShow){
        String month = getmonthTime(date);
        String day = getDayTime(date);

        if (todayOrYesterdayShow) {
            if (isToday(date)) {
                return "今天";
            }

            if (isYesterday(date)) {
                return "昨天";
            }
        }

        // Leading zeros are dropped here too, so "05" and "03" give "5月3日".
        String month_show = (String.valueOf(Integer.valueOf(month)))+"月";
        String day_show = (String.valueOf(Integer.valueOf(day)))+"日";
        String pet_time = month_show + day_show;
        return pet_time;
    }

    /**
     * Reading clears the flag, so it returns true at most once per time the flag is set.
     */
    public static boolean isArticleJudgeSevenDayTime(){
        boolean like = ApiConfig.IS_CLOSE_ARTICLE_LIKE;
        ApiConfig.IS_CLOSE_ARTICLE_LIKE = false;
        return like;
    }

    public static boolean isVideoJudgeSevenDayTime(){
        boolean like = ApiConfig.IS_CLOSE_VIDEO_LIKE;
        ApiConfig.IS_CLOSE_VIDEO_LIKE = false;
        return like;
    }

    /**
     * This reads and clears the same flag as isVideoJudgeSevenDayTime, so whichever of the two is
     * called first consumes it.
     */
    public static boolean isNoteDetailJudgeSevenDayTime(){
        boolean like = ApiConfig.IS_CLOSE_VIDEO_LIKE;
        ApiConfig.IS_CLOSE_VIDEO_LIKE = false;
        return like;
    }

    public static boolean isLikeHintTime(){
        boolean is_hint = judgeSevenDayTime(SPUtil.getString("CLOSE_APP_LIKE"));
        // The stamp is rewritten on every call, so each call restarts the window. The very first
        // call returns true because nothing is stored yet.
        SPUtil.putString("CLOSE_APP_LIKE",DateTimeUtil.getCurrentDateYYYYMMDDUHMMSS());
        return is_hint;
    }

    public static boolean judgeSevenDayTime(String time){
        if (!TextUtils.isEmpty(time)){
            long closeTime = DateTimeUtil.stringParserLong(time);
            long currentTime = System.currentTimeMillis();

            long differTime = (currentTime - closeTime);
            long SevenDayTime = 24 * 60 * 60 * 1000;
            // Integer division counts whole days only, so 6 days 23 hours gives 6 and the result
            // is false.
            long differCurrentTime = differTime / SevenDayTime;

            return differCurrentTime >= 7;
        }
        // An empty or null stored time counts as past the limit.
        return true;
    }

    /**
     * 转换时间戳
     * @param msecond 毫秒时间戳
     * @return 格式化后的时间字符串
     */
    public static String getDateTimeFromMillisecond(Long msecond) {
        // A null msecond throws NullPointerException when it is unboxed for new Date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HHmmssSSS");
        String date = format.format(new Date(msecond));
        return date;
    }


}
