/*
 * VIVO badge platform whose setBadgeNum ignores both the count and the Context.
 */
package com.pet.cnn.util.badge;

import android.content.Context;

/**
 * 1. VIVO平台【角标】功能实现，
 *
 */
public class VivoBadgePlatform implements IBadgePlatform{
    @Override
    public void setBadgeNum(int badgeNumber, Context context) {
        // 空实现：VIVO平台不做角标更新
    }

}
