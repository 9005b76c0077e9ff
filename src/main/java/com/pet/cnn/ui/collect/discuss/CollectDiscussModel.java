/*
 * Holds a paged response of discussion posts. It has an envelope with code, message, success and
 * timestamp, a result with paging counters and the records list, and nested author and circle
 * objects for each record. All fields are public and the classes hold no logic beyond toString.
 * CollectDiscussFragment reads only result.records, and CollectDiscussAdapter reads the record,
 * member and circle fields to draw each row.
 */
package com.pet.cnn.ui.collect.discuss;

import java.util.List;

public class CollectDiscussModel {

    public int code;
    public String message;
    public boolean success;
    public long timestamp;
    public ResultBean result;

    public static class ResultBean {
        public int current;
        public int pages;
        public int size;
        public int total;
        public boolean searchCount;
        /**
         * The page of posts. On page 1 the fragment adopts this list as its own, and for later
         * pages it copies the items onto the end of its list.
         */
        public List<RecordsBean> records;

        public static class RecordsBean {
            /**
             * Video events, deletions and like updates are matched against this id with equals.
             */
            public String id;
            /**
             * Passed as a string to DateTimeUtil.formatKnowledgeFriendly for display.
             */
            public String createTime;
            public String content;
            public String contentText;
            /**
             * Typed Object, so whatever value arrives is handed to Glide's load as is. It serves
             * as the cover for contentType 2 and as the video thumbnail for contentType 3.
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
             * 1 is text only, 2 is text with a cover image and 3 is a video; the adapter has no
             * branch for other values.
             */
            public int contentType;
            public String commentCountText;
            /**
             * The displayed like count. setLikeChange overwrites it, while likedCount keeps its
             * number.
             */
            public String likedCountText;
            public List<?> childrenList;

            @Override
            public String toString() {
                // Prints every field, nesting member and circle through their own toString.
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

            public static class MemberBean {
                /**
                 * Sent as the userId extra when a post's detail is opened.
                 */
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

            public static class CircleBean {
                public String id;
                public String circleImg;
                public String name;
                /**
                 * The adapter sends parentId, not id, as circleId when opening the circle detail.
                 */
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
