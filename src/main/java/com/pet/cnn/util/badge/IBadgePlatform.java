/*
 * Common badge contract: each platform sets the count it is given, using a Context.
 */
package com.pet.cnn.util.badge;

import android.content.Context;

/**
 * 1. 抽象工厂：负责主流平台上扩展【角标】能力的抽象
 *
 */
public interface IBadgePlatform {
    void setBadgeNum(int num, Context context);
}
