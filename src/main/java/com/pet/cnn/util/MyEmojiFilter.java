/*
 * An InputFilter that removes from inserted text each single char or two-char pair that fully
 * matches EMOJI_PATTERN. It first runs find over the whole insertion and returns it unchanged when
 * nothing matches. Otherwise it copies the runs between matches into a new SpannableStringBuilder,
 * which replaces the insertion.
 */
package com.pet.cnn.util;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyEmojiFilter implements InputFilter {
    public static final Pattern EMOJI_PATTERN = Pattern.compile(
            "",  Pattern.UNICODE_CASE |
                            Pattern.CASE_INSENSITIVE);
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        if (needFilter(source)) {

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            //移除的emoji新下标
            int emojiStart = start;

            // Each position tries the single char first, then the char plus its neighbour, so a
            // match spanning a surrogate pair is caught; after a pair match i skips the second
            // char. Example: for a, b, X1, X2, c, where only the pair X1X2 matches, a and b are
            // copied, emojiStart becomes 4, and c is appended after the loop, giving abc.
            for (int i = start; i < end; i++) {

                String str = String.valueOf(source.charAt(i));
                // 判断是否是 emoji表情，如果是则用空字符串替换
                if (isEmoji(str)) {
                    //将emoji表情之前的字符串加入ssb
                    if (i != emojiStart) {
                        ssb.append(source.subSequence(emojiStart, i));
                    }
                    //重置emojiStart下标
                    emojiStart = i + 1;
                } else if (i + 1 < end) {
                    str = source.subSequence(i, i + 2).toString();
                    if (isEmoji(str)) {
                        //将emoji表情之前的字符串加入ssb
                        if (i != emojiStart) {
                            ssb.append(source.subSequence(emojiStart, i));
                        }
                        //重置emojiStart下标
                        emojiStart = i + 2;
                        i = i + 1;
                    }
                }
            }
            //拼接剩余的不属于emoji表情的字符串
            if (emojiStart < end) {
                ssb.append(source.subSequence(emojiStart, end));
            }
            return ssb;
        } else {
            return source;
        }
    }

    private boolean needFilter(CharSequence charSequence) {

        Matcher matcher = EMOJI_PATTERN.matcher(charSequence);
        return matcher.find();

    }

    private boolean isEmoji(CharSequence charSequence) {

        Matcher matcher = EMOJI_PATTERN.matcher(charSequence);

        return matcher.matches();
    }
}
