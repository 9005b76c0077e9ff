package com.pet.cnn.widget.video;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowManager;

import com.pet.cnn.widget.videoplayer.util.PlayerUtils;

/**
 * Display cutout (notch) handling for the video controllers.
 */
public class CutoutUtil {

    /**
     * Whether the activity's window has a display cutout to draw into.
     */
    public static boolean allowDisplayToCutout(Context context) {
        Activity activity = PlayerUtils.scanForActivity(context);
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
        View decorView = activity.getWindow().getDecorView();
        if (decorView.getRootWindowInsets() == null) return false;
        DisplayCutout cutout = decorView.getRootWindowInsets().getDisplayCutout();
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    /**
     * Lets full-screen content use the cutout area, or gives it back.
     */
    public static void adaptCutoutAboveAndroidP(Context context, boolean isAdapt) {
        Activity activity = PlayerUtils.scanForActivity(context);
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = isAdapt
                ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        activity.getWindow().setAttributes(lp);
    }
}
