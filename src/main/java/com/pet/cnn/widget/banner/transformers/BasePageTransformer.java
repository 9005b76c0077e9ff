/*
 * Splits ViewPager's per-page position callback into three abstract handlers for subclasses to
 * fill in.
 */
package com.pet.cnn.widget.banner.transformers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Hands each page to the handler for where it stands: off screen, left of centre or right of it.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View view, float position) {
        // Position is the page's offset from the current page in page widths. Outside -1 to 1 the
        // page is not visible; -1 through 0 covers the current page and the one sliding out to the
        // left; above 0 is the page coming in from the right. Exactly 0 counts as left.
        if (position < -1.0f || position > 1.0f) {
            handleInvisiblePage(view, position);
        } else if (position <= 0.0f) {
            handleLeftPage(view, position);
        } else {
            handleRightPage(view, position);
        }
    }

    public abstract void handleInvisiblePage(View view, float position);

    public abstract void handleLeftPage(View view, float position);

    public abstract void handleRightPage(View view, float position);
}
