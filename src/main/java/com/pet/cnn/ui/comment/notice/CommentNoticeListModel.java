/*
 * Holds the response for the first page of a comment or reply notice list, as read by the
 * presenter's commentList and commentReplyList. When result is null, the presenter makes no view
 * call.
 */
package com.pet.cnn.ui.comment.notice;

import com.pet.cnn.ui.comment.CommentModel;

import java.util.List;

public class CommentNoticeListModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "CommentNoticeListModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * toString prints only head and total, leaving out totalCountText and totalCount.
     */
    public static class ResultBean {

        @Override
        public String toString() {
            return "ResultBean{" +
                    "head=" + head +
                    ", total=" + total +
                    '}';
        }

        /**
         * Comments arrive in two separate lists: one inside HeadBean.records and one directly in
         * total.
         */
        public HeadBean head;

        public List<CommentModel> total;
        public String totalCountText;
        public int totalCount;

        /**
         * HeadBean.toString lists all six of its fields, including the records list.
         */
        public static class HeadBean {

            @Override
            public String toString() {
                return "HeadBean{" +
                        "total=" + total +
                        ", size=" + size +
                        ", current=" + current +
                        ", searchCount=" + searchCount +
                        ", pages=" + pages +
                        ", records=" + records +
                        '}';
            }

            public int total;
            public int size;
            public int current;
            public boolean searchCount;
            public int pages;
            public List<CommentModel> records;//评论列表
        }

    }
}
