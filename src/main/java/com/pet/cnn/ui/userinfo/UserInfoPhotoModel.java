/*
 * Reply envelope for the avatar upload, with status fields and an untyped result;
 * UserInfoActivity.uploadPhoto only logs it through toString.
 */
package com.pet.cnn.ui.userinfo;

public class UserInfoPhotoModel {

    public boolean success;
    public String message;
    public int code;
    public Object result;
    public long timestamp;

    @Override
    public String toString() {
        return "UserInfoPhotoModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
