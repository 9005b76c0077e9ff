/*
 * Stand-in for the one-key login SDK (cn.jiguang.verifysdk.api), a sign-in service that is not rebuilt.
 * The carrier check passes when the device has a ready SIM card. The auth page is not drawn: loginAuth
 * answers at once with code 6000, a login token for this device and the SIM's operator name, which the
 * app exchanges with its backend (oneKeyLogin), or with 6001 when there is no SIM card, so that the app
 * falls back to SMS login.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class JVerificationInterface {

    public static boolean isInitSuccess() {
        return true;
    }

    public static boolean checkVerifyEnable(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (!checkVerifyEnable(context)) {
            listener.onResult(6001, "no SIM card ready", null);
            return;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.onResult(6000, "onekey-" + (deviceId == null ? "device" : deviceId), telephony.getSimOperatorName());
    }

    public static void dismissLoginAuthActivity() {
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
    }
}
