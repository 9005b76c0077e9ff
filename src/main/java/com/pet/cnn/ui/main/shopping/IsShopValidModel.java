/*
 * Reply holder: status, success and msg describe the call, and the boolean data is the answer
 * itself.
 */
package com.pet.cnn.ui.main.shopping;

/**
 * Reply of isShopValid: data tells whether the shop banner's target is still on sale.
 */
public class IsShopValidModel {

    public int status;
    public boolean success;
    public String msg;
    public boolean data;
}
