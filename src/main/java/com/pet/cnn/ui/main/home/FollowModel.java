/*
 * Holds a follow-action reply: result gives an int followStatus and an isEachFollow flag within
 * the success, message, code and timestamp envelope. Three more String fields, id, noRefresh and
 * articleId, sit at top level beside result, and toString prints them unquoted, unlike message.
 */
package com.pet.cnn.ui.main.home;

public class FollowModel {


    /**
     * success : true
     * message :
     * code : 200
     * result : {"followStatus":1,"isEachFollow":false}
     * id :
     * noRefresh :
     * articleId :
     */

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;
    public String id;
    public String noRefresh;
    public String articleId;

    @Override
    public String toString() {
        return "FollowModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                ", id=" + id +
                ", noRefresh=" + noRefresh +
                ", articleId=" + articleId +
                '}';
    }

    /**
     * followStatus is an int rather than a flag, and isEachFollow is tracked separately, staying
     * false until assigned.
     */
    public static class ResultBean {
        /**
         * followStatus : 1
         * isEachFollow : false
         */

        public int followStatus;
        public boolean isEachFollow;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "followStatus=" + followStatus +
                    ", isEachFollow=" + isEachFollow +
                    '}';
        }
    }
}
