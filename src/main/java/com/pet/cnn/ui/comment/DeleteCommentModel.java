/*
 * Response body of the delete-comment request, which CommentPresenter hands together with the
 * comment's id to CommentView.deleteComment; the sample above has code 200 and an integer result.
 */
package com.pet.cnn.ui.comment;

public class DeleteCommentModel {

    /**
     * success : true
     * message : 操作成功
     * code : 200
     * result : 1
     * timestamp : 0
     */

    public boolean success;
    public String message;
    public int code;
    public int result;
    public long timestamp;

    @Override
    public String toString() {
        return "DeleteCommentModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
