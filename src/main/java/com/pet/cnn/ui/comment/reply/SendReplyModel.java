/*
 * Response body for posting a reply: status fields plus a ResultBean with the new reply and the
 * updated reply count, both as a number and as display text.
 */
package com.pet.cnn.ui.comment.reply;

public class SendReplyModel {
    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "SendReplyModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Payload of a successful post; its toString prints reply and the counts but not id.
     */
    public static class ResultBean {
        public ReplyModel reply;
        public int totalCount;
        public String totalCountText;
        public String id;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "reply=" + reply +
                    "totalCount=" + totalCount +
                    "totalCountText=" + totalCountText +
                    '}';
        }

    }

}
