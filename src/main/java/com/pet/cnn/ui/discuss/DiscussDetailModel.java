/*
 * Holds the response for one discussion post: a success flag, message, code and timestamp, plus a
 * ResultBean with the post's text, thumbnail, author, circle, counts and statuses.
 */
package com.pet.cnn.ui.discuss;

import java.util.List;

public class DiscussDetailModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "DiscussDetailModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {

        public String id;
        public String createTime;
        public String content;
        /**
         * content and contentText are separate fields; neither is derived from the other here.
         */
        public String contentText;
        public String thumbnail;
        public MemberBean member;
        public CircleBean circle;
        /**
         * Each of likedCount and commentCount has a display-text counterpart further down, kept
         * separately as received. collectionCount has none.
         */
        public int likedCount;
        public int commentCount;
        public int collectionCount;
        /**
         * likedStatus and collectionStatus are plain ints; no meaning for their values is defined
         * in this class.
         */
        public int likedStatus;
        public int collectionStatus;
        public int contentType;
        public String commentCountText;
        public String likedCountText;
        public int auditStatus;
        /**
         * Element type is left as a wildcard, so items can only be read as Object.
         */
        public List<?> childrenList;

        /**
         * auditStatus is not included in this string.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", content='" + content + '\'' +
                    ", contentText='" + contentText + '\'' +
                    ", thumbnail=" + thumbnail +
                    ", member=" + member +
                    ", circle=" + circle +
                    ", likedCount=" + likedCount +
                    ", commentCount=" + commentCount +
                    ", collectionCount=" + collectionCount +
                    ", likedStatus=" + likedStatus +
                    ", collectionStatus=" + collectionStatus +
                    ", contentType=" + contentType +
                    ", commentCountText='" + commentCountText + '\'' +
                    ", likedCountText='" + likedCountText + '\'' +
                    ", childrenList=" + childrenList +
                    '}';
        }

        /**
         * The post author's id, avatar, nickname and follow status.
         */
        public static class MemberBean {

            public String id;
            public String avatar;
            public String nickName;
            public int followStatus;

            @Override
            public String toString() {
                return "MemberBean{" +
                        "id='" + id + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", nickName='" + nickName + '\'' +
                        ", followStatus=" + followStatus +
                        '}';
            }
        }

        /**
         * The circle the post belongs to: its image, name, description, counts with display-text
         * forms, and follow status.
         */
        public static class CircleBean {

            public String id;
            public String circleImg;
            public String name;
            public String description;
            public int discussCount;
            public int commentCount;
            public int followStatus;
            public String discussCountText;
            public String commentCountText;
            public List<?> childrenList;

            /**
             * Unlike the other toString methods, the id and text fields here are printed without
             * quotes.
             */
            @Override
            public String toString() {
                return "CircleBean{" +
                        "id=" + id +
                        ", circleImg=" + circleImg +
                        ", name=" + name +
                        ", description=" + description +
                        ", discussCount=" + discussCount +
                        ", commentCount=" + commentCount +
                        ", followStatus=" + followStatus +
                        ", discussCountText='" + discussCountText + '\'' +
                        ", commentCountText='" + commentCountText + '\'' +
                        ", childrenList=" + childrenList +
                        '}';
            }
        }
    }
}
