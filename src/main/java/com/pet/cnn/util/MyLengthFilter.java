/*
 * An InputFilter that caps the field at mMax chars. It trims an insertion to what still fits, and
 * shows a toast when nothing fits.
 */
package com.pet.cnn.util;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;

public class MyLengthFilter implements InputFilter {
    private final int mMax;
    private Activity activity;

    public MyLengthFilter(int max,Activity activity) {
        mMax = max;
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // This is the room left once the replaced range is freed. Example: max 10, field length 8,
        // replacing 2 chars gives keep = 10 - (8 - 2) = 4, so a 6-char paste is cut to its first 4
        // chars.
        int keep = mMax - (dest.length() - (dend - dstart));

        if (keep <= 0) {
            ToastUtil.showAnimToast(activity,"已超过字数限制");
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            keep += start;
            // Backs off one char if the cut would split a surrogate pair. If that leaves nothing,
            // the insertion is rejected without a toast.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

    /**
     * @return the maximum length enforced by this input filter
     */
    public int getMax() {
        return mMax;
    }
}
