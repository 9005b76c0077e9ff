/*
 * Service extending JPush's JCommonService; its bindService override just delegates to the base
 * class, so binding behaves exactly as JCommonService does.
 */
package com.pet.cnn.base.push;

import android.content.Intent;
import android.content.ServiceConnection;

import cn.jpush.android.service.JCommonService;

public class FeedPushService extends JCommonService {

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(service, conn, flags);
    }
}
