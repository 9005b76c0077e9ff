/*
 * Debounces taps across the whole app with one shared timestamp.
 */
package com.pet.cnn.ui.camera.base.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long sLastClick;

    /** True when the previous click came less than 500 ms ago. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Clicks at 2000 and 2300 ms give true; a third at 2900 gives false, because 600 is not
        // under 500.
        boolean fast = now >= sLastClick && now - sLastClick < MIN_INTERVAL;
        sLastClick = now;
        return fast;
    }
}
