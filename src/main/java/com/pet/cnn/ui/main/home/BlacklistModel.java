/*
 * Holds a reply whose result carries one flag, isPullBlack, inside the success, message, code and
 * timestamp envelope; a null result leaves no flag to read, while an unassigned flag stays false.
 */
package com.pet.cnn.ui.main.home;

public class BlacklistModel {


    /**
     * success : true
     * message :
     * code : 200
     * result : {"isPullBlack":false}
     */

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "PullBlackModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {
        /**
         * isPullBlack : false
         */

        public boolean isPullBlack;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "isPullBlack=" + isPullBlack +
                    '}';
        }
    }
}
