/*
 * Holds the reply status, a message and an untyped result.
 */
package com.pet.cnn.ui.user.userhomepage;

/**
 * Reply of isSignInShow; a non-null result lets the home screen's sign-in entry open.
 */
public class IsSignInShowModel {

    public int code;
    public String message;
    public Object result;
}
