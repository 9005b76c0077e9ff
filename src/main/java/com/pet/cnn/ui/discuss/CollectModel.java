/*
 * Holds the response to a collect action: a success flag, message, code and timestamp, plus a
 * ResultBean describing the collection record.
 */
package com.pet.cnn.ui.discuss;

public class CollectModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * The payload; its fields describe one article–member collection entry.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "CollectModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Record of a member's collection of an article. It carries a status, audit fields, and the
     * article's updated count as both a number and display text.
     */
    public static class ResultBean {

        public String id;
        public String articleId;
        public int status;
        public String memberId;
        public String createBy;
        public String createTime;
        public String updateBy;
        public String updateTime;
        public int collectionCount;
        /**
         * Display form of collectionCount, kept separately so the UI can show it as received.
         */
        public String collectionCountText;

        /**
         * collectionCount is an int but is printed in quotes like the String fields.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", articleId='" + articleId + '\'' +
                    ", status=" + status +
                    ", memberId='" + memberId + '\'' +
                    ", createBy='" + createBy + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateBy='" + updateBy + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", collectionCount='" + collectionCount + '\'' +
                    ", collectionCountText='" + collectionCountText + '\'' +
                    '}';
        }
    }
}
