/*
 * Screen measures in pixels. The bottom bar height comes from comparing the display's real height
 * with the height from ScreenUtils, and the status bar height is passed straight through from
 * ScreenUtils.
 */
package com.pet.cnn.util.notch.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.pet.cnn.util.ScreenUtils;

/**
 * 屏幕、状态栏和导航栏尺寸
 */
public class ScreenUtil {

    /**
     * 可用屏幕宽高
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    /**
     * 含导航栏的屏幕真实高度
     */
    public static int getDpi(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize reports the full display, system bars included.
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * 底部导航栏高度：真实高度减去可用高度
     */
    public static int getBottomStatusHeight(Context context) {
        // Example: a real height of 2340 and an available height of 2200 give 140; a negative
        // difference is clamped to 0.
        return Math.max(getDpi(context) - getScreenHeight(context), 0);
    }

    public static int getNavigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Reads the framework's configured dimension, so it reports a size whether or not a bar is
        // showing. It returns 0 when the resource is absent.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }
}
