/*
 * Stand-in for the JPush SDK's service base class that the app declares for the SDK to bind to. With
 * no push connection here it offers no binder.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
