package com.pet.cnn.util.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 1. 华为平台【角标】功能实现：通过桌面的 badge 接口更新数字
 *
 */
public class HwBadgePlatform implements IBadgePlatform {

    @Override
    public void setBadgeNum(int num, Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("package", context.getPackageName());
        bundle.putString("class", component.getClassName());
        bundle.putInt("badgenumber", num);
        try {
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, bundle);
        } catch (Exception e) {
            // 非华为桌面没有该接口
        }
    }
}
