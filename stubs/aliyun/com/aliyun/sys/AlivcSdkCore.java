/*
 * Stand-in for the short-video SDK's core (com.aliyun.sys), which no registry serves. The video engine
 * is not rebuilt, so registering it has nothing to set up.
 */
package com.aliyun.sys;

import android.content.Context;

public class AlivcSdkCore {

    public static void register(Context context) {
    }
}
