/*
 * Delegates to PetHomePageActivity so other screens use the same status bar measurement.
 */
package com.pet.cnn.ui.pet.pethomepage;

import android.content.Context;

/**
 * The status bar height, as the pet home page measures it.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return PetHomePageActivity.getStatusBarHeight(context);
    }
}
