/*
 * An image view whose height follows its drawable's aspect ratio at the width the parent offers.
 */
package com.pet.cnn.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class NoteImageView extends AppCompatImageView {
    public NoteImageView(Context context) {
        super(context);
    }

    public NoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if(drawable != null){
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is rounded up, and the height spec is ignored. Example: width 1080 with a
            // 400x300 drawable gives ceil(1080 * 300 / 400) = 810. Without a drawable, normal
            // measuring applies.
            int height = (int) Math.ceil((float)width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }
        else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
