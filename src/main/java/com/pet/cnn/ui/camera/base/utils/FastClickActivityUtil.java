/*
 * Refuses a second opening of the same screen within one second.
 */
package com.pet.cnn.ui.camera.base.utils;

import android.os.SystemClock;

public class FastClickActivityUtil {
    private static final long MIN_INTERVAL = 1000;
    private static String sLastName;
    private static long sLastClick;

    /** True when the same screen was opened less than a second ago. */
    public static boolean isFastClickActivity(String name) {
        long now = SystemClock.elapsedRealtime();
        // Every call restarts the window. Openings at 10000 and 10600 ms give true, and another at
        // 11700 gives false; a different name never counts as fast.
        boolean fast = name.equals(sLastName) && now >= sLastClick && now - sLastClick < MIN_INTERVAL;
        sLastName = name;
        sLastClick = now;
        return fast;
    }
}
