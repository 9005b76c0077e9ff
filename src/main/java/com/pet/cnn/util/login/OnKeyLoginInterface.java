/*
 * Callback with one method that receives an untyped result object.
 */
package com.pet.cnn.util.login;

public interface OnKeyLoginInterface {
    void onKeyLoginCallback(Object object);
}
