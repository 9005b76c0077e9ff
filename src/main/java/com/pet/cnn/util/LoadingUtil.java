/*
 * Shows and hides centered loading dialogs that play a Lottie animation, keeping them in static
 * fields so a later hide call can reach them. The general show methods all write the one shared
 * dialog slot, and hideDismiss cancels the animation and dismisses whatever that slot holds.
 * showPublishLoading uses a separate publishDialog guarded by the loading flag, which stays false
 * until hidePublishDismiss resets it. Callers must pair each show with its matching hide.
 * Exceptions during setup are swallowed, and the dialog built so far is dismissed.
 */
package com.pet.cnn.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.cnn.util.logs.PetLogs;

public class LoadingUtil {
    /**
     * Shared by showLoading1, showLoading and showOutLoading, and overwritten by each new build,
     * so hideDismiss only reaches the most recently built one.
     */
    private static Dialog dialog = null;

    /**
     * Set by every show method, including showPublishLoading, so it points at the animation view
     * of whichever dialog was built last.
     */
    private static LottieAnimationView loadingLottie;

    private static Dialog publishDialog;

    /**
     * True when a publish dialog may be shown. It is cleared on show and set back only by
     * hidePublishDismiss, so if setup throws after clearing it, later publish calls return null
     * until that hide runs.
     */
    private static boolean loading = true;

    /**
     * 已创建过的Dialog直接复用
     */
    public static Dialog showLoading1(Activity context) {
        try {
            // Reuses the stored dialog, whichever show method built it, only when it belongs to
            // this same Activity.
            if (dialog == null || dialog.getOwnerActivity() != context) {
                View v = LayoutInflater.from(context).inflate(R.layout.loading_layout, null);
                // The builder's setCancelable(true) lets the back key dismiss this dialog, unlike
                // showLoading, which overrides it.
                dialog = new AlertDialog.Builder(context, R.style.loading).setView(v).setCancelable(true).create();
                dialog.setOwnerActivity(context);
                dialog.show();
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // WRAP_CONTENT shrinks the window to the layout's size, and the CENTER gravity
                // keeps it in the middle of the screen.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                window.setAttributes(layoutParams);
                loadingLottie = v.findViewById(R.id.loadingLottie);
                PetLogs.s("   LoadingUtil showLoading  1  ");
            }else{
                // The reuse branch only shows the dialog again, and the animation below is
                // restarted on the stored view.
                dialog.show();
            }
            // In the reuse branch the view is whatever the last show call stored, so it is checked
            // before replaying.
            if (loadingLottie != null) {
                loadingLottie.setAnimation("loading.json");
                loadingLottie.setImageAssetsFolder("images_loading");
                loadingLottie.playAnimation();
            }
        } catch (Exception e) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        // Null if the first build failed before the assignment; otherwise it may be a dialog that
        // was just dismissed in the catch.
        return dialog;
    }

    public static Dialog showLoading(Activity context) {
        try {
            View v = LayoutInflater.from(context).inflate(R.layout.loading_layout, null);
            dialog = new AlertDialog.Builder(context, R.style.loading).setView(v).setCancelable(true).create();
            dialog.setOwnerActivity(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(layoutParams);

            loadingLottie = v.findViewById(R.id.loadingLottie);
            loadingLottie.setAnimation("loading.json");
            loadingLottie.setImageAssetsFolder("images_loading");
            loadingLottie.playAnimation();
        } catch (Exception e) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        return dialog;
    }

    /**
     * Builds a fresh dialog like showLoading but leaves it cancelable by the back key.
     */
    public static Dialog showOutLoading(Activity context) {
        try {
            View v = LayoutInflater.from(context).inflate(R.layout.loading_layout, null);
            dialog = new AlertDialog.Builder(context, R.style.loading).setView(v).setCancelable(true).create();
            dialog.setOwnerActivity(context);
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(layoutParams);

            loadingLottie = v.findViewById(R.id.loadingLottie);
            loadingLottie.setAnimation("loading.json");
            loadingLottie.setImageAssetsFolder("images_loading");
            loadingLottie.playAnimation();
        } catch (Exception e) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        return dialog;
    }

    public static Dialog showPublishLoading(Activity context) {
        try {
            // Returns null while a publish dialog is still considered showing, so repeated calls
            // do not stack dialogs.
            if(!loading){
              return null;
            }
            loading = false;
            View v = LayoutInflater.from(context).inflate(R.layout.publish_loading_layout, null);
            // It is given no owner activity and is kept apart from the dialog field, so
            // hideDismiss never dismisses it.
            publishDialog = new AlertDialog.Builder(context, R.style.loading).setView(v).setCancelable(true).create();
            publishDialog.show();
            Window window = publishDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可
            publishDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(layoutParams);

            loadingLottie = v.findViewById(R.id.loadingLottie);
            loadingLottie.setAnimation("loading.json");
            loadingLottie.setImageAssetsFolder("images_loading");
            loadingLottie.playAnimation();

            publishDialog.setCanceledOnTouchOutside(false);

        } catch (Exception e) {
            if (publishDialog != null) {
                publishDialog.dismiss();
            }
        }
        return publishDialog;
    }


    /**
     * 隐藏界面Dialog
     */
    public static void hideDismiss() {
        try {
            // The animation is stopped before dismissing. If nothing was shown yet, the resulting
            // NullPointerException is caught and ignored.
            loadingLottie.cancelAnimation();
            loadingLottie.removeAllAnimatorListeners();
            dialog.dismiss();
        } catch (Exception e) {

        }
    }

    public static void hidePublishDismiss() {
        try {
            // The flag is reset before dismiss, so a later showPublishLoading works even if
            // dismiss throws on a null dialog.
            loading = true;
            publishDialog.dismiss();
        } catch (Exception e) {

        }
    }

}
