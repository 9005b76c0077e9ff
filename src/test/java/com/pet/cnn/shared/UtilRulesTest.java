/*
 * Checks the app's pure date, string and signing helpers on the plain JVM, without Robolectric.
 * Relative times are built from the current clock by ago() and yesterdayNoon() in the same
 * "yyyy-MM-dd HH:mm:ss" form the formatters parse, so expectations such as 刚刚 or 昨天 hold whenever
 * the test runs. Upload signatures are checked against md5(), which hashes the expected joined
 * string directly instead of calling the signing code.
 */
package com.pet.cnn.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.StringUtils;
import com.pet.cnn.util.md5.SignatureEncodeUtil;
import com.pet.cnn.util.md5.SignatureUtil;

import org.junit.Test;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** The date, string and signing rules that lists, records and uploads show and send. */
public class UtilRulesTest {

    /**
     * A positive argument gives a past time and a negative one a future time; ago(-3_600_000) is
     * one hour ahead.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - millis));
    }

    /**
     * Fixes the time of day at 12:05 so the "昨天 12:05" label is predictable; only the seconds
     * follow the clock.
     */
    private static String yesterdayNoon() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 5);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    @Test
    public void friendlyTimesOfCommentsAndNotices() {
        // Twenty seconds ago is 刚刚, five minutes and one second is 5分钟前, a date far in the past
        // shows only the date, unparsable text comes back unchanged, and null becomes "".
        assertEquals("刚刚", DateTimeUtil.formatKnowledgeFriendly(ago(20_000)));
        assertEquals("5分钟前", DateTimeUtil.formatKnowledgeFriendly(ago(5 * 60_000 + 1000)));
        assertEquals("昨天", DateTimeUtil.formatKnowledgeFriendly(yesterdayNoon()));
        assertEquals("2020-03-05", DateTimeUtil.formatKnowledgeFriendly("2020-03-05 08:09:10"));
        assertEquals("not a date", DateTimeUtil.formatKnowledgeFriendly("not a date"));
        assertEquals("", DateTimeUtil.formatKnowledgeFriendly(null));

        // Publish and notice times keep hours and minutes after the day label or the date.
        assertEquals("昨天 12:05", DateTimeUtil.formatPublishTime(yesterdayNoon()));
        assertEquals("2020-03-05 08:09", DateTimeUtil.formatPublishTime("2020-03-05 08:09:10"));
        assertEquals("昨天 12:05", DateTimeUtil.formatSystemNoticeFriendly(yesterdayNoon()));
        String now = ago(0);
        // substring(11, 16) of "yyyy-MM-dd HH:mm:ss" is "HH:mm", so a notice from today shows the
        // time alone.
        assertEquals(now.substring(11, 16), DateTimeUtil.formatSystemNoticeFriendly(now));
        assertEquals("2020-03-05 08:09", DateTimeUtil.formatSystemNoticeFriendly("2020-03-05 08:09:10"));
    }

    @Test
    public void reminderAndTodoDates() {
        // True only for a time that is still ahead; a minute ago and unparsable text both give
        // false.
        assertTrue(DateTimeUtil.compareFeedDate(ago(-3_600_000)));
        assertFalse(DateTimeUtil.compareFeedDate(ago(60_000)));
        assertFalse(DateTimeUtil.compareFeedDate("garbage"));

        // Returns 1 when the first date is earlier, -1 when it is later, and 0 when the two are
        // equal.
        assertEquals(1, PetDateUtil.compareDateByFormat("2021-05-01", "2021-05-02", "yyyy-MM-dd"));
        assertEquals(-1, PetDateUtil.compareDateByFormat("2021-05-02", "2021-05-01", "yyyy-MM-dd"));
        assertEquals(0, PetDateUtil.compareDateByFormat("2021-05-02", "2021-05-02", "yyyy-MM-dd"));
        // Two days ahead counts as future, while the current instant does not.
        assertTrue(PetDateUtil.isFutureDate(new Date(System.currentTimeMillis() + 2 * 86_400_000L)));
        assertFalse(PetDateUtil.isFutureDate(new Date()));

        assertEquals("2021年05月02日", PetDateUtil.convertStr2Format("2021-05-02", "yyyy年MM月dd日"));
        // Text that does not parse as a date is returned as it is.
        assertEquals("unknown", PetDateUtil.convertStr2Format("unknown", "yyyy年MM月dd日"));
        assertNull(PetDateUtil.str2Calendar("2021-05-02"));
    }

    @Test
    public void petAgeAndConstellation() {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.MONTH, -3);
        // Exactly three months back counts as 3; one day later than that is only 2 whole months; a
        // birth date in the future gives 0.
        assertEquals(3, PetDateUtil.getAgeByMonth(birth.getTime()));
        birth.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(2, PetDateUtil.getAgeByMonth(birth.getTime()));
        assertEquals(0, PetDateUtil.getAgeByMonth(new Date(System.currentTimeMillis() + 40 * 86_400_000L)));

        // The boundary days: 19 January is 摩羯座 and the 20th is 水瓶座; 21 December is 射手座 and the
        // 22nd is 摩羯座. Null gives "".
        assertEquals("摩羯座", PetDateUtil.getConstellation(PetDateUtil.str2Date("2020-01-19", "yyyy-MM-dd")));
        assertEquals("水瓶座", PetDateUtil.getConstellation(PetDateUtil.str2Date("2020-01-20", "yyyy-MM-dd")));
        assertEquals("射手座", PetDateUtil.getConstellation(PetDateUtil.str2Date("2020-12-21", "yyyy-MM-dd")));
        assertEquals("摩羯座", PetDateUtil.getConstellation(PetDateUtil.str2Date("2020-12-22", "yyyy-MM-dd")));
        assertEquals("", PetDateUtil.getConstellation(null));
    }

    @Test
    public void emptyChecksAndCuts() {
        // Null, whitespace only and the literal text "null" all count as empty, and
        // getStringIfEmpty turns such a value into "".
        assertTrue(PetStringUtils.isEmpty((String) null));
        assertTrue(PetStringUtils.isEmpty(" \n"));
        assertTrue(PetStringUtils.isEmpty("null"));
        assertFalse(PetStringUtils.isEmpty("咪咪"));
        assertEquals("", PetStringUtils.getStringIfEmpty("null"));
        // Removes spaces, tabs and newlines, so " a\tb\n" becomes "ab".
        assertEquals("ab", PetStringUtils.replaceBlank(" a\tb\n"));

        // Keeps the first n characters and appends "..." only when something was cut; null gives
        // "".
        assertEquals("猫咪...", StringUtils.subStr("猫咪日常", 2));
        assertEquals("猫咪", StringUtils.subStr("猫咪", 2));
        assertEquals("", StringUtils.subStr(null, 2));
    }

    @Test
    public void uploadSignSortsParamsAndSkipsEmptyAndSign() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("title", "a b");
        params.put("memberId", "7");
        params.put("empty", "");
        params.put("sign", "old");
        // Keys are sorted, and the empty value and "sign" itself are left out before "&key=K" is
        // appended; with encoding on, the value "a b" becomes "a+b" before hashing.
        String expected = md5("memberId=7&title=a b&key=K");
        assertEquals(expected, SignatureUtil.generateSign(params, "K"));
        assertEquals(expected, SignatureEncodeUtil.generateSign(params, "K", false));
        assertEquals(md5("memberId=7&title=a+b&key=K"), SignatureEncodeUtil.generateSign(params, "K", true));
    }

    /**
     * BigInteger drops leading zero bytes, so %032X pads back to 32 uppercase hex digits.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032X", new BigInteger(1, digest));
    }
}
