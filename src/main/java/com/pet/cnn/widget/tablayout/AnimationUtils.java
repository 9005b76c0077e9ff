/*
 * Builds 300 ms vertical slides measured in the view's own height, so the same animation fits a
 * view of any size.
 */
package com.pet.cnn.widget.tablayout;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a view in from below its place, or out below it.
 */
public class AnimationUtils {

    private static final long DURATION = 300;

    /** From one own height below into place. */
    public static TranslateAnimation moveToViewLocation() {
        return slide(1.0f, 0.0f);
    }

    /** From its place to one own height below. */
    public static TranslateAnimation moveToViewBottom() {
        return slide(0.0f, 1.0f);
    }

    private static TranslateAnimation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        // No fill-after is set, so after moveToViewBottom the view snaps back to its place unless
        // the caller hides it.
        animation.setDuration(DURATION);
        return animation;
    }
}
