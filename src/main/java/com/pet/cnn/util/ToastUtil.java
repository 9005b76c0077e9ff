package com.pet.cnn.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.pet.cnn.base.FeedApp;

/**
 * 提示
 */
public class ToastUtil {

    private static Toast toast;

    public static void showAnimToast(Activity activity, String msg) {
        show(activity, msg, Toast.LENGTH_SHORT);
    }

    public static void showAnimToast(String msg) {
        show(FeedApp.mContext, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 不取消前一个提示，每次都显示
     */
    public static void showAlwaysAnimToast(Activity activity, String msg) {
        if (activity == null || PetStringUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showAnimTimeToast(Activity activity, String msg, int duration) {
        show(activity, msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg) {
        show(FeedApp.mContext, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 新提示替换正在显示的提示；空文本不提示
     */
    private static void show(Context context, String msg, int duration) {
        if (context == null || PetStringUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }
}
