/*
 * Checks the text an edit would produce, not just the typed characters.
 */
package com.pet.cnn.ui.pet.record.addrecord.weight;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a decimal number through with at most two digits after the point and one point.
 */
public class MoneyInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the field's text as it would be after the edit: the part before the replaced
        // range, the new text, then the part after it.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // The pattern also accepts an empty field, a lone point and forms like ".5" or "12.".
        // Returning null keeps the edit, while "" drops the inserted text. Example: "12.3" plus
        // "4" gives "12.34", which is kept; plus another digit gives "12.345", which is dropped.
        // Deletions always go through, since their source is already empty.
        if (result.matches("\\d*(\\.\\d{0,2})?")) {
            return null;
        }
        return "";
    }
}
