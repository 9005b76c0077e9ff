/*
 * Wraps TelephonyManager's call-state callbacks. Registering starts them, unregistering stops
 * them, and each callback is turned into one of three listener methods. The listener may be set
 * before or after registering; until it is set, callbacks are dropped.
 */
package com.pet.cnn.ui.camera.base.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.fragment.app.FragmentActivity;

/**
 * Reports the phone's call state, so that the recorder can tell when a call comes in.
 */
public class PhoneStateManger {
    private final TelephonyManager telephonyManager;
    private OnPhoneStateChangeListener listener;
    /**
     * Kept as a single field, so unregistering passes the same object that was registered.
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            if (listener == null) {
                return;
            }
            // Ringing maps to stateRinging and off-hook maps to stateOff. Any other state, idle
            // included, goes to stateIdel.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                listener.stateRinging();
            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                listener.stateOff();
            } else {
                listener.stateIdel();
            }
        }
    };

    public PhoneStateManger(FragmentActivity activity) {
        // The service is looked up once, and the activity itself is not kept.
        telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public void registPhoneStateListener() {
        listen(PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void unRegistPhoneStateListener() {
        // LISTEN_NONE stops all callbacks for this listener object.
        listen(PhoneStateListener.LISTEN_NONE);
    }

    private void listen(int events) {
        try {
            telephonyManager.listen(phoneStateListener, events);
        } catch (SecurityException e) {
            // without the phone-state permission, calls are not reported
        }
    }

    public void setOnPhoneStateChangeListener(OnPhoneStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnPhoneStateChangeListener {
        void stateRinging();

        void stateOff();

        void stateIdel();
    }
}
