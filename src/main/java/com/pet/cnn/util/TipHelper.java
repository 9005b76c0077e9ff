package com.pet.cnn.util;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * 点赞等操作的短震动
 */
public class TipHelper {

    public static void tipShort(Activity activity) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(30);
        }
    }
}
