/*
 * Holds the reply status, a message and an untyped result.
 */
package com.pet.cnn.ui.user.userhomepage;

/**
 * Reply of medalInfo: the member's medals.
 */
public class MedalInfoModel {

    public int code;
    public String message;
    public Object result;
}
