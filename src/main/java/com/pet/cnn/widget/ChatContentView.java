/*
 * A plain AppCompatTextView with no added behaviour, built only through the XML constructor.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a comment or reply.
 */
public class ChatContentView extends AppCompatTextView {

    public ChatContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
