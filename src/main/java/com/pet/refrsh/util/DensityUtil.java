/*
 * Static helper that turns density-independent pixels into whole device pixels.
 */
package com.pet.refrsh.util;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the screen's density.
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
