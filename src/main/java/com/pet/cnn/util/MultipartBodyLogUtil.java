/*
 * A static hook that takes an OkHttp MultipartBody; its body is empty, so calls do nothing.
 */
package com.pet.cnn.util;

import okhttp3.MultipartBody;

public class MultipartBodyLogUtil {
    public static void BodyLog(MultipartBody body){
    }
}
