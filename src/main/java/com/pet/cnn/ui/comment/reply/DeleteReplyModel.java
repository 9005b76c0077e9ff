/*
 * Holds a reply-deletion response with a success flag, message, code, boolean result and
 * timestamp, plus comment and reply ids; toString prints the response fields.
 */
package com.pet.cnn.ui.comment.reply;

public class DeleteReplyModel {

    public boolean success;
    public String message;
    public int code;
    public boolean result;
    public long timestamp;
    public String commentId;
    public String replyId;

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
}
