/*
 * Caps a text field's length in weighted units while the user types or pastes. Units already in
 * the field outside the replaced range are counted, then the incoming characters are added one by
 * one until the cap would be passed.
 */
package com.pet.cnn.ui.user.edituserinfo;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a name to a number of units: a character past ASCII counts two units, any other one.
 * Input that would pass the limit is cut at the last character that still fits.
 */
public class CustomCoinNameFilter implements InputFilter {
    private final int mMax;

    public CustomCoinNameFilter(int max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Text being replaced (dstart to dend) is left out, so overwriting a selection frees its
        // units.
        int used = units(dest, 0, dstart) + units(dest, dend, dest.length());
        for (int i = start; i < end; i++) {
            used += units(source, i, i + 1);
            if (used > mMax) {
                // Example: max 10 and eight ASCII characters present; pasting two wide characters
                // reaches 10 then 12, so only the first is kept.
                return source.subSequence(start, i);
            }
        }
        // Null tells the framework to accept the input unchanged.
        return null;
    }

    private static int units(CharSequence s, int from, int to) {
        int n = 0;
        for (int i = from; i < to; i++) {
            // Each half of a surrogate pair is at least 128, so such a character counts four
            // units.
            n += s.charAt(i) < 128 ? 1 : 2;
        }
        return n;
    }
}
