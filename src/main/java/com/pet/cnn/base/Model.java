/*
 * Plain data holder whose two public fields are filled and read directly.
 */
package com.pet.cnn.base;

/**
 * The encrypted body: ak carries the AES key, ct the text (see util/encrypt).
 */
public class Model {

    public String ak;
    public String ct;
}
