/*
 * Response body shaped like DeleteCommentModel, except that its result is an object that carries a
 * comment id together with a total comment count and the text for that count.
 */
package com.pet.cnn.ui.comment;

public class DeleteCommentReturnCountModel {

    /**
     * success : true
     * message : 操作成功
     * code : 200
     * result : {"commentId":"6db218ff5a3",  "totalCount":20, "totalCountText":""}
     * timestamp : 0
     */

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "DeleteCommentReturnCountModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Its toString prints only totalCount and totalCountText, so commentId does not appear in log
     * output.
     */
    public static class ResultBean {
        /**
         * totalCount : 15
         * totalCountText : 评论
         */

        public String commentId;

        public int totalCount;
        public String totalCountText;


        @Override
        public String toString() {
            return "ResultBean{" +
                    "totalCount=" + totalCount +
                    ", totalCountText='" + totalCountText + '\'' +
                    '}';
        }
    }
}
