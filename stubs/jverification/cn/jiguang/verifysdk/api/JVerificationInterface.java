/*
 * Stand-in for the one-key login SDK (cn.jiguang.verifysdk.api), a sign-in service that is not rebuilt.
 * The carrier check passes when the device has a ready SIM card whose number is known. The auth page is
 * not drawn: loginAuth answers at once with code 6000, a login token that carries the SIM's number
 * ("onekey-" and the number) and the SIM's operator name, which the app exchanges with its backend
 * (oneKeyLogin), or with 6001 when there is no such SIM card, so that the app falls back to SMS login.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.telephony.TelephonyManager;

public class JVerificationInterface {

    public static boolean isInitSuccess() {
        // Always true here; in JVerification it tells whether initialisation succeeded.
        return true;
    }

    public static boolean checkVerifyEnable(Context context) {
        // Here only a ready SIM card with a known number counts; JVerification instead checks
        // whether the current network supports verification.
        return number(context) != null;
    }

    /** The number of the ready SIM card, or null. */
    private static String number(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null || telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return null;
        }
        try {
            String number = telephony.getLine1Number();
            return number == null || number.isEmpty() ? null : number.replaceAll("^\\+?86", "");
        } catch (SecurityException e) {
            return null;
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        String number = number(context);
        if (number == null) {
            listener.onResult(6001, "no SIM card with a known number", null);
            return;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        listener.onResult(6000, "onekey-" + number, telephony.getSimOperatorName());
    }

    public static void dismissLoginAuthActivity() {
    }
}
