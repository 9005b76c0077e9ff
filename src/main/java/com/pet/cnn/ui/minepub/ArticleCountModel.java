/*
 * Holds the reply of the article count request: a status envelope with success flag, message, code
 * and timestamp, plus a nested result carrying publish, like and collect counts; toString gives a
 * readable form that the presenter writes to its log.
 */
package com.pet.cnn.ui.minepub;

public class ArticleCountModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "ArticleCountModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Each count comes as an int and a text field; the activity checks code is 200 and then reads
     * only publishCount, to title the notes tab.
     */
    public static class ResultBean {

        public int collectCount;
        public String collectCountText;
        public int likedCount;
        public String likedCountText;
        public int publishCount;
        public String publishCountText;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "likedCountText='" + likedCountText + '\'' +
                    ", publishCountText='" + publishCountText + '\'' +
                    ", collectCountText='" + collectCountText + '\'' +
                    ", collectCount=" + collectCount +
                    ", likedCount=" + likedCount +
                    ", publishCount=" + publishCount +
                    '}';
        }
    }
}
