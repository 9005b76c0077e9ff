/*
 * Holds a login-check response envelope whose result carries two report-handling strings;
 * MainPresenter.checkLogin logs it through toString.
 */
package com.pet.cnn.ui.main.main;

public class CheckLoginModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * May be null, and the whole model itself reaches the view as null when the request fails with
     * a 401 message.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "CheckLoginModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {

        public String reportHandlePopUpMessage;
        public String reportHandleType;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "reportHandlePopUpMessage='" + reportHandlePopUpMessage + '\'' +
                    ", reportHandleType='" + reportHandleType + '\'' +
                    '}';
        }
    }
}
