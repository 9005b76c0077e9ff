/*
 * Response shape whose result is a plain boolean rather than a member and token; ResetMobileView's
 * callbacks take NewResetMobileModel instead of this type.
 */
package com.pet.cnn.ui.setting.resetmobile;

/**
 * 描述:  修改手机号的bean
 */
public class ResetMobileModel {
    /**
     * success : true
     * message :  操作成功
     * code : 200
     * result : true
     */

    public boolean success;
    public String message;
    public int code;
    public boolean result;
    public long timestamp;

    /**
     * Prints all five fields and quotes only message.
     */
    @Override
    public String toString() {
        return "ResetMobileModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
