/*
 * Notified after a one-key login succeeds and the account is saved.
 */
package com.pet.cnn.util.login;

public interface OneKeyLoginListener {
    void LoginSucceed();
}
