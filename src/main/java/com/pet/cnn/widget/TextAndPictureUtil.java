/*
 * Builds a SpannableString whose first character is covered by the activity_tag picture through
 * CenterAlignImageSpan. getInstance hands out one shared instance.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

import com.pet.cnn.R;

/**
 * Text that starts with a picture.
 */
public class TextAndPictureUtil {

    private static TextAndPictureUtil sInstance;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static TextAndPictureUtil getInstance() {
        if (sInstance == null) {
            sInstance = new TextAndPictureUtil();
        }
        return sInstance;
    }

    /**
     * An event's title: its first character (the caller puts a space there) shows the event tag.
     */
    public SpannableString getThirtyThingsText(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        // An empty text gets no span, since there is no character to cover.
        if (text.length() > 0) {
            spannable.setSpan(new CenterAlignImageSpan(context, R.mipmap.activity_tag), 0, 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
