/*
 * A plain event with public, mutable fields that subscribers read directly.
 */
package com.pet.cnn.ui.login.verify;

/**
 * Posted on the EventBus when a reply says the login has expired (code 401).
 */
public class EventLogin401 {

    public int code;
    public String message;

    public EventLogin401(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
