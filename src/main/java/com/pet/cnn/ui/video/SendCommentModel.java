/*
 * This envelope is passed to VideoInterfaceView.sendComment. Its result wraps the new comment
 * together with an id and a total held both as a number and as text.
 */
package com.pet.cnn.ui.video;

import com.pet.cnn.ui.comment.CommentModel;

/**
 * 对文章/圈子进行评论
 */
public class SendCommentModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "SendCommentModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {

        /**
         * commnet is left out of ResultBean.toString, so a logged reply shows only the id and the
         * totals.
         */
        public CommentModel commnet;
        public String id;
        /**
         * totalCount and totalCountText are separate fields; changing one does not update the
         * other.
         */
        public int totalCount;
        public String totalCountText;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "id=" + id +
                    "totalCount=" + totalCount +
                    "totalCountText=" + totalCountText +
                    '}';
        }
    }
}
