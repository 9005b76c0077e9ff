/*
 * Returns the MD5 of a string as lowercase hex.
 */
package com.pet.cnn.ui.camera.base.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String getMD5(String text) {
        try {
            // getBytes uses the platform's default charset. BigInteger(1, …) reads the digest as a
            // positive number, and %032x restores leading zeros so the result is always 32 hex
            // digits.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
