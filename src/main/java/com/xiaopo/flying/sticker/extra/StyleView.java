/*
 * Custom view that stores a shape style mode passed to setStyleMode. All four constructors pass
 * their arguments straight to the matching View constructor.
 */
package com.xiaopo.flying.sticker.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class StyleView extends View {

    /**
     * Source retention means uses of this annotation are dropped at compile time. Its two shape
     * constants, 1 for rectangle and 2 for circle, can still be read as static fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    protected @interface StyleMode {
        int shapeRect = 1;
        int shapeCircle = 2;
    }

    private StyleMode styleMode;
    private StyleMode color;

    public StyleView(Context context) {
        super(context);
    }

    public StyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StyleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setStyleMode(StyleMode styleMode) {
        this.styleMode = styleMode;
    }

    public void setColor(int color) {
    }
}
