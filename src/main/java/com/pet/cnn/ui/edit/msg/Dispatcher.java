/*
 * Holds one eagerly created EventBus instance that the editor's subscribers share. Events posted
 * here do not reach the default bus.
 */
package com.pet.cnn.ui.edit.msg;

import org.greenrobot.eventbus.EventBus;

/**
 * The editor's own message bus, apart from the app's default EventBus.
 */
public class Dispatcher {
    private static final Dispatcher INSTANCE = new Dispatcher();
    private final EventBus bus = new EventBus();

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so repeat calls are skipped.
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unRegister(Object subscriber) {
        bus.unregister(subscriber);
    }
}
