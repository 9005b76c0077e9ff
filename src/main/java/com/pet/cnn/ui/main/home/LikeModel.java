/*
 * Holds a like-action reply: result carries the new count, a status, the display text
 * likedCountText and an id. ResultBean also has type and commentModels, which the sample response
 * in its comment does not include; type starts at 0 through its initializer.
 */
package com.pet.cnn.ui.main.home;

import com.pet.cnn.ui.comment.CommentModel;

import java.util.List;

public class LikeModel {


    /**
     * success : true
     * message :
     * code : 200
     * result : {"count":1,"status":0,"likedCountText":"2","id":""}
     */

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "LikeModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }


    public static class ResultBean {
        /**
         * count : 1
         * status : 0
         * likedCountText : 2
         * id :
         */

        public int count;
        public int status;
        public String likedCountText;
        public String id;
        public int type = 0;//0:喜欢 1.评论 2.加入感兴趣

        /**
         * Left out of toString, so logged ResultBean text never shows these comments; type, though
         * an int, is printed wrapped in quotes.
         */
        public List<CommentModel> commentModels;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "count=" + count +
                    ", status=" + status +
                    ", likedCountText='" + likedCountText + '\'' +
                    ", id='" + id + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
