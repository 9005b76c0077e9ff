/*
 * Holds the parsed response for one page of a member's discussions: a status envelope, paging
 * metadata, and a list of post records, each with its author and circle. The presenter forwards a
 * model only when records is non-null and non-empty. The adapter reads contentType, contentText,
 * thumbnail, createTime, member and circle to bind a row.
 */
package com.pet.cnn.ui.user.childfragment.discuss;

import java.util.List;

public class UserDiscussModel {

    public int code;
    public String message;
    /**
     * The paged payload. When it is null, the presenter reports the page to the view as null.
     */
    public ResultBean result;
    public long timestamp;
    public boolean success;

    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * The fragment pages with its own counter and reads only this list, not total, pages or
         * current.
         */
        public List<RecordsBean> records;

        /**
         * One discussion post, as shown in a list row.
         */
        public static class RecordsBean {

            /**
             * Opens the detail screen and is matched against when a post is deleted or its likes
             * change.
             */
            public String id;
            public String createTime;
            public String content;
            public String contentText;
            /**
             * Typed as Object and passed straight to Glide's load as the row image.
             */
            public Object thumbnail;
            public MemberBean member;
            public CircleBean circle;
            public int likedCount;
            public int commentCount;
            public int collectionCount;
            public int likedStatus;
            public int collectionStatus;
            /**
             * The adapter handles 1 (text only), 2 (image with text) and 3 (small video). Any
             * other value leaves the row's content blocks as they were.
             */
            public int contentType;
            public String commentCountText;
            /**
             * Display text for the like count, replaced in place by the fragment's setLikeChange.
             */
            public String likedCountText;
            public List<?> childrenList;

            @Override
            public String toString() {
                return "RecordsBean{" +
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
             * The post's author, whose id is passed as userId when the row opens the detail
             * screen.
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
             * The circle the post belongs to. name is shown on the row, and parentId is sent as
             * circleId to the circle screen.
             */
            public static class CircleBean {

                public String id;
                public String circleImg;
                public String name;
                public String parentId;
                public String description;
                public int discussCount;
                public int commentCount;
                public int followStatus;
                public String discussCountText;
                public String commentCountText;
                public List<?> childrenList;

                @Override
                public String toString() {
                    return "CircleBean{" +
                            "id='" + id + '\'' +
                            ", circleImg=" + circleImg +
                            ", name=" + name +
                            ", parentId=" + parentId +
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
}
