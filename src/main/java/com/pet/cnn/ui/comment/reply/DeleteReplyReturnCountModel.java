/*
 * Reply-deletion response handed to DeleteReplyNoticeInterface.deleteReply. Unlike
 * DeleteReplyModel, its result is an object carrying counts, and it also has top-level reply and
 * comment ids.
 */
package com.pet.cnn.ui.comment.reply;

public class DeleteReplyReturnCountModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;
    public String replyId;
    public String commentId;

    @Override
    public String toString() {
        return "DeleteReplyModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Result payload: a numeric totalCount with its display text totalCountText, plus the comment
     * and reply ids it refers to.
     */
    public static class ResultBean {

        public int totalCount;
        public String totalCountText;

        public String commentId;
        public String replyId;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "totalCount=" + totalCount +
                    ", totalCountText='" + totalCountText + '\'' +
                    ", commentId='" + commentId + '\'' +
                    '}';
        }
    }
}
